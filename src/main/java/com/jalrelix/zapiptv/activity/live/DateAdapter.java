/*
 * Shows the catch-up days as cards in a RecyclerView. setList swaps in a new day list and redraws
 * every card, and each card's click passes its model and its current position to the callback.
 */
package com.jalrelix.zapiptv.activity.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.models.CatchupModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The catch-up days as cards; a click reports the day and its position.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    /**
     * Not final because setList replaces the whole list.
     */
    private List<CatchupModel> list;
    private final Function2<CatchupModel, Integer, Unit> clickListenerFunction;

    public DateAdapter(List<CatchupModel> list, Function2<CatchupModel, Integer, Unit> clickListenerFunction) {
        this.list = list;
        this.clickListenerFunction = clickListenerFunction;
    }

    /**
     * Replaces the reference without copying it and redraws all cards.
     */
    public void setList(List<CatchupModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_catchup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        CatchupModel model = list.get(position);
        holder.name.setText(model.getName());
        // The position is read when the click happens, so it is current even after earlier items
        // have moved. It can be RecyclerView.NO_POSITION if the card is no longer bound.
        holder.itemView.setOnClickListener(v -> clickListenerFunction.invoke(model, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        DateViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
