/*
 * Holds one product record as plain String and list fields, each with a getter and setter and no
 * other logic, so values pass unchanged from whoever sets them to whoever reads them. It keeps the
 * descriptive, price, stock and order-limit fields of the general product record. It has no
 * identifier, supplier, count or selection fields, and its favourite flag is text rather than
 * boolean.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class ProductLoveItem {
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so edits through either side are shared.
     */
    private List<PromotionDataItem> PromotionData;
    /**
     * Private here, so unlike the other product records this list is reachable only through its
     * accessors.
     */
    private List<GoodsRemarkItem>   GoodsRemarkModel;
    private String      strName;
    private String      strGuid;
    private String      nNum;         //库存量
    private String      nNum_Sell;    //销售量
    /**
     * Amounts are text; compare them only after parsing, since as strings "9.5" orders after
     * "10.0".
     */
    private String      fMoney;
    private String      fMoney_ck;
    /**
     * Text like the stock counts; no relation to nMaxOrder is enforced, and a non-numeric value
     * fails only when a caller parses it.
     */
    private String      nMinOrder;
    private String      nMaxOrder;
    private String      strPPName;
    private String      strPPCode;
    private String      strTypeCode;
    private String      strRemark;
    private String      strGG;
    private String      strPhotoUrl;
    private String      strColumnName;
    /**
     * A String, unlike the boolean flag of the same name in the other product records, so callers
     * must test its text, including null, rather than read true or false directly.
     */
    private String      bFavorites;

    public List<PromotionDataItem> getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(List<PromotionDataItem> promotionData) {
        PromotionData = promotionData;
    }

    public List<GoodsRemarkItem> getGoodsRemarkModel() {
        return GoodsRemarkModel;
    }

    public void setGoodsRemarkModel(List<GoodsRemarkItem> goodsRemarkModel) {
        GoodsRemarkModel = goodsRemarkModel;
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

    public String getbFavorites() {
        return bFavorites;
    }

    /**
     * Stores any text given, null included, since nothing is checked or normalised.
     */
    public void setbFavorites(String bFavorites) {
        this.bFavorites = bFavorites;
    }
}
