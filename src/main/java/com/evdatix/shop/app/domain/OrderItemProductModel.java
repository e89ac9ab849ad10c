/*
 * Describes one product line inside an order held by OrderItemModel: identifiers, name, photo,
 * specification, remark, and the quantity, money, score and subtotal, all as Strings. The
 * accessors only store and return values, so no subtotal is derived here.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * Serializable, so it can travel inside a serialized OrderItemModel product list.
 */
public class OrderItemProductModel implements Serializable {

	private String strGuid;
	private String strProductGuid;
	private String strName;
	private String fNum;
	private String fMoney;
	private String nScore;
	private String strPhotoUrl;
	private String strGG; // 商品规格
	private String strRemark; // 备注信息
	/**
	 * Quantity, money and subtotal are independent strings: a quantity of "2" at money "3.5" does
	 * not make this "7.0" unless the caller sets it.
	 */
	private String fTotalMoney; // 小计

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrProductGuid() {
		return strProductGuid;
	}

	public void setStrProductGuid(String strProductGuid) {
		this.strProductGuid = strProductGuid;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getfNum() {
		return fNum;
	}

	public void setfNum(String fNum) {
		this.fNum = fNum;
	}

	public String getfMoney() {
		return fMoney;
	}

	public void setfMoney(String fMoney) {
		this.fMoney = fMoney;
	}

	public String getnScore() {
		return nScore;
	}

	public void setnScore(String nScore) {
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

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getfTotalMoney() {
		return fTotalMoney;
	}

	public void setfTotalMoney(String fTotalMoney) {
		this.fTotalMoney = fTotalMoney;
	}

}
