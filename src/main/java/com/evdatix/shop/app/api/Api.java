package com.evdatix.shop.app.api;

import com.loopj.android.http.RequestParams;

/**
 * The requests every API engine offers; ApiImpl sends them through HttpEngine.
 */
public interface Api {

	/** Sends a GET to the given path; the answer reaches the listener under the given code. */
	void getCommonListData(String relatedUrl, RequestParams params, int code);

	/** Signs in with the given parameters. */
	void login(RequestParams params, int code);
}
