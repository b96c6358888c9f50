/*
 * Keeps every subclass activity in immersive full-screen mode with the screen held on. onCreate
 * calls fullScreenCall right after super.onCreate, so the flags are set before a subclass inflates
 * its layout. fullScreenCall sets the window flags and system UI flags, hides the action bar, and
 * registers a listener that puts the flags back whenever the system clears the fullscreen bit.
 * onWindowFocusChanged applies the same flags again each time the window regains focus.
 */
package com.jalrelix.zapiptv.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenCall()
    }

    /** 设置全屏显示 */
    @Suppress("DEPRECATION")
    fun fullScreenCall() {
        /*页面会向上扩展至status bar所占的空间，navigation bar不会占据空间*/
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Keeps the display awake for as long as this window is visible, so playback screens never
        // dim.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val decorView: View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        supportActionBar?.hide()
        // When the user swipes the bars into view, the system clears SYSTEM_UI_FLAG_FULLSCREEN.
        // For example, a visibility of 0 gives 0 after the AND, so the full flag set is applied
        // again.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // 判断是否为全屏状态，如果不是，则执行再次隐藏
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        @Suppress("DEPRECATION")
        if (hasFocus) {
            // Same six flags as fullScreenCall, listed in a different order. The order of an OR
            // does not matter, so both places give the same value.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
