/*
 * Holds a supplier summary of eight text properties: code, name, logo, small and big images, PC
 * and mobile banners, and a remark, each behind its own getter and setter with no checks or
 * conversions.
 */
package com.evdatix.shop.app.domain;

/**
 * Declares no constructor and, unlike Provider, does not implement Serializable; every field is
 * null until its setter is called.
 */
public class ProviderItem {

    /**
     * 供货商编码
     */
    private String strSupplierCode;

    /**
     * 供货商名称
     */
    private String strSupplierName;

    /**
     * 供货商logo
     */
    private String strStoreLogo;

    /**
     * 供货商小图
     */
    private String strStoreSmallImg;

    /**
     * 供货商大图
     */
    private String strStoreBigImg;

    /**
     * 轮播图PC
     */
    private String strBannerPC;

    /**
     * 轮播图MOBILE
     */
    private String strBannerMobile;

    /**
     * 备注
     */
    private String strRemark;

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

    /**
     * Provider has no field for the big image or the PC banner, so any copy of this item into a
     * Provider has nowhere to put these two values.
     */
    public String getStrStoreBigImg() {
        return strStoreBigImg;
    }

    public void setStrStoreBigImg(String strStoreBigImg) {
        this.strStoreBigImg = strStoreBigImg;
    }

    public String getStrBannerPC() {
        return strBannerPC;
    }

    public void setStrBannerPC(String strBannerPC) {
        this.strBannerPC = strBannerPC;
    }

    public String getStrBannerMobile() {
        return strBannerMobile;
    }

    public void setStrBannerMobile(String strBannerMobile) {
        this.strBannerMobile = strBannerMobile;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }
}
