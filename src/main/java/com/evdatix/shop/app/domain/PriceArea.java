/*
 * Pairs an Integer id with a price-area name. Both fields are public, so they can be changed
 * directly as well as through the setters.
 */
package com.evdatix.shop.app.domain;

public class PriceArea {
	public Integer id;
	public String priceArea;
	
	public PriceArea(Integer id,String priceArea ) {
		super();
		this.id=id;
		this.priceArea=priceArea;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getPriceArea() {
		return priceArea;
	}
	public void setPriceArea(String priceArea) {
		this.priceArea = priceArea;
	}
	

}
