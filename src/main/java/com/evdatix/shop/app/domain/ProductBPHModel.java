/*
 * Holds the data for one product: supplier, prices, stock and sales counts, order limits, start
 * and end times, images, remark links, remark items and promotion entries. Every method only reads
 * or replaces a single field, so no time window, price or limit is computed or enforced here.
 * Numbers and dates are all Strings, and flags are Boolean wrappers that stay null until set.
 * Unlike PostCreateOrderModel, this class does not implement Serializable.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class ProductBPHModel {
	private String strSupplierCode;
private String strSupplierName;
  /**
   * Start and end times are plain text. IsStart and IsEnd are stored separately and are not
   * computed from them, so a caller must keep the two in agreement.
   */
  private String dtEndTime;

  private String dtStartTime;
  private String fMoney;
  /**
   * fMoney, fMoney_ck and fSaleMoney are three independent price strings; nothing here relates one
   * to another.
   */
  private String fMoney_ck;
  private String fNum;
  private String fSaleMoney;
  private String h5RemarkUrl;
  private List<String> imgs;
  private String nJD;
  /**
   * Order limits are held as text. A caller comparing a quantity against nMinOrder or nMaxOrder
   * must parse them first, and this class does not reject an empty or non-numeric value.
   */
  private String nMaxOrder;
  private String nMinOrder;

  /**
   * nNum, nNum_Sell, nSaleCount and nSepllCount are separate counts with no link between them in
   * this class.
   */
  private String nNum;
  private String nNum_Sell;
  private String nSaleCount;
  private String nSepllCount;

  private String phRemarkUrl;
  private String promotionIcon;

  /**
   * The three list fields (GoodsRemarkModel, imgs and PromotionData) are stored and returned by
   * reference, never copied, and are null until set.
   */
  private List<GoodsRemarkItem> GoodsRemarkModel;
  /**
   * Boolean wrappers default to null, so unboxing bHour, bMbp or bSafe in a condition before they
   * are set throws NullPointerException.
   */
  private Boolean bHour;
  private Boolean bMbp;
  private Boolean bSafe;
  private String strColumnName;

  private String strGG;
  private String strGuid;
  private String strJDDescribe;
  private String strName;
  private String strPPCode;
  private String strPPName;
  private String strPhotoUrl;
  private String strQD;
  private String strRemark;

  private String strTimeDescribe;
  private String strTypeCode;
  private Boolean IsStart;
  private Boolean IsEnd;
  
  private List<PromotionDataItem> PromotionData;
  
  /**
   * Returns null rather than false when no start flag has been set.
   */
  public Boolean getIsStart() {
	return IsStart;
}

public void setIsStart(Boolean isStart) {
	IsStart = isStart;
}

public Boolean getIsEnd() {
	return IsEnd;
}

public void setIsEnd(Boolean isEnd) {
	IsEnd = isEnd;
}

public String getPhRemarkUrl() {
	return phRemarkUrl;
}

public void setPhRemarkUrl(String phRemarkUrl) {
	this.phRemarkUrl = phRemarkUrl;
}

public String getfSaleMoney() {
	return fSaleMoney;
}

public void setfSaleMoney(String fSaleMoney) {
	this.fSaleMoney = fSaleMoney;
}
public String getH5RemarkUrl() {
	return h5RemarkUrl;
}

public void setH5RemarkUrl(String h5RemarkUrl) {
	this.h5RemarkUrl = h5RemarkUrl;
}

/**
 * Returns the stored list itself, so adding an image through it changes this object.
 */
public List<String> getImgs() {
	return imgs;
}

public void setImgs(List<String> imgs) {
	this.imgs = imgs;
}

public List<PromotionDataItem> getPromotionData() {
	return PromotionData;
}

public void setPromotionData(List<PromotionDataItem> promotionData) {
	PromotionData = promotionData;
}

public List<GoodsRemarkItem> getGoodsRemarkModel() {
	return GoodsRemarkModel;
}

public void setGoodsRemarkModel(List<GoodsRemarkItem> goodsRemarkModel) {
	GoodsRemarkModel = goodsRemarkModel;
}

/**
 * Accessors keep each field name exactly, including the leading lowercase letter, as in getnJD and
 * getStrQD.
 */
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

public String getfNum() {
	return fNum;
}

public void setfNum(String fNum) {
	this.fNum = fNum;
}

public String getDtStartTime() {
	return dtStartTime;
}

public void setDtStartTime(String dtStartTime) {
	this.dtStartTime = dtStartTime;
}

public String getDtEndTime() {
	return dtEndTime;
}

public void setDtEndTime(String dtEndTime) {
	this.dtEndTime = dtEndTime;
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

/**
 * Limits come back exactly as set. For example, a stored nMinOrder of "5" must be parsed to 5
 * before it can be compared with an order quantity of 3.
 */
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

public String getPromotionIcon() {
	return promotionIcon;
}

public void setPromotionIcon(String promotionIcon) {
	this.promotionIcon = promotionIcon;
}



public String getStrSupplierCode() {
	return strSupplierCode;
}

public void setStrSupplierCode(String strSupplierCode) {
	this.strSupplierCode = strSupplierCode;
}

public String getStrSupplierName() {
	return strSupplierName;
}

public void setStrSupplierName(String strSupplierName) {
	this.strSupplierName = strSupplierName;
}

/**
 * The getters for the three flags keep the lowercase b, as in getbHour, so the derived bean
 * property names keep it too.
 */
public Boolean getbHour() {
	return bHour;
}

public void setbHour(Boolean bHour) {
	this.bHour = bHour;
}

public Boolean getbSafe() {
	return bSafe;
}

public void setbSafe(Boolean bSafe) {
	this.bSafe = bSafe;
}

public Boolean getbMbp() {
	return bMbp;
}

public void setbMbp(Boolean bMbp) {
	this.bMbp = bMbp;
}



}
