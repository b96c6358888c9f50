/*
 * Supplies episode rows for a list view, each with a title, an episode image loaded through Glide
 * and a playing marker. selectItem stores one position and redraws the list so that only the row
 * at that position shows the marker.
 */
package com.jalrelix.zapiptv.activity.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.models.EpisodeModel;

import java.util.List;

public class EpisodeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private final List<EpisodeModel> data;
    private TextView title;
    private ImageView image_episode;
    private Button playing;

    /**
     * -1 means no row shows the playing marker.
     */
    private int selected_pos = -1;

    public EpisodeListAdapter(Context context, List<EpisodeModel> data){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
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
        View rowView = convertView;
        // A recycled row is reused as is; a row is inflated only when none is passed in.
        if(convertView==null) {
            rowView = inflater.inflate(R.layout.item_episode_list, parent, false);
        }

        title = rowView.findViewById(R.id.txt_episode);

        title.setText(data.get(position).getTitle());
        image_episode = rowView.findViewById(R.id.image_episode);
        // Any exception while resolving the image, such as missing episode info, falls back to
        // loading the default series image.
        try {
            Glide.with(context).load(data.get(position).getEpisodeInfoModel().getMovie_image()).placeholder(R.drawable.default_series).error(R.drawable.default_series).into(image_episode);
        }
        catch (Exception e){
            Glide.with(context).load(R.drawable.default_series).into(image_episode);
        }
        playing = rowView.findViewById(R.id.playing);

        // The marker is set on every bind, so a recycled row never keeps a stale marker.
        if(selected_pos==position) playing.setVisibility(View.VISIBLE);
        else playing.setVisibility(View.GONE);

        return rowView;
    }

    /**
     * Moves the playing marker to pos and redraws every row.
     */
    public void selectItem(int pos){
        selected_pos = pos;
        notifyDataSetChanged();
    }
}
