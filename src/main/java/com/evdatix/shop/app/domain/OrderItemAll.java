/*
 * Summarises one order in a list of orders: pickup code, state code, online payment and total
 * amounts, a return or refund flag, and its products in mList. The state code and the flag are
 * strings, so callers compare them with equals, and the product list is stored and returned by
 * reference.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

//全部订单
public class OrderItemAll {
	// 提货码
	private String strTicketNum;
	// 订单状态(1,2待支付，3,4待发货),5,6待评价
	private String nState;
	// 支付金额
	private Float fPayOnline;
	// 退货退款标识DA,DC
	private String RecStatus;
	/**
	 * Both amounts are boxed Float and stay null until set.
	 */
	private Float fCountPrice;

	public List<Product> getmList() {
		return mList;
	}

	public void setmList(List<Product> mList) {
		this.mList = mList;
	}

	private List<Product> mList;

	public Float getfCountPrice() {
		return fCountPrice;
	}

	public void setfCountPrice(Float fCountPrice) {
		this.fCountPrice = fCountPrice;
	}

	public Float getfPayOnline() {
		return fPayOnline;
	}

	public void setfPayOnline(Float fPayOnline) {
		this.fPayOnline = fPayOnline;
	}

	public String getnState() {
		return nState;
	}

	public void setnState(String nState) {
		this.nState = nState;
	}

	public String getRecStatus() {
		return RecStatus;
	}

	public void setRecStatus(String recStatus) {
		RecStatus = recStatus;
	}

	public String getStrTicketNum() {
		return strTicketNum;
	}

	public void setStrTicketNum(String strTicketNum) {
		this.strTicketNum = strTicketNum;
	}
}
