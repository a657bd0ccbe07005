/*
 * Converts course ids between two hard-coded id sets and names some of them. The main path is
 * getNewUUIDFromCourseType, which works in three steps. It picks one of four intent types from an
 * OldRecommendCure's orderNum, fileName and courseName. It then uses that type plus courseType to
 * choose an id, and passes that id to getNewUUIDFormOld, which returns the oldUUIDList key paired
 * with it. The object holds no mutable state, so calls need no order. getOldCourseName and the two
 * list getters mostly work on ids from the key side of oldUUIDList.
 */
package com.fennolor.am300.ui.home.bean

import com.fennolor.am300.data.entity.OldRecommendCure

object OldLocalCourseUUID {
    /**
     * Holds 26 key-to-value pairs of ids. getNewUUIDFormOld holds the same 26 pairs reversed, so a
     * pair added here must also be added there for the reverse lookup to find it.
     */
    val oldUUIDList = mapOf(
        "43aaa64d47f0c6d04aa5abe88f59c807" to "7497c3889a444fbbaf709ddbb736f1a1",
        "80f0c6d04aa43aaa64d475abe88f59c7" to "2c6cbe5dc5f249df9c2264a91cf19c99",
        "04aa43aaa64d475abe88f0c6df59c807" to "90c7fd4742374e68a1314aa07457986b",
        "4aa43aaa64d475abe8f0c6d08f59c807" to "12c34d2639b949c597e91e0c0f3f2c1c",
        "a43aaa64d475af0c6d04abe88f59c807" to "abba740d6bd84c58ac765ad8bf5d6abe",
        "aa64df0c6d04aa43475abe88f59c80a7" to "1caf32e0fa1a48679bea5b7e44a326fb",
        "a64df0c6d04aa43475abe88f59c8aa07" to "b32d8916a1044f9f9fb97e72a9eccd21",
        "d04aa43aaa64d475abe88f0c6f59c807" to "2508d446ead74190b9969b0fef07a02f",
        "64df0c6d04aa43475abe88f59caaa807" to "32da8d5fcb704913ae69ed6c78ed5328",
        "66332ce2a63343c4afee38a673178971" to "3cbd26643d6d4a2783e3d87751eb6c85",
        "b1967b08144b79a966daf2e4c8fb6670" to "4395aae0de9248e6816b512634c3d029",
        "1967b08144b79a966daf2e4c8fb67b60" to "0fb24b4b62044ce9bf8940864e0d7083",
        "44b79a966daf267b1967b081e4c8fb60" to "d6497463b2a443b5b8feb0c374aeaf4b",
        "67b08144b79a966daf2e4c867b19fb60" to "4e15ef8bf9c74225b584bdd4291fb40e",
        "b08144b79a966daf2e4c67b19678fb60" to "1069ddde0b1748b99d7913d5910ce94c",
        "144b79a966daf2e467b1967b08c8fb60" to "15ae0597b5ff430ab0ff2cfe9e4974db",
        "7b1967b08144b79a966daf2e4c8fb606" to "c9ad1dbc5c794a05978eb78615eb75c0",
        "878125a25c8948c0a4fabbdc8de4f3ee" to "0d81b4687daa42619e85575869654f56",
        "4b46079a966daf2e4c8fb67b1967b081" to "88121bb7a9a743c0a9381abd5aa16f17",
        "b1670967b08144b79a966daf2e4c8fb6" to "508e0ebf88754d7fb93bdd7367150bcb",
        "19b6067b08144b79a966daf2e4c8fb67" to "6c24bdda1eed4c10a089598450a9ca89",
        "44b60b79a966daf267b1967b081e4c8f" to "4f203d6a26064868a428844d11858d60",
        "67b60b08144b79a966daf2e4c867b19f" to "5278fd2c6dcb4930916efc99062e9073",
        "b0b608144b79a966daf2e4c67b19678f" to "b32ef2c4b7c541fea5c682929a05c5df",
        "14b604b79a966daf2e467b1967b08c8f" to "f4625e977f6f44ba854a858640aacbe4",
        "7b6061967b08144b79a966daf2e4c8fb" to "2191cf550f0a4186a3ba73ac2716e4e0"
    )

