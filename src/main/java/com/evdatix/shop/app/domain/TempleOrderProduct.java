/*
 * Carries one flat, mutable record with a wide set of private values: order totals, delivery,
 * payment, audit, shipping, line quantities, product catalog and promotion data. Each value has a
 * plain public getter and setter. No method computes, validates or converts anything: a setter
 * stores the given value or reference as is, and the matching getter hands it back. Any relation
 * between fields, such as amounts adding up or a quantity staying within limits, is kept only by
 * the code that fills the object. With no declared constructor, a new instance starts with every
 * reference field null and nid at 0.
 */
package com.evdatix.shop.app.domain;

/**
 * @描述 临时的商品 购物车
 */
public class TempleOrderProduct {

    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real 0; every other
     * number-typed field in this class is boxed and can be null.
     */
    private int nid; //自增ID

    /**
     * strGuid, strGuid1 and strGuid2 are independent fields; setting one never changes another, so
     * code that needs them related must set each itself.
     */
    private String strGuid; //子表guid

    /**
     * Times are kept as text, so their format is whatever the writer supplied, and ordering two of
     * them means parsing first; the same holds for dtOperDate, dtNeedSendTime, dtPayTime and
     * dtCheckTime.
     */
    private String dtAddTime; //添加时间

    private String strAddAccount; //添加人账号

    private String strAddName; //添加人名字

    private String strDepCode; //属于组织CODE

    private String strDepName; //组织名字

    private String strRoleCode; //角色CODE

    private String dtOperDate; //修改时间

    private String strOperAccount; //修改人账号

    /**
     * strTicketNum and strMainGuid are separate fields; setting one leaves the other unchanged, so
     * code that expects them to match has to set both.
     */
    private String strTicketNum; //主表GUID

    private String strTransactionNum; //流水号

    /**
     * The order-level amounts from here through fCountPrice_settlement are Strings, so "10.00" +
     * "5.00" concatenates to "10.005.00"; combining them needs Double.parseDouble or BigDecimal
     * first, and a blank or non-numeric value is stored silently and fails only when a caller
     * parses it.
     */
    private String fCountPrice; //实付款

    private String fProductPrice; //商品金额

    private String fFreightPrice; //运费

    private String fOtherPrice; //其他金额

    private String fCountPrice_settlement; //结算款

    /**
     * Boxed Integer: null when never set, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer nCountNum; //数量

    private String strCity; //市

    private String strArea; //区

    private String strAddress; //详细地址

    private String strName; //收件人名字

    private String strPhone; //电话

    /**
     * Held as text, so status checks compare strings, e.g. "1".equals(getnState()) rather than an
     * int test; nPayScore, nTickType, nStatement and nid1 are likewise Strings.
     */
    private String nState; //状态

    private String strDepCode1; //线下导购门店

    /**
     * A Double, while fCountPrice above is a String, so comparing the two means parsing the String
     * first; either may be null.
     */
    private Double fTotalMoney; //金额使用优惠券金额

    private Integer nid2; //业务员

    private String strGuid2; // 活动ID

    private String strOrderRemark; //备注

    /**
     * Flag kept as a String, as is bChange, so its meaning depends on the text convention the
     * writer used; bTop and bDown below are Boolean instead.
     */
    private String bUrgent; //是否急件

    private String dtNeedSendTime; //送货时间

    private String strName1; //下单人名字

    private String nPayScore; //积分支付

    /**
     * fPayYE, fPayOnlineALi, fPayOutline and fPayCoupon, like nPayScore, are Strings, and nothing
     * here ties their sum to fCountPrice; any such check must parse each part and treat null as
     * absent.
     */
    private String fPayYE; //余额支付

    private String fPayOnlineALi; //在线支付支付宝

    private String fPayOutline; //线下支付

    private String fPayCoupon; //使用优惠券支付

    private String strPayOnlineType; //支付方式

    private String dtPayTime; //支付时间

    /**
     * Stored apart from strTransactionNum; the class never copies one into the other, so each must
     * be set on its own.
     */
    private String strTrade_no; //流水号

    private String strCheckMan; //审核人名字

    private String strCheckAccount; //审核人账号

    private String dtCheckTime; //审核时间

    private String strCheckRemark; //审核备注

    private String nTickType; //交易类型

    private String strExpressName; //物流名称

    private String strExpressCode; //快递单号

    private String strSupplierCode; //供应商CODE

    private String strServerCode; //处理门店CODE

    private String strStatementNum; //账单CODE

