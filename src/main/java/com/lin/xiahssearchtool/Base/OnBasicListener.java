/*
 * Callback that hands back a success flag with an error string.
 */
package com.lin.xiahssearchtool.Base;

public interface OnBasicListener {
    void result(boolean flag,String errString);
}
