/*
 * Holds one product line as mutable fields with paired getters and setters and no other logic, so
 * each getter returns what its setter last stored. Unlike the other product records, the
 * identifiers, counts, amounts and order limits here are boxed numbers (Long, Integer, Float)
 * rather than text. Every field starts as null, so reading one into a primitive before it has been
 * set throws NullPointerException.
 */
package com.evdatix.shop.app.domain;

public class ProductItemNew {
    /**
     * Long rather than long, so an unset id is null and can be told apart from a stored zero.
     */
    private Long     id;
    /**
     * Integer here, while the other product records keep nid as text; copying between them needs a
     * conversion that fails on non-numeric text.
     */
    private Integer  nid;
    private String   strGuid;
    private String   strProductGuid;
    private String   strName;
    private String   strPhotoUrl;
    /**
     * Boxed, so null until setIntCount is called; unboxing it before then throws
     * NullPointerException.
     */
    private Integer  intCount;
    private String   strDepName;
    /**
     * Float is binary floating point, so a decimal value such as 0.1 is stored only approximately,
     * and sums of many values can drift in the last digits.
     */
    private Float    fNum;
    private Integer  nNum;
    private String   strTypeName;
    private String   strTypeCode;
    private String   strGuid1;
    /**
     * Float like fNum, so decimal amounts are held approximately; display or totals need rounding
     * to the intended number of places.
     */
    private Float    Money_1;
    private String   strPPName;
    private String   strPPCode;
    private String   strDepCode;
    private String   strGG;
    private String   strTel;
    /**
     * Integer here, whereas the other product records keep order limits as text; nothing in this
     * class checks that it does not exceed nMaxOrder.
     */
    private Integer  nMinOrder;
    private Integer  nMaxOrder;
    /**
     * Held as one String; any splitting into separate photo entries is left to the caller.
     */
    private String   strPhotoList;
    private String   strRemark;

    /**
    促销编码
     */
    private String   PromotionCode;

    /**
     * 数量备注
     */
    private String   PurchaseNum;

    /**
     * 功能特点
     */
    private String   PromotionInfo;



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

    /**
     * Assigns without this because the capitalised field and the lowercase parameter differ in
     * case, so no shadowing occurs.
     */
    public void setMoney_1(Float money_1) {
        Money_1 = money_1;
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

    public String getStrDepCode() {
        return strDepCode;
    }

    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }

    public String getStrGG() {
        return strGG;
    }

    public void setStrGG(String strGG) {
        this.strGG = strGG;
    }

    public String getStrTel() {
        return strTel;
    }

    public void setStrTel(String strTel) {
        this.strTel = strTel;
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

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }

    /**
     * Returns text despite the name, so any count in it must be parsed by the caller.
     */
    public String getPurchaseNum() {
        return PurchaseNum;
    }

    public void setPurchaseNum(String purchaseNum) {
        PurchaseNum = purchaseNum;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    /**
     * Returns null until setPromotionInfo has stored a value, since nothing initialises it.
     */
    public String getPromotionInfo() {
        return PromotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        PromotionInfo = promotionInfo;
    }
}
