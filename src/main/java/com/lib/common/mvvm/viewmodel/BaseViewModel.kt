package com.lib.common.mvvm.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lib.common.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: events for the screen that observes it (see BaseActivity.createVM),
 * and the application, since the view models are built without arguments.
 */
open class BaseViewModel : ViewModel() {

    val uc = UIChangeLiveData()

    val mContext: Context
        get() = BaseApplication.getInstance()

    val application: Application
        @JvmName("application") get() = BaseApplication.getInstance()

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = BaseApplication.getInstance() as T

    /** Runs [block] in the view model's scope (cancelled when the view model is cleared). */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    class UIChangeLiveData {
        val showInitLoadViewEvent = MutableLiveData<Boolean>()
        val showTransLoadingViewEvent = MutableLiveData<Boolean>()
        val showNoDataViewEvent = MutableLiveData<Boolean>()
        val showNetWorkErrViewEvent = MutableLiveData<Boolean>()
        val startActivityEvent = MutableLiveData<Map<String, Any?>>()
        val finishActivityEvent = MutableLiveData<Void?>()
        val onBackPressedEvent = MutableLiveData<Void?>()
    }

    object ParameterField {
        const val CLASS = "CLASS"
        const val BUNDLE = "BUNDLE"
    }
}
