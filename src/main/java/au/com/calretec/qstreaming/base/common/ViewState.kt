package au.com.calretec.qstreaming.base.common

/** A named state a screen's store moves through, with the data it carries (none by default). */
open class ViewState<T>(val name: String, val data: T? = null)
