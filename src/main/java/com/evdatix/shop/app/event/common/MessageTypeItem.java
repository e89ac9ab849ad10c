/*
 * Plain holder for six String fields with a getter and setter for each, stored and returned
 * unchanged. strNotReadNum is kept as a String like the rest, so any counting or comparison needs
 * parsing by the caller, and a null or non-numeric value is returned exactly as it was set. No
 * setter validates input, and the fields are independent, so any subset may stay null.
 */
package com.evdatix.shop.app.event.common;

public class MessageTypeItem {

    private String dtPushTime;
    private String strTitle;
    private String strTypeCode;
    private String strTypeName;
    private String strRemark;
    private String strNotReadNum;

    public String getStrNotReadNum() {
        return strNotReadNum;
    }

    public void setStrNotReadNum(String strNotReadNum) {
        this.strNotReadNum = strNotReadNum;
    }

    public String getDtPushTime() {
        return dtPushTime;
    }

    public void setDtPushTime(String dtPushTime) {
        this.dtPushTime = dtPushTime;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrTypeCode() {
        return strTypeCode;
    }

    public void setStrTypeCode(String strTypeCode) {
        this.strTypeCode = strTypeCode;
    }

    public String getStrTypeName() {
        return strTypeName;
    }

    public void setStrTypeName(String strTypeName) {
        this.strTypeName = strTypeName;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }
}
