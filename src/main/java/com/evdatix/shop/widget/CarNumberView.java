/*
 * TextView whose text holds a whole number; add raises it by one, and cut lowers it by one only
 * when it is above 1.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CarNumberView extends TextView{

    public CarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Integer getNumber() {
        // Integer.valueOf throws NumberFormatException when the text is empty or not a whole
        // number, and both add and cut read the value this way.
        return Integer.valueOf(this.getText().toString());
    }

    public void setNumber(Integer number) {
        this.setText(String.valueOf(number.intValue()));
    }

	public void add() {
		setText(String.valueOf(getNumber()+1));
	}

	public void cut() {
		// A value of 1 or less is left unchanged, so cut on 1 keeps 1.
		if(getNumber()<=1){
			return;
		}
		setText(String.valueOf(getNumber()-1));
	}

}
