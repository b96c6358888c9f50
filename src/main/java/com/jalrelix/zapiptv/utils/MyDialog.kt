/*
 * Base dialog with no title bar that keeps the navigation bar hidden in sticky immersive mode. The
 * window starts not focusable, with the immersive flags set on its decor view. show clears the
 * not-focusable flag once the window is up, and dismiss sets both back so the next show goes the
 * same way.
 */
package com.jalrelix.zapiptv.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager

open class MyDialog(context: Context) : Dialog(context) {

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.getWindow()!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        this.getWindow()!!.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    override fun show() {
        super.show()
        // Focus is given back only after super.show has added the window, so the dialog can then
        // take key and touch input.
        this.getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun dismiss() {
        super.dismiss()

        this.getWindow()!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        this.getWindow()!!.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }
}
