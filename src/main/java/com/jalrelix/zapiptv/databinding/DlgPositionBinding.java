/*
 * Gives typed access to the views of the dlg_position layout: two AppCompatButton controls and
 * three TextView fields under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind. bind resolves the five children by id in a fixed order and returns a binding only when
 * every one is present; otherwise it throws with the name of the first missing id.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class DlgPositionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    public final TextView textView;

    public final TextView textView2;

    public final TextView txtPosition;

    private DlgPositionBinding(ConstraintLayout rootView, AppCompatButton btnCancel, AppCompatButton btnOk,
            TextView textView, TextView textView2, TextView txtPosition) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.textView = textView;
        this.textView2 = textView2;
        this.txtPosition = txtPosition;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DlgPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false returns the inflated root itself, which bind needs.
     * parent only lends layout parameters until addView attaches the root, so passing true with a
     * null parent fails.
     */
    public static DlgPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_position, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its declared type, so a view with the right id but
     * another class raises ClassCastException rather than the missing-view error. The root itself
     * must be a ConstraintLayout for the final cast.
     */
    public static DlgPositionBinding bind(View rootView) {
        // Holds the id of the first lookup that returned null. Every successful path returns from
        // inside the nesting, so only a failure reaches the throw below.
        int id;
        AppCompatButton btnCancel = (AppCompatButton) rootView.findViewById(R.id.btn_cancel);
        if (btnCancel == null) {
            id = R.id.btn_cancel;
        } else {
            AppCompatButton btnOk = (AppCompatButton) rootView.findViewById(R.id.btn_ok);
            if (btnOk == null) {
                id = R.id.btn_ok;
            } else {
                TextView textView = (TextView) rootView.findViewById(R.id.textView);
                if (textView == null) {
                    id = R.id.textView;
                } else {
                    TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
                    if (textView2 == null) {
                        id = R.id.textView2;
                    } else {
                        TextView txtPosition = (TextView) rootView.findViewById(R.id.txt_position);
                        if (txtPosition == null) {
                            id = R.id.txt_position;
                        } else {
                            return new DlgPositionBinding((ConstraintLayout)rootView, btnCancel, btnOk, textView, textView2, txtPosition);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
