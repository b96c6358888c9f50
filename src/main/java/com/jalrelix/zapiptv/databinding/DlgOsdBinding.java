/*
 * Gives the on-screen display dialog typed access to its layout: two image buttons, a clickable
 * inner layout and a text view under a LinearLayout root. inflate builds the dlg_osd tree, and
 * bind looks up the four children in order. bind creates the holder only if all four are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class DlgOsdBinding implements ViewBinding {
    
    /**
     * Root of the layout. bind casts the supplied view to LinearLayout, so the XML root must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    

    public final ImageButton btnLeft;
    

    public final ImageButton btnRight;
    

    /**
     * A child LinearLayout found by the ly_click ID; it is a separate view from rootView even
     * though both have the same type.
     */
    public final LinearLayout lyClick;
    

    public final TextView txtCurrent;
    
    private DlgOsdBinding(LinearLayout rootView, ImageButton btnLeft, ImageButton btnRight, 
                          LinearLayout lyClick, TextView txtCurrent) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.lyClick = lyClick;
        this.txtCurrent = txtCurrent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgOsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is true, addView adds the root to parent,
     * which must then be non-null, before bind runs.
     */
    @NonNull
    public static DlgOsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_osd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgOsdBinding bind(@NonNull View rootView) {
        
        // id is set before each lookup, so a missing btn_right is reported even though btn_left
        // was found, and ly_click and txt_current are not checked.
        int id;
        missingId: {
            id = R.id.btn_left;
            ImageButton btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            ImageButton btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.ly_click;
            LinearLayout lyClick = rootView.findViewById(id);
            if (lyClick == null) {
                break missingId;
            }

            id = R.id.txt_current;
            TextView txtCurrent = rootView.findViewById(id);
            if (txtCurrent == null) {
                break missingId;
            }

            return new DlgOsdBinding((LinearLayout) rootView, btnLeft, btnRight, lyClick, txtCurrent);
        }
        // The numeric ID is turned into its resource name, so the message names the view rather
        // than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
