/*
 * Wraps one row of the codec list, fragment_show_codec_dialog_list_row, whose LinearLayout root
 * contains a CheckedTextView with id checked_textview. Both inflate methods pass the new row to
 * bind. bind confirms that child exists before the private constructor runs, so a binding is only
 * ever built with both views.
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

public final class FragmentShowCodecDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowCodecDialogListRowBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShowCodecDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's root loses its XML layout attributes; pass a parent with
    // attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCodecDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view handed to bind is the row itself.
    View root = inflater.inflate(R.layout.fragment_show_codec_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCodecDialogListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException.
      return new FragmentShowCodecDialogListRowBinding((LinearLayout) rootView, checkedTextview);
    }
    // A missing checked_textview yields a message ending in ":id/checked_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
