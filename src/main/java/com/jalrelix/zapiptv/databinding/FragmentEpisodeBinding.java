/*
 * Gives typed access to the twenty views of the fragment_episode layout under a RelativeLayout
 * root: an HListView, four Guideline views, eight ImageView icons, an AppCompatButton, two
 * ConstraintLayout containers, a SeekBar and three TextView labels. inflate builds the tree and
 * passes its root to bind. bind looks the twenty up one at a time in a fixed order, nesting each
 * next lookup inside the success branch of the one before. Only when all twenty are found does it
 * build the binding; the first null stops the chain and becomes the reported missing id.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * Instances are made only through bind, since the constructor is private. Every public field is
 * non-null once built, because bind throws before construction if any lookup fails.
 */
public final class FragmentEpisodeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view passed to bind, cast to RelativeLayout, and is not
     * looked up by id.
     */
    private final RelativeLayout rootView;

    /**
     * HListView comes from the imported it.sephiroth library. bind casts the episodeList view to
     * it, so the layout must declare that class for this id.
     */
    public final HListView episodeList;

    /**
     * The four Guideline fields are required like any other child, so deleting a guideline from
     * the layout makes bind throw even though such views only act as positioning anchors.
     */
    public final Guideline guideline16;

    public final Guideline guideline17;

    public final Guideline guideline18;

    public final Guideline guideline19;

    public final ImageView imageAudio;

    public final ImageView imageEpisode;

    public final ImageView imageForward;

    public final ImageView imageNext;

    public final ImageView imagePlay;

    public final ImageView imagePrevious;

    public final ImageView imageRewind;

    /**
     * Bound as an AppCompatButton despite the image prefix, so the image_switch view in this
     * layout must be of that class. The movie-info binding casts the same id to ImageView.
     */
    public final AppCompatButton imageSwitch;

    public final ImageView imageTrack;

    public final ConstraintLayout linearLayout3;

    /**
     * Found by its own id main_lay, so it is a child of the root, unlike the movie-info binding
     * where mainLay is the root itself.
     */
    public final ConstraintLayout mainLay;

    public final SeekBar seekBar;

    public final TextView txtEndTime;

    public final TextView txtName;

    public final TextView txtStartTime;

    /**
     * Stores the references exactly as bind resolved them. The argument order must match the call
     * in bind, since many parameters share a type and a swap would still compile.
     */
    private FragmentEpisodeBinding(RelativeLayout rootView, HListView episodeList, Guideline guideline16,
            Guideline guideline17, Guideline guideline18, Guideline guideline19, ImageView imageAudio,
            ImageView imageEpisode, ImageView imageForward, ImageView imageNext, ImageView imagePlay,
            ImageView imagePrevious, ImageView imageRewind, AppCompatButton imageSwitch, ImageView imageTrack,
            ConstraintLayout linearLayout3, ConstraintLayout mainLay, SeekBar seekBar, TextView txtEndTime,
            TextView txtName, TextView txtStartTime) {
        this.rootView = rootView;
        this.episodeList = episodeList;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.guideline19 = guideline19;
        this.imageAudio = imageAudio;
        this.imageEpisode = imageEpisode;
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
        this.txtEndTime = txtEndTime;
        this.txtName = txtName;
        this.txtStartTime = txtStartTime;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflated root stays detached and gets no layout parameters from a
     * container.
     */
    public static FragmentEpisodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached so the returned view is the layout root that bind needs. When
     * attachToParent is true the root is added to parent afterwards, which requires parent to be
     * non-null.
     */
    public static FragmentEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_episode, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup casts to the field's declared class, so a view present under the right id but of
     * another class raises ClassCastException instead of the missing-view error. The lookups run
     * in field order: if both image_play and seekBar were absent, the chain stops at image_play
     * and only that id is reported.
     */
    public static FragmentEpisodeBinding bind(View rootView) {
        // Set only on a failing branch, so reaching the code after the nesting means it holds the
        // id of the first view not found.
        int id;
        HListView episodeList = (HListView) rootView.findViewById(R.id.episodeList);
        if (episodeList == null) {
            id = R.id.episodeList;
        } else {
            Guideline guideline16 = (Guideline) rootView.findViewById(R.id.guideline16);
            if (guideline16 == null) {
                id = R.id.guideline16;
            } else {
                Guideline guideline17 = (Guideline) rootView.findViewById(R.id.guideline17);
                if (guideline17 == null) {
                    id = R.id.guideline17;
                } else {
                    Guideline guideline18 = (Guideline) rootView.findViewById(R.id.guideline18);
                    if (guideline18 == null) {
                        id = R.id.guideline18;
                    } else {
                        Guideline guideline19 = (Guideline) rootView.findViewById(R.id.guideline19);
                        if (guideline19 == null) {
                            id = R.id.guideline19;
                        } else {
                            ImageView imageAudio = (ImageView) rootView.findViewById(R.id.image_audio);
                            if (imageAudio == null) {
                                id = R.id.image_audio;
                            } else {
                                ImageView imageEpisode = (ImageView) rootView.findViewById(R.id.image_episode);
                                if (imageEpisode == null) {
                                    id = R.id.image_episode;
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
                                                        AppCompatButton imageSwitch = (AppCompatButton) rootView.findViewById(R.id.image_switch);
                                                        if (imageSwitch == null) {
                                                            id = R.id.image_switch;
                                                        } else {
                                                            ImageView imageTrack = (ImageView) rootView.findViewById(R.id.image_track);
                                                            if (imageTrack == null) {
                                                                id = R.id.image_track;
                                                            } else {
                                                                // Despite its name, linearLayout3 must be a
                                                                // ConstraintLayout in this layout, or the cast
                                                                // fails.
                                                                ConstraintLayout linearLayout3 = (ConstraintLayout) rootView.findViewById(R.id.linearLayout3);
                                                                if (linearLayout3 == null) {
                                                                    id = R.id.linearLayout3;
                                                                } else {
                                                                    ConstraintLayout mainLay = (ConstraintLayout) rootView.findViewById(R.id.main_lay);
                                                                    if (mainLay == null) {
                                                                        id = R.id.main_lay;
                                                                    } else {
                                                                        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
                                                                        if (seekBar == null) {
                                                                            id = R.id.seekBar;
                                                                        } else {
                                                                            TextView txtEndTime = (TextView) rootView.findViewById(R.id.txt_end_time);
                                                                            if (txtEndTime == null) {
                                                                                id = R.id.txt_end_time;
                                                                            } else {
                                                                                TextView txtName = (TextView) rootView.findViewById(R.id.txt_name);
                                                                                if (txtName == null) {
                                                                                    id = R.id.txt_name;
                                                                                } else {
                                                                                    // Last lookup. Success here means all twenty views
                                                                                    // were found, and the root is then cast to
                                                                                    // RelativeLayout, so a layout with another root
                                                                                    // class fails only at this point.
                                                                                    TextView txtStartTime = (TextView) rootView.findViewById(R.id.txt_start_time);
                                                                                    if (txtStartTime == null) {
                                                                                        id = R.id.txt_start_time;
                                                                                    } else {
                                                                                        return new FragmentEpisodeBinding((RelativeLayout)rootView, episodeList, guideline16, guideline17, guideline18, guideline19, imageAudio, imageEpisode, imageForward, imageNext, imagePlay, imagePrevious, imageRewind, imageSwitch, imageTrack, linearLayout3, mainLay, seekBar, txtEndTime, txtName, txtStartTime);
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
        // getResourceName maps the int id back to its resource name, of the form package:id/entry.
        // The message therefore names the view, for example one ending in id/txt_start_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
