/*
 * Gives the channel info bar typed access to its sixteen required child views: a seek bar, five
 * guidelines, two images and eight text views. inflate builds the channel_info_bar tree, and bind
 * looks up each view by ID in declaration order. bind creates the immutable holder only if all
 * sixteen are present; otherwise it throws a NullPointerException naming the first missing ID. The
 * holder keeps the root so getRoot can return it for setContentView or for adding to a container.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class ChannelInfoBarBinding implements ViewBinding {
    

    /**
     * Root of the layout. bind casts the supplied view to ConstraintLayout, so the info bar's
     * layout file must keep that root type.
     */
    private final ConstraintLayout rootView;
    

    /**
     * A SeekBar found by ID under the root; its range and progress are left as the layout file
     * sets them, since binding only stores the reference.
     */
    public final SeekBar channelSeekbar;
    

    /**
     * The five guidelines are layout helpers, yet bind treats each one as required, so removing
     * one from the XML breaks binding even if no code reads it.
     */
    public final Guideline guideline14;
    

    public final Guideline guideline20;
    

    public final Guideline guideline31;
    

    public final Guideline guidelineTop31;
    

    public final Guideline guidelineTop32;
    

    public final ImageView imageStar;
    

    public final ImageView infoImage;
    

    public final TextView infoName;
    

    public final TextView txtChannelDesc;
    

    public final TextView txtCurrentDec;
    

    public final TextView txtEnd;
    

    public final TextView txtNextDec;
    

    public final TextView txtStart;
    

    public final TextView txtTime;
    

    public final TextView txtTitle;
    
    /**
     * Private, so bind is the only way to create a holder; that keeps the guarantee that all
     * sixteen references are non-null.
     */
    private ChannelInfoBarBinding(ConstraintLayout rootView, SeekBar channelSeekbar, Guideline guideline14, 
                                  Guideline guideline20, Guideline guideline31, Guideline guidelineTop31, 
                                  Guideline guidelineTop32, ImageView imageStar, ImageView infoImage, 
                                  TextView infoName, TextView txtChannelDesc, TextView txtCurrentDec, 
                                  TextView txtEnd, TextView txtNextDec, TextView txtStart, TextView txtTime, 
                                  TextView txtTitle) {
        this.rootView = rootView;
        this.channelSeekbar = channelSeekbar;
        this.guideline14 = guideline14;
        this.guideline20 = guideline20;
        this.guideline31 = guideline31;
        this.guidelineTop31 = guidelineTop31;
        this.guidelineTop32 = guidelineTop32;
        this.imageStar = imageStar;
        this.infoImage = infoImage;
        this.infoName = infoName;
        this.txtChannelDesc = txtChannelDesc;
        this.txtCurrentDec = txtCurrentDec;
        this.txtEnd = txtEnd;
        this.txtNextDec = txtNextDec;
        this.txtStart = txtStart;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment; the root's layout_ attributes then get no
     * LayoutParams from a container.
     */
    @NonNull
    public static ChannelInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation; attachment, if requested, happens
     * through addView before bind. A true attachToParent with a null parent cannot be used.
     */
    @NonNull
    public static ChannelInfoBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.channel_info_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelInfoBarBinding bind(@NonNull View rootView) {
        
        // id is overwritten before each lookup, so after a failed lookup it still holds the ID
        // that was not found. For example, if txt_time is missing, the eleven lookups before it
        // succeed, the block is left at txt_time, and the message names txt_time; txt_title is
        // never checked.
        int id;
        missingId: {
            id = R.id.channel_seekbar;
            SeekBar channelSeekbar = rootView.findViewById(id);
            if (channelSeekbar == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = rootView.findViewById(id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline20;
            Guideline guideline20 = rootView.findViewById(id);
            if (guideline20 == null) {
                break missingId;
            }

            id = R.id.guideline31;
            Guideline guideline31 = rootView.findViewById(id);
            if (guideline31 == null) {
                break missingId;
            }

            id = R.id.guidelineTop31;
            Guideline guidelineTop31 = rootView.findViewById(id);
            if (guidelineTop31 == null) {
                break missingId;
            }

            id = R.id.guidelineTop32;
            Guideline guidelineTop32 = rootView.findViewById(id);
            if (guidelineTop32 == null) {
                break missingId;
            }

            id = R.id.image_star;
            ImageView imageStar = rootView.findViewById(id);
            if (imageStar == null) {
                break missingId;
            }

            id = R.id.info_image;
            ImageView infoImage = rootView.findViewById(id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.info_name;
            TextView infoName = rootView.findViewById(id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.txt_channel_desc;
            TextView txtChannelDesc = rootView.findViewById(id);
            if (txtChannelDesc == null) {
                break missingId;
            }

            id = R.id.txt_current_dec;
            TextView txtCurrentDec = rootView.findViewById(id);
            if (txtCurrentDec == null) {
                break missingId;
            }

            id = R.id.txt_end;
            TextView txtEnd = rootView.findViewById(id);
            if (txtEnd == null) {
                break missingId;
            }

            id = R.id.txt_next_dec;
            TextView txtNextDec = rootView.findViewById(id);
            if (txtNextDec == null) {
                break missingId;
            }

            id = R.id.txt_start;
            TextView txtStart = rootView.findViewById(id);
            if (txtStart == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views; the argument order
            // must match the constructor's parameter order, since several arguments share a type.
            return new ChannelInfoBarBinding((ConstraintLayout) rootView, channelSeekbar, guideline14, guideline20,
                    guideline31, guidelineTop31, guidelineTop32, imageStar, infoImage, infoName, txtChannelDesc,
                    txtCurrentDec, txtEnd, txtNextDec, txtStart, txtTime, txtTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
