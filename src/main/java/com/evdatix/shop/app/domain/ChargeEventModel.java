package com.evdatix.shop.app.domain;

// Top-up promotion row: T1 title, T2 remark, T3 instalment days, T4 event period
public class ChargeEventModel {

	private String T1;
	private String T2;
	private String T3;
	private String T4;

	public String getT1() {
		return T1;
	}

	public String getT2() {
		return T2;
	}

	public String getT3() {
		return T3;
	}

	public String getT4() {
		return T4;
	}
}
