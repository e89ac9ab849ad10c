/*
 * Holds one product for display: its promotion entries, a join flag and link, name, guid, real and
 * virtual sales counts, two prices, brand, type, spec, photo and unit-name text, and the minimum
 * and maximum order amounts. Every value is a String, numeric ones included, and each has an
 * independent getter and setter.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

/**
 * No constructor is declared and the class is not Serializable; all fields start null.
 */
public class TJProduct {
    /**
     * A null list and an empty list are distinct here; nothing initialises it, so callers that
     * iterate it must check for null first.
     */
    private List<PromotionDataItem> PromotionData;
    /**
     * 是否要参团
     */
    private String bTJ;

    public List<PromotionDataItem> getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(List<PromotionDataItem> promotionData) {
        PromotionData = promotionData;
    }

    /**
     * The strTJLink field is declared below this getter; Java allows this because instance fields
     * are visible throughout the class body whatever their order.
     */
    public String getStrTJLink() {
        return strTJLink;
    }

    public void setStrTJLink(String strTJLink) {
        this.strTJLink = strTJLink;
    }

    /**
     * 参团link
     */
    private String strTJLink;

    /**
     * The flag is text, so code that tests it must compare strings; a null return means it was
     * never set.
     */
    public String getbTJ() {
        return bTJ;
    }

    public void setbTJ(String bTJ) {
        this.bTJ = bTJ;
    }

    /**
     * 商品名称
     */
    private String strName;

    /**
     * 商品guid
     */
    private String strGuid;

    /**
     * 实际销售
     */
    private String nNum;

    /**
     * 虚拟销售
     */
    private String nNum_Sell;

    /**
     * 会员价
     */
    private String fMoney;

    /**
     * 拆客价
     */
    private String fMoney_ck;

    /**
     * 品牌名
     */
    private String strPPName;

    /**
     * 品牌code
     */
    private String strPPCode;

    /**
     * 商品类型
     */
    private String strTypeCode;

    /**
     * 说明
     */
    private String strRemark;

    /**
     * 规格
     */
    private String strGG;

    /**
     * 图片页地址
     */
    private String strPhotoUrl;

    /**
     * 数量名称
     */
    private String strColumnName;

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getnNum() {
        return nNum;
    }

    public void setnNum(String nNum) {
        this.nNum = nNum;
    }

    /**
     * Held as text, so showing a total of real and virtual sales means parsing both values; a null
     * or non-numeric value makes that parse fail.
     */
    public String getnNum_Sell() {
        return nNum_Sell;
    }

    public void setnNum_Sell(String nNum_Sell) {
        this.nNum_Sell = nNum_Sell;
    }

    /**
     * Prices stay exactly as the text given; no rounding or currency handling happens here.
     */
    public String getfMoney() {
        return fMoney;
    }

    public void setfMoney(String fMoney) {
        this.fMoney = fMoney;
    }

    public String getfMoney_ck() {
        return fMoney_ck;
    }

    public void setfMoney_ck(String fMoney_ck) {
        this.fMoney_ck = fMoney_ck;
    }

    public String getStrPPName() {
        return strPPName;
    }

    public void setStrPPName(String strPPName) {
        this.strPPName = strPPName;
    }

    public String getStrPPCode() {
        return strPPCode;
    }

    public void setStrPPCode(String strPPCode) {
        this.strPPCode = strPPCode;
    }

    public String getStrTypeCode() {
        return strTypeCode;
    }

    public void setStrTypeCode(String strTypeCode) {
        this.strTypeCode = strTypeCode;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrGG() {
        return strGG;
    }

    public void setStrGG(String strGG) {
        this.strGG = strGG;
    }

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public String getStrColumnName() {
        return strColumnName;
    }

    public void setStrColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

    /**
     * Nothing checks that nMinOrder parses as a number or that it is at most nMaxOrder; both are
     * returned exactly as set.
     */
    public String getnMinOrder() {
        return nMinOrder;
    }

    public void setnMinOrder(String nMinOrder) {
        this.nMinOrder = nMinOrder;
    }

    public String getnMaxOrder() {
        return nMaxOrder;
    }

    public void setnMaxOrder(String nMaxOrder) {
        this.nMaxOrder = nMaxOrder;
    }

    /**
     * 最低的需求量
     */
    private String nMinOrder;


    /**
     * 最高的需求量
     */
    private String nMaxOrder;
}
