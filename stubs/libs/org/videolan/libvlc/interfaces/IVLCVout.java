package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

/** Stand-in for LibVLC's video output: where the video and subtitles would be drawn. */
public interface IVLCVout {

    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView videoView);

    void setSubtitlesView(SurfaceView subtitlesView);

    void setWindowSize(int width, int height);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void attachViews();

    void detachViews();
}
