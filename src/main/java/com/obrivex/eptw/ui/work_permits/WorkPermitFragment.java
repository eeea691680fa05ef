/*
 * Work-permit screen that wires a tab bar to a ViewPager and lets the user choose a from and to
 * date. onCreateView inflates the binding and calls initView. initView fetches the activity-scoped
 * SharedViewModel, then sets both dates, which pushes their initial values into the model, and
 * then builds the pager. Each date picker writes into its own Calendar, reformats it and publishes
 * the text both to the screen and to the shared model, where other fragments of the same activity
 * can observe it.
 */
package com.obrivex.eptw.ui.work_permits;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.obrivex.eptw.databinding.FragmentWorkPermitBinding;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WorkPermitFragment extends Fragment {

    private View view;
    private AppCompatActivity activity;
    private FragmentWorkPermitBinding fragmentWorkPermitBinding;
    private SharedViewModel viewModel;
    private ViewPagerAdapter viewPagerAdapter;
    private String fromDate;
    private String toDate;
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * Also used for the strings sent to SharedViewModel, so observers receive dates shaped like
     * "yyyy-MM-dd".
     */
    private String myFormat = "yyyy-MM-dd";

    public WorkPermitFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentWorkPermitBinding = FragmentWorkPermitBinding.inflate(inflater, container, false);
        view = fragmentWorkPermitBinding.getRoot();
        activity = ((AppCompatActivity) getActivity());

        initView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        setHasOptionsMenu(true);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Work Permits");
        }


        // Must come before initFromDate and initToDate, because their label updates call viewModel
        // immediately. Scoping to the activity gives every fragment of that activity the same
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        initFromDate();
        initToDate();

        // The page count comes from the number of tabs declared in the layout, so the tabs and the
        // pages have to be added together.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentWorkPermitBinding.tabLayout.getTabCount());
        fragmentWorkPermitBinding.viewPager.setAdapter(viewPagerAdapter);
        fragmentWorkPermitBinding.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                int pageWidth = fragmentWorkPermitBinding.viewPager.getMeasuredWidth() -
                        fragmentWorkPermitBinding.viewPager.getPaddingLeft() - fragmentWorkPermitBinding.viewPager.getPaddingRight();
                int pageHeight = fragmentWorkPermitBinding.viewPager.getHeight();
                int paddingLeft = fragmentWorkPermitBinding.viewPager.getPaddingLeft();
                // Page offset in page widths: 0 when the page is centred, -1 one page to the left,
                // +1 one page to the right. For example, with a usable width of 1000 and the
                // page's left edge 500 beyond the scroll position, transformPos is 0.5.
                float transformPos = (float) (page.getLeft() -
                        (fragmentWorkPermitBinding.viewPager.getScrollX() + paddingLeft)) / pageWidth;
                // Gives alpha 1.5 at the centre, 1.0 at half a page away and 0.5 at one page away.
                float alphaFactor = Math.abs(Math.abs(transformPos) - 1);
                page.setAlpha(alphaFactor+0.5f);

                // Integer division: a pager 1005 px tall gives -100. Within [-1,1], a centred page
                // is lifted 100 px, a page at ±0.5 is lifted 50 px, and a page at ±1 is not
                // lifted.
                int yTransform = - pageHeight/10;
                if (transformPos < -1) {    // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    page.setTranslationY(0);
                } else if (transformPos <= 1) { // [-1,1]
                    // Lift the page the closer it is to the center
                    page.setTranslationY(yTransform*(1 - Math.abs(transformPos)));

                } else {
                    // This page is way off-screen to the right.
                    page.setTranslationY(0);
                }
            }
        });
        // Keeps the selected tab in step with swipes. The tab listener below does the reverse,
        // moving the pager when a tab is tapped.
        fragmentWorkPermitBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(fragmentWorkPermitBinding.tabLayout));
        fragmentWorkPermitBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentWorkPermitBinding.viewPager.setCurrentItem(tab.getPosition());
                // Asks the adapter to refresh only when one of the first three tabs is selected;
                // other positions just switch page.
                if(tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2){
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initFromDate() {
        fromCalendar = Calendar.getInstance();
        // Starts the from date at a fixed first of January of the year set in code, keeping the
        // current time of day.
        fromCalendar.set(Calendar.DAY_OF_MONTH,1);
        fromCalendar.set(Calendar.MONTH,0);
        fromCalendar.set(Calendar.YEAR,2021);
        updateFromLabel();

        // DatePickerDialog reports a zero-based month, as Calendar uses, so the values go straight
        // into fromCalendar.
        DatePickerDialog.OnDateSetListener dateFrom = (view, year, month, day) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, month);
            fromCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateFromLabel();
        };

        fragmentWorkPermitBinding.fromdateLayout.setOnClickListener(view -> {
            // The dialog opens on the date currently held in fromCalendar, so it shows the last
            // picked date.
            new DatePickerDialog(activity, dateFrom, fromCalendar
                    .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateFromLabel() {
        // Locale.US keeps the digits ASCII whatever the device locale is, so observers can parse
        // the string.
        fromDate = new SimpleDateFormat(myFormat, Locale.US).format(fromCalendar.getTime());
        fragmentWorkPermitBinding.txtDateFrom.setText(fromDate);
        viewModel.setFromDate(fromDate);
    }

    public void initToDate() {
        // The to date starts at the current moment. After that it follows the same pick, format
        // and publish cycle as the from date.
        toCalendar = Calendar.getInstance();
        updateToLabel();
        DatePickerDialog.OnDateSetListener dateto = (view, year, month, day) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, month);
            toCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateToLabel();
        };

        fragmentWorkPermitBinding.todateLayout.setOnClickListener(view -> {

            new DatePickerDialog(activity, dateto, toCalendar
                    .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateToLabel() {
        toDate = new SimpleDateFormat(myFormat, Locale.US).format(toCalendar.getTime());
        fragmentWorkPermitBinding.txtDateTo.setText(toDate);
        viewModel.setToDate(toDate);
    }
}
