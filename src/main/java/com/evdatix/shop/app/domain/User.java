package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * The signed-in user, read from the login answer's "data" object (JsonHelper maps each key to the
 * field of the same name) and kept in the preferences by Global.
 */
public class User implements Serializable {

	private int id;
	private String name;
	private String strAccount; // 账号
	private String password;
	private String strName; // 收货人
	private String strPhone; // 收货电话
	private String strAddress; // 收货地址
	private String strAreaCode; // 区域码
	private String Token;
	/** "1" shop, "3"/"4" other native sides; sent as the UserType header. */
	private String UserType;
	/** 10, 30 or 40 (member side). */
	private int RunVersion;
	private String H5Url;
	/** false: the H5 home page opens as type 1, true: as type 2. */
	private boolean bUrlOveride;
	private String strPayPwd;
	/** 0 online, 1 Alipay: chosen on the pay screens, never sent by the server. */
	private int payWay;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStrAccount() {
		return strAccount;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStrName() {
		return strName;
	}

	public String getStrPhone() {
		return strPhone;
	}

	public void setStrPhone(String strPhone) {
		this.strPhone = strPhone;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public String getStrAreaCode() {
		return strAreaCode;
	}

	public String getToken() {
		return Token;
	}

	public String getUserType() {
		return UserType;
	}

	public int getRunVersion() {
		return RunVersion;
	}

	public String getH5Url() {
		return H5Url;
	}

	public boolean getbUrlOveride() {
		return bUrlOveride;
	}

	public void setStrPayPwd(String strPayPwd) {
		this.strPayPwd = strPayPwd;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}
}
