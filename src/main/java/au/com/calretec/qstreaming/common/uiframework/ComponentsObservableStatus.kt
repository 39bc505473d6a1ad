/*
 * Holds an RxJava Observable together with its Subscription; both fields are reassignable.
 */
package au.com.calretec.qstreaming.common.uiframework

import rx.Observable
import rx.Subscription

internal data class ComponentsObservableStatus(var observable: Observable<*>,
                                                      var subscription: Subscription)
