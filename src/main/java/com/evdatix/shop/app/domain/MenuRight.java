/*
 * Pairs a menu type's name and code with a list of third-level entries in TypeMode. The setter
 * stores the list reference it is given, and the getter returns that same reference.
 */
package com.evdatix.shop.app.domain;

import java.io.Serializable;
import java.util.List;

public class MenuRight implements Serializable {
	private String strTypeName;
	private String strTypeCode;
	private List<LevelThird> TypeMode;

	public List<LevelThird> getTypeMode() {
		return TypeMode;
	}

	public void setTypeMode(List<LevelThird> typeMode) {
		this.TypeMode = typeMode;
	}

	public String getStrTypeName() {
		return strTypeName;
	}

	public void setStrTypeName(String strTypeName) {
		this.strTypeName = strTypeName;
	}

	public String getStrTypeCode() {
		return strTypeCode;
	}

	public void setStrTypeCode(String strTypeCode) {
		this.strTypeCode = strTypeCode;
	}

}
