/*
 * Binds one row layout, fragment_show_categories_dialog_list_row, whose LinearLayout root holds a
 * single CheckedTextView with id checked_textview. The inflate methods create the row and pass it
 * to bind. bind checks for that child before building the binding, so both fields are always set.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentShowCategoriesDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowCategoriesDialogListRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedTextview) {
    this.rootView = rootView;
    this.checkedTextview = checkedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCategoriesDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCategoriesDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_categories_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCategoriesDialogListRowBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row's root is a LinearLayout.
      return new FragmentShowCategoriesDialogListRowBinding((LinearLayout) rootView,
          checkedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
