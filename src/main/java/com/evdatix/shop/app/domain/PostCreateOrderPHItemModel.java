/*
 * Groups one supplier's part of an order: delivery address and contact details, supplier identity,
 * a remark, the freight, product and overall amounts, and the product lines in Data. Each member
 * only stores or returns its field. No amount or count is computed or checked against the product
 * list, so keeping fCountPrice, fProductPrice, fFreightPrice and nCountNum consistent with Data
 * falls to the caller.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class PostCreateOrderPHItemModel implements Serializable {
	/**
	 * Stored as one piece of text; nothing here splits it into strCity, strArea or strAreaCode or
	 * checks it against them.
	 */
	private String strAddress;
	/**
	 * 商家联系电话
	 */
	private String strPhone;
	/**
	 * 快递机构名称
	 */
	private String strDistribution;
	/**
	 * 供应商的code
	 */
	private String strSupplierCode;
	/**
	 * 收货人
	 */
	private String strName;
	/**
	 * 发货区域
	 */
	private String strArea;	
	/**
	 * 地区code
	 */
	private String strAreaCode;
	private String strCity;
	/**
	 * 供应商的guid
	 */
	private String strGuid;
	/**
	 * 供应商的name
	 */
	private String strSupplierName;
	
	
	/**
	 * Remark for this supplier group as a whole; each product line carries its own separate
	 * strRemark.
	 */
	private String strOrderRemark;
    /**
     * 计算总数
     */
	private String nCountNum;
	
	/**
	 * 运费
	 */
	private String fFreightPrice;
	
	/**
	 * 商品总额
	 */
	private String fProductPrice;
	
	/**
	 * 总额
	 */
	private String fCountPrice;
	/**
	 * Product lines for this group. getData() returns the same list object that setData() stored,
	 * so edits made through either reference are shared.
	 */
	private List<PostCreateOrderPHProductModel> Data;
	public String getStrOrderRemark() {
		return strOrderRemark;
	}
	public void setStrOrderRemark(String strOrderRemark) {
		this.strOrderRemark = strOrderRemark;
	}
	public String getStrGuid() {
		return strGuid;
	}
	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}
	/**
	 * All price and count accessors take and return Strings, and nCountNum is text as well, so a
	 * caller must parse these values before doing arithmetic.
	 */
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
	public String getStrAreaCode() {
		return strAreaCode;
	}
	public void setStrAreaCode(String strAreaCode) {
		this.strAreaCode = strAreaCode;
	}
	public String getStrAddress() {
		return strAddress;
	}
	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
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
	/**
	 * Each product line also has its own strSupplierCode, and nothing in either class keeps the
	 * two codes equal.
	 */
	public String getStrSupplierCode() {
		return strSupplierCode;
	}
	public void setStrSupplierCode(String strSupplierCode) {
		this.strSupplierCode = strSupplierCode;
	}
	public List<PostCreateOrderPHProductModel> getData() {
		return Data;
	}
	public void setData(List<PostCreateOrderPHProductModel> data) {
		Data = data;
	}

	
  	
}