    /**
     * These are codes for the four branches that getOldUUIDFromCourseType chooses between; both
     * when blocks there compare against them, so the values must stay distinct.
     */
    const val INTENT_TYPE_2 = 2

    const val INTENT_TYPE_3 = 3

    const val INTENT_TYPE_4 = 4

    const val INTENT_TYPE_5 = 5

    // 获取老版uuid对应的新版uuid
    fun getNewUUIDFormOld(oldUUID: String): String {
        // This is a reverse lookup of oldUUIDList: each value id maps back to its key, so
        // 7497c3889a444fbbaf709ddbb736f1a1 gives 43aaa64d47f0c6d04aa5abe88f59c807. Any other
        // input, including an empty string, reaches else and returns an empty string rather than
        // null.
        return when (oldUUID) {
            "5278fd2c6dcb4930916efc99062e9073" -> "67b60b08144b79a966daf2e4c867b19f"
            "1caf32e0fa1a48679bea5b7e44a326fb" -> "aa64df0c6d04aa43475abe88f59c80a7"
            "7497c3889a444fbbaf709ddbb736f1a1" -> "43aaa64d47f0c6d04aa5abe88f59c807"
            "0fb24b4b62044ce9bf8940864e0d7083" -> "1967b08144b79a966daf2e4c8fb67b60"
            "88121bb7a9a743c0a9381abd5aa16f17" -> "4b46079a966daf2e4c8fb67b1967b081"
            "6c24bdda1eed4c10a089598450a9ca89" -> "19b6067b08144b79a966daf2e4c8fb67"
            "508e0ebf88754d7fb93bdd7367150bcb" -> "b1670967b08144b79a966daf2e4c8fb6"
            "12c34d2639b949c597e91e0c0f3f2c1c" -> "4aa43aaa64d475abe8f0c6d08f59c807"
            "abba740d6bd84c58ac765ad8bf5d6abe" -> "a43aaa64d475af0c6d04abe88f59c807"
            "1069ddde0b1748b99d7913d5910ce94c" -> "b08144b79a966daf2e4c67b19678fb60"
            "f4625e977f6f44ba854a858640aacbe4" -> "14b604b79a966daf2e467b1967b08c8f"
            "b32d8916a1044f9f9fb97e72a9eccd21" -> "a64df0c6d04aa43475abe88f59c8aa07"
            "0d81b4687daa42619e85575869654f56" -> "878125a25c8948c0a4fabbdc8de4f3ee"
            "2191cf550f0a4186a3ba73ac2716e4e0" -> "7b6061967b08144b79a966daf2e4c8fb"
            "90c7fd4742374e68a1314aa07457986b" -> "04aa43aaa64d475abe88f0c6df59c807"
            "2508d446ead74190b9969b0fef07a02f" -> "d04aa43aaa64d475abe88f0c6f59c807"
            "15ae0597b5ff430ab0ff2cfe9e4974db" -> "144b79a966daf2e467b1967b08c8fb60"
            "d6497463b2a443b5b8feb0c374aeaf4b" -> "44b79a966daf267b1967b081e4c8fb60"
            "32da8d5fcb704913ae69ed6c78ed5328" -> "64df0c6d04aa43475abe88f59caaa807"
            "3cbd26643d6d4a2783e3d87751eb6c85" -> "66332ce2a63343c4afee38a673178971"
            "4e15ef8bf9c74225b584bdd4291fb40e" -> "67b08144b79a966daf2e4c867b19fb60"
            "c9ad1dbc5c794a05978eb78615eb75c0" -> "7b1967b08144b79a966daf2e4c8fb606"
            "b32ef2c4b7c541fea5c682929a05c5df" -> "b0b608144b79a966daf2e4c67b19678f"
            "2c6cbe5dc5f249df9c2264a91cf19c99" -> "80f0c6d04aa43aaa64d475abe88f59c7"
            "4395aae0de9248e6816b512634c3d029" -> "b1967b08144b79a966daf2e4c8fb6670"
            "4f203d6a26064868a428844d11858d60" -> "44b60b79a966daf267b1967b081e4c8f"
            else -> ""
        }
    }

