/*
 * Holds the money breakdown of one order: total, product price and product amount, freight,
 * discount, and payment by balance, points, coupon and online. It also keeps the online payment
 * type, pickup code, store name, add and pay times, and two primitive float values fNum and
 * fMoney. The Float amounts stay null until set, whereas fNum and fMoney default to 0.0.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * The annotation only silences the serialVersionUID warning, and the default id still derives from
 * the class shape.
 */
@SuppressWarnings("serial")
public class OrderDetail implements Serializable {
	/**
	 * Float, not float, so unboxing a never-set total in arithmetic throws NullPointerException.
	 * Test for null before combining it with the other amounts.
	 */
	private Float fCountPrice;
	//余额支付
	private Float fPayYE;
	// 积分支付
	private Integer nPayScore;
	// 优惠券支付
	private Float fPayCoupon;
	// 实际支付
	private Float fPayOnlineALi;

	public Float getfProductPrice() {
		return fProductPrice;
	}

	public void setfProductPrice(Float fProductPrice) {
		this.fProductPrice = fProductPrice;
	}

	// 商品总额
	private Float fProductPrice;

	public Float getfCountPrice() {
		return fCountPrice;
	}

	public void setfCountPrice(Float fCountPrice) {
		this.fCountPrice = fCountPrice;
	}

	public Float getfPayYE() {
		return fPayYE;
	}

	public void setfPayYE(Float fPayYE) {
		this.fPayYE = fPayYE;
	}

	/**
	 * Points are an Integer count, unlike the Float money amounts, so no fractional points can be
	 * stored.
	 */
	public Integer getnPayScore() {
		return nPayScore;
	}

	public void setnPayScore(Integer nPayScore) {
		this.nPayScore = nPayScore;
	}

	// 运费
	private Float fFreightPrice;
	// 优惠金额
	private Float fOtherPrice;
	public String getStrTicketNum() {
		return strTicketNum;
	}

	public void setStrTicketNum(String strTicketNum) {
		this.strTicketNum = strTicketNum;
	}

	// 提货码
	private String strTicketNum;

	public Float getfFreightPrice() {
		return fFreightPrice;
	}

	public void setfFreightPrice(Float fFreightPrice) {
		this.fFreightPrice = fFreightPrice;
	}

	public Float getfOtherPrice() {
		return fOtherPrice;
	}

	public void setfOtherPrice(Float fOtherPrice) {
		this.fOtherPrice = fOtherPrice;
	}

	public Integer getnCountNum() {
		return nCountNum;
	}

	public void setnCountNum(Integer nCountNum) {
		this.nCountNum = nCountNum;
	}

	private Integer nCountNum;

	public String getDtAddTime() {
		return dtAddTime;
	}

	public void setDtAddTime(String dtAddTime) {
		this.dtAddTime = dtAddTime;
	}

	private String dtAddTime;

	public Float getProductMoney() {
		return ProductMoney;
	}

	public void setProductMoney(Float productMoney) {
		ProductMoney = productMoney;
	}

	public String getStrDepName1() {
		return strDepName1;
	}

	public void setStrDepName1(String strDepName1) {
		this.strDepName1 = strDepName1;
	}

	private String strDepName1;
	/**
	 * ProductMoney and fProductPrice are separate fields with separate setters, and nothing here
	 * keeps them equal.
	 */
	private Float ProductMoney;

	public Float getfPayCoupon() {
		return fPayCoupon;
	}

	public void setfPayCoupon(Float fPayCoupon) {
		this.fPayCoupon = fPayCoupon;
	}

	public Float getfPayOnlineALi() {
		return fPayOnlineALi;
	}

	public void setfPayOnlineALi(Float fPayOnlineALi) {
		this.fPayOnlineALi = fPayOnlineALi;
	}

	/**
	 * The payment type is a string code, so compare it with equals, for example
	 * "2".equals(getStrPayOnlineType()).
	 */
	public String getStrPayOnlineType() {
		return strPayOnlineType;
	}

	public void setStrPayOnlineType(String strPayOnlineType) {
		this.strPayOnlineType = strPayOnlineType;
	}

	// 在线支付方式：1支付宝,2微信,6银联
	private String strPayOnlineType;

	public String getDtPayTime() {
		return dtPayTime;
	}

	public void setDtPayTime(String dtPayTime) {
		this.dtPayTime = dtPayTime;
	}

	private String dtPayTime;

	public float getfNum() {
		return fNum;
	}

	public void setfNum(float fNum) {
		this.fNum = fNum;
	}

	/**
	 * fNum and fMoney are primitives, so they read 0.0 when unset and cannot signal absence the
	 * way the Float fields can with null.
	 */
	private float fNum;
	public float getfMoney() {
		return fMoney;
	}

	public void setfMoney(float fMoney) {
		this.fMoney = fMoney;
	}

	private float fMoney;

}
