/*
 * Declares a single private Boolean field, groupSelect, and no methods.
 */
package com.evdatix.shop.app.domain;

public class CheckState {
	private Boolean groupSelect; // 当前组是否选择状态 
}
