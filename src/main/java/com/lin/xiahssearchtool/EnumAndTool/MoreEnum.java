/*
 * Items of the more menu, each pairing a shown label with a drawable resource id; values() returns
 * them in the order declared here.
 */
package com.lin.xiahssearchtool.EnumAndTool;

import com.lin.xiahssearchtool.R;

/**
 * 更多菜单枚举
 */
public enum MoreEnum {
    UA("切换UA", R.drawable.more_ua),
    Down("下载记录", R.drawable.more_down),
    History("浏览历史", R.drawable.more_history),
    Share("分享网址", R.drawable.more_share),
    Img("网页图片", R.drawable.more_img),
    ToPng("网页转图片", R.drawable.more_topng);

    private String name;
    private int img;

    MoreEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
