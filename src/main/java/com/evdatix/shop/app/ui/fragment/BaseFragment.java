/*
 * Base fragment: the subclass's initView builds the view, ButterKnife binds it, and an ApiImpl
 * created here sends its responses back to this fragment as its OnResponseListener. After the host
 * activity is created, initData, initEvent and then initTitleBar run in that order, and
 * initTitleBar looks up the TitleBar inside the created view. Visibility hints call onVisible or
 * onInvisible, and onVisible calls the subclass's lazyLoad. The forward overloads start activities
 * with a push-left animation, and onError clears the login and sends the user to ActivityLogin.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;
import com.evdatix.shop.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:基类Fragment <br>
 */

/**
 * @ClassName: BaseFragment
 * @Description: 可见时执行 onVisible（）在子Fragment中，一般使用 lazyLoad（）来应对
 */
public abstract class BaseFragment extends Fragment implements OnResponseListener {
    /** 标题栏父布局 */
    private View mParent;
    /** 标题栏管理类 */
    protected TitleBar mTitleBar;
    private FragmentActivity mActivity;
    private View rootView;
    /**
     * Set in onCreateView once the root view is bound.
     */
    Unbinder unbinder;
    private LayoutInflater inflater;
    private ApiImpl apiImpl;

    public ApiImpl getApiEngine() {
        return apiImpl;
    }

    /**
     * Only decides whether onDestroy unregisters from EventBus; no registration happens in this
     * class.
     */
    private boolean isNeedRegistEvent = false;

    protected boolean isNeedRegistEvent() {
        return isNeedRegistEvent;
    }

    /**
     * EventBus 注册优先级。
     */
    protected int registPriority() {
        return 0;
    }

    /**
     * 设置是否需要在销毁时注销 EventBus。
     */
    public void setRegistEvent(boolean isNeedRegistEvent) {
        this.isNeedRegistEvent = isNeedRegistEvent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters only when the flag was set through setRegistEvent or an overriding
        // isNeedRegistEvent, so a fragment that never registered is not unregistered.
        if (isNeedRegistEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The API engine exists before initView, which may already send requests.
        apiImpl = new ApiImpl(getActivity());
        apiImpl.setOnResponseListener(this);
        rootView = initView(savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Detaches the root view from any parent it may still have, because Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void startChat() {
    }

    /**
     * 只负责初始化 标题栏中 的部分属性。
     */
    protected void initTitleBar() {
        mActivity = getActivity();
        mParent = getView();
        // Needs getView() to be non-null, so it only works after onCreateView has returned a view;
        // mTitleBar stays null if that view has no child with id title.
        mTitleBar = (TitleBar) mParent.findViewById(R.id.title);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // forward and startActivityWithDefaultTransition use mActivity, so it is refreshed here
        // before the init hooks that may navigate.
        mActivity = getActivity();

        // 总配置
        init();
        initData();
        initEvent();

        initTitleBar();// 默认父fragment 管理 标题栏，子fragment 管理 自己的部分 。
        if (!TextUtils.isEmpty(this.getClass().getName())) {
            Map<String, String> property = new HashMap<String, String>();
            property.put("page", this.getClass().getName());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化数据。 需要无论是否第一次可见 都需要初始化的东西。
     */
    private void init() {

    }

    protected boolean isVisible;

    /**
     * 用户不可见执行
     */
    protected void onInvisible() {
    }

    /**
     * 用户可见时执行的操作
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 初始化数据。
     */
    protected void initData() {

    }

    /**
     * 设置 初始化监听事件。
     */
    protected void initEvent() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that super has just stored, so isVisible and the
        // onVisible/onInvisible calls match the new state.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected abstract void lazyLoad();

    protected abstract View initView(Bundle savedInstanceState);

    public final void forward(Class<?> cls) {
        forward(cls, null);
    }

    public final void forward(Class<?> cls, Bundle data) {
        forward(cls, data, -1);
    }

    /**
     * A null class does nothing; the flag is added only when it is positive, so the default -1
     * from the shorter overloads adds no flags.
     */
    public final void forward(Class<?> cls, Bundle data, int flag) {

        if (cls == null) {
            return;
        }
        Intent intent = new Intent(mActivity, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        if (flag > 0) {
            intent.addFlags(flag);
        }
        startActivityWithDefaultTransition(intent);
    }

    public void startActivityWithDefaultTransition(Intent intent) {
        mActivity.startActivity(intent);
        // Called right after startActivity so the push-left animations replace the default
        // transition.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onError(int tag) {
        // The stored login is cleared first, then the login screen opens, and the host activity is
        // finished only if the fragment is still attached.
        Global.clearLoginInfo();
        forward(ActivityLogin.class);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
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

    public void setTitle(int titleId) {
        // Unlike the String overload, this one checks mTitleBar for null, so it can be called
        // before initTitleBar.
        if (mTitleBar != null) {
            mTitleBar.setTitle(titleId);
        }
    }

    protected void setTitle(String title) {
        // A null title is ignored, but mTitleBar must already have been set by initTitleBar.
        if (title != null) {
            mTitleBar.setTitle(title);
        }
    }

    protected void setLeftButtonDefaultClick() {
        // Passes a null listener through the overload chain, with an empty title and image -1.
        setLeftButtonClick(null);
    }

    protected void setLeftButtonClick(TitleBar.OnLeftButtonClickListener onClickListener) {
        setLeftButtonClick("", onClickListener);
    }

    protected void setLeftButtonClick(String title, TitleBar.OnLeftButtonClickListener onClickListener) {
        setLeftButtonClick(title, -1, onClickListener);
    }

    protected void setLeftButtonClick(int imgResId, TitleBar.OnLeftButtonClickListener onClickListener) {
        setLeftButtonClick("", imgResId, onClickListener);
    }

    protected void setLeftButtonClick(String title, int imgResId, TitleBar.OnLeftButtonClickListener onClickListener) {
        // Every left-button overload ends here, with "" and -1 as the defaults for a missing title
        // or image; mTitleBar must be non-null.
        mTitleBar.setLeftButton(title, imgResId, onClickListener);
    }

    public void setRightButtonClick(TitleBar.OnRightButtonClickListener onClickListener) {
        setRightButtonClick("", onClickListener);
    }

    public void setRightButtonClick(String title, TitleBar.OnRightButtonClickListener onClickListener) {
        setRightButtonClick(title, -1, onClickListener);
    }

    public void setRightButtonClick(int imgResId, TitleBar.OnRightButtonClickListener onClickListener) {
        setRightButtonClick("", imgResId, onClickListener);
    }

    public void setRightButtonClick(String title, int imgResId, TitleBar.OnRightButtonClickListener onClickListener) {
        // Every right-button overload ends here, with the same "" and -1 defaults; mTitleBar must
        // be non-null.
        mTitleBar.setRightButton(title, imgResId, onClickListener);
    }

}
