/*
 * Holds one order line for display: product name, id, image and spec, price and quantity, state
 * and description texts, pickup code, payment amount and time, and a flag for showing returns.
 * Every price and the quantity are Strings, so arithmetic needs parsing by the caller, and
 * malformed text is not caught here.
 */
package com.evdatix.shop.app.domain;

//待评价
public class OrderBPHItem {
	// 商品名称
	private String strProductName;

	// 商品scid
	private String strProductGuid;
	// 商品图片
	private String strProductImg;
	// 商品规格
	private String strGG;
	// 商品价格
	private String fCountPrice;
	// 商品数量
	private String nNum;
	/**
	 * Stored as given, and this class defines no set of allowed state values.
	 */
	private String strState;
	// 待评、待领、退货、售后
	private String strTimeDescribe;
	private String strJDDescribe;
	/**
	 * fSpellPrice is a string like the other prices and is not derived from fCountPrice or nNum;
	 * each value is set on its own.
	 */
	private String fSpellPrice;

	// 是否显示退货
	private Boolean bShowTH;
	// 提货码
	private String strTicketNum;
	private String strGuid;
	// 支付金额
	private String fMoney;
	// 支付时间
	private String dtPayTime;

	public String getfSpellPrice() {
		return fSpellPrice;
	}

	public void setfSpellPrice(String fSpellPrice) {
		this.fSpellPrice = fSpellPrice;
	}

	public String getfMoney() {
		return fMoney;
	}

	public void setfMoney(String fMoney) {
		this.fMoney = fMoney;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrTicketNum() {
		return strTicketNum;
	}

	public void setStrTicketNum(String strTicketNum) {
		this.strTicketNum = strTicketNum;
	}

	public String getDtPayTime() {
		return dtPayTime;
	}

	public void setDtPayTime(String dtPayTime) {
		this.dtPayTime = dtPayTime;
	}

	public String getStrProductName() {
		return strProductName;
	}

	public void setStrProductName(String strProductName) {
		this.strProductName = strProductName;
	}

	public String getStrProductGuid() {
		return strProductGuid;
	}

	public void setStrProductGuid(String strProductGuid) {
		this.strProductGuid = strProductGuid;
	}

	public String getStrProductImg() {
		return strProductImg;
	}

	public void setStrProductImg(String strProductImg) {
		this.strProductImg = strProductImg;
	}

	public String getStrGG() {
		return strGG;
	}

	public void setStrGG(String strGG) {
		this.strGG = strGG;
	}

	public String getfCountPrice() {
		return fCountPrice;
	}

	public void setfCountPrice(String fCountPrice) {
		this.fCountPrice = fCountPrice;
	}

	public String getnNum() {
		return nNum;
	}

	public void setnNum(String nNum) {
		this.nNum = nNum;
	}

	public String getStrState() {
		return strState;
	}

	public void setStrState(String strState) {
		this.strState = strState;
	}

	public String getStrTimeDescribe() {
		return strTimeDescribe;
	}

	public void setStrTimeDescribe(String strTimeDescribe) {
		this.strTimeDescribe = strTimeDescribe;
	}

	public String getStrJDDescribe() {
		return strJDDescribe;
	}

	public void setStrJDDescribe(String strJDDescribe) {
		this.strJDDescribe = strJDDescribe;
	}

	/**
	 * Boxed Boolean, so if (item.getbShowTH()) throws NullPointerException when the flag was never
	 * set.
	 */
	public Boolean getbShowTH() {
		return bShowTH;
	}

	public void setbShowTH(Boolean bShowTH) {
		this.bShowTH = bShowTH;
	}

}
