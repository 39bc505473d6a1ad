package au.com.calretec.qstreaming.common.presentation

import android.app.Fragment
import android.os.Bundle

/**
 * A view-less fragment retained across activity recreation, holding one value.
 */
@Suppress("DEPRECATION")
class DataFragment<T> : Fragment() {

    var data: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }
}
