/*
 * Wraps the fragment_exo_player layout, whose RelativeLayout root is the only view it exposes.
 * inflate builds the tree, and bind casts the root without looking up any child.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class FragmentExoPlayerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private FragmentExoPlayerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentExoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so bind gets the layout root; a true flag needs a non-null parent.
     */
    public static FragmentExoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exo_player, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * The only check is that rootView is not null, unlike the other bindings, which check their
     * children. A root of another class fails the RelativeLayout cast.
     */
    public static FragmentExoPlayerBinding bind(View rootView) {
        if (rootView != null)
            return new FragmentExoPlayerBinding((RelativeLayout)rootView);
        throw new NullPointerException("rootView");
    }
}
