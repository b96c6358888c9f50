/*
 * Ten numbered server slots with values 1 to 10; find maps a zero-based index to its slot.
 */
package com.jalrelix.zapiptv.apps

enum class FirstServer(val value: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    FOURTH(4),
    FIFTH(5),
    SIXTH(6),
    SEVENTH(7),
    EIGHTH(8),
    NINTH(9),
    TENTH(10);

    companion object {
        @JvmStatic
        fun find(which: Int): FirstServer {
            for (server in FirstServer.values()) {
                if ((server.value - 1) == which) return server
            }
            return FIRST
        }
    }
}
