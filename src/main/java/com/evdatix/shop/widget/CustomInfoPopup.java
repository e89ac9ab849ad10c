/*
 * Full-screen popup that shows one message at the bottom of the activity window and closes with a
 * slide-out animation. initView inflates the custom_info_popup layout once, from the constructor;
 * show plays the slide-in animation on the inner layout and attaches the popup to the decor view.
 * dismissAnim plays the slide-out and only then notifies the listener and dismisses. Taps on the
 * root view and on the close button both go through dismissAnim rather than dismiss. The context
 * has to be an Activity, since show casts it to reach the window.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;

/**
 * @Description: 自定义信息悬浮窗口
 */
public class CustomInfoPopup extends PopupWindow {

  Context mContext;

  private TextView mContent;
  private ImageButton btn_close;

  LinearLayout animLayout;
  Animation animationIn;


  private OnDismissAnimListener mOnDismissAnimListener;

  public CustomInfoPopup(Context context) {
    super(context);
    mContext = context;
    initView();

  }

  private void initView() {
    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.custom_info_popup, null);

    btn_close = (ImageButton) view.findViewById(R.id.btn_close);
    mContent = (TextView) view.findViewById(R.id.content);
    animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);

    // A tap on the root view starts the closing animation rather than closing the popup at once.
    view.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        dismissAnim();
      }

    });

    btn_close.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if(isShowing()){
          dismissAnim();
        }
      }

    });

    // 设置视图
    this.setWidth(LayoutParams.MATCH_PARENT);
    this.setHeight(LayoutParams.MATCH_PARENT);
    this.setContentView(view);

    // 设置弹出窗体可点击
    this.setFocusable(true);
    this.setTouchable(true);
    this.setOutsideTouchable(true);

    // 实例化一个透明的ColorDrawable
    ColorDrawable dw = new ColorDrawable(0x00);
    // 设置SelectPicPopupWindow弹出窗体的背景
    this.setBackgroundDrawable(dw);

    this.setContentView(view);

    // Loaded once and reused on every show, while the out animation is loaded anew in each
    // dismissAnim call along with its own listener.
    animationIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);

    this.setAnimationStyle(R.style.popwin_anim_style);

  }

  /**
   * 在窗口底部显示
   */
  public void show() {
    animLayout.startAnimation(animationIn);
    animLayout.invalidate();

    // mContext is cast to Activity here, so a context that is not an Activity throws
    // ClassCastException.
    this.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
        Gravity.BOTTOM, 0, 0);
  }


  public static interface OnDismissAnimListener {
    /**
     * 关闭动画结束回调接口
     */
    public void onDismissAnim();
  }

  public void setOnDismissAnimListener(OnDismissAnimListener delYesListener) {
    this.mOnDismissAnimListener = delYesListener;
  }

  public void dismissAnim(){

    Animation animationOut= AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
    animationOut.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Posting runs the listener and dismiss in a later message on the current thread's looper,
        // after the animation-end callback has returned.
        new Handler().post(new Runnable() {
          @Override
          public void run() {
            // The listener is told before dismiss, while the popup is still showing.
            if(mOnDismissAnimListener != null)
              mOnDismissAnimListener.onDismissAnim();
            dismiss();
          }
        });
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    animLayout.startAnimation(animationOut);
  }

  public void setPopContent(String content){

    this.mContent.setText(content);

  }
}
