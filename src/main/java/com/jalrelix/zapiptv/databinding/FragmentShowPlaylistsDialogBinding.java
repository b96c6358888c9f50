/*
 * Holds the six required child views of fragment_show_playlists_dialog: a title, a list, cancel
 * and confirm buttons and two dividers, under a ConstraintLayout root. inflate builds the view
 * tree and passes its root to bind, which searches that tree for each id in turn and calls the
 * private constructor only when every search succeeded. A binding therefore never carries a null
 * field, and a layout missing an id fails at bind with that id's name.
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

public final class FragmentShowPlaylistsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * findViewById is generic, so a confirm_btn that is not an AppCompatButton throws
   * ClassCastException in bind; cancelBtn behaves the same.
   */
  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView dialogSelectPlaylistList;

  @NonNull
  public final TextView dialogSelectPlaylistTitle;

  @NonNull
  public final View headerDivider;

  private FragmentShowPlaylistsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView dialogSelectPlaylistList,
      @NonNull TextView dialogSelectPlaylistTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogSelectPlaylistList = dialogSelectPlaylistList;
    this.dialogSelectPlaylistTitle = dialogSelectPlaylistTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPlaylistsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPlaylistsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_show_playlists_dialog, parent, false);
    // Needs a non-null parent, else NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPlaylistsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup exits the block, so with dialog_select_playlist_list and
    // header_divider both missing only the list is reported.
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

      id = R.id.dialog_select_playlist_list;
      RecyclerView dialogSelectPlaylistList = rootView.findViewById(id);
      if (dialogSelectPlaylistList == null) {
        break missingId;
      }

      id = R.id.dialog_select_playlist_title;
      TextView dialogSelectPlaylistTitle = rootView.findViewById(id);
      if (dialogSelectPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, else ClassCastException.
      return new FragmentShowPlaylistsDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, dialogSelectPlaylistList, dialogSelectPlaylistTitle, headerDivider);
    }
    // A missing dialog_select_playlist_title gives a message ending in
    // ":id/dialog_select_playlist_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
