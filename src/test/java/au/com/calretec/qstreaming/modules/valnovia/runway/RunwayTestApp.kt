package au.com.calretec.qstreaming.modules.valnovia.runway

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaAudioRepository_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaMetadataRepository_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaSearchRepository_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaVideoRepository_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideJsonFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideOkHttpClientFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideRetrofitFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideStompClientFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaAudioServiceFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaDatabaseFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaVideoServiceFactory
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaStompService_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel_Factory
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel_Factory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.lifecycle.TestActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.TestInternalFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.TestRetainedEntryPoints
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * Test application holding the native Valnovia graph wired by hand the way app/valnovia/di/
 * DaggerValnoviaComponent wires it (the runway ValnoviaModule, ValnoviaDIModule's providers, the
 * repositories and the seven Hilt view models through their checked-in factories), until that
 * component is in the build.
 */
class RunwayTestApp : Application(), GeneratedComponentManager<Any> {

    val environmentConfig by lazy { EnvironmentConfig(this) }
    private val json by lazy { ValnoviaDIModule_ProvideJsonFactory.provideJson() }
    private val okHttp by lazy { ValnoviaDIModule_ProvideOkHttpClientFactory.provideOkHttpClient() }
    private val retrofit by lazy { ValnoviaDIModule_ProvideRetrofitFactory.provideRetrofit(json, okHttp, environmentConfig) }
    private val database by lazy { ValnoviaDIModule_ProvideValnoviaDatabaseFactory.provideValnoviaDatabase(this) }
    private val metadataService by lazy { ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory.provideValnoviaMetadataService(retrofit) }
    private val imageRepository get() = ValnoviaImageRepository_Factory.newInstance(database)

    /** The runway module as DaggerValnoviaComponent builds it (application, context, IO dispatcher, metadata service). */
    val valnoviaModule by lazy { ValnoviaModule_Factory.newInstance(this, this, Dispatchers.IO, metadataService) }

    private val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        ValnoviaTopAppBarViewModel::class.java to Provider { ValnoviaTopAppBarViewModel_Factory.newInstance() },
        ValnoviaHapticsViewModel::class.java to Provider { ValnoviaHapticsViewModel_Factory.newInstance() },
        ValnoviaMetadataViewModel::class.java to Provider {
            ValnoviaMetadataViewModel_Factory.newInstance(ValnoviaMetadataRepository_Factory.newInstance(metadataService), environmentConfig)
        },
        ValnoviaPAViewModel::class.java to Provider {
            ValnoviaPAViewModel_Factory.newInstance(ValnoviaStompService_Factory.newInstance(json,
                ValnoviaDIModule_ProvideStompClientFactory.provideStompClient(okHttp), environmentConfig))
        },
        ValnoviaVideoViewModel::class.java to Provider {
            ValnoviaVideoViewModel_Factory.newInstance(ValnoviaVideoRepository_Factory.newInstance(
                ValnoviaDIModule_ProvideValnoviaVideoServiceFactory.provideValnoviaVideoService(retrofit), database), imageRepository)
        },
        ValnoviaAudioViewModel::class.java to Provider {
            ValnoviaAudioViewModel_Factory.newInstance(ValnoviaAudioRepository_Factory.newInstance(
                ValnoviaDIModule_ProvideValnoviaAudioServiceFactory.provideValnoviaAudioService(retrofit), database), imageRepository)
        },
        ValnoviaSearchViewModel::class.java to Provider {
            ValnoviaSearchViewModel_Factory.newInstance(ValnoviaSearchRepository_Factory.newInstance(database), imageRepository)
        },
    )

    private val vmComponentBuilder: ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = viewModels
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
    private val factories = TestInternalFactories.create(viewModels.keys.associateWith { true }, vmComponentBuilder)

    /** DaggerValnoviaComponent's injectValnoviaActivity has nothing to inject. */
    private inner class ActivityC : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        TestActivityCreatorEntryPoint, ValnoviaActivity_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = factories
        override fun getViewModelKeys() = viewModels.keys.associateWith { true }
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = vmComponentBuilder
        override fun injectValnoviaActivity(valnoviaActivity: ValnoviaActivity) = Unit
    }

    private val retained = object : ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        TestRetainedEntryPoints.Lifecycle {
        private val lifecycle = RetainedLifecycleImpl()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ActivityC()
        }
    }

    private val singleton = object : GeneratedComponent, TestRetainedEntryPoints.Builder {
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = retained
        }
    }

    override fun generatedComponent(): Any = singleton
}
