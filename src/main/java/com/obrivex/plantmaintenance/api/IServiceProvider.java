/*
 * Declares one factory method for each backend area, covering login, module authorization, work
 * orders, checklists, maintenance start, image upload, history, daily analysis and password reset.
 * FixitServiceProvider is the implementation, and callers such as LoginActivity reach it through
 * its get method.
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

/**
 * A new service group must be declared here and implemented in FixitServiceProvider, or that class
 * will not compile.
 */
public interface IServiceProvider {
    LoginService login();

    ModuleAuthorizationService getModuleAuthorization();

    WorkOrdersService getWorkOrders();

    UpdateWorkOrderDetailsService updateWorkOrderDetails();

    CheckListService getCheckList();

    StartMaintenanceService startMaintenance();

    SaveCheckListService saveCheckList();

    WorkOrderHistoryService getWorkOrderHistory();

    UploadImageService uploadImage();

    DailyAnalysisService getDailyAnalysis();

    WorkOrderHistoryDetailsService getWorkOrderHistoryDetails();

    ResetPasswordService updatePassword();
}
