/*
 * Wraps the playlist dialog's list row, a LinearLayout root holding one CheckedTextView, so
 * callers reach that view through a typed field instead of a lookup. Both inflate overloads end in
 * bind, which finds the single child and builds the instance through the private constructor or
 * throws, so an instance never holds a null row view.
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

public final class FragmentShowPlaylistsDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowPlaylistsDialogListRowBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShowPlaylistsDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPlaylistsDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, rather than the
    // parent, while a given parent still supplies layout params; attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_playlists_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPlaylistsDialogListRowBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentShowPlaylistsDialogListRowBinding((LinearLayout) rootView, checkedTextview
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
