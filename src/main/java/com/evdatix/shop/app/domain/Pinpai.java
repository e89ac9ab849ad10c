/*
 * Holds one brand entry for display: a first-letter key and a display string set by the only
 * constructor, plus category, type, image and link fields. Every field is public and also has a
 * getter and setter, so direct field writes and setter calls change the same state.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class Pinpai implements Serializable {
    public String categorycode;
    /**
     * id is an Integer and stays null until setId is called, because the constructor does not set
     * it.
     */
    public Integer id;//品牌id

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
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

    public String getStrParentCode() {
        return strParentCode;
    }

    public void setStrParentCode(String strParentCode) {
        this.strParentCode = strParentCode;
    }

    public String getStrStart() {
        return strStart;
    }

    public void setStrStart(String strStart) {
        this.strStart = strStart;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrMainType() {
        return strMainType;
    }

    public void setStrMainType(String strMainType) {
        this.strMainType = strMainType;
    }

    public String getStrDepCode() {
        return strDepCode;
    }

    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }

    public String getnOrder() {
        return nOrder;
    }

    public void setnOrder(String nOrder) {
        this.nOrder = nOrder;
    }

    public String getStrMobileUrl() {

        return strMobileUrl;
    }

    public void setStrMobileUrl(String strMobileUrl) {
        this.strMobileUrl = strMobileUrl;
    }

    public String getStrADImg() {
        return strADImg;
    }

    public void setStrADImg(String strADImg) {
        this.strADImg = strADImg;
    }

    public String getStrADUrl() {
        return strADUrl;
    }

    public void setStrADUrl(String strADUrl) {
        this.strADUrl = strADUrl;
    }

    /**
     * 显示数据拼音的首字母
     */
    public String firstLetter;
    /**
     * 显示数据
     */
    public String strPinpai;
    /**
     * These public fields are declared after the accessors that use them, which Java allows for
     * instance fields. Each starts null until it is set.
     */
    public String strGuid;
    public String strTypeName;
    public String strTypeCode;
    public String strParentCode;
    public String strStart;
    public String strRemark;
    public String strMainType;
    public String strDepCode;
    /**
     * nOrder is a String, so ordering by it compares text, which puts "10" before "2".
     */
    public String nOrder;
    public String strMobileUrl;
    public String strADImg;
    public String strADUrl;

    public String getCategorycode() {
        return categorycode;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * created with both values. Either value may be null, since nothing here checks them.
     */
    public Pinpai(String firstLetter, String strPinpai) {
        super();
        this.firstLetter = firstLetter;
        this.strPinpai = strPinpai;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getStrPinpai() {
        return strPinpai;
    }

    public void setStrPinpai(String strPinpai) {
        this.strPinpai = strPinpai;
    }

}
