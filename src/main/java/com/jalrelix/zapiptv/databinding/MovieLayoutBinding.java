/*
 * Gives typed access to the movie_layout screen: a ConstraintLayout root containing the ly_spiner
 * and ly_spiner_image containers, the movie_grid RecyclerView, the rip_drop view, a Spinner and
 * the txt_category label. The inflate overloads build the tree, and bind resolves the six children
 * by ID in declaration order. Each lookup must succeed before the next one runs. The first absent
 * ID breaks out to a NullPointerException that names it, so the holder is built only when all six
 * children are present.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class MovieLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lySpiner;

  @NonNull
  public final RelativeLayout lySpinerImage;

  @NonNull
  public final RecyclerView movieGrid;

  /**
   * ripDrop is kept as a plain View, so the layout may use any view type at rip_drop.
   */
  @NonNull
  public final View ripDrop;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtCategory;

  private MovieLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lySpiner,
      @NonNull RelativeLayout lySpinerImage, @NonNull RecyclerView movieGrid,
      @NonNull View ripDrop, @NonNull Spinner spinner, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.lySpiner = lySpiner;
    this.lySpinerImage = lySpinerImage;
    this.movieGrid = movieGrid;
    this.ripDrop = ripDrop;
    this.spinner = spinner;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's XML layout
   * attributes have no effect until it is added to a container.
   */
  @NonNull
  public static MovieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, and that assignment is what lets the error path report
      // the right name.
      id = R.id.ly_spiner;
      LinearLayout lySpiner = (LinearLayout) rootView.findViewById(id);
      if (lySpiner == null) {
        break missingId;
      }

      id = R.id.ly_spiner_image;
      RelativeLayout lySpinerImage = (RelativeLayout) rootView.findViewById(id);
      if (lySpinerImage == null) {
        break missingId;
      }

      id = R.id.movie_grid;
      RecyclerView movieGrid = (RecyclerView) rootView.findViewById(id);
      if (movieGrid == null) {
        break missingId;
      }

      id = R.id.rip_drop;
      // This lookup has no cast, which matches the plain View field type.
      View ripDrop = rootView.findViewById(id);
      if (ripDrop == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = (TextView) rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      return new MovieLayoutBinding((ConstraintLayout) rootView, lySpiner, lySpinerImage, movieGrid,
          ripDrop, spinner, txtCategory);
    }
    // For example, if the layout lacks spinner, the first four lookups pass and id is spinner at
    // the break. The message then reads "Missing required view with ID: " followed by the
    // package-qualified name ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
