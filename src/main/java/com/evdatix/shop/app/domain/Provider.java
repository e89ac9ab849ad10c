/*
 * Carries one supplier record as a flat set of mutable properties: contact, branding images,
 * store, bank, delivery and deposit details, plus the list of Product objects attached to it.
 * Every property is read and written only through its own getter and setter pair, with no shared
 * state, no derived values and no required call order. Dates, flags, states and numbers are all
 * kept as String, so nothing here parses, formats or checks them.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs. Java serialization writes every field here, the product list included, so each
 * element placed in that list must itself be serializable or writing the object fails.
 */
public class Provider implements Serializable {
    /**
     * 优惠劵是否可领取
     */
    private String strCouponCanTake;

    /**
     * 优惠劵UrL
     */
    private String strCouponCanTakeUrl;

    /**
     * 服务热线
     */
    private String strSupplierTel;

    /**
     * Starts with a capital letter, unlike its neighbours, but the accessors are still
     * getFreightRemark and setFreightRemark, so anything that looks the field up by its exact name
     * must use the capital F.
     */
    private String FreightRemark; // 供货商物流注意信息
    /**
     * 供货商下的所有商品
     */
    private List<Product> productList;

    /**
     * 供货商轮播图
     */
    private String strBannerMobile;

    /**
     * 供货商logo
     */
    private String strStoreLogo;

    /**
     * 供货商小图logo
     */
    private String strStoreSmallImg;

    /**
     * 供货商名
     */
    private String strSupplierName;

    /**
     * 供货商Code
     */
    private String strSupplierCode;

    /**
     * 店铺的ID
     */
    private Integer NID;
    /**
     * 供货商code
     */
    private String strDepartCode;
    /**
     * 供货商name
     */
    private String strDepartName;
    /**
     * 供货商法人
     */
    private String strDepartSir;
    /**
     * 供货商手机号
     */
    private String strDepartTel;
    /**
     * 状态
     */
    private String nState;
    /**
     * 说明
     */
    private String strRemark;

    /**
     * 落实门店类型
     */
    private String strParentCode;

    /**
     * 操作时间
     */
    private String dtOperdate;

    /**
     * 账号
     */
    private String strUserAccount;

    /**
     * 门店地址
     */
    private String strAddress;

    /**
     * A separate value from dtOperdate, which differs only in letter case and the missing 1;
     * neither setter touches the other field, so setting one leaves the other as it was.
     */
    private String dtOperDate1;

    /**
     * 快递code
     */
    private String strDeliverCode;

    /**
     * 快递名称
     */
    private String strDeliverName;

    /**
     * 开户行名称
     */
    private String strBankName;

    /**
     * 押金截至时间
     */
    private String dtEndTime;

    /**
     * 开户人姓名
     */
    private String strBankAccountName;

    /**
     * ID
     */
    private String ID;

    /**
     * 门店guid
     */
    private String strMainGuid;

    /**
     * 门店类型
     */
    private String strDeparType;

    /**
     * 创建时间
     */
    private String dtAddTime;

    /**
     * 押金标识
     */
    private String nYF;

    /**
     * 开户行号码卡
     */
    private String strBankNO;

    /**
     * 门店类型
     */
    private String strType;

    /**
     * guid
     */
    private String strGuid;

    /**
     * 门店名称
     */
    private String strName;

    /**
     * 门店图片
     */
    private String strPhotoUrl;

    /**
     * The flag comes back as raw text, not a boolean; null means it was never set, and callers
     * decide which strings count as yes.
     */
    public String getStrCouponCanTake() {
        return strCouponCanTake;
    }

    public void setStrCouponCanTake(String strCouponCanTake) {
        this.strCouponCanTake = strCouponCanTake;
    }

    public String getStrCouponCanTakeUrl() {
        return strCouponCanTakeUrl;
    }

    public void setStrCouponCanTakeUrl(String strCouponCanTakeUrl) {
        this.strCouponCanTakeUrl = strCouponCanTakeUrl;
    }

    public String getStrSupplierTel() {
        return strSupplierTel;
    }

    public void setStrSupplierTel(String strSupplierTel) {
        this.strSupplierTel = strSupplierTel;
    }

