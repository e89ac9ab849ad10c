/*
 * Shows a supplier's product categories as a two-pane linked list: a left ListView of category
 * names with item counts, and a right PinnedHeaderListView of sections. initData reads the
 * supplier code from the hosting activity's intent and requests the supplier data. OnResponse
 * refills the shared typeList, resets the selection flags so the first category is highlighted,
 * and refreshes both adapters. Tapping a left row scrolls the right list to that section, and
 * scrolling the right list moves the highlight on the left; the isScroll flag stops the first from
 * triggering the second. A RefreshSupplierEvent only redraws both lists from the data already
 * held.
 */
package com.evdatix.shop.app.ui.supplier.linkList;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SupplierMainModel;
import com.evdatix.shop.app.domain.SupplierTypeModel;
import com.evdatix.shop.app.event.supplier.RefreshSupplierEvent;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.app.ui.supplier.linkList.pinnedheaderlistview.PinnedHeaderListView;
import com.evdatix.shop.app.ui.supplier.linkList.pinnedheaderlistview.TestSectionedAdapter;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSupplierCar extends BaseFragment {


    // 右侧的listview
    private PinnedHeaderListView right_listview;
    // 左侧的listview
    private ListView leftListview;
    // 左侧listview的适配器
    private MyAdapter mAdapter;
    /**
     * Built over typeList, the same list object that MyAdapter reads.
     */
    private TestSectionedAdapter sectionedAdapter;
    // 让右侧listview滚动的一个标志位
    private boolean isScroll = true;

    /**
     * Filled in place by OnResponse and never reassigned, because MyAdapter keeps this same
     * reference.
     */
    private List<SupplierTypeModel> typeList=new ArrayList<>();
    private List<ProductModel> initProductData=new ArrayList<>();

    /**
     * Selection flag per category index, with at most one true after each update. Every left row
     * reads its own entry, so each index below typeList.size() needs an entry before the left list
     * is drawn.
     */
    private HashMap<Integer, Boolean> flagArray = new HashMap<Integer, Boolean>();
    private SupplierMainModel mainModel;
    private String supplierCode="";

    /**
     * Request tag passed to getSupplierGoodsMain and compared in OnResponse to recognise the
     * reply.
     */
    protected static final int TAG_GET_SUPPLIER_GOODS_MAIN = 1;

    @Override
    protected View initView(Bundle savedInstanceState) {
        View v = getInflater().inflate(R.layout.fragment_supplier_car, null);
        right_listview = (PinnedHeaderListView)v.findViewById(R.id.pinnedListView);
        // 设置HeaderPinnedSectionedListView的adapter
        sectionedAdapter = new TestSectionedAdapter(getActivity(), typeList,typeList);
        right_listview.setAdapter(sectionedAdapter);
        leftListview = (ListView)v.findViewById(R.id.left_listview);
        mAdapter = new MyAdapter(getActivity(), typeList);
        leftListview.setAdapter(mAdapter);

        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id)
            {

                // Suppresses the highlight update in the onScroll that the setSelection below will
                // trigger.
                isScroll = false;
                // Marks only the tapped row as selected, then redraws the left list.
                for (int i = 0; i < typeList.size(); i++)
                {
                    if (i == position)

                    {
                        flagArray.put(i, true);
                    } else
                    {
                        flagArray.put(i, false);
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Converts the category index into a row of the right list: each earlier section
                // adds its item count plus one extra row. With sections of 2 and 3 items, tapping
                // position 2 gives (2+1)+(3+1)=7.
                int rightSection = 0;
                for (int i = 0; i < position; i++)
                {
                    rightSection += sectionedAdapter.getCountForSection(i) + 1;
                }
                right_listview.setSelection(rightSection);

            }
        });
        right_listview.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            // State kept across scroll callbacks: y is the section last highlighted, x is the
            // section found now, and z is the row this listener last scrolled the left list to.
            int y = 0;
            int x = 0;
            int z = 0;

            @Override
            public void onScrollStateChanged(AbsListView v, int s)
            {
                if (s == SCROLL_STATE_IDLE)
                {

                    // When scrolling stops with the last row of the right list visible, the left
                    // list is moved to a fixed row.
                    if (right_listview.getLastVisiblePosition() == right_listview
                            .getCount() - 1)
                    {
                        leftListview.setSelection(130);
                    }
                    right_listview.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount)
            {

                // Runs only when the scroll came from the user rather than from a left-list click.
                if (isScroll)
                {

                    // Highlights the category whose section holds the first visible right-list row
                    // and remembers its index in x.
                    for (int i = 0; i < typeList.size(); i++)
                    {

                        if (i == sectionedAdapter
                                .getSectionForPosition(right_listview
                                        .getFirstVisiblePosition()))
                        {
                            flagArray.put(i, true);
                            x = i;
                        } else
                        {
                            flagArray.put(i, false);
                        }
                    }
                    // Redraws and adjusts the left list only when the highlighted section changed,
                    // so scrolling within one section does no extra work.
                    if (x != y)
                    {
                        mAdapter.notifyDataSetChanged();
                        y = x;
                        // If the new highlight is the last visible left row, z moves forward and
                        // the left list scrolls so the highlight stays in view. If it is the first
                        // visible row, z steps back by one.
                        if (y == leftListview.getLastVisiblePosition())
                        {
                            z = z + 3;
                            leftListview.setSelection(z);
                        }
                        if (x == leftListview.getFirstVisiblePosition())
                        {
                            z = z - 1;
                            leftListview.setSelection(z);
                        }
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1)
                        {
                            leftListview.setSelection(130);

                        }
                    }

                } else
                {
                    // Re-enables syncing after the one skipped callback.
                    isScroll = true;
                }

            }
        });

        return v;
    }

    /**
     * Handles the reply to the request made in initData; the base class also sees every reply.
     */
    @Override
    public void OnResponse(JSONObject jo, int i, Object args) throws JSONException {
        super.OnResponse(jo, i, args);
        if (i == TAG_GET_SUPPLIER_GOODS_MAIN){
            mainModel= JsonHelper.getObject(jo,SupplierMainModel.class);

            // If JsonHelper returns null, the current lists stay as they are.
            if (mainModel!=null){
                typeList.clear();
                this.typeList.addAll(mainModel.getData());
                // Rebuilds a flag for every index, with only the first set to true, before the
                // adapters are notified, because each left row reads its flag.
                for (int j = 0; j < typeList.size(); j++) {
                    if (j == 0) {
                        flagArray.put(j, true);
                    } else {
                        flagArray.put(j, false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                sectionedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the request only when the activity's intent carries a supplierCode extra. Otherwise
     * nothing is loaded and both lists stay empty.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && extras.getString("supplierCode") != null) {
            supplierCode = extras.getString("supplierCode");
            RequestParams params = new RequestParams();
            params.put("strSupplierCode", supplierCode);
            params.put("keyWord", "");
            getApiEngine().getSupplierGoodsMain(params, TAG_GET_SUPPLIER_GOODS_MAIN);
        }
    }



    /**
     * Registration here is paired with the unregister call in onDestroy, so events arrive for the
     * fragment's whole lifetime between the two.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Redraws both lists from the current models without making a
     * new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetCarDta(RefreshSupplierEvent event) {
        if (event != null) {
            mAdapter.notifyDataSetChanged();
            sectionedAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 左侧listview的适配器
     *
     */
    public class MyAdapter extends BaseAdapter
    {

        private Context mContext;
        private List<SupplierTypeModel> mList;

        public MyAdapter(Context mContext, List<SupplierTypeModel> mList)
        {
            this.mContext = mContext;
            this.mList = mList;

        }

        @Override
        public int getCount()
        {
            return mList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The row position doubles as the id.
            return position;
        }

        /**
         * Reuses a recycled row and its Holder from the tag when possible, and inflates
         * left_list_item only for new rows. Either way updataView fills in the row.
         */
        @Override
        public View getView(int position, View v, ViewGroup parent)
        {
            Holder holder;
            if(v == null )
            {
                holder = new Holder();
                v = LayoutInflater.from(getActivity()).inflate(R.layout.left_list_item, null);
                holder.left_list_item = (TextView) v.findViewById(R.id.left_list_item);
                holder.leftInitor=(LinearLayout) v.findViewById(R.id.left_initor);
                holder.leftCount=(CarNumberView) v.findViewById(R.id.text_number);
                v.setTag(holder);

            }else {
                holder = (Holder) v.getTag();
            }
            holder.updataView(position);

            return v;
        }

        private class Holder {
            private TextView left_list_item;
            private LinearLayout leftInitor;
            private CarNumberView leftCount;
            /**
             * Sets the name and count and hides the count badge when the total is zero. It colours
             * the name and shows the indicator only when the row's flag is true.
             */
            public void updataView(int position) {
                this.left_list_item.setText(mList.get(position).getStrTypeName());
                this.leftCount.setText(mList.get(position).getTotalCount()+"");
                if (mList.get(position).getTotalCount().intValue()==0){
                    this.leftCount.setVisibility(View.GONE);
                }else {
                    this.leftCount.setVisibility(View.VISIBLE);
                }
                if (flagArray.get(position)) {
                    this.left_list_item.setTextColor(Color.rgb(255, 70, 29));
                    this.leftInitor.setVisibility(View.VISIBLE);

                } else {
                    this.left_list_item.setTextColor(Color.rgb(76, 76, 76));
                    this.leftInitor.setVisibility(View.GONE);
                }
            }
        }

    }
}
