/*
 * Gives typed access to the home_list_item layout: a ConstraintLayout root with a horizontal grid,
 * a divider and a name label. The inflate overloads delegate to bind. bind finds
 * items_recyclerview, lists_divider and name in that order, stops at the first one missing, and
 * reports its ID in the thrown exception.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class HomeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a HorizontalGridView even though its name says recyclerview.
   */
  @NonNull
  public final HorizontalGridView itemsRecyclerview;

  @NonNull
  public final View listsDivider;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private HomeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView itemsRecyclerview, @NonNull View listsDivider,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.itemsRecyclerview = itemsRecyclerview;
    this.listsDivider = listsDivider;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so if the view with this ID were not a HorizontalGridView, the
      // assignment would throw a ClassCastException instead of yielding null.
      id = R.id.items_recyclerview;
      HorizontalGridView itemsRecyclerview = rootView.findViewById(id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.lists_divider;
      View listsDivider = rootView.findViewById(id);
      if (listsDivider == null) {
        break missingId;
      }

      // If lists_divider was found but name is missing, id now holds R.id.name, and that is the
      // name reported.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new HomeListItemBinding((ConstraintLayout) rootView, itemsRecyclerview, listsDivider,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
