/*
 * Mutable pair of strGuid and ggName. The two-argument constructor is the only constructor, so
 * both values are given at creation, and the setters may replace them later.
 */
package com.evdatix.shop.app.db;

public class ProductGGModel {

	private String strGuid;
	private String ggName;

	public ProductGGModel(String strGuid, String ggName) {
		super();
		this.strGuid = strGuid;
		this.ggName = ggName;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getGgName() {
		return ggName;
	}

	public void setGgName(String ggName) {
		this.ggName = ggName;
	}

}
