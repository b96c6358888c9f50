package com.jalrelix.zapiptv.parser

/**
 * The "#EXTM3U" line of a playlist, with the attributes it carries (such as url-tvg).
 */
data class M3UHead(var attributes: Map<String, String> = emptyMap())
