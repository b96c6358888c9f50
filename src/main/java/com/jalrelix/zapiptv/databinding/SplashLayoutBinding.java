/*
 * Binds the splash_layout screen to typed fields: three buttons, the error_tv and mac_address_tv
 * text views, a ProgressBar stored as image, the imageView5 and imageView6 views, and the
 * ConstraintLayout root. inflate creates the tree, adds it to a parent when asked, and passes it
 * to bind. bind runs eight lookups in field order and returns a holder only when every view is
 * found; otherwise it throws a NullPointerException naming the first absent ID. Callers therefore
 * get either a complete holder or an exception, never a partly filled one.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePlaylist;

  @NonNull
  public final Button btnCopyMac;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView errorTv;

  /**
   * image holds a ProgressBar, not an image view; bind casts the view at R.id.image to
   * ProgressBar, so any other type there throws ClassCastException.
   */
  @NonNull
  public final ProgressBar image;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView macAddressTv;

  private SplashLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePlaylist, @NonNull Button btnCopyMac, @NonNull Button btnRetry,
      @NonNull TextView errorTv, @NonNull ProgressBar image, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull TextView macAddressTv) {
    this.rootView = rootView;
    this.btnChangePlaylist = btnChangePlaylist;
    this.btnCopyMac = btnCopyMac;
    this.btnRetry = btnRetry;
    this.errorTv = errorTv;
    this.image = image;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.macAddressTv = macAddressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // and the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.btn_change_playlist;
      Button btnChangePlaylist = (Button) rootView.findViewById(id);
      if (btnChangePlaylist == null) {
        break missingId;
      }

      id = R.id.btn_copy_mac;
      Button btnCopyMac = (Button) rootView.findViewById(id);
      if (btnCopyMac == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = (Button) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.image;
      ProgressBar image = (ProgressBar) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // mac_address_tv is the last lookup; for example, a layout missing only this view still runs
      // the seven earlier lookups and then throws with id set to mac_address_tv.
      id = R.id.mac_address_tv;
      TextView macAddressTv = (TextView) rootView.findViewById(id);
      if (macAddressTv == null) {
        break missingId;
      }

      // The root cast comes only after all eight views are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-ID exception.
      return new SplashLayoutBinding((ConstraintLayout) rootView, btnChangePlaylist, btnCopyMac,
          btnRetry, errorTv, image, imageView5, imageView6, macAddressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
