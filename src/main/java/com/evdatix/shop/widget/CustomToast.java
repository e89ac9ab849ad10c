/*
 * Toast subclass whose makeText inflates the custom_toast layout, puts the text into its
 * toast_text view and sets that as the toast's view with the given duration.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;

public class CustomToast extends Toast {
	//成功标识  
    public static final int TOAST_TYPE_SUCCESS = 0;  
    //错误标识  
    public static final int TOAST_TYPE_FAIL = 1;  
      
    public CustomToast(Context context) {  
        super(context);  
    }  
   
    /**
     * Returns the toast without showing it; the caller still has to call show().
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int type){  
    	CustomToast result = new CustomToast(context);  
    
        LayoutInflater inflater = (LayoutInflater)  
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View v = inflater.inflate(R.layout.custom_toast, null);  
        TextView tv = (TextView)v.findViewById(R.id.toast_text);  
        tv.setText(text);  
     
        result.setDuration(duration);  
        result.setView(v);  
         
        return result;  
    } 

	public static CustomToast makeText(Context context, CharSequence text, int duration){
		// Passes 0, the same value as TOAST_TYPE_SUCCESS.
		return makeText(context, text, duration, 0);
	}

}
