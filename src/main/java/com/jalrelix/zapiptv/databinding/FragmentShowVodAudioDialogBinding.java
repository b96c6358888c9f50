/*
 * Binds the audio track dialog layout to typed public fields: a ConstraintLayout root holding a
 * title TextView, a RecyclerView list, cancel and confirm AppCompatButtons and two divider Views.
 * Either inflate overload builds the tree and hands it to bind. bind looks up the six children in
 * a fixed order and either builds the instance through the private constructor or throws, so no
 * field of a returned binding is null. getRoot gives back the ConstraintLayout bind received, and
 * no other state is held.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentShowVodAudioDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  /**
   * Only located by bind; no adapter or layout manager is attached in this class, so callers
   * provide both.
   */
  @NonNull
  public final RecyclerView dialogSelectVodAudioList;

  @NonNull
  public final TextView dialogSelectVodAudioTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowVodAudioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectVodAudioList,
      @NonNull TextView dialogSelectVodAudioTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectVodAudioList = dialogSelectVodAudioList;
    this.dialogSelectVodAudioTitle = dialogSelectVodAudioTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVodAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVodAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs, while a given parent
    // still shapes its layout params; attaching happens by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_vod_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVodAudioDialogBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // id is reassigned before every check, so on a break it names the first missing view in this
    // order; if cancel_btn and dialog_select_vod_audio_title are both absent, the message names
    // cancel_btn.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_select_vod_audio_list;
      RecyclerView dialogSelectVodAudioList = rootView.findViewById(id);
      if (dialogSelectVodAudioList == null) {
        break missingId;
      }

      id = R.id.dialog_select_vod_audio_title;
      TextView dialogSelectVodAudioTitle = rootView.findViewById(id);
      if (dialogSelectVodAudioTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShowVodAudioDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectVodAudioList, dialogSelectVodAudioTitle,
          headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
