/*
 * Gives typed access to the four required children of the fragment_vlc_player layout, whose root
 * is a RelativeLayout. The inflate overloads create the tree and pass it to bind. bind resolves
 * debug_text_view, def_lay, surface_view and video_surface_frame in that order and builds the
 * instance only when all are present.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentVlcPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final ImageView defLay;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final FrameLayout videoSurfaceFrame;

  /**
   * Private, so instances come only from bind, with every view already checked as non-null.
   */
  private FragmentVlcPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView debugTextView, @NonNull ImageView defLay, @NonNull SurfaceView surfaceView,
      @NonNull FrameLayout videoSurfaceFrame) {
    this.rootView = rootView;
    this.debugTextView = debugTextView;
    this.defLay = defLay;
    this.surfaceView = surfaceView;
    this.videoSurfaceFrame = videoSurfaceFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params of the parent's type, while
    // attaching stays a separate step. A null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVlcPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. For example, if debug_text_view and def_lay are found but
    // surface_view is not, the break leaves id set to surface_view, and video_surface_frame is
    // never searched.
    missingId: {
      id = R.id.debug_text_view;
      TextView debugTextView = rootView.findViewById(id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.def_lay;
      ImageView defLay = rootView.findViewById(id);
      if (defLay == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.video_surface_frame;
      FrameLayout videoSurfaceFrame = rootView.findViewById(id);
      if (videoSurfaceFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type throws a
      // ClassCastException here.
      return new FragmentVlcPlayerBinding((RelativeLayout) rootView, debugTextView, defLay,
          surfaceView, videoSurfaceFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
