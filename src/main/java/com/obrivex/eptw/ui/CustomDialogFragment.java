/*
 * Shows a centered dialog of action cards for one work permit that was passed in the arguments
 * under "WorkPermit". Each card opens a screen for that permit: energizing, closure, transfer,
 * cancellation, extension, observation or fire watch. Every screen is pushed into
 * R.id.shared_frame_container through UtilClass.PushFragment, with true as the last argument.
 * onCreateView reads the permit before initView wires the cards, because every listener captures
 * that field. For hot-work permits, the closure card is hidden while fire-watch signatures remain.
 */
package com.obrivex.eptw.ui;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.FragmentTransCancelExtendBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.cancellation.CancellationFragment;
import com.obrivex.eptw.ui.extension.ExtensionFragment;
import com.obrivex.eptw.ui.hse_observations.NewObservationFragment;
import com.obrivex.eptw.ui.opened.closure.WorkPermitClosureFragment;
import com.obrivex.eptw.ui.opened.energizing.EnergizingFragment;
import com.obrivex.eptw.ui.opened.firewatch.FireWatchFragment;
import com.obrivex.eptw.ui.opened.transfer.TransferFragment;

import java.util.Calendar;

public class CustomDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Root of the inflated binding, returned from onCreateView.
     */
    private View view;
    private AppCompatActivity activity;
    /**
     * Set once in onCreateView and shared by every card listener, so all target screens get the
     * same permit instance.
     */
    private WorkPermit workPermitFromPreviousFragment;
    private FragmentTransCancelExtendBinding fragmentTransCancelExtendBinding;
    private Calendar fromDateTime, toDateTime;


    @Override
    public void onResume() {
        super.onResume();
        // Size the dialog to 75% of the screen width, centered with a transparent background.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Truncating cast; for example, a 1080 px wide display gives a 810 px dialog width, while
        // the height wraps the content.
        int width = (int) (size.x * 0.75);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own card shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentTransCancelExtendBinding = FragmentTransCancelExtendBinding.inflate(inflater, container, false);
        view = fragmentTransCancelExtendBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // The arguments must exist and hold a WorkPermit under "WorkPermit", or this line fails
        // with a null pointer or class-cast exception.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        // Must run after the permit is read, since initView dereferences it right away in the
        // hot-work check.
        initView();
        return view;
    }

    public void initView() {
        fragmentTransCancelExtendBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button dismisses the dialog; the navigation cards below push a new
                // screen without dismissing it.
                getDialog().dismiss();
            }
        });
        // The match ignores case and accepts any name containing the text, so "HOT WORK - Welding"
        // also counts as hot work.
        if (workPermitFromPreviousFragment.getWorkTypeName().toLowerCase().contains("hot work")) {
            // The closure card is hidden unless the remaining fire-watch signature count equals 0;
            // for example, 2 remaining hides it and 0 keeps it. A null count would throw here.
            if (!workPermitFromPreviousFragment.getRemainingSignaturesFireWatch().equals(0)) {
                fragmentTransCancelExtendBinding.materialCardViewClosure.setVisibility(View.GONE);
            }

        }

        fragmentTransCancelExtendBinding.materialCardViewEnergize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The permit is passed as a Serializable under the same "WorkPermit" key this
                // dialog itself reads. The closure, transfer, cancellation, extension and
                // fire-watch cards repeat this pattern.
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                EnergizingFragment fragment = new EnergizingFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });

        fragmentTransCancelExtendBinding.materialCardViewClosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                WorkPermitClosureFragment fragment = new WorkPermitClosureFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });

        fragmentTransCancelExtendBinding.materialCardViewTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                TransferFragment fragment = new TransferFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);

            }
        });

        fragmentTransCancelExtendBinding.materialCardViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                CancellationFragment fragment = new CancellationFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });


        fragmentTransCancelExtendBinding.materialCardViewExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                ExtensionFragment fragment = new ExtensionFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });

        fragmentTransCancelExtendBinding.materialCardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Unlike the other cards, the observation screen receives only the permit's
                // sequence id as a string, plus markers saying it was opened from a work permit as
                // an observation.
                bundle.putString("WorkPermitSeqId", workPermitFromPreviousFragment.getSeqId().toString());
                bundle.putString("CalledFrom", "WorkPermit");
                bundle.putString("inputType", "Observation");
                NewObservationFragment fragment = new NewObservationFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });


        fragmentTransCancelExtendBinding.materialCardViewFireWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The fire-watch screen gets the whole permit and also the same "CalledFrom" and
                // "inputType" markers as the observation card.
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                bundle.putString("CalledFrom", "WorkPermit");
                bundle.putString("inputType", "Observation");
                FireWatchFragment fragment = new FireWatchFragment();
                fragment.setArguments(bundle);
                UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
            }
        });


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
