package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for LibVLC, whose native libraries are Android builds that cannot load here. It decodes
 * and draws nothing.
 */
public class LibVLC {

    public LibVLC(Context context, List<String> options) {
    }

    public void release() {
    }
}
