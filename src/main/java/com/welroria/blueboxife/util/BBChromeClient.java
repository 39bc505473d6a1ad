/*
 * Forwards page-load progress to an optional BBProgressBar and hosts a page's full-screen custom
 * view in the given FrameLayout. customView and customViewCallback describe the one view being
 * shown. onShowCustomView fills them and reveals the container. onHideCustomView removes the view,
 * hides the container and tells the page through the callback.
 */
package com.welroria.blueboxife.util;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Chrome client of the portal and click-through web views: drives the BBProgressBar with the page
 * load progress and shows a page's full-screen (custom) view, such as a video, in fullscreenView.
 */
public class BBChromeClient extends WebChromeClient {

    /**
     * Told when a page has finished loading (BBWebViewClient.onPageFinished).
     */
    public interface OnPageListener {
        /**
         * url is the address of the page that finished.
         */
        void onPageFinished(String url);
    }

    private final FrameLayout fullscreenView;
    /**
     * Null until setProgressBar is called; onProgressChanged drops updates while it is null.
     */
    private BBProgressBar progressBar;
    /**
     * Non-null exactly while a custom view sits in fullscreenView.
     */
    private View customView;
    private CustomViewCallback customViewCallback;

    public BBChromeClient(FrameLayout fullscreenView) {
        this.fullscreenView = fullscreenView;
    }

    public BBProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(BBProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            // newProgress is WebView's 0 to 100 value.
            progressBar.updateProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is shown is refused. Its callback is told at once that the
        // view is hidden, so the page does not wait, and the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fullscreenView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // Hiding with no view shown does nothing, so repeated hide calls are no-ops.
        if (customView == null) {
            return;
        }
        fullscreenView.removeView(customView);
        fullscreenView.setVisibility(View.GONE);
        customView = null;
        // The callback is cleared after notifying, so the page is told only once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
