/*
 * Binds the live player screen's views to typed fields so that callers reach each widget without
 * doing their own lookups. A caller either inflates the activity_live_player layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up every required child by resource ID in a fixed order and builds the
 * instance only once all of them are found. The first ID that is absent aborts the bind with a
 * NullPointerException that names it. All fields are final, so a binding keeps the views that were
 * found when bind ran.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ActivityLivePlayerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind also publishes the same object as
     * mainLay.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnForward;

    @NonNull
    public final LinearLayout btnPlay;

    @NonNull
    public final LinearLayout btnRewind;

    @NonNull
    public final TextView channelTitle;

    @NonNull
    public final FrameLayout exoFragment;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout layHeader;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final LinearLayout lyInfo;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this is always the same
     * instance that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainLay;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView txtCurrentDec;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDec;

    @NonNull
    public final TextView txtLastTime;

    @NonNull
    public final TextView txtNextDec;

    @NonNull
    public final TextView txtRemainTime;

    @NonNull
    public final TextView txtRss;

    @NonNull
    public final TextView txtTimePassed;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * the layout.
     */
    private ActivityLivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnForward,
            @NonNull LinearLayout btnPlay, @NonNull LinearLayout btnRewind, @NonNull TextView channelTitle,
            @NonNull FrameLayout exoFragment, @NonNull ImageView imageIcon, @NonNull RelativeLayout layHeader,
            @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyInfo, @NonNull RelativeLayout mainLay,
            @NonNull SeekBar seekbar, @NonNull TextView txtCurrentDec, @NonNull TextView txtDate,
            @NonNull TextView txtDec, @NonNull TextView txtLastTime, @NonNull TextView txtNextDec,
            @NonNull TextView txtRemainTime, @NonNull TextView txtRss, @NonNull TextView txtTimePassed,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnForward = btnForward;
        this.btnPlay = btnPlay;
        this.btnRewind = btnRewind;
        this.channelTitle = channelTitle;
        this.exoFragment = exoFragment;
        this.imageIcon = imageIcon;
        this.layHeader = layHeader;
        this.lyBottom = lyBottom;
        this.lyInfo = lyInfo;
        this.mainLay = mainLay;
        this.seekbar = seekbar;
        this.txtCurrentDec = txtCurrentDec;
        this.txtDate = txtDate;
        this.txtDec = txtDec;
        this.txtLastTime = txtLastTime;
        this.txtNextDec = txtNextDec;
        this.txtRemainTime = txtRemainTime;
        this.txtRss = txtRss;
        this.txtTimePassed = txtTimePassed;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller attaches it.
     */
    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when the caller wants attaching, so parent only supplies
        // layout parameters here. The view is attached separately below because inflating with
        // attachToRoot true would return parent instead of the layout's own root, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.activity_live_player, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each lookup breaks out of this labeled block on the first null. That skips the
        // constructor call and falls through to the exception below, and the later IDs are not
        // checked.
        missingId: {
            id = R.id.btn_forward;
            // findViewById searches rootView and its descendants. Assigning the result to a
            // LinearLayout casts it, so a view with this ID but of another class fails with
            // ClassCastException instead of the missing-view error.
            LinearLayout btnForward = rootView.findViewById(id);
            if (btnForward == null) {
                break missingId;
            }

            id = R.id.btn_play;
            LinearLayout btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_rewind;
            LinearLayout btnRewind = rootView.findViewById(id);
            if (btnRewind == null) {
                break missingId;
            }

            id = R.id.channel_title;
            TextView channelTitle = rootView.findViewById(id);
            if (channelTitle == null) {
                break missingId;
            }

            id = R.id.exo_fragment;
            FrameLayout exoFragment = rootView.findViewById(id);
            if (exoFragment == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.lay_header;
            RelativeLayout layHeader = rootView.findViewById(id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            LinearLayout lyBottom = rootView.findViewById(id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_info;
            LinearLayout lyInfo = rootView.findViewById(id);
            if (lyInfo == null) {
                break missingId;
            }

            // There is no lookup here: the root doubles as this field. A root that is not a
            // RelativeLayout throws ClassCastException at this cast.
            RelativeLayout mainLay = (RelativeLayout) rootView;

            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.txt_current_dec;
            TextView txtCurrentDec = rootView.findViewById(id);
            if (txtCurrentDec == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_dec;
            TextView txtDec = rootView.findViewById(id);
            if (txtDec == null) {
                break missingId;
            }

            id = R.id.txt_last_time;
            TextView txtLastTime = rootView.findViewById(id);
            if (txtLastTime == null) {
                break missingId;
            }

            id = R.id.txt_next_dec;
            TextView txtNextDec = rootView.findViewById(id);
            if (txtNextDec == null) {
                break missingId;
            }

            id = R.id.txt_remain_time;
            TextView txtRemainTime = rootView.findViewById(id);
            if (txtRemainTime == null) {
                break missingId;
            }

            id = R.id.txt_rss;
            TextView txtRss = rootView.findViewById(id);
            if (txtRss == null) {
                break missingId;
            }

            id = R.id.txt_time_passed;
            TextView txtTimePassed = rootView.findViewById(id);
            if (txtTimePassed == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; rootView and mainLay are passed as
            // the same object.
            return new ActivityLivePlayerBinding((RelativeLayout) rootView, btnForward, btnPlay, btnRewind,
                    channelTitle, exoFragment, imageIcon, layHeader, lyBottom, lyInfo, mainLay, seekbar, txtCurrentDec,
                    txtDate, txtDec, txtLastTime, txtNextDec, txtRemainTime, txtRss, txtTimePassed, txtTitle);
        }
        // For example, if btn_play is absent, the break leaves id at R.id.btn_play and
        // getResourceName returns a name of the form package:id/btn_play. The message then reads
        // "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
