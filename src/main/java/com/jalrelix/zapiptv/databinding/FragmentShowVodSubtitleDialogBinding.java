/*
 * Binds the subtitle dialog layout to typed public fields: a ConstraintLayout root with a title
 * TextView, a RecyclerView list, cancel and confirm AppCompatButtons and two divider Views. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up the six children in a
 * fixed order and either calls the private constructor or throws, so a returned binding never
 * holds a null field. No other state is kept, and getRoot returns the same ConstraintLayout that
 * bind was given.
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

public final class FragmentShowVodSubtitleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  /**
   * Only found by bind; no adapter or layout manager is attached anywhere in this class, so
   * callers provide both.
   */
  @NonNull
  public final RecyclerView dialogSelectVodSubtitleList;

  @NonNull
  public final TextView dialogSelectVodSubtitleTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowVodSubtitleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn,
      @NonNull RecyclerView dialogSelectVodSubtitleList,
      @NonNull TextView dialogSelectVodSubtitleTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectVodSubtitleList = dialogSelectVodSubtitleList;
    this.dialogSelectVodSubtitleTitle = dialogSelectVodSubtitleTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVodSubtitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result stays detached and the root's layout params are not derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVodSubtitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind expects, while a given parent still
    // shapes its layout params; attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_vod_subtitle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVodSubtitleDialogBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // id is set before every check, so after a break it names the first missing view in this
    // order; if header_divider and dialog_select_vod_subtitle_list are both missing, only the list
    // is named, since it is checked first.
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

      id = R.id.dialog_select_vod_subtitle_list;
      RecyclerView dialogSelectVodSubtitleList = rootView.findViewById(id);
      if (dialogSelectVodSubtitleList == null) {
        break missingId;
      }

      id = R.id.dialog_select_vod_subtitle_title;
      TextView dialogSelectVodSubtitleTitle = rootView.findViewById(id);
      if (dialogSelectVodSubtitleTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShowVodSubtitleDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectVodSubtitleList, dialogSelectVodSubtitleTitle,
          headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
