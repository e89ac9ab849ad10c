/*
 * Carries one product's display and ordering data as a Serializable bean, and every field has a
 * plain getter and setter with no logic. Most numeric-looking values (nNum, fMoney, nMinOrder,
 * nMaxOrder, nScore) are held as String, while fNum is an Integer and fTotalMoney a Double, so
 * callers parse or format on their own. List fields keep the exact reference the caller passes in.
 */
package com.evdatix.shop.app.domain;

import com.evdatix.shop.app.db.ProductGGModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and data serialized before such a change then fails to
 * deserialize. Default serialization also needs every non-transient field value, including list
 * contents, to be serializable when it is written.
 */
public class OrderProductModel implements Serializable {
    private String strProductGuid;
    private String strName;
    private Integer fNum;
    /**
     * Quantities stored as String compare as text, so "10" sorts before "9". Numeric checks
     * against nMinOrder or nMaxOrder must parse the values first.
     */
    private String nNum;
    private String nNum_Sell;
    private String fMoney;
    private String fMoney_ck;
    private String nMinOrder;
    private String nMaxOrder;
    private String nScore;
    private String strSupplierName;
    /**
     * These Boolean wrappers are null until set. Using getbHour() directly in an if throws
     * NullPointerException in that case.
     */
    private Boolean bFavorites;
    private Boolean bHour;
    private Boolean bSafe;
    private Boolean bMbp;
    private String promotionIcon;
    private String strPhotoUrl;
    private String strGG;
    private String strRemark;
    private String strPPName;
    private String strPPCode;
    private String strTypeCode;
    private String strColumnName;
    /**
     * typeInfos and the other lists are null until set, not empty, so callers iterating them must
     * check for null first.
     */
    private List<ProductGGModel> typeInfos;
    private List<String> PromotionData;
    private List<String> PromotionRemarks;
    private List<String> GoodsRemarkModel;

    public String getPromotionIcon() {
        return promotionIcon;
    }

    public void setPromotionIcon(String promotionIcon) {
        this.promotionIcon = promotionIcon;
    }

    public List<String> getPromotionRemarks() {
        return PromotionRemarks;
    }

    public void setPromotionRemarks(List<String> promotionRemarks) {
        PromotionRemarks = promotionRemarks;
    }

    /**
     * strSupplierCode and fTotalMoney are declared here among the methods, but they are ordinary
     * instance fields like those above.
     */
    private String strSupplierCode;
    private Double fTotalMoney;

    public String getStrProductGuid() {
        return strProductGuid;
    }

    public void setStrProductGuid(String strProductGuid) {
        this.strProductGuid = strProductGuid;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    /**
     * Accessor names here keep the field's lowercase first letter (getfNum, getnNum), unlike the
     * getFNum style in OrderProductInfoModel. The method names for same-named fields therefore
     * differ between the two classes.
     */
    public Integer getfNum() {
        return fNum;
    }

    public void setfNum(Integer fNum) {
        this.fNum = fNum;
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

    public Boolean getbFavorites() {
        return bFavorites;
    }

    public void setbFavorites(Boolean bFavorites) {
        this.bFavorites = bFavorites;
    }

    public String getStrSupplierName() {
        return strSupplierName;
    }

    public void setStrSupplierName(String strSupplierName) {
        this.strSupplierName = strSupplierName;
    }

    public Boolean getbHour() {
        return bHour;
    }

    public void setbHour(Boolean bHour) {
        this.bHour = bHour;
    }

    public Boolean getbSafe() {
        return bSafe;
    }

    public void setbSafe(Boolean bSafe) {
        this.bSafe = bSafe;
    }

    public Boolean getbMbp() {
        return bMbp;
    }

    public void setbMbp(Boolean bMbp) {
        this.bMbp = bMbp;
    }

    public List<String> getGoodsRemarkModel() {
        return GoodsRemarkModel;
    }

    public void setGoodsRemarkModel(List<String> goodsRemarkModel) {
        GoodsRemarkModel = goodsRemarkModel;
    }

    public List<String> getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(List<String> promotionData) {
        PromotionData = promotionData;
    }

    public List<ProductGGModel> getTypeInfos() {
        return typeInfos;
    }

    /**
     * setTypeInfos stores the given list itself, so clearing or editing that list afterwards
     * changes what getTypeInfos returns.
     */
    public void setTypeInfos(List<ProductGGModel> typeInfos) {
        this.typeInfos = typeInfos;
    }

    public String getnScore() {
        return nScore;
    }

    public void setnScore(String nScore) {
        this.nScore = nScore;
    }

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public String getStrGG() {
        return strGG;
    }

    public void setStrGG(String strGG) {
        this.strGG = strGG;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrSupplierCode() {
        return strSupplierCode;
    }

    public void setStrSupplierCode(String strSupplierCode) {
        this.strSupplierCode = strSupplierCode;
    }

    public Double getfTotalMoney() {
        return fTotalMoney;
    }

    public void setfTotalMoney(Double fTotalMoney) {
        this.fTotalMoney = fTotalMoney;
    }
}
