/*
 * Describes one supplier section in full: its store title, remark, images, banners, name, code,
 * short name, a product ID string and a list of SupplierTypeModel children. It has the same text
 * fields as SupplierItem plus the abbreviation, the product IDs and the child list, and it is
 * Serializable. Each property has its own getter and setter, with no shared state and no required
 * order.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 供货商主要模型
 *
 * @ClassName: SupplierMainModel
 * @Package com.evdatix.shop.app.domain
 */
public class SupplierMainModel implements Serializable {

    /**
     * 主要的供货商大类
     */
    private String strStoreTitle;

    /**
     * 说明
     */
    private String strRemark;

    /**
     * 供货商轮播图PC
     */
    private String strBannerPC;

    /**
     * 轮播图MOBILE
     */
    private String strBannerMobile;

    /**
     * 供货商大图
     */
    private String strStoreBigImg;

    /**
     * 供货商小图
     */
    private String strStoreSmallImg;

    /**
     * 供货商logo
     */
    private String strStoreLogo;

    /**
     * 供货商name
     */
    private String strSupplierName;

    /**
     * 供货商Code
     */
    private String strSupplierCode;

    /**
     * 供货商的简称
     */
    private String strSupplierAbb;

    /**
     * 商品的IDS
     */
    private String ProductIds;

    /**
     * 供货商下的子属性
     */
    private List<SupplierTypeModel> Data;


    /**
     * All product IDs come back as one String; the class never splits or counts them, so any
     * separator is left to the caller.
     */
    public String getProductIds() {
        return ProductIds;
    }

    /**
     * The parameter starts with a lower-case p while the field is ProductIds, so the bare
     * assignment targets the field.
     */
    public void setProductIds(String productIds) {
        ProductIds = productIds;
    }

    public String getStrSupplierAbb() {
        return strSupplierAbb;
    }

    public void setStrSupplierAbb(String strSupplierAbb) {
        this.strSupplierAbb = strSupplierAbb;
    }

    /**
     * Returns the stored child list itself, so edits made through it change this model; it is null
     * until setData is called.
     */
    public List<SupplierTypeModel> getData() {
        return Data;
    }

    /**
     * Stores the given list reference without copying it; Java serialization of this model also
     * writes each element, so every element must be serializable too.
     */
    public void setData(List<SupplierTypeModel> data) {
        Data = data;
    }

    public String getStrStoreTitle() {
        return strStoreTitle;
    }

    public void setStrStoreTitle(String strStoreTitle) {
        this.strStoreTitle = strStoreTitle;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrBannerMobile() {
        return strBannerMobile;
    }

    public void setStrBannerMobile(String strBannerMobile) {
        this.strBannerMobile = strBannerMobile;
    }

    public String getStrBannerPC() {
        return strBannerPC;
    }

    public void setStrBannerPC(String strBannerPC) {
        this.strBannerPC = strBannerPC;
    }

    public String getStrStoreBigImg() {
        return strStoreBigImg;
    }

    public void setStrStoreBigImg(String strStoreBigImg) {
        this.strStoreBigImg = strStoreBigImg;
    }

    public String getStrStoreSmallImg() {
        return strStoreSmallImg;
    }

    public void setStrStoreSmallImg(String strStoreSmallImg) {
        this.strStoreSmallImg = strStoreSmallImg;
    }

    public String getStrStoreLogo() {
        return strStoreLogo;
    }

    public void setStrStoreLogo(String strStoreLogo) {
        this.strStoreLogo = strStoreLogo;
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
}
