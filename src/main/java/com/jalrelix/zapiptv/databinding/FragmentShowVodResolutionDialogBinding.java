/*
 * Binds the resolution dialog layout to typed public fields: a ConstraintLayout root with a title
 * TextView, a RecyclerView list, cancel and confirm AppCompatButtons and two divider Views. Both
 * inflate overloads create the view tree and pass it to bind. bind resolves the six children in a
 * fixed order and then either calls the private constructor or throws, so a returned binding holds
 * no null field. Apart from these references no state is kept, and getRoot returns the
 * ConstraintLayout bind was given.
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

public final class FragmentShowVodResolutionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  /**
   * bind only finds this list; no adapter or layout manager is set here, so callers must attach
   * both before rows can show.
   */
  @NonNull
  public final RecyclerView dialogSelectVodResolutionList;

  @NonNull
  public final TextView dialogSelectVodResolutionTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowVodResolutionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn,
      @NonNull RecyclerView dialogSelectVodResolutionList,
      @NonNull TextView dialogSelectVodResolutionTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectVodResolutionList = dialogSelectVodResolutionList;
    this.dialogSelectVodResolutionTitle = dialogSelectVodResolutionTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVodResolutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVodResolutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, instead of the
    // parent, while a given parent still supplies layout params; attaching is done by hand below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_vod_resolution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVodResolutionDialogBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // Each lookup sets id before its null check, so on a break id holds the first absent view in
    // this order; with bottom_divider and confirm_btn both missing, the message names only
    // bottom_divider.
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

      id = R.id.dialog_select_vod_resolution_list;
      RecyclerView dialogSelectVodResolutionList = rootView.findViewById(id);
      if (dialogSelectVodResolutionList == null) {
        break missingId;
      }

      id = R.id.dialog_select_vod_resolution_title;
      TextView dialogSelectVodResolutionTitle = rootView.findViewById(id);
      if (dialogSelectVodResolutionTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShowVodResolutionDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectVodResolutionList, dialogSelectVodResolutionTitle,
          headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
