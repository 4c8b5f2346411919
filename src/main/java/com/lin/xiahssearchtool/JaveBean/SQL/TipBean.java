/*
 * One saved item of the TipBean table, keyed by tipID, with its text and colour settings. Values
 * are set only through the constructor, which TipBeanSqlUtil calls with the columns in the same
 * order. The getters expose the settings, but not tipID, type, time or the flags.
 */
package com.lin.xiahssearchtool.JaveBean.SQL;

/**
 * 保存的LED弹幕
 */
public class TipBean {
    /**
     * Read from _id; toValues never writes it.
     */
    Long id;
    String tipID;
    String type;
    String tipName;
    int fillType;
    int direcet;
    int textSize;
    int textSpeed;
    int textRadio;
    int textSpace;
    /**
     * Colours are kept as text, both here and in the table.
     */
    String textColor;
    String bgColor;
    String time;
    /**
     * The five flags are stored as 1 or 0 and read back as true only for 1.
     */
    boolean flag1;
    boolean flag2;
    boolean flag3;
    boolean flag4;
    boolean flag5;

    public TipBean(Long id, String tipID, String type, String tipName, int fillType, int direcet, int textSize, int textSpeed, int textRadio, int textSpace, String textColor, String bgColor, String time, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        this.id = id;
        this.tipID = tipID;
        this.type = type;
        this.tipName = tipName;
        this.fillType = fillType;
        this.direcet = direcet;
        this.textSize = textSize;
        this.textSpeed = textSpeed;
        this.textRadio = textRadio;
        this.textSpace = textSpace;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.time = time;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
    }

    public String getTipName() {
        return tipName;
    }

    public int getFillType() {
        return fillType;
    }

    public int getDirecet() {
        return direcet;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextSpeed() {
        return textSpeed;
    }

    public int getTextRadio() {
        return textRadio;
    }

    public int getTextSpace() {
        return textSpace;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
