/*
 * Binds the main screen, which holds a background image and two nested layouts. Instead of
 * flattening the nested views, bind hands each nested root to its own binding class, so login
 * widgets are reached as loginLayout.btnLogin and similar. A missing top-level ID throws here,
 * while a fault inside the login subtree throws from ActivityLoginBinding.bind.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ActivityLoginBinding loginLayout;

    @NonNull
    public final SplashLayoutBinding splashLayout;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBackground,
            @NonNull ActivityLoginBinding loginLayout, @NonNull SplashLayoutBinding splashLayout) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.loginLayout = loginLayout;
        this.splashLayout = splashLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_background;
            ImageView imageBackground = rootView.findViewById(id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.login_layout;
            // Typed as plain View because only its presence is checked here.
            // ActivityLoginBinding.bind then requires it to be a ConstraintLayout holding every
            // login child.
            View loginLayout = rootView.findViewById(id);
            if (loginLayout == null) {
                break missingId;
            }
            // Runs before the splash lookup, so an error inside the login subtree is reported even
            // when splash_layout is also missing.
            ActivityLoginBinding binding_loginLayout = ActivityLoginBinding.bind(loginLayout);

            id = R.id.splash_layout;
            View splashLayout = rootView.findViewById(id);
            if (splashLayout == null) {
                break missingId;
            }
            SplashLayoutBinding binding_splashLayout = SplashLayoutBinding.bind(splashLayout);

            return new ActivityMainBinding((ConstraintLayout) rootView, imageBackground, binding_loginLayout,
                    binding_splashLayout);
        }
        // Names only top-level IDs; missing views inside the nested layouts are reported by the
        // nested binds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
