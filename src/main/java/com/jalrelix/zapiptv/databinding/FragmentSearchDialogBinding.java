/*
 * Inflates or binds the search dialog layout and exposes three views: a text input, a RecyclerView
 * list and a header divider. Both inflate overloads end in bind. bind finds the three views by id
 * under the root and throws a NullPointerException naming the first one missing.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dialogSearchInput;

  @NonNull
  public final RecyclerView dialogSearchList;

  @NonNull
  public final View headerDivider;

  private FragmentSearchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dialogSearchInput, @NonNull RecyclerView dialogSearchList,
      @NonNull View headerDivider) {
    this.rootView = rootView;
    this.dialogSearchInput = dialogSearchInput;
    this.dialogSearchList = dialogSearchList;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_search_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // The input is checked first, then the list, then the divider; a break leaves id at the
    // failing lookup.
    missingId: {
      id = R.id.dialog_search_input;
      EditText dialogSearchInput = rootView.findViewById(id);
      if (dialogSearchInput == null) {
        break missingId;
      }

      id = R.id.dialog_search_list;
      RecyclerView dialogSearchList = rootView.findViewById(id);
      if (dialogSearchList == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException.
      return new FragmentSearchDialogBinding((ConstraintLayout) rootView, dialogSearchInput,
          dialogSearchList, headerDivider);
    }
    // Reached only after a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