    public String getFreightRemark() {
        return FreightRemark;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * bare assignment reaches the field; renaming the parameter to FreightRemark would make it
     * assign to itself.
     */
    public void setFreightRemark(String freightRemark) {
        FreightRemark = freightRemark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing products through the
     * result changes this provider; it is null until setProductList runs.
     */
    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here, and passing null clears it.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public String getStrBannerMobile() {
        return strBannerMobile;
    }

    public void setStrBannerMobile(String strBannerMobile) {
        this.strBannerMobile = strBannerMobile;
    }

    public String getStrStoreLogo() {
        return strStoreLogo;
    }

    public void setStrStoreLogo(String strStoreLogo) {
        this.strStoreLogo = strStoreLogo;
    }

    public String getStrStoreSmallImg() {
        return strStoreSmallImg;
    }

    public void setStrStoreSmallImg(String strStoreSmallImg) {
        this.strStoreSmallImg = strStoreSmallImg;
    }

    public String getStrSupplierName() {
        return strSupplierName;
    }

    public void setStrSupplierName(String strSupplierName) {
        this.strSupplierName = strSupplierName;
    }

    public String getStrSupplierCode() {
        return strSupplierCode;
    }

    public void setStrSupplierCode(String strSupplierCode) {
        this.strSupplierCode = strSupplierCode;
    }

    /**
     * The ID is a boxed Integer and may be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getNID() {
        return NID;
    }

    public void setNID(Integer NID) {
        this.NID = NID;
    }

    public String getStrDepartCode() {
        return strDepartCode;
    }

    public void setStrDepartCode(String strDepartCode) {
        this.strDepartCode = strDepartCode;
    }

    public String getStrDepartName() {
        return strDepartName;
    }

    public void setStrDepartName(String strDepartName) {
        this.strDepartName = strDepartName;
    }

    public String getStrDepartSir() {
        return strDepartSir;
    }

    public void setStrDepartSir(String strDepartSir) {
        this.strDepartSir = strDepartSir;
    }

    public String getStrDepartTel() {
        return strDepartTel;
    }

    public void setStrDepartTel(String strDepartTel) {
        this.strDepartTel = strDepartTel;
    }

    /**
     * The lower-case n right after get mirrors the field's prefix; the state is stored as text, so
     * comparing it needs equals rather than ==.
     */
    public String getnState() {
        return nState;
    }

    public void setnState(String nState) {
        this.nState = nState;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrParentCode() {
        return strParentCode;
    }

    public void setStrParentCode(String strParentCode) {
        this.strParentCode = strParentCode;
    }

    /**
     * Holds the time as whatever text the setter received; nothing parses it, so its format and
     * time zone are set by the caller.
     */
    public String getDtOperdate() {
        return dtOperdate;
    }

    public void setDtOperdate(String dtOperdate) {
        this.dtOperdate = dtOperdate;
    }

    public String getStrUserAccount() {
        return strUserAccount;
    }

    public void setStrUserAccount(String strUserAccount) {
        this.strUserAccount = strUserAccount;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getDtOperDate1() {
        return dtOperDate1;
    }

    public void setDtOperDate1(String dtOperDate1) {
        this.dtOperDate1 = dtOperDate1;
    }

    public String getStrDeliverCode() {
        return strDeliverCode;
    }

    public void setStrDeliverCode(String strDeliverCode) {
        this.strDeliverCode = strDeliverCode;
    }

    public String getStrDeliverName() {
        return strDeliverName;
    }

    public void setStrDeliverName(String strDeliverName) {
        this.strDeliverName = strDeliverName;
    }

    public String getStrBankName() {
        return strBankName;
    }

    public void setStrBankName(String strBankName) {
        this.strBankName = strBankName;
    }

    /**
     * Returned as unparsed text, so checking whether this end time has passed means parsing it
     * first in a format agreed with whoever set it.
     */
    public String getDtEndTime() {
        return dtEndTime;
    }

    public void setDtEndTime(String dtEndTime) {
        this.dtEndTime = dtEndTime;
    }

    public String getStrBankAccountName() {
        return strBankAccountName;
    }

    public void setStrBankAccountName(String strBankAccountName) {
        this.strBankAccountName = strBankAccountName;
    }

    /**
     * This String ID is separate from the Integer NID; each has its own field, and setting one
     * never changes the other.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStrMainGuid() {
        return strMainGuid;
    }

    public void setStrMainGuid(String strMainGuid) {
        this.strMainGuid = strMainGuid;
    }

    /**
     * Kept in a field of its own apart from strType; the two are never synchronised, so each must
     * be set separately.
     */
    public String getStrDeparType() {
        return strDeparType;
    }

    public void setStrDeparType(String strDeparType) {
        this.strDeparType = strDeparType;
    }

    public String getDtAddTime() {
        return dtAddTime;
    }

    public void setDtAddTime(String dtAddTime) {
        this.dtAddTime = dtAddTime;
    }

    public String getnYF() {
        return nYF;
    }

    public void setnYF(String nYF) {
        this.nYF = nYF;
    }

    /**
     * Storing the number as text keeps any leading zeros and any digits beyond the range of long.
     */
    public String getStrBankNO() {
        return strBankNO;
    }

    public void setStrBankNO(String strBankNO) {
        this.strBankNO = strBankNO;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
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
}
