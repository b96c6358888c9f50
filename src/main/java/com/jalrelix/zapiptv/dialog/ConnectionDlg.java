/*
 * Shows a two-button question with caller-supplied texts. Each button passes this dialog to the
 * listener, and neither button dismisses the dialog itself.
 */
package com.jalrelix.zapiptv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.utils.MyDialog;

/**
 * Asks a yes/no question; each button reports to the listener, which decides whether to dismiss.
 */
public class ConnectionDlg extends MyDialog {

    public interface DialogConnectionListener {
        void OnYesClick(Dialog dialog);
        void OnNoClick(Dialog dialog);
    }

    public ConnectionDlg(Context context, DialogConnectionListener listener, String title, String ok, String no) {
        super(context);
        setContentView(R.layout.dlg_connection);
        // A transparent window background leaves only the layout's own shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView body = findViewById(R.id.body);
        Button btn_yes = findViewById(R.id.dlg_con_retry_btn);
        Button btn_no = findViewById(R.id.dlg_con_help_btn);
        body.setText(title);
        btn_yes.setText(ok);
        btn_no.setText(no);
        btn_yes.setOnClickListener(v -> listener.OnYesClick(ConnectionDlg.this));
        btn_no.setOnClickListener(v -> listener.OnNoClick(ConnectionDlg.this));
        // No has the initial focus, so an accidental confirm press does not choose yes.
        btn_no.requestFocus();
    }
}
