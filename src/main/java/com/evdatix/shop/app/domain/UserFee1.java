/*
 * Serializable holder for a user's water-drop record, pairing coupon fields (value, owner, type
 * code, source, start and end time, used state, order link, name, type, remark) with a feeMoney
 * count of added water drops. Every method is a bare getter or setter, so nothing is validated,
 * converted or derived here. Callers must pass feeMoney when constructing it and set the rest
 * afterwards.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 水滴domain类
 *
 */

public class UserFee1 implements Serializable {
    /**
     * Primitive float: reads 0.0 until set, never null.
     */
    private float fCouponValue;
    private String strGuid;
    private String strCouponTypeCode;
    private String strCouponOwner;
    /**
     * Times are kept as unparsed strings; ordering or comparing them depends on the format the
     * caller chooses.
     */
    private String dtCreateTime;
    private String dtUseTime;
    /**
     * Used state is text rather than a boolean, so any value is accepted and null means never set.
     */
    private String bIsUsed;

    private String strCouponFrom;//优惠卷来源
    private String dtStartTime;//优惠卷开始时间


    private String strUseInOrder;
    /**
     * Capital-letter field; setType's lowercase parameter differs only in case, so plain
     * assignment reaches the field.
     */
    private String Type;

    private String strCouponName;//.优惠卷名称
    private float fOverMoney;
    private String strType;//优惠券类型，可能是区域券，单品券啊包包啊、


    /**
     * Boxed Integer that stays null until setnId is called.
     */
    private Integer nId;
    private String strRemark;//优惠卷描述
    private String dtEndTime;//优惠卷截止时间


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
     * Public yet also exposed through accessors, so it can be changed without going through
     * setFeeMoney.
     */
    public Integer feeMoney;//增加水滴数量

    /**
     * Sole constructor; all other fields start at their defaults (0.0 for the floats, null
     * otherwise), and no no-argument form is available.
     */
    public UserFee1(Integer feeMoney) {
        this.feeMoney = feeMoney;
    }

    public Integer getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(Integer feeMoney) {
        this.feeMoney = feeMoney;
    }

}
