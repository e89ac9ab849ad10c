/*
 * Search screen reached through the ARouter path "/bxd/search". It shows a grid of fixed hot
 * keywords and an input box. Each way of searching (the search button, the keyboard send action or
 * Enter, or tapping a hot keyword) opens the route "/bxd/list" with a "keyword" string extra and
 * then finishes this screen. initView must run before initData, because initData fills the
 * hotAdapter that initView creates.
 */
package com.evdatix.shop.app.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.SearchKeyword;
import com.evdatix.shop.widget.NoScrollGridView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

@Route(path = "/bxd/search")
public class ActivityComSearch extends BaseActivity {

    @BindView(R.id.search_hot)
    NoScrollGridView mGridView;

    @BindView(R.id.keyword)
    EditText keyword;

    private QuickAdapter<SearchKeyword> hotAdapter;

    /**
     * Both bound buttons arrive here: back only closes the screen, while search forwards the typed
     * text first.
     */
    @OnClick({R.id.back_btn, R.id.search_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                // The text is sent exactly as typed; an empty box still navigates, with an empty
                // keyword.
                ARouter.getInstance().build("/bxd/list")
                        .withString("keyword", keyword.getText().toString())
                        .navigation();
                finish();
                break;
        }
        finish();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_goods);
        // convert runs for each grid cell; its click listener captures that cell's item, so a tap
        // sends that cell's own name.
        hotAdapter = new QuickAdapter<SearchKeyword>(this, R.layout.item_search_hot) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SearchKeyword item) {
                helper.setText(R.id.text_hot, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/bxd/list")
                                .withString("keyword", item.getName())
                                .navigation();
                        finish();
                    }
                });
            }
        };
        mGridView.setAdapter(hotAdapter);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {

                // The IME send action or a hardware Enter both trigger the search. event is null
                // for IME actions, hence the null check before reading the key code.
                if (i == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ARouter.getInstance().build("/bxd/list")
                            .withString("keyword", keyword.getText().toString())
                            .navigation();
                    finish();
                    return true;
                }
                // Returning false leaves every other editor action to the default handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The six hot keywords are fixed in code; none are fetched from elsewhere.
        hotAdapter.add(new SearchKeyword("海飞丝"));
        hotAdapter.add(new SearchKeyword("农夫山泉"));
        hotAdapter.add(new SearchKeyword("啤酒"));
        hotAdapter.add(new SearchKeyword("饮料"));
        hotAdapter.add(new SearchKeyword("牛奶"));
        hotAdapter.add(new SearchKeyword("特仑苏"));
        // Redraws the grid after the batch of adds above.
        hotAdapter.notifyDataSetChanged();
    }
}
