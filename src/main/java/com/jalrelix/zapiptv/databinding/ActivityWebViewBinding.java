/*
 * Gives the web view screen typed access to its layout. It inflates activity_web_view and binds
 * its single required WebView, throwing a NullPointerException naming webview if that view is
 * absent.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

/** @noinspection NullableProblems*/
public final class ActivityWebViewBinding implements ViewBinding {
    

    private final ConstraintLayout rootView;
    

    /**
     * The only child view bound here; it is looked up by ID beneath a root that must be a
     * ConstraintLayout.
     */
    public final WebView webview;
    
    private ActivityWebViewBinding(ConstraintLayout rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        
        // With only one lookup, a failure here always reports the webview ID in the exception
        // message.
        int id;
        missingId: {
            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((ConstraintLayout) rootView, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
