/*
 * Supplies NoticeView with one TextView per BaseFloorItemModel, showing its item title on a single
 * line, cut with an ellipsis at the end and centred vertically. The list is held as given, and a
 * null list counts as no items.
 */
package com.evdatix.shop.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatix.shop.app.domain.BaseFloorItemModel;

import java.util.List;

/**
 * Notice titles for NoticeView: one single-line text per item.
 */
public class NoticeAdapter extends BaseAdapter {

    private final List<BaseFloorItemModel> mItems;

    public NoticeAdapter(List<BaseFloorItemModel> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list reports 0, so the view can be attached before any notices exist.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public BaseFloorItemModel getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, otherwise a new one is made; the styling below runs every
        // time, so reused and new views look alike.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setText(getItem(position).getItemTitle());
        return text;
    }
}
