/*
 * Pairs a mutable name with its mutable list of EPGEvent items.
 */
package com.jalrelix.zapiptv.models

data class CatchupModel(
        var name: String,
        var epgEvents: List<EPGEvent>)
