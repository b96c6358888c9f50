/*
 * Inflates or binds the settings dialog layout and exposes a RecyclerView list, a title TextView
 * and a header divider. Both inflate overloads finish in bind. bind looks up the three views by id
 * under the root and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogSettingsList;

  @NonNull
  public final TextView dialogSettingsTitle;

  @NonNull
  public final View headerDivider;

  private FragmentSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogSettingsList, @NonNull TextView dialogSettingsTitle,
      @NonNull View headerDivider) {
    this.rootView = rootView;
    this.dialogSettingsList = dialogSettingsList;
    this.dialogSettingsTitle = dialogSettingsTitle;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; the parent, if any, still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_settings_dialog, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDialogBinding bind(@NonNull View rootView) {
    // Records which id is being looked up so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.dialog_settings_list;
      RecyclerView dialogSettingsList = rootView.findViewById(id);
      if (dialogSettingsList == null) {
        break missingId;
      }

      id = R.id.dialog_settings_title;
      TextView dialogSettingsTitle = rootView.findViewById(id);
      if (dialogSettingsTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // All three lookups have passed; the cast still requires the root to be a ConstraintLayout.
      return new FragmentSettingsDialogBinding((ConstraintLayout) rootView, dialogSettingsList,
          dialogSettingsTitle, headerDivider);
    }
    // Reached only after a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
