/*
 * Feeds a RecyclerView with one cell per CommonGoods of an order. Each cell inflates
 * item_order_single_layout, loads the goods' big image after ServerHostUtil turns its stored path
 * into a full url, and shows the quantity. setList swaps the whole list and redraws every cell.
 */
package com.evdatix.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ImageDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one order in a horizontal strip: picture and quantity of each.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount is 0 and nothing is bound before setList is first called.
     */
    private List<CommonGoods> mList = new ArrayList<>();

    public OrderGoodsAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<CommonGoods> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null;
        // a non-null list is held by reference, so the caller's list is the one read on each bind.
        mList = list == null ? new ArrayList<CommonGoods>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_single_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonGoods goods = mList.get(position);
        ImageDisplay.show(mContext, ServerHostUtil.getRealImageUrl(goods.getBig_image()), holder.image);
        // Quantity with a multiplication sign in front, e.g. num 3 shows "×3".
        holder.count.setText("×" + goods.getNum());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every later bind.
            image = (ImageView) itemView.findViewById(R.id.item_image);
            count = (TextView) itemView.findViewById(R.id.item_count);
        }
    }
}
