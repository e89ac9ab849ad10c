/*
 * Holds one workflow document record as String fields plus one Integer: who added it and when, its
 * department, module and workflow status, several remarks, photo links, and the pending next step.
 * Every field has a plain getter and setter, so nothing is validated or derived, and unset fields
 * read as null. Dates such as dtOperDate, dtAddDate and dtWFCreateDate are stored as text, so
 * their format is whatever the producer supplies.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 单据model。
 */
public class HotEvent implements Serializable {
    /**
     * ID (a String), nId (an Integer) and strGuid are three independent identifiers; none is
     * filled from another, so each must be set on its own.
     */
    private String ID;
    //流程编号
    private String strMainGuid;
    //运行人员：
    private String strOperAccount;
    //运行时间：
    private String dtOperDate;
    /**
     * dtAddDate is text, so comparing two values orders them character by character, not by time;
     * that matches time order only when every value uses the same fixed-width format.
     */
    private String strAddAccount;
    private String strAddName;
    private String dtAddDate;
    private String strDepmentCode;
    private String strDepmentName;

    //左订单号：
    private String strRemark1;
    //左配送多少件：
    private String strRemark2;
    //左单据金额：
    private String strRemark3;
    //右订单备注：
    private String strRemark;
    /**
     * strUrl is stored exactly as given; neither its form nor whether it is empty is checked.
     */
    private String strUrl;
    private String strProductLM;

    private String strModuleName;
    private String strModuleCode;
    /**
     * strWFStatus and strRecStatus are free strings: no set of allowed values is enforced here, so
     * any comparison against a status must match the exact text the producer used.
     */
    private String strWFStatus;
    private String dtWFCreateDate;
    private String strWFCreateUserName;
    /**
     * nId is a boxed Integer, so it reads as null until set, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer nId;
    private String strGuid;

    private String strRecStatus;
    //下步操作：
    private String strNextOper;
    //类型：
    private String strSignOper;
    //下步提交人员说明：
    private String strNextValue;
    //审批人员：
    private String strWFOperAccounList;


    public Integer getnId() {
        return nId;
    }

    public void setnId(Integer nId) {
        this.nId = nId;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getStrProductLM() {
        return strProductLM;
    }

    public void setStrProductLM(String strProductLM) {
        this.strProductLM = strProductLM;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    /**
     * strMiniPhoto and strMaxPhot are instance fields declared between methods, which has no
     * effect. The accessors keep the spelling getStrMaxPhot, so renaming the field without its
     * accessors breaks any name-based matching.
     */
    private String strMiniPhoto;
    private String strMaxPhot;

    public String getStrMiniPhoto() {
        return strMiniPhoto;
    }

    public void setStrMiniPhoto(String strMiniPhoto) {
        this.strMiniPhoto = strMiniPhoto;
    }

    public String getStrMaxPhot() {
        return strMaxPhot;
    }

    public void setStrMaxPhot(String strMaxPhot) {
        this.strMaxPhot = strMaxPhot;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrRemark1() {
        return strRemark1;
    }

    public void setStrRemark1(String strRemark1) {
        this.strRemark1 = strRemark1;
    }

    public String getStrRemark2() {
        return strRemark2;
    }

    public void setStrRemark2(String strRemark2) {
        this.strRemark2 = strRemark2;
    }

    public String getStrRemark3() {
        return strRemark3;
    }

    public void setStrRemark3(String strRemark3) {
        this.strRemark3 = strRemark3;
    }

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

    public String getDtOperDate() {
        return dtOperDate;
    }

    public void setDtOperDate(String dtOperDate) {
        this.dtOperDate = dtOperDate;
    }

    public String getStrOperAccount() {
        return strOperAccount;
    }

    public void setStrOperAccount(String strOperAccount) {
        this.strOperAccount = strOperAccount;
    }

    public String getDtAddDate() {
        return dtAddDate;
    }

    public void setDtAddDate(String dtAddDate) {
        this.dtAddDate = dtAddDate;
    }

    public String getStrAddAccount() {
        return strAddAccount;
    }

    public void setStrAddAccount(String strAddAccount) {
        this.strAddAccount = strAddAccount;
    }

    public String getStrAddName() {
        return strAddName;
    }

    public void setStrAddName(String strAddName) {
        this.strAddName = strAddName;
    }

    public String getStrDepmentCode() {
        return strDepmentCode;
    }

    public void setStrDepmentCode(String strDepmentCode) {
        this.strDepmentCode = strDepmentCode;
    }

    public String getStrDepmentName() {
        return strDepmentName;
    }

    public void setStrDepmentName(String strDepmentName) {
        this.strDepmentName = strDepmentName;
    }

    public String getStrModuleName() {
        return strModuleName;
    }

    public void setStrModuleName(String strModuleName) {
        this.strModuleName = strModuleName;
    }

    public String getStrModuleCode() {
        return strModuleCode;
    }

    public void setStrModuleCode(String strModuleCode) {
        this.strModuleCode = strModuleCode;
    }

    public String getStrWFStatus() {
        return strWFStatus;
    }

    public void setStrWFStatus(String strWFStatus) {
        this.strWFStatus = strWFStatus;
    }

    public String getDtWFCreateDate() {
        return dtWFCreateDate;
    }

    public void setDtWFCreateDate(String dtWFCreateDate) {
        this.dtWFCreateDate = dtWFCreateDate;
    }

    public String getStrWFCreateUserName() {
        return strWFCreateUserName;
    }

    public void setStrWFCreateUserName(String strWFCreateUserName) {
        this.strWFCreateUserName = strWFCreateUserName;
    }

    public String getStrRecStatus() {
        return strRecStatus;
    }

    public void setStrRecStatus(String strRecStatus) {
        this.strRecStatus = strRecStatus;
    }

    public String getStrNextOper() {
        return strNextOper;
    }

    public void setStrNextOper(String strNextOper) {
        this.strNextOper = strNextOper;
    }

    public String getStrSignOper() {
        return strSignOper;
    }

    public void setStrSignOper(String strSignOper) {
        this.strSignOper = strSignOper;
    }

    public String getStrNextValue() {
        return strNextValue;
    }

    public void setStrNextValue(String strNextValue) {
        this.strNextValue = strNextValue;
    }

    public String getStrWFOperAccounList() {
        return strWFOperAccounList;
    }

    public void setStrWFOperAccounList(String strWFOperAccounList) {
        this.strWFOperAccounList = strWFOperAccounList;
    }
}
