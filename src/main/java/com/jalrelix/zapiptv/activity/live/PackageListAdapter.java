/*
 * Adapts a list of strings to dialog rows, one text per row, with the position used as the row id.
 */
package com.jalrelix.zapiptv.activity.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;

import java.util.List;

/**
 * Rows of a menu dialog, one label each.
 */
public class PackageListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<String> data;

    public PackageListAdapter(Context context, List<String> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and only replaces its text.
        View rowView = convertView != null ? convertView : inflater.inflate(R.layout.item_pack_list, parent, false);
        ((TextView) rowView.findViewById(R.id.pack_list_item)).setText(data.get(position));
        return rowView;
    }
}
