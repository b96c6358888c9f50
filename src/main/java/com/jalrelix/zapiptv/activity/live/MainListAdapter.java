/*
 * Fills the live screen's channel list from a fixed list of EPGChannel, with one recycled row per
 * channel. selectItem records the playing position and redraws, and getView shows the play mark
 * only on that row.
 */
package com.jalrelix.zapiptv.activity.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.models.EPGChannel;

import java.util.List;

/**
 * Channel rows of the live screen: number, logo and name, a star for favourites, a clock for
 * channels with catch-up, and a play mark on the channel that plays.
 */
public class MainListAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<EPGChannel> channels;
    /**
     * -1 means no row shows the play mark.
     */
    private int selected_pos = -1;

    public MainListAdapter(Context context, List<EPGChannel> channels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every view in the row is set on each call to avoid state left over
        // from another channel.
        View rowView = convertView != null ? convertView : inflater.inflate(R.layout.item_main_list, parent, false);
        EPGChannel channel = channels.get(position);
        ((TextView) rowView.findViewById(R.id.main_list_num)).setText(channel.getNum());
        ((TextView) rowView.findViewById(R.id.main_list_txt)).setText(channel.getName());
        ImageView logo = rowView.findViewById(R.id.channel_logo);
        // A channel with no icon URL gets the app logo directly, and a failed Glide load falls
        // back to the same logo.
        if (channel.getStream_icon() == null || channel.getStream_icon().isEmpty()) {
            logo.setImageResource(R.drawable.new_zap_logo);
        } else {
            Glide.with(context).load(channel.getStream_icon()).error(R.drawable.new_zap_logo).into(logo);
        }
        rowView.findViewById(R.id.image_star).setVisibility(channel.is_favorite() ? View.VISIBLE : View.GONE);
        // The clock appears only when tv_archive is exactly "1".
        rowView.findViewById(R.id.image_clock).setVisibility("1".equals(channel.getTv_archive()) ? View.VISIBLE : View.GONE);
        rowView.findViewById(R.id.image_play).setVisibility(position == selected_pos ? View.VISIBLE : View.GONE);
        return rowView;
    }

    /**
     * Redraws all rows so the old row loses the play mark and the new one gains it.
     */
    public void selectItem(int position) {
        selected_pos = position;
        notifyDataSetChanged();
    }
}
