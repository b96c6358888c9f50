/*
 * Binds the views of the item_menu layout to typed fields, so callers reach the text, icon and
 * container without repeated lookups. The inflate overloads build the view tree and hand it to
 * bind. bind finds each required child by ID, checks that it is present and builds the holder. A
 * missing child raises a NullPointerException that names its resource.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categryListTxt;

  @NonNull
  public final ImageView imIcon;

  /**
   * mainLay needs no lookup because it is the root view cast in bind, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categryListTxt,
      @NonNull ImageView imIcon, @NonNull ConstraintLayout mainLay) {
    this.rootView = rootView;
    this.categryListTxt = categryListTxt;
    this.imIcon = imIcon;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params taken
    // from parent, while the adding is left to the next step.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction and reaches the error path with id
    // still holding the lookup that failed; for example, if im_icon is absent, the message ends
    // with the package-qualified name of im_icon.
    missingId: {
      id = R.id.categry_list_txt;
      TextView categryListTxt = (TextView) rootView.findViewById(id);
      if (categryListTxt == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = (ImageView) rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      return new ItemMenuBinding((ConstraintLayout) rootView, categryListTxt, imIcon, mainLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
