/*
 * Holds one product's data in the same mutable bean form as ProductModel, with no validation,
 * conversion or copying in any accessor. It differs from ProductModel in three ways: it adds the
 * text field Money_1, it has no fMoney or nSupType, and it keeps PromotionRemarks as one String
 * instead of a list. Every field starts null because none has an initializer. List fields are
 * shared by reference with callers, and no field is derived from another, so each must be set on
 * its own.
 */
package com.evdatix.shop.app.domain;

import com.evdatix.shop.app.db.ProductGGModel;

import java.util.List;

//商品
public class ProductModelForProvider {
	/**
	 * Text with no counterpart in ProductModel; nothing here checks that it holds a number, so a
	 * caller adding it up must parse it.
	 */
	private String Money_1;
	
	public String getMoney_1() {
		return Money_1;
	}

	public void setMoney_1(String money1) {
		Money_1 = money1;
	}

	public String getBuyNum() {
		return BuyNum;
	}

	public void setBuyNum(String buyNum) {
		BuyNum = buyNum;
	}

	/**
	 * Returns the stored list, not a copy, so changes to the result show up on this object.
	 */
	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	private String strFreight;

	public String getStrFreight() {
		return strFreight;
	}

	public void setStrFreight(String strFreight) {
		this.strFreight = strFreight;
	}

	/**
	 * Protected, so subclasses and classes in this package can reach it directly, unlike the
	 * private fields.
	 */
	protected Boolean IsShowGG; // 是否展开规格介绍
	private String promotionIcon; // 促销 图片：上传图片

	public Boolean getIsShowGG() {
		return IsShowGG;
	}

	public void setIsShowGG(Boolean isShowGG) {
		IsShowGG = isShowGG;
	}

	public String getPromotionIcon() {
		return promotionIcon;
	}

	public void setPromotionIcon(String promotionIcon) {
		this.promotionIcon = promotionIcon;
	}

	private List<ProductGGModel> typeInfos; // 商品规格

	public List<ProductGGModel> getTypeInfos() {
		return typeInfos;
	}

	public void setTypeInfos(List<ProductGGModel> typeInfos) {
		this.typeInfos = typeInfos;
	}

	/**
	 * Unlike the text quantities, id, nid and intCount are boxed numbers, null until set.
	 */
	private Long id;
	private Integer nid;
	private String strName;
	private Integer intCount; // 个数
	private String strTel;
	private Boolean isChecked; // 是否选中
	private String strGuid;
	/**
	 * Kept as text like the other quantities, so parse before comparing: as strings, 10 sorts
	 * before 9.
	 */
	private String nNum; // 库存
	private String nNum_Sell;// 销量	
	/**
	 * This class has no fMoney field beside it, so fMoney_ck and Money_1 are its only money-named
	 * fields.
	 */
	private String fMoney_ck; // 市场价格 
	private String strPPName;
	private String strPPCode;
	private String strTypeCode;
	private String strRemark;
	private String strGG;
	/**
	 * Not linked to imgs: storing a,b here leaves imgs as it was, and setting imgs leaves this
	 * string as it was.
	 */
	private String strPhotoUrl; // 图片路径:多张图片链接，以逗号分隔
	private String strColumnName; // 分类名称
	private List<String> imgs; // 轮播图数组

	private String nMinOrder; // 最少起订量
	/**
	 * Because it is text, a limit check must parse it and handle -1 first; otherwise a quantity of
	 * 5 compared with -1 would fail.
	 */
	private String nMaxOrder; // 最大购买量  -1不限制
	private String BuyNum; // 已经订量
	/**
	 * These flags are boxed and null until set, so unboxing one in a condition throws
	 * NullPointerException.
	 */
	private Boolean bFavorites; // 收藏
	private Boolean bHour; // 当日达
	private Boolean bSafe; // 金二
	private Boolean bMbp; // 共享中心

	// 搜索出来的商品的 供应商代码和名称
	private String strSupplierCode;
	private String strSupplierName;
	
	/**
	 * One String here but a List<String> in ProductModel, so values cannot pass between the two
	 * classes without converting.
	 */
	private String PromotionRemarks; // [促销类型] [促销名称] [规格备注] 
	/**
	 * This list and PromotionData are stored and returned by reference, as imgs is.
	 */
	private List<GoodsRemarkItem> GoodsRemarkModel; // 是否满足优惠条件
	private List<String> PromotionData;// 满减或者快速组队中的满减规则

	public String getPromotionRemarks() {
		return PromotionRemarks;
	}

	/**
	 * Accepts any text, including null, and replaces the whole remark.
	 */
	public void setPromotionRemarks(String promotionRemarks) {
		PromotionRemarks = promotionRemarks;
	}

	public List<GoodsRemarkItem> getGoodsRemarkModel() {
		return GoodsRemarkModel;
	}

	public void setGoodsRemarkModel(List<GoodsRemarkItem> goodsRemarkModel) {
		GoodsRemarkModel = goodsRemarkModel;
	}

	public List<String> getPromotionData() {
		return PromotionData;
	}

	public void setPromotionData(List<String> promotionData) {
		PromotionData = promotionData;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getNid() {
		return nid;
	}

	public void setNid(Integer nid) {
		this.nid = nid;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public Integer getIntCount() {
		return intCount;
	}

	public void setIntCount(Integer intCount) {
		this.intCount = intCount;
	}

	public String getStrTel() {
		return strTel;
	}

	public void setStrTel(String strTel) {
		this.strTel = strTel;
	}

	public Boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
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

	public Boolean getbFavorites() {
		return bFavorites;
	}

	public void setbFavorites(Boolean bFavorites) {
		this.bFavorites = bFavorites;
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
