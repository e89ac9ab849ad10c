/*
 * Describes one product line inside a supplier group item, covering identity, quantity, amounts,
 * display fields, supplier code and several rule and deadline texts. Only plain stores and reads
 * happen here. fTotalMoney is not derived from fMoney and fNum, so a caller must set it itself.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class PostCreateOrderPHProductModel implements Serializable {
     /**
	 * 商品guid	
	 */
	private String strProductGuid;
	/**
	 * 商品名称
	 */
	private String strName;
	/**
	 * 商品数量
	 */
	private int fNum;
	/**
	 * 赠送积分
	 */
	private String nScore;
	
	
	/**
	 * Amount held as text; no other field in this class is computed from it.
	 */
	private String fMoney;
	
	private String strPhotoUrl;
	/**
	 * 规格
	 */
	private String strGG;
	/**
	 * 备注
	 */
	private String strRemark;
	/**
	 * 总计  价格
	 */
	private String fTotalMoney;
	
	private String strSupplierCode;
	
	/**
	 * minBuyRuler, EndTime and phRuler are opaque strings here; this class parses and enforces
	 * none of them.
	 */
	private String minBuyRuler; 
	
	private String EndTime;
	
	private String phRuler;
	
	
	public String getfMoney() {
		return fMoney;
	}
	public void setfMoney(String fMoney) {
		this.fMoney = fMoney;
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
	/**
	 * fNum is a primitive int while the amounts are text, so an unset quantity reads as 0 and can
	 * never be null.
	 */
	public int getfNum() {
		return fNum;
	}
	public void setfNum(int fNum) {
		this.fNum = fNum;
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
	public String getStrSupplierCode() {
		return strSupplierCode;
	}
	public void setStrSupplierCode(String strSupplierCode) {
		this.strSupplierCode = strSupplierCode;
	}
	public String getMinBuyRuler() {
		return minBuyRuler;
	}
	public void setMinBuyRuler(String minBuyRuler) {
		this.minBuyRuler = minBuyRuler;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getPhRuler() {
		return phRuler;
	}
	public void setPhRuler(String phRuler) {
		this.phRuler = phRuler;
	}

	

}
