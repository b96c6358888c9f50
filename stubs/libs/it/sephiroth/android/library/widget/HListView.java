/*
 * Builds a view for every adapter item inside one horizontal row and rebuilds the row on each data
 * change, reusing a view only when the adapter returns the same one; a click or focus on an item
 * reaches the listeners with that item's position.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the HListView library's horizontal list (served by no registry here): one view per
 * adapter item, side by side in a horizontal scroller. A click on an item view and focus on it
 * reach the listeners with that position.
 */
public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };
    private ListAdapter adapter;
    private boolean itemsCanFocus;
    private int checkedPosition = -1;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    /**
     * Unlike the library, which creates views only for the visible items and recycles them, every
     * item gets a view here.
     */
    private void populate() {
        int count = adapter == null ? 0 : adapter.getCount();
        while (row.getChildCount() > count) {
            row.removeViewAt(row.getChildCount() - 1);
        }
        for (int position = 0; position < count; position++) {
            View old = position < row.getChildCount() ? row.getChildAt(position) : null;
            View item = adapter.getView(position, old, row);
            if (item != old) {
                if (old != null) {
                    row.removeViewAt(position);
                }
                row.addView(item, position);
            }
            final int itemPosition = position;
            item.setFocusable(itemsCanFocus);
            item.setActivated(position == checkedPosition);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, itemPosition, adapter.getItemId(itemPosition));
                }
            });
            item.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, v, itemPosition, adapter.getItemId(itemPosition));
                    }
                }
            });
        }
    }

    private View getItemView(int position) {
        return position >= 0 && position < row.getChildCount() ? row.getChildAt(position) : null;
    }

    public void setSelection(int position) {
        View item = getItemView(position);
        if (item != null) {
            scrollTo(item.getLeft(), 0);
        }
    }

    public void smoothScrollToPosition(int position) {
        View item = getItemView(position);
        if (item != null) {
            smoothScrollTo(item.getLeft(), 0);
        }
    }

    public void setItemsCanFocus(boolean itemsCanFocus) {
        this.itemsCanFocus = itemsCanFocus;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setFocusable(itemsCanFocus);
        }
    }

    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            checkedPosition = position;
        } else if (checkedPosition == position) {
            checkedPosition = -1;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setActivated(i == checkedPosition);
        }
    }
}
