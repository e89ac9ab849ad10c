/*
 * Serializable description of an app release: version string, type, remark, download URL, add time
 * and a forced-update flag, all text. Fields are public and also have accessors, so either route
 * reads or changes them. Nothing here compares versions or interprets the flag.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * 版本号
 *
 */

public class VersionCode implements Serializable {
	/**
	 * Forced-update marker stored as text rather than a boolean; which values mean what is left to
	 * whoever fills it.
	 */
	public String strForceUpdate;// 强制更新字段

	public String getStrForceUpdate() {
		return strForceUpdate;
	}

	public void setStrForceUpdate(String strForceUpdate) {
		this.strForceUpdate = strForceUpdate;
	}

	public String strVersion;
	public String strType;
	public String strRemark;
	public String strDownloadUrl;
	public String dtAddDatetime;

	public String getStrVersion() {
		return strVersion;
	}

	public void setStrVersion(String strVersion) {
		this.strVersion = strVersion;
	}

	public String getStrType() {
		return strType;
	}

	public void setStrType(String strType) {
		this.strType = strType;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public String getStrDownloadUrl() {
		return strDownloadUrl;
	}

	public void setStrDownloadUrl(String strDownloadUrl) {
		this.strDownloadUrl = strDownloadUrl;
	}

	public String getDtAddDatetime() {
		return dtAddDatetime;
	}

	public void setDtAddDatetime(String dtAddDatetime) {
		this.dtAddDatetime = dtAddDatetime;
	}
}