    /**
     * Chooses an id from the value side of oldUUIDList; every non-empty id this method can return
     * has a case in getNewUUIDFormOld.
     */
    fun getOldUUIDFromCourseType(oldRecommendCure: OldRecommendCure):String{
        val courseType = oldRecommendCure.courseType
        // The checks run in order and the first match wins. orderNum 0 gives type 5 whatever
        // fileName and courseName hold; otherwise an empty fileName gives type 2; otherwise a
        // courseName containing 触发电刺激 gives type 3, and anything else gives type 4.
        var intentType = if (oldRecommendCure.orderNum == 0) {
            INTENT_TYPE_5
        } else {
            if (oldRecommendCure.fileName.isEmpty()) {
                INTENT_TYPE_2
            } else {
                if (oldRecommendCure.courseName.contains("触发电刺激")) {
                    INTENT_TYPE_3
                } else {
                    INTENT_TYPE_4
                }
            }
        }
        // Each type has its own courseType table, and an unmatched courseType is handled
        // differently: types 2 and 4 fall back to a default id, while types 3 and 5 return an
        // empty string.
        return when (intentType) {
            INTENT_TYPE_2 -> {
                when (courseType) {
                    2 -> "90c7fd4742374e68a1314aa07457986b"
                    3 -> "12c34d2639b949c597e91e0c0f3f2c1c"
                    4 -> "abba740d6bd84c58ac765ad8bf5d6abe"
                    5 -> "1caf32e0fa1a48679bea5b7e44a326fb"
                    6 -> "b32d8916a1044f9f9fb97e72a9eccd21"
                    7 -> "2508d446ead74190b9969b0fef07a02f"
                    8 -> "32da8d5fcb704913ae69ed6c78ed5328"
                    else -> "7497c3889a444fbbaf709ddbb736f1a1"
                }
            }
            INTENT_TYPE_3 -> {
                when (courseType) {
                    2 -> "4395aae0de9248e6816b512634c3d029"
                    3 -> "0fb24b4b62044ce9bf8940864e0d7083"
                    4 -> "d6497463b2a443b5b8feb0c374aeaf4b"
                    5 -> "4e15ef8bf9c74225b584bdd4291fb40e"
                    6 -> "1069ddde0b1748b99d7913d5910ce94c"
                    7 -> "15ae0597b5ff430ab0ff2cfe9e4974db"
                    8 -> "c9ad1dbc5c794a05978eb78615eb75c0"
                    9 -> "0d81b4687daa42619e85575869654f56"
                    else -> ""
                }
            }
            // For example, orderNum 1, a non-empty fileName, a courseName without 触发电刺激 and
            // courseType 5 land here and return 5278fd2c6dcb4930916efc99062e9073, which
            // getNewUUIDFormOld turns into 67b60b08144b79a966daf2e4c867b19f.
            INTENT_TYPE_4 -> {
                when (courseType) {
                    2 -> "508e0ebf88754d7fb93bdd7367150bcb"
                    3 -> "6c24bdda1eed4c10a089598450a9ca89"
                    4 -> "4f203d6a26064868a428844d11858d60"
                    5 -> "5278fd2c6dcb4930916efc99062e9073"
                    6 -> "b32ef2c4b7c541fea5c682929a05c5df"
                    7 -> "f4625e977f6f44ba854a858640aacbe4"
                    8 -> "2191cf550f0a4186a3ba73ac2716e4e0"
                    else -> "88121bb7a9a743c0a9381abd5aa16f17"
                }
            }
            // Several courseType values share one id here, such as 1 and 31, or 16 and 17. Values
            // such as 3, 5, 8 or 9 have no case and give an empty string.
            INTENT_TYPE_5 -> {
                when (courseType) {
                    1, 31 -> "12c34d2639b949c597e91e0c0f3f2c1c"
                    2, 32 -> "90c7fd4742374e68a1314aa07457986b"
                    4 -> "2c6cbe5dc5f249df9c2264a91cf19c99"
                    6 -> "32da8d5fcb704913ae69ed6c78ed5328"
                    7 -> "abba740d6bd84c58ac765ad8bf5d6abe"
                    10, 11 -> "b32d8916a1044f9f9fb97e72a9eccd21"
                    12 -> "1069ddde0b1748b99d7913d5910ce94c"
                    13, 14 -> "2508d446ead74190b9969b0fef07a02f"
                    15 -> "15ae0597b5ff430ab0ff2cfe9e4974db"
                    16, 17 -> "1caf32e0fa1a48679bea5b7e44a326fb"
                    18 -> "4e15ef8bf9c74225b584bdd4291fb40e"
                    else -> ""
                }
            }
            else -> {
                ""
            }
        }
    }

