/*
 * Plain serializable holder for a user's water-drop record, carrying coupon data (value, owner,
 * type code, source, validity window, use state, order link, introduction text) alongside a
 * feeMoney count of added water drops. No method computes anything: each getter returns its field
 * and each setter overwrites it. Any checking or conversion of these values happens in the code
 * that fills or reads them. The feeMoney value must be supplied at construction.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 水滴domain类
 *
 */

public class UserFee implements Serializable {
    /**
     * Primitive float, so it reads 0.0 until set rather than null.
     */
    private float fCouponValue;
    private String strGuid;
    private String strCouponTypeCode;
    private String strCouponOwner;
    /**
     * Create, use, start and end times are all raw strings; no format is enforced or parsed here,
     * so whoever fills and reads them must agree on one.
     */
    private String dtCreateTime;
    private String dtUseTime;
    /**
     * The used flag is a String, not a boolean, so any text supplied is stored as-is and null
     * means unset.
     */
    private String bIsUsed;

    private String strCouponFrom;//优惠卷来源
    private String dtStartTime;//优惠卷开始时间


    private String strUseInOrder;
    /**
     * Capitalised field; setType assigns its lowercase parameter to it, and since the names differ
     * in case no this. prefix is needed.
     */
    private String Type;

    private String strCouponName;//.优惠卷名称
    private float fOverMoney;
    private String strType;//优惠券类型，可能是区域券，单品券啊包包啊、


    /**
     * Boxed Integer, so unlike the two float fields it stays null when never set.
     */
    private Integer nId;
    private String strRemark;//优惠卷描述
    private String dtEndTime;//优惠卷截止时间

    private String strCouponFromExplain;//优惠卷介绍

    public String getStrCouponFromExplain() {
        return strCouponFromExplain;
    }

    public void setStrCouponFromExplain(String strCouponFromExplain) {
        this.strCouponFromExplain = strCouponFromExplain;
    }

    public float getfCouponValue() {
        return fCouponValue;
    }

    public void setfCouponValue(float fCouponValue) {
        this.fCouponValue = fCouponValue;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getStrCouponTypeCode() {
        return strCouponTypeCode;
    }

    public void setStrCouponTypeCode(String strCouponTypeCode) {
        this.strCouponTypeCode = strCouponTypeCode;
    }

    public String getStrCouponOwner() {
        return strCouponOwner;
    }

    public void setStrCouponOwner(String strCouponOwner) {
        this.strCouponOwner = strCouponOwner;
    }

    public String getDtCreateTime() {
        return dtCreateTime;
    }

    public void setDtCreateTime(String dtCreateTime) {
        this.dtCreateTime = dtCreateTime;
    }

    public String getDtUseTime() {
        return dtUseTime;
    }

    public void setDtUseTime(String dtUseTime) {
        this.dtUseTime = dtUseTime;
    }

    public String getbIsUsed() {
        return bIsUsed;
    }

    public void setbIsUsed(String bIsUsed) {
        this.bIsUsed = bIsUsed;
    }

    public String getDtStartTime() {
        return dtStartTime;
    }

    public void setDtStartTime(String dtStartTime) {
        this.dtStartTime = dtStartTime;
    }

    public String getStrCouponFrom() {
        return strCouponFrom;
    }

    public void setStrCouponFrom(String strCouponFrom) {
        this.strCouponFrom = strCouponFrom;
    }

    public String getStrUseInOrder() {
        return strUseInOrder;
    }

    public void setStrUseInOrder(String strUseInOrder) {
        this.strUseInOrder = strUseInOrder;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStrCouponName() {
        return strCouponName;
    }

    public void setStrCouponName(String strCouponName) {
        this.strCouponName = strCouponName;
    }

    public float getfOverMoney() {
        return fOverMoney;
    }

    public void setfOverMoney(float fOverMoney) {
        this.fOverMoney = fOverMoney;
    }

    public Integer getnId() {
        return nId;
    }

    public void setnId(Integer nId) {
        this.nId = nId;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getDtEndTime() {
        return dtEndTime;
    }

    public void setDtEndTime(String dtEndTime) {
        this.dtEndTime = dtEndTime;
    }

    /**
     * Public field that also has accessors, so callers can read or change it either way; it is the
     * one value the constructor fills.
     */
    public Integer feeMoney;//增加水滴数量

    /**
     * The only constructor: every other field keeps its default (0.0 for the two floats, null for
     * the rest) until a setter runs, and no no-argument constructor exists.
     */
    public UserFee(Integer feeMoney) {
        this.feeMoney = feeMoney;
    }

    public Integer getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(Integer feeMoney) {
        this.feeMoney = feeMoney;
    }

}
