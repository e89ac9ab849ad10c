/*
 * Shows a list of goods for an optional search keyword. initView builds a row adapter whose rows
 * open ActivityGoodsDetail with the item's id. initData sets the title from the keyword and
 * requests the list under TAG_GET_DATA. OnResponse swaps the adapter contents and shows either the
 * list or the empty view. mAdapter must exist before a response arrives, because OnResponse uses
 * it without a null check.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.TitleBar;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bxd/list")
public class ActivityList extends BaseActivity {
	@BindView(R.id.title)
	TitleBar text_title;
	@BindView(R.id.listView)
	ListView listView;

	private QuickAdapter<CommonGoods> mAdapter;
	private String keyword = "";
	private static final int TAG_GET_DATA = 1;
	@BindView(R.id.empty_view)
	LinearLayout empty_view;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_list);
		// Each row shows the name, the price prefixed with the yuan sign, and the big image, with
		// the logo as both placeholder and error image; the item is captured as final so the click
		// listener can read its id.
		mAdapter = new QuickAdapter<CommonGoods>(this,
				R.layout.item_common_goods) {

			@Override
			protected void convert(BaseAdapterHelper helper,
					final CommonGoods item) {
				helper.setText(R.id.text_name, item.getName());
				helper.setText(R.id.text_price, "￥" + item.getPrice());
				Picasso.with(ActivityList.this).load(item.getBig_image())
						.placeholder(R.drawable.logo).error(R.drawable.logo)
						.into((ImageView) helper.getView(R.id.imageView));

				helper.setOnClickListener(R.id.container,
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								Intent intent = new Intent(ActivityList.this,
										ActivityGoodsDetail.class);
								intent.putExtra("goodsId", item.getId());
								ActivityList.this.startActivity(intent);
							}
						});
			}
		};

		listView.setAdapter(mAdapter);

	}

	@Override
	protected void initData() {
		// A missing extra gives null here; null and "" both get the default title, but the keyword
		// is still put into the request as it is.
		keyword = getIntent().getStringExtra("keyword");
		if (TextUtils.isEmpty(keyword)) {
			text_title.setTitle("商品列表");
		} else {
			text_title.setTitle(keyword);
		}
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		getApiEngine().getList(params, TAG_GET_DATA);
	}

	@Override
	public void OnResponse(JSONObject resp, int tag, Object obj)
			throws JSONException {
		super.OnResponse(resp, tag, obj);
		if (tag == TAG_GET_DATA) {
			ArrayList<CommonGoods> mData = JsonHelper.getList(
					resp.getJSONArray("data"), CommonGoods.class);

			// A null list leaves the previous rows and the list/empty visibility as they were;
			// only a non-null list, even an empty one, updates the screen.
			if (mData != null) {

				// Clearing before adding makes each response replace the rows instead of appending
				// to them.
				mAdapter.clear();
				mAdapter.addAll(mData);
				mAdapter.notifyDataSetChanged();
				// The count is read after the refill, so an empty result such as [] hides the list
				// and shows empty_view.
				if (mAdapter.getCount() == 0) {
					listView.setVisibility(View.GONE);
					empty_view.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);
					empty_view.setVisibility(View.GONE);
				}
			}
		}

	}
}
