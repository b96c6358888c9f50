/*
 * Binds the activity_episode layout to typed references. inflate turns the layout into a view tree
 * and hands its root to bind. bind looks up the grid, the two guidelines and the name text by id
 * and stores them in one immutable holder. getRoot returns the ConstraintLayout root for the host,
 * and a layout missing any of the four ids makes bind throw instead of returning a partial holder.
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

import com.jalrelix.zapiptv.R;

public final class ActivityEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView episodeGrid;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final TextView txtName;

  private ActivityEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView episodeGrid, @NonNull Guideline guideline10,
      @NonNull Guideline guideline21, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.episodeGrid = episodeGrid;
    this.guideline10 = guideline10;
    this.guideline21 = guideline21;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, but attachment is left to the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.episode_grid;
      RecyclerView episodeGrid = rootView.findViewById(id);
      if (episodeGrid == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEpisodeBinding((ConstraintLayout) rootView, episodeGrid, guideline10,
          guideline21, txtName);
    }
    // Example: if episode_grid and guideline10 resolve but guideline21 does not, id still equals
    // R.id.guideline21 here, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
