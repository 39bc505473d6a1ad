/*
 * Lets a listener follow one producer: bindViewModel forwards each isRefreshing value to
 * refreshStatusChenged, unbindViewModel drops the producer and its subscription, and
 * refreshViewModel refreshes the bound producer.
 */
package au.com.calretec.qstreaming.common.uiframework.support

import rx.Subscription

interface ViewModelRefresher {
    var viewModel: ComponentProducer<*>?
    var subscription: Subscription?

    fun refreshStatusChenged(isRefreshing: Boolean)

    fun bindViewModel(viewModel: ComponentProducer<*>){
        this.viewModel = viewModel
        this.subscription = this.viewModel?.isRefreshing()?.subscribe {
            refreshStatusChenged(it)
        }
    }

    fun unbindViewModel(){
        viewModel = null
        subscription?.unsubscribe()
        subscription = null
    }

    fun refreshViewModel(){
        viewModel?.refresh()
    }
}