    fun getNewUUIDFromCourseType(oldRecommendCure: OldRecommendCure):String{
        // An empty id from this step is still empty after getNewUUIDFormOld, so an empty result
        // means no table matched.
        val oldUUID = getOldUUIDFromCourseType(oldRecommendCure)
        return getNewUUIDFormOld(oldUUID)
    }

    // 获取旧版课程的名字
    fun getOldCourseName(courseUUID: String): String {
        // The listed ids, except c4f9fe78ea9a665088a409045d315333, are keys of oldUUIDList. A key
        // with no case here, such as 7b1967b08144b79a966daf2e4c8fb606, gives an empty string.
        return when (courseUUID) {
            "43aaa64d47f0c6d04aa5abe88f59c807" -> "按摩放松"
            "aa64df0c6d04aa43475abe88f59c80a7" -> "慢肌电刺激"
            "a64df0c6d04aa43475abe88f59c8aa07" -> "快肌电刺激"
            "144b79a966daf2e467b1967b08c8fb60" -> "综合触发电刺激"
            "67b08144b79a966daf2e4c867b19fb60" -> "慢肌触发电刺激"
            "b08144b79a966daf2e4c67b19678fb60" -> "快肌触发电刺激"
            "b1670967b08144b79a966daf2e4c8fb6" -> "急迫性尿失禁触发电刺激"
            "19b6067b08144b79a966daf2e4c8fb67" -> "压力性尿失禁触发电刺激"
            "d04aa43aaa64d475abe88f0c6f59c807" -> "综合电刺激"
            "04aa43aaa64d475abe88f0c6df59c807" -> "急迫性尿失禁电刺激"
            "4aa43aaa64d475abe8f0c6d08f59c807" -> "压力性尿失禁电刺激"
            "c4f9fe78ea9a665088a409045d315333" -> "标准多媒体"
            else -> ""
        }
    }

    fun getImprovePowerCourseId(): List<String> {
        // A new ArrayList is built on each call, so callers never share one list. Each of its
        // eight ids has a name in getOldCourseName, and none of them appears in getLostCourseId.
        return arrayListOf(
            "43aaa64d47f0c6d04aa5abe88f59c807",
            "aa64df0c6d04aa43475abe88f59c80a7",
            "a64df0c6d04aa43475abe88f59c8aa07",
            "d04aa43aaa64d475abe88f0c6f59c807",
            "67b08144b79a966daf2e4c867b19fb60",
            "b08144b79a966daf2e4c67b19678fb60",
            "144b79a966daf2e467b1967b08c8fb60",
            "c4f9fe78ea9a665088a409045d315333"
        )
    }

    fun getLostCourseId(): List<String> {
        // This list is also built fresh on each call. Only its first two ids have names in
        // getOldCourseName; the other two return an empty string there.
        return arrayListOf(
            "04aa43aaa64d475abe88f0c6df59c807",
            "4aa43aaa64d475abe8f0c6d08f59c807",
            "b1967b08144b79a966daf2e4c8fb6670",
            "1967b08144b79a966daf2e4c8fb67b60"
        )
    }
}
