/*
 * Binds the fragment_print_preview layout, whose root is a ScrollView, to a PDF viewer and a
 * WebView. Either inflate overload inflates that layout and hands its root to bind, which looks
 * both views up by id and throws NullPointerException naming the first one it cannot find.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webViewWorkPermit;

  private FragmentPrintPreviewBinding(@NonNull ScrollView rootView, @NonNull PDFView pdfView,
      @NonNull WebView webViewWorkPermit) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.webViewWorkPermit = webViewWorkPermit;
  }

  /**
   * Returns a ScrollView, not a ConstraintLayout as in the other bindings here, because bind casts
   * the root to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.webView_workPermit;
      WebView webViewWorkPermit = rootView.findViewById(id);
      if (webViewWorkPermit == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException at this cast even after both
      // lookups have succeeded.
      return new FragmentPrintPreviewBinding((ScrollView) rootView, pdfView, webViewWorkPermit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
