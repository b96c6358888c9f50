/*
 * Holds typed references for the item_season_spinner layout: its LinearLayout root, exposed
 * through both getRoot and mainLay, and its spinner_list_txt text view. inflate builds the tree
 * and bind checks it. A missing text view ends in a NullPointerException that carries the resource
 * name.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ItemSeasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView spinnerListTxt;

  private ItemSeasonSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLay,
      @NonNull TextView spinnerListTxt) {
    this.rootView = rootView;
    this.mainLay = mainLay;
    this.spinnerListTxt = spinnerListTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_season_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-ID message.
      LinearLayout mainLay = ((LinearLayout) rootView);

      id = R.id.spinner_list_txt;
      TextView spinnerListTxt = (TextView) rootView.findViewById(id);
      if (spinnerListTxt == null) {
        break missingId;
      }

      return new ItemSeasonSpinnerBinding((LinearLayout) rootView, mainLay, spinnerListTxt);
    }
    // id holds the lookup that failed, and getResourceName turns it into a "package:type/entry"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
