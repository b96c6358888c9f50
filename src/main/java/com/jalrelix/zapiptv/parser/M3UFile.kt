package com.jalrelix.zapiptv.parser

import java.util.LinkedList

data class M3UFile(var header: M3UHead? = null,
                   var items: MutableList<M3UItem>? = null) {

    /**
     * The init block gives an empty LinkedList when no list is passed to the constructor.
     */
    init {
        items = items ?: LinkedList();
    }

    fun addItem(item: M3UItem): Boolean {
        return items!!.add(item);
    }

    /**
     * Prints the header, or "No header", then one item per line.
     */
    override fun toString(): String {
        val sb = StringBuilder();
        if (header != null)
            sb.append(header!!.toString());
        else
            sb.append("No header");

        sb.append('\n');
        for (item in items!!) {
            sb.append(item.toString()).append('\n');
        }
        return sb.toString();
    }
}
