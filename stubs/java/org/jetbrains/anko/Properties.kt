// Stand-in for Anko's View.backgroundColor extension property (org.jetbrains.anko, Sdk15 properties),
// which no Maven registry serves. Setting it sets the view's background colour.
@file:JvmName("AnkoPropertiesKt")
package org.jetbrains.anko

import android.view.View

var View.backgroundColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundColor(v)
