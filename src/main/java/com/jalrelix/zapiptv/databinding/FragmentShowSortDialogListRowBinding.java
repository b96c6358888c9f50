/*
 * Wraps the sort dialog's list row, a LinearLayout root with one CheckedTextView, exposing that
 * view as a typed field. Both inflate overloads feed bind, which performs the single lookup and
 * creates the instance through the private constructor or throws, so an instance never carries a
 * null row view.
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

public final class FragmentShowSortDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowSortDialogListRowBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShowSortDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSortDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the row root rather than the parent, which bind needs;
    // attaching is done below instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_sort_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSortDialogListRowBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentShowSortDialogListRowBinding((LinearLayout) rootView, checkedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
