package au.com.calretec.qstreaming.common.uiframework.support

import android.content.Context
import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.uiframework.Component
import com.squareup.otto.Bus
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Produces the components of one part of a screen from a starting object. [go] builds them with
 * [createDisplayElements] and publishes each list on [displayElements]; errors go to [getErrors].
 */
abstract class ComponentProducer<T> {

    @set:Inject
    lateinit var context: Context

    @set:Inject
    lateinit var logger: Logger

    @set:Inject
    lateinit var bus: Bus

    val TAG_NAME: String
        get() = this::class.java.simpleName

    /**
     * Holds the latest component list, which a new subscriber gets at once.
     */
    val behaviour: BehaviorSubject<List<Component>> = BehaviorSubject.create()

    val compositeSubscription = CompositeSubscription()

    private val errors: PublishSubject<Throwable> = PublishSubject.create()

    val displayElements: Observable<List<Component>>
        get() = behaviour.asObservable()

    abstract fun createDisplayElements(startingObject: T): Observable<List<Component>>

    open fun go(startingObject: T) {
        compositeSubscription.clear()
        compositeSubscription.add(
                createDisplayElements(startingObject).subscribe(
                        { behaviour.onNext(it) },
                        { emitError(it) }))
    }

    open fun refresh(): Observable<Unit> = Observable.just(Unit)

    open fun refresh(startingObject: T): Observable<Unit> =
            createDisplayElements(startingObject).doOnNext { behaviour.onNext(it) }.map { Unit }

    open fun isRefreshing(startingObject: T): Observable<Boolean> = Observable.just(false)

    fun getErrors(): Observable<Throwable> = errors.asObservable()

    fun emitError(t: Throwable) {
        logger.w(TAG_NAME, "error creating display elements", t)
        errors.onNext(t)
    }
}
