/*
 * Stand-in for the upgrade server (not joined): sends nothing off this machine and tells the
 * user that no newer version is known.
 */
package com.tencent.bugly.beta;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class Beta {
    public static void checkUpgrade() {
        ToastUtil.info("当前已是最新版本");
    }
}
