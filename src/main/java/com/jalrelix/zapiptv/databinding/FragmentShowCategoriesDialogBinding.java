/*
 * Holds the seven required child views of the fragment_show_categories_dialog layout, a title, a
 * list, three buttons and two dividers, under a ConstraintLayout root. Both inflate methods end in
 * bind, which finds every child by id and only then calls the private constructor, so a returned
 * binding never has a null field. The fields are final, so the binding keeps the same view objects
 * for its lifetime.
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

public final class FragmentShowCategoriesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * findViewById is generic, so a view with id cancel_btn that is not an AppCompatButton makes
   * bind throw ClassCastException; the same applies to confirmBtn and selectAllBtn.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView dialogShowCategoriesList;

  @NonNull
  public final TextView dialogShowCategoriesTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatButton selectAllBtn;

  private FragmentShowCategoriesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogShowCategoriesList,
      @NonNull TextView dialogShowCategoriesTitle, @NonNull View headerDivider,
      @NonNull AppCompatButton selectAllBtn) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogShowCategoriesList = dialogShowCategoriesList;
    this.dialogShowCategoriesTitle = dialogShowCategoriesTitle;
    this.headerDivider = headerDivider;
    this.selectAllBtn = selectAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_width and
    // layout_height from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_show_categories_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCategoriesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing view breaks out and leaves id at its value: if cancel_btn and
    // select_all_btn are both absent, only cancel_btn is reported.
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

      id = R.id.dialog_show_categories_list;
      RecyclerView dialogShowCategoriesList = rootView.findViewById(id);
      if (dialogShowCategoriesList == null) {
        break missingId;
      }

      id = R.id.dialog_show_categories_title;
      TextView dialogShowCategoriesTitle = rootView.findViewById(id);
      if (dialogShowCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      AppCompatButton selectAllBtn = rootView.findViewById(id);
      if (selectAllBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentShowCategoriesDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogShowCategoriesList, dialogShowCategoriesTitle,
          headerDivider, selectAllBtn);
    }
    // getResourceName turns the integer id into a package:type/entry name, so a missing
    // confirm_btn gives a message ending in ":id/confirm_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
