/*
 * Binds the item_vod layout: the imageFav icon, a SimpleDraweeView image, a name text view and the
 * ConstraintLayout root, which is also exposed as layMain. inflate builds the tree, adds it to a
 * parent when asked, and passes it to bind. bind looks the children up in declaration order and
 * stops at the first absent one, so each call reports at most one missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;

public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ConstraintLayout layMain;

  /**
   * The layout must declare a SimpleDraweeView at movie_image, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView movieImage;

  @NonNull
  public final TextView movieName;

  private ItemVodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFav,
      @NonNull ConstraintLayout layMain, @NonNull SimpleDraweeView movieImage,
      @NonNull TextView movieName) {
    this.rootView = rootView;
    this.imageFav = imageFav;
    this.layMain = layMain;
    this.movieImage = movieImage;
    this.movieName = movieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    // Callers that pass true must also supply a non-null parent, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_fav;
      ImageView imageFav = (ImageView) rootView.findViewById(id);
      if (imageFav == null) {
        break missingId;
      }

      // layMain is the root cast rather than a looked-up child, so it refers to the same view as
      // getRoot().
      ConstraintLayout layMain = (ConstraintLayout) rootView;

      id = R.id.movie_image;
      SimpleDraweeView movieImage = (SimpleDraweeView) rootView.findViewById(id);
      if (movieImage == null) {
        break missingId;
      }

      // For example, if image_fav and movie_image exist but movie_name does not, id is movie_name
      // when the break runs, and the exception names that ID.
      id = R.id.movie_name;
      TextView movieName = (TextView) rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      return new ItemVodBinding((ConstraintLayout) rootView, imageFav, layMain, movieImage,
          movieName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
