/*
 * Shows a tabbed list of HSE entries for the logged-in user's factory, fetched from a remote
 * service one category at a time, and opens an auto-scrolling image slider for a tapped entry.
 * onCreateView inflates the binding, stores the host activity, wires the tabs in initViews and
 * loads the first category, and each tab selection then reloads the list for that tab's category.
 * Rows come from HseObservationFragmentAdapter, whose click callback comes back here to fetch that
 * entry's images and show them in a dialog. The action bar opens either an add-entry screen, typed
 * from the selected tab's text, or an add-area screen.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.hse_observation.AllocatedHseComments;
import com.obrivex.eptw.databinding.DialogImageSliderBinding;
import com.obrivex.eptw.databinding.FragmentHseObservationsBinding;
import com.obrivex.eptw.model.hse_observations.HSEImages;
import com.obrivex.eptw.model.hse_observations.HseObservations;
import com.obrivex.eptw.ui.hse_observations.image_slider.SlidingImageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HseObservationFragment extends Fragment implements HseObservationFragmentAdapter.OnItemClickListener {

    private FragmentHseObservationsBinding fragmentHseObservationsBinding;
    private AppCompatActivity activity;
    /**
     * Holds the selected tab's displayed text. It starts as "Observation", so the first load and
     * the add-entry menu both use that category before any tab is picked.
     */
    String selectedTabName = "Observation";
    private HseObservationFragmentAdapter hseObservationFragmentAdapter;
    /**
     * The same list object is handed to each new adapter, so clearing it here also empties the
     * rows that adapter shows.
     */
    private List<HseObservations> hseObservationsList = new ArrayList<>();
    private AllocatedHseComments allocatedHseCommentsService;
    /**
     * Kept between clicks so showDialog can tell whether a slider is already on screen.
     */
    private Dialog dialog;
    private DialogImageSliderBinding dialogBinding;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        menu.findItem(R.id.nav_add_new_observation).setVisible(true);
        menu.findItem(R.id.nav_add_location).setVisible(true);

        menu.findItem(R.id.nav_add_new_tag).setVisible(false);
        menu.findItem(R.id.nav_chng_locale).setVisible(true);
        menu.findItem(R.id.search_view).setVisible(false);
        menu.findItem(R.id.nav_refresh).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.nav_add_new_observation){
            // The add-entry type comes from the lower-cased tab text by substring match, tried in
            // this order, and stays "Instruction" when nothing matches. For example, "Safety
            // Guidelines" gives "Guideline" and "THA" gives "THA"; text containing both
            // "observation" and "tha" gives "Observation".
            String inputType = "Instruction";
            if(selectedTabName.toLowerCase().contains("safety guidelines")){
                inputType = "Guideline";
            }else if(selectedTabName.toLowerCase().contains("observation")){
                inputType = "Observation";
            }else if(selectedTabName.toLowerCase().contains("tha")){
                inputType = "THA";
            }

            // Errors while building or pushing the add-entry screen are printed and swallowed, so
            // the menu tap then has no visible effect.
            try {

                NewObservationFragment newObservationFragment = new NewObservationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("inputType", inputType);
                bundle.putString("CalledFrom", "HseObservation");

                newObservationFragment.setArguments(bundle);
                
                UtilClass.PushFragment(newObservationFragment,
                        activity,
                        R.id.shared_frame_container,
                        true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId() == R.id.nav_add_location){
            // Opens the add-area screen with type "Area" and the same caller tag. This push has no
            // try block, so its exceptions propagate.
            AddAreaLocationFragment newAddAreaLocationFragment = new AddAreaLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inputType", "Area");
            bundle.putString("CalledFrom", "HseObservation");

            newAddAreaLocationFragment.setArguments(bundle);

            UtilClass.PushFragment(newAddAreaLocationFragment,
                    activity,
                    R.id.shared_frame_container,
                    true);
        }
        // Returns the superclass result whether or not an item was handled above.
        return super.onOptionsItemSelected(item);
    }

    public HseObservationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentHseObservationsBinding = FragmentHseObservationsBinding.inflate(inflater, container, false);
        View view = fragmentHseObservationsBinding.getRoot();
        // activity must be set before initViews, which reads its action bar, and before any
        // callback that shows a Toast or builds an adapter with it.
        activity = (AppCompatActivity) getActivity();

        initViews(view);
        // The initial load uses selectedTabName, which still holds its default "Observation" at
        // this point.
        getAllocatedHseComments(selectedTabName);
        return view;
    }

    public void initViews(View view){
        // Enables onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        if(activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("Hse Observations");
        }


        allocatedHseCommentsService = FixitServiceProvider.get().getAllocatedHseComments();

        fragmentHseObservationsBinding.tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        // Positions 0 to 3 map to fixed category strings sent to the service. The
                        // tab text is stored only for the add-entry menu, so renaming a tab
                        // changes the menu's type but not the fetched category. Any other position
                        // shows a Toast and changes neither.
                        switch (tab.getPosition()) {
                            case 0:
                                selectedTabName = tab.getText().toString();
                                getAllocatedHseComments("Observation");

                                break;
                            case 1:
                                selectedTabName = tab.getText().toString();
                                getAllocatedHseComments("Guideline");
                                break;
                            case 2:
                                selectedTabName = tab.getText().toString();
                                getAllocatedHseComments("Instruction");
                                break;
                            case 3:
                                selectedTabName = tab.getText().toString();
                                getAllocatedHseComments("Tha");
                                break;
                            default:
                                Toast.makeText(activity, "tabLyoutproblem", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    // Reselecting the current tab does nothing, so it does not refresh the list.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                }
        );
    }

    public void populateRecyclerView(RecyclerView recyclerView, List<HseObservations> list){
        // Builds a fresh adapter and layout manager on every successful non-empty load. The
        // adapter keeps the given list by reference and reports row taps through onItemClick.
        hseObservationFragmentAdapter = new HseObservationFragmentAdapter(activity, list, this::onItemClick);
        recyclerView.setAdapter(hseObservationFragmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        hseObservationFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Integer allocatedHSECommentSeqID) {
        // A row tap starts an image fetch for that row's id, and the result ends in showDialog or
        // a Toast.
        getHSEImages(allocatedHSECommentSeqID);
    }

    public void getAllocatedHseComments(String category){
        // Shows the spinner, empties the shared list and notifies the current adapter, so old rows
        // disappear while the request is pending. Each callback branch hides the spinner again.
        fragmentHseObservationsBinding.progressBar.setVisibility(View.VISIBLE);
        hseObservationsList.clear();
        if (hseObservationFragmentAdapter != null) {
            hseObservationFragmentAdapter.notifyDataSetChanged();
        }
        // The factory id is parsed from the logged-in user's data, so a value that is not a
        // decimal integer makes parseInt throw before any request is sent. On Android, Retrofit
        // runs these callbacks on the main thread, so they can update views directly.
        FixitServiceProvider.get().getHSECommentsAll().getHSECommentsAll(Integer.parseInt(UtilClass.getLoggedinUserData()
                .getFACTORY_SEQ_ID()), category)
                .enqueue(new Callback<List<HseObservations>>() {
                    @Override
                    public void onResponse(Call<List<HseObservations>> call, Response<List<HseObservations>> response) {
                        if(response.isSuccessful() && response.code() == 200){
                            fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                            // Points the field at the response list. The previous list, still held
                            // by the old adapter, stays empty from the clear above.
                            hseObservationsList = response.body();

                            if(fragmentHseObservationsBinding.txtNothing.getVisibility() == View.VISIBLE){
                                fragmentHseObservationsBinding.txtNothing.setVisibility(View.GONE);
                            }

                            // A non-empty body gets a new adapter. An empty body keeps the old
                            // adapter, whose list was already cleared, and shows the empty-state
                            // text instead.
                            if(!hseObservationsList.isEmpty()){
                                populateRecyclerView(fragmentHseObservationsBinding.recyclerViewHseObservations,
                                        hseObservationsList);
                            }else{
                                if (hseObservationFragmentAdapter != null) {
                                    hseObservationFragmentAdapter.notifyDataSetChanged();
                                }
                                fragmentHseObservationsBinding.txtNothing.setVisibility(View.VISIBLE);
                            }
                        }else{
                            fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                            // A non-2xx response shows its HTTP status message as a Toast and
                            // leaves the list empty.
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<HseObservations>> call, Throwable t) {
                        // A network or conversion failure also leaves the list empty and shows the
                        // throwable's message.
                        fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
    }

    public void getHSEImages(Integer allocatedHSECommentSeqID){

        // Unlike list loading, this keeps the current rows visible and only toggles the spinner.
        fragmentHseObservationsBinding.progressBar.setVisibility(View.VISIBLE);
        FixitServiceProvider.get().getHSEImages().getHSEImages(allocatedHSECommentSeqID).enqueue(new Callback<List<HSEImages>>() {
            @Override
            public void onResponse(Call<List<HSEImages>> call, Response<List<HSEImages>> response) {
                if(response.code() == 200 && response.isSuccessful()){
                    fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                    List<HSEImages> list = response.body();
                    // Only a non-empty image list opens the slider; an empty one shows "No
                    // images".
                    if(list.size() > 0){
                        showDialog(list);
                    }else{
                        Toast.makeText(activity, "No images", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<HSEImages>> call, Throwable t) {
                fragmentHseObservationsBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a centred, untitled dialog holding an image slider over the given list.
     */
    public void showDialog(List<HSEImages> hseImagesList){
        // only build a new slider dialog when none is currently showing
        if(dialog == null || !dialog.isShowing()){
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialogBinding = DialogImageSliderBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(dialogBinding.getRoot());

            // The width is 90 percent of the screen width, truncated to int. On a 1080-pixel-wide
            // display that is 972 pixels, and the height wraps the slider.
            int dialogWidth = (int)(getResources().getDisplayMetrics().widthPixels * 0.90);

            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Replaces the default window background with a transparent one, so only the inflated
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            SlidingImageAdapter slidingImageAdapter = new SlidingImageAdapter(activity, hseImagesList);
            dialogBinding.imageSlider.setSliderAdapter(slidingImageAdapter);
            dialogBinding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType
            dialogBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // The slider moves forward to the last image, then back, one step every 4 seconds.
            // Cycling starts as soon as the dialog is built.
            dialogBinding.imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            dialogBinding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
            dialogBinding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
            dialogBinding.imageSlider.setScrollTimeInSec(4); //set scroll delay in seconds
            dialogBinding.imageSlider.startAutoCycle();

            // While a dialog is showing, a second tap's images are dropped and the open slider
            // keeps its list.
            dialog.show();
        }
    }
}
