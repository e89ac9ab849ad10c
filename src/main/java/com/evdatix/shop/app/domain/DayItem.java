/*
 * Holds a day and the expenditure for it, both as text, so no date or number format is checked on
 * either value.
 */
package com.evdatix.shop.app.domain;

public class DayItem {
    private String Day;
    private String ExpenditureDay;

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getExpenditureDay() {
        return ExpenditureDay;
    }

    public void setExpenditureDay(String expenditureDay) {
        ExpenditureDay = expenditureDay;
    }
}
