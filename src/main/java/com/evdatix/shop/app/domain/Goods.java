/*
 * Describes one product entry: identifiers, names, photo references, brand and type codes, order
 * limits, price and purchase counts. Every member is a private field with a plain getter and
 * setter, so nothing is computed or checked and unset fields read as null. Numbers use mixed
 * types, with limits and counts as Integer, the price and fNum as Float, and PurchaseNum as
 * String, so callers convert between them themselves.
 */
package com.evdatix.shop.app.domain;

public class Goods {
    private Long id;
    private Integer nid;
    private String strGuid;
    /**
     * strGuid, strGuid1 and strProductGuid are three separate identifiers; none is derived from
     * another, and setting one leaves the others untouched.
     */
    private String strGuid1;
    private String strProductGuid;
    private String strName;
    private String strPhotoUrl;
    //单位
    private String strGG;
    private String strPPCode;
    private String strPPName;
    /**
     * strPhotoList is a single String, not a collection, and this class does not parse it or
     * compare it with strPhotoUrl.
     */
    private String strPhotoList;
    private String strDepCode;

    private String strTypeCode;
    private String strTypeName;
    /**
     * The two order limits are independent boxed values: nothing here checks that nMinOrder is not
     * above nMaxOrder, and either may be null, so unboxing one into an int without a null check
     * throws NullPointerException.
     */
    private Integer nMaxOrder;
    private Integer nMinOrder;

    private String strTel;
    private String PromotionCode;
    /**
     * PurchaseNum is a String while intCount is an Integer; they are separate fields, so setting
     * one does not update the other.
     */
    private String PurchaseNum;
    /**
     * Money_1 is a binary Float, so decimal prices are approximated: 0.1f is stored as roughly
     * 0.1000000015, and summing many such values can drift away from the exact decimal total.
     */
    private Float Money_1;

    private Integer intCount;//购买数量
    private String strDepName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNid() {
        return nid;
    }

    public void setNid(Integer nid) {
        this.nid = nid;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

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

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public Integer getIntCount() {
        return intCount;
    }

    public void setIntCount(Integer intCount) {
        this.intCount = intCount;
    }

    public String getStrDepName() {
        return strDepName;
    }

    public void setStrDepName(String strDepName) {
        this.strDepName = strDepName;
    }
    /**
     * fNum and nNum are ordinary instance fields even though they are declared between methods;
     * where they sit has no effect. Neither is kept in step with intCount or PurchaseNum.
     */
    private Float fNum;
    private Integer nNum;

    public Float getfNum() {
        return fNum;
    }

    public void setfNum(Float fNum) {
        this.fNum = fNum;
    }

    public Integer getnNum() {
        return nNum;
    }

    public void setnNum(Integer nNum) {
        this.nNum = nNum;
    }

    public String getStrTypeName() {
        return strTypeName;
    }

    public void setStrTypeName(String strTypeName) {
        this.strTypeName = strTypeName;
    }

    public String getStrTypeCode() {
        return strTypeCode;
    }

    public void setStrTypeCode(String strTypeCode) {
        this.strTypeCode = strTypeCode;
    }

    public String getStrGuid1() {
        return strGuid1;
    }

    public void setStrGuid1(String strGuid1) {
        this.strGuid1 = strGuid1;
    }

    public Float getMoney_1() {
        return Money_1;
    }

    public void setMoney_1(Float Money_1) {
        this.Money_1 = Money_1;
    }



    private String strRemark;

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

    public String getStrTel() {
        return strTel;
    }

    public void setStrTel(String strTel) {
        this.strTel = strTel;
    }

    public String getStrDepCode() {
        return strDepCode;
    }

    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }


    public Integer getnMinOrder() {
        return nMinOrder;
    }

    public void setnMinOrder(Integer nMinOrder) {
        this.nMinOrder = nMinOrder;
    }

    public Integer getnMaxOrder() {
        return nMaxOrder;
    }

    public void setnMaxOrder(Integer nMaxOrder) {
        this.nMaxOrder = nMaxOrder;
    }

    public String getStrPhotoList() {
        return strPhotoList;
    }

    public void setStrPhotoList(String strPhotoList) {
        this.strPhotoList = strPhotoList;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String PromotionCode) {
        this.PromotionCode = PromotionCode;
    }

    public String getPurchaseNum() {
        return PurchaseNum;
    }

    public void setPurchaseNum(String PurchaseNum) {
        this.PurchaseNum = PurchaseNum;
    }
}
