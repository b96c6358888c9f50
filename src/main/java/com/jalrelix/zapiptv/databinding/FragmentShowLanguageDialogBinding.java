/*
 * Holds the six required child views of fragment_show_language_dialog: a title, a list, cancel and
 * confirm buttons and two dividers, all under a ConstraintLayout root. Views come in through bind,
 * reached directly or via either inflate method. bind checks each child and builds the binding
 * only when none is missing, and the final public fields let callers read the views straight off
 * it.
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

public final class FragmentShowLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed View, so bind accepts any view class with id bottom_divider; headerDivider is likewise
   * typed no narrower than View.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView dialogSelectLanguageList;

  @NonNull
  public final TextView dialogSelectLanguageTitle;

  @NonNull
  public final View headerDivider;

  /**
   * Only bind calls this, and only with views it has checked for null.
   */
  private FragmentShowLanguageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectLanguageList,
      @NonNull TextView dialogSelectLanguageTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectLanguageList = dialogSelectLanguageList;
    this.dialogSelectLanguageTitle = dialogSelectLanguageTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_show_language_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowLanguageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view ends the block at its lookup; if dialog_select_language_title is absent,
    // header_divider is never searched and the message names the title.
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

      id = R.id.dialog_select_language_list;
      RecyclerView dialogSelectLanguageList = rootView.findViewById(id);
      if (dialogSelectLanguageList == null) {
        break missingId;
      }

      id = R.id.dialog_select_language_title;
      TextView dialogSelectLanguageTitle = rootView.findViewById(id);
      if (dialogSelectLanguageTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentShowLanguageDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectLanguageList, dialogSelectLanguageTitle, headerDivider);
    }
    // For a missing cancel_btn the message ends in ":id/cancel_btn", taken from the id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
