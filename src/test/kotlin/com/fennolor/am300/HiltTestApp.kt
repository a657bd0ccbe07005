package com.fennolor.am300

import android.app.Application
import androidx.lifecycle.ViewModel
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.data.source.remote.UserInfoService
import com.fennolor.am300.ui.help.KnowledgeActivity_GeneratedInjector
import com.fennolor.am300.ui.help.VideoListActivity_GeneratedInjector
import com.fennolor.am300.ui.home.view.AM300bMultiCureActivity_GeneratedInjector
import com.fennolor.am300.ui.home.view.AM300bMultiStimulateFragment_GeneratedInjector
import com.fennolor.am300.ui.home.view.CureActivity_GeneratedInjector
import com.fennolor.am300.ui.home.view.EstimateActivity_GeneratedInjector
import com.fennolor.am300.ui.home.view.TriggerStimulateFragmentNew_GeneratedInjector
import com.fennolor.am300.ui.home.viewmodel.HelpVM
import com.fennolor.am300.ui.home.viewmodel.VideoListViewModel
import com.lib.common.BaseApplication
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The app's Hilt component chain for the Hilt screens the tests build (the app's own component waits on every
 * screen it names): builders answer with the next component, the screens' injectors have no fields to fill, and
 * the view models come from their services as the app's component makes them.
 */
class HiltTestApp : BaseApplication(), GeneratedComponentManager<Any> {
    private val viewModels = mapOf<String, () -> ViewModel>(
        HelpVM::class.java.name to { HelpVM(HomeService()) },
        VideoListViewModel::class.java.name to { VideoListViewModel(UserInfoService()) }
    )

    private val extras = mapOf(
        ActivityRetainedComponent::class.java to listOf(ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
            Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint")),
        ActivityComponent::class.java to listOf(DefaultViewModelFactories.ActivityEntryPoint::class.java,
            KnowledgeActivity_GeneratedInjector::class.java, VideoListActivity_GeneratedInjector::class.java,
            EstimateActivity_GeneratedInjector::class.java,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java, AM300bMultiCureActivity_GeneratedInjector::class.java,
            CureActivity_GeneratedInjector::class.java),
        FragmentComponent::class.java to listOf(DefaultViewModelFactories.FragmentEntryPoint::class.java,
            AM300bMultiStimulateFragment_GeneratedInjector::class.java, TriggerStimulateFragmentNew_GeneratedInjector::class.java),
        ViewModelComponent::class.java to listOf(HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
    )

    private fun component(type: Class<*>): Any =
        Proxy.newProxyInstance(type.classLoader, (listOf(type, GeneratedComponent::class.java) + extras[type].orEmpty()).toTypedArray()) { self, m, args ->
            when {
                m.name.startsWith("inject") -> null
                m.name == "getHiltInternalFactoryFactory" -> Class.forName(DefaultViewModelFactories::class.java.name + "\$InternalFactoryFactory")
                    .getDeclaredConstructor(Application::class.java, Set::class.java, ViewModelComponentBuilder::class.java)
                    .apply { isAccessible = true }.newInstance(this, viewModels.keys, component(ViewModelComponentBuilder::class.java))
                m.name == "getHiltViewModelMap" -> viewModels.mapValues { (_, make) -> Provider { make() } }
                m.name == "getActivityRetainedLifecycle" -> Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory")
                    .getMethod("newInstance").invoke(null)
                m.name == "hashCode" -> System.identityHashCode(self)
                m.name == "equals" -> self === args[0]
                m.name == "toString" -> type.name
                m.returnType.isInstance(self) -> self
                else -> component(m.returnType)
            }
        }

    private val root by lazy {
        component(Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"))
    }

    override fun generatedComponent(): Any = root
}
