/*
 * Holds route path constants, grouped into one nested object per module. Each group builds its
 * paths from a private prefix through string templates, so every path in a group starts with that
 * prefix. Because they are const vals, the values are fixed at compile time.
 */
package com.welsanex.module_common

object RouterPath {
    object Main {
        private const val Main = "/main"
        const val MAIN_MAIN = "$Main/main"
        /**
         * MAIN_FRAGMENT and MAIN_FRAGMENT_ROOT differ only in their last segment, "/main/HOME"
         * versus "/main/HOME_ROOT".
         */
        const val MAIN_FRAGMENT = "$Main/HOME"
        const val MAIN_FRAGMENT_ROOT = "$Main/HOME_ROOT"
    }

    object User {
        private const val USER = "/User"
        const val USER_LOGIN = "$USER/LOGIN"
        const val USER_MINE = "$USER/MINE"
        const val USER_INFO = "$USER/INFO"
        const val USER_CHANGE_PWD = "$USER/CHANGE_PWD"
        const val USER_FEED = "$USER/FEED"
        const val USER_ABOUT = "$USER/ABOUT"
    }

    object AM300A {
        private const val AM300A = "/AM300A"
        const val AM300A_HOME = "${AM300A}/HOME"
        /**
         * Nested under HOME, so it resolves to "/AM300A/HOME/DEV".
         */
        const val AM300A_DEV = "${AM300A}/HOME/DEV"
        const val AM300A_TEST = "${AM300A}/TEST"
        const val AM300A_RECORD = "${AM300A}/RECORD"
    }

    object AM300B {
        private const val AM300B = "/AM300B"
        const val AM300B_HOME = "${AM300B}/HOME"
        /**
         * Resolves to "/AM300B/ANORECTUM/" with a trailing slash, as do POSTPARTUM and
         * AM300B2_DEV; a lookup must use the exact string.
         */
        const val AM300B_ANORECTUM = "${AM300B}/ANORECTUM/"
        const val AM300B_POSTPARTUM = "${AM300B}/POSTPARTUM/"
        const val AM300B_RECORD = "${AM300B}/RECORD"
        const val AM300B_POSTPARTUM_RECORD = "${AM300B}/POSTPARTUM_RECORD"
        const val AM300B2_DEV = "${AM300B}/AM300B2_DEV/"
        const val AM300B_HELP = "${AM300B}/HELP"
    }
}
