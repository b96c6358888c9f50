/*
 * Callbacks receiving a parsed playlist header and each entry.
 */
package com.jalrelix.zapiptv.parser

interface M3UHandler {
    fun onReadEXTM3U(header: M3UHead);

    fun onReadEXTINF(item: M3UItem);
}
