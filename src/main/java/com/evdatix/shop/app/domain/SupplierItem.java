/*
 * Carries one supplier entry under a top-level store title: code, name, logo, small and big
 * images, PC and mobile banners, and a remark. The fields mirror ProviderItem with the title
 * added; all are text and all are independent, with no shared state or call order.
 */
package com.evdatix.shop.app.domain;

/**
 * No constructor and no Serializable marker are declared, so the implicit no-argument constructor
 * leaves every field null.
 */
public class SupplierItem {
    /**
     * 供货商大类
     */
    private String strStoreTitle;
    /**
     * 供货商code
     */
    private String strSupplierCode;

    /**
     * 供货商name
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
     * 供货商轮播图PC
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

    /**
     * The store title is the one field ProviderItem lacks; setting it has no effect on any other
     * property.
     */
    public String getStrStoreTitle() {
        return strStoreTitle;
    }

    public void setStrStoreTitle(String strStoreTitle) {
        this.strStoreTitle = strStoreTitle;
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

    public String getStrStoreBigImg() {
        return strStoreBigImg;
    }

    public void setStrStoreBigImg(String strStoreBigImg) {
        this.strStoreBigImg = strStoreBigImg;
    }

    /**
     * Image and banner values are returned as stored; nothing here checks that they are URLs or
     * non-empty.
     */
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
