/*
 * Shows a Snackbar anchored to the given view, from either literal text or a string resource id,
 * with its duration read from the snackbar_long integer resource.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.view.View

import au.com.calretec.qstreaming.R

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

class ErrorMessageUtil @Inject constructor() {

  fun showSnackbar(view: View, msg: String) {
    Snackbar.make(view, msg, view.resources.getInteger(R.integer.snackbar_long)).show()
  }

  fun showSnackbar(view: View, msg: Int) {
    Snackbar.make(view, msg, view.resources.getInteger(R.integer.snackbar_long)).show()
  }

}
