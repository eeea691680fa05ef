/*
 * Gives the app one shared provider object through which each backend area's Retrofit service is
 * obtained. get() creates that single instance lazily with double-checked locking. Each factory
 * method builds its service from the client returned by RetrofitClient.getClient(), so every
 * service uses that client's setup. The provider keeps no state beyond its own instance.
 */
package com.obrivex.plantmaintenance.api;

import com.obrivex.plantmaintenance.api.login.LoginService;
import com.obrivex.plantmaintenance.api.login.ResetPasswordService;
import com.obrivex.plantmaintenance.api.module_authorization.ModuleAuthorizationService;
import com.obrivex.plantmaintenance.api.plant_maintenance.history.WorkOrderHistoryDetailsService;
import com.obrivex.plantmaintenance.api.plant_maintenance.history.WorkOrderHistoryService;
import com.obrivex.plantmaintenance.api.plant_maintenance.livedata.DailyAnalysisService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.CheckListService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.SaveCheckListService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.StartMaintenanceService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.UpdateWorkOrderDetailsService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.UploadImageService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.WorkOrdersService;

public class FixitServiceProvider implements IServiceProvider {
    /**
     * volatile makes the fully constructed instance visible to other threads once it is assigned,
     * and the unlocked first check in get relies on this.
     */
    private static volatile FixitServiceProvider retrofitService;

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check, made
     * while holding the lock, stops two threads that both saw null from each creating an instance.
     */
    public static FixitServiceProvider get() {
        if (retrofitService == null) {
            synchronized (FixitServiceProvider.class) {
                if (retrofitService == null) {
                    retrofitService = new FixitServiceProvider();
                }
            }
        }
        return retrofitService;
    }

    /**
     * Private, so the only instance is the one made by get.
     */
    private FixitServiceProvider() {
    }

    @Override
    public LoginService login() {
        // Retrofit's create returns a new proxy on each call, so callers get a fresh service
        // object each time; LoginActivity asks for one on every login attempt.
        return RetrofitClient.getClient().create(LoginService.class);
    }

    @Override
    public ModuleAuthorizationService getModuleAuthorization() {
        return RetrofitClient.getClient().create(ModuleAuthorizationService.class);
    }

    @Override
    public WorkOrdersService getWorkOrders() {
        // The remaining methods follow the same pattern, each passing a different service
        // interface to create.
        return RetrofitClient.getClient().create(WorkOrdersService.class);
    }

    @Override
    public UpdateWorkOrderDetailsService updateWorkOrderDetails() {
        return RetrofitClient.getClient().create(UpdateWorkOrderDetailsService.class);
    }

    @Override
    public CheckListService getCheckList() {
        return RetrofitClient.getClient().create(CheckListService.class);
    }

    @Override
    public StartMaintenanceService startMaintenance() {
        return RetrofitClient.getClient().create(StartMaintenanceService.class);
    }

    @Override
    public SaveCheckListService saveCheckList() {
        return RetrofitClient.getClient().create(SaveCheckListService.class);
    }

    @Override
    public WorkOrderHistoryService getWorkOrderHistory() {
        return RetrofitClient.getClient().create(WorkOrderHistoryService.class);
    }

    @Override
    public UploadImageService uploadImage() {
        return RetrofitClient.getClient().create(UploadImageService.class);
    }

    @Override
    public DailyAnalysisService getDailyAnalysis() {
        return RetrofitClient.getClient().create(DailyAnalysisService.class);
    }

    @Override
    public WorkOrderHistoryDetailsService getWorkOrderHistoryDetails() {
        return RetrofitClient.getClient().create(WorkOrderHistoryDetailsService.class);
    }

    @Override
    public ResetPasswordService updatePassword() {
        return RetrofitClient.getClient().create(ResetPasswordService.class);
    }

}
