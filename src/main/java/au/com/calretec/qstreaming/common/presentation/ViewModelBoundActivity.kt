/*
 * Sets up one main view model per activity in onCreate, after subclasses inject dependencies and
 * read intent data; subclasses create and start it, and both steps are passed to retainState.
 */
package au.com.calretec.qstreaming.common.presentation

import android.os.Bundle

/**
 * A base activity that contains a single 'main' ViewModel
 */
abstract class ViewModelBoundActivity<VM : Any> : BaseActivity() {

  lateinit var viewModel: VM
  protected lateinit var loadingDialogManager: LoadingDialogManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    inject()
    loadingDialogManager = LoadingDialogManager(supportFragmentManager)
    extractInformationFromIntent()

    initialiseViewModels()
  }

  protected abstract fun extractInformationFromIntent()

  protected abstract fun inject()

  protected abstract fun createViewModel(): VM
  protected abstract fun startViewModel(vm: VM)

  open fun initialiseViewModels() {
    // Hands retainState a setter for viewModel and a factory that creates and then starts one.
    retainState({ viewModel = it }, {
      val viewModel = createViewModel()
      startViewModel(viewModel)
      viewModel
    })
  }
}
