/*
 * Shows a movie's title, description and image in a dialog with a transparent window background.
 * The content is filled once from the constructor arguments, and the dialog closes when Back is
 * pressed.
 */
package com.jalrelix.zapiptv.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrelix.zapiptv.R;
import com.jalrelix.zapiptv.utils.MyDialog;

public class MovieInfoDlg extends MyDialog {
    private TextView movie_title;
    private TextView movie_description;
    private SimpleDraweeView movie_image;

    public MovieInfoDlg(Context context, String title, String description, String imageUrl) {
        super(context);
        setContentView(R.layout.dlg_movie_info);

        // Replaces the window's default background so that only what the layout draws is visible
        // around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        movie_image = findViewById(R.id.movie_image);
        movie_title = findViewById(R.id.txt_name);
        movie_description = findViewById(R.id.txt_description);
        movie_title.setText(title);
        movie_description.setText(description);
        // The drawee view loads the image from the URL string. These views are set only here, so
        // showing other content needs a new dialog.
        movie_image.setImageURI(imageUrl);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key down dismisses the dialog, and the event is still passed to the superclass
        // afterwards; other keys pass through unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
        }

        return super.dispatchKeyEvent(event);
    }

}
