/*
 * Binds the activity_home layout to typed fields, two of which are nested bindings for the ly_home
 * and ly_movie subtrees. inflate builds the view tree and passes its root to bind. bind resolves
 * each id in a fixed order, hands the two subtrees to their own bind methods, and builds one
 * immutable holder. mainLay and getRoot refer to the same root ConstraintLayout, and binding stops
 * at the first missing id with an exception that names it.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final ListView homeList;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the binding object built from the view found under ly_home, not that view itself.
   */
  @NonNull
  public final HomeLayoutBinding lyHome;

  @NonNull
  public final MovieLayoutBinding lyMovie;

  /**
   * Same object as the root view, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reload;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView userAcc;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnSearch,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull RelativeLayout homeLayout, @NonNull ListView homeList, @NonNull ImageView icon,
      @NonNull HomeLayoutBinding lyHome, @NonNull MovieLayoutBinding lyMovie,
      @NonNull ConstraintLayout mainLay, @NonNull ProgressBar progressBar,
      @NonNull TextView reload, @NonNull TextView tvExpiration, @NonNull TextView userAcc,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.homeLayout = homeLayout;
    this.homeList = homeList;
    this.icon = icon;
    this.lyHome = lyHome;
    this.lyMovie = lyMovie;
    this.mainLay = mainLay;
    this.progressBar = progressBar;
    this.reload = reload;
    this.tvExpiration = tvExpiration;
    this.userAcc = userAcc;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment waits for the addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Lookups run top to bottom and the first null exits the labelled block, so later ids are
      // never checked and only the first missing one is reported.
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.home_layout;
      // findViewById casts its result to the declared type, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      RelativeLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_list;
      ListView homeList = rootView.findViewById(id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ly_home;
      // Checked only as a plain View here; its children are resolved by HomeLayoutBinding.bind,
      // and whatever that call throws propagates out of this method.
      View lyHome = rootView.findViewById(id);
      if (lyHome == null) {
        break missingId;
      }
      HomeLayoutBinding binding_lyHome = HomeLayoutBinding.bind(lyHome);

      id = R.id.ly_movie;
      // As with ly_home, a missing ly_movie id is reported by this method before
      // MovieLayoutBinding.bind ever runs.
      View lyMovie = rootView.findViewById(id);
      if (lyMovie == null) {
        break missingId;
      }
      MovieLayoutBinding binding_lyMovie = MovieLayoutBinding.bind(lyMovie);

      // The root view itself is the main layout.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      // The root cast for mainLay happens before this lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if a later id is also missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload;
      TextView reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = rootView.findViewById(id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.user_acc;
      TextView userAcc = rootView.findViewById(id);
      if (userAcc == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, btnBack, btnSearch, guideline7,
          guideline8, homeLayout, homeList, icon, binding_lyHome, binding_lyMovie, mainLay,
          progressBar, reload, tvExpiration, userAcc, view3);
    }
    // Example: if btn_back through home_layout resolve but home_list is null, id is still
    // R.id.home_list, so getResourceName yields that entry's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
