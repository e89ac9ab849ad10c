/*
 * Holds fifteen private values, each with a plain getter and setter and no other behavior; every
 * field is a String except nType, which is a boxed Integer. The accessors store and return values
 * as given, so parsing the amount and time text, checking formats and handling null all fall to
 * the code that fills or reads the object.
 */
package com.evdatix.shop.app.domain;

public class UserChargeModel {

    private String strAccount;

    private String strTicketNum;

    private String dtPayTime;

    private String strName;

    /**
     * Amounts are text, so "100" + "20" concatenates to "10020"; they must be parsed before any
     * arithmetic, and a non-numeric value fails only at that point.
     */
    private String fMoney;

    private String strRebateScale;

    private String strStaging;

    private String fStagBalance;

    private String fUnUseBalance;

    private String fFristMoney;

    private String nNo;

    private String dtAccountTime;

    private String fMoneyQi;

    private String nStart;

    /**
     * The only non-String field; it stays null until set, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer nType;

    /**
     * The accessors are not in field order, but each of the fifteen fields has exactly one getter
     * and one setter.
     */
    public String getStrTicketNum() {
        return strTicketNum;
    }

    public void setStrTicketNum(String strTicketNum) {
        this.strTicketNum = strTicketNum;
    }

    public String getStrAccount() {
        return strAccount;
    }

    public void setStrAccount(String strAccount) {
        this.strAccount = strAccount;
    }

    public String getDtPayTime() {
        return dtPayTime;
    }

    public void setDtPayTime(String dtPayTime) {
        this.dtPayTime = dtPayTime;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getfMoney() {
        return fMoney;
    }

    public void setfMoney(String fMoney) {
        this.fMoney = fMoney;
    }

    public String getStrRebateScale() {
        return strRebateScale;
    }

    public void setStrRebateScale(String strRebateScale) {
        this.strRebateScale = strRebateScale;
    }

    public String getStrStaging() {
        return strStaging;
    }

    public void setStrStaging(String strStaging) {
        this.strStaging = strStaging;
    }

    public String getfStagBalance() {
        return fStagBalance;
    }

    public void setfStagBalance(String fStagBalance) {
        this.fStagBalance = fStagBalance;
    }

    public String getfUnUseBalance() {
        return fUnUseBalance;
    }

    public void setfUnUseBalance(String fUnUseBalance) {
        this.fUnUseBalance = fUnUseBalance;
    }

    public String getfFristMoney() {
        return fFristMoney;
    }

    public void setfFristMoney(String fFristMoney) {
        this.fFristMoney = fFristMoney;
    }

    public String getnNo() {
        return nNo;
    }

    public void setnNo(String nNo) {
        this.nNo = nNo;
    }

    public String getDtAccountTime() {
        return dtAccountTime;
    }

    public void setDtAccountTime(String dtAccountTime) {
        this.dtAccountTime = dtAccountTime;
    }

    public String getfMoneyQi() {
        return fMoneyQi;
    }

    public void setfMoneyQi(String fMoneyQi) {
        this.fMoneyQi = fMoneyQi;
    }

    public String getnStart() {
        return nStart;
    }

    public void setnStart(String nStart) {
        this.nStart = nStart;
    }

    /**
     * Returns the Integer reference, so callers compare with equals or check for null before
     * unboxing.
     */
    public Integer getnType() {
        return nType;
    }

    public void setnType(Integer nType) {
        this.nType = nType;
    }
}
