/*
 * Wraps a whole multi-supplier order submission: account and balance fields, the payment-password
 * flag, freight, count and money totals, a requested time and two lists of supplier group items.
 * Every method only sets or returns one field, with no calculation or validation. Unlike
 * PostCreateOrderModel, this class stores the count nNum as a String.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class PostCreateOrderPHModel implements Serializable {
	/**
	 * newModel and Data hold the same element type but are separate fields. Setting one leaves the
	 * other unchanged, and neither list is copied on set or get.
	 */
	private List<PostCreateOrderPHItemModel> newModel;
	private String UserPayOnline;
	private String orderArea;
    /**
     * Free-form status text; no value of it is checked or acted on in this class.
     */
    private String phStatus;
	private String strAccount;
	private String UserYE;
	private String UserPayYE;
	private String IsSetPayPassword;
	/**
	 * 运费
	 */
	private String strFreightCount;
	/**
	 * 数量	
	 */
	private String nNum;
	
	
	private String dtNeedSendTime;
	/**
	 * 总金额
	 */
	private String strTotalMoney;
	/**
	 * 订单金额
	 */
	private String strShouldMoney;
	
	private List<PostCreateOrderPHItemModel> Data;
	public List<PostCreateOrderPHItemModel> getNewModel() {
		return newModel;
	}
	public void setNewModel(List<PostCreateOrderPHItemModel> newModel) {
		this.newModel = newModel;
	}
	public String getUserPayOnline() {
		return UserPayOnline;
	}
	public void setUserPayOnline(String userPayOnline) {
		UserPayOnline = userPayOnline;
	}
	public List<PostCreateOrderPHItemModel> getData() {
		return Data;
	}
	public void setData(List<PostCreateOrderPHItemModel> data) {
		Data = data;
	}
	public String getUserYE() {
		return UserYE;
	}
	public void setUserYE(String userYE) {
		UserYE = userYE;
	}
	public String getStrAccount() {
		return strAccount;
	}
	public void setStrAccount(String strAccount) {
		this.strAccount = strAccount;
	}
	public String getUserPayYE() {
		return UserPayYE;
	}
	public void setUserPayYE(String userPayYE) {
		UserPayYE = userPayYE;
	}
	/**
	 * Freight, count and money totals are stored as given; they are not summed from the items in
	 * Data or newModel.
	 */
	public String getStrFreightCount() {
		return strFreightCount;
	}
	public void setStrFreightCount(String strFreightCount) {
		this.strFreightCount = strFreightCount;
	}
	public String getnNum() {
		return nNum;
	}
	public void setnNum(String nNum) {
		this.nNum = nNum;
	}
	public String getStrTotalMoney() {
		return strTotalMoney;
	}
	public void setStrTotalMoney(String strTotalMoney) {
		this.strTotalMoney = strTotalMoney;
	}
	public String getStrShouldMoney() {
		return strShouldMoney;
	}
	public void setStrShouldMoney(String strShouldMoney) {
		this.strShouldMoney = strShouldMoney;
	}
	public String getIsSetPayPassword() {
		return IsSetPayPassword;
	}
	public void setIsSetPayPassword(String isSetPayPassword) {
		IsSetPayPassword = isSetPayPassword;
	}
	public String getPhStatus() {
		return phStatus;
	}
	public void setPhStatus(String phStatus) {
		this.phStatus = phStatus;
	}
	public String getOrderArea() {
		return orderArea;
	}
	public void setOrderArea(String orderArea) {
		this.orderArea = orderArea;
	}
	/**
	 * The requested time is kept as a String, so its format is whatever the producer wrote.
	 */
	public String getDtNeedSendTime() {
		return dtNeedSendTime;
	}
	public void setDtNeedSendTime(String dtNeedSendTime) {
		this.dtNeedSendTime = dtNeedSendTime;
	}

  	
}
