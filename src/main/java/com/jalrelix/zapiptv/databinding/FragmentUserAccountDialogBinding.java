/*
 * Gives typed access to the ten required children of the fragment_user_account_dialog layout. The
 * inflate overloads create the tree and delegate to bind. bind checks every child in one pass and
 * either returns a fully populated instance or throws, naming the first missing ID. The four
 * userAcc TextViews and the two buttons are only referenced here; their text and click handling
 * are set by whoever holds the binding.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentUserAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton copyMacBtn;

  @NonNull
  public final TextView dialogAccountTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView userAccAccountState;

  @NonNull
  public final TextView userAccAppVersion;

  @NonNull
  public final TextView userAccExpireDate;

  @NonNull
  public final TextView userAccMacAddress;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentUserAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton confirmBtn,
      @NonNull AppCompatButton copyMacBtn, @NonNull TextView dialogAccountTitle,
      @NonNull View headerDivider, @NonNull LinearLayout infoContainer,
      @NonNull TextView userAccAccountState, @NonNull TextView userAccAppVersion,
      @NonNull TextView userAccExpireDate, @NonNull TextView userAccMacAddress) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.confirmBtn = confirmBtn;
    this.copyMacBtn = copyMacBtn;
    this.dialogAccountTitle = dialogAccountTitle;
    this.headerDivider = headerDivider;
    this.infoContainer = infoContainer;
    this.userAccAccountState = userAccAccountState;
    this.userAccAppVersion = userAccAppVersion;
    this.userAccExpireDate = userAccExpireDate;
    this.userAccMacAddress = userAccMacAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a manual addView follows only when
    // asked. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, and id is updated before each one. If both
    // copy_mac_btn and user_acc_expire_date are missing, the search stops at copy_mac_btn, and
    // that is the name reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.copy_mac_btn;
      AppCompatButton copyMacBtn = rootView.findViewById(id);
      if (copyMacBtn == null) {
        break missingId;
      }

      id = R.id.dialog_account_title;
      TextView dialogAccountTitle = rootView.findViewById(id);
      if (dialogAccountTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.user_acc_account_state;
      TextView userAccAccountState = rootView.findViewById(id);
      if (userAccAccountState == null) {
        break missingId;
      }

      id = R.id.user_acc_app_version;
      TextView userAccAppVersion = rootView.findViewById(id);
      if (userAccAppVersion == null) {
        break missingId;
      }

      id = R.id.user_acc_expire_date;
      TextView userAccExpireDate = rootView.findViewById(id);
      if (userAccExpireDate == null) {
        break missingId;
      }

      id = R.id.user_acc_mac_address;
      TextView userAccMacAddress = rootView.findViewById(id);
      if (userAccMacAddress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. A different root type fails here with a
      // ClassCastException, but only after all ten lookups have succeeded.
      return new FragmentUserAccountDialogBinding((ConstraintLayout) rootView, bottomDivider,
          confirmBtn, copyMacBtn, dialogAccountTitle, headerDivider, infoContainer,
          userAccAccountState, userAccAppVersion, userAccExpireDate, userAccMacAddress);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
