/*
 * Runs the sign-in screen: it stores a push-messaging device token, checks the typed email and
 * password, posts them to the login endpoint and, on success, stores the returned token and the
 * decoded user data. A second request then fetches module authorizations for the user's security
 * group, and MainActivity opens only when that list arrives. The second request is started from
 * the first call's success callback, and both callbacks share the progress dialog held in pd.
 */
package com.obrivex.fixitapp.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrivex.core.model.login.LoginDecodedResponse;
import com.obrivex.core.model.login.LoginResponse;
import com.obrivex.core.model.module_authorization.ModuleAuthorization;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.fixitapp.R;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.login.LoginService;
import com.obrivex.plantmaintenance.api.module_authorization.ModuleAuthorizationService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Bound in initViews, which onCreate calls before OnClick, so the click listener can read
     * them.
     */
    EditText et_email, et_password;
    Button btn_login;
    String TAG = LoginActivity.class.getSimpleName();
    /**
     * Created by loginUser on each attempt and hidden from the callbacks of both requests.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        //get device token
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // A token is fetched only when Google Play services report SUCCESS and no non-empty token
        // is already stored, so a stored token is kept across launches.
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            if (AppPreferencesHelper.get().getDeviceToken() == null || AppPreferencesHelper.get().getDeviceToken().equalsIgnoreCase("")) {
                AppPreferencesHelper.get().setDeviceToken(FirebaseInstanceId.getInstance().getToken());
            }
        }
        // getToken can return null when no token has been issued yet; storing an empty string
        // instead means the value read by the click handler is not null.
        if (AppPreferencesHelper.get().getDeviceToken() == null) {
            AppPreferencesHelper.get().setDeviceToken("");
        }
        // The listener is registered only after initViews has bound the views it reads.
        OnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initViews() {
        // Runs each time this screen is created, before a new login subscribes to topics again in
        // loginUser.
        UtilClass.unsubscribeFromFirebase();
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(android.R.color.black));
    }

    public void OnClick() {
        btn_login.setOnClickListener(view -> {
            // The fields are trimmed both for validation and for sending, so leading or trailing
            // spaces never reach the server, and the request starts only when validateLoginData
            // returns true.
            if (validateLoginData(et_email.getText().toString().trim(), et_password.getText().toString().trim()))
                loginUser(et_email.getText().toString().trim(),
                        et_password.getText().toString().trim(),
                        AppPreferencesHelper.get().getDeviceToken());
        });
    }

    /**
     * The email is checked first and the method returns at the first failure, so one tap marks at
     * most one field; a password of only spaces is rejected because callers pass trimmed text.
     */
    public boolean validateLoginData(String email, String password) {
        if (!UtilClass.isValidEmail(email)) {
            et_email.setError("Enter a valid email address");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            et_password.setError("Enter a valid password");
            return false;
        }
        return true;
    }

    /**
     * The dialog is shown before the request is queued, and each callback branch calls
     * hideProgressDialog.
     */
    public void loginUser(String email, String password, String deviceToken) {
        try {
            LoginService login = FixitServiceProvider.get().login();
            pd = UtilClass.showProgressDialog(this, "Logging in");
            // The request body carries the email as username, the device token, and
            // CALLING_FROM_MOBILE set to true.
            JsonObject parametersObject = new JsonObject();
            try {
                parametersObject.addProperty("username", email);
                parametersObject.addProperty("password", password);
                parametersObject.addProperty("DEVICE_TOKEN", deviceToken);
                parametersObject.addProperty("CALLING_FROM_MOBILE", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<LoginResponse> loginCall = login.login(parametersObject);
            // enqueue runs the call off the main thread, and Retrofit delivers these callbacks on
            // Android's main thread, so they can show toasts directly.
            loginCall.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful() && response != null) {
                        UtilClass.hideProgressDialog(pd);
                        try {
                            LoginResponse userResponse = response.body();
                            // A successful HTTP status without a token counts as failed
                            // authentication and only shows a toast.
                            if (userResponse.getToken() != null) {
                                AppPreferencesHelper.get().setAuthKey(userResponse.getToken());
                                // The token is read back from preferences after being saved, and
                                // that stored value is what gets decoded.
                                LoginDecodedResponse loggedinUserData = UtilClass.decoded(AppPreferencesHelper.get().getAuthKey());
                                FirebaseMessaging.getInstance().subscribeToTopic("DailyNotifications");
                                // This is a case-insensitive substring test. A department named
                                // "Plant Operations" lowercases to "plant operations", which
                                // contains "operation", so the user also joins the operations
                                // topic. A null name skips the test.
                                if (loggedinUserData.getDEPARTMENT_NAME() != null && loggedinUserData.getDEPARTMENT_NAME().toLowerCase().contains("Operation".toLowerCase())) {
                                    FirebaseMessaging.getInstance().subscribeToTopic("OperationsNotifications");
                                }
                                // This must run before getModuleAuth, which reads the security
                                // group id back through getLoggedinUserData.
                                UtilClass.saveLoggedinUserData(loggedinUserData);
                                getModuleAuth();
                            } else {
                                Toast.makeText(LoginActivity.this, "Problem in authentication", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 400) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(LoginActivity.this, "Invalid credentials, Try again", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    } else {
                        UtilClass.hideProgressDialog(pd);

                        Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    UtilClass.hideProgressDialog(pd);
                    Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs only after a successful login. If the saved user data has no security group id, no
     * request is made and the login screen stays open.
     */
    public void getModuleAuth() {
        try {
            if (UtilClass.getLoggedinUserData().getSECURITY_GROUP_SEQ_ID() != null) {
                ModuleAuthorizationService moduleAuthorization = FixitServiceProvider.get().getModuleAuthorization();
                Call<List<ModuleAuthorization>> moduleAuthCall = moduleAuthorization.getModuleAuthorization(UtilClass.getLoggedinUserData().getSECURITY_GROUP_SEQ_ID());
                moduleAuthCall.enqueue(new Callback<List<ModuleAuthorization>>() {
                    @Override
                    public void onResponse(Call<List<ModuleAuthorization>> call, Response<List<ModuleAuthorization>> response) {
                        UtilClass.hideProgressDialog(pd);
                        if (response.isSuccessful() && response != null) {
                            try {
                                List<ModuleAuthorization> moduleAuthList = response.body();
                                // Only a non-null list is saved and leads to MainActivity. An
                                // empty list still proceeds.
                                if (moduleAuthList != null) {
                                    UtilClass.saveModuleAuthList(moduleAuthList);
                                    goToMainActivity();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.code() == 400) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(LoginActivity.this, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        } else if (response.code() == 401) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(LoginActivity.this, "Please login again", Toast.LENGTH_LONG).show();
                            UtilClass.goToLogin(LoginActivity.this);
                        } else {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModuleAuthorization>> call, Throwable t) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finish removes the login screen from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    public void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
