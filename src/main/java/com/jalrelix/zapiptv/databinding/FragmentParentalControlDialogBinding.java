/*
 * Inflates or binds the parental-control dialog layout and exposes its views as final typed
 * fields: three password EditTexts with their title TextViews, a dialog title, two dividers, an
 * input container, and cancel and confirm buttons. Both inflate overloads end in bind. bind looks
 * up each view by id under the given root and builds the object only when all twelve are found. A
 * missing view stops the lookup and raises a NullPointerException naming that resource. Once
 * built, the fields never change, so callers read them directly.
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

public final class FragmentParentalControlDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final EditText confirmNewPass;

  @NonNull
  public final TextView confirmNewPassTitle;

  @NonNull
  public final EditText currentPass;

  @NonNull
  public final TextView currentPassTitle;

  @NonNull
  public final TextView dialogParentalControlTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final TextView newPassTitle;

  /**
   * Private so that every instance goes through bind, which has already checked each argument
   * against null.
   */
  private FragmentParentalControlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull EditText confirmNewPass,
      @NonNull TextView confirmNewPassTitle, @NonNull EditText currentPass,
      @NonNull TextView currentPassTitle, @NonNull TextView dialogParentalControlTitle,
      @NonNull View headerDivider, @NonNull LinearLayout inputContainer,
      @NonNull EditText newPass, @NonNull TextView newPassTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.confirmNewPass = confirmNewPass;
    this.confirmNewPassTitle = confirmNewPassTitle;
    this.currentPass = currentPass;
    this.currentPassTitle = currentPassTitle;
    this.dialogParentalControlTitle = dialogParentalControlTitle;
    this.headerDivider = headerDivider;
    this.inputContainer = inputContainer;
    this.newPass = newPass;
    this.newPassTitle = newPassTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentParentalControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true: the parent still supplies the root's
    // layout params, and attaching is done separately so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_parental_control_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null. Views are checked in the
    // listed order, so with both cancel_btn and new_pass absent the error names cancel_btn.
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

      id = R.id.confirm_new_pass;
      EditText confirmNewPass = rootView.findViewById(id);
      if (confirmNewPass == null) {
        break missingId;
      }

      id = R.id.confirm_new_pass_title;
      TextView confirmNewPassTitle = rootView.findViewById(id);
      if (confirmNewPassTitle == null) {
        break missingId;
      }

      id = R.id.current_pass;
      EditText currentPass = rootView.findViewById(id);
      if (currentPass == null) {
        break missingId;
      }

      id = R.id.current_pass_title;
      TextView currentPassTitle = rootView.findViewById(id);
      if (currentPassTitle == null) {
        break missingId;
      }

      id = R.id.dialog_parental_control_title;
      TextView dialogParentalControlTitle = rootView.findViewById(id);
      if (dialogParentalControlTitle == null) {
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

      id = R.id.new_pass;
      EditText newPass = rootView.findViewById(id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_title;
      TextView newPassTitle = rootView.findViewById(id);
      if (newPassTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentParentalControlDialogBinding((ConstraintLayout) rootView, bottomDivider,
          cancelBtn, confirmBtn, confirmNewPass, confirmNewPassTitle, currentPass,
          currentPassTitle, dialogParentalControlTitle, headerDivider, inputContainer, newPass,
          newPassTitle);
    }
    // Runs only after a break; converts the numeric id into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
