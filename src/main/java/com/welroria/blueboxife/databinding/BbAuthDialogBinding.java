/*
 * Holds typed references to the views of the bb_auth_dialog layout: the LinearLayout root, which
 * is also exposed as authDialog, plus two buttons and two text inputs. inflate builds the layout
 * and hands its root to bind. bind looks up each child by id and builds the binding only when all
 * four are found. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welroria.blueboxife.R;

/**
 * Binding for R.layout.bb_auth_dialog. BbContentWebBinding calls bind on its included copy, whose
 * root carries the id authDialog.
 */
public final class BbAuthDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authCancelButton;

  @NonNull
  public final Button authConfirmButton;

  @NonNull
  public final LinearLayout authDialog;

  @NonNull
  public final EditText authPasswordInput;

  @NonNull
  public final EditText authUserInput;

  private BbAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull Button authCancelButton,
      @NonNull Button authConfirmButton, @NonNull LinearLayout authDialog,
      @NonNull EditText authPasswordInput, @NonNull EditText authUserInput) {
    this.rootView = rootView;
    this.authCancelButton = authCancelButton;
    this.authConfirmButton = authConfirmButton;
    this.authDialog = authDialog;
    this.authPasswordInput = authPasswordInput;
    this.authUserInput = authUserInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.bb_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it looked
    // for, so the code after the block reports exactly that view. For example, if
    // authPasswordInput is absent, id is R.id.authPasswordInput at the break.
    missingId: {
      id = R.id.authCancelButton;
      Button authCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (authCancelButton == null) {
        break missingId;
      }

      id = R.id.authConfirmButton;
      Button authConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (authConfirmButton == null) {
        break missingId;
      }

      // The root itself is authDialog. The cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout authDialog = (LinearLayout) rootView;

      id = R.id.authPasswordInput;
      EditText authPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordInput == null) {
        break missingId;
      }

      id = R.id.authUserInput;
      EditText authUserInput = ViewBindings.findChildViewById(rootView, id);
      if (authUserInput == null) {
        break missingId;
      }

      return new BbAuthDialogBinding((LinearLayout) rootView, authCancelButton, authConfirmButton,
          authDialog, authPasswordInput, authUserInput);
    }
    // getResourceName returns the full name of the id, of the form package:id/entry, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
