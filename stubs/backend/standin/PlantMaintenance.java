// Stand-in for the plant-maintenance service (port 7020): work orders, their checklists and
// history, photos served back under /Images/, and the dashboard and area tables computed from the
// orders held.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlantMaintenance {
    private static final List<String> MANAGERS = Arrays.asList("administrators", "shift managers", "controller", "managers");
    private final Backend backend;

    PlantMaintenance(Backend backend) {
        this.backend = backend;
        int port = Backend.PM;
        backend.secured(port, "POST", "MaintenanceActivities/GetPartIntervals", req -> {
            JsonObject body = req.body.getAsJsonObject();
            if (badRange(body))
                return Backend.error(400);
            boolean manager = MANAGERS.contains(String.valueOf(str(req.user, "GROUP_NAME")).toLowerCase());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(body))
                if ((manager || !order.has("AUG_EMPLOYEES_SEQ_ID") || num(order.get("AUG_EMPLOYEES_SEQ_ID")) == num(body.get("EmpID")))
                        && (!body.has("DepID") || num(order.get("AUG_DEPARTMENT_SEQ_ID")) == num(body.get("DepID"))))
                    rows.add(row(order));
            Comparator<JsonObject> byDate = Comparator.comparing(order -> str(order, "MAINTENANCE_DATE"));
            rows.sort("DESC".equals(str(body, "SORT_ORDER")) ? byDate.reversed() : byDate);
            JsonArray table = new JsonArray();
            rows.forEach(table::add);
            JsonObject reply = new JsonObject();
            reply.add("Table", table);
            reply.add("Table1", data().getAsJsonArray("employees"));
            reply.add("Table2", data().getAsJsonArray("departments"));
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "MaintenanceActivities/UpdatePartInterval", req -> {
            JsonObject body = req.body.getAsJsonObject();
            JsonObject order = find("workOrders", num(body.get("SEQ_ID")));
            if (order == null || !"Pending".equals(str(order, "TASK_STATUS")))
                return Backend.ok(false);
            if (body.has("MAINTENANCE_DATE"))
                order.add("MAINTENANCE_DATE", body.get("MAINTENANCE_DATE"));
            order.remove("AUG_EMPLOYEES_SEQ_ID");
            if (body.has("AUG_EMPLOYEES_SEQ_ID"))
                order.add("AUG_EMPLOYEES_SEQ_ID", body.get("AUG_EMPLOYEES_SEQ_ID"));
            order.addProperty("MODIFIED_BY", num(body.get("MODIFIED_BY")));
            return Backend.ok(true);
        });
        backend.secured(port, "GET", "Activities/GetActivityAndroid", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement activity : data().getAsJsonArray("activities"))
                if (num(activity.getAsJsonObject().get("AUG_EQUIPMENT_TYPES_SEQ_ID")) == Integer.parseInt(req.query.get("TypeID")))
                    rows.add(activity);
            return Backend.ok(rows);
        });
        backend.secured(port, "POST", "HistoryAnalysis/StartMaintenance", req -> {
            JsonObject body = req.body.getAsJsonObject();
            JsonObject order = find("workOrders", num(body.get("WORK_ORDER")));
            if (order == null || !order.has("AUG_EMPLOYEES_SEQ_ID") || "Done".equals(str(order, "TASK_STATUS")))
                return Backend.error(400);
            JsonObject history = null;
            for (JsonObject h : history())
                if (num(h.get("WORK_ORDER")) == num(order.get("SEQ_ID")) && !h.has("END_DATE"))
                    history = h;
            if (history == null) {
                history = new JsonObject();
                history.addProperty("SEQ_ID", nextId(data().getAsJsonArray("history")));
                history.add("WORK_ORDER", order.get("SEQ_ID"));
                history.add("AUG_EMPLOYEES_SEQ_ID", order.get("AUG_EMPLOYEES_SEQ_ID"));
                history.addProperty("START_DATE", now());
                history.addProperty("CREATED_BY", num(body.get("CREATED_BY")));
                data().getAsJsonArray("history").add(history);
                order.addProperty("TASK_STATUS", "OnGoing");
            }
            JsonObject reply = new JsonObject();
            reply.add("SEQ_ID", history.get("SEQ_ID"));
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "HistoryAnalysis/DoneMaintenance", req -> {
            JsonArray rows = req.body.getAsJsonArray();
            JsonObject history = rows.size() == 0 ? null : find("history", num(rows.get(0).getAsJsonObject().get("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")));
            if (history == null || history.has("END_DATE"))
                return Backend.ok(false);
            JsonArray stored = data().getAsJsonArray("historyChecklist");
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.addProperty("SEQ_ID", nextId(stored));
                row.add("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID", history.get("SEQ_ID"));
                if (!row.has("TASK_STATUS"))
                    row.addProperty("TASK_STATUS", false);
                stored.add(row);
            }
            history.addProperty("END_DATE", now());
            find("workOrders", num(history.get("WORK_ORDER"))).addProperty("TASK_STATUS", "Done");
            return Backend.ok(true);
        });
        backend.secured(port, "POST", "HistoryAnalysis/UploadImage", req -> {
            JsonObject body = req.body.getAsJsonObject();
            String name = str(body, "FileName");
            if (find("history", num(body.get("Param"))) == null || name == null || str(body, "ImageContent") == null)
                return Backend.error(400);
            data().getAsJsonObject("files").add("Images/" + name, body.get("ImageContent"));
            JsonObject image = new JsonObject();
            image.addProperty("SEQ_ID", nextId(data().getAsJsonArray("historyImages")));
            image.addProperty("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID", num(body.get("Param")));
            image.addProperty("FILE_NAME", name);
            image.addProperty("FILE_PATH", "Images/" + name);
            data().getAsJsonArray("historyImages").add(image);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Image uploaded");
            return Backend.ok(reply);
        });
        backend.open(port, "GET", "Images/*", req -> {
            JsonElement file = data().getAsJsonObject("files").get(req.path.substring(1));
            return file == null ? Backend.error(404) : Backend.file(Base64.getDecoder().decode(file.getAsString()));
        });
        backend.secured(port, "POST", "HistoryAnalysis/GetHistoryAnalysis", req -> {
            JsonObject body = req.body.getAsJsonObject();
            if (badRange(body))
                return Backend.error(400);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject history : history())
                if (history.has("END_DATE") && inRange(str(history, "END_DATE"), body)) {
                    JsonObject row = row(find("workOrders", num(history.get("WORK_ORDER"))));
                    for (String key : new String[]{"SEQ_ID", "WORK_ORDER", "AUG_EMPLOYEES_SEQ_ID", "START_DATE", "END_DATE"})
                        row.add(key, history.get(key));
                    row.addProperty("EMPLOYEE_NAME", employeeName(history));
                    rows.add(row);
                }
            rows.sort(Comparator.comparing((JsonObject row) -> str(row, "END_DATE")).reversed());
            JsonArray table = new JsonArray();
            rows.forEach(table::add);
            JsonObject reply = new JsonObject();
            reply.add("Table", table);
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "HistoryAnalysis/GetHistoryAnalysisDetails", req -> {
            int id = num(req.body.getAsJsonObject().get("HistoryID"));
            if (find("history", id) == null)
                return Backend.error(400);
            JsonArray checklist = new JsonArray(), images = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("historyChecklist"))
                if (num(element.getAsJsonObject().get("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")) == id) {
                    JsonObject row = element.getAsJsonObject().deepCopy();
                    row.add("ACTIVITY_NAME", find("activities", num(row.get("AUG_ACTIVITIES_SEQ_ID"))).get("ACTIVITY_NAME"));
                    checklist.add(row);
                }
            for (JsonElement image : data().getAsJsonArray("historyImages"))
                if (num(image.getAsJsonObject().get("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")) == id)
                    images.add(image);
            JsonObject reply = new JsonObject();
            reply.add("Table", checklist);
            reply.add("Table1", images);
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "MaintenanceActivities/GetDailyAnalysis", req -> {
            JsonObject body = req.body.getAsJsonObject();
            if (badRange(body))
                return Backend.error(400);
            List<JsonObject> orders = orders(body);
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, int[]> departments = new LinkedHashMap<>(), areas = new LinkedHashMap<>();
            JsonArray table4 = new JsonArray();
            for (JsonObject order : orders) {
                String status = str(order, "TASK_STATUS");
                counts.merge(status, 1, Integer::sum);
                table4.add(row(order));
                int done = "Done".equals(status) ? 1 : 0;
                tally(departments, str(find("departments", num(order.get("AUG_DEPARTMENT_SEQ_ID"))), "DEPARTMENT_NAME"), done);
                tally(areas, str(order, "AREA_NAME"), done);
            }
            JsonObject reply = new JsonObject();
            reply.add("Table", count("Pending", counts.getOrDefault("Pending", 0)));
            reply.add("Table1", count("Done", counts.getOrDefault("Done", 0)));
            reply.add("Table2", count("OnGoing", counts.getOrDefault("OnGoing", 0)));
            reply.add("Table3", count("Total", orders.size()));
            reply.add("Table4", table4);
            reply.add("Table5", percentages(departments, "DEPARTMENT_NAME"));
            reply.add("Table6", percentages(areas, "AREA_NAME"));
            return Backend.ok(reply);
        });
    }

    /** The data, its due, start and end dates set from the day offsets the first time. */
    private JsonObject data() {
        JsonObject data = backend.data.getAsJsonObject("pm");
        for (JsonElement order : data.getAsJsonArray("workOrders"))
            days(order.getAsJsonObject(), "DUE_IN_DAYS", "MAINTENANCE_DATE", 1, "T09:00:00");
        for (JsonElement history : data.getAsJsonArray("history")) {
            days(history.getAsJsonObject(), "START_DAYS_AGO", "START_DATE", -1, "T08:00:00");
            days(history.getAsJsonObject(), "END_DAYS_AGO", "END_DATE", -1, "T11:00:00");
        }
        return data;
    }

    private static void days(JsonObject row, String offset, String key, int sign, String time) {
        if (row.has(offset))
            row.addProperty(key, LocalDate.now().plusDays(sign * row.remove(offset).getAsInt()) + time);
    }

    /** The orders of the factory sent, due in the range sent. */
    private List<JsonObject> orders(JsonObject body) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("workOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (num(order.get("FACTORY_SEQ_ID")) == num(body.get("FACTORY_SEQ_ID")) && inRange(str(order, "MAINTENANCE_DATE"), body))
                orders.add(order);
        }
        return orders;
    }

    private List<JsonObject> history() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("history"))
            rows.add(element.getAsJsonObject());
        return rows;
    }

    /** An order as the lists show it, with its employee's name. */
    private JsonObject row(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.remove("AUG_DEPARTMENT_SEQ_ID");
        row.remove("FACTORY_SEQ_ID");
        String name = employeeName(order);
        if (name != null)
            row.addProperty("EMPLOYEE_NAME", name);
        return row;
    }

    private String employeeName(JsonObject withEmployee) {
        JsonObject employee = withEmployee.has("AUG_EMPLOYEES_SEQ_ID") ? find("employees", num(withEmployee.get("AUG_EMPLOYEES_SEQ_ID"))) : null;
        return employee == null ? null : str(employee, "EMPLOYEE_NAME");
    }

    private static void tally(Map<String, int[]> groups, String name, int done) {
        int[] tally = groups.computeIfAbsent(name, n -> new int[2]);
        tally[0] += done;
        tally[1]++;
    }

    private static JsonArray percentages(Map<String, int[]> groups, String key) {
        JsonArray rows = new JsonArray();
        groups.forEach((name, tally) -> {
            JsonObject row = new JsonObject();
            row.addProperty(key, name);
            row.addProperty("PERCENTAGE", 100.0 * tally[0] / tally[1]);
            rows.add(row);
        });
        return rows;
    }

    private static JsonArray count(String status, int total) {
        JsonObject row = new JsonObject();
        row.addProperty("TASK_STATUS", status);
        row.addProperty("TOTAL_TASK", total);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    private JsonObject find(String table, int id) {
        for (JsonElement element : data().getAsJsonArray(table))
            if (num(element.getAsJsonObject().get("SEQ_ID")) == id)
                return element.getAsJsonObject();
        return null;
    }

    private static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement row : rows)
            max = Math.max(max, num(row.getAsJsonObject().get("SEQ_ID")));
        return max + 1;
    }

    /** From after To. */
    private static boolean badRange(JsonObject body) {
        return day(str(body, "FromDate")).isAfter(day(str(body, "ToDate")));
    }

    /** The day of the date lies from FromDate's day to ToDate's day. */
    private static boolean inRange(String date, JsonObject body) {
        LocalDate d = day(date);
        return !d.isBefore(day(str(body, "FromDate"))) && !d.isAfter(day(str(body, "ToDate")));
    }

    private static LocalDate day(String date) {
        return LocalDate.parse(date.substring(0, 10));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Ids come as numbers or as numeric strings; none is 0. */
    private static int num(JsonElement value) {
        return value == null || value.isJsonNull() ? 0 : Integer.parseInt(value.getAsString());
    }
}
