/*
 * Inflates or binds one row of the search dialog's list, exposing a logo and two other ImageViews,
 * a name TextView, a number TextView and the row's root layout. bind looks up the five child views
 * by id, then reuses the root itself as mainLay, so mainLay and getRoot return the same
 * ConstraintLayout. A missing child view ends in a NullPointerException naming its resource.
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

public final class FragmentSearchDialogListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView imageCatchUp;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final TextView listNum;

  /**
   * Same object as rootView; bind assigns it from the root instead of by id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  private FragmentSearchDialogListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelLogo, @NonNull TextView channelName, @NonNull ImageView imageCatchUp,
      @NonNull ImageView imageFavorite, @NonNull TextView listNum,
      @NonNull ConstraintLayout mainLay) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.imageCatchUp = imageCatchUp;
    this.imageFavorite = imageFavorite;
    this.listNum = listNum;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the row's layout
    // params while the row itself is still what gets returned.
    View root = inflater.inflate(R.layout.fragment_search_dialog_list_row, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDialogListRowBinding bind(@NonNull View rootView) {
    int id;
    // Child views are checked in the listed order, and the first null breaks out with id still set
    // to it.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.image_catch_up;
      ImageView imageCatchUp = rootView.findViewById(id);
      if (imageCatchUp == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.list_num;
      TextView listNum = rootView.findViewById(id);
      if (listNum == null) {
        break missingId;
      }

      // No lookup is made here: the root is the row layout itself, and a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      return new FragmentSearchDialogListRowBinding((ConstraintLayout) rootView, channelLogo,
          channelName, imageCatchUp, imageFavorite, listNum, mainLay);
    }
    // Only reached via break; the stored id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
