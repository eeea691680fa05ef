/*
 * Binds the fragment_tandc layout. inflate loads the layout and passes its root to bind, which
 * looks up five required child views by ID and stores them in final fields, or throws naming the
 * first one missing. getRoot returns the top-level ScrollView that holds them.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentTandcBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  private FragmentTandcBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed,
      @NonNull CheckBox cbAccept, @NonNull ImageView imageView5, @NonNull TextView textView2,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbAccept = cbAccept;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTandcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTandcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout itself. A given parent supplies only
    // layout params until addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tandc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTandcBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return with id left at the failing lookup. For example, with both
    // cb_accept and textView4 absent, cb_accept is the one reported.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_accept;
      CheckBox cbAccept = rootView.findViewById(id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView and throws ClassCastException
      // otherwise.
      return new FragmentTandcBinding((ScrollView) rootView, btnProceed, cbAccept, imageView5,
          textView2, textView4);
    }
    // Builds the message from the full resource name of id. An unknown id makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
