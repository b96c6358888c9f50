/*
 * Gives the movie info dialog typed access to a guideline, a Fresco image view and two text views
 * under a ConstraintLayout root. inflate builds the dlg_movie_info tree, and bind looks up the
 * four views in declaration order. bind creates the holder only when all four are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class DlgMovieInfoBinding implements ViewBinding {
    

    /**
     * Root of the layout. bind casts the supplied view to ConstraintLayout, so the XML root must
     * keep that type.
     */
    private final ConstraintLayout rootView;
    

    public final Guideline guideline22;
    

    /**
     * A Fresco SimpleDraweeView; binding only stores the reference, and no image is requested
     * until a caller sets one on it.
     */
    public final SimpleDraweeView movieImage;
    

    public final TextView txtDescription;
    

    public final TextView txtName;
    
    private DlgMovieInfoBinding(ConstraintLayout rootView, Guideline guideline22, SimpleDraweeView movieImage, 
                                TextView txtDescription, TextView txtName) {
        this.rootView = rootView;
        this.guideline22 = guideline22;
        this.movieImage = movieImage;
        this.txtDescription = txtDescription;
        this.txtName = txtName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the root without container
     * LayoutParams.
     */
    @NonNull
    public static DlgMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes LayoutParams during inflation; addView attaches by hand before bind. When
     * attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static DlgMovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_movie_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgMovieInfoBinding bind(@NonNull View rootView) {
        
        // Lookups run guideline22, movie_image, txt_description, txt_name. id keeps the last ID
        // tried, so the exception names the first absent view, such as movie_image when only the
        // image is missing.
        int id;
        missingId: {
            id = R.id.guideline22;
            Guideline guideline22 = rootView.findViewById(id);
            if (guideline22 == null) {
                break missingId;
            }

            id = R.id.movie_image;
            SimpleDraweeView movieImage = rootView.findViewById(id);
            if (movieImage == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = rootView.findViewById(id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only if all four views were found; the two TextView arguments must stay in
            // constructor order, because swapping them would still compile.
            return new DlgMovieInfoBinding((ConstraintLayout) rootView, guideline22, movieImage, txtDescription,
                    txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
