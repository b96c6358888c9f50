/*
 * Binds the sort dialog layout to typed public fields: a ConstraintLayout root with a title
 * TextView, a RecyclerView list, cancel and confirm AppCompatButtons and two divider Views. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves the six children in a
 * fixed order and then either calls the private constructor or throws, so a returned binding never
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

public final class FragmentShowSortDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  /**
   * bind only locates this list; nothing in this class sets an adapter or layout manager, so
   * callers supply both.
   */
  @NonNull
  public final RecyclerView dialogSelectSortList;

  @NonNull
  public final TextView dialogSelectSortTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowSortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectSortList,
      @NonNull TextView dialogSelectSortTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectSortList = dialogSelectSortList;
    this.dialogSelectSortTitle = dialogSelectSortTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects, while a given
    // parent still shapes its layout params; attaching happens by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowSortDialogBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // Each lookup sets id before its check, so on a break id holds the first absent view in this
    // order; with confirm_btn and header_divider both missing, only confirm_btn is named.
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

      id = R.id.dialog_select_sort_list;
      RecyclerView dialogSelectSortList = rootView.findViewById(id);
      if (dialogSelectSortList == null) {
        break missingId;
      }

      id = R.id.dialog_select_sort_title;
      TextView dialogSelectSortTitle = rootView.findViewById(id);
      if (dialogSelectSortTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShowSortDialogBinding((ConstraintLayout) rootView, bottomDivider, cancelBtn,
          confirmBtn, dialogSelectSortList, dialogSelectSortTitle, headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
