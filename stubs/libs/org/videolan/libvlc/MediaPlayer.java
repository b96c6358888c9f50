/*
 * Keeps the settings the app writes and reads them back, and after play posts one Playing event to
 * the main looper, dropped if pause, stop or release comes first.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LibVLC's player. It decodes and draws nothing: it keeps the state the app sets and
 * reads back, and tells its listener on the main looper that playback started. What only a real
 * file could tell (its length, its audio and subtitle tracks) it reports as unknown, unless a
 * test gives it with setLength / setTracks.
 */
public class MediaPlayer {

    public static class Event {
        public static final int Buffering = 1;
        public static final int Playing = 2;
        public static final int EndReached = 3;
        public static final int EncounteredError = 4;

        public final int type;

        Event(int type) {
            this.type = type;
        }

        public float getBuffering() {
            return type == Playing ? 100f : 0f;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private boolean released;
    /**
     * Nothing advances the time during playback, unlike LibVLC; it changes only through setMedia,
     * which resets it to 0, and setTime.
     */
    private long time;
    private long length;
    private long audioDelay;
    private int audioTrack = -1;
    private String aspectRatio;
    private TrackDescription[] audioTracks;
    private TrackDescription[] spuTracks;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        time = 0;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        playing = true;
        mainHandler.post(() -> {
            if (listener != null && playing && !released) {
                listener.onEvent(new Event(Event.Playing));
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = Math.max(0, length > 0 ? Math.min(time, length) : time);
    }

    public long getLength() {
        return length;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    public TrackDescription[] getSpuTracks() {
        return spuTracks;
    }

    public boolean setAudioTrack(int id) {
        audioTrack = id;
        return true;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    /**
     * The id is ignored and true is returned, unlike LibVLC, which reports whether the track could
     * be selected.
     */
    public boolean setSpuTrack(int id) {
        return true;
    }

    /** The delay is in microseconds. */
    public boolean setAudioDelay(long delay) {
        audioDelay = delay;
        return true;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** What a real file would tell the player: its length in milliseconds. */
    public void setLength(long length) {
        this.length = length;
    }

    /** What a real file would tell the player: its audio and subtitle tracks. */
    public void setTracks(TrackDescription[] audioTracks, TrackDescription[] spuTracks) {
        this.audioTracks = audioTracks;
        this.spuTracks = spuTracks;
    }

    private static class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private boolean attached;

        @Override
        public void setVideoView(android.view.SurfaceView videoView) {
        }

        @Override
        public void setSubtitlesView(android.view.SurfaceView subtitlesView) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void attachViews() {
            attached = true;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSurfacesCreated(this);
            }
        }

        @Override
        public void detachViews() {
            if (attached) {
                attached = false;
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onSurfacesDestroyed(this);
                }
            }
        }
    }
}
