package org.videolan.libvlc;

import android.net.Uri;

/** Stand-in for LibVLC's media: the address to play. */
public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
    }

    /** Drops the caller's reference; the stand-in holds nothing native, and the player keeps it. */
    public void release() {
    }

    public Uri getUri() {
        return uri;
    }
}
