/*
 * Gives typed access to the dlg_update layout: two AppCompatButton controls and a TextView inside
 * a LinearLayout root. inflate creates the tree and hands its root to bind. bind finds the three
 * children by id, the now button first, then the skip button, then the text, and throws on the
 * first one absent.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class DlgUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton dlgUpdateNowBtn;

    public final AppCompatButton dlgUpdateSkipBtn;

    public final TextView txtNew;

    private DlgUpdateBinding(LinearLayout rootView, AppCompatButton dlgUpdateNowBtn,
            AppCompatButton dlgUpdateSkipBtn, TextView txtNew) {
        this.rootView = rootView;
        this.dlgUpdateNowBtn = dlgUpdateNowBtn;
        this.dlgUpdateSkipBtn = dlgUpdateSkipBtn;
        this.txtNew = txtNew;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DlgUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the returned view is its own root. parent, when given,
     * only shapes layout parameters until addView, so a true flag needs a non-null parent.
     */
    public static DlgUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_update, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static DlgUpdateBinding bind(View rootView) {
        int id;
        AppCompatButton dlgUpdateNowBtn = (AppCompatButton) rootView.findViewById(R.id.dlg_update_now_btn);
        if (dlgUpdateNowBtn == null) {
            id = R.id.dlg_update_now_btn;
        } else {
            AppCompatButton dlgUpdateSkipBtn = (AppCompatButton) rootView.findViewById(R.id.dlg_update_skip_btn);
            if (dlgUpdateSkipBtn == null) {
                id = R.id.dlg_update_skip_btn;
            } else {
                TextView txtNew = (TextView) rootView.findViewById(R.id.txt_new);
                if (txtNew == null) {
                    id = R.id.txt_new;
                } else {
                    return new DlgUpdateBinding((LinearLayout)rootView, dlgUpdateNowBtn, dlgUpdateSkipBtn, txtNew);
                }
            }
        }
        // With several views absent, only the first in lookup order is reported, since the chain
        // stops there. The resource name comes back as package:id/entry, for example ending in
        // id/dlg_update_now_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
