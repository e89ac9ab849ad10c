/*
 * Holds one product record as plain mutable fields, each with a getter and setter and no other
 * logic, so a getter returns exactly what its setter last stored. Fields never set read as null,
 * or false for the two boolean flags. Most values are kept as String, counts and amounts included,
 * so any arithmetic or comparison needs parsing first. The count is a nullable Integer, and the
 * list fields hold whatever list object was handed in.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class ProductCommon {
    /**
     * Capitalised field; its setter assigns it without this because the lowercase parameter
     * promotionData differs in case and does not shadow it.
     */
    private List<PromotionDataItem> PromotionData;
    private String nid;
    private String strTJLink;
    private String bTJ;
    private String strSupplierCode;
    private String strSupplierName;
    /**
     * False on construction until setbFavorites stores true; unlike the text flag of the same name
     * in ProductLoveItem, it needs no parsing.
     */
    private boolean bFavorites;  // 是否收藏
    /**
     * Read through isChecked() and written through setIsChecked(), so the getter and setter do not
     * share one name stem.
     */
    private boolean isChecked;
    private String  strName;
    private String  strGuid;
    /**
     * Boxed, so it starts as null; unboxing it into an int before setIntCount has stored a value
     * throws NullPointerException.
     */
    private Integer intCount;
    /**
     * Kept as text, so a sum or comparison must parse it first; Integer.parseInt on null or
     * non-numeric text throws NumberFormatException.
     */
    private String  nNum;         //库存量
    private String  nNum_Sell;    //销售量
    /**
     * Amount kept as text with no format enforced; compare only after parsing, since as strings
     * "9.5" orders after "10.0".
     */
    private String  fMoney;
    private String  fMoney_ck;

    /**
     * Public as well as reachable through its accessors, so code can read or replace the list
     * without calling setGoodsRemarkModel.
     */
    public List<GoodsRemarkItem> GoodsRemarkModel;

    /**
     * Text like the stock counts; this class enforces no relation between it and nMaxOrder and
     * does not check that either is numeric.
     */
    private String    nMinOrder;
    private String    nMaxOrder;
    private String    strPPName;
    private String    strPPCode;
    private String    strTypeCode;
    private String    strRemark;
    private String    strGG;
    private String    strPhotoUrl;
    private String    strColumnName;

    public Integer getIntCount() {
        return intCount;
    }

    public void setIntCount(Integer intCount) {
        this.intCount = intCount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isbFavorites() {
        return bFavorites;
    }

    public void setbFavorites(boolean bFavorites) {
        this.bFavorites = bFavorites;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes what every other holder of
     * this object sees.
     */
    public List<GoodsRemarkItem> getGoodsRemarkModel() {
        return GoodsRemarkModel;
    }

    public void setGoodsRemarkModel(List<GoodsRemarkItem> goodsRemarkModel) {
        GoodsRemarkModel = goodsRemarkModel;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getStrTJLink() {
        return strTJLink;
    }

    public void setStrTJLink(String strTJLink) {
        this.strTJLink = strTJLink;
    }

    public String getbTJ() {
        return bTJ;
    }

    public void setbTJ(String bTJ) {
        this.bTJ = bTJ;
    }

    public String getStrSupplierCode() {
        return strSupplierCode;
    }

    public void setStrSupplierCode(String strSupplierCode) {
        this.strSupplierCode = strSupplierCode;
    }

    public String getStrSupplierName() {
        return strSupplierName;
    }

    public void setStrSupplierName(String strSupplierName) {
        this.strSupplierName = strSupplierName;
    }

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
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getPromotionData.
     */
    public void setPromotionData(List<PromotionDataItem> promotionData) {
        PromotionData = promotionData;
    }
}