    private String nStatement; //对账状态

    private String strFrom; //来源

    private String bChange; //兑换订单

    private String strPayCouponGuid; //支付优惠券活动的GUID

    private String strOrderType; //下单类型

    /**
     * A String here, while nid is an int, so comparing the two ids requires converting one of
     * them.
     */
    private String nid1; //商品自增ID

    private String strGuid1; //子表GUID

    private String strMainGuid; //主表GUID

    private String strProductGuid; //商品GUID

    private String strName2; //商品名称

    /**
     * Whole-number Integer, null until set. Nothing here checks it against nMinOrder, nMaxOrder or
     * nNum, so a count of 5 with nMaxOrder 3 is stored as is.
     */
    private Integer fNum; //购买数量

    /**
     * Line money fields from here on are Doubles, that is binary floating point, so 0.1 + 0.2
     * yields 0.30000000000000004; totals built by adding or multiplying them carry such rounding.
     */
    private Double fMoney; //购买原价金额

    private Double fMoney_settlement; //结算

    private Integer nScore; //赠送积分

    private String strPhotoUrl; //商品辅图

    private String strGG; //商品规格

    private Integer nType; //商品类型

    private String strRemark; //商品备注

    /**
     * Another Double kept apart from fMoney; no method subtracts it, so any discounted amount is
     * worked out by callers.
     */
    private Double fRMoney; //优惠券折扣金额

    private String strCode; //优惠券CODE

    private String strRealCode; //优惠券单号

    /**
     * nNum and nNum_Sell are separate Integers; the class neither subtracts sales from stock nor
     * keeps either one non-negative.
     */
    private Integer nNum; //库存

    private Integer nNum_Sell; //销售数量

    private Double fMoney1; //商品价格

    private Double fMoney_ck; //仓库运费

    private String strPPName; //品牌名字

    private String strPPCode; // 品牌CODE

    private String strTypeName; //类型名字

    private String strTypeCode; //类型CODE

    private String strAreaCode; //配送范围code

    private String strContent; //配送范围 内容信息

    private String strRemark1; //积分商城商品的备注

    /**
     * Boxed Boolean, as is bDown, so it has three states: true, false and null. An if on the
     * getter's result throws NullPointerException when it is null.
     */
    private Boolean bTop; //排序

    private Boolean bDown; //是否上架

    private String strPhotoUrl1; //商品主图

    private String strRelationGuid; //商品名称和规格

    private String strGG1; //商品辅图图片组

    private String strColumnCode; //推荐栏目CODE

    private String strColumnName; //推荐栏目名字

    /**
     * nMinStock, nMinOrder and nMaxOrder are independent Integers; nothing enforces nMinOrder <=
     * nMaxOrder, or a non-null value before use.
     */
    private Integer nMinStock; //商品最小库存

    private Integer nMinOrder; //商品最小购买数

    private Integer nMaxOrder; //商品最大购买数

    private String strSupplierName;  //供应商名称


    /**
     * PromotionInfo, PromotionCode and PurchaseNum start with a capital letter, unlike the other
     * fields. Their getters still use the get prefix, so java.beans introspection reports the
     * properties as promotionInfo, promotionCode and purchaseNum.
     */
    private String PromotionInfo;

    private String PromotionCode;

    private Integer PurchaseNum; //活动购买的商品数量


    /**
     * Returns the primitive, so callers never see null here, only 0 when the id was never set.
     */
    public int getNid() {
        return nid;
    }

    /**
     * Takes a primitive int, so passing a null Integer auto-unboxes and throws
     * NullPointerException before the assignment runs.
     */
    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getDtAddTime() {
        return dtAddTime;
    }

    public void setDtAddTime(String dtAddTime) {
        this.dtAddTime = dtAddTime;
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

    public String getStrDepCode() {
        return strDepCode;
    }

    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }

    public String getStrDepName() {
        return strDepName;
    }

    public void setStrDepName(String strDepName) {
        this.strDepName = strDepName;
    }

    public String getStrRoleCode() {
        return strRoleCode;
    }

