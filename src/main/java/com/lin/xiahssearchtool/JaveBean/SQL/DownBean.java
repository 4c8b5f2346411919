/*
 * One download record as stored in the DownBean table; DownBeanSqlUtil reads and writes its
 * package-private fields directly.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 下载记录
 */
public class DownBean {
    /**
     * Comes from the table's _id on read; toValues never writes it, so the database assigns it.
     */
    Long id;
    String downID;
    String fileName;
    String url;
    String path;
    String time;
    long timeLong;
    /**
     * Stored as 1 or 0, and read back as true only for 1.
     */
    boolean isSuccess;

    public DownBean(Long id, String downID, String fileName, String url, String path, String time, long timeLong, boolean isSuccess) {
        this.id = id;
        this.downID = downID;
        this.fileName = fileName;
        this.url = url;
        this.path = path;
        this.time = time;
        this.timeLong = timeLong;
        this.isSuccess = isSuccess;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }
}
