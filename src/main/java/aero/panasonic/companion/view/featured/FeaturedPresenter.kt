/*
 * Drives the featured screen: it loads a template, then decides which configured modules to show
 * from network connectivity and whether flight info is the Current kind, and passes the filtered
 * list to the view. The constructor subscribes to flight info and registers for IFE connection
 * changes. Either a non-Current flight info or an IFE_CONNECTED status detaches the shown modules
 * and runs present again. attachView must come before present, since view calls are skipped while
 * no view is attached.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FeaturedConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.Module
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FeaturedPresenter<T>(
        private val featuredConfiguration: FeaturedConfiguration<T>,
        private val networkDao: NetworkDao,
        private val flightInfoProvider: FlightInfoProvider,
        private val ifeConnectivityHelper: IFEConnectivityHelper
) : IFEConnectivityHelper.OnConnectionStatusChangedListener {

    interface View<T> {
        fun loadTemplate(template: T)
        fun loadModules(modules: Collection<FeaturedModule<*, *>>)
        fun showLoading()
        fun hideLoading()
        fun refreshTemplate()
    }

    private var view: View<T>? = null

    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Modules from the last successful load. Their presenters get detachView on a refresh and on
     * detachView.
     */
    private val modulesToDetach: ArrayList<Module<*, *>> = ArrayList()
    private var flightInfoDisposable: Disposable? = null

    init {
        // This is set up once, at construction. After detachView disposes it and removes the
        // listener, this instance no longer reloads on flight or connection changes.
        flightInfoDisposable = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ::handleError,
                        onNext = ::handleFlightInfo
                )

        ifeConnectivityHelper.addListener(this)
    }

    fun attachView(view: View<T>) {
        this.view = view
    }

    fun detachView() {
        view = null
        detachModules()
        disposable.clear()
        flightInfoDisposable?.dispose()
        ifeConnectivityHelper.removeListener(this)
    }

    private fun detachModules() = modulesToDetach.forEach { it.presenter.detachView() }

    fun present() {
        view?.loadTemplate(featuredConfiguration.templateProvider.template)
        view?.showLoading()

        // Only one pair of params and modules is taken, so later connectivity or config emissions
        // do not reload the modules; reloads come from refreshActivity.
        disposable.add(combineFeaturedParamsAndConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (featuredParams, configuredModules) -> loadModules(featuredParams, configuredModules) })
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        if (flightInfo !is FlightInfo.Current) {
            refreshActivity()
        }
    }

    private fun combineFeaturedParamsAndConfig(): Observable<out Pair<FeaturedDisplayParams, Collection<FeaturedModule<*, *>>>> {
        // Waits until both sources have emitted at least once, then takes only the first combined
        // pair.
        return Observables.combineLatest(featuredParams(), featuredConfiguration.modules)
                .firstOrError()
                .toObservable()
    }

    private fun isCurrentFlight(): Observable<Boolean> {
        return flightInfoProvider.flightInfo()
                .distinctUntilChanged { first, second -> !isFlightChange(first, second) }
                .map { flightInfo -> flightInfo is FlightInfo.Current }
    }

    private fun featuredParams(): Observable<FeaturedDisplayParams> {
        val isConnected = networkDao.connected()
        val isCurrentFlight = isCurrentFlight()

        return Observable.combineLatest(isConnected, isCurrentFlight,
                BiFunction<Boolean, Boolean, FeaturedDisplayParams> { isConnected, isCurrent ->
                    FeaturedDisplayParams(isConnected, isCurrent)
                })
    }

    /**
     * Compares runtime classes only, so two different flights of the same subtype count as no
     * change.
     */
    private fun isFlightChange(flightInfo1: FlightInfo, flightInfo2: FlightInfo) = flightInfo1.javaClass != flightInfo2.javaClass

    private fun loadModules(params: FeaturedDisplayParams, configuredModules: Collection<FeaturedModule<*, *>>) {
        disposable.add(getModulesToDisplay(params, configuredModules)
                .defaultSchedulers()
                .subscribeBy(onNext = { modules ->
                    modulesToDetach.clear()
                    modulesToDetach.addAll(modules)

                    view?.loadModules(modules)
                    view?.hideLoading()
                }))
    }

    private fun getModulesToDisplay(params: FeaturedDisplayParams, configuredModules: Collection<FeaturedModule<*, *>>): Observable<out Collection<FeaturedModule<*, *>>> {
        // concatMapEager subscribes to every module's check at once but keeps the configured
        // order. With configured A, B, C and B answering false, the result is A, C. toList emits
        // only after every check completes.
        return Observable.fromIterable(configuredModules)
                .concatMapEager { module -> shouldDisplayModule(module, params) }
                .toList()
                .toObservable()
    }

    private fun shouldDisplayModule(module: FeaturedModule<*, *>, params: FeaturedDisplayParams): Observable<FeaturedModule<*, *>> {
        // Each true emission adds the module once; false adds nothing.
        return module.shouldDisplay(params)
                .filter { it }
                .map { module }
    }

    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        if (status == IFEConnectivityHelper.Status.IFE_CONNECTED) {
            refreshActivity()
        }
    }

    fun refresh() {

    }

    private fun refreshActivity() {
        // Detaches the old module presenters and cancels pending loads before presenting again, so
        // a stale load cannot overwrite the new one.
        detachModules()
        disposable.clear()
        present()
    }

    private fun handleError(t: Throwable) {}
}
