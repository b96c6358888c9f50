/*
 * Pairs an optional title with an Int resId that defaults to 0.
 */
package com.jalrelix.zapiptv.models

data class SettingModel(
        var title: String? = null,
        var resId: Int = 0
)
