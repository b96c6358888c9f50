/*
 * Gives the season screen typed access to the views in its layout. inflate builds the
 * activity_season view tree and passes its root to bind. bind looks up all seven required child
 * views by ID and, only if every one is found, returns a holder whose public final fields point at
 * them. If any view is missing, bind throws a NullPointerException that names the missing ID, so
 * callers never receive a partly filled holder.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class ActivitySeasonBinding implements ViewBinding {
    

    /**
     * Root of the layout. bind casts the supplied view to ConstraintLayout, so a layout with a
     * different root type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    

    /**
     * Guidelines are ConstraintLayout positioning helpers, but bind still treats each one as
     * required, so deleting one from the layout makes binding throw.
     */
    public final Guideline guideline3;
    

    public final Guideline guideline4;
    

    public final Guideline guideline9;
    

    public final SimpleDraweeView imageBackground;
    

    public final SimpleDraweeView movieImage;
    

    public final RecyclerView seasonGrid;
    

    public final TextView txtName;
    
    private ActivitySeasonBinding(ConstraintLayout rootView, Guideline guideline3, Guideline guideline4, 
                                  Guideline guideline9, SimpleDraweeView imageBackground, SimpleDraweeView movieImage, 
                                  RecyclerView seasonGrid, TextView txtName) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline9 = guideline9;
        this.imageBackground = imageBackground;
        this.movieImage = movieImage;
        this.seasonGrid = seasonGrid;
        this.txtName = txtName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams;
     * use the three-argument form when those attributes matter.
     */
    @NonNull
    public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflater can create matching LayoutParams. The inflater
     * never attaches; addView does that by hand before bind runs on the same root. If
     * attachToParent is true, parent must not be null.
     */
    @NonNull
    public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_season, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeasonBinding bind(@NonNull View rootView) {
        
        // id always holds the last ID looked up. When a lookup returns null, the labeled block is
        // left early and that value names the missing view; for example, a layout without txt_name
        // fails with a message ending in id/txt_name.
        int id;
        missingId: {
            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = rootView.findViewById(id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.image_background;
            SimpleDraweeView imageBackground = rootView.findViewById(id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.movie_image;
            SimpleDraweeView movieImage = rootView.findViewById(id);
            if (movieImage == null) {
                break missingId;
            }

            id = R.id.season_grid;
            RecyclerView seasonGrid = rootView.findViewById(id);
            if (seasonGrid == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            return new ActivitySeasonBinding((ConstraintLayout) rootView, guideline3, guideline4, guideline9,
                    imageBackground, movieImage, seasonGrid, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
