/*
 * Update prompt dialog that shows a version string and change notes and forwards its two button
 * clicks to optional listeners. The texts are passed to the constructor and only placed into the
 * views in onCreate, which the platform runs when the dialog is first shown; the public view
 * fields stay null until then. Neither button dismisses the dialog on its own, so callers close it
 * from their listeners.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evdatix.shop.R;

/**
 * 更新弹框
 * 
 * 
 */
public class UpdateDialog extends Dialog {

	/** 版本号 */
	public TextView version;

	/** 更新内容 */
	public TextView content;

	/** 取消按钮 */
	public Button negative_btn;

	/** 确定按钮 */
	public Button positive_btn;

	public String version_text;

	public String content_text;

	private OnPositiveClickListener mOnPositiveClickListener;

	private OnNegativeClickListener mOnNegativeClickListener;

	/**
	 * Leaves both texts null and uses the default dialog theme instead of Theme_dialog.
	 */
	public UpdateDialog(Context context) {
		super(context);

	}

	public UpdateDialog(Context context, String version_text,
			String content_text) {
		super(context, R.style.Theme_dialog);
		this.version_text = version_text;
		this.content_text = content_text;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.popup_update_new_version);
		version = (TextView) findViewById(R.id.version_text);
		content = (TextView) findViewById(R.id.content_text);

		// The texts are copied once here, so later changes to version_text or content_text do not
		// reach the views.
		version.setText(version_text);
		content.setText(content_text);

		negative_btn = (Button) findViewById(R.id.negative_btn);
		positive_btn = (Button) findViewById(R.id.positive_btn);
		
		positive_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so it may be set before or after the dialog
				// is shown.
				if(mOnPositiveClickListener != null){
					mOnPositiveClickListener.onClick(v);
				}
			}
		});
		
		negative_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnNegativeClickListener != null){
					mOnNegativeClickListener.onClick(v);
				}				
			}
		});

	}
	
	public void setOnPositiveClickListener(OnPositiveClickListener l) {
		this.mOnPositiveClickListener = l;
	}

	public  interface OnPositiveClickListener {
		void onClick(View v);
	}
	
	public void setOnNegativeClickListener(OnNegativeClickListener l) {
		this.mOnNegativeClickListener = l;
	}
	
	public interface OnNegativeClickListener {
		void onClick(View v);
	}

}
