/*
 * Binds the layout of one catch-up category entry. The root view itself serves as the card, so the
 * only lookup is the name text, and a missing name view ends in a NullPointerException carrying
 * its resource name.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class CategoryItemCatchupBinding implements ViewBinding {
    
    private final CardView rootView;
    

    /**
     * Same object as rootView; bind assigns the root to both fields, so card needs no ID lookup.
     */
    public final CardView card;
    

    public final TextView name;
    
    private CategoryItemCatchupBinding(CardView rootView, CardView card, TextView name) {
        this.rootView = rootView;
        this.card = card;
        this.name = name;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemCatchupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryItemCatchupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_item_catchup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryItemCatchupBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // The root is cast directly rather than found by ID. A root that is not a CardView
            // therefore fails with a ClassCastException before any lookup, not with the
            // missing-view exception. id is first assigned only below, which is valid because
            // every break comes after that assignment.
            CardView card = (CardView) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new CategoryItemCatchupBinding((CardView) rootView, card, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
