/*
 * Holds one coupon's identity and display data as plain String fields, each with a matching getter
 * and setter that store and return the value unchanged. Nothing is derived or checked, so amounts,
 * validity text and codes go in and come out as raw strings, and an unset field reads back as
 * null. Every field is a String and the class implements Serializable, so instances can go through
 * standard Java serialization as they are.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class Coupon implements Serializable {


    /**
     * PageType and PageContent start with a capital letter, while their accessors are
     * getPageType/setPageType and getPageContent/setPageContent; code that matches on accessor
     * names sees those names, not the field spelling.
     */
    private String PageType;
    private String PageContent;
    private String validity;
    private String condition;



    private String strGuid;
    private String strProductName;
    private String strCouponName;
    private String strCouponTypeCode;
    private String strCouponFrom;
    //优惠券归属编号
    private String strCouponOwner;
    /**
     * The coupon amount is a String, not a number, so parsing, rounding and comparison are left to
     * whoever reads it; a value such as "10.50" comes back exactly as stored, trailing zero
     * included.
     */
    private String fCouponMoney;
    private String strRemark;
    private String validityRemark;

    public String getStrProductName() {
        return strProductName;
    }

    public void setStrProductName(String strProductName) {
        this.strProductName = strProductName;
    }



    /**
     * The accessor keeps the lowercase f right after get, matching the field name exactly, so a
     * caller written against getFCouponMoney would not find it.
     */
    public String getfCouponMoney() {
        return fCouponMoney;
    }

    public void setfCouponMoney(String fCouponMoney) {
        this.fCouponMoney = fCouponMoney;
    }

    public String getStrCouponOwner() {
        return strCouponOwner;
    }

    public void setStrCouponOwner(String strCouponOwner) {
        this.strCouponOwner = strCouponOwner;
    }

    public String getStrCouponFrom() {
        return strCouponFrom;
    }

    public void setStrCouponFrom(String strCouponFrom) {
        this.strCouponFrom = strCouponFrom;
    }

    public String getStrCouponTypeCode() {
        return strCouponTypeCode;
    }

    public void setStrCouponTypeCode(String strCouponTypeCode) {
        this.strCouponTypeCode = strCouponTypeCode;
    }


    public String getStrCouponName() {
        return strCouponName;
    }

    public void setStrCouponName(String strCouponName) {
        this.strCouponName = strCouponName;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getValidityRemark() {
        return validityRemark;
    }

    public void setValidityRemark(String validityRemark) {
        this.validityRemark = validityRemark;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }


    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }



    public String getPageType() {
        return PageType;
    }

    public void setPageType(String PageType) {
        this.PageType = PageType;
    }

    public String getPageContent() {
        return PageContent;
    }

    public void setPageContent(String PageContent) {
        this.PageContent = PageContent;
    }

}
