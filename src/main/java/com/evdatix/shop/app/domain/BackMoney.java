/*
 * Mutable Serializable bean for one refund record: who added it and who reviewed it, the related
 * order number, the reason, state, method, amount and remark, and the order's earlier state. Its
 * fields are Strings, an Integer and a float, so default Java serialization covers the whole
 * object. Every field except fBackMoney is a reference that starts null, while fBackMoney is a
 * primitive float that starts at 0.0.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 
 * 交易退款
 * 
 */
public class BackMoney implements Serializable {

	/**
	 * nId is a boxed Integer, so an unset record reads null, and unboxing that value throws
	 * NullPointerException.
	 */
	private Integer nId;// 消息编号
	private String strGuid;
	private String dtAddTime;// 添加时间
	private String strAddAccount;// 添加用户账号
	private String dtOperDate;// 审核时间
	private String strOperAccount;// 审核账号
	/**
	 * The order number is kept as text, so any leading zeros survive unchanged.
	 */
	private String strTicketNum;// 交易订单号
	private String strReson;// 退款原因编号
	private String strState;// 状态
	private String strBackFun;// 退款的方式
	/**
	 * A primitive float can't be null, so 0.0 can't be told apart from "never set". A float also
	 * can't hold most decimal amounts exactly: 0.1f, for example, is stored as about 0.100000001.
	 */
	private float fBackMoney;// 退的金额
	private String strBackRemark;// 退款说明
	private String strSupplierCode;// 供应商编号
	private String nOldOrderState;// 交易订单的原状态
	private String myId;

	public Integer getnId() {
		return nId;
	}

	public void setnId(Integer nId) {
		this.nId = nId;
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

	public String getDtOperDate() {
		return dtOperDate;
	}

	public void setDtOperDate(String dtOperDate) {
		this.dtOperDate = dtOperDate;
	}

	public String getStrOperAccount() {
		return strOperAccount;
	}

	public void setStrOperAccount(String strOperAccount) {
		this.strOperAccount = strOperAccount;
	}

	public String getStrTicketNum() {
		return strTicketNum;
	}

	public void setStrTicketNum(String strTicketNum) {
		this.strTicketNum = strTicketNum;
	}

	public String getStrReson() {
		return strReson;
	}

	public void setStrReson(String strReson) {
		this.strReson = strReson;
	}

	public String getStrState() {
		return strState;
	}

	public void setStrState(String strState) {
		this.strState = strState;
	}

	public String getStrBackFun() {
		return strBackFun;
	}

	public void setStrBackFun(String strBackFun) {
		this.strBackFun = strBackFun;
	}

	public float getfBackMoney() {
		return fBackMoney;
	}

	public void setfBackMoney(float fBackMoney) {
		this.fBackMoney = fBackMoney;
	}

	public String getStrBackRemark() {
		return strBackRemark;
	}

	public void setStrBackRemark(String strBackRemark) {
		this.strBackRemark = strBackRemark;
	}

	public String getStrSupplierCode() {
		return strSupplierCode;
	}

	public void setStrSupplierCode(String strSupplierCode) {
		this.strSupplierCode = strSupplierCode;
	}

	public String getnOldOrderState() {
		return nOldOrderState;
	}

	public void setnOldOrderState(String nOldOrderState) {
		this.nOldOrderState = nOldOrderState;
	}

	public String getMyId() {
		return myId;
	}

	public void setMyId(String myId) {
		this.myId = myId;
	}

}
