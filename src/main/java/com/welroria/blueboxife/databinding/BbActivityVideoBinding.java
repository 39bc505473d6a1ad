/*
 * View binding for the video screen layout. inflate() inflates the layout and passes the root to
 * bind(). bind() finds the close button and the two included layouts by id and binds each included
 * view with its own binding class, giving nested bindings. The ids are checked in order, and the
 * first one missing raises a NullPointerException naming that resource, so a built binding holds
 * no null member.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welroria.blueboxife.R;

/**
 * Binding for R.layout.bb_activity_video, the content view of BBVideoActivity: the included
 * bb_content_video (id contentVideo), the click-through bb_content_web (id contentWeb) over it and
 * the button that closes that web view.
 */
public final class BbActivityVideoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeContentWebViewBtn;

  @NonNull
  public final BbContentVideoBinding contentVideo;

  @NonNull
  public final BbContentWebBinding contentWeb;

  private BbActivityVideoBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeContentWebViewBtn, @NonNull BbContentVideoBinding contentVideo,
      @NonNull BbContentWebBinding contentWeb) {
    this.rootView = rootView;
    this.closeContentWebViewBtn = closeContentWebViewBtn;
    this.contentVideo = contentVideo;
    this.contentWeb = contentWeb;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done on the next line when asked.
    View root = inflater.inflate(R.layout.bb_activity_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the error code; id then names the lookup that failed.
    missingId: {
      id = R.id.closeContentWebViewBtn;
      Button closeContentWebViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeContentWebViewBtn == null) {
        break missingId;
      }

      id = R.id.contentVideo;
      View contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }
      // The nested bind() checks the views inside the included layout and can throw its own
      // missing-view exception before contentWeb is checked.
      BbContentVideoBinding binding_contentVideo = BbContentVideoBinding.bind(contentVideo);

      id = R.id.contentWeb;
      View contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }
      BbContentWebBinding binding_contentWeb = BbContentWebBinding.bind(contentWeb);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new BbActivityVideoBinding((FrameLayout) rootView, closeContentWebViewBtn,
          binding_contentVideo, binding_contentWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
