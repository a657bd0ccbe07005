/*
 * Shows a list of training entries and opens a different screen depending on which entry is
 * tapped. initView reads the code extra, sets up the RecyclerView and adapter, and installs the
 * click dispatch. initViewObservable observes the app config and, on each emission, rebuilds
 * itemList for the current mode and hands a copy to the adapter. The fields code, itemList and
 * baseVideoIndex are shared between these steps. initView must run before the first config
 * emission, because the adapter is lateinit and code decides the mode.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityCustomTrainBinding
import com.fennolor.am300.ui.home.adapter.CustomTrainAdapter
import com.fennolor.am300.ui.home.bean.CustomTrain
import com.fennolor.am300.ui.home.viewmodel.TrainVM
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.Module
import com.welsanex.module_common.util.CommonUtil
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomTrainActivity : Hilt_CustomTrainActivity() {
    /**
     * Default mode code, which initView replaces with the intent extra when one is present.
     */
    private var code: String = "00580001"
    private lateinit var customTrainAdapter: CustomTrainAdapter
    private val itemList = arrayListOf<CustomTrain>()
    /**
     * A lambda rather than a stored Boolean, so each call reads the current code instead of its
     * value at construction.
     */
    private var isPelvic = { code == "00580001" }
    /**
     * Index of baseTrain in the current list, updated on every config emission. It is -1 when that
     * item is absent, so no tapped position matches.
     */
    private var baseVideoIndex = 0
    /**
     * The view model is built lazily, and its observers are registered once, when the lazy value
     * is first read. With this activity as lifecycle owner, the loading, no-data and network-error
     * events are observed but ignored; only navigation, finish and back events act.
     */
    override fun onSetViewModel(): Lazy<TrainVM> {
        return lazy {
            val viewModel by viewModels<TrainVM>()
            // Wire the base UI events of the view model to this activity
            viewModel.uc.showInitLoadViewEvent.observe(this) { }
            viewModel.uc.showTransLoadingViewEvent.observe(this) { }
            viewModel.uc.showNoDataViewEvent.observe(this) { }
            viewModel.uc.showNetWorkErrViewEvent.observe(this) { }
            // Both the class and the bundle are cast as nullable, so a missing entry reaches
            // startActivity as null.
            viewModel.uc.startActivityEvent.observe(this) { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }
            viewModel.uc.finishActivityEvent.observe(this) { finish() }
            viewModel.uc.onBackPressedEvent.observe(this) { onBackPressed() }
            viewModel
        }
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_custom_train
    }

    override fun initView() {
        // A missing extra falls back to the default, which makes isPelvic true.
        code = intent.getStringExtra(KEY_CODE) ?: "00580001"

        mBinding.customCourseTb.setTitle(getString(R.string.func_custom_train))
        mBinding.customCourseRv.layoutManager = LinearLayoutManager(this@CustomTrainActivity)
        customTrainAdapter = CustomTrainAdapter()
        mBinding.customCourseRv.adapter = customTrainAdapter
        // Type 2 opens MultiMediaActivity and type 3 opens VideoCourseActivity. Any other type
        // opens CustomCoursesActivity with the mode code and the tapped item.
        customTrainAdapter.setOnItemClickListener { _, _, position ->
            when (customTrainAdapter.data[position].type) {
                2 -> startActivity(Intent(this@CustomTrainActivity, MultiMediaActivity::class.java))
                3 -> {
                    val bundle = Bundle()
                    // Sends 1 only for the base item. With every pelvic module selected, baseTrain
                    // sits at index 6, so tapping 6 sends 1 and tapping advanceTrain at 7 sends 2.
                    bundle.putInt("type", if (position == baseVideoIndex) 1 else 2)
                    val intent = Intent(this, VideoCourseActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                else -> {
                    val bundle = Bundle()
                    bundle.putString(KEY_CODE, code)
                    bundle.putParcelable(functionTypeID, customTrainAdapter.getItem(position))
                    val intent = Intent(this@CustomTrainActivity, CustomCoursesActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initViewObservable() {
        // Every config emission rebuilds the whole list from scratch.
        CommonUtil.getAppConfig().observe(this) { value ->
            val appConfig = AppConfig.convert(value)

            val stimTrain = CustomTrain(
                if (isPelvic()) "\u795e\u7ecf\u808c\u8089\u7535\u523a\u6fc0" else "\u4f4e\u9891\u7535\u523a\u6fc0",
                "\u7535\u523a\u6fc0", 10, 1
            )
            val fesTrain = CustomTrain(
                if (isPelvic()) "\u808c\u7535\u89e6\u53d1\u7535\u523a\u6fc0" else "\u89e6\u53d1\u53cd\u9988\u523a\u6fc0",
                "\u7535\u523a\u6fc0\u7ed3\u5408\u751f\u7269\u53cd\u9988", 12, 1
            )
            val emgTrain = CustomTrain("\u808c\u7535\u53cd\u9988\u8bad\u7ec3", "\u751f\u7269\u53cd\u9988", 13, 1)
            val multiMediaTrain = CustomTrain("\u591a\u5a92\u4f53\u8bad\u7ec3", "\u8da3\u5473\u6027\u8bfe\u7a0b", 14, 2)
            val strengthenTrain = CustomTrain(
                "\u63d0\u5347\u76c6\u5e95\u529b\u91cf",
                "\u6539\u5584\u677e\u5f1b\uff0c\u7d27\u81f4\u76c6\u5e95", -1, 1
            )
            val dischargeTrain = CustomTrain("\u5c3f\u5931\u7981", "\u7f13\u89e3\u6f0f\u5c3f", -2, 1)
            val baseTrain = CustomTrain(
                "\u76c6\u5e95\u57fa\u7840\u5eb7\u590d\u8bad\u7ec3",
                "\u589e\u5f3a\u76c6\u5e95\u808c\u529b\uff0c\u8c03\u6574\u76c6\u5e95\u5f20\u529b", -1, 3
            )
            val advanceTrain = CustomTrain(
                "\u76c6\u5e95\u8fdb\u9636\u5eb7\u590d\u8bad\u7ec3",
                "\u5f3a\u5316\u76c6\u5e95\u808c\u529b\uff0c\u63d0\u5347\u76c6\u5e95\u8fd0\u52a8\u529f\u80fd", -1, 3
            )

            // Cleared first so repeated emissions do not stack duplicate entries.
            itemList.clear()
            val modules = appConfig.moduleToMap()
            // In this mode each entry appears only if its module is selected. The other mode
            // always adds the same three entries without checking the config.
            if (isPelvic()) {
                itemList.addItem(modules, "10011101", stimTrain)
                itemList.addItem(modules, "10011102", fesTrain)
                itemList.addItem(modules, "10011103", emgTrain)
                itemList.addItem(modules, "100110", multiMediaTrain)
                itemList.addItem(modules, "10011105", strengthenTrain)
                itemList.addItem(modules, "10011106", dischargeTrain)
                itemList.addItem(modules, "10011107", baseTrain)
                itemList.addItem(modules, "10011108", advanceTrain)
            } else {
                itemList.add(stimTrain)
                itemList.add(fesTrain)
                itemList.add(emgTrain)
            }
            // indexOf returns -1 when baseTrain was filtered out or the mode is not pelvic.
            baseVideoIndex = itemList.indexOf(baseTrain)
            // The adapter gets its own copy, so clearing itemList on the next emission cannot
            // change what is displayed.
            customTrainAdapter.setNewInstance(itemList.toMutableList())
        }
    }

    // Adds the item only when its module is enabled in the app config
    private fun MutableList<CustomTrain>.addItem(
        module: Map<String, Module>,
        functionCode: String,
        train: CustomTrain
    ) {
        // A module missing from the map, or a null or false selected flag, leaves the list
        // unchanged.
        module[functionCode]?.selected?.let { if (it) add(train) }
    }


    companion object {
        /**
         * The same key is read from the incoming intent and written into the bundle sent to
         * CustomCoursesActivity, which passes the mode along.
         */
        const val KEY_CODE = "key_code"
        const val functionTypeID = "function"
    }
}
