/*
 * Builds the rows of the home screen list: each HomeMultiEntity is one row, itemType picks its
 * layout, and type tells which function it stands for. The companion creates a fixed set of shared
 * entries once, and the three adapter-data methods choose among them by the module codes that the
 * given AppConfig marks as selected. Daily check records reach the trend row through a list held
 * in the companion, which setDailyCheckBean refills in place.
 */
package com.fennolor.am300.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fennolor.am300.R
import com.fennolor.am300.data.db.DailyCheck
import com.welsanex.module_common.entity.AppConfig
import com.lib.common.BaseApplication

/**
 * 头实体
 */
data class HomeMultiEntity(
    override val itemType: Int,
    val icon: Int = -1,
    val name: String = "",
    val tips: String = "",
    val type: Int,

    var dailCheckBeans: MutableList<DailyCheck>? = null,
    var dailCheckBytime: MutableList<DailyCheck>? = null,
) : MultiItemEntity {


    /**
     * Callback with no arguments; at most one instance is held, in the companion's
     * onDailyCheckForTimeListener.
     */
    interface OnDailyCheckForTimeListener {
        fun onChanged()
    }


    // The adapter picks the row layout from itemType, which is one of TREND, RECORD, TRAIN or FUNC.

    companion object {
        /**
         * Several entries share FUNC, so for those rows only the type value tells them apart.
         */
        const val FUNC = 4
        const val TREND = 1
        const val RECORD = 2
        const val TRAIN = 3


        const val FUNCTION_TREND = 0x10//16
        const val FUNCTION_TRAIN = 0x30//48
        const val FUNCTION_RECOMMEND =80
        const val FUNCTION_PELVIC = 113
        const val FUNCTION_QUESTIONNAIRE = 115

        const val FUNCTION_ASSESSMENT = 112
        const val FUNCTION_SELF_ASSESSMENT = 114
        const val FUNCTION_ASSESSMENT_TRAIN = 96
        const val FUNCTION_ASSESSMENT_TRAIN_ALL = 97
        const val FUNCTION_ASSESSMENT_TRAIN_FAST = 98
        const val FUNCTION_ASSESSMENT_TRAIN_KEEP = 99
        const val FUNCTION_ASSESSMENT_TRAIN_ENDURANCE = 100
        const val FUNCTION_SELF_TRAIN =128

        /**
         * Fetched when the companion is first initialized, and every entry's text is resolved at
         * that moment; the entries keep those strings, so a later locale change does not reach
         * them.
         */
        private val context = BaseApplication.getInstance()

        /**
         * Refills the existing list instead of assigning a new one, because trendEntry holds a
         * reference to this exact object; passing the held list itself would leave it empty, since
         * clear runs before addAll.
         */
        fun setDailyCheckBean(list: MutableList<DailyCheck>) {
            dailyCheckBean.clear()
            dailyCheckBean.addAll(list)
        }
        fun setDailyCheckByTime(list: MutableList<DailyCheck>) {
            dailyCheckByTime.clear()
            dailyCheckByTime.addAll(list)
        }

        /**
         * Must stay above trendEntry: companion properties initialize from top to bottom, and
         * trendEntry captures this object, so placing it lower would leave trendEntry holding
         * null.
         */
        private var dailyCheckBean = ArrayList<DailyCheck>()
        private var dailyCheckByTime = ArrayList<DailyCheck>()
        var dailyTotal = 0


        /**
         * One static slot, so setting a listener replaces any earlier one, and it stays referenced
         * for as long as the class is loaded.
         */
        var onDailyCheckForTimeListener: OnDailyCheckForTimeListener? = null


        // The trend entry shares the daily check list, so later updates show through it
        val trendEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.TREND,
            name = context.getString(R.string.home_trend),
            tips = context.getString(R.string.home_trend_tips),
            type = FUNCTION_TREND,
            dailCheckBeans = dailyCheckBean

        )

        /**
         * The same object is added by all three adapter-data methods.
         */
        val trainEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.TRAIN,
            name = context.getString(R.string.home_train),
            tips = context.getString(R.string.home_train_tips),
            type = FUNCTION_TRAIN
        )

        private val assessment: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.FUNC,
            icon = R.mipmap.ic_pelvic,
            name = context.getString(R.string.func_estimate_train),
            tips = context.getString(R.string.func_estimate_traintips),
            type = FUNCTION_ASSESSMENT
        )

        private val recommendEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.FUNC,
            icon = R.mipmap.ic_recommend,
            name = context.getString(R.string.fun_recommend),
            tips = context.getString(R.string.func_recommend_tips),
            type = FUNCTION_RECOMMEND
        )

        private val selfTrainEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.FUNC,
            icon = R.mipmap.ic_custom,
            name = context.getString(R.string.func_custom_train),
            tips = context.getString(R.string.func_custom_traintips),
            type = FUNCTION_SELF_TRAIN
        )

        val learnEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = HomeMultiEntity.FUNC,
            icon = R.mipmap.ic_guide,
            name = context.getString(R.string.func_learn_course),
            tips = context.getString(R.string.func_learn_course_tips),
            type = FUNCTION_ASSESSMENT_TRAIN
        )

        /**
         * Same itemType, icon, name and type as selfTrainEntry, with only the tips text different;
         * the anorectum variant below follows the same pattern.
         */
        private val postpartumSelfTrainEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = FUNC,
            icon = R.mipmap.ic_custom,
            name = context.getString(R.string.func_custom_train),
            tips = context.getString(R.string.func_postpartum_custom_traintips),
            type = FUNCTION_SELF_TRAIN
        )

        private val anorectumSelfTrainEntry: HomeMultiEntity = HomeMultiEntity(
            itemType = FUNC,
            icon = R.mipmap.ic_custom,
            name = context.getString(R.string.func_custom_train),
            tips = context.getString(R.string.func_anorectum_custom_traintips),
            type = FUNCTION_SELF_TRAIN
        )

        /**
         * Checks each module code in a fixed order and adds the matching entry when its selected
         * flag is true; a code missing from the map gives null, which counts as not selected. The
         * list is new on each call, but its elements are the shared entries.
         */
        fun getAdapterData(appConfig: AppConfig): MutableList<HomeMultiEntity> {
            val module = appConfig.moduleToMap()
            val temp: MutableList<HomeMultiEntity> = mutableListOf()
            if (module["100101"]?.selected == true)
                temp.add(trendEntry)
            if (module["100103"]?.selected == true)
                temp.add(trainEntry)
            if (module["100106"]?.selected == true)
                temp.add(learnEntry)
            // Any of the three codes adds the single assessment entry; with 100107 and 100109 both
            // selected, the list still gets one assessment row, placed after learnEntry.
            if (module["100107"]?.selected == true || module["100108"]?.selected == true || module["100109"]?.selected == true)
                temp.add(assessment)
            if (module["100105"]?.selected == true)
                temp.add(recommendEntry)
            if (module["100111"]?.selected == true)
                temp.add(
                    selfTrainEntry
                )
            return temp
        }

        /**
         * Gives at most two rows, train first and then the postpartum self-train entry, and an
         * empty list when neither code is selected.
         */
        fun getPostpartumAdapterData(appConfig: AppConfig): MutableList<HomeMultiEntity> {
            val module = appConfig.moduleToMap()
            val temp: MutableList<HomeMultiEntity> = mutableListOf()
            if (module["1201"]?.selected == true)
                temp.add(trainEntry)
            if (module["1202"]?.selected == true)
                temp.add(postpartumSelfTrainEntry)
            return temp
        }

        /**
         * Works like getPostpartumAdapterData, with its own codes and its own self-train entry.
         */
        fun getAnorectumAdapterData(appConfig: AppConfig): MutableList<HomeMultiEntity> {
            val module = appConfig.moduleToMap()
            val temp: MutableList<HomeMultiEntity> = mutableListOf()
            if (module["1301"]?.selected == true)
                temp.add(trainEntry)
            if (module["1302"]?.selected == true)
                temp.add(anorectumSelfTrainEntry)
            return temp
        }
    }
}
