package com.obrivex.core.utils;

/**
 * Shared constants for the core module. The final String and int fields are compile-time
 * constants, so their values are copied into calling classes. After a change, those classes must
 * be rebuilt to see the new value.
 */
public class AppConstants {

    public static String DIALOG_MAINTENANCE_ACTIVITIES="maintenance-activities";

    //security groups
    public static final String SECURITY_GROUP_ADMINISTRATOR = "Administrators";
    public static final String SECURITY_GROUP_MANAGER = "Managers";
    public static final String SECURITY_GROUP_CONTROLLER = "Controller";
    public static final String SECURITY_GROUP_OPERATOR = "Operators";
    public static final String SECURITY_GROUP_EMPLOYEE = "Employees";
    public static final String SECURITY_GROUP_SHIFT_MANAGER = "Shift Managers";


    //camera and gallery request code
    public static final int REQUEST_CODE_GALLERY = 250;
    /**
     * The request codes must stay distinct so a result callback can tell which picker or scanner
     * answered. A new code must not reuse 230, 240, 250 or 260.
     */
    public static final int REQUEST_CODE_CAMERA = 230;
    public static final int REQUEST_CODE_Qr = 240;
    public static final int REQUEST_CODE_Pick_file = 260;

    //login types
    static String LOGIN_TYPE_ADMINISTRATOR = "Administrator";
    /**
     * Both login types are package-private, so only classes in com.obrivex.core.utils can read them.
     */
    static String LOGIN_TYPE_ENGINEER = "Engineer";

    //dashboard buttons clicks
    public static String BTN_UTILITY = "utility";
    public static String BTN_PROJECT_MANAGEMENT = "project-management";
    public static String BTN_TAGGING_SYSTEM = "tagging-system";
    public static String BTN_START_MAINTENANCE = "activities";

    //utility types data
    public static String UTILITY_TYPE_AIR = "Air";
    public static String UTILITY_TYPE_ELECTRICITY = "Electricity";
    public static String UTILITY_TYPE_STEAM = "Steam";
    public static String UTILITY_TYPE_WATER = "Water";

    //utility type wise sub categories
    public static String UTILITY_SUBTYPE_TRANSFORMER = "Transformer";
    public static String UTILITY_SUBTYPE_GENERATOR = "Generator";
    public static String UTILITY_SUBTYPE_WAPDA = "Wapda";
    public static String UTILITY_SUBTYPE_DDFC = "Ddfc";

    //tagging statuses
    public static final String TAGGING_STATUS_ASSIGNED = "Assigned";
    public static final String TAGGING_STATUS_COMPLETED = "Completed";
    public static final String TAGGING_STATUS_APPROVED = "Approved";
    public static final String TAGGING_STATUS_REJECTED = "Rejected";
    public static final String TAGGING_STATUS_CLOSED = "Closed";
    public static final String TAGGING_STATUS_PENDING = "Pending";


    //pm statuses
    public static final String PM_TASK_STATUS_DONE = "Done";
    public static final String PM_TASK_STATUS_ONGOING = "OnGoing";

    /*------------------- MODULE SHORT NAME STRING ----------------*/
    public static final String MODULE_NAME_EPTW = "eptw";
    public static final String MODULE_NAME_UTILITIES = "utilities";
    public static final String MODULE_NAME_PM = "plant_maintenance";
    public static final String MODULE_NAME_TAGGING = "tagging";
    public static final String MODULE_NAME_EPTW_FLUTTER = "eptw_flutter";

    /*
     * GLOBAL STRING
     * */
    public static final String HISTORY = "History";
    public static final String AREAS = "Areas";
    public static final String DASH_BOARD = "Dash Board";
    public static final String REAL_TIME_DATA = "Real Time Data";



    /*------------------- GLOBAL IPs ----------------*/
    /**
     * The system property fixit.host, when set, points every service elsewhere (e.g. at this
     * machine). It is read at class initialisation, so GLOBAL_IP and the paths below are not
     * compile-time constants.
     */
    public static final String GLOBAL_IP = System.getProperty("fixit.host", "http://203.0.113.11");

    /*------------------- SYSTEM IPs ----------------*/

    public static final String EPTW_PATH = GLOBAL_IP + ":7080";
    /**
     * Each service URL is GLOBAL_IP plus its own port, like EPTW_PATH above. Changing GLOBAL_IP
     * moves every service at once.
     */
    public static final String UTILITIES_PATH = GLOBAL_IP + ":7050";
    public static final String PM_PATH = GLOBAL_IP + ":7020";
    public static final String TAGGING_PATH = GLOBAL_IP + ":7030";
    /**
     * These paths end in a slash so a file name can be appended directly. For example,
     * PM_IMAGES_PATH + "a.jpg" gives GLOBAL_IP + ":7020/Images/a.jpg".
     */
    public static final String PM_IMAGES_PATH = GLOBAL_IP + ":7020/Images/";
    public static final String TAGGING_IMAGES_PATH = GLOBAL_IP + ":7030/Images/";
    public static final String TAGGING_AUDIOS_PATH = GLOBAL_IP + ":7030/Audio/";
    /**
     * Resolves to GLOBAL_IP + ":7080/ppes/". It is not final, so it is computed when the class
     * initialises rather than copied into callers.
     */
    public static String PPES_BASED_URL = EPTW_PATH + "/ppes/";



}
