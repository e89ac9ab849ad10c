/*
 * Mutable holder for a boxed Integer nid and a strRemark. Both start null and change only through
 * their setters.
 */
package com.evdatix.shop.app.db;

public class RegisterEvent {
	
	private Integer nid;
	private String strRemark;
	public String getStrRemark() {
		return strRemark;
	}
	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}
	public Integer getNid() {
		return nid;
	}
	public void setNid(Integer nid) {
		this.nid = nid;
	}
	
	

}
