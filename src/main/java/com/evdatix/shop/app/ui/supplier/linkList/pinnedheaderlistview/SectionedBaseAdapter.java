package com.evdatix.shop.app.ui.supplier.linkList.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of sections: each section is one header row followed by its item rows, flattened
 * into list positions (a section of n items takes n + 1 positions). Subclasses give the sections,
 * their items and the two kinds of views.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    /**
     * The section a list position falls in; positions past the end give the last section.
     */
    public final int getSectionForPosition(int position) {
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int size = getCountForSection(section) + 1;
            if (position < size) {
                return section;
            }
            position -= size;
        }
        return Math.max(0, sections - 1);
    }

    /**
     * The item index inside its section, or -1 for the section's header row.
     */
    public final int getPositionInSectionForPosition(int position) {
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            if (position < size) {
                return position - 1;
            }
            position -= size;
        }
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public final Object getItem(int position) {
        int index = getPositionInSectionForPosition(position);
        return index < 0 ? null : getItem(getSectionForPosition(position), index);
    }

    @Override
    public final long getItemId(int position) {
        int index = getPositionInSectionForPosition(position);
        return index < 0 ? -1 : getItemId(getSectionForPosition(position), index);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        return index < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, index, convertView, parent);
    }
}
