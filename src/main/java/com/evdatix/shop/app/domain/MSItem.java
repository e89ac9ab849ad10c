/*
 * Describes one product entry with names, identifiers, brand and type codes, prices, order limits,
 * counts, a description, a photo URL and a list of PromotionDataItem. Each field has a plain
 * getter and setter, so nothing is derived or validated and unset fields read as null. Apart from
 * nid, every numeric-looking value is a String, so callers parse before doing arithmetic or
 * comparisons.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class MSItem implements Serializable {
    private String strName;
    private String strGuid;
    private String strColumnName;
    private String strPPCode;
    private String strPPName;

    private String strTypeCode;
    /**
     * fMoney and fMoney_ck are Strings, so the two prices are not compared or checked here; a
     * value such as "12.00" comes back exactly as stored.
     */
    private String fMoney;

    private String fMoney_ck;//参考价

    /**
     * The order limits are Strings, so comparing them as text orders "10" before "9"; parse them
     * to numbers before checking a quantity against them. No check keeps nMinOrder at or below
     * nMaxOrder.
     */
    private String nMaxOrder;//最大订单数量

    private String nMinOrder;//最小订单数量

    /**
     * nNum and nNum_Sell are separate String counts; neither is updated when the other changes.
     */
    private String nNum;
    private String nNum_Sell;
    private String strGG;
    private String strRemark;

    public Integer getNid() {
        return nid;
    }

    public void setNid(Integer nid) {
        this.nid = nid;
    }

    public String getStrDescribe() {
        return strDescribe;
    }

    public void setStrDescribe(String strDescribe) {
        this.strDescribe = strDescribe;
    }

    /**
     * nid and strDescribe are instance fields declared between methods, which has no effect; nid
     * is a boxed Integer, so it reads as null until set.
     */
    private Integer nid;
    private String strDescribe;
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

    public String getnNum_Sell() {
        return nNum_Sell;
    }

    public void setnNum_Sell(String nNum_Sell) {
        this.nNum_Sell = nNum_Sell;
    }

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

    private String strPhotoUrl;

    public String getStrColumnName() {
        return strColumnName;
    }

    public void setStrColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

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
    public List<PromotionDataItem> getPromotionData() {
        return PromotionData;
    }

    /**
     * The setter stores the list reference it receives, so the caller and this object share one
     * list, and a null argument is kept as null.
     */
    public void setPromotionData(List<PromotionDataItem> mPromotionDatas) {
        this.PromotionData = mPromotionDatas;
    }
    private List<PromotionDataItem> PromotionData;
}
