/*
 * Holds one order as shown to a user: identifiers, time, address and contact, supplier details,
 * state, a breakdown of amounts and payment parts, and the order's product lines. Every scalar
 * value, including amounts, counts, the state code and the urgent flag, is kept as a String, so
 * callers must parse before any arithmetic or comparison. Nothing is computed or checked here:
 * each setter stores its argument as given, and each getter returns the stored value, which is
 * null until set.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Instances can be serialized together with their product lines, because OrderItemProductModel
 * also implements Serializable; the List object itself must also be of a serializable type for
 * that to succeed.
 */
public class OrderItemModel implements Serializable{

	private String strGuid;
	/**
	 * A count kept as text; nothing here ties it to the size of products, so the two can disagree.
	 */
	private String nCountNum;
	/**
	 * Product lines of this order; both accessors share this reference rather than copying it.
	 */
	private List<OrderItemProductModel> products;
	private String dtAddTime; // 下单时间
	private String strAddress;
	private String strSuppType; // 供应商类型
	private String strTicketNum; // 下单号
	/**
	 * The amount and payment fields are independent strings; the class never checks that the
	 * payment parts add up to a total, so any sum must be computed and verified by the caller.
	 */
	private String fCountPrice; // 总金额
	private String fPayYE; // 余额支付
	private String fPayOnlineALi; // 在线支付
	private String fPayOutline; // 货到付款
	private String fProductPrice;//商品金额
	private String fPayCoupon;//代金券抵扣
	/**
	 * The code and strStateName are set separately, so a caller that changes one must update the
	 * other or the shown name can go stale.
	 */
	private String nState; //状态码
	private String strStateName;
	private String nPayScore;//积分抵扣
	private String strOrderType;// 订单类型
	private String fFreightPrice;//配送费
	private String fOtherPrice;//其它支付
	private String fPayTotalMoney;//订单金额
	private String strCouponGuid;//优惠券号
	private String strPayOnlineType;	//在线支付方式
	/**
	 * Urgency flag held as a String, not a boolean; callers decide which text means true.
	 */
	private String bUrgent;//是否加急
	private String strName;
	private String strPhone;
	private String strArea;
	private String strCity;
	private String strSupplierTel;
	private String strSource;
	private String strSupplierName;
	private String strDistribution;//	派送时间描述
	private String strOrderRemark;//备注信息
	
	public String getStrSource() {
		return strSource;
	}
	public void setStrSource(String strSource) {
		this.strSource = strSource;
	}
	public String getStrSuppType() {
		return strSuppType;
	}
	public void setStrSuppType(String strSuppType) {
		this.strSuppType = strSuppType;
	}
	public String getStrSupplierTel() {
		return strSupplierTel;
	}
	public void setStrSupplierTel(String strSupplierTel) {
		this.strSupplierTel = strSupplierTel;
	}
	public String getStrOrderType() {
		return strOrderType;
	}
	public void setStrOrderType(String strOrderType) {
		this.strOrderType = strOrderType;
	}
	public String getStrPayOnlineType() {
		return strPayOnlineType;
	}
	public void setStrPayOnlineType(String strPayOnlineType) {
		this.strPayOnlineType = strPayOnlineType;
	}
	/**
	 * Accessor names keep the field's lowercase prefix, so the JavaBeans property derived from
	 * getfPayTotalMoney is fPayTotalMoney, matching the field name exactly.
	 */
	public String getfPayTotalMoney() {
		return fPayTotalMoney;
	}
	public void setfPayTotalMoney(String fPayTotalMoney) {
		this.fPayTotalMoney = fPayTotalMoney;
	}
	public String getDtAddTime() {
		return dtAddTime;
	}
	public void setDtAddTime(String dtAddTime) {
		this.dtAddTime = dtAddTime;
	}
	public String getStrAddress() {
		return strAddress;
	}
	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}
	/**
	 * Returns the stored list itself, so adding or removing lines through it changes this order;
	 * it is null when never set.
	 */
	public List<OrderItemProductModel> getProducts() {
		return products;
	}
	/**
	 * Keeps the caller's list without copying, so later changes to that list also show up here.
	 */
	public void setProducts(List<OrderItemProductModel> products) {
		this.products = products;
	}
	public String getStrTicketNum() {
		return strTicketNum;
	}
	public void setStrTicketNum(String strTicketNum) {
		this.strTicketNum = strTicketNum;
	}
	public String getfOtherPrice() {
		return fOtherPrice;
	}
	public void setfOtherPrice(String fOtherPrice) {
		this.fOtherPrice = fOtherPrice;
	}
	public String getStrCouponGuid() {
		return strCouponGuid;
	}
	public void setStrCouponGuid(String strCouponGuid) {
		this.strCouponGuid = strCouponGuid;
	}
	public String getbUrgent() {
		return bUrgent;
	}
	public void setbUrgent(String bUrgent) {
		this.bUrgent = bUrgent;
	}
	/**
	 * Returns the raw code text, so callers compare it as a string or parse it themselves.
	 */
	public String getnState() {
		return nState;
	}
	public void setnState(String nState) {
		this.nState = nState;
	}
	public String getStrStateName() {
		return strStateName;
	}
	public void setStrStateName(String strStateName) {
		this.strStateName = strStateName;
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
	public String getStrGuid() {
		return strGuid;
	}
	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}
	public String getfCountPrice() {
		return fCountPrice;
	}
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
	public String getnCountNum() {
		return nCountNum;
	}
	public void setnCountNum(String nCountNum) {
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
	public String getStrSupplierName() {
		return strSupplierName;
	}
	public void setStrSupplierName(String strSupplierName) {
		this.strSupplierName = strSupplierName;
	}
	public String getStrDistribution() {
		return strDistribution;
	}
	public void setStrDistribution(String strDistribution) {
		this.strDistribution = strDistribution;
	}
	public String getStrOrderRemark() {
		return strOrderRemark;
	}
	public void setStrOrderRemark(String strOrderRemark) {
		this.strOrderRemark = strOrderRemark;
	}
	

}
