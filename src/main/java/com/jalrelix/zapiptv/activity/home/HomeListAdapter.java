/*
 * Builds the vertical list of home rows. homeTypes maps each adapter position to a row type. Each
 * row gets its title from the saved language and a nested HomeCategoryListAdapter for its type,
 * and that adapter's item clicks come back through onClick with the row type added as the first
 * argument.
 */
package com.jalrelix.zapiptv.activity.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.databinding.HomeListItemBinding;
import com.jalrelix.zapiptv.models.EPGChannel;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

/**
 * The home rows: 0 newest movies, 1 series, 2 favourite channels, each a horizontal list of
 * cards. Rows with nothing to show are left out unless showEmptyRows is set; a data change
 * builds the rows again, so a new favourite shows on return to home.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeRowViewHolder> {
    private final Context context;
    /**
     * When true, all three rows appear even if their source lists are empty.
     */
    private final boolean showEmptyRows;
    /**
     * The arguments are the row type, the item position, and whichever of channel, movie or series
     * applies to that row.
     */
    private final Function5<Integer, Integer, EPGChannel, MovieModel, SeriesModel, Unit> onClick;
    private final Function1<Boolean, Unit> leftReached;
    private final Function1<Boolean, Unit> topReached;
    private final WordModels wordModels;
    /**
     * Maps adapter position to row type. For example, with no series and showEmptyRows false it is
     * [0, 2], so position 1 is the favourites row.
     */
    private List<Integer> homeTypes = new ArrayList<>();

    public HomeListAdapter(Context context, boolean showEmptyRows, Function5<Integer, Integer, EPGChannel, MovieModel, SeriesModel, Unit> onClick,
                           Function1<Boolean, Unit> leftReached, Function1<Boolean, Unit> topReached) {
        this.context = context;
        this.showEmptyRows = showEmptyRows;
        this.onClick = onClick;
        this.leftReached = leftReached;
        this.topReached = topReached;
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Row titles come from the word set of the saved language position.
        wordModels = preferenceHelper.getSharedPreferenceAppInfo().getLanguageModels()
                .get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();
        homeTypes = getHomeTypes();
        // Only notifyDataSetChanged triggers onChanged, so homeTypes is rebuilt on full refreshes
        // but not on item-range notifications.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                homeTypes = getHomeTypes();
            }
        });
    }

    /**
     * Checks the three MyApp lists in a fixed order, so rows always appear as movies, series,
     * favourites.
     */
    private List<Integer> getHomeTypes() {
        List<Integer> types = new ArrayList<>();
        if (showEmptyRows || !MyApp.getAllMovies().isEmpty()) types.add(0);
        if (showEmptyRows || !MyApp.getAllSeries().isEmpty()) types.add(1);
        if (showEmptyRows || !MyApp.getFavChannels().isEmpty()) types.add(2);
        return types;
    }

    @NonNull
    @Override
    public HomeRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeRowViewHolder(HomeListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRowViewHolder holder, int position) {
        int homeType = homeTypes.get(position);
        switch (homeType) {
            case 0:
                holder.binding.name.setText(wordModels.getMovies());
                break;
            case 1:
                holder.binding.name.setText(wordModels.getTvShows());
                break;
            // Any type other than 0 or 1 is titled as favourites.
            default:
                holder.binding.name.setText(wordModels.getFavorites());
                break;
        }
        // Hides the divider only under the last row.
        holder.binding.listsDivider.setVisibility(position == homeTypes.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // A new nested adapter is created on every bind, and it is given this row's position
        // together with the edge callbacks.
        holder.binding.itemsRecyclerview.setAdapter(new HomeCategoryListAdapter(context, homeType,
                (itemPos, epgChannel, movieModel, seriesModel) -> onClick.invoke(homeType, itemPos, epgChannel, movieModel, seriesModel),
                position, leftReached, topReached));
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of row types that passed the filter.
        return homeTypes.size();
    }

    static class HomeRowViewHolder extends RecyclerView.ViewHolder {
        final HomeListItemBinding binding;

        HomeRowViewHolder(HomeListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
