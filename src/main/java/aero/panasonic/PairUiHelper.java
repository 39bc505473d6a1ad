/*
 * Ties a pairing presenter to an activity's lifecycle. The constructor attaches the nav-bar view
 * with a PedPairActionHandler and presents at once. The lifecycle methods refresh, detach or
 * forward a connectivity click.
 */
package aero.panasonic;

import aero.panasonic.companion.view.widget.navdrawer.PairUiStateView;
import aero.panasonic.companion.view.widget.navdrawer.PairingModulePresenter;
import aero.panasonic.companion.view.widget.navdrawer.PedPairActionHandler;

import androidx.appcompat.app.AppCompatActivity;

public class PairUiHelper {
	private final PairingModulePresenter mPairsPresenter;

	public PairUiHelper(final AppCompatActivity activity, PairingModulePresenter presenter, PairUiStateView navbarPairUiStateView) {
		mPairsPresenter = presenter;
		presenter.attach(navbarPairUiStateView, new PedPairActionHandler(activity));
		presenter.present();
	}

	public void onResume() {
		mPairsPresenter.refreshView();
	}

	/**
	 * Detaches the view from the presenter; no call here reattaches it.
	 */
	public void onDestroy() {
		mPairsPresenter.detachView();
	}

	public void onUserAction() {
		mPairsPresenter.onConnectivityClicked();
	}
}
