/*
 * One bookmark of the MarkBean table, keyed by its URL; sort sets its place in searchAll.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 书签
 */
public class MarkBean {
    Long id;
    String markUrl;
    String markName;
    String detail;
    String img;
    String time;
    int sort;

    public MarkBean(Long id, String markUrl, String markName, String detail, String img, String time, int sort) {
        this.id = id;
        this.markUrl = markUrl;
        this.markName = markName;
        this.detail = detail;
        this.img = img;
        this.time = time;
        this.sort = sort;
    }

    public String getMarkUrl() {
        return markUrl;
    }

    /**
     * The URL is the key, so after it changes, add inserts a new row and leaves the row under the
     * old URL in place.
     */
    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getImg() {
        return img;
    }
}
