package com.evdatix.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment base for pages with a fixed layout: inflates getLayoutRes(), binds the views, then
 * runs initView and initData. Every request sent through getApiEngine() answers to this fragment.
 */
public abstract class CommonFragment extends Fragment implements OnResponseListener {

    private ApiImpl apiImpl;

    public ApiImpl getApiEngine() {
        return apiImpl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the view, so initView may already send requests.
        apiImpl = new ApiImpl(getActivity());
        apiImpl.setOnResponseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    /** The page's layout. */
    protected abstract int getLayoutRes();

    /** Sets up the bound views. */
    protected abstract void initView();

    /** Loads the page's data. */
    protected void initData() {

    }

    @Override
    public void onStart(int tag) {

    }

    /**
     * The server refused the session (HTTP 403): login data is cleared, the login screen is
     * opened and the host activity is finished.
     */
    @Override
    public void onError(int tag) {
        Global.clearLoginInfo();
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), ActivityLogin.class));
        getActivity().finish();
    }

    @Override
    public void onFailure(int tag) {

    }

    @Override
    public void onFailure(JSONObject content, int tag) throws JSONException {

    }

    @Override
    public void OnResponse(JSONObject content, int tag, Object extras) throws JSONException {

    }

    @Override
    public void onFinish(int tag) {

    }
}
