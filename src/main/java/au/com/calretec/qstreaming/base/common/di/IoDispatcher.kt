package au.com.calretec.qstreaming.base.common.di

import javax.inject.Qualifier

/** Marks the coroutine dispatcher for blocking I/O (CoroutinesDispatchersModule.providesIoDispatcher). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
