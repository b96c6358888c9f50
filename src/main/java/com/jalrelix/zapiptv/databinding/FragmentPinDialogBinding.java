/*
 * Inflates or binds the PIN dialog layout and exposes its eight views as typed fields: a title,
 * one password EditText with its label, an input container, two dividers, and cancel and confirm
 * buttons. inflate always finishes in bind. bind finds each view by id under the root and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * with the resource name of the first absent id.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentPinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final TextView dialogPinTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already found to be non-null.
   */
  private FragmentPinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull TextView dialogPinTitle,
      @NonNull View headerDivider, @NonNull LinearLayout inputContainer, @NonNull EditText password,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogPinTitle = dialogPinTitle;
    this.headerDivider = headerDivider;
    this.inputContainer = inputContainer;
    this.password = password;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when attaching is
    // requested; the parent, if given, still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pin_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path after the block can name it.
    int id;
    // Lookups run in the listed order, and the first null breaks out of the block, skipping the
    // constructor call.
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

      id = R.id.dialog_pin_title;
      TextView dialogPinTitle = rootView.findViewById(id);
      if (dialogPinTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new FragmentPinDialogBinding((ConstraintLayout) rootView, bottomDivider, cancelBtn,
          confirmBtn, dialogPinTitle, headerDivider, inputContainer, password, passwordTitle);
    }
    // Only reached via break; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
