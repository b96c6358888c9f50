/*
 * Gives typed access to the fragment_movie_info layout, whose root is a ConstraintLayout. It holds
 * two plain View fields, four Guideline views, nine ImageView icons, a ConstraintLayout container,
 * a SeekBar and three TextView labels, plus the root exposed a second time as mainLay. inflate
 * builds the tree and passes its root to bind, which resolves twenty children by id in a fixed
 * nested order. A binding is returned only when all twenty are found; otherwise the first missing
 * id is named in the thrown exception.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/**
 * Built only by bind through the private constructor. Once built, every public field is non-null,
 * because bind throws before construction when any lookup fails.
 */
public final class FragmentMovieInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so a view of any class with id bottom_view satisfies bind; the same
     * holds for topView.
     */
    public final View bottomView;

    /**
     * The four Guideline fields are required like any other child, so deleting a guideline from
     * the layout makes bind throw even though such views only act as positioning anchors.
     */
    public final Guideline guideline14;

    public final Guideline guideline15;

    public final Guideline guideline16;

    public final Guideline guideline17;

    public final ImageView imageAbout;

    public final ImageView imageAudio;

    public final ImageView imageForward;

    public final ImageView imageNext;

    public final ImageView imagePlay;

    public final ImageView imagePrevious;

    public final ImageView imageRewind;

    /**
     * Cast to ImageView here, while the episode binding casts the id image_switch to
     * AppCompatButton, so each layout's view must match its own binding's class.
     */
    public final ImageView imageSwitch;

    public final ImageView imageTrack;

    public final ConstraintLayout linearLayout3;

    /**
     * Refers to the same object as rootView and getRoot, since bind assigns the cast root to it
     * rather than searching for a child id.
     */
    public final ConstraintLayout mainLay;

    public final SeekBar seekBar;

    public final View topView;

    public final TextView txtEndTime;

    public final TextView txtName;

    public final TextView txtStartTime;

    /**
     * Parameters are passed by position from bind and many share a type, so reordering either side
     * still compiles but binds views to the wrong fields. rootView and mainLay receive the same
     * argument.
     */
    private FragmentMovieInfoBinding(ConstraintLayout rootView, View bottomView, Guideline guideline14,
            Guideline guideline15, Guideline guideline16, Guideline guideline17, ImageView imageAbout,
            ImageView imageAudio, ImageView imageForward, ImageView imageNext, ImageView imagePlay,
            ImageView imagePrevious, ImageView imageRewind, ImageView imageSwitch, ImageView imageTrack,
            ConstraintLayout linearLayout3, ConstraintLayout mainLay, SeekBar seekBar, View topView,
            TextView txtEndTime, TextView txtName, TextView txtStartTime) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.imageAbout = imageAbout;
        this.imageAudio = imageAudio;
        this.imageForward = imageForward;
        this.imageNext = imageNext;
        this.imagePlay = imagePlay;
        this.imagePrevious = imagePrevious;
        this.imageRewind = imageRewind;
        this.imageSwitch = imageSwitch;
        this.imageTrack = imageTrack;
        this.linearLayout3 = linearLayout3;
        this.mainLay = mainLay;
        this.seekBar = seekBar;
        this.topView = topView;
        this.txtEndTime = txtEndTime;
        this.txtName = txtName;
        this.txtStartTime = txtStartTime;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so the root stays detached and gets no layout parameters from a container.
     */
    public static FragmentMovieInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached so the returned view is this layout's ConstraintLayout root,
     * which bind casts. When attachToParent is true the root is then added to parent, so parent
     * must not be null.
     */
    public static FragmentMovieInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_movie_info, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups follow a fixed order and each success branch nests the next, so the first null ends
     * the chain. For example, with both image_about and top_view absent, only image_about is
     * reported. A view found under the right id but of another class raises ClassCastException
     * instead.
     */
    public static FragmentMovieInfoBinding bind(View rootView) {
        // Written only on a failing branch. Every success path returns from inside the nesting, so
        // the lines after it run only when this holds a missing id.
        int id;
        View bottomView = rootView.findViewById(R.id.bottom_view);
        if (bottomView == null) {
            id = R.id.bottom_view;
        } else {
            Guideline guideline14 = (Guideline) rootView.findViewById(R.id.guideline14);
            if (guideline14 == null) {
                id = R.id.guideline14;
            } else {
                Guideline guideline15 = (Guideline) rootView.findViewById(R.id.guideline15);
                if (guideline15 == null) {
                    id = R.id.guideline15;
                } else {
                    Guideline guideline16 = (Guideline) rootView.findViewById(R.id.guideline16);
                    if (guideline16 == null) {
                        id = R.id.guideline16;
                    } else {
                        Guideline guideline17 = (Guideline) rootView.findViewById(R.id.guideline17);
                        if (guideline17 == null) {
                            id = R.id.guideline17;
                        } else {
                            ImageView imageAbout = (ImageView) rootView.findViewById(R.id.image_about);
                            if (imageAbout == null) {
                                id = R.id.image_about;
                            } else {
                                ImageView imageAudio = (ImageView) rootView.findViewById(R.id.image_audio);
                                if (imageAudio == null) {
                                    id = R.id.image_audio;
                                } else {
                                    ImageView imageForward = (ImageView) rootView.findViewById(R.id.image_forward);
                                    if (imageForward == null) {
                                        id = R.id.image_forward;
                                    } else {
                                        ImageView imageNext = (ImageView) rootView.findViewById(R.id.image_next);
                                        if (imageNext == null) {
                                            id = R.id.image_next;
                                        } else {
                                            ImageView imagePlay = (ImageView) rootView.findViewById(R.id.image_play);
                                            if (imagePlay == null) {
                                                id = R.id.image_play;
                                            } else {
                                                ImageView imagePrevious = (ImageView) rootView.findViewById(R.id.image_previous);
                                                if (imagePrevious == null) {
                                                    id = R.id.image_previous;
                                                } else {
                                                    ImageView imageRewind = (ImageView) rootView.findViewById(R.id.image_rewind);
                                                    if (imageRewind == null) {
                                                        id = R.id.image_rewind;
                                                    } else {
                                                        ImageView imageSwitch = (ImageView) rootView.findViewById(R.id.image_switch);
                                                        if (imageSwitch == null) {
                                                            id = R.id.image_switch;
                                                        } else {
                                                            ImageView imageTrack = (ImageView) rootView.findViewById(R.id.image_track);
                                                            if (imageTrack == null) {
                                                                id = R.id.image_track;
                                                            } else {
                                                                // Despite the name, the view with id linearLayout3
                                                                // must be a ConstraintLayout or the cast fails.
                                                                ConstraintLayout linearLayout3 = (ConstraintLayout) rootView.findViewById(R.id.linearLayout3);
                                                                if (linearLayout3 == null) {
                                                                    id = R.id.linearLayout3;
                                                                } else {
                                                                    // The root is taken as mainLay without a lookup, so
                                                                    // no view with id main_lay is needed. The cast runs
                                                                    // only after fifteen lookups succeed, so a root of
                                                                    // another class fails at this point.
                                                                    ConstraintLayout mainLay = (ConstraintLayout)rootView;
                                                                    SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
                                                                    if (seekBar == null) {
                                                                        id = R.id.seekBar;
                                                                    } else {
                                                                        View topView = rootView.findViewById(R.id.top_view);
                                                                        if (topView == null) {
                                                                            id = R.id.top_view;
                                                                        } else {
                                                                            TextView txtEndTime = (TextView) rootView.findViewById(R.id.txt_end_time);
                                                                            if (txtEndTime == null) {
                                                                                id = R.id.txt_end_time;
                                                                            } else {
                                                                                TextView txtName = (TextView) rootView.findViewById(R.id.txt_name);
                                                                                if (txtName == null) {
                                                                                    id = R.id.txt_name;
                                                                                } else {
                                                                                    TextView txtStartTime = (TextView) rootView.findViewById(R.id.txt_start_time);
                                                                                    if (txtStartTime == null) {
                                                                                        id = R.id.txt_start_time;
                                                                                    } else {
                                                                                        // Reached only when all twenty lookups succeed.
                                                                                        // mainLay fills both the rootView and the mainLay
                                                                                        // parameters.
                                                                                        return new FragmentMovieInfoBinding(mainLay, bottomView, guideline14, guideline15, guideline16, guideline17, imageAbout, imageAudio, imageForward, imageNext, imagePlay, imagePrevious, imageRewind, imageSwitch, imageTrack, linearLayout3, mainLay, seekBar, topView, txtEndTime, txtName, txtStartTime);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the stored int id back to a name of the form package:id/entry, so
        // the message ends, for example, in id/top_view when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
