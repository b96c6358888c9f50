/*
 * Full-screen activity that shows a schedule page bundled in the app's assets in a WebView with
 * JavaScript turned on. onCreate inflates the layout before initWidget, because initWidget finds
 * the WebView in that layout. The page loads from the local asset path, and the view gets a high
 * render priority, a layer type chosen by API level, a default WebViewClient and a transparent
 * background.
 */
package com.jalrelix.zapiptv.activity.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalrelix.zapiptv.R
import com.jalrelix.zapiptv.activity.BaseActivity

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        initWidget()
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi", "ObsoleteSdkInt")
    private fun initWidget() {
        val webview: WebView = findViewById(R.id.webview)
        webview.settings.javaScriptEnabled = true
        webview.loadUrl("file:///android_asset/tv_schedule.html")

        webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            // older android version, disable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webview.webViewClient = WebViewClient()
        // A transparent background lets the layout behind the WebView show through wherever the
        // page draws no background of its own.
        webview.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
