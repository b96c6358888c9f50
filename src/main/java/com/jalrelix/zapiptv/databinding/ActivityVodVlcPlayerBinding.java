/*
 * Gives the video player screen typed access to the views in its layout. inflate builds the
 * activity_vod_vlc_player view tree, and bind looks up its six required child views in a fixed
 * order. Only when all six are found does bind create a holder that exposes them as public final
 * fields. The first missing view stops binding with a NullPointerException that carries its
 * resource name.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class ActivityVodVlcPlayerBinding implements ViewBinding {
    
    /**
     * Root of the layout. bind casts the supplied view to ConstraintLayout, so the layout file
     * must keep a ConstraintLayout root.
     */
    private final ConstraintLayout rootView;
    

    public final ImageView defLay;
    

    public final ProgressBar progressBar;
    

    public final RelativeLayout relativeLayout;
    

    /**
     * remoteSubtitlesSurface and surfaceView are both SurfaceView instances, each bound from its
     * own ID; the field name is the only thing that tells them apart.
     */
    public final SurfaceView remoteSubtitlesSurface;
    

    public final SurfaceView surfaceView;
    

    public final FrameLayout videoSurfaceFrame;
    
    private ActivityVodVlcPlayerBinding(ConstraintLayout rootView, ImageView defLay, ProgressBar progressBar, 
                                        RelativeLayout relativeLayout, SurfaceView remoteSubtitlesSurface, 
                                        SurfaceView surfaceView, FrameLayout videoSurfaceFrame) {
        this.rootView = rootView;
        this.defLay = defLay;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.remoteSubtitlesSurface = remoteSubtitlesSurface;
        this.surfaceView = surfaceView;
        this.videoSurfaceFrame = videoSurfaceFrame;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root is created without LayoutParams
     * from any container.
     */
    @NonNull
    public static ActivityVodVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. The optional addView runs before bind, so the returned holder
     * wraps the same root that was added. attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static ActivityVodVlcPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vod_vlc_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVodVlcPlayerBinding bind(@NonNull View rootView) {
        
        // Lookups run from def_lay to video_surface_frame. When several views are missing, only
        // the first one in that order appears in the exception, because id still holds that view's
        // ID when the block is left.
        int id;
        missingId: {
            id = R.id.def_lay;
            ImageView defLay = rootView.findViewById(id);
            if (defLay == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.remote_subtitles_surface;
            SurfaceView remoteSubtitlesSurface = rootView.findViewById(id);
            if (remoteSubtitlesSurface == null) {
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

            // Reached only if none of the six breaks fired, so every field passed here is
            // non-null.
            return new ActivityVodVlcPlayerBinding((ConstraintLayout) rootView, defLay, progressBar,
                    relativeLayout, remoteSubtitlesSurface, surfaceView, videoSurfaceFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
