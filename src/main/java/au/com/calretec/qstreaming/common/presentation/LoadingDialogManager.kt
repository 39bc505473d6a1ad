/*
 * Shows and hides a single loading dialog fragment in the given fragment manager, finding it by a
 * fixed tag.
 */
package au.com.calretec.qstreaming.common.presentation

import androidx.fragment.app.FragmentManager

class LoadingDialogManager(val fragmentManager: FragmentManager) {

    fun showLoadingDialog() {
        // Runs queued transactions first so that a dialog added by an earlier call is found by its
        // tag. This stops rapid repeated calls from adding a second dialog.
        fragmentManager.executePendingTransactions()
        if (!isShowing()) {
            val dialog = LoadingDialogFragment.newInstance()
            fragmentManager.beginTransaction().add(dialog, LOADING_DIALOG_TAG).commitAllowingStateLoss()
        }
    }

    fun hideLoadingDialog() {
        fragmentManager.executePendingTransactions()
        if (isShowing()) {
            findLoadingDialog()!!.dismissAllowingStateLoss()
        }
    }

    protected fun findLoadingDialog() = fragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment

    fun isShowing() = findLoadingDialog() != null

    companion object {
        private val LOADING_DIALOG_TAG = "loadingDialog"
    }
}
