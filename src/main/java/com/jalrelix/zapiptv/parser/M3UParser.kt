package com.jalrelix.zapiptv.parser

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads a playlist line by line: "#EXTM3U" goes to onReadEXTM3U, and each
 * `#EXTINF:-1 tvg-id=".." tvg-logo=".." group-title="..",Name` with the URL line after it goes to
 * onReadEXTINF. Other "#" lines and blank lines are skipped.
 */
object M3UParser {
    /**
     * Keys are letters, digits, underscores or hyphens, and the value must be double-quoted with
     * no quote inside it. An unquoted attribute is not read.
     */
    private val ATTRIBUTE = Regex("([\\w-]+)=\"([^\"]*)\"")

    @JvmStatic
    fun parse(input: InputStream, handler: M3UHandler) {
        // Always decodes as UTF-8, whatever the platform default is.
        val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8))
        // Holds the last #EXTINF until a URL line arrives. A second #EXTINF before any URL
        // replaces it, so the first entry is dropped.
        var pending: M3UItem? = null
        reader.forEachLine { raw ->
            val line = raw.trim()
            when {
                // The #EXTM3U and #EXTINF checks must come before the general "#" skip, or both
                // tags would be ignored.
                line.startsWith("#EXTM3U") -> handler.onReadEXTM3U(M3UHead(attributes(line)))
                line.startsWith("#EXTINF") -> pending = item(line)
                // Skipped lines leave pending as it is, so a URL still attaches to its #EXTINF
                // across blank lines or other tags between them.
                line.isEmpty() || line.startsWith("#") -> {}
                // A URL line with no #EXTINF before it is ignored.
                pending != null -> {
                    // The `!!` is needed because pending is a local var captured by the lambda,
                    // which cannot be smart-cast.
                    pending!!.streamURL = line
                    handler.onReadEXTINF(pending!!)
                    // Cleared so the next URL line is not attached to the same item again.
                    pending = null
                }
            }
        }
    }

    @JvmStatic
    fun parse(file: File): M3UFile {
        val m3uFile = M3UFile()
        // `use` closes the stream even if a handler call throws.
        file.inputStream().use {
            parse(it, object : M3UHandler {
                override fun onReadEXTM3U(header: M3UHead) {
                    // If a playlist has more than one #EXTM3U line, the last one read wins.
                    m3uFile.header = header
                }

                override fun onReadEXTINF(item: M3UItem) {
                    m3uFile.addItem(item)
                }
            })
        }
        return m3uFile
    }

    private fun attributes(line: String): Map<String, String> =
            ATTRIBUTE.findAll(line).associate { it.groupValues[1] to it.groupValues[2] }

    private fun item(line: String): M3UItem {
        val attributes = attributes(line)
        // The display name follows the first comma after the last quoted attribute value.
        val comma = line.indexOf(',', maxOf(line.lastIndexOf('"'), 0))
        // Example: in `#EXTINF:-1 group-title="News, Local",World News` the search starts at the
        // last quote, so the comma inside the value is passed over and the name is "World News".
        // With no quotes at all the search starts at 0, so `#EXTINF:-1,Name` gives "Name". With no
        // comma the name is empty.
        val name = if (comma >= 0) line.substring(comma + 1).trim() else ""
        return M3UItem(
                channelId = attributes["tvg-id"],
                channelName = name.ifEmpty { attributes["tvg-name"] },
                groupTitle = attributes["group-title"],
                logoURL = attributes["tvg-logo"]
        )
    }
}
