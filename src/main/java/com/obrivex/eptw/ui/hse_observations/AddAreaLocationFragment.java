/*
 * Lets the user pick an area from a server list, capture a GPS fix on site, and send the fix back
 * as that area's coordinates. getAreaList fills the spinner, and each selection stores the area's
 * sequence id in object. Tapping the card checks permission and device location settings, then
 * starts high-accuracy updates. locationCallback keeps the best fix seen while count advances to
 * 3, then reveals the update button and stops updates. updateArea posts the stored id and
 * coordinates and, on success, returns to HseObservationFragment. count is the state shared by the
 * card, the callback and the update button.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.databinding.FragmentAddAreaLocationBinding;
import com.obrivex.eptw.model.new_workpermit.InitialInformation;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAreaLocationFragment extends Fragment {
    LocationRequest locationRequest;
    private AppCompatActivity activity;
    private FragmentAddAreaLocationBinding addAreaLocationBinding;
    private static final String TAG = "MainActivity";
    /**
     * Only the sequence id of the chosen area is ever written into this object. It is the id that
     * updateArea sends.
     */
    private InitialInformation.Area object = new InitialInformation().getInstanceOfArea();
    private AreaAdapter myAdapter;
    private List<Float> accuracyList = new ArrayList<Float>();
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Smallest accuracy radius, in meters, among the fixes kept in the current capture. A lower
     * value is a better fix.
     */
    private float
            accuracy = 0;
    private WorkPermit workPermitFromPreviousFragment;
    /**
     * The coordinates of the kept fix. They stay 0.0 until the first fix arrives, but count cannot
     * reach 3 before then, so updateArea never sends these initial values.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult.
     */
    int LOCATION_REQUEST_CODE = 10001;
    /**
     * Capture progress: 0 before a capture starts, incremented per fix, and 3 or more once the
     * capture is finished.
     */
    int count = 0;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        addAreaLocationBinding = FragmentAddAreaLocationBinding.inflate(inflater, container, false);
        View view = addAreaLocationBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        locationRequest = LocationRequest.create();
        // Asks for a fix about every second and accepts one as often as every half second, at high
        // accuracy.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The area list loads asynchronously. The spinner fills in whenever the reply arrives,
        // independent of the view setup below.
        getAreaList();
        initViews();

        return view;
    }

    public void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Add Area Location");
        }
        addAreaLocationBinding.materialCardViewAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) { //check permission
                    //already permission granted
                    addAreaLocationBinding.prgBar.setVisibility(View.VISIBLE);
                    addAreaLocationBinding.txtNothing.setVisibility(View.VISIBLE);
                    // The update button stays hidden until the callback finishes a capture.
                    addAreaLocationBinding.btnUpdate.setVisibility(View.GONE);
                    // Both branches leave count at 0 before updates start, so every tap begins a
                    // fresh capture.
                    if (count == 0) {
                        checkSettingsAndStartLocationUpdates();
                    } else {
                        count = 0;
                        checkSettingsAndStartLocationUpdates();
                    }

                } else {
                    askLocationPermission();
                }
            }
        });
        addAreaLocationBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update is only sent after a capture is complete. Before that the user just
                // sees a toast.
                if (count >= 3) {


                    updateArea();
                } else {
                    Toast.makeText(activity, "wait", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    //check weather location settings are satisfied
    private void checkSettingsAndStartLocationUpdates() {
        // Checks the device location settings against locationRequest. Success starts updates. A
        // resolvable failure opens the system dialog with request code 1001. Any other failure
        // falls through with nothing shown to the user.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build();

        SettingsClient client = LocationServices.getSettingsClient(activity);

        Task<LocationSettingsResponse> locationSettingsResponseTask = client.checkLocationSettings(request);

        locationSettingsResponseTask.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                //settings of device are satisfied and we can start location
                startLocationUpdates();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    //settings are not satisfied.asking permission to user to change location settings
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    try {
                        resolvableApiException.startResolutionForResult(activity, 1001);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        sendIntentException.printStackTrace();
                    }
                }
            }
        });
    }

    //it will start location updates
    private void startLocationUpdates() {
        // Updates arrive on the main looper, so the callback can change views directly.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    //this function will stop location Updates
    private void stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    //stop requesting location updates when the fragment is destroyed
    @Override
    public void onDestroy() {
        // Removes the update request so the callback stops firing once the fragment is gone.
        stopLocationUpdates();
        super.onDestroy();
    }

    //this call back will notify when location change or any changes occur during request location update
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {


                // Example with fixes of 20, 15 and 25 m. The 20 is kept (count 1). The 15 is
                // better and replaces it (count 2). The 25 is worse and the kept 15 is above 10,
                // so count becomes 3. The next fix then hides the progress bar, shows the update
                // button and stops updates. With fixes of 8 and 9 m, the 9 is not better but the
                // kept 8 is at most 10, so count jumps straight to 3.
                if (count < 3) {

                    if (count == 0) {
                        accuracy = location.getAccuracy();
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        addAreaLocationBinding.txtAccuracy.setText("Accuracy " + String.valueOf(location.getAccuracy()));
                        addAreaLocationBinding.txtLong.setText("Longitude " + String.valueOf(location.getLongitude()));
                        addAreaLocationBinding.txtLat.setText("Latitude " + String.valueOf(location.getLatitude()));
                        count++;


                    }
                    else if (accuracy > location.getAccuracy()) {


                        count++;
                        accuracy = location.getAccuracy();
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        addAreaLocationBinding.txtAccuracy.setText("Accuracy " + String.valueOf(location.getAccuracy()));
                        addAreaLocationBinding.txtLong.setText("Longitude " + String.valueOf(location.getLongitude()));
                        addAreaLocationBinding.txtLat.setText("Latitude " + String.valueOf(location.getLatitude()));


                    }
                    else if (accuracy <= 10.0f && count < 3) {
                        count = 3;
                        // continue skips the log line below for fixes that are not kept.
                        continue;
                    }
                    else {
                        count++;
                        continue;
                    }


                } else {
                    // Reached on the first fix after count reaches 3. Any later fixes in the same
                    // batch land here again.
                    addAreaLocationBinding.prgBar.setVisibility(View.GONE);
                    addAreaLocationBinding.txtNothing.setVisibility(View.GONE);
                    addAreaLocationBinding.btnUpdate.setVisibility(View.VISIBLE);
                    stopLocationUpdates();

                }


                Log.d(TAG, "onLocationResult: " + location.toString());
            }
        }
    };

    //logs the last known location
    private void getLastLocation() {
        Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
        locationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    //if you got location
                    Log.d(TAG, "onSuccess: " + location.toString());
                    Log.d(TAG, "onSuccess: " + location.getLatitude());
                    Log.d(TAG, "onSuccess: " + location.getLongitude());
                    Log.d(TAG, "onSuccess: " + location.getAccuracy());
                } else {
                    Log.d(TAG, "onSuccess: Location was null...");
                }
            }
        });
        locationTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                //in case of failure
                Log.e(TAG, "onFailure: " + e.getLocalizedMessage());
            }
        });
    }

    /**
     * The same request is made with LOCATION_REQUEST_CODE whether or not a rationale is due. No
     * explanation is shown first.
     */
    private void askLocationPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { //check permission
            //asking permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // On a grant, this path goes straight to the settings check. Unlike the card tap, it
            // does not show the progress bar or reset count.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //check permission
                //we got the permission move towards finding location
                checkSettingsAndStartLocationUpdates();
            }
        }
    }

    public void getAreaList() {
        // The logged-in user's factory id is held as a string and parsed here. A non-numeric value
        // throws NumberFormatException before any request is sent.
        FixitServiceProvider.get().getAreaList().getAreas(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), false).enqueue(new Callback<List<InitialInformation.Area>>() {
            @Override
            public void onResponse(Call<List<InitialInformation.Area>> call, Response<List<InitialInformation.Area>> response) {
                // Only a 200 reply fills the spinner. A 500 reply shows the server message, and
                // any other code shows nothing.
                if (response.isSuccessful() && response.code() == 200) {
                    List<InitialInformation.Area> listOfAreas = response.body();
                    AreaAdapter areaAdapter = new AreaAdapter(activity, listOfAreas);
                    addAreaLocationBinding.spAreas.setAdapter(areaAdapter);
                    addAreaLocationBinding.spAreas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            InitialInformation.Area area = areaAdapter.getItem(i);
                            // The spinner position is mapped back through the adapter to the area,
                            // and only its sequence id is stored.
                            object.setSeqId(area.getSeqId());

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                }
                if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<InitialInformation.Area>> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The card is disabled while the request runs, so a new capture cannot change the coordinates
     * mid-request. Only a successful reply enables it again. On an error reply or a network
     * failure, only the progress bar is hidden.
     */
    public void updateArea() {
        addAreaLocationBinding.prgBar.setVisibility(View.VISIBLE);
        addAreaLocationBinding.materialCardViewAddLocation.setEnabled(false);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SEQ_ID", object.getSeqId());
        jsonObject.addProperty("LATITUDE", latitude);
        jsonObject.addProperty("LONGITUDE", longitude);
        jsonObject.addProperty("Type", "Update");
        // The payload always marks the request as Update and IS_SUPER_ADMIN false.
        jsonObject.addProperty("IS_SUPER_ADMIN", false);

        FixitServiceProvider.get().updateArea().updateArea(jsonObject).enqueue(new Callback<List<InitialInformation.Area>>() {
            @Override
            public void onResponse(Call<List<InitialInformation.Area>> call, Response<List<InitialInformation.Area>> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    addAreaLocationBinding.prgBar.setVisibility(View.GONE);
                    addAreaLocationBinding.materialCardViewAddLocation.setEnabled(true);
                    Toast.makeText(activity, "Successfully updated", Toast.LENGTH_SHORT).show();
                    // count is reset before leaving the screen, so the update button gate starts
                    // from zero again.
                    count = 0;
                    UtilClass.PushFragment(new HseObservationFragment(), activity, R.id.shared_frame_container, false);
                } else {
                    addAreaLocationBinding.prgBar.setVisibility(View.GONE);

                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<InitialInformation.Area>> call, Throwable t) {
                addAreaLocationBinding.prgBar.setVisibility(View.GONE);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

}
