/*
 * Inflates or binds one row of the settings dialog's list, exposing an ImageView, a TextView and
 * the row's root layout as mainLay. bind casts the root first and then looks up the two child
 * views by id. A missing child throws a NullPointerException naming its resource.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentSettingsDialogListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView settingItem;

  private FragmentSettingsDialogListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLay, @NonNull ImageView settingImage,
      @NonNull TextView settingItem) {
    this.rootView = rootView;
    this.mainLay = mainLay;
    this.settingImage = settingImage;
    this.settingItem = settingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the row's layout params; attaching is handled below so
    // bind receives the row root.
    View root = inflater.inflate(R.layout.fragment_settings_dialog_list_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDialogListRowBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the child ids are checked.
    ConstraintLayout mainLay = (ConstraintLayout) rootView;

    int id;
    // The image is checked before the text; the first null breaks out with id still naming it.
    missingId: {
      id = R.id.setting_image;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.setting_item;
      TextView settingItem = rootView.findViewById(id);
      if (settingItem == null) {
        break missingId;
      }

      return new FragmentSettingsDialogListRowBinding((ConstraintLayout) rootView, mainLay,
          settingImage, settingItem);
    }
    // Only reached via break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
