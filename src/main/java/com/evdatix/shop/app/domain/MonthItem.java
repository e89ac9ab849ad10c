/*
 * Groups one month's label, an ExpenditureDay amount and that month's DayItem entries in Data. The
 * list reference is stored and returned as given, not copied.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class MonthItem {
	private String Month;
	private Double ExpenditureDay;
	private List<DayItem> Data;
	public String getMonth() {
		return Month;
	}
	public void setMonth(String month) {
		Month = month;
	}
	public Double getExpenditureDay() {
		return ExpenditureDay;
	}
	public void setExpenditureDay(Double expenditureDay) {
		ExpenditureDay = expenditureDay;
	}
	public List<DayItem> getData() {
		return Data;
	}
	public void setData(List<DayItem> data) {
		Data = data;
	}
}
