/*
 * Binds one summary card that shows a name, minor and serious severity counts and a total, as four
 * TextView fields. inflate builds the card from the layout resource and passes it to bind. bind
 * finds each TextView by id in order, throws for the first one absent, and then constructs the
 * binding around the card root. Callers fill the texts through the fields and place getRoot in
 * their container.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemOverviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same id, txt_deptt_name, is used in the area-wise card binding; each lookup searches only
   * its own view tree, so the two do not clash.
   */
  @NonNull
  public final TextView txtDepttName;

  @NonNull
  public final TextView txtSeverityMinor;

  @NonNull
  public final TextView txtSeveritySerious;

  @NonNull
  public final TextView txtTotalObservations;

  private SingleItemOverviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView txtDepttName, @NonNull TextView txtSeverityMinor,
      @NonNull TextView txtSeveritySerious, @NonNull TextView txtTotalObservations) {
    this.rootView = rootView;
    this.txtDepttName = txtDepttName;
    this.txtSeverityMinor = txtSeverityMinor;
    this.txtSeveritySerious = txtSeveritySerious;
    this.txtTotalObservations = txtTotalObservations;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes get no container to build parameters
    // from until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_item_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemOverviewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks here, so the return is reached only when all four views exist.
    missingId: {
      id = R.id.txt_deptt_name;
      TextView txtDepttName = rootView.findViewById(id);
      if (txtDepttName == null) {
        break missingId;
      }

      id = R.id.txt_severity_minor;
      TextView txtSeverityMinor = rootView.findViewById(id);
      if (txtSeverityMinor == null) {
        break missingId;
      }

      id = R.id.txt_severity_serious;
      TextView txtSeveritySerious = rootView.findViewById(id);
      if (txtSeveritySerious == null) {
        break missingId;
      }

      id = R.id.txt_total_observations;
      TextView txtTotalObservations = rootView.findViewById(id);
      if (txtTotalObservations == null) {
        break missingId;
      }

      return new SingleItemOverviewBinding((MaterialCardView) rootView, txtDepttName,
          txtSeverityMinor, txtSeveritySerious, txtTotalObservations);
    }
    // id holds the last id tried, for example R.id.txt_severity_serious when the first two were
    // found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
