/*
 * Holds one order row's data in private fields, read and written through plain accessor methods
 * that contain no logic, checks or derived values. The fields cover the order itself (account and
 * department codes, price breakdown, payment parts, delivery address, state flags) and, in the
 * same object, a product line (product guid, quantity, money, photo, brand and type codes,
 * supplier details). Nothing is computed, so callers own every value and its consistency. A total
 * is not recalculated when one of its parts changes, and setters accept any input, including null
 * or negative numbers. Objects are built with the implicit no-argument constructor and then filled
 * through setters.
 */
package com.evdatix.shop.app.domain;

public class OrderProductInfoModel {

    /**
     * The int and boolean fields start at 0 or false and can never be null, while the Double,
     * Integer and String fields start at null. Code reading this object cannot tell an unset int
     * from a real zero.
     */
    private int nid;
    private String strGuid;
    /**
     * Date and time values are kept as String, so no format is parsed or enforced here. Comparing
     * or sorting them works only as text unless the caller parses them first.
     */
    private String dtAddTime;
    private String strAddAccount;
    private String strAddName;
    private String strDepCode;
    private String strDepName;
    private String strRoleCode;
    private String dtOperDate;
    private String strOperAccount;
    private String strTicketNum;
    private String strTransactionNum;
    /**
     * Price fields are Double wrappers, and an unset one returns null from its getter. An
     * expression such as getFCountPrice() + 1.0 then throws NullPointerException on unboxing,
     * whereas an unset nCountNum simply reads 0.
     */
    private Double fCountPrice;
    private Double fProductPrice;
    private Double fFreightPrice;
    private Double fOtherPrice;
    /**
     * fCountPrice_settlement is a separate value from fCountPrice, and setting either one leaves
     * the other untouched.
     */
    private Double fCountPrice_settlement;
    private int nCountNum;
    private String strCity;
    private String strArea;
    private String strAddress;
    private String strName;
    private String strPhone;
    /**
     * nState holds whatever int the caller sets; this class defines no allowed values or
     * transitions between them.
     */
    private int nState;
    private String strOrderRemark;
    private boolean bUrgent;
    private String dtNeedSendTime;
    /**
     * Payment is split across nPayScore (an int) and the four Double parts below. No code here
     * checks that they add up to fCountPrice, so a caller needing the sum must compute it and
     * handle any part that is null.
     */
    private int nPayScore;
    private Double fPayYE;
    private Double fPayOnlineALi;
    private Double fPayOutline;
    private Double fPayCoupon;
    private String strPayOnlineType;
    private String dtPayTime;
    private String strSupplierCode;
    private String strServerCode;
    private String strServicerCode;
    /**
     * ProductName starts with a capital letter, unlike most fields; its accessors are
     * getProductName and setProductName.
     */
    private String ProductName;
    private String strStatementNum;
    private int nStatement;
    private String strFrom;
    private boolean bChange;
    private String strPayCouponGuid;
    private String strOrderType;//元素类型，传入产品类型名称
    /**
     * strMainGuid is stored independently of strGuid; this class keeps no link between the two
     * values.
     */
    private String strMainGuid;
    private String strProductGuid;//子订单的商品id
    /**
     * Several fields come in pairs with a trailing 1: strName/strName1, fMoney/fMoney1,
     * strSupplierCode/strSupplierCode1 and dtAddTime/dtAddTime1. Each pair is two independent
     * fields, so writing one never updates the other.
     */
    private String strName1;
    /**
     * fNum is an int, so it holds whole numbers only. A quantity such as 2.5 cannot be stored
     * without the caller converting it first, which drops the fraction.
     */
    private int fNum;
    private Double fMoney;
    private int nScore;
    private String strPhotoUrl;
    private String strGG;
    private int nType;
    private String strRemark;
    /**
     * fRMoney is an int, unlike fMoney and fTotalMoney, which are Double. Storing 9.9 needs a cast
     * such as setFRMoney((int) 9.9), which truncates the value to 9.
     */
    private int fRMoney;
    private Double fTotalMoney;
    /**
     * nNum and nNum_Sell are independent counts; the class neither compares them nor keeps either
     * one within a range.
     */
    private int nNum;
    private int nNum_Sell;
    private Double fMoney1;
    private String strPPName;
    private String strPPCode;
    private String strTypeName;
    private String strTypeCode;
    private String strAreaCode;
    private String strContent;
    private int nMaxOrder;
    private String strADGuid;
    private String strPhotoList;
    private String strSupplierCode1;
    private String strSupplierName;
    private String strSupplierPhone; //商家电话
    private String strSameCode;
    private String strAppType;
    private String dtAddTime1;
    /**
     * IsShowTel is an Integer wrapper, so unlike the int fields it is null when never set.
     * Unboxing it in a comparison then throws NullPointerException.
     */
    private Integer IsShowTel;
    /**
     * ProductGuid is a separate field from strProductGuid above, and the two are not kept in step.
     */
    private String ProductGuid;
    /**
     * ProductMoney is another Double, independent of fMoney, fMoney1 and fTotalMoney.
     */
    private Double ProductMoney;
    /**
     * strSupplierTel1 is stored separately from strSupplierPhone, and setting one does not fill
     * the other.
     */
    private String strSupplierTel1;
    public String getStrSupplierPhone() {
        return strSupplierPhone;
    }

