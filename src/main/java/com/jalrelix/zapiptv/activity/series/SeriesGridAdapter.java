/*
 * Shows series posters in a RecyclerView with paging, focus handling and click callbacks. A
 * three-argument callback receives the series, its position, and 0 on focus or 1 on click. A
 * scroll listener asks OnLoadMoreListener for the next page when the last cell is visible and the
 * item count is a whole number of pages. insertData appends a page and clears the loading flag,
 * while setLoading and setLoaded add and remove a null marker for a pending page. Each bind also
 * sets the poster's placeholder, failure image and scaling, and shows a star on favourites.
 */
package com.jalrelix.zapiptv.activity.series;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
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
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.ConstantsKt;
import com.jalrelix.zapiptv.apps.MyApp;
import com.jalrelix.zapiptv.models.SeriesModel;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public class SeriesGridAdapter extends RecyclerView.Adapter<SeriesGridAdapter.MovieListViewHolder> {
    /**
     * Position of the last focused cell. Binding it requests focus again, so focus survives a
     * rebind, and the first cell takes focus initially.
     */
    private int selected_id = 0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True between a page request and setLoaded; blocks repeated requests while the user keeps
     * scrolling.
     */
    private boolean loading = false;
    private int width = 0;
    private int height = 0;
    List<SeriesModel> list;
    Context context;
    Function3<SeriesModel, Integer, Integer, Unit> clickListenerFunction;

    /**
     * The list is copied. The GridLayoutManager must be set on the RecyclerView before this
     * constructor runs, or no scroll listener is added and no further pages load.
     */
    public SeriesGridAdapter(List<SeriesModel> list, Context context, RecyclerView recyclerView, Function3<SeriesModel, Integer, Integer, Unit> clickListenerFunction) {
        this.clickListenerFunction = clickListenerFunction;
        this.context = context;
        this.list = new ArrayList<>(list);
        lastItemViewDetector(recyclerView);
    }

    /**
     * Exposes the live list, so changes made through it bypass the adapter's change notifications.
     */
    public List<SeriesModel> getList() {
        return list;
    }

    @NonNull
    @Override
    public MovieListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod, parent, false);
        return new MovieListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MovieListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The loading marker is a null entry, and it binds as an invisible cell.
        SeriesModel seriesModel = list.get(position);
        // The loading marker from setLoading binds as an empty cell.
        holder.itemView.setVisibility(seriesModel == null ? View.INVISIBLE : View.VISIBLE);
        if (seriesModel == null) return;
        // A null or empty icon shows the default background image directly; a URL that fails to
        // load shows the failure image set below instead.
        if (seriesModel.getStream_icon() == null || seriesModel.getStream_icon().equalsIgnoreCase("")) {
            holder.movie_image.setActualImageResource(R.drawable.default_bg);
        } else {
            holder.movie_image.setImageURI(seriesModel.getStream_icon());
        }
        // Placeholder and failure images are the default series artwork, and every image is
        // stretched to the cell with FIT_XY. These are reapplied on each bind.
        GenericDraweeHierarchy hierarchy = holder.movie_image.getHierarchy();
        hierarchy.setFailureImage(R.drawable.default_series, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setPlaceholderImage(R.drawable.default_series, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setActualImageFocusPoint(new PointF(0.5f, 0.5f));
        hierarchy.setPlaceholderImageFocusPoint(new PointF(0.5f, 0.5f));
        // The star shows only for series marked as favourite. GONE is set explicitly so a recycled
        // cell does not keep a star from an earlier series.
        if (seriesModel.isIs_favorite()) {
            holder.img_star.setVisibility(View.VISIBLE);
        } else {
            holder.img_star.setVisibility(View.GONE);
        }
        holder.movie_title.setText(seriesModel.getName());
        holder.itemView.setLongClickable(true);
        // On focus the cell returns to full size, dark text and a type 0 callback; on losing focus
        // it shrinks to 95% with white text.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                selected_id = position;
                holder.itemView.setScaleX(1f);
                holder.itemView.setScaleY(1f);
                clickListenerFunction.invoke(seriesModel, position, 0);
                holder.movie_title.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.itemView.setScaleX(0.95f);
                holder.itemView.setScaleY(0.95f);
                holder.movie_title.setTextColor(Color.parseColor("#ffffff"));
            }
        });
        // Cell width is 70% of the screen less 70 dp, split across five columns, with height at
        // 1.35 times the width; integer division drops any remainder.
        width = ((MyApp.SCREEN_WIDTH * 7 / 10) - Utils.dp2px(context, 70)) / 5;
        height = (int) (width * 1.35);
        ViewGroup.LayoutParams params = holder.main_lay.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
        } else {
            params = new ViewGroup.LayoutParams(width, height);
        }
        holder.main_lay.setLayoutParams(params);
        // Clicks report type 1 together with the position captured when the cell was bound.
        holder.itemView.setOnClickListener(v -> {
            clickListenerFunction.invoke(seriesModel, position, 1);
        });
        if (position == selected_id) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setLoaded() {
        // Clears the pending flag and removes null markers before the next page is appended.
        loading = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) == null) {
                list.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void insertData(List<SeriesModel> newList, boolean isShow) {
        setLoaded();
        // New items start where the list ends once the markers are gone.
        int positionStart = getItemCount();
        int itemCount = newList.size();
        setChannels(newList, isShow);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    private void setChannels(List<SeriesModel> newList, boolean isShow) {
        // Appending keeps the items already shown; replacing makes the adapter hold the caller's
        // list object.
        if (isShow) {
            list.addAll(newList);
            notifyDataSetChanged();
        } else {
            list = newList;
            notifyDataSetChanged();
        }
    }

    public void setLoading() {
        // The marker is appended only to a non-empty list, and only then is loading set.
        if (getItemCount() != 0) {
            list.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Empties the grid by swapping in a new list, leaving any list returned earlier by getList
     * unchanged.
     */
    public void resetListData() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    // Requests the next page of 50 once the end of the grid is visible.
    private void lastItemViewDetector(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstpos = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    // The count divided by the page size gives the next page index, so 150 items
                    // with a page size of 50 asks for page 3. A count that is not a whole number
                    // of pages, or a request still pending, stops the call.
                    if (!loading && getItemCount() % ConstantsKt.LOAD_MORE == 0 && (visibleItemCount + firstpos) >= getItemCount()) {
                        if (onLoadMoreListener != null) {
                            loading = true;
                            int current_page = getItemCount() / ConstantsKt.LOAD_MORE;
                            onLoadMoreListener.onLoadMore(current_page);
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by the owner, which answers with insertData for the requested page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    /**
     * Caches the views of one item_vod cell: layout, title, poster and favourite star.
     */
    static class MovieListViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout main_lay;
        private TextView movie_title;
        private SimpleDraweeView movie_image;
        private ImageView img_star;

        MovieListViewHolder(View itemView) {
            super(itemView);
            main_lay = itemView.findViewById(R.id.lay_main);
            movie_title = itemView.findViewById(R.id.movie_name);
            movie_image = itemView.findViewById(R.id.movie_image);
            img_star = itemView.findViewById(R.id.image_fav);
        }
    }

}
