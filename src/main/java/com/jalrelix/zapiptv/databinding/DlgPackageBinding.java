/*
 * Gives typed access to the views of the dlg_package layout: a ListView, an inner LinearLayout and
 * a header TextView, all under a LinearLayout root. The inflate methods build the view tree and
 * pass its root to bind. bind looks each child up by id and either returns a binding holding all
 * three or throws, naming the first child it could not find.
 */
package com.jalrelix.zapiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrelix.zapiptv.R;

public final class DlgPackageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView packageList;

    public final LinearLayout pkgDlgTopLay;

    public final TextView txtHeader;

    private DlgPackageBinding(LinearLayout rootView, ListView packageList, LinearLayout pkgDlgTopLay,
            TextView txtHeader) {
        this.rootView = rootView;
        this.packageList = packageList;
        this.pkgDlgTopLay = pkgDlgTopLay;
        this.txtHeader = txtHeader;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DlgPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the call returns the layout's own root instead of
     * parent, while parent still supplies layout parameters. The root is then added by hand, so a
     * true flag needs a non-null parent.
     */
    public static DlgPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_package, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static DlgPackageBinding bind(View rootView) {
        int id;
        ListView packageList = (ListView) rootView.findViewById(R.id.package_list);
        if (packageList == null) {
            id = R.id.package_list;
        } else {
            LinearLayout pkgDlgTopLay = (LinearLayout) rootView.findViewById(R.id.pkg_dlg_top_lay);
            if (pkgDlgTopLay == null) {
                id = R.id.pkg_dlg_top_lay;
            } else {
                TextView txtHeader = (TextView) rootView.findViewById(R.id.txt_header);
                if (txtHeader == null) {
                    id = R.id.txt_header;
                } else {
                    return new DlgPackageBinding((LinearLayout)rootView, packageList, pkgDlgTopLay, txtHeader);
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the int kept in id into
        // a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
