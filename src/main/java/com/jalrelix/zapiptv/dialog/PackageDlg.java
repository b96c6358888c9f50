/*
 * Lists the package entries for one market in a dialog headed by the market name, and forwards
 * each row tap to a caller-supplied listener along with the row position. The constructor wires
 * the adapter and click handling, so the listener must be supplied at construction. A tap never
 * dismisses the dialog; only Back does.
 */
package com.jalrelix.zapiptv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.activity.live.PackageListAdapter;
import com.jalrelix.zapiptv.utils.MyDialog;

import java.util.List;

public class PackageDlg extends MyDialog implements AdapterView.OnItemClickListener {

    /**
     * Receives this dialog and the tapped row position, so the receiver can read the chosen row
     * and decide whether to close the dialog.
     */
    public interface DialogPackageListener {
        void OnItemClick(Dialog dialog, int position);
    }

    DialogPackageListener listener;
    List<String> datas;

    public PackageDlg(Context context, String marketName, List<String> datas, DialogPackageListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dlg_package);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.datas = datas;

        ListView packageListView = findViewById(R.id.package_list);
        // The adapter is built from the same datas list that the field holds.
        PackageListAdapter packageListAdapter = new PackageListAdapter(context, datas);
        packageListView.setAdapter(packageListAdapter);
        packageListView.setOnItemClickListener(this);

        TextView textView = findViewById(R.id.txt_header);
        textView.setText(marketName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the position as reported by the ListView and leaves the dialog open; closing it
        // is up to the listener.
        listener.OnItemClick(this, position);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key down dismisses the dialog, then the event still goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
        }

        return super.dispatchKeyEvent(event);
    }

}
