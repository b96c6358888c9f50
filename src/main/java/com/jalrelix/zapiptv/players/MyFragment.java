package com.jalrelix.zapiptv.players;

import androidx.fragment.app.Fragment;

/**
 * A player the live screen can host: it plays a URL, sizes its picture and reports its position.
 */
public abstract class MyFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MyFragment() {
    }

    public abstract void play(String url);

    public abstract void setAspectRatio(int ratio);

    public abstract void releaseMediaPlayer();

    public abstract void seekTo(int position);

    public abstract long getCurrentPosition();

    public abstract long getDuration();
}
