/*
 * A retained fragment that shows a payment form in a web view of type previous. The web view sits
 * inside a full-size RelativeLayout added to a separate parent view. showPaymentForm reads a
 * PurchasableBundle from the presenter and opens the form on the main thread only when payment is
 * required. onCreateView supplies no view of its own but reattaches the form after recreation
 * while it is VISIBLE. A static instance field backs the static activity getters.
 * onPaymentFormClosed reports back to the controller with the presenter.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PaymentFormFragment extends Fragment {

    private static final String TAG = PaymentFormFragment.class.getSimpleName();

    private RelativeLayout container;
    private Handler handler;
    private PayPerViewController controller;
    private View parentView;
    private PurchasableBundle purchasableBundle;
    /**
     * Points at the most recently created fragment; the static getters read the activity through
     * it and return null once onDestroy clears it.
     */
    private static PaymentFormFragment instance;
    getPreviousWindowIndex presenter;
    previous webView;

    enum ViewState {VISIBLE, GONE, DEFAULT}

    /**
     * DEFAULT until the form is first shown, VISIBLE while it is attached, GONE after it is
     * closed.
     */
    ViewState viewState = ViewState.DEFAULT; // To check whether frame is visible or hidden

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate(): ");

        super.onCreate(savedInstanceState);
        //Setting retain instance to true in order to re-use the WebView of the Payment Form
        setRetainInstance(true);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView(): " + this.viewState);

        // The handler is created here, so showPaymentForm needs onCreateView to have run first or
        // handler is null.
        handler = new Handler(Looper.getMainLooper());
        instance = this;
        // After recreation with the form VISIBLE, the retained web view moves into a new
        // container; if no web view exists, one is built and its URL loaded on a later main-loop
        // pass.
        if ((this.viewState == ViewState.VISIBLE && webView != null)) {
            attachWebView();
        } else if (this.viewState == ViewState.VISIBLE && webView == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    viewState=ViewState.VISIBLE;
                    if (webView == null) {
                        webView = new previous(getParentActivity());
                        webView.seekToDefaultPosition(PaymentFormFragment.this);
                    }
                    attachWebView();
                    webView.loadUrl(presenter.ExoMediaDrm$KeyStatus());
                }
            });
        }
        // No view is returned; the form appears by adding a container to parentView instead.
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "Destroying the View");
        // Only the container is removed; webView stays referenced so the retained fragment can
        // attach it again.
        if (container != null && container.getParent() != null) {

            ((ViewGroup) container.getParent()).removeView(container);

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the form is visible and the new activity implements
        // StartPaymentTransactionListener, that activity is passed to the presenter's hasPrevious.
        if (this.viewState == ViewState.VISIBLE && this.presenter != null &&
                getParentActivity() instanceof PayPerViewV1.StartPaymentTransactionListener) {
            this.presenter.hasPrevious((PayPerViewV1.StartPaymentTransactionListener) getParentActivity());
        }
    }

    @Override
    public void onDestroy() {

        try {
            // During a configuration change the web view and state are kept for reuse; otherwise
            // the web view is cleaned up and the state returns to DEFAULT.
            if (getParentActivity() != null && !getParentActivity().isChangingConfigurations()) {
                if (container != null && container.getParent() != null) {

                    ((ViewGroup) container.getParent()).removeView(container);

                }
                if (webView != null) {
                    webView.cleanup();
                }
                webView = null;
                this.viewState = ViewState.DEFAULT;
                container = null;
                this.parentView = null;
            }
            // Cleared in both cases, so getParentActivity returns null until onCreate or
            // onCreateView sets it again.
            instance = null;
        } catch (Exception e) {
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        } finally{
            super.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected static Activity getParentActivity() {
        return instance!=null?instance.getActivity():null;
    }

    protected static Context getApplicationContext(){
        return instance!=null?instance.getActivity().getApplicationContext():null;
    }
    protected void setPayPerViewController(PayPerViewController controller) {
        this.controller = controller;
    }

    protected void showPaymentForm(getPreviousWindowIndex presenter) {
        this.presenter=presenter;

        // The bundle from closeSession decides whether the form is opened.
        purchasableBundle = presenter.closeSession();
        // Only PAYMENT_REQUIRED opens the form, and a form already VISIBLE is not opened twice; a
        // PAYMENT_NOT_REQUIRED bundle, for example, changes nothing.
        if (purchasableBundle.getPaymentStatus() == PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED && !isFormVisible()) {
            // Posted to the main looper because the web view and view tree must be changed on the
            // UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    viewState=ViewState.VISIBLE;
                    if (webView == null) {
                        webView = new previous(getParentActivity());
                        webView.seekToDefaultPosition(PaymentFormFragment.this);
                    }
                    attachWebView();
                    webView.loadUrl(presenter.ExoMediaDrm$KeyStatus());
                }
            });


        }
    }

    // Wraps the web view in a full-size container and adds it to the parent view
    final void attachWebView() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container = new RelativeLayout(getParentActivity());
        container.setLayoutParams(layoutParams);
        // The web view must leave any earlier parent first, because adding a view that already has
        // a parent throws IllegalStateException.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.setLayoutParams(layoutParams);
        webView.seekToDefaultPosition(container);

        container.addView(webView);
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        ((ViewGroup) parentView).addView(container);
    }

    final void onPaymentFormClosed() {
        // Marking the form GONE lets a later showPaymentForm open it again.
        this.viewState = ViewState.GONE;
        if (controller != null) {
            // Skipped when setPayPerViewController was never called; otherwise the controller gets
            // the same presenter the form was shown with.
            controller.seekTo(presenter);
        }
    }

    final boolean isFormVisible() {
        return this.viewState == ViewState.VISIBLE;
    }

    final void setParentView(View parentView) {
        this.parentView = parentView;
    }

}
