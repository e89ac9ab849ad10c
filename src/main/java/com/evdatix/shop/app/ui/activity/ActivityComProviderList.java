/*
 * Lists suppliers page by page, ten at a time, and opens ActivityComProvider with the supplier
 * code when a row is tapped. The first request goes out 500 ms after initView; later pages are
 * requested by the scroll listener when the end of the list is reached. The request tag decides
 * whether a reply replaces the rows (first page) or adds to them. A failure moves pageIndex back
 * so the same page can be requested again.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ProviderItem;
import com.evdatix.shop.utils.JsonHelper;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityComProviderList extends BaseActivity{

	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.list)
	MultiStateListView mListView;
	private QuickAdapter<ProviderItem> mAdapter;
	protected static final int TAG_REFRESH = 4;
	protected static final int TAG_LOAD_MORE = 5;

	/**
	 * Zero-based index of the page requested last.
	 */
	private int pageIndex = 0;
	private int pageSize = 10;
	/**
	 * Total reported by the first-page reply; totalPage is computed from it.
	 */
	private int count = 0;
	private int totalPage = 0;
	
	@Override
	protected void initView() {

		setContentView(R.layout.activity_profect_provider_list);
		mAdapter = new QuickAdapter<ProviderItem>(this, R.layout.item_super_provider) {

			@Override
			protected void convert(BaseAdapterHelper helper, final ProviderItem item) {

				helper.setText(R.id.text_name, item.getStrSupplierName());
				helper.setText(R.id.text_remark, item.getStrRemark());
				
				Picasso.with(getApplicationContext()).load(item.getStrStoreLogo()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.icon_default_provider).error(R.drawable.icon_default_provider).into((ImageView) helper.getView(R.id.item_image));			
				
				helper.setOnClickListener(R.id.container, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle b=new Bundle();
						// The key that ActivityComProvider.initData reads.
						b.putString("sGuid", item.getStrSupplierCode());
						forward(ActivityComProvider.class, b);
					}
				});
				
			}

		};
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Four things must hold: the list is not empty, the last row is visible, another
				// page exists, and the current page is full. With 23 suppliers, totalPage is 3;
				// after page 0 brings 10 rows, pageIndex becomes 1, and until page 1 arrives the
				// count stays at 10, below 20, so scrolling sends no second request.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
						&& pageIndex + 1 < totalPage && mAdapter.getCount() >= (pageIndex + 1) * pageSize) {
					pageIndex++;
					getData();
				}
			}
		});
		mListView.setEmptyView(R.layout.custom_empty_provider_view);
		mListView.setErrorView(R.layout.custom_error_view);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefresh();
			}
		}, 500);
	}
	
	/**
	 * Resetting to page 0 makes the reply use TAG_REFRESH, which replaces all rows.
	 */
	public void startRefresh(){
		pageIndex = 0;
		getData();
	}
	public void getData(){
		RequestParams params = new RequestParams();
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);
		// Page 0 uses TAG_REFRESH and every later page uses TAG_LOAD_MORE, so OnResponse knows
		// whether to replace or append.
		getApiEngine().getProviderListData(params, pageIndex == 0 ? TAG_REFRESH : TAG_LOAD_MORE);
	}
	@Override
	public void OnResponse(JSONObject response,int id,Object tag) throws JSONException {
		super.OnResponse(response, id,tag);
		switch (id) {
		case TAG_REFRESH:
			if (response.has("Count")) {
				count = response.optInt("Count");
				// Rounds up: Count 23 gives 3 pages, 20 gives 2, and 0 gives 0, which blocks
				// load-more.
				totalPage = count % pageSize == 0 ? count / pageSize : count / pageSize + 1;

			}
			List<ProviderItem> item = JsonHelper.getList(response.getJSONArray("Data"), ProviderItem.class);
			if(item!=null){
				// An empty first page shows the empty view, and the adapter is still cleared
				// below.
				if(item.size()==0){
					mListView.showEmptyView();
				}
				mAdapter.clear();
				mAdapter.addAll(item);
				mAdapter.notifyDataSetChanged();
			}
			
			break;

		case TAG_LOAD_MORE:
			List<ProviderItem> item1 = JsonHelper.getList(response.getJSONArray("Data"), ProviderItem.class);
			if(item1!=null){
				mAdapter.addAll(item1);
				mAdapter.notifyDataSetChanged();
			}
			break;
		}
		
	}

	@Override
	public void onFailure(JSONObject response, int id) throws JSONException {
		super.onFailure(response, id);
		// Undoes the increment from the scroll listener so the next scroll asks for the same page
		// again; the pageIndex > 0 check keeps it from going below zero.
		if (id == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
	}

	@Override
	public void onFailure(int id) {
		super.onFailure(id);
		// The same rollback for failures that come without a response body.
		if (id == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
	}
	
}
