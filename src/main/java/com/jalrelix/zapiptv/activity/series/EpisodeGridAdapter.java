/*
 * Binds episodes into a grid of poster cells and requests further pages as the user scrolls. The
 * constructor copies the first page and attaches a scroll listener. When no load is pending, the
 * item count is a whole multiple of LOAD_MORE and the last item is in view, that listener sets
 * loading and calls the OnLoadMoreListener with the next page number. The owner answers with
 * insertData and setLoaded, which clear the flag and any null marker added by setLoading. Each
 * cell reports focus (type 0) and click (type 1) with its episode and position through the
 * three-argument callback.
 */
package com.jalrelix.zapiptv.activity.series;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.EpisodeModel;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class EpisodeGridAdapter extends RecyclerView.Adapter<EpisodeGridAdapter.MovieListViewHolder> {
    List<EpisodeModel> list;
    Context context;
    /**
     * Blocks further load-more requests from the moment one fires until setLoaded clears it.
     */
    private boolean loading = false;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Position of the most recently focused cell. A cell bound at this position requests focus, so
     * focus comes back after a rebind. It starts at 0, so the first cell takes focus at first.
     */
    private int selected_id = 0;
    private int width = 0, height = 0;
    /**
     * Receives the episode, the adapter position and an event type: 0 when focus is gained, 1 on
     * click.
     */
    Function3<EpisodeModel, Integer,Integer, Unit> clickListenerFunction;

    public EpisodeGridAdapter(List<EpisodeModel> list, Context context, RecyclerView recyclerView, Function3<EpisodeModel,Integer,Integer, Unit> clickListenerFunction) {
        this.clickListenerFunction = clickListenerFunction;
        this.context = context;
        // Copied, so appended pages change this list and not the caller's.
        this.list = new ArrayList<>(list);

        // Paging is enabled only with a GridLayoutManager, so the layout manager must be set on
        // the RecyclerView before this adapter is built.
        lastItemViewDetector(recyclerView);
    }

    public List<EpisodeModel> getList() {
        return list;
    }

    @NonNull
    @Override
    public MovieListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        EpisodeModel episodeModel = list.get(position);
        // The loading marker from setLoading binds as an empty cell.
        holder.itemView.setVisibility(episodeModel == null ? View.INVISIBLE : View.VISIBLE);
        if (episodeModel == null) return;

        String image_url;
        // M3U entries carry their own icon; otherwise the image comes from the episode info.
        if(preferenceHelper.getSharedPreferenceISM3U()){
            image_url = episodeModel.getStream_icon();
        }
        else{
            image_url = episodeModel.getEpisodeInfoModel().getMovie_image();
        }
        // A null or empty URL shows the default series image directly instead of loading.
        if (image_url!=null && !image_url.equalsIgnoreCase(""))
            holder.movie_image.setImageURI(image_url);
        else holder.movie_image.setActualImageResource(R.drawable.default_series);

        holder.movie_image.getHierarchy().setFailureImage(R.drawable.default_series);
        holder.movie_image.getHierarchy().setPlaceholderImage(R.drawable.default_series);

        holder.movie_title.setText(episodeModel.getTitle());

        holder.itemView.setLongClickable(true);
        // A focused cell is full size with dark title text; an unfocused one shrinks to 95% with
        // white text. Gaining focus also records selected_id and fires the callback with type 0.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selected_id = position;
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
                clickListenerFunction.invoke(episodeModel,position,0);
                holder.movie_title.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.itemView.setScaleX(0.95f);
                holder.itemView.setScaleY(0.95f);
                holder.movie_title.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        // The cell width is 70% of the screen width minus 70dp, split over five columns, and the
        // height is 1.35 times the width. For a 1920px screen where 70dp is 210px: (1344 - 210) /
        // 5 = 226 wide and 305 high.
        width = ((MyApp.SCREEN_WIDTH * 7 / 10) - Utils.dp2px(context,70)) / 5;
        height = (int) (width * 1.35);

        ViewGroup.LayoutParams layoutParams = holder.main_lay.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
        } else {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }

        holder.main_lay.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(view -> clickListenerFunction.invoke(episodeModel,position,1));
        if (position == selected_id)
            holder.itemView.requestFocus();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears the loading flag and removes null loading markers from the list.
     */
    public void setLoaded() {
        loading = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) == null) {
                list.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Appends a page after clearing any marker. positionStart is read before the items are added,
     * so the inserted range starts at the old end of the list.
     */
    public void insertData(List<EpisodeModel> items,boolean scroll){
        setLoaded();
        int positionStart = getItemCount();
        int itemCount = items.size();
        setChannels(items,scroll);
        notifyItemRangeInserted(positionStart,itemCount);
    }

    /**
     * With scroll true the page is appended to the current list. With false the given list itself
     * replaces the current one.
     */
    private void setChannels(List<EpisodeModel> channelList,boolean scroll){
        if(scroll) {
            this.list.addAll(channelList);
            notifyDataSetChanged();
        }else{
            this.list = channelList;
            notifyDataSetChanged();
        }
    }
    /**
     * Adds a null marker as the last item and sets loading. An empty list gets no marker.
     */
    public void setLoading() {
        if (getItemCount() != 0) {
            this.list.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Replaces the list with an empty one; the loading flag and selected_id are left unchanged.
     */
    public void resetListData() {
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    static class MovieListViewHolder extends RecyclerView.ViewHolder {

        private TextView movie_title;
        private SimpleDraweeView movie_image;
        private ImageView img_star;
        private ConstraintLayout main_lay;

        MovieListViewHolder(View view) {
            super(view);
            main_lay = view.findViewById(R.id.lay_main);
            movie_title = view.findViewById(R.id.movie_name);
            movie_image = view.findViewById(R.id.movie_image);
            img_star = view.findViewById(R.id.image_fav);

        }
    }

    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = getItemCount();
                    // request the next page of 50 once the last full page is in view
                    if (!loading && (totalItemCount % ConstantsKt.LOAD_MORE == 0) && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        if (onLoadMoreListener != null) {
                            loading = true;
                            // The page number equals the count of full pages shown, so 150 items
                            // with LOAD_MORE 50 gives page 3. A partial last page stops the
                            // requests, because the count is then no longer a multiple.
                            int pageNo = totalItemCount / ConstantsKt.LOAD_MORE;
                            onLoadMoreListener.onLoadMore(pageNo);
                        }
                    }
                }
            });
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int pageNo);
    }
}
