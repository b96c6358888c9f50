/*
 * Gives typed access to the item_main_list layout: a LinearLayout root with a logo, three icon
 * images and two text views. The inflate overloads create the tree and delegate to bind. bind
 * resolves the six children by ID, reuses the root as mainLay, and either returns a complete
 * instance or throws, naming the first missing ID.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView imageClock;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView mainListNum;

  @NonNull
  public final TextView mainListTxt;

  /**
   * rootView and mainLay always receive the same LinearLayout object from bind.
   */
  private ItemMainListBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelLogo,
      @NonNull ImageView imageClock, @NonNull ImageView imagePlay, @NonNull ImageView imageStar,
      @NonNull LinearLayout mainLay, @NonNull TextView mainListNum, @NonNull TextView mainListTxt) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.imageClock = imageClock;
    this.imagePlay = imagePlay;
    this.imageStar = imageStar;
    this.mainLay = mainLay;
    this.mainListNum = mainListNum;
    this.mainListTxt = mainListTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching; a manual addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    int id;
    // The four images are checked before the text views, so if both image_star and main_list_num
    // are missing, image_star is reported.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.image_clock;
      ImageView imageClock = rootView.findViewById(id);
      if (imageClock == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      // Taking the root as mainLay involves no lookup and leaves id unchanged. The next step sets
      // id again, so a missing main_list_num is still reported correctly. A non-LinearLayout root
      // throws a ClassCastException here.
      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.main_list_num;
      TextView mainListNum = rootView.findViewById(id);
      if (mainListNum == null) {
        break missingId;
      }

      id = R.id.main_list_txt;
      TextView mainListTxt = rootView.findViewById(id);
      if (mainListTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemMainListBinding((LinearLayout) rootView, channelLogo, imageClock, imagePlay,
          imageStar, mainLay, mainListNum, mainListTxt);
    }
    // id holds the first ID whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
