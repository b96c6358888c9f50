package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LibVLC, whose native libraries are Android builds that cannot load here. It decodes
 * and draws nothing; it keeps the options it was given.
 */
public class LibVLC {
    final List<String> options;
    boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
