/*
 * Gives typed access to the item_episode_list layout: a ConstraintLayout root with an image, a
 * button named playing and a text label. The inflate overloads create the tree and delegate to
 * bind. bind resolves image_episode, playing and txt_episode in that order and builds the instance
 * only if all three exist; otherwise it throws, naming the first missing ID.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ItemEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEpisode;

  /**
   * playing is an AppCompatButton; this class attaches no click handling to it.
   */
  @NonNull
  public final AppCompatButton playing;

  @NonNull
  public final TextView txtEpisode;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEpisode, @NonNull AppCompatButton playing,
      @NonNull TextView txtEpisode) {
    this.rootView = rootView;
    this.imageEpisode = imageEpisode;
    this.playing = playing;
    this.txtEpisode = txtEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView follows when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup. For example, if image_episode is found but playing is
    // not, the break leaves id at playing, and txt_episode is never searched.
    missingId: {
      id = R.id.image_episode;
      ImageView imageEpisode = rootView.findViewById(id);
      if (imageEpisode == null) {
        break missingId;
      }

      id = R.id.playing;
      AppCompatButton playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.txt_episode;
      TextView txtEpisode = rootView.findViewById(id);
      if (txtEpisode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemEpisodeListBinding((ConstraintLayout) rootView, imageEpisode, playing,
          txtEpisode);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
