/*
 * Holds a product purchase record that mixes line data (product id, quantity, money, name,
 * specification, photo) with order data (ticket and transaction numbers, totals, payment parts,
 * state). Unlike OrderItemModel, it uses typed fields: Integer, Float and Boolean wrappers that
 * read as null until set, and two primitive floats that read as 0.0. Each accessor stores or
 * returns the field directly, with no validation or derived values.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * Serializable; every field type here, whether a wrapper, a String or a float, is serializable.
 */
public class OrderProduct implements Serializable {

	private String strGuid;
	private String strProductGuid;
	private Integer fNum;// 购买数量
	/**
	 * The field name starts with a capital letter, so the JavaBeans property from getProductMoney
	 * is productMoney rather than the field name. The setter assigns it without this because the
	 * parameter differs only in case.
	 */
	private Float ProductMoney;// 商品金额
	private String strName2;// 商品名称
	private Boolean bDown;
	private Boolean bTop;
	private String strGG;
	/**
	 * Same capital-letter pattern as ProductMoney; the bean property is promotionCode.
	 */
	private String PromotionCode;//优惠券编号
	private Integer nid;
	private String dtAddTime;
	private String strAddAccount;
	private String strTicketNum;
	private Float fMoney1;
	private String strPhotoUrl;
	private Integer nCountNum;
	private Float fCountPrice;
	private String strTransactionNum;
	/**
	 * A primitive float, unlike the Float wrappers, so an unset balance payment reads as 0.0
	 * rather than null and cannot signal absence.
	 */
	private float fPayYE;//余额支付
	private float fPayOnlineALi;//支付宝支付
	private Integer nState;
	
	
	private String strPhotoUrl1;
	private String strDepName1;
	
	private Integer nNum;

	public float getfPayYE() {
		return fPayYE;
	}

	public void setfPayYE(float fPayYE) {
		this.fPayYE = fPayYE;
	}

	public float getfPayOnlineALi() {
		return fPayOnlineALi;
	}

	public void setfPayOnlineALi(float fPayOnlineALi) {
		this.fPayOnlineALi = fPayOnlineALi;
	}

	public String getPromotionCode() {
		return PromotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		PromotionCode = promotionCode;
	}

	public String getStrProductGuid() {
		return strProductGuid;
	}

	public void setStrProductGuid(String strProductGuid) {
		this.strProductGuid = strProductGuid;
	}

	/**
	 * Returns an Integer that may be null; unboxing it, as in int n = getfNum(), throws
	 * NullPointerException when the field is unset.
	 */
	public Integer getfNum() {
		return fNum;
	}

	public void setfNum(Integer fNum) {
		this.fNum = fNum;
	}

	/**
	 * A Boolean wrapper, so it has three states: true, false, and null when unset. Testing it
	 * directly in an if statement throws NullPointerException when it is null.
	 */
	public Boolean getbTop() {
		return bTop;
	}

	public void setbTop(Boolean bTop) {
		this.bTop = bTop;
	}

	public Boolean getbDown() {
		return bDown;
	}

	public void setbDown(Boolean bDown) {
		this.bDown = bDown;
	}

	public Float getProductMoney() {
		return ProductMoney;
	}

	public void setProductMoney(Float productMoney) {
		ProductMoney = productMoney;
	}

	public String getStrName2() {
		return strName2;
	}

	public void setStrName2(String strName2) {
		this.strName2 = strName2;
	}

	public String getStrGG() {
		return strGG;
	}

	public void setStrGG(String strGG) {
		this.strGG = strGG;
	}

	public Integer getNid() {
		return nid;
	}

	public void setNid(Integer nid) {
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
	 * A Float total kept apart from fPayYE and fPayOnlineALi; nothing here checks that those
	 * payments add up to it.
	 */
	public Float getfCountPrice() {
		return fCountPrice;
	}

	public void setfCountPrice(Float fCountPrice) {
		this.fCountPrice = fCountPrice;
	}

	public Integer getnCountNum() {
		return nCountNum;
	}

	public void setnCountNum(Integer nCountNum) {
		this.nCountNum = nCountNum;
	}

	public Integer getnState() {
		return nState;
	}

	public void setnState(Integer nState) {
		this.nState = nState;
	}

	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}

	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}

	public Integer getnNum() {
		return nNum;
	}

	public void setnNum(Integer nNum) {
		this.nNum = nNum;
	}

	public String getStrPhotoUrl1() {
		return strPhotoUrl1;
	}

	public void setStrPhotoUrl1(String strPhotoUrl1) {
		this.strPhotoUrl1 = strPhotoUrl1;
	}

	public String getStrDepName1() {
		return strDepName1;
	}

	public void setStrDepName1(String strDepName1) {
		this.strDepName1 = strDepName1;
	}

	public Float getfMoney1() {
		return fMoney1;
	}

	public void setfMoney1(Float fMoney1) {
		this.fMoney1 = fMoney1;
	}

}
