/*
 * One search term of the SearchBean table; the term itself is the key, so repeating a search
 * replaces its old row.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 搜索记录
 */
public class SearchBean {
    Long id;
    String searchName;
    String detail;
    String img;
    String time;

    public SearchBean(Long id, String searchName, String detail, String img, String time) {
        this.id = id;
        this.searchName = searchName;
        this.detail = detail;
        this.img = img;
        this.time = time;
    }

    public String getSearchName() {
        return searchName;
    }
}
