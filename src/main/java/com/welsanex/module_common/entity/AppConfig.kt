/*
 * Holds a user id and a tree of modules keyed by string codes. convert fills it by reading the
 * userId and module fields of an object by reflection and parsing the module field as a JSON list
 * of Module. When nothing usable is read, convert builds a fixed default tree instead. moduleToMap
 * flattens the tree so a module at any depth can be found by its code. In the default tree, each
 * child's code extends its parent's code by two digits, as in 10011101 under 100111 under 1001
 * under 10.
 */
package com.welsanex.module_common.entity

import com.google.gson.reflect.TypeToken
import com.welsanex.kangfu.util.ReflectUtil
import com.lib.common.util.JsonUtil

class AppConfig {

    /**
     * Stays "" when convert gets no matching object or the field is not a String.
     */
    var userId: String = ""

    /**
     * Top-level modules only; deeper levels hang off each module's childNode.
     */
    var moduleList: MutableList<Module> = mutableListOf()

    /**
     * Builds a new map on every call, so later changes to the tree are not reflected in maps
     * returned earlier.
     */
    fun moduleToMap(): Map<String, Module> {
        val map = mutableMapOf<String, Module>()
        moduleList.forEach { recursionToMap(map, it) }
        return map
    }

    /**
     * Stores a module before its children, depth first, so on a duplicate code the module visited
     * later wins: a child replaces its parent, and a later sibling's subtree replaces an earlier
     * one's entries. Recursion stops at a null or empty childNode.
     */
    private fun recursionToMap(map: MutableMap<String, Module>, module: Module) {
        map[module.code] = module
        val childNode = module.childNode
        if (childNode.isNullOrEmpty()) return
        childNode.forEach { recursionToMap(map, it) }
    }

