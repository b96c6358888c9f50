/*
 * Wraps one row of the external-player list, fragment_show_external_players_dialog_list_row: a
 * LinearLayout root and its CheckedTextView with id checked_textview. Both inflate methods hand
 * the new row to bind. bind checks for that child and throws, naming its id, if it is absent.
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

public final class FragmentShowExternalPlayersDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowExternalPlayersDialogListRowBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShowExternalPlayersDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attach, so the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowExternalPlayersDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_external_players_dialog_list_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowExternalPlayersDialogListRowBinding bind(@NonNull View rootView) {
    // Records the id being searched so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the row root is a LinearLayout.
      return new FragmentShowExternalPlayersDialogListRowBinding((LinearLayout) rootView,
          checkedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
