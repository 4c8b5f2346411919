/*
 * Browser identities to choose from, each pairing a shown label with the user-agent text that
 * YYWebView.setUA puts into the WebView settings.
 */
package com.lin.xiahssearchtool.MyWeb.SDK;

/**
 * 浏览器标识
 */
public enum UAEnum {
    Android("安卓手机", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"),
    IPhone("苹果手机", "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.0 Mobile/15E148 Safari/604.1"),
    PC("电脑", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");

    private String name;
    private String ua;

    UAEnum(String name, String ua) {
        this.name = name;
        this.ua = ua;
    }

    /**
     * Label shown for the choice; getUA gives the header text itself.
     */
    public String getName() {
        return name;
    }

    public String getUA() {
        return ua;
    }
}
