/*
 * Wraps the fragment_additional_info_walls layout: a ScrollView root holding a screen title, a
 * proceed button, a section title and thirteen checkboxes named after energy types and isolation
 * steps. inflate builds the view tree and passes its root to bind, which finds every child by id
 * and constructs the binding only when all of them are present. Callers read or set checked states
 * through the public CheckBox fields. The binding keeps no state beyond these view references.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentAdditionalInfoWallsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView additionalInfoScreenTitle;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbAmmonia;

  @NonNull
  public final CheckBox cbChemical;

  @NonNull
  public final CheckBox cbDischargePressure;

  @NonNull
  public final CheckBox cbDischargePressureLines;

  @NonNull
  public final CheckBox cbDisconnectEnergy;

  @NonNull
  public final CheckBox cbElectrical;

  @NonNull
  public final CheckBox cbGravity;

  @NonNull
  public final CheckBox cbHydraulic;

  @NonNull
  public final CheckBox cbMechanical;

  @NonNull
  public final CheckBox cbPneumatic;

  @NonNull
  public final CheckBox cbRestrainMovingParts;

  @NonNull
  public final CheckBox cbSteam;

  @NonNull
  public final CheckBox cbThermalEnergy;

  /**
   * This is the same object as rootView and getRoot(), not a separate child; bind assigns it
   * straight from the root, without a lookup.
   */
  @NonNull
  public final ScrollView etSystem;

  @NonNull
  public final TextView txtNeutralizingEnergyTitle;

  /**
   * The constructor takes the views in the same order that bind resolves them. Every argument is
   * non-null here, because bind calls the constructor only after each lookup has succeeded.
   */
  private FragmentAdditionalInfoWallsBinding(@NonNull ScrollView rootView,
      @NonNull TextView additionalInfoScreenTitle, @NonNull Button btnProceed,
      @NonNull CheckBox cbAmmonia, @NonNull CheckBox cbChemical,
      @NonNull CheckBox cbDischargePressure, @NonNull CheckBox cbDischargePressureLines,
      @NonNull CheckBox cbDisconnectEnergy, @NonNull CheckBox cbElectrical,
      @NonNull CheckBox cbGravity, @NonNull CheckBox cbHydraulic, @NonNull CheckBox cbMechanical,
      @NonNull CheckBox cbPneumatic, @NonNull CheckBox cbRestrainMovingParts,
      @NonNull CheckBox cbSteam, @NonNull CheckBox cbThermalEnergy, @NonNull ScrollView etSystem,
      @NonNull TextView txtNeutralizingEnergyTitle) {
    this.rootView = rootView;
    this.additionalInfoScreenTitle = additionalInfoScreenTitle;
    this.btnProceed = btnProceed;
    this.cbAmmonia = cbAmmonia;
    this.cbChemical = cbChemical;
    this.cbDischargePressure = cbDischargePressure;
    this.cbDischargePressureLines = cbDischargePressureLines;
    this.cbDisconnectEnergy = cbDisconnectEnergy;
    this.cbElectrical = cbElectrical;
    this.cbGravity = cbGravity;
    this.cbHydraulic = cbHydraulic;
    this.cbMechanical = cbMechanical;
    this.cbPneumatic = cbPneumatic;
    this.cbRestrainMovingParts = cbRestrainMovingParts;
    this.cbSteam = cbSteam;
    this.cbThermalEnergy = cbThermalEnergy;
    this.etSystem = etSystem;
    this.txtNeutralizingEnergyTitle = txtNeutralizingEnergyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalInfoWallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalInfoWallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation only borrows the parent's layout parameters; attaching
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_additional_info_walls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalInfoWallsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups proceed top to bottom, and the first null ends the block with id still set to that
    // view's id. For example, if cb_steam is absent, id holds R.id.cb_steam, cb_thermal_energy and
    // the title are never searched, and the exception names cb_steam.
    missingId: {
      id = R.id.additional_info_screen_title;
      TextView additionalInfoScreenTitle = (TextView) rootView.findViewById(id);
      if (additionalInfoScreenTitle == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_ammonia;
      CheckBox cbAmmonia = (CheckBox) rootView.findViewById(id);
      if (cbAmmonia == null) {
        break missingId;
      }

      id = R.id.cb_chemical;
      CheckBox cbChemical = (CheckBox) rootView.findViewById(id);
      if (cbChemical == null) {
        break missingId;
      }

      id = R.id.cb_discharge_pressure;
      CheckBox cbDischargePressure = (CheckBox) rootView.findViewById(id);
      if (cbDischargePressure == null) {
        break missingId;
      }

      id = R.id.cb_discharge_pressure_lines;
      CheckBox cbDischargePressureLines = (CheckBox) rootView.findViewById(id);
      if (cbDischargePressureLines == null) {
        break missingId;
      }

      id = R.id.cb_disconnect_energy;
      CheckBox cbDisconnectEnergy = (CheckBox) rootView.findViewById(id);
      if (cbDisconnectEnergy == null) {
        break missingId;
      }

      id = R.id.cb_electrical;
      CheckBox cbElectrical = (CheckBox) rootView.findViewById(id);
      if (cbElectrical == null) {
        break missingId;
      }

      id = R.id.cb_gravity;
      CheckBox cbGravity = (CheckBox) rootView.findViewById(id);
      if (cbGravity == null) {
        break missingId;
      }

      id = R.id.cb_hydraulic;
      CheckBox cbHydraulic = (CheckBox) rootView.findViewById(id);
      if (cbHydraulic == null) {
        break missingId;
      }

      id = R.id.cb_mechanical;
      CheckBox cbMechanical = (CheckBox) rootView.findViewById(id);
      if (cbMechanical == null) {
        break missingId;
      }

      id = R.id.cb_pneumatic;
      CheckBox cbPneumatic = (CheckBox) rootView.findViewById(id);
      if (cbPneumatic == null) {
        break missingId;
      }

      id = R.id.cb_restrain_moving_parts;
      CheckBox cbRestrainMovingParts = (CheckBox) rootView.findViewById(id);
      if (cbRestrainMovingParts == null) {
        break missingId;
      }

      id = R.id.cb_steam;
      CheckBox cbSteam = (CheckBox) rootView.findViewById(id);
      if (cbSteam == null) {
        break missingId;
      }

      id = R.id.cb_thermal_energy;
      CheckBox cbThermalEnergy = (CheckBox) rootView.findViewById(id);
      if (cbThermalEnergy == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this step cannot fail and leaves id
      // unchanged. A root that is not a ScrollView throws ClassCastException rather than the
      // missing-view error.
      ScrollView etSystem = (ScrollView) rootView;

      id = R.id.txt_Neutralizing_energy_title;
      TextView txtNeutralizingEnergyTitle = (TextView) rootView.findViewById(id);
      if (txtNeutralizingEnergyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameters: swapping two CheckBox arguments would still compile but would
      // bind the wrong boxes to the fields.
      return new FragmentAdditionalInfoWallsBinding((ScrollView) rootView,
          additionalInfoScreenTitle, btnProceed, cbAmmonia, cbChemical, cbDischargePressure,
          cbDischargePressureLines, cbDisconnectEnergy, cbElectrical, cbGravity, cbHydraulic,
          cbMechanical, cbPneumatic, cbRestrainMovingParts, cbSteam, cbThermalEnergy, etSystem,
          txtNeutralizingEnergyTitle);
    }
    // Resources.getResourceName converts the numeric id into package:type/entry text for the
    // message. It throws Resources.NotFoundException if the id has no matching resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
