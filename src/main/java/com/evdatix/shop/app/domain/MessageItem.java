/*
 * Carries one message record: identity, type code, title, photo, push text and link, sending
 * account, body, string timestamps, and boolean flags for station, push, all, send, full and read.
 * Each accessor reads or writes a single field, so no value is parsed, checked or defaulted here.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;

/**
 * The annotation only silences the missing serialVersionUID warning, so the serialized id is
 * computed from the class shape and changes when fields are added or renamed.
 */
@SuppressWarnings("serial")
public class MessageItem implements Serializable {
	private String strGuid;
	private String strTypeCode;
	private String strTitle;
	private String strPhotoUrl;
	private String strPushWord;
	/**
	 * Times are kept as plain strings in whatever format the data arrived in, so comparing them is
	 * textual, not chronological.
	 */
	private String dtPushTime;
	/**
	 * The flags are boxed Boolean and may be null as well as true or false. A test such as if
	 * (item.getbRead()) throws NullPointerException when the flag is unset.
	 */
	private Boolean bStation;
	private Boolean bPush;
	private Boolean bAll;
	private Boolean bSend;
	private Boolean bFull;
	private String strPushLink;
	private String strSendAccount;
	private String strContent;
	private String dtAddTime;
	private String dtOperDate;
	private Boolean bRead;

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

	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}

	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}

	public String getStrPushWord() {
		return strPushWord;
	}

	public void setStrPushWord(String strPushWord) {
		this.strPushWord = strPushWord;
	}

	public String getDtPushTime() {
		return dtPushTime;
	}

	public void setDtPushTime(String dtPushTime) {
		this.dtPushTime = dtPushTime;
	}

	public String getStrTypeCode() {
		return strTypeCode;
	}

	public void setStrTypeCode(String strTypeCode) {
		this.strTypeCode = strTypeCode;
	}

	public Boolean getbStation() {
		return bStation;
	}

	public void setbStation(Boolean bStation) {
		this.bStation = bStation;
	}

	public Boolean getbPush() {
		return bPush;
	}

	public void setbPush(Boolean bPush) {
		this.bPush = bPush;
	}

	public Boolean getbAll() {
		return bAll;
	}

	public void setbAll(Boolean bAll) {
		this.bAll = bAll;
	}

	public Boolean getbSend() {
		return bSend;
	}

	public void setbSend(Boolean bSend) {
		this.bSend = bSend;
	}

	public Boolean getbFull() {
		return bFull;
	}

	public void setbFull(Boolean bFull) {
		this.bFull = bFull;
	}

	public String getStrPushLink() {
		return strPushLink;
	}

	public void setStrPushLink(String strPushLink) {
		this.strPushLink = strPushLink;
	}

	public String getStrSendAccount() {
		return strSendAccount;
	}

	public void setStrSendAccount(String strSendAccount) {
		this.strSendAccount = strSendAccount;
	}

	public String getStrContent() {
		return strContent;
	}

	public void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	public String getDtAddTime() {
		return dtAddTime;
	}

	public void setDtAddTime(String dtAddTime) {
		this.dtAddTime = dtAddTime;
	}

	public String getDtOperDate() {
		return dtOperDate;
	}

	public void setDtOperDate(String dtOperDate) {
		this.dtOperDate = dtOperDate;
	}

	public Boolean getbRead() {
		return bRead;
	}

	public void setbRead(Boolean bRead) {
		this.bRead = bRead;
	}

}
