/*
 * Records one balance transaction: amount, account, time, id, type code, return payment number,
 * payer phone, department code and two remarks. The setters store values unchecked, so a type code
 * outside the listed ones passes through unchanged.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

public class MoneyDetail implements Serializable {
	private String strGuid;
	private String strRemark;
	// 交易金额
	private float fBalancePay;
	// 交易账号
	private String strAddAccount;
	private String dtAddTime;
	private Integer nId;
	// 交易类型：01=充值， 02=消费，03=提现，04=提现拒绝 , 05=退款，06=购物赠券，07=赠券退款
	private String strPayFromCode;

	/**
	 * fBalancePay is a primitive float, so it reads 0.0 rather than null when never set. Binary
	 * floating point holds most cent values only approximately: 0.1f is stored as about
	 * 0.100000001490116.
	 */
	public float getfBalancePay() {
		return fBalancePay;
	}

	public void setfBalancePay(float fBalancePay) {
		this.fBalancePay = fBalancePay;
	}

	public String getStrAddAccount() {
		return strAddAccount;
	}

	public void setStrAddAccount(String strAddAccount) {
		this.strAddAccount = strAddAccount;
	}

	public String getDtAddTime() {
		return dtAddTime;
	}

	public void setDtAddTime(String dtAddTime) {
		this.dtAddTime = dtAddTime;
	}

	public Integer getnId() {
		return nId;
	}

	public void setnId(Integer nId) {
		this.nId = nId;
	}

	/**
	 * Returns the two-digit type code as text, for example "02" for a purchase. Compare it with
	 * equals, because "2" and "02" are different strings.
	 */
	public String getStrPayFromCode() {
		return strPayFromCode;
	}

	public void setStrPayFromCode(String strPayFromCode) {
		this.strPayFromCode = strPayFromCode;
	}

	public String getStrReturnPayNo() {
		return strReturnPayNo;
	}

	public void setStrReturnPayNo(String strReturnPayNo) {
		this.strReturnPayNo = strReturnPayNo;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getStrPayNumber() {
		return strPayNumber;
	}

	public void setStrPayNumber(String strPayNumber) {
		this.strPayNumber = strPayNumber;
	}

	public String getStrDepCode() {
		return strDepCode;
	}

	public void setStrDepCode(String strDepCode) {
		this.strDepCode = strDepCode;
	}

	public String getStrOperRemark() {
		return strOperRemark;
	}

	public void setStrOperRemark(String strOperRemark) {
		this.strOperRemark = strOperRemark;
	}

	/**
	 * These fields are declared after the accessors that use them, which Java allows because field
	 * order does not affect access.
	 */
	private String strReturnPayNo;
	// 充值人手机号
	private String strPayNumber;
	// 服务人员默认门店
	private String strDepCode;
	private String strOperRemark;

}
