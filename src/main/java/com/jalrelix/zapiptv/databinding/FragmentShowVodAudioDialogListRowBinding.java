/*
 * Wraps the audio dialog's list row, a LinearLayout root with one CheckedTextView, as a typed
 * field. Both inflate overloads end in bind, which does the one lookup and builds the instance
 * through the private constructor or throws, so an instance never holds a null row view.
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

public final class FragmentShowVodAudioDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextview;

  private FragmentShowVodAudioDialogListRowBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShowVodAudioDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is left detached and its root gets no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVodAudioDialogListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the row root instead of the parent, which bind requires;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_vod_audio_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVodAudioDialogListRowBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.checked_textview;
      CheckedTextView checkedTextview = rootView.findViewById(id);
      if (checkedTextview == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentShowVodAudioDialogListRowBinding((LinearLayout) rootView, checkedTextview
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
