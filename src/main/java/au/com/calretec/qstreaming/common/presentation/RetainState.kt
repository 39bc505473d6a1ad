/*
 * Keeps a value across activity recreation by storing it in a DataFragment found by tag. The
 * fragment and the value are created on first use, and the value is passed to the setter on every
 * call.
 */
package au.com.calretec.qstreaming.common.presentation

import android.app.Activity

fun <T> Activity.retainState(setter: (T) -> Unit, factory: () -> T, fragmentId: String = "dataFragment") {
    val fragmentManager = this.fragmentManager
    var fragment: DataFragment<T>? = fragmentManager.findFragmentByTag(fragmentId) as? DataFragment<T>
    if (fragment == null) {
        fragment = DataFragment()
        fragmentManager.beginTransaction().add(fragment, fragmentId).commit()
        fragment.data = factory()
    } else if (fragment.data == null) {
        fragment.data = factory()
    }
    setter(fragment.data!!)
}
