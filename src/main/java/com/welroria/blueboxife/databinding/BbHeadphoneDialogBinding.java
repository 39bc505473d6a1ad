/*
 * Binds the bb_headphone_dialog layout, whose root must be a LinearLayout, to fields for its
 * Button and TextView. It can be inflated on its own, and the video and web content bindings also
 * call bind on the instance found inside their layouts. In every case bind checks both children
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welroria.blueboxife.R;

public final class BbHeadphoneDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout headphoneDialog;

  @NonNull
  public final TextView txtConnectHeadphones;

  private BbHeadphoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout headphoneDialog, @NonNull TextView txtConnectHeadphones) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.headphoneDialog = headphoneDialog;
    this.txtConnectHeadphones = txtConnectHeadphones;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbHeadphoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbHeadphoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_headphone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbHeadphoneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This cast runs only after btnCancel is found, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than as the missing-id error.
      LinearLayout headphoneDialog = (LinearLayout) rootView;

      id = R.id.txtConnectHeadphones;
      TextView txtConnectHeadphones = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtConnectHeadphones == null) {
        break missingId;
      }

      return new BbHeadphoneDialogBinding((LinearLayout) rootView, btnCancel, headphoneDialog,
          txtConnectHeadphones);
    }
    // If both children are absent, only btnCancel is reported, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
