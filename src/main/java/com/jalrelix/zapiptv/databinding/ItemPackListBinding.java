/*
 * Gives typed access to the single text view of the item_pack_list layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which finds the pack_list_item
 * child and throws a NullPointerException naming that ID when the child is absent.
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

public final class ItemPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packListItem;

  private ItemPackListBinding(@NonNull LinearLayout rootView, @NonNull TextView packListItem) {
    this.rootView = rootView;
    this.packListItem = packListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pack_list_item;
      TextView packListItem = (TextView) rootView.findViewById(id);
      if (packListItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // and it runs only after the child lookup has succeeded.
      return new ItemPackListBinding((LinearLayout) rootView, packListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
