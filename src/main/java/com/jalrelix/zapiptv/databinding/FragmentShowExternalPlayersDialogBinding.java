/*
 * Holds the six required child views of fragment_show_external_players_dialog, a title, a list,
 * cancel and confirm buttons and two dividers, under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, and bind is the only caller of the private constructor, so a binding
 * exists only after every child was found. If a child is absent, bind throws a
 * NullPointerException naming the id instead of returning.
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

public final class FragmentShowExternalPlayersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * bind stores findViewById's result here through a generic cast, so a cancel_btn of another view
   * class throws ClassCastException; confirmBtn is checked the same way.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView dialogSelectExternalPlayerList;

  @NonNull
  public final TextView dialogSelectExternalPlayerTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowExternalPlayersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectExternalPlayerList,
      @NonNull TextView dialogSelectExternalPlayerTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectExternalPlayerList = dialogSelectExternalPlayerList;
    this.dialogSelectExternalPlayerTitle = dialogSelectExternalPlayerTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowExternalPlayersDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are dropped because no parent is given to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowExternalPlayersDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; when a parent is passed it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_show_external_players_dialog, parent, false);
    // Needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowExternalPlayersDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so with both confirm_btn and header_divider absent only
    // confirm_btn is named.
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

      id = R.id.dialog_select_external_player_list;
      RecyclerView dialogSelectExternalPlayerList = rootView.findViewById(id);
      if (dialogSelectExternalPlayerList == null) {
        break missingId;
      }

      id = R.id.dialog_select_external_player_title;
      TextView dialogSelectExternalPlayerTitle = rootView.findViewById(id);
      if (dialogSelectExternalPlayerTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a ConstraintLayout root.
      return new FragmentShowExternalPlayersDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectExternalPlayerList, dialogSelectExternalPlayerTitle,
          headerDivider);
    }
    // The integer id becomes a package:type/entry name, so a missing header_divider puts
    // ":id/header_divider" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
