/*
 * Holds a cash account's total balance and unavailable balance, both as unparsed strings passed
 * through plain accessors.
 */
package com.evdatix.shop.app.domain;

/**
 * 现金账户domain类
 *
 */

public class UserMoney {
	private String Balance;//现金总额
	private String fUnUseBalance;//不可用余额

	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getfUnUseBalance() {
		return fUnUseBalance;
	}
	public void setfUnUseBalance(String fUnUseBalance) {
		this.fUnUseBalance = fUnUseBalance;
	}
}
