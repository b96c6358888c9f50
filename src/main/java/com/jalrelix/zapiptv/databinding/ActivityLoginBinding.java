/*
 * Binds the login screen's views: a root ConstraintLayout with twelve required children, including
 * two AppCompatButtons and a SimpleDraweeView. Instances come from inflating activity_login or
 * from passing an existing root to bind. ActivityMainBinding also calls bind on an included
 * subtree, so these checks apply there as well. bind stops at the first child ID it cannot find
 * and throws with that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; mainLay refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appVersionCode;

    @NonNull
    public final AppCompatButton btnCopyMacLogin;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final TextView expiryDate;

    @NonNull
    public final TextView goPurchase;

    @NonNull
    public final SimpleDraweeView imBackground;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView loginMacAddress;

    @NonNull
    public final TextView macAddressTitle;

    /**
     * Set from the root itself, not found by ID, so it is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout mainLay;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvDes2;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersionCode,
            @NonNull AppCompatButton btnCopyMacLogin, @NonNull AppCompatButton btnLogin, @NonNull TextView expiryDate,
            @NonNull TextView goPurchase, @NonNull SimpleDraweeView imBackground, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout linearLayout4, @NonNull TextView loginMacAddress, @NonNull TextView macAddressTitle,
            @NonNull ConstraintLayout mainLay, @NonNull TextView tvDes1, @NonNull TextView tvDes2) {
        this.rootView = rootView;
        this.appVersionCode = appVersionCode;
        this.btnCopyMacLogin = btnCopyMacLogin;
        this.btnLogin = btnLogin;
        this.expiryDate = expiryDate;
        this.goPurchase = goPurchase;
        this.imBackground = imBackground;
        this.layBottom = layBottom;
        this.linearLayout4 = linearLayout4;
        this.loginMacAddress = loginMacAddress;
        this.macAddressTitle = macAddressTitle;
        this.mainLay = mainLay;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root has no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take its layout parameters from
        // parent. The return value stays the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // This branch needs a non-null parent because it calls addView on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it still holds the failing ID for the
        // error message.
        int id;
        // A null from any lookup breaks out here and skips construction, so a partly bound
        // instance is never returned.
        missingId: {
            id = R.id.app_version_code;
            TextView appVersionCode = rootView.findViewById(id);
            if (appVersionCode == null) {
                break missingId;
            }

            id = R.id.btn_copy_mac_login;
            AppCompatButton btnCopyMacLogin = rootView.findViewById(id);
            if (btnCopyMacLogin == null) {
                break missingId;
            }

            id = R.id.btn_login;
            AppCompatButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.expiry_date;
            TextView expiryDate = rootView.findViewById(id);
            if (expiryDate == null) {
                break missingId;
            }

            id = R.id.go_purchase;
            TextView goPurchase = rootView.findViewById(id);
            if (goPurchase == null) {
                break missingId;
            }

            id = R.id.imBackground;
            // The cast here requires that the view with ID imBackground is a SimpleDraweeView; any
            // other view class fails with ClassCastException rather than the missing-view error.
            SimpleDraweeView imBackground = rootView.findViewById(id);
            if (imBackground == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            LinearLayout layBottom = rootView.findViewById(id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.login_mac_address;
            TextView loginMacAddress = rootView.findViewById(id);
            if (loginMacAddress == null) {
                break missingId;
            }

            id = R.id.macAddressTitle;
            TextView macAddressTitle = rootView.findViewById(id);
            if (macAddressTitle == null) {
                break missingId;
            }

            // Taken from the root, so it has no null check. A root that is not a ConstraintLayout
            // fails with ClassCastException.
            ConstraintLayout mainLay = (ConstraintLayout) rootView;

            id = R.id.tvDes1;
            TextView tvDes1 = rootView.findViewById(id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            TextView tvDes2 = rootView.findViewById(id);
            if (tvDes2 == null) {
                break missingId;
            }

            // Only reached after all twelve lookups returned non-null views.
            return new ActivityLoginBinding((ConstraintLayout) rootView, appVersionCode, btnCopyMacLogin, btnLogin,
                    expiryDate, goPurchase, imBackground, layBottom, linearLayout4, loginMacAddress, macAddressTitle,
                    mainLay, tvDes1, tvDes2);
        }
        // If tvDes2 were missing, for instance, id would still equal R.id.tvDes2, and the message
        // would end with its resource name of the form package:id/tvDes2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
