/*
 * Binds the activity_live layout to thirty public typed fields, one of them a nested binding for
 * the info sub-layout. inflate creates the views and hands the root to bind. bind resolves every
 * id in one fixed sequence and lets ChannelInfoBarBinding bind the info subtree. Only then does it
 * build the holder through the private constructor. mainLay and getRoot return the same
 * ConstraintLayout, and the first missing id ends binding with an exception naming it, so no
 * partial holder is ever returned.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnCatch;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final ListView channelList;

  @NonNull
  public final TextView channelName;

  /**
   * A leanback HorizontalGridView, so the layout must declare that exact class under date_list or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalGridView dateList;

  @NonNull
  public final View epgDivider;

  @NonNull
  public final FrameLayout exoFragment;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imgFav;

  /**
   * A binding object, not a view; it is built by ChannelInfoBarBinding.bind from the view found
   * under the info id.
   */
  @NonNull
  public final ChannelInfoBarBinding info;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lyEpg;

  @NonNull
  public final LinearLayout lyProgram;

  @NonNull
  public final RelativeLayout lySurface;

  /**
   * Refers to the same object as rootView, so changes made through either reference act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView secondTime;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTime;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtFirstTime;

  @NonNull
  public final TextView txtFirstTitle;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final View view3;

  /**
   * Private and called only from bind after every lookup succeeded, which keeps the NonNull
   * markers on all fields true.
   */
  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnCatch,
      @NonNull AppCompatButton btnSearch, @NonNull ImageView channelImage,
      @NonNull ListView channelList, @NonNull TextView channelName,
      @NonNull HorizontalGridView dateList, @NonNull View epgDivider,
      @NonNull FrameLayout exoFragment, @NonNull Guideline guideline2, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView imgFav,
      @NonNull ChannelInfoBarBinding info, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lyEpg, @NonNull LinearLayout lyProgram,
      @NonNull RelativeLayout lySurface, @NonNull ConstraintLayout mainLay,
      @NonNull TextView secondTime, @NonNull TextView secondTitle, @NonNull TextView thirdTime,
      @NonNull TextView thirdTitle, @NonNull TextView txtCategory, @NonNull TextView txtChannelName,
      @NonNull TextView txtFirstTime, @NonNull TextView txtFirstTitle, @NonNull TextView txtNum,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCatch = btnCatch;
    this.btnSearch = btnSearch;
    this.channelImage = channelImage;
    this.channelList = channelList;
    this.channelName = channelName;
    this.dateList = dateList;
    this.epgDivider = epgDivider;
    this.exoFragment = exoFragment;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imgFav = imgFav;
    this.info = info;
    this.linearLayout2 = linearLayout2;
    this.lyEpg = lyEpg;
    this.lyProgram = lyProgram;
    this.lySurface = lySurface;
    this.mainLay = mainLay;
    this.secondTime = secondTime;
    this.secondTitle = secondTitle;
    this.thirdTime = thirdTime;
    this.thirdTitle = thirdTitle;
    this.txtCategory = txtCategory;
    this.txtChannelName = txtChannelName;
    this.txtFirstTime = txtFirstTime;
    this.txtFirstTitle = txtFirstTitle;
    this.txtNum = txtNum;
    this.view3 = view3;
  }

  /**
   * Declares ConstraintLayout instead of plain View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is left to place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately means bind receives the layout's
    // own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Each findViewById searches rootView and its descendants and is cast to the variable's
      // type; a null result jumps past the return with id still set to the failing lookup.
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_catch;
      AppCompatButton btnCatch = rootView.findViewById(id);
      if (btnCatch == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.channel_image;
      ImageView channelImage = rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_list;
      ListView channelList = rootView.findViewById(id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.date_list;
      HorizontalGridView dateList = rootView.findViewById(id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.epg_divider;
      // Only presence is checked; any View subclass satisfies this lookup.
      View epgDivider = rootView.findViewById(id);
      if (epgDivider == null) {
        break missingId;
      }

      id = R.id.exo_fragment;
      FrameLayout exoFragment = rootView.findViewById(id);
      if (exoFragment == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.info;
      // Looked up as a plain View first, so a missing info id is reported by this method before
      // ChannelInfoBarBinding.bind is called; exceptions from that nested bind propagate
      // unchanged.
      View info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }
      ChannelInfoBarBinding binding_info = ChannelInfoBarBinding.bind(info);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ly_epg;
      LinearLayout lyEpg = rootView.findViewById(id);
      if (lyEpg == null) {
        break missingId;
      }

      id = R.id.ly_program;
      LinearLayout lyProgram = rootView.findViewById(id);
      if (lyProgram == null) {
        break missingId;
      }

      id = R.id.ly_surface;
      RelativeLayout lySurface = rootView.findViewById(id);
      if (lySurface == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      // mainLay was cast from rootView just above, so a root that is not a ConstraintLayout has
      // already thrown ClassCastException before secondTime or any later id is looked up.
      id = R.id.secondTime;
      TextView secondTime = rootView.findViewById(id);
      if (secondTime == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.thirdTime;
      TextView thirdTime = rootView.findViewById(id);
      if (thirdTime == null) {
        break missingId;
      }

      id = R.id.thirdTitle;
      TextView thirdTitle = rootView.findViewById(id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_channel_name;
      TextView txtChannelName = rootView.findViewById(id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txt_firstTime;
      TextView txtFirstTime = rootView.findViewById(id);
      if (txtFirstTime == null) {
        break missingId;
      }

      id = R.id.txt_firstTitle;
      TextView txtFirstTitle = rootView.findViewById(id);
      if (txtFirstTitle == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; once the earlier mainLay cast has
      // succeeded, this one cannot fail.
      return new ActivityLiveBinding((ConstraintLayout) rootView, btnBack, btnCatch, btnSearch,
          channelImage, channelList, channelName, dateList, epgDivider, exoFragment, guideline2,
          guideline5, guideline6, guideline7, imgFav, binding_info, linearLayout2, lyEpg,
          lyProgram, lySurface, mainLay, secondTime, secondTitle, thirdTime, thirdTitle,
          txtCategory, txtChannelName, txtFirstTime, txtFirstTitle, txtNum, view3);
    }
    // Example: with every id present up to ly_program but ly_surface absent, id holds
    // R.id.ly_surface, getResourceName turns it into the entry name, and that name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout mismatch surfaces at bind or inflate time instead of on the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
