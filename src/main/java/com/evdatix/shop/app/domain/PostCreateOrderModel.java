/*
 * Carries the totals, payment choices, requested time, coupon and line items for one order
 * submission as a mutable bean. Every method only reads or replaces one field, so no value is
 * derived or checked here. Amounts, balances and flags such as IsSetPayPassword are held as text,
 * which leaves parsing and formatting to whoever fills or reads the object. Java serialization of
 * an instance also writes the referenced coupon object and line-item list, so those objects must
 * be serializable whenever they are set.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class PostCreateOrderModel implements Serializable {
	private String orderArea;
	private String IsSetPayPassword;
	/**
	 * Primitive int, so an unset value reads as 0 rather than null, unlike the Integer nNum below.
	 */
	private int onLinePayDefault;
	private String nPayType;
	private String strAccount;
	private String UserYE;
	private String UserPayYE;
	private String UserPayOnline;
	
	
	/**
	 * 配送费
	 */
	private String strFreightCount;
	/**
	 * Discount and coupon amounts are stored on their own; nothing here subtracts them from
	 * strTotalMoney or strShouldMoney.
	 */
	private String strDiscountCount;
	private String strCouponMoney;
	/**
	 * 数量	
	 */
	private Integer nNum;
	/**
	 * 总金额
	 */
	private String strTotalMoney;
	/**
	 * 订单金额
	 */
	private String strShouldMoney;
	/**
	 * 要求到店时间
	 */
	private String dtNeedSendTime;
	/**
	 * 本订单来自于(进货单  购物车)
	 */
	private String fromOrder;
	/**
	 * 优惠
	 */
	private UserCouponModel CouponList;
	/**
	 * Line items of the order. The list is stored and returned by reference, so changes made
	 * through getData() or to the list passed to setData() show up in this object.
	 */
	private List<OrderConfirmModel> Data;
	/**
	 * Boolean wrappers start as null, so a caller that unboxes bUrgent or IsSendFirst before they
	 * are set gets a NullPointerException.
	 */
	private Boolean bUrgent;
	private Boolean IsSendFirst;
	private String strPayOnlineType;
	private String BussinessTel;
	private String strCouponGuid;
	
	
	public String getBussinessTel() {
		return BussinessTel;
	}
	public void setBussinessTel(String bussinessTel) {
		BussinessTel = bussinessTel;
	}
	public Boolean getIsSendFirst() {
		return IsSendFirst;
	}
	public void setIsSendFirst(Boolean isSendFirst) {
		IsSendFirst = isSendFirst;
	}
	public String getStrPayOnlineType() {
		return strPayOnlineType;
	}
	public void setStrPayOnlineType(String strPayOnlineType) {
		this.strPayOnlineType = strPayOnlineType;
	}
	public String getStrCouponGuid() {
		return strCouponGuid;
	}
	public void setStrCouponGuid(String strCouponGuid) {
		this.strCouponGuid = strCouponGuid;
	}
	public String getOrderArea() {
		return orderArea;
	}
	public void setOrderArea(String orderArea) {
		this.orderArea = orderArea;
	}
	public String getIsSetPayPassword() {
		return IsSetPayPassword;
	}
	public void setIsSetPayPassword(String isSetPayPassword) {
		IsSetPayPassword = isSetPayPassword;
	}
	public int getOnLinePayDefault() {
		return onLinePayDefault;
	}
	public void setOnLinePayDefault(int onLinePayDefault) {
		this.onLinePayDefault = onLinePayDefault;
	}
	/**
	 * Accessor names keep the field's lowercase prefix letter, as in getnPayType; renaming one
	 * changes the property name that reflection-based bean tools derive from it.
	 */
	public String getnPayType() {
		return nPayType;
	}
	public void setnPayType(String nPayType) {
		this.nPayType = nPayType;
	}
	public String getStrAccount() {
		return strAccount;
	}
	public void setStrAccount(String strAccount) {
		this.strAccount = strAccount;
	}
	public String getUserYE() {
		return UserYE;
	}
	public void setUserYE(String userYE) {
		UserYE = userYE;
	}
	public String getUserPayYE() {
		return UserPayYE;
	}
	public void setUserPayYE(String userPayYE) {
		UserPayYE = userPayYE;
	}
	public String getUserPayOnline() {
		return UserPayOnline;
	}
	public void setUserPayOnline(String userPayOnline) {
		UserPayOnline = userPayOnline;
	}
	public String getStrFreightCount() {
		return strFreightCount;
	}
	public void setStrFreightCount(String strFreightCount) {
		this.strFreightCount = strFreightCount;
	}
	public String getStrDiscountCount() {
		return strDiscountCount;
	}
	public void setStrDiscountCount(String strDiscountCount) {
		this.strDiscountCount = strDiscountCount;
	}
	public String getStrCouponMoney() {
		return strCouponMoney;
	}
	public void setStrCouponMoney(String strCouponMoney) {
		this.strCouponMoney = strCouponMoney;
	}
	/**
	 * Returns null, not 0, when no count has been set, because the field is an Integer.
	 */
	public Integer getnNum() {
		return nNum;
	}
	public void setnNum(Integer nNum) {
		this.nNum = nNum;
	}
	public String getStrTotalMoney() {
		return strTotalMoney;
	}
	public void setStrTotalMoney(String strTotalMoney) {
		this.strTotalMoney = strTotalMoney;
	}
	public String getStrShouldMoney() {
		return strShouldMoney;
	}
	public void setStrShouldMoney(String strShouldMoney) {
		this.strShouldMoney = strShouldMoney;
	}
	public String getDtNeedSendTime() {
		return dtNeedSendTime;
	}
	public void setDtNeedSendTime(String dtNeedSendTime) {
		this.dtNeedSendTime = dtNeedSendTime;
	}
	public String getFromOrder() {
		return fromOrder;
	}
	public void setFromOrder(String fromOrder) {
		this.fromOrder = fromOrder;
	}
	public Boolean getbUrgent() {
		return bUrgent;
	}
	public void setbUrgent(Boolean bUrgent) {
		this.bUrgent = bUrgent;
	}
	/**
	 * Returns the single UserCouponModel reference held in CouponList, or null if none was set.
	 */
	public UserCouponModel getCouponList() {
		return CouponList;
	}
	public void setCouponList(UserCouponModel couponList) {
		CouponList = couponList;
	}
	public List<OrderConfirmModel> getData() {
		return Data;
	}
	public void setData(List<OrderConfirmModel> data) {
		Data = data;
	}

}
