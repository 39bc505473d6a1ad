package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welroria.blueboxife.R;

/**
 * Binding for R.layout.bb_activity_web, the content view of BBWebActivity: a frame holding the
 * included bb_content_web (id contentWeb).
 */
public final class BbActivityWebBinding {
  /**
   * The frame returned by getRoot(), cast from the view passed to bind().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BbContentWebBinding contentWeb;

  private BbActivityWebBinding(@NonNull FrameLayout rootView,
      @NonNull BbContentWebBinding contentWeb) {
    this.rootView = rootView;
    this.contentWeb = contentWeb;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the next line attaches
    // when asked, and a null parent there throws.
    View root = inflater.inflate(R.layout.bb_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // contentWeb is the only id looked up; if it is absent, the break carries that id to the
    // exception below.
    missingId: {
      id = R.id.contentWeb;
      View contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }
      // Failures inside the included layout come from BbContentWebBinding.bind() with that class's
      // own message.
      BbContentWebBinding binding_contentWeb = BbContentWebBinding.bind(contentWeb);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new BbActivityWebBinding((FrameLayout) rootView, binding_contentWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
