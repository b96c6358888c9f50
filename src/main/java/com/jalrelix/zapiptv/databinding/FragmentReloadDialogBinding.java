/*
 * Inflates or binds the reload dialog layout and exposes its views as final fields: a title and a
 * message TextView, two divider views, and cancel and confirm buttons. inflate delegates to bind.
 * bind looks up the six views by id and builds the binding only if all are present; the first
 * missing id becomes a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentReloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final TextView dialogReloadMessage;

  @NonNull
  public final TextView dialogReloadTitle;

  @NonNull
  public final View headerDivider;

  /**
   * Private; bind is the single caller and checks each argument before passing it in.
   */
  private FragmentReloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull TextView dialogReloadMessage,
      @NonNull TextView dialogReloadTitle, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogReloadMessage = dialogReloadMessage;
    this.dialogReloadTitle = dialogReloadTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs; any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_reload_dialog, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadDialogBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, so a break leaves it pointing at the view that was not
    // found.
    int id;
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

      id = R.id.dialog_reload_message;
      TextView dialogReloadMessage = rootView.findViewById(id);
      if (dialogReloadMessage == null) {
        break missingId;
      }

      id = R.id.dialog_reload_title;
      TextView dialogReloadTitle = rootView.findViewById(id);
      if (dialogReloadTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Only reached once all six views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentReloadDialogBinding((ConstraintLayout) rootView, bottomDivider, cancelBtn,
          confirmBtn, dialogReloadMessage, dialogReloadTitle, headerDivider);
    }
    // Maps the failing id to its resource name before throwing, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
