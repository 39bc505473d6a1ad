/*
 * View binding for the PDF viewer layout. inflate() inflates the layout and passes the root to
 * bind(). bind() looks up the PDFView and the two buttons by id and wraps them together with the
 * root. The ids are checked in order, and the first one not found raises a NullPointerException
 * naming that resource, so a built binding holds no null view.
 */
package com.welroria.blueboxife.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.welroria.blueboxife.R;

/**
 * Binding for R.layout.activity_bbpdf_viewer, the content view of BBPdfViewerActivity.
 */
public final class ActivityBbpdfViewerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView bbPdfView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  private ActivityBbpdfViewerBinding(@NonNull LinearLayout rootView, @NonNull PDFView bbPdfView,
      @NonNull Button btnNext, @NonNull Button btnPrev) {
    this.rootView = rootView;
    this.bbPdfView = bbPdfView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching, if
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_bbpdf_viewer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block past the return and lands on the error code, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.bbPdfView;
      PDFView bbPdfView = ViewBindings.findChildViewById(rootView, id);
      if (bbPdfView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityBbpdfViewerBinding((LinearLayout) rootView, bbPdfView, btnNext, btnPrev);
    }
    // getResourceName gives the full "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
