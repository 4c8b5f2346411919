/*
 * One browsing-history entry of the WebBean table, keyed by webID; it has no setters, so
 * WebBeanSqlUtil builds it whole from a row.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 浏览记录
 */
public class WebBean {
    Long id;
    String webID;
    String webName;
    String donwUrl;
    /**
     * Both time and timeLong are stored, but the getters expose only time.
     */
    String time;
    long timeLong;

    public WebBean(Long id, String webID, String webName, String donwUrl, String time, long timeLong) {
        this.id = id;
        this.webID = webID;
        this.webName = webName;
        this.donwUrl = donwUrl;
        this.time = time;
        this.timeLong = timeLong;
    }

    public String getWebID() {
        return webID;
    }

    public String getWebName() {
        return webName;
    }

    public String getDonwUrl() {
        return donwUrl;
    }

    public String getTime() {
        return time;
    }
}
