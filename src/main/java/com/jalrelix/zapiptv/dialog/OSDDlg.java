/*
 * Shows and adjusts an audio delay in whole seconds. The on-screen buttons and the left and right
 * D-pad keys both call step, which updates the label and reports the new value to the listener
 * each time.
 */
package com.jalrelix.zapiptv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.utils.MyDialog;

/**
 * Steps the audio delay one second at a time with its left and right buttons; each change is
 * shown and reported to the listener in seconds.
 */
public class OSDDlg extends MyDialog {

    public interface DialogDelayListener {
        void OnDelayChanged(Dialog dialog, long audio_delay);
    }

    private final DialogDelayListener listener;
    private final TextView txt_current;
    private final String label;
    /**
     * Starts at the caller's value and has no lower or upper bound.
     */
    private long audio_delay;

    public OSDDlg(Context context, long audio_delay, DialogDelayListener listener) {
        super(context);
        this.listener = listener;
        this.audio_delay = audio_delay;
        setContentView(R.layout.dlg_osd);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The label word comes from the saved language position.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        WordModels wordModels = preferenceHelper.getSharedPreferenceAppInfo().getLanguageModels()
                .get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();
        label = wordModels.getAudioDelay();

        txt_current = findViewById(R.id.txt_current);
        findViewById(R.id.btn_left).setOnClickListener(v -> step(-1));
        findViewById(R.id.btn_right).setOnClickListener(v -> step(1));
        showDelay();
    }

    /**
     * For example, starting from 0, two left presses report -1 and then -2.
     */
    private void step(int seconds) {
        audio_delay += seconds;
        showDelay();
        listener.OnDelayChanged(this, audio_delay);
    }

    private void showDelay() {
        txt_current.setText(label + ": " + audio_delay + " s");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Left and right are handled on key down and consumed, so they never move focus between
        // the buttons. Every other key, including key up, takes the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                step(-1);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                step(1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
