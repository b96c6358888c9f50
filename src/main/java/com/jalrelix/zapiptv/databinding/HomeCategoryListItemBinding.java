/*
 * Gives typed access to the home_category_list_item layout, whose root is a CardView holding an
 * image and a name. The inflate overloads delegate to bind. bind casts the root first, then
 * resolves the image and name children by ID, throwing with the missing ID's name if either is
 * absent.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;

public final class HomeCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  /**
   * rootView and card always receive the same CardView object from bind.
   */
  private HomeCategoryListItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull SimpleDraweeView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryListItemBinding bind(@NonNull View rootView) {
    // The root itself is used as card, so no lookup can fail for it. A non-CardView root throws a
    // ClassCastException here, before any ID search runs.
    CardView card = (CardView) rootView;

    int id;
    // id records each ID before searching, so a missing image is reported even if name is also
    // absent.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new HomeCategoryListItemBinding((CardView) rootView, card, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
