/*
 * Carries the data for confirming an order: supplier type and identity, recipient name, phone,
 * city, area and address, price totals, item count, distribution and remark. The product lines are
 * kept in Data as OrderProductModel entries. Prices and the count are strings, so the class
 * neither computes totals nor checks that fCountPrice matches the product, freight and other
 * prices.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

//确定订单
public class OrderConfirmModel implements Serializable {
	// 供应商类型 01:积分商城，02：普通超市
	private String strSuppType;
	// 电话
	private String strPhone;
	// 地址
	private String strAddress;
	// 姓名
	private String strName;
	/**
	 * Each price is a formatted string, so it must be parsed before any sum. For example,
	 * fProductPrice "10.00" plus fFreightPrice "5.00" needs Double.parseDouble or BigDecimal,
	 * because "10.00" + "5.00" concatenates to "10.005.00".
	 */
	private String fCountPrice;
	private String fProductPrice;
	private String fOtherPrice;
	private String fFreightPrice;
	/**
	 * A count of 3 arrives as "3", and Integer.parseInt throws NumberFormatException on empty or
	 * non-numeric text.
	 */
	private String nCountNum;

	public String getStrSuppType() {
		return strSuppType;
	}

	public void setStrSuppType(String strSuppType) {
		this.strSuppType = strSuppType;
	}

	public String getStrPhone() {
		return strPhone;
	}

	public void setStrPhone(String strPhone) {
		this.strPhone = strPhone;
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

	public String getfOtherPrice() {
		return fOtherPrice;
	}

	public void setfOtherPrice(String fOtherPrice) {
		this.fOtherPrice = fOtherPrice;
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

	/**
	 * These fields are declared after some of the accessors, which has no effect on behaviour.
	 */
	private String strCity;
	// 所在区域
	private String strArea;
	private String strSupplierName;
	private String strSupplierCode;
	private String strDistribution;

	public String getStrSupplierName() {
		return strSupplierName;
	}

	public void setStrSupplierName(String strSupplierName) {
		this.strSupplierName = strSupplierName;
	}

	public String getStrSupplierCode() {
		return strSupplierCode;
	}

	public void setStrSupplierCode(String strSupplierCode) {
		this.strSupplierCode = strSupplierCode;
	}

	public String getStrDistribution() {
		return strDistribution;
	}

	public void setStrDistribution(String strDistribution) {
		this.strDistribution = strDistribution;
	}

	public String getStrOrderRemark() {
		return strOrderRemark;
	}

	public void setStrOrderRemark(String strOrderRemark) {
		this.strOrderRemark = strOrderRemark;
	}

	public List<OrderProductModel> getData() {
		return Data;
	}

	public void setData(List<OrderProductModel> data) {
		Data = data;
	}

	private String strOrderRemark;
	/**
	 * Data is held by reference, so changes made to the list after setData are visible through
	 * getData.
	 */
	private List<OrderProductModel> Data;

}
