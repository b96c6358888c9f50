/*
 * The three kinds of content a category can be: live, VOD or series.
 */
package com.jalrelix.zapiptv.apps

enum class CategoryType {
    LIVE, VOD, SERIES
}
