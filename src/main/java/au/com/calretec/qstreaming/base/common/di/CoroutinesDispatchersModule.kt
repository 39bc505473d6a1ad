package au.com.calretec.qstreaming.base.common.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the graph hands out (see the CoroutinesDispatchersModule_* factories). */
object CoroutinesDispatchersModule {
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun providesMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