    /**
     * Several codes here never appear in the default tree, for example 100102, 100103, 100104,
     * 100106, 100306 and the 1101xx codes. A moduleToMap lookup for them finds something only if
     * the parsed data contains them.
     */
    companion object {
        // 盆底康复
        const val CODE_PELVIC_FLOOR = "10"
        // 康复
        const val CODE_RECOVERY = "1001"
        const val CODE_RECOVERY_TREND = "100101"
        const val CODE_RECOVERY_SELF_ASSESS_RECORD = "100102"
        const val CODE_RECOVERY_TRAIN = "100103"
        const val CODE_RECOVERY_GUIDE= "100104"
        const val CODE_RECOVERY_RECOMMEND = "100105"
        const val CODE_RECOVERY_ASSESS = "100106"
        const val CODE_RECOVERY_PELVIC_ASSESS = "100107" // 盆底肌评估

        const val CODE_RECOVERY_SELF_ASSESS = "100108" // 快速评估
        const val CODE_RECOVERY_QUESTION_ASSESS = "100109" // 问卷评估
        // 多媒体训练
        const val CODE_RECOVERY_MULTI_MEDIA = "100110"
        // 自选方案
        const val CODE_SELF_TRAIN = "100111"
        // 神经肌肉电刺激
        const val CODE_SELF_TRAIN_NEMS = "10011101"
        // 肌电触发电刺激
        const val CODE_SELF_TRAIN_TRIGGER = "10011102"
        // 肌电反馈训练
        const val CODE_SELF_TRAIN_FEED = "10011103"
        // 提升盆底力量
        const val CODE_SELF_TRAIN_POWER = "10011105"
        // 尿失禁
        const val CODE_SELF_TRAIN_INCONTINENCE = "10011106"
        // 基础康复
        const val CODE_SELF_TRAIN_BASE = "10011107"
        // 进阶康复
        const val CODE_SELF_TRAIN_FURTHER= "10011108"



        // 帮助
        const val CODE_HELP = "1003"
        const val CODE_HELP_PRODUCT_INTRODUCE = "100301"
        const val CODE_HELP_GET_START = "100302"
        const val CODE_HELP_COMMON_QUESTION = "100303"
        const val CODE_HELP_VIDEO_TUTORIAL = "100304"
        const val CODE_HELP_INSTRUCTIONS = "100305"
        const val CODE_HELP_KNOWLEDGE = "100306"
        const val CODE_HELP_PROBE_INSTRUCTIONS = "100307"
        // 产后康复
        const val CODE_POSTPARTUM = "12"
        const val CODE_POSTPARTUM_TRAIN = "1201"
        const val CODE_POSTPARTUM_SELF_TRAIN = "1202"
        // 肛肠康复
        const val CODE_ANORECTUM = "13"
        const val CODE_ANORECTUM_TRAIN = "1301"
        const val CODE_ANORECTUM_SELF_TRAIN = "1302"
        // 神经康复
        const val CODE_NERVE = "11"
        const val CODE_NERVE_NES = "110101"
        const val CODE_NERVE_TRIGGER = "110102"
        const val CODE_NERVE_MIRROR = "110103"

        /**
         * Always returns a new AppConfig. For null or an object of any other class, the result has
         * an empty userId and only the default tree.
         */
        fun convert(obj: Any?): AppConfig {
            val result = AppConfig()
            // The check compares the exact runtime class name, so a subclass of that class also
            // falls through to the defaults.
            if (obj != null && obj.javaClass.name == "com.welsanex.user.db.AppConfig") {
                val userId = ReflectUtil.getFieldValue(obj, "userId") as? String ?: ""
                result.userId = userId

                // moduleList is replaced only when fromJson returns a non-null list; otherwise it
                // stays empty and the defaults below are filled in.
                val moduleStr = ReflectUtil.getFieldValue(obj, "module") as? String ?: ""
                JsonUtil.fromJson<MutableList<Module>>(
                    moduleStr, object : TypeToken<MutableList<Module>>() {}.type
                )?.let {
                    result.moduleList = it
                }
            }
            // 默认塞入数据
            if (result.moduleList.isEmpty()) {
                // Defaults are also used when the parsed list exists but is empty. The top-level
                // modules are added in the order 10, 12, 13, 11, which becomes moduleList order.
                result.moduleList.add(
                    createModule("10", "盆底康复").also {
                        it.childNode = mutableListOf<Module>().apply {
                            add(createModule("1001", "康复").also {
                                it.childNode = mutableListOf<Module>().apply {
                                    add(createModule("100101", "趋势"))
                                    add(createModule("100105", "推荐治疗方案"))
                                    add(createModule("100107", "盆底肌评估"))
                                    add(createModule("100108", "快速评估"))
                                    add(createModule("100109", "问卷评估"))
                                    add(createModule("100110", "多媒体训练"))
                                    // 100111 is the only third-level module with its own children,
                                    // which makes the default tree four levels deep.
                                    add(createModule("100111", "自选方案").also {
                                        it.childNode = mutableListOf<Module>().apply {
                                            add(createModule("10011101", "神经肌肉电刺激"))
                                            add(createModule("10011102", "肌电触发电刺激"))
                                            add(createModule("10011103", "肌电反馈训练"))
                                            add(createModule("10011105", "提升盆底力量"))
                                            add(createModule("10011106", "尿失禁"))
                                            add(createModule("10011107", "盆底基础康复训练"))
                                            add(createModule("10011108", "盆底进阶康复训练"))
                                        }
                                    })
                                }
                            })
                            // The help subtree omits 100306 even though it has a constant.
                            add(createModule("1003", "帮助").also {
                                it.childNode = mutableListOf<Module>().apply {
                                    add(createModule("100301", "产品介绍"))
                                    add(createModule("100302", "快速操作指南"))
                                    add(createModule("100303", "常见问题"))
                                    add(createModule("100304", "视频教程"))
                                    add(createModule("100305", "说明书"))
                                    add(createModule("100307", "探头说明书"))
                                }
                            })
                        }
                    }
                )
                result.moduleList.add(
                    createModule("12", "产后康复").also {
                        it.childNode = mutableListOf<Module>().apply {
                            add(createModule("1201", "专业定制训练"))
                            add(createModule("1202", "自选方案"))
                        }
                    }
                )
                result.moduleList.add(
                    createModule("13", "肛肠康复").also {
                        it.childNode = mutableListOf<Module>().apply {
                            add(createModule("1301", "专业定制训练"))
                            add(createModule("1302", "自选方案"))
                        }
                    }
                )
                // The 11 module is the only default built with selected false, and it has no
                // children. Every other default module takes the true default from createModule.
                result.moduleList.add(createModule("11", "神经康复", false))
            }
            return result
        }

        /**
         * select defaults to true, so callers pass it only to mark a module unselected.
         */
        private fun createModule(code: String, name: String, select: Boolean = true) =
            Module().apply {
                this.code = code
                this.name = name
                this.selected = select
            }
    }
}