    public void setStrRoleCode(String strRoleCode) {
        this.strRoleCode = strRoleCode;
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

    public String getStrTicketNum() {
        return strTicketNum;
    }

    public void setStrTicketNum(String strTicketNum) {
        this.strTicketNum = strTicketNum;
    }

    public String getStrTransactionNum() {
        return strTransactionNum;
    }

    public void setStrTransactionNum(String strTransactionNum) {
        this.strTransactionNum = strTransactionNum;
    }

    /**
     * Getter names keep the field's lowercase prefix. Introspection strips get and leaves
     * "fCountPrice" unchanged because its first letter is already lowercase, so the property name
     * matches the field.
     */
    public String getfCountPrice() {
        return fCountPrice;
    }

    /**
     * Stores the string exactly as given, with no trimming or numeric check; "abc" or null is
     * accepted.
     */
    public void setfCountPrice(String fCountPrice) {
        this.fCountPrice = fCountPrice;
    }

    public String getfProductPrice() {
        return fProductPrice;
    }

    public void setfProductPrice(String fProductPrice) {
        this.fProductPrice = fProductPrice;
    }

    public String getfFreightPrice() {
        return fFreightPrice;
    }

    public void setfFreightPrice(String fFreightPrice) {
        this.fFreightPrice = fFreightPrice;
    }

    public String getfOtherPrice() {
        return fOtherPrice;
    }

    public void setfOtherPrice(String fOtherPrice) {
        this.fOtherPrice = fOtherPrice;
    }

    public String getfCountPrice_settlement() {
        return fCountPrice_settlement;
    }

    public void setfCountPrice_settlement(String fCountPrice_settlement) {
        this.fCountPrice_settlement = fCountPrice_settlement;
    }

    /**
     * May return null, so compare with equals or check for null before unboxing.
     */
    public Integer getnCountNum() {
        return nCountNum;
    }

    public void setnCountNum(Integer nCountNum) {
        this.nCountNum = nCountNum;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

    public String getnState() {
        return nState;
    }

    public void setnState(String nState) {
        this.nState = nState;
    }

    public String getStrOrderRemark() {
        return strOrderRemark;
    }

    public void setStrOrderRemark(String strOrderRemark) {
        this.strOrderRemark = strOrderRemark;
    }

    public String getbUrgent() {
        return bUrgent;
    }

    public void setbUrgent(String bUrgent) {
        this.bUrgent = bUrgent;
    }

    public String getDtNeedSendTime() {
        return dtNeedSendTime;
    }

    public void setDtNeedSendTime(String dtNeedSendTime) {
        this.dtNeedSendTime = dtNeedSendTime;
    }

    public String getnPayScore() {
        return nPayScore;
    }

    public void setnPayScore(String nPayScore) {
        this.nPayScore = nPayScore;
    }

    public String getfPayYE() {
        return fPayYE;
    }

    public void setfPayYE(String fPayYE) {
        this.fPayYE = fPayYE;
    }

    public String getfPayOnlineALi() {
        return fPayOnlineALi;
    }

    public void setfPayOnlineALi(String fPayOnlineALi) {
        this.fPayOnlineALi = fPayOnlineALi;
    }

    public String getfPayOutline() {
        return fPayOutline;
    }

    public void setfPayOutline(String fPayOutline) {
        this.fPayOutline = fPayOutline;
    }

    public String getfPayCoupon() {
        return fPayCoupon;
    }

    public void setfPayCoupon(String fPayCoupon) {
        this.fPayCoupon = fPayCoupon;
    }

    public String getStrPayOnlineType() {
        return strPayOnlineType;
    }

    public void setStrPayOnlineType(String strPayOnlineType) {
        this.strPayOnlineType = strPayOnlineType;
    }

    public String getDtPayTime() {
        return dtPayTime;
    }

    public void setDtPayTime(String dtPayTime) {
        this.dtPayTime = dtPayTime;
    }

    public String getStrTrade_no() {
        return strTrade_no;
    }

    public void setStrTrade_no(String strTrade_no) {
        this.strTrade_no = strTrade_no;
    }

    public String getStrCheckMan() {
        return strCheckMan;
    }

    public void setStrCheckMan(String strCheckMan) {
        this.strCheckMan = strCheckMan;
    }

    public String getStrCheckAccount() {
        return strCheckAccount;
    }

    public void setStrCheckAccount(String strCheckAccount) {
        this.strCheckAccount = strCheckAccount;
    }

    public String getDtCheckTime() {
        return dtCheckTime;
    }

    public void setDtCheckTime(String dtCheckTime) {
        this.dtCheckTime = dtCheckTime;
    }

    public String getStrCheckRemark() {
        return strCheckRemark;
    }

    public void setStrCheckRemark(String strCheckRemark) {
        this.strCheckRemark = strCheckRemark;
    }

    public String getnTickType() {
        return nTickType;
    }

    public void setnTickType(String nTickType) {
        this.nTickType = nTickType;
    }

    public String getStrExpressName() {
        return strExpressName;
    }

    public void setStrExpressName(String strExpressName) {
        this.strExpressName = strExpressName;
    }

    public String getStrExpressCode() {
        return strExpressCode;
    }

    public void setStrExpressCode(String strExpressCode) {
        this.strExpressCode = strExpressCode;
    }

    public String getStrSupplierCode() {
        return strSupplierCode;
    }

    public void setStrSupplierCode(String strSupplierCode) {
        this.strSupplierCode = strSupplierCode;
    }

    public String getStrServerCode() {
        return strServerCode;
    }

    public void setStrServerCode(String strServerCode) {
        this.strServerCode = strServerCode;
    }

    public String getStrStatementNum() {
        return strStatementNum;
    }

    public void setStrStatementNum(String strStatementNum) {
        this.strStatementNum = strStatementNum;
    }

    public String getnStatement() {
        return nStatement;
    }

    public void setnStatement(String nStatement) {
        this.nStatement = nStatement;
    }

    public String getStrFrom() {
        return strFrom;
    }

    public void setStrFrom(String strFrom) {
        this.strFrom = strFrom;
    }

    public String getbChange() {
        return bChange;
    }

    public void setbChange(String bChange) {
        this.bChange = bChange;
    }

    public String getStrPayCouponGuid() {
        return strPayCouponGuid;
    }

    public void setStrPayCouponGuid(String strPayCouponGuid) {
        this.strPayCouponGuid = strPayCouponGuid;
    }

    public String getStrOrderType() {
        return strOrderType;
    }

    public void setStrOrderType(String strOrderType) {
        this.strOrderType = strOrderType;
    }

    /**
     * Returns a String, while getNid returns an int, so the two ids are typed differently.
     */
    public String getNid1() {
        return nid1;
    }

    public void setNid1(String nid1) {
        this.nid1 = nid1;
    }

    public String getStrGuid1() {
        return strGuid1;
    }

    public void setStrGuid1(String strGuid1) {
        this.strGuid1 = strGuid1;
    }

    public String getStrMainGuid() {
        return strMainGuid;
    }

    public void setStrMainGuid(String strMainGuid) {
        this.strMainGuid = strMainGuid;
    }

    public String getStrProductGuid() {
        return strProductGuid;
    }

    public void setStrProductGuid(String strProductGuid) {
        this.strProductGuid = strProductGuid;
    }

    public String getStrName1() {
        return strName1;
    }

    public void setStrName1(String strName1) {
        this.strName1 = strName1;
    }

    /**
     * Returns the boxed value, so int n = getfNum() throws NullPointerException when the count was
     * never set.
     */
    public Integer getfNum() {
        return fNum;
    }

    public void setfNum(Integer fNum) {
        this.fNum = fNum;
    }

    /**
     * Returns the stored Double reference; a line total from getfMoney() * getfNum() needs both
     * non-null and inherits the floating-point rounding noted at the field.
     */
    public Double getfMoney() {
        return fMoney;
    }

    public void setfMoney(Double fMoney) {
        this.fMoney = fMoney;
    }

    public Double getfMoney_settlement() {
        return fMoney_settlement;
    }

    public void setfMoney_settlement(Double fMoney_settlement) {
        this.fMoney_settlement = fMoney_settlement;
    }

    public Integer getnScore() {
        return nScore;
    }

    public void setnScore(Integer nScore) {
        this.nScore = nScore;
    }

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public String getStrGG() {
        return strGG;
    }

    public void setStrGG(String strGG) {
        this.strGG = strGG;
    }

    public Integer getnType() {
        return nType;
    }

    public void setnType(Integer nType) {
        this.nType = nType;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public Double getfRMoney() {
        return fRMoney;
    }

    public void setfRMoney(Double fRMoney) {
        this.fRMoney = fRMoney;
    }

    public String getStrDepCode1() {
        return strDepCode1;
    }

    public void setStrDepCode1(String strDepCode1) {
        this.strDepCode1 = strDepCode1;
    }

    public Double getfTotalMoney() {
        return fTotalMoney;
    }

    public void setfTotalMoney(Double fTotalMoney) {
        this.fTotalMoney = fTotalMoney;
    }

    public Integer getNid2() {
        return nid2;
    }

    public void setNid2(Integer nid2) {
        this.nid2 = nid2;
    }

    public String getStrGuid2() {
        return strGuid2;
    }

    public void setStrGuid2(String strGuid2) {
        this.strGuid2 = strGuid2;
    }

    public String getStrName2() {
        return strName2;
    }

    public void setStrName2(String strName2) {
        this.strName2 = strName2;
    }

    public String getStrCode() {
        return strCode;
    }

    public void setStrCode(String strCode) {
        this.strCode = strCode;
    }

    public String getStrRealCode() {
        return strRealCode;
    }

    public void setStrRealCode(String strRealCode) {
        this.strRealCode = strRealCode;
    }

    public Integer getnNum() {
        return nNum;
    }

    public void setnNum(Integer nNum) {
        this.nNum = nNum;
    }

    public Integer getnNum_Sell() {
        return nNum_Sell;
    }

    public void setnNum_Sell(Integer nNum_Sell) {
        this.nNum_Sell = nNum_Sell;
    }

    public Double getfMoney1() {
        return fMoney1;
    }

    public void setfMoney1(Double fMoney1) {
        this.fMoney1 = fMoney1;
    }

    public Double getfMoney_ck() {
        return fMoney_ck;
    }

    public void setfMoney_ck(Double fMoney_ck) {
        this.fMoney_ck = fMoney_ck;
    }

    public String getStrPPName() {
        return strPPName;
    }

    public void setStrPPName(String strPPName) {
        this.strPPName = strPPName;
    }

    public String getStrPPCode() {
        return strPPCode;
    }

    public void setStrPPCode(String strPPCode) {
        this.strPPCode = strPPCode;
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

    public String getStrAreaCode() {
        return strAreaCode;
    }

    public void setStrAreaCode(String strAreaCode) {
        this.strAreaCode = strAreaCode;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getStrRemark1() {
        return strRemark1;
    }

    public void setStrRemark1(String strRemark1) {
        this.strRemark1 = strRemark1;
    }

    public Boolean getbTop() {
        return bTop;
    }

    /**
     * Accepts null, which leaves the flag in its third, unset state.
     */
    public void setbTop(Boolean bTop) {
        this.bTop = bTop;
    }

    public Boolean getbDown() {
        return bDown;
    }

    public void setbDown(Boolean bDown) {
        this.bDown = bDown;
    }

    public String getStrPhotoUrl1() {
        return strPhotoUrl1;
    }

    public void setStrPhotoUrl1(String strPhotoUrl1) {
        this.strPhotoUrl1 = strPhotoUrl1;
    }

    public String getStrRelationGuid() {
        return strRelationGuid;
    }

    public void setStrRelationGuid(String strRelationGuid) {
        this.strRelationGuid = strRelationGuid;
    }

    public String getStrGG1() {
        return strGG1;
    }

    public void setStrGG1(String strGG1) {
        this.strGG1 = strGG1;
    }

    public String getStrColumnCode() {
        return strColumnCode;
    }

    public void setStrColumnCode(String strColumnCode) {
        this.strColumnCode = strColumnCode;
    }

    public String getStrColumnName() {
        return strColumnName;
    }

    public void setStrColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

    public Integer getnMinStock() {
        return nMinStock;
    }

    public void setnMinStock(Integer nMinStock) {
        this.nMinStock = nMinStock;
    }

    public Integer getnMinOrder() {
        return nMinOrder;
    }

    public void setnMinOrder(Integer nMinOrder) {
        this.nMinOrder = nMinOrder;
    }

    public Integer getnMaxOrder() {
        return nMaxOrder;
    }

    public void setnMaxOrder(Integer nMaxOrder) {
        this.nMaxOrder = nMaxOrder;
    }

    public String getStrSupplierName() {
        return strSupplierName;
    }

    public void setStrSupplierName(String strSupplierName) {
        this.strSupplierName = strSupplierName;
    }

    /**
     * Read through introspection as the property promotionInfo, although the field itself is
     * capitalized.
     */
    public String getPromotionInfo() {
        return PromotionInfo;
    }

    /**
     * The lowercase parameter differs from the capitalized field only in case. Java is
     * case-sensitive, so the bare assignment reaches the field without needing this.
     */
    public void setPromotionInfo(String promotionInfo) {
        PromotionInfo = promotionInfo;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }

    public Integer getPurchaseNum() {
        return PurchaseNum;
    }

    /**
     * Same case-only pairing as setPromotionInfo; passing null clears the stored count.
     */
    public void setPurchaseNum(Integer purchaseNum) {
        PurchaseNum = purchaseNum;
    }
}
