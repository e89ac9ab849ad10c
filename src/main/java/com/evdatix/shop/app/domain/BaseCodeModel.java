/*
 * Mutable name-and-code pair whose capitalised fields are reached through getName/setName and
 * getCode/setCode.
 */
package com.evdatix.shop.app.domain;

public class BaseCodeModel {

	private String Name;
	private String Code;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

}
