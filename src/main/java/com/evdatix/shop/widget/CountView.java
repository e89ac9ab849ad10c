/*
 * TextView that counts its displayed integer up from 0 to a target over 1500 ms, with
 * ObjectAnimator driving the number property through setNumber.
 */
package com.evdatix.shop.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class CountView extends TextView {

  int duration=1500;
  int number;

  public CountView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void showNumberWithAnimation(Integer initNum) {
    // ObjectAnimator finds setNumber(int) from the property name "number" and calls it on each
    // frame, updating both the field and the text.
    ObjectAnimator anim = ObjectAnimator.ofInt(this, "number", 0, initNum);
    anim.setDuration(duration);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.start();
  }

  public Integer getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
    this.setText(String.valueOf(number));
  }
}