    public void setStrSupplierPhone(String strSupplierPhone) {
        this.strSupplierPhone = strSupplierPhone;
    }

    public Integer getIsShowTel() {
        return IsShowTel;
    }

    /**
     * The field IsShowTel and the parameter isShowTel differ only in case. Java names are
     * case-sensitive, so the assignment targets the field without needing this.
     */
    public void setIsShowTel(Integer isShowTel) {
        IsShowTel = isShowTel;
    }

    public String getStrSupplierTel1() {
        return strSupplierTel1;
    }

    public void setStrSupplierTel1(String strSupplierTel1) {
        this.strSupplierTel1 = strSupplierTel1;
    }

    public String getProductName() {
        return ProductName;
    }

    /**
     * ProductName is the field and productName the parameter; they differ only in case, so the
     * assignment writes the field.
     */
    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * The compact accessors below all follow one pattern: setX stores the argument unchanged and
     * getX returns the stored value, with no copying, validation or defaulting.
     */
    public void setNid(int nid){this.nid=nid;}
    public int getNid(){return this.nid;}
    public void setStrGuid(String strGuid){this.strGuid=strGuid;}
    public String getStrGuid(){return this.strGuid;}
    public void setDtAddTime(String dtAddTime){this.dtAddTime=dtAddTime;}
    public String getDtAddTime(){return this.dtAddTime;}
    public void setStrAddAccount(String strAddAccount){this.strAddAccount=strAddAccount;}
    public String getStrAddAccount(){return this.strAddAccount;}
    public void setStrAddName(String strAddName){this.strAddName=strAddName;}
    public String getStrAddName(){return this.strAddName;}
    public void setStrDepCode(String strDepCode){this.strDepCode=strDepCode;}
    public String getStrDepCode(){return this.strDepCode;}
    public void setStrDepName(String strDepName){this.strDepName=strDepName;}
    public String getStrDepName(){return this.strDepName;}
    public void setStrRoleCode(String strRoleCode){this.strRoleCode=strRoleCode;}
    public String getStrRoleCode(){return this.strRoleCode;}
    public void setDtOperDate(String dtOperDate){this.dtOperDate=dtOperDate;}
    public String getDtOperDate(){return this.dtOperDate;}
    public void setStrOperAccount(String strOperAccount){this.strOperAccount=strOperAccount;}
    public String getStrOperAccount(){return this.strOperAccount;}
    public void setStrTicketNum(String strTicketNum){this.strTicketNum=strTicketNum;}
    public String getStrTicketNum(){return this.strTicketNum;}
    public void setStrTransactionNum(String strTransactionNum){this.strTransactionNum=strTransactionNum;}
    public String getStrTransactionNum(){return this.strTransactionNum;}
    public void setFCountPrice(Double fCountPrice){this.fCountPrice=fCountPrice;}
    public Double getFCountPrice(){return this.fCountPrice;}
    public void setFProductPrice(Double fProductPrice){this.fProductPrice=fProductPrice;}
    public Double getFProductPrice(){return this.fProductPrice;}
    public void setFFreightPrice(Double fFreightPrice){this.fFreightPrice=fFreightPrice;}
    public Double getFFreightPrice(){return this.fFreightPrice;}
    public void setFOtherPrice(Double fOtherPrice){this.fOtherPrice=fOtherPrice;}
    public Double getFOtherPrice(){return this.fOtherPrice;}
    public void setFCountPrice_settlement(Double fCountPrice_settlement){this.fCountPrice_settlement=fCountPrice_settlement;}
    public Double getFCountPrice_settlement(){return this.fCountPrice_settlement;}
    public void setNCountNum(int nCountNum){this.nCountNum=nCountNum;}
    public int getNCountNum(){return this.nCountNum;}
    public void setStrCity(String strCity){this.strCity=strCity;}
    public String getStrCity(){return this.strCity;}
    public void setStrArea(String strArea){this.strArea=strArea;}
    public String getStrArea(){return this.strArea;}
    public void setStrAddress(String strAddress){this.strAddress=strAddress;}
    public String getStrAddress(){return this.strAddress;}
    public void setStrName(String strName){this.strName=strName;}
    public String getStrName(){return this.strName;}
    public void setStrPhone(String strPhone){this.strPhone=strPhone;}
    public String getStrPhone(){return this.strPhone;}
    public void setNState(int nState){this.nState=nState;}
    public int getNState(){return this.nState;}
    public void setStrOrderRemark(String strOrderRemark){this.strOrderRemark=strOrderRemark;}
    public String getStrOrderRemark(){return this.strOrderRemark;}
    /**
     * The boolean getters use the get prefix (getBUrgent, getBChange) rather than is, so callers
     * must use these exact names.
     */
    public void setBUrgent(boolean bUrgent){this.bUrgent=bUrgent;}
    public boolean getBUrgent(){return this.bUrgent;}
    public void setDtNeedSendTime(String dtNeedSendTime){this.dtNeedSendTime=dtNeedSendTime;}
    public String getDtNeedSendTime(){return this.dtNeedSendTime;}
    public void setNPayScore(int nPayScore){this.nPayScore=nPayScore;}
    public int getNPayScore(){return this.nPayScore;}
    public void setFPayYE(Double fPayYE){this.fPayYE=fPayYE;}
    public Double getFPayYE(){return this.fPayYE;}
    public void setFPayOnlineALi(Double fPayOnlineALi){this.fPayOnlineALi=fPayOnlineALi;}
    public Double getFPayOnlineALi(){return this.fPayOnlineALi;}
    public void setFPayOutline(Double fPayOutline){this.fPayOutline=fPayOutline;}
    public Double getFPayOutline(){return this.fPayOutline;}
    public void setFPayCoupon(Double fPayCoupon){this.fPayCoupon=fPayCoupon;}
    public Double getFPayCoupon(){return this.fPayCoupon;}
    public void setStrPayOnlineType(String strPayOnlineType){this.strPayOnlineType=strPayOnlineType;}
    public String getStrPayOnlineType(){return this.strPayOnlineType;}
    public void setDtPayTime(String dtPayTime){this.dtPayTime=dtPayTime;}
    public String getDtPayTime(){return this.dtPayTime;}
    public void setStrSupplierCode(String strSupplierCode){this.strSupplierCode=strSupplierCode;}
    public String getStrSupplierCode(){return this.strSupplierCode;}
    public void setStrServerCode(String strServerCode){this.strServerCode=strServerCode;}
    public String getStrServerCode(){return this.strServerCode;}
    public void setStrStatementNum(String strStatementNum){this.strStatementNum=strStatementNum;}
    public String getStrStatementNum(){return this.strStatementNum;}
    public void setNStatement(int nStatement){this.nStatement=nStatement;}
    public int getNStatement(){return this.nStatement;}
    public void setStrFrom(String strFrom){this.strFrom=strFrom;}
    public String getStrFrom(){return this.strFrom;}
    public void setBChange(boolean bChange){this.bChange=bChange;}
    public boolean getBChange(){return this.bChange;}
    public void setStrPayCouponGuid(String strPayCouponGuid){this.strPayCouponGuid=strPayCouponGuid;}
    public String getStrPayCouponGuid(){return this.strPayCouponGuid;}
    public void setStrOrderType(String strOrderType){this.strOrderType=strOrderType;}
    public String getStrOrderType(){return this.strOrderType;}
    public void setStrMainGuid(String strMainGuid){this.strMainGuid=strMainGuid;}
    public String getStrMainGuid(){return this.strMainGuid;}
    public void setStrProductGuid(String strProductGuid){this.strProductGuid=strProductGuid;}
    public String getStrProductGuid(){return this.strProductGuid;}
    public void setStrName1(String strName1){this.strName1=strName1;}
    public String getStrName1(){return this.strName1;}
    public void setFNum(int fNum){this.fNum=fNum;}
    public int getFNum(){return this.fNum;}
    public void setFMoney(Double fMoney){this.fMoney=fMoney;}
    public Double getFMoney(){return this.fMoney;}
    public void setNScore(int nScore){this.nScore=nScore;}
    public int getNScore(){return this.nScore;}
    public void setStrPhotoUrl(String strPhotoUrl){this.strPhotoUrl=strPhotoUrl;}
    public String getStrPhotoUrl(){return this.strPhotoUrl;}
    public void setStrGG(String strGG){this.strGG=strGG;}
    public String getStrGG(){return this.strGG;}
    public void setNType(int nType){this.nType=nType;}
    public int getNType(){return this.nType;}
    public void setStrRemark(String strRemark){this.strRemark=strRemark;}
    public String getStrRemark(){return this.strRemark;}
    public void setFRMoney(int fRMoney){this.fRMoney=fRMoney;}
    public int getFRMoney(){return this.fRMoney;}
    public void setFTotalMoney(Double fTotalMoney){this.fTotalMoney=fTotalMoney;}
    public Double getFTotalMoney(){return this.fTotalMoney;}
    public void setNNum(int nNum){this.nNum=nNum;}
    public int getNNum(){return this.nNum;}
    public void setNNum_Sell(int nNum_Sell){this.nNum_Sell=nNum_Sell;}
    public int getNNum_Sell(){return this.nNum_Sell;}
    public void setFMoney1(Double fMoney1){this.fMoney1=fMoney1;}
    public Double getFMoney1(){return this.fMoney1;}
    public void setStrPPName(String strPPName){this.strPPName=strPPName;}
    public String getStrPPName(){return this.strPPName;}
    public void setStrPPCode(String strPPCode){this.strPPCode=strPPCode;}
    public String getStrPPCode(){return this.strPPCode;}
    public void setStrTypeName(String strTypeName){this.strTypeName=strTypeName;}
    public String getStrTypeName(){return this.strTypeName;}
    public void setStrTypeCode(String strTypeCode){this.strTypeCode=strTypeCode;}
    public String getStrTypeCode(){return this.strTypeCode;}
    public void setStrAreaCode(String strAreaCode){this.strAreaCode=strAreaCode;}
    public String getStrAreaCode(){return this.strAreaCode;}
    public void setStrContent(String strContent){this.strContent=strContent;}
    public String getStrContent(){return this.strContent;}
    public void setNMaxOrder(int nMaxOrder){this.nMaxOrder=nMaxOrder;}
    public int getNMaxOrder(){return this.nMaxOrder;}
    public void setStrADGuid(String strADGuid){this.strADGuid=strADGuid;}
    public String getStrADGuid(){return this.strADGuid;}
    public void setStrPhotoList(String strPhotoList){this.strPhotoList=strPhotoList;}
    public String getStrPhotoList(){return this.strPhotoList;}
    public void setStrSupplierCode1(String strSupplierCode1){this.strSupplierCode1=strSupplierCode1;}
    public String getStrSupplierCode1(){return this.strSupplierCode1;}
    public void setStrSupplierName(String strSupplierName){this.strSupplierName=strSupplierName;}
    public String getStrSupplierName(){return this.strSupplierName;}
    public void setStrServicerCode(String strServicerCode){this.strServicerCode=strServicerCode;}
    public String getStrServicerCode(){return this.strServicerCode;}
    public void setStrSameCode(String strSameCode){this.strSameCode=strSameCode;}
    public String getStrSameCode(){return this.strSameCode;}
    public void setStrAppType(String strAppType){this.strAppType=strAppType;}
    public String getStrAppType(){return this.strAppType;}
    public void setDtAddTime1(String dtAddTime1){this.dtAddTime1=dtAddTime1;}
    public String getDtAddTime1(){return this.dtAddTime1;}
    public String getProductGuid() {
        return ProductGuid;
    }

    /**
     * ProductMoney has both a setter and a getter here, and it reads null until a value is set.
     */
    public void setProductMoney(Double productMoney) {
        ProductMoney = productMoney;
    }

    public Double getProductMoney() {
        return ProductMoney;
    }
}
