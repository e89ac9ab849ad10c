/*
 * Groups one year's label with a Double expenditure figure and a list of MonthItem entries; Year
 * and ExpenditureMonth are accessed through getters and setters.
 */
package com.evdatix.shop.app.domain;

import java.util.List;

public class YearItem {
    private String Year;
    private Double ExpenditureMonth;
    private List<MonthItem> Data;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public Double getExpenditureMonth() {
        return ExpenditureMonth;
    }

    public void setExpenditureMonth(Double expenditureMonth) {
        ExpenditureMonth = expenditureMonth;
    }
}
