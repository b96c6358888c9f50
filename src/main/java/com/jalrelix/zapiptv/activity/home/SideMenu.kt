/*
 * One side menu row: its label, position, icon and background resource ids.
 */
package com.jalrelix.zapiptv.activity.home

data class SideMenu(
    var menuName: String,
    var position: Int,
    var resId: Int,
    var backgroundId: Int
)
