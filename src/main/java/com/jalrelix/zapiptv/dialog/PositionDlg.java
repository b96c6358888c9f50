/*
 * Asks whether playback should resume from a saved position or start over, and shows that position
 * as a timer string. Every label comes from the word set of the language chosen in preferences, so
 * app info must already be stored there. Resume reports OnYesClick, Start Over reports OnNoClick,
 * and Back also reports OnNoClick. Each of these controls therefore gives the listener exactly one
 * answer.
 */
package com.jalrelix.zapiptv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.utils.MyDialog;
import com.jalrelix.zapiptv.utils.Utils;

public class PositionDlg extends MyDialog {

    public interface PositionDlgListener {
        void OnYesClick(Dialog dialog);
        void OnNoClick(Dialog dialog);
    }

    PositionDlgListener listener;
    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    WordModels wordModels;

    private TextView txt_position;
    private Button btn_ok;
    private Button btn_cancel;

    private TextView txt_title;
    private TextView txt_message;

    public PositionDlg(Context context, long position, PositionDlgListener listener) {
        super(context);

        this.listener = listener;
        setContentView(R.layout.dlg_position);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        preferenceHelper = new PreferenceHelper(context);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        // Picks the word set by the stored language position within the app info's language list.
        wordModels = appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        txt_title = findViewById(R.id.textView);
        txt_message = findViewById(R.id.textView2);
        txt_position = findViewById(R.id.txt_position);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);

        // The title and the OK button both show the same resume word.
        txt_title.setText(wordModels.getResume());
        txt_message.setText(wordModels.getResumePlaybackFromLastPosition());
        btn_ok.setText(wordModels.getResume());
        btn_cancel.setText(wordModels.getStartOver());
        txt_position.setText(Utils.milliSecondsToTimer(position));

        // The dialog is dismissed before the listener runs, so the callback receives a dialog that
        // is already closed.
        btn_ok.setOnClickListener(v -> {
            dismiss();
            listener.OnYesClick(PositionDlg.this);
        });


        btn_cancel.setOnClickListener(v -> {
            dismiss();
            listener.OnNoClick(PositionDlg.this);
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Here the listener runs before dismiss, the reverse of the button order, and the
                // event still reaches the superclass.
                listener.OnNoClick(PositionDlg.this);
                dismiss();
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
