/*
 * Offers a software update through Update Now and Skip buttons. Their labels come from the word
 * set of the language stored in preferences. Each button dismisses the dialog and then reports the
 * choice to the listener passed to the constructor. The click lambdas capture that listener
 * instead of a field holding it.
 */
package com.jalrelix.zapiptv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.apps.PreferenceHelper;
import com.jalrelix.zapiptv.models.AppInfoModel;
import com.jalrelix.zapiptv.models.WordModels;
import com.jalrelix.zapiptv.utils.MyDialog;

public class UpdateDlg extends MyDialog {

    public interface DialogUpdateListener {
        void OnUpdateNowClick(Dialog dlg);
        void OnUpdateSkipClick(Dialog dlg);
    }

    PreferenceHelper preferenceHelper;
    AppInfoModel appInfoModel;
    WordModels wordModels;

    TextView txt_new;
    Button btn_skip, btn_update;

    public UpdateDlg(Context context, DialogUpdateListener listener) {
        super(context);
        setContentView(R.layout.dlg_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        preferenceHelper = new PreferenceHelper(context);
        appInfoModel = preferenceHelper.getSharedPreferenceAppInfo();
        // Needs the app info to be stored in preferences and the saved language position to select
        // an entry in its language list.
        wordModels = appInfoModel.getLanguageModels().get(preferenceHelper.getSharedPreferenceLanguagePos()).getWordModel();

        txt_new = findViewById(R.id.txt_new);
        btn_skip = findViewById(R.id.dlg_update_skip_btn);
        btn_update = findViewById(R.id.dlg_update_now_btn);

        txt_new.setText(wordModels.getNewSoftwareUpdateAvailable());
        btn_skip.setText(wordModels.getSkip());
        btn_update.setText(wordModels.getUpdateNow());

        // Dismisses first and then notifies, so OnUpdateSkipClick receives a dialog that is
        // already closed.
        btn_skip.setOnClickListener(e -> {
            dismiss();
            listener.OnUpdateSkipClick(UpdateDlg.this);
        });

        // Update Now uses the same order, handing the closed dialog to OnUpdateNowClick.
        btn_update.setOnClickListener(e -> {
            dismiss();
            listener.OnUpdateNowClick(UpdateDlg.this);
        });
    }

}
