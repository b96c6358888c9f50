/*
 * Supplies poster cards to a RecyclerView from one of three lists, chosen by the type code given
 * at construction: 0 movies, 1 series, 2 favourite channels. The constructor loads and orders that
 * list once. getItemCount and onBindViewHolder switch on the same type, so they read the same
 * list. Each bound card passes clicks to the four-argument callback with only the matching model
 * set, reports focus to the two edge callbacks, and restyles itself on focus changes.
 */
package com.jalrelix.zapiptv.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.SeriesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

class HomeCategoryListAdapter extends RecyclerView.Adapter<HomeCategoryListAdapter.HomeListViewHolder> {
    /**
     * The three lists start empty, so the two lists the type does not use add nothing to the item
     * count.
     */
    private List<EPGChannel> epgChannels = new ArrayList<>();
    private List<MovieModel> movieModels = new ArrayList<>();
    private List<SeriesModel> seriesModels = new ArrayList<>();
    PreferenceHelper preferenceHelper;
    /**
     * Called with (position, channel, movie, series), where only the model for this adapter's type
     * is non-null.
     */
    private Function4<Integer, EPGChannel, MovieModel, SeriesModel, Unit> clickListenerFunction;
    private final Function1<Boolean, Unit> leftReached;
    private final Function1<Boolean, Unit> topReached;
    private int type;
    private Context context;
    /**
     * Row index in the parent; topReached reports true only while a card in row 0 has focus.
     */
    private final int parentPos;

    HomeCategoryListAdapter(Context context, int type, Function4<Integer, EPGChannel, MovieModel, SeriesModel, Unit> clickListenerFunction, int parentPos, Function1<Boolean, Unit> leftReached, Function1<Boolean, Unit> topReached) {
        this.clickListenerFunction = clickListenerFunction;
        preferenceHelper = new PreferenceHelper(context);
        this.type = type;
        this.context = context;
        this.parentPos = parentPos;
        this.leftReached = leftReached;
        this.topReached = topReached;
        // A type other than 0, 1 or 2 loads nothing, so the default branches use the empty movie
        // list and the count is 0.
        switch (this.type) {
            case 0:
                movieModels = MyApp.getAllMovies();
                if (!preferenceHelper.getSharedPreferenceISM3U()) {
                    // Newest first by added value; MyApp returns a new list on each call, so the
                    // sort in place reaches no other caller.
                    Collections.sort(movieModels, (o1, o2) -> o2.getAdded().compareTo(o1.getAdded()));
                } else {
                    // M3U playlists carry no added date, so reversing the load order stands in for
                    // newest first.
                    Collections.reverse(movieModels);
                }
                break;
            case 1:
                seriesModels = MyApp.getAllSeries();
                // Series are ordered newest first by comparing last_modified in descending order;
                // M3U playlists are reversed instead, as movies are.
                if (!preferenceHelper.getSharedPreferenceISM3U()) {
                    Collections.sort(seriesModels, (o1, o2) -> o2.getLast_modified().compareTo(o1.getLast_modified()));
                } else {
                    Collections.reverse(seriesModels);
                }
                break;
            case 2:
                // Favourites are reversed in place, on this adapter's own copy from MyApp.
                epgChannels = MyApp.getFavChannels();
                Collections.reverse(epgChannels);
                break;
        }
    }

    @NonNull
    @Override
    public HomeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_category_list_item, parent, false);
        return new HomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListViewHolder holder, int position) {
        String url;
        // The default branch covers type 0 and any unknown type.
        switch (type) {
            case 1:
                SeriesModel seriesModel = seriesModels.get(position);
                url = seriesModel.getStream_icon();
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(seriesModel.getName());
                // The lambda captures this bind's position and model, so a click reports the item
                // that was shown when the card was bound.
                holder.itemView.setOnClickListener(v -> clickListenerFunction.invoke(position, null, null, seriesModel));
                break;
            case 2:
                EPGChannel epgChannel = epgChannels.get(position);
                url = epgChannel.getStream_icon();
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(epgChannel.getName());
                holder.itemView.setOnClickListener(v -> clickListenerFunction.invoke(position, epgChannel, null, null));
                break;
            default:
                MovieModel movieModel = movieModels.get(position);
                url = movieModel.getStream_icon();
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(movieModel.getName());
                holder.itemView.setOnClickListener(v -> clickListenerFunction.invoke(position, null, movieModel, null));
                break;
        }

        // A null or empty icon URL shows the bundled logo instead of a remote load.
        if (url == null || url.equalsIgnoreCase("")) {
            holder.image.setActualImageResource(R.drawable.new_zap_logo);
        } else {
            holder.image.setImageURI(url);
        }
        // Fires on both gain and loss of focus, so each callback gets false when focus leaves. For
        // example, focus on card 0 in row 0 sends true to both callbacks; card 3 in row 0 sends
        // false to leftReached and true to topReached.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            leftReached.invoke(hasFocus && position == 0);
            topReached.invoke(hasFocus && parentPos == 0);
            setItemUI(hasFocus, holder);
        });
    }

    /**
     * Focused cards are raised, highlighted and shown at full scale; unfocused cards drop to 95%
     * scale with low elevation, so the focused card stands out.
     */
    private void setItemUI(boolean hasFocus, HomeListViewHolder holder) {
        if (hasFocus) {
            holder.card.setCardElevation(10f);
            holder.card.setCardBackgroundColor(Color.parseColor("#FFD600"));
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);

            holder.name.setTextColor(context.getResources().getColor(R.color.windowBackground));
        } else {
            holder.card.setCardElevation(1f);
            holder.card.setCardBackgroundColor(Color.parseColor("#25FFFFFF"));
            holder.itemView.setScaleX(.95f);
            holder.itemView.setScaleY(.95f);
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Set in both states, so the name label keeps the same background whichever branch ran.
        holder.name.setBackgroundResource(R.drawable.rounded_zap_red_below);
    }

    @Override
    public int getItemCount() {
        // Uses the same type switch as onBindViewHolder, so every position it allows exists in the
        // list that binding reads.
        switch (type) {
            case 1:
                return seriesModels.size();
            case 2:
                return epgChannels.size();
            default:
                return movieModels.size();
        }
    }

    /**
     * Holds the image, card and name views of one item layout for reuse across binds.
     */
    static class HomeListViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        CardView card;
        TextView name;

        HomeListViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            card = itemView.findViewById(R.id.card);
            name = itemView.findViewById(R.id.name);
            // Makes the card able to take focus, which the focus styling depends on.
            card.setFocusable(true);
        }
    }
}
