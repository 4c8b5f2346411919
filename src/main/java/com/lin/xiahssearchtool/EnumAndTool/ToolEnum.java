/*
 * Lists the toolbox entries, each with a display name, an empty detail, a drawable icon, two
 * boolean flags and a Class object tied to the entry. Every constant passes false for both vip and
 * as.
 */
package com.lin.xiahssearchtool.EnumAndTool;

import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.ToolBox.Tool_LEDActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_WebGetPngActivity;
import com.lin.xiahssearchtool.ToolBox.Tool_WebToPngActivity;

/**
 * 工具枚举
 */
public enum ToolEnum {
    /**
     * Several entries share one class: RecordGif, CutGif, ScanFile and DownAllImg all use
     * Tool_WebGetPngActivity, PdfToPng shares Tool_WebToPngActivity with WebToPng, and PngToPDF
     * shares Tool_LEDActivity with Dan. ScanFile and DownAllImg also share an icon.
     */
    Dan("手持弹幕", "", R.drawable.aicon_too_led, false,false, Tool_LEDActivity.class),
    RecordGif("录制Gif", "", R.drawable.aicon_too_record_gif, false, false, Tool_WebGetPngActivity.class),
    CutGif("Gif裁剪", "", R.drawable.aicon_too_cut_gif, false,false, Tool_WebGetPngActivity.class),
    ScanFile("扫描文档", "", R.drawable.aicon_too_scan_getimg, false,false, Tool_WebGetPngActivity.class),
    DownAllImg("提取网页图片", "", R.drawable.aicon_too_scan_getimg, false,false, Tool_WebGetPngActivity.class),
    WebToPng("网页转图片", "", R.drawable.aicon_too_web_png, false,false, Tool_WebToPngActivity.class),
    PdfToPng("PDF转图片", "", R.drawable.aicon_tool_pdf_png, false, false,Tool_WebToPngActivity.class),
    PngToPDF("图片转PDF", "", R.drawable.aicon_tool_png_pdf, false, false,Tool_LEDActivity.class);

    private String name;
    private String detail;
    private int img;
    private boolean vip;
    private boolean as;

    /**
     * A Class<?> with no type bound, so any class can be stored here or through setCls.
     */
    private Class<?> cls ;

    ToolEnum(String name, String detail, int img, boolean vip, boolean as, Class<?> cls) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.vip = vip;
        this.as = as;
        this.cls =cls;
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, this mutates the single shared enum constant for the whole process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAs() {
        return as;
    }

    public void setAs(boolean as) {
        this.as = as;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }
}
