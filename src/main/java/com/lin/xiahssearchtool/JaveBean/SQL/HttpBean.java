/*
 * One search engine row of the HttpBean table, keyed by httpID. The setters change only this
 * object; the change reaches the table when the bean is passed to add, which replaces the row with
 * the same httpID.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 搜索引擎
 */
public class HttpBean {
    /**
     * Filled from _id on read and never written back.
     */
    Long id;
    String httpID;
    String httpName;
    String detail;
    String url;
    String img;
    /**
     * Ascending sort decides the order of searchAll and searchAllShow.
     */
    int sort;
    /**
     * Filters searchAllShow; stored as 1 or 0.
     */
    boolean isShow;
    //内置引擎为true，自定义引擎为false
    boolean isNormal;
    String time;

    public HttpBean(Long id, String httpID, String httpName, String detail, String url, String img, int sort, boolean isShow, boolean isNormal, String time) {
        this.id = id;
        this.httpID = httpID;
        this.httpName = httpName;
        this.detail = detail;
        this.url = url;
        this.img = img;
        this.sort = sort;
        this.isShow = isShow;
        this.isNormal = isNormal;
        this.time = time;
    }

    public String getHttpID() {
        return httpID;
    }

    public String getHttpName() {
        return httpName;
    }

    public void setHttpName(String httpName) {
        this.httpName = httpName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
