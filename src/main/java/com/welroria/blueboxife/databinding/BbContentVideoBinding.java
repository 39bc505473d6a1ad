/*
 * Holds typed references to the views of the bb_content_video layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by resource id, casts it to its widget type and passes them
 * all to the private constructor. The headphone dialog section is wrapped in its own
 * BbHeadphoneDialogBinding, so that class's bind checks its children too. A missing child stops
 * binding with a NullPointerException naming the id, so a returned instance has every field set.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welroria.blueboxife.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class BbContentVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bbVideoLoadingSpinner;

  @NonNull
  public final Button btnSkipAdvert;

  @NonNull
  public final ImageButton btnVideoBack;

  /**
   * Refers to the same object as rootView; bind takes it from a cast of the root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentVideo;

  @NonNull
  public final FrameLayout exoSkipButtonView;

  @NonNull
  public final StyledPlayerView exoplayerView;

  /**
   * A nested binding for the headphone dialog section rather than a view; its widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final BbHeadphoneDialogBinding headphoneDialog;

  @NonNull
  public final LinearLayout paPauseBlocker;

  @NonNull
  public final TextView txtVideoTitle;

  private BbContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bbVideoLoadingSpinner, @NonNull Button btnSkipAdvert,
      @NonNull ImageButton btnVideoBack, @NonNull ConstraintLayout contentVideo,
      @NonNull FrameLayout exoSkipButtonView, @NonNull StyledPlayerView exoplayerView,
      @NonNull BbHeadphoneDialogBinding headphoneDialog, @NonNull LinearLayout paPauseBlocker,
      @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.bbVideoLoadingSpinner = bbVideoLoadingSpinner;
    this.btnSkipAdvert = btnSkipAdvert;
    this.btnVideoBack = btnVideoBack;
    this.contentVideo = contentVideo;
    this.exoSkipButtonView = exoSkipButtonView;
    this.exoplayerView = exoplayerView;
    this.headphoneDialog = headphoneDialog;
    this.paPauseBlocker = paPauseBlocker;
    this.txtVideoTitle = txtVideoTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the other overload never touches parent, so the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs, while a given
    // parent still supplies its layout parameters. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bb_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbContentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // looked up, so the code after the block can report it. Reaching the return means every lookup
    // succeeded. A view of the wrong type fails earlier, with a ClassCastException from its cast.
    missingId: {
      id = R.id.bbVideoLoadingSpinner;
      LinearLayout bbVideoLoadingSpinner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bbVideoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.btnSkipAdvert;
      Button btnSkipAdvert = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAdvert == null) {
        break missingId;
      }

      id = R.id.btnVideoBack;
      ImageButton btnVideoBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoBack == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have already passed.
      ConstraintLayout contentVideo = (ConstraintLayout) rootView;

      id = R.id.exo_skip_button_view;
      FrameLayout exoSkipButtonView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoSkipButtonView == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      StyledPlayerView exoplayerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.headphoneDialog;
      // Kept as a plain View because BbHeadphoneDialogBinding.bind casts it itself. A failure
      // inside that nested bind names one of the dialog's child ids, not headphoneDialog.
      View headphoneDialog = ViewBindings.findChildViewById(rootView, id);
      if (headphoneDialog == null) {
        break missingId;
      }
      BbHeadphoneDialogBinding binding_headphoneDialog = BbHeadphoneDialogBinding.bind(headphoneDialog);

      id = R.id.paPauseBlocker;
      LinearLayout paPauseBlocker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paPauseBlocker == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      return new BbContentVideoBinding((ConstraintLayout) rootView, bbVideoLoadingSpinner,
          btnSkipAdvert, btnVideoBack, contentVideo, exoSkipButtonView, exoplayerView,
          binding_headphoneDialog, paPauseBlocker, txtVideoTitle);
    }
    // For example, if btnSkipAdvert is absent, id still holds R.id.btnSkipAdvert and the message
    // ends with its full resource name, of the form package:id/btnSkipAdvert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
