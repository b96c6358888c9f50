/*
 * Lists one day's catch-up programmes as recycled rows, each with a title and a time range.
 * setEpgModels replaces the list and redraws.
 */
package com.jalrelix.zapiptv.activity.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.models.EPGEvent;

import java.util.List;

/**
 * Catch-up programme rows of one day: "start ~ end" and the title.
 */
public class ProgramsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<EPGEvent> epgModels;

    public ProgramsAdapter(Context context, List<EPGEvent> epgModels) {
        inflater = LayoutInflater.from(context);
        this.epgModels = epgModels;
    }

    /**
     * Replaces the reference to the list and redraws all rows.
     */
    public void setEpgModels(List<EPGEvent> epgModels) {
        this.epgModels = epgModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return epgModels.size();
    }

    @Override
    public Object getItem(int position) {
        return epgModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView != null ? convertView : inflater.inflate(R.layout.livetv_program_item_catchup, parent, false);
        EPGEvent event = epgModels.get(position);
        ((TextView) rowView.findViewById(R.id.name)).setText(event.getTitle());
        ((TextView) rowView.findViewById(R.id.time)).setText(ConstantsKt.offset(true, event.getStartTime()) + " ~ " + ConstantsKt.offset(true, event.getEndTime()));
        return rowView;
    }
}
