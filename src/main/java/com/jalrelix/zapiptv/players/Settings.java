package com.jalrelix.zapiptv.players;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrelix.zapiptv.apps.PreferenceHelper;

/**
 * The player's decoder choice, saved as a position in decoders.
 */
public class Settings {
    /**
     * The saved value is an index into this array, so reordering it changes what stored choices
     * mean.
     */
    public static final String[] decoders = {"Hardware decoder", "Software decoder"};
    private static final String DECODING_PREF = "decoding_pref";

    private final SharedPreferences preferences;

    public Settings(Context context) {
        // A null context leaves preferences null. Reads then give position 0, and setDecodingPref
        // needs a non-null context.
        preferences = context == null ? null : context.getSharedPreferences(PreferenceHelper.PREF_FILE, 0);
    }

    public int getDecodingPrefPos() {
        return preferences == null ? 0 : preferences.getInt(DECODING_PREF, 0);
    }

    public void setDecodingPref(int position) {
        // apply() writes in the background; the new value is readable at once.
        preferences.edit().putInt(DECODING_PREF, position).apply();
    }

    /** The saved choice, which the live screen's ratio cycling depends on. */
    public int getPlayer() {
        return getDecodingPrefPos();
    }
}
