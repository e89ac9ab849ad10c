/*
 * Minimal bean that pairs an identifier with a title; both strings stay null until their setters
 * run.
 */
package com.evdatix.shop.app.domain;

public class News {
	private String strGuid;
	private String strTitle;

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

}
