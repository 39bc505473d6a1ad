/*
 * Wires the children of the bb_content_web layout into final fields, so screen code can use the
 * WebView, SwipeRefreshLayout, progress widgets and overlay sections directly. inflate creates the
 * tree and defers to bind, which resolves ids in a fixed order and stops at the first one that is
 * absent. Two sections, authDialog and headphoneDialog, are found as plain views and then bound by
 * BbAuthDialogBinding and BbHeadphoneDialogBinding, so their own children are checked as well and
 * exposed as nested bindings. The private constructor only stores what bind found, so instances
 * come from bind alone.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroria.blueboxife.R;
import com.welroria.blueboxife.util.BBProgressBar;

public final class BbContentWebBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BbAuthDialogBinding authDialog;

  @NonNull
  public final ProgressBar bbProgressSpinner;

  @NonNull
  public final ConstraintLayout contentWeb;

  @NonNull
  public final FrameLayout fullscreenView;

  @NonNull
  public final BbHeadphoneDialogBinding headphoneDialog;

  @NonNull
  public final LinearLayout loadingBlocker;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final BBProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private BbContentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbAuthDialogBinding authDialog, @NonNull ProgressBar bbProgressSpinner,
      @NonNull ConstraintLayout contentWeb, @NonNull FrameLayout fullscreenView,
      @NonNull BbHeadphoneDialogBinding headphoneDialog, @NonNull LinearLayout loadingBlocker,
      @NonNull WebView mainWebview, @NonNull BBProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.authDialog = authDialog;
    this.bbProgressSpinner = bbProgressSpinner;
    this.contentWeb = contentWeb;
    this.fullscreenView = fullscreenView;
    this.headphoneDialog = headphoneDialog;
    this.loadingBlocker = loadingBlocker;
    this.mainWebview = mainWebview;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: with a null parent and attachToParent false, the other
    // overload never dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, while a given
    // parent still shapes its layout parameters. parent must be non-null if attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.bb_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbContentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authDialog;
      // authDialog is the first id tried, so when it is missing it is reported ahead of any other.
      // Its nested bind throws for its own missing children, naming their ids instead.
      View authDialog = ViewBindings.findChildViewById(rootView, id);
      if (authDialog == null) {
        break missingId;
      }
      BbAuthDialogBinding binding_authDialog = BbAuthDialogBinding.bind(authDialog);

      id = R.id.bbProgressSpinner;
      ProgressBar bbProgressSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bbProgressSpinner == null) {
        break missingId;
      }

      // No lookup here: the root serves as contentWeb, so contentWeb and rootView refer to the
      // same object.
      ConstraintLayout contentWeb = (ConstraintLayout) rootView;

      id = R.id.fullscreenView;
      FrameLayout fullscreenView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenView == null) {
        break missingId;
      }

      id = R.id.headphoneDialog;
      View headphoneDialog = ViewBindings.findChildViewById(rootView, id);
      if (headphoneDialog == null) {
        break missingId;
      }
      BbHeadphoneDialogBinding binding_headphoneDialog = BbHeadphoneDialogBinding.bind(headphoneDialog);

      id = R.id.loadingBlocker;
      LinearLayout loadingBlocker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBlocker == null) {
        break missingId;
      }

      id = R.id.mainWebview;
      WebView mainWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view under this id must be a BBProgressBar; any other type throws ClassCastException
      // here instead of the missing-id error.
      BBProgressBar progressBar = (BBProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BbContentWebBinding((ConstraintLayout) rootView, binding_authDialog,
          bbProgressSpinner, contentWeb, fullscreenView, binding_headphoneDialog, loadingBlocker,
          mainWebview, progressBar, refreshLayout);
    }
    // id still holds the last id tried. For example, a missing refreshLayout is reported only
    // after the seven earlier lookups passed, and the message ends in its resource name,
    // package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
