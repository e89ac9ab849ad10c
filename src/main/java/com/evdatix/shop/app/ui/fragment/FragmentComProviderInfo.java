/*
 * Supplies a scrolling page for the StickHeaderScrollViewFragment base that shows one block of
 * text set from outside. createView inflates the scroll view; bindData then looks up the text view
 * and calls the optional CallBack, the point at which a host can first safely call setTextInfo.
 */
package com.evdatix.shop.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderScrollViewFragment;

public class FragmentComProviderInfo extends StickHeaderScrollViewFragment {
    public static FragmentComProviderInfo newInstance() {
        return new FragmentComProviderInfo();
    }

    public static FragmentComProviderInfo newInstance(String title) {
        FragmentComProviderInfo sampleFragment = new FragmentComProviderInfo();
        sampleFragment.setTitle(title);

        return sampleFragment;
    }
    CallBack callBack;
    TextView textAbout;
    @Override
    public ScrollView createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = (ScrollView) inflater.inflate(R.layout.fragment_profect_provider_info, container, false);
        return scrollView;
    }

    @Override
    public void bindData() {
        // The lookup happens here rather than in createView, so textAbout exists only once the
        // base class has called bindData.
        textAbout = (TextView) getScrollView().findViewById(R.id.text_about);
        if (callBack != null)
            callBack.bindData();
    }

    /**
     * Needs bindData to have run; before then textAbout is null and this throws
     * NullPointerException.
     */
    public void setTextInfo(String info) {
        textAbout.setText(info);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void bindData();
    }
}
