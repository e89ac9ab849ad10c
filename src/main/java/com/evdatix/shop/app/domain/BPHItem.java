/*
 * Mutable bean carrying one product record as text fields plus a list of PromotionDataItem
 * entries. Numeric-looking values such as nNum, fMoney, nSaleCount, nMinOrder and nMaxOrder are
 * all stored as String, so callers must parse them before any arithmetic or comparison. No
 * constructor or setter validates a field or relates one field to another. Every field starts null
 * until its setter runs.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class BPHItem {
	private String strName;
	private String strGuid;
	private String nNum;// 库存
	private String nNum_Sell;// 限购数量
	/**
	 * fMoney and fMoney_ck are text. Double.parseDouble("19.90") gives 19.9, while a null value
	 * makes the parse throw NullPointerException and an empty one throws NumberFormatException.
	 */
	private String fMoney;// 售价P
	private String fMoney_ck;// 参考价格
	private String strPPName;// 品牌名
	private String strPPCode;// 品牌编号
	private String strTypeCode;
	private String strRemark;
	private String strGG;// 规格
	private String strPhotoUrl;
	/**
	 * The field name starts with a capital P, but the accessors getPromotionData and
	 * setPromotionData expose it to bean tools as promotionData.
	 */
	private List<PromotionDataItem> PromotionData; // 活动对象
	private String strColumnName;
	private String nSaleCount;
	private String nSepllCount;
	private String strQD;
	private String strTimeDescribe;
	private String strJDDescribe;
	private String nJD;
	/**
	 * nId is a String here, unlike the Integer ids in other beans, so "007" and "7" are different
	 * values under equals.
	 */
	private String nId;
	/**
	 * nMinOrder and nMaxOrder are set independently, so any rule that min must not exceed max is
	 * left to the caller. Compare them only after parsing, since "5".compareTo("10") is positive.
	 */
	private String nMinOrder;
	private String nMaxOrder;

	public List<PromotionDataItem> getPromotionData() {
		return PromotionData;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getPromotionData.
	 */
	public void setPromotionData(List<PromotionDataItem> promotionData) {
		PromotionData = promotionData;
	}

	public String getnId() {
		return nId;
	}

	public void setnId(String nId) {
		this.nId = nId;
	}

	public String getnJD() {
		return nJD;
	}

	public void setnJD(String nJD) {
		this.nJD = nJD;
	}

	public String getStrJDDescribe() {
		return strJDDescribe;
	}

	public void setStrJDDescribe(String strJDDescribe) {
		this.strJDDescribe = strJDDescribe;
	}

	public String getStrTimeDescribe() {
		return strTimeDescribe;
	}

	public void setStrTimeDescribe(String strTimeDescribe) {
		this.strTimeDescribe = strTimeDescribe;
	}

	public String getStrQD() {
		return strQD;
	}

	public void setStrQD(String strQD) {
		this.strQD = strQD;
	}

	public String getnSepllCount() {
		return nSepllCount;
	}

	public void setnSepllCount(String nSepllCount) {
		this.nSepllCount = nSepllCount;
	}

	public String getnSaleCount() {
		return nSaleCount;
	}

	public void setnSaleCount(String nSaleCount) {
		this.nSaleCount = nSaleCount;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getnNum() {
		return nNum;
	}

	public void setnNum(String nNum) {
		this.nNum = nNum;
	}

	public String getnNum_Sell() {
		return nNum_Sell;
	}

	public void setnNum_Sell(String nNum_Sell) {
		this.nNum_Sell = nNum_Sell;
	}

	public String getfMoney() {
		return fMoney;
	}

	public void setfMoney(String fMoney) {
		this.fMoney = fMoney;
	}

	public String getfMoney_ck() {
		return fMoney_ck;
	}

	public void setfMoney_ck(String fMoney_ck) {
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

	public String getStrTypeCode() {
		return strTypeCode;
	}

	public void setStrTypeCode(String strTypeCode) {
		this.strTypeCode = strTypeCode;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getStrGG() {
		return strGG;
	}

	public void setStrGG(String strGG) {
		this.strGG = strGG;
	}

	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}

	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}

	public String getStrColumnName() {
		return strColumnName;
	}

	public void setStrColumnName(String strColumnName) {
		this.strColumnName = strColumnName;
	}

	public String getnMinOrder() {
		return nMinOrder;
	}

	public void setnMinOrder(String nMinOrder) {
		this.nMinOrder = nMinOrder;
	}

	public String getnMaxOrder() {
		return nMaxOrder;
	}

	public void setnMaxOrder(String nMaxOrder) {
		this.nMaxOrder = nMaxOrder;
	}

}
