/*
 * Gives typed access to the views of the fragment_time_format_dialog layout. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each required child by ID in a
 * fixed order and creates the instance only when all eight are present. After construction the
 * object only holds references, so its fields always belong to the tree returned by getRoot.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentTimeFormatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * checkboxOne and checkboxTwo are independent CheckedTextViews; nothing in this class links
   * their checked states, so any one-of-two selection must be kept by the caller.
   */
  @NonNull
  public final CheckedTextView checkboxOne;

  @NonNull
  public final CheckedTextView checkboxTwo;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final TextView dialogTimeFormatTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private FragmentTimeFormatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull CheckedTextView checkboxOne, @NonNull CheckedTextView checkboxTwo,
      @NonNull AppCompatButton confirmBtn, @NonNull TextView dialogTimeFormatTitle,
      @NonNull View headerDivider, @NonNull LinearLayout inputContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.confirmBtn = confirmBtn;
    this.dialogTimeFormatTitle = dialogTimeFormatTitle;
    this.headerDivider = headerDivider;
    this.inputContainer = inputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeFormatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // params, and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // Attaching is done as a separate step, so bind receives the same root either way. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_time_format_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeFormatDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // view that was not found, and the remaining lookups are skipped.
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

      id = R.id.checkbox_one;
      CheckedTextView checkboxOne = rootView.findViewById(id);
      if (checkboxOne == null) {
        break missingId;
      }

      id = R.id.checkbox_two;
      CheckedTextView checkboxTwo = rootView.findViewById(id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_time_format_title;
      TextView dialogTimeFormatTitle = rootView.findViewById(id);
      if (dialogTimeFormatTitle == null) {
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

      return new FragmentTimeFormatDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, checkboxOne, checkboxTwo, confirmBtn, dialogTimeFormatTitle, headerDivider,
          inputContainer);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message, which is thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
