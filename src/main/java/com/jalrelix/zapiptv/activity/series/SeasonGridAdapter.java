/*
 * Shows seasons as fixed-size poster cells in a RecyclerView and loads more of them in pages while
 * the user scrolls. The owner passes a first page and a three-argument callback that receives the
 * season, its position, and 0 when a cell gains focus or 1 when it is clicked. A scroll listener
 * set up in the constructor asks OnLoadMoreListener for the next page when the last cell comes
 * into view and the list length is a whole number of pages. The owner answers with insertData,
 * which clears the loading flag. A null entry added by setLoading stands for a pending page and is
 * removed by setLoaded.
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
import com.jalrelix.zapiptv.models.SeasonModel;
import com.jalrelix.zapiptv.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public class SeasonGridAdapter extends RecyclerView.Adapter<SeasonGridAdapter.MovieListViewHolder> {
    /**
     * Position of the last focused cell. Binding that position requests focus, so focus returns to
     * it after the grid rebinds, and the first cell takes focus at the start.
     */
    private int selected_id = 0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set while a page request is pending, so scrolling does not ask again until setLoaded runs.
     */
    private boolean loading = false;
    private int width = 0;
    private int height = 0;
    List<SeasonModel> list;
    Context context;
    Function3<SeasonModel, Integer, Integer, Unit> clickListenerFunction;

    /**
     * The given list is copied, so later changes to the caller's list are not seen. The
     * RecyclerView must already have a GridLayoutManager for paging to work.
     */
    public SeasonGridAdapter(List<SeasonModel> list, Context context, RecyclerView recyclerView, Function3<SeasonModel, Integer, Integer, Unit> clickListenerFunction) {
        this.clickListenerFunction = clickListenerFunction;
        this.context = context;
        this.list = new ArrayList<>(list);
        lastItemViewDetector(recyclerView);
    }

    /**
     * Returns the adapter's own list, not a copy, including any loading marker.
     */
    public List<SeasonModel> getList() {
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
        SeasonModel seasonModel = list.get(position);
        // The loading marker from setLoading binds as an empty cell.
        holder.itemView.setVisibility(seasonModel == null ? View.INVISIBLE : View.VISIBLE);
        if (seasonModel == null) return;

        // A null or empty icon falls back to the bundled season artwork.
        if (seasonModel.getIcon() == null || seasonModel.getIcon().equalsIgnoreCase("")) {
            holder.movie_image.setActualImageResource(R.drawable.default_series);
        } else {
            holder.movie_image.setImageURI(seasonModel.getIcon());
        }
        holder.movie_title.setText(seasonModel.getName());
        holder.itemView.setLongClickable(true);
        // The focused cell is drawn at full size with dark text and reported with type 0;
        // unfocused cells shrink to 95% with white text.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                selected_id = position;
                holder.itemView.setScaleX(1f);
                holder.itemView.setScaleY(1f);
                clickListenerFunction.invoke(seasonModel, position, 0);
                holder.movie_title.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.itemView.setScaleX(0.95f);
                holder.itemView.setScaleY(0.95f);
                holder.movie_title.setTextColor(Color.parseColor("#ffffff"));
            }
        });
        // Five cells share 70% of the screen width less 70 dp, with height 1.35 times the width.
        // On a 1920 px screen where 70 dp is 140 px, (1344 - 140) / 5 gives cells 240 px wide and
        // 324 px tall.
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
        // A click reports type 1 with the position bound to this cell.
        holder.itemView.setOnClickListener(v -> {
            clickListenerFunction.invoke(seasonModel, position, 1);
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
        loading = false;
        // Drops loading markers so that an appended page follows the last real item.
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) == null) {
                list.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void insertData(List<SeasonModel> newList, boolean isShow) {
        setLoaded();
        // positionStart is read after the markers are removed, so it points just past the last
        // real item.
        int positionStart = getItemCount();
        int itemCount = newList.size();
        setChannels(newList, isShow);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    private void setChannels(List<SeasonModel> newList, boolean isShow) {
        // With isShow true, the items are appended to the adapter's list; with false, the adapter
        // holds the caller's list object itself.
        if (isShow) {
            list.addAll(newList);
            notifyDataSetChanged();
        } else {
            list = newList;
            notifyDataSetChanged();
        }
    }

    public void setLoading() {
        // An empty list gets no marker, and loading stays false.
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
                    // Fires only when no request is pending, the item count is a whole number of
                    // pages, and the first visible position plus the visible child count reaches
                    // the count. With a page size of 50, 100 items asks for page 2, while 120
                    // items asks for nothing, so a short last page ends paging. An empty page
                    // leaves the count unchanged, so a later scroll asks for the same page again.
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
     * Implemented by the owner to supply the page with the given zero-based index.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    /**
     * Holds the cell layout, title, poster and favourite-star views, looked up once for each
     * inflated item_vod view.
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
