/*
 * Builds the tag views of a FlowTagLayout from its own list of items. Each new tag gets a white
 * rounded outline and text whose colours come from state lists: grey normally and colorCommon when
 * the view is selected, so the layout only has to set the selected state. Sizes are given in dp
 * and multiplied by the screen density.
 */
package com.evdatix.shop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.db.ProductGGModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: one outlined text per item that turns to the app colour when the
 * layout selects it. A spec (ProductGGModel) shows its name, anything else its toString().
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own list; onlyAddAll copies the items in, so later changes to the caller's
     * list do not reach the tags.
     */
    private final List<T> mData = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the tags with the given items.
     */
    public void onlyAddAll(List<T> data) {
        // The owner is left to call notifyDataSetChanged after this.
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView keeps the look made by newTag, so only its text is set again.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : newTag();
        T item = mData.get(position);
        // Specs show getGgName; any other item shows String.valueOf, which gives "null" for a null
        // item.
        tag.setText(item instanceof ProductGGModel ? ((ProductGGModel) item).getGgName() : String.valueOf(item));
        return tag;
    }

    private TextView newTag() {
        int accent = mContext.getResources().getColor(R.color.colorCommon);
        int normal = mContext.getResources().getColor(R.color.gray);
        float density = mContext.getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable takes the first state set that matches, and the empty set matches
        // every state, so the selected entry has to come first; the ColorStateList below keeps the
        // same order.
        background.addState(new int[]{android.R.attr.state_selected}, outline(accent, density));
        background.addState(new int[]{}, outline(normal, density));

        TextView tag = new TextView(mContext);
        tag.setBackground(background);
        tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{accent, normal}));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setGravity(Gravity.CENTER);
        // 12dp across and 5dp down: at density 2.0 this is 24px and 10px.
        tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        return tag;
    }

    private static GradientDrawable outline(int color, float density) {
        GradientDrawable shape = new GradientDrawable();
        // Both states share the white fill; only the stroke colour changes with selection.
        shape.setColor(0xFFFFFFFF);
        shape.setCornerRadius(4 * density);
        // The stroke is at least 1px: density 0.75 gives 1px, density 3.0 gives 3px.
        shape.setStroke((int) Math.max(1, density), color);
        return shape;
    }
}
