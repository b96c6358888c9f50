/*
 * Holds the six required child views of the fragment_show_codec_dialog layout: a title, a list,
 * cancel and confirm buttons and two dividers, under a ConstraintLayout root. Callers either
 * inflate the layout or hand an inflated view to bind. bind looks up every child by id and builds
 * the binding only when all are found; otherwise it throws, naming the first absent id.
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

public final class FragmentShowCodecDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying id bottom_divider passes bind;
   * headerDivider works the same way.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView dialogSelectCodecList;

  @NonNull
  public final TextView dialogSelectCodecTitle;

  @NonNull
  public final View headerDivider;

  /**
   * Private, so bind is the only path that creates instances.
   */
  private FragmentShowCodecDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectCodecList,
      @NonNull TextView dialogSelectCodecTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectCodecList = dialogSelectCodecList;
    this.dialogSelectCodecTitle = dialogSelectCodecTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCodecDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; root layout attributes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCodecDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_codec_dialog, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCodecDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order of lookups sets which id is reported: if bottom_divider is missing, the block
    // exits there and the other five are never searched.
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

      id = R.id.dialog_select_codec_list;
      RecyclerView dialogSelectCodecList = rootView.findViewById(id);
      if (dialogSelectCodecList == null) {
        break missingId;
      }

      id = R.id.dialog_select_codec_title;
      TextView dialogSelectCodecTitle = rootView.findViewById(id);
      if (dialogSelectCodecTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new FragmentShowCodecDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectCodecList, dialogSelectCodecTitle, headerDivider);
    }
    // A missing dialog_select_codec_list, for example, gives a message ending in
    // ":id/dialog_select_codec_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
