/*
 * Wraps one list of BaseFloorModel levels. The getter hands back the stored list itself, not a
 * copy.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class BaseHomeModel {
	
	
	private List<BaseFloorModel> levels;

	public List<BaseFloorModel> getLevels() {
		return levels;
	}

	public void setLevels(List<BaseFloorModel> levels) {
		this.levels = levels;
	}

}
