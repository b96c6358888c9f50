/*
 * Gives the connection dialog typed access to its layout: a message text and two buttons under a
 * LinearLayout root. inflate builds the dlg_connection tree, and bind looks up body, the help
 * button and the retry button in that order. bind creates the holder only if all three are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class DlgConnectionBinding implements ViewBinding {
    
    /**
     * Root of the layout. bind casts the supplied view to LinearLayout, so a different root type
     * in the XML fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    

    public final TextView body;
    

    /**
     * The two buttons are AppCompatButton fields; each lookup is cast to that type, so the layout
     * must declare them with a compatible type.
     */
    public final AppCompatButton dlgConHelpBtn;
    

    public final AppCompatButton dlgConRetryBtn;
    
    private DlgConnectionBinding(LinearLayout rootView, TextView body, AppCompatButton dlgConHelpBtn, 
                                 AppCompatButton dlgConRetryBtn) {
        this.rootView = rootView;
        this.body = body;
        this.dlgConHelpBtn = dlgConHelpBtn;
        this.dlgConRetryBtn = dlgConRetryBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; addView does it by hand before binding when requested,
     * and in that case parent must not be null.
     */
    @NonNull
    public static DlgConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgConnectionBinding bind(@NonNull View rootView) {
        
        // id tracks the lookup in progress: if the help button is missing, body has already been
        // found, the block is left at dlg_con_help_btn, and the retry button is never looked up.
        int id;
        missingId: {
            id = R.id.body;
            TextView body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.dlg_con_help_btn;
            AppCompatButton dlgConHelpBtn = rootView.findViewById(id);
            if (dlgConHelpBtn == null) {
                break missingId;
            }

            id = R.id.dlg_con_retry_btn;
            AppCompatButton dlgConRetryBtn = rootView.findViewById(id);
            if (dlgConRetryBtn == null) {
                break missingId;
            }

            return new DlgConnectionBinding((LinearLayout) rootView, body, dlgConHelpBtn, dlgConRetryBtn);
        }
        // Only reached through a break, so id always holds the ID of a view that findViewById
        // returned null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
