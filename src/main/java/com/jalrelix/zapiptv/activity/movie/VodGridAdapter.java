/*
 * Binds a grid of movie posters for a RecyclerView and loads further pages as the user scrolls.
 * Each cell shows a poster from its icon URL (with a bundled default), a favorite star and the
 * title. Focus and click both report back through one three-argument callback. Paging works in
 * steps: the scroll listener fires OnLoadMoreListener, setLoading appends a null marker row, and
 * insertData removes the markers before adding the new page.
 */
package com.jalrelix.zapiptv.activity.movie;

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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.models.MovieModel;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class VodGridAdapter extends RecyclerView.Adapter<VodGridAdapter.MovieListViewHolder> {


    /**
     * The constructor copies the list, but setChannels with clearList false later adopts the
     * caller's list directly.
     */
    Context context;
    List<MovieModel> list;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load-more request until setLoaded; it blocks repeat requests while a page is
     * loading.
     */
    private boolean loading = false;
    /**
     * Called with the movie, its position and a mode: 0 when the cell gains focus, 1 when it is
     * clicked.
     */
    Function3<MovieModel,Integer,Integer,Unit> clickListenerFunction;
    /**
     * Position last focused; binding that position requests focus again, so the selection survives
     * a rebind.
     */
    private int selected_id = 0;
    private int width = 0,height = 0;

    public VodGridAdapter(List<MovieModel> list, Context context,
                          RecyclerView recyclerView, Function3<MovieModel,Integer,Integer,Unit> clickListenerFunction) {
        this.clickListenerFunction = clickListenerFunction;
        this.context = context;
        this.list = new ArrayList<>(list);
        // Paging is hooked up only if the RecyclerView already has a GridLayoutManager when the
        // adapter is built.
        lastItemViewDetector(recyclerView);
    }
    public List<MovieModel> getList(){
        return list;
    }

    @NonNull
    @Override
    public MovieListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieListViewHolder holder, int position) {
        final MovieModel model = list.get(position);
        // The loading marker from setLoading binds as an empty cell.
        holder.itemView.setVisibility(model == null ? View.INVISIBLE : View.VISIBLE);
        if (model == null) return;

        if (model.getStream_icon() != null && !model.getStream_icon().equalsIgnoreCase("")) {
            holder.movie_image.setImageURI(model.getStream_icon());

        } else {
            holder.movie_image.setActualImageResource(R.drawable.default_bg);
        }
        holder.movie_image.getHierarchy()
                .setFailureImage(R.drawable.default_bg, ScalingUtils.ScaleType.FIT_XY);

        holder.movie_image.getHierarchy()
                .setPlaceholderImage(R.drawable.default_bg, ScalingUtils.ScaleType.FIT_XY);

        if (model.isIs_favorite()) {
            holder.img_star.setVisibility(View.VISIBLE);
        } else {
            holder.img_star.setVisibility(View.GONE);
        }

        holder.movie_title.setText(model.getName());

        holder.itemView.setLongClickable(true);
        // The listener captures the position at bind time, so the callback reports that index.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selected_id = position;
                holder.itemView.setScaleX(1);
                holder.itemView.setScaleY(1);
                clickListenerFunction.invoke(model,position,0);
                holder.movie_title.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.itemView.setScaleX(0.95f);
                holder.itemView.setScaleY(0.95f);
                holder.movie_title.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        // Cell width is a fifth of 70% of the screen width minus 70 dp, with height 1.35 times
        // that. E.g. a width of 1920 px and 70 dp = 70 px gives (1344 - 70) / 5 = 254 px wide and
        // 342 px tall.
        int dimen = (MyApp.SCREEN_WIDTH  * 7 / 10) - Utils.dp2px(context,70);
        width = dimen / 5;
        height = (int) (width * 1.35);

        ViewGroup.LayoutParams params = holder.main_lay.getLayoutParams();
        if(params != null){
            params.width = width;
            params.height = height;
        }else {
            params = new ViewGroup.LayoutParams(width, height);
        }
        holder.main_lay.setLayoutParams(params);

        holder.itemView.setOnClickListener(v -> {
            clickListenerFunction.invoke(model,position,1);
        });

        if (position == selected_id) {
            holder.itemView.requestFocus();
        }

    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Clears the loading flag and removes null marker rows, notifying each removal.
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

    public void insertData(List<MovieModel> items, boolean clearList) {
        setLoaded();
        // Taken after the markers are removed and before the new items are added, so with 40 items
        // and 20 new ones it reports positions 40 to 59.
        int positionStart = getItemCount();
        int itemCount = items.size();
        setChannels(items,clearList);

        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * When clearList is true the items are appended to the current list; when false the caller's
     * list replaces it outright. Either way the whole data set is refreshed.
     */
    private void setChannels(List<MovieModel> items, boolean clearList) {
        if(clearList) {
            this.list.addAll(items);
        }else {
            this.list = items;
        }

        notifyDataSetChanged();
    }


    /**
     * Appends a null marker as a loading row; skipped on an empty list. onBindViewHolder shows it
     * as an empty cell.
     */
    public void setLoading() {
        if (getItemCount() != 0) {
            list.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    public void resetListData() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }


    /**
     * Requests the next page when the last row comes into view and no load is in progress. It also
     * requires the item count to be a whole multiple of LOAD_MORE, meaning the last page came back
     * full. The page number passed is the count of full pages loaded so far, e.g. three full pages
     * give page 3. A short page, or a null marker left in the list, stops further requests.
     */
    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();

                    if (!loading && (getItemCount() % ConstantsKt.LOAD_MORE == 0) &&
                            (visibleItemCount + firstVisibleItemPosition >= getItemCount())) {
                        if (onLoadMoreListener != null) {
                            loading = true;
                            int current_page = (getItemCount() / ConstantsKt.LOAD_MORE);
                            onLoadMoreListener.onLoadMore(current_page);
                        }
                    }
                }
            });
        }

    }


    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    static class MovieListViewHolder extends RecyclerView.ViewHolder {
        private TextView movie_title;
        private ConstraintLayout main_lay;
        private SimpleDraweeView movie_image;
        private ImageView img_star;

        MovieListViewHolder(View view) {
            super(view);

            // The cell's root layout, resized on every bind to the computed grid size.
            main_lay = view.findViewById(R.id.lay_main);
            movie_title = view.findViewById(R.id.movie_name);
            movie_image = view.findViewById(R.id.movie_image);
            img_star = view.findViewById(R.id.image_fav);
        }
    }

}
