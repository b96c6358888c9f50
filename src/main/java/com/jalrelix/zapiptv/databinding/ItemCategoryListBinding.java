/*
 * Gives typed access to the item_category_list layout, whose LinearLayout root holds a single text
 * child. bind finds categry_list_txt by ID and reuses the root as mainLay, so only one lookup can
 * fail. The inflate overloads create the tree and delegate to bind.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categryListTxt;

  @NonNull
  public final LinearLayout mainLay;

  /**
   * rootView and mainLay always receive the same LinearLayout object from bind.
   */
  private ItemCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categryListTxt, @NonNull LinearLayout mainLay) {
    this.rootView = rootView;
    this.categryListTxt = categryListTxt;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sets layout params without attaching; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // A missing text child is the only case that leaves this block through the break.
    missingId: {
      id = R.id.categry_list_txt;
      TextView categryListTxt = rootView.findViewById(id);
      if (categryListTxt == null) {
        break missingId;
      }

      // mainLay is the root itself, so it needs no lookup and cannot be missing. A
      // non-LinearLayout root fails this cast with a ClassCastException.
      LinearLayout mainLay = (LinearLayout) rootView;

      return new ItemCategoryListBinding((LinearLayout) rootView, categryListTxt, mainLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
