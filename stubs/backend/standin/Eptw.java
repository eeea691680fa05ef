// Part of the stand-in backend: the ePTW service (port 7080), its data under "eptw" (areas, work
// types, employees, permits, HSE comments).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Eptw {
    private final Backend backend;

    Eptw(Backend backend) {
        this.backend = backend;
        backend.secured(Backend.EPTW, "GET", "WorkPermit/GetWorkPermitsAndroid", this::workPermits);
        backend.secured(Backend.EPTW, "GET", "WorkPermit/GetCompleteWorkPermitData", this::completeWorkPermit);
        backend.secured(Backend.EPTW, "GET", "WorkPermit/GetEPTWOverview", this::overview);
        // The other ePTW routes join here.
    }

    JsonArray table(String name) {
        return backend.data.getAsJsonObject("eptw").getAsJsonArray(name);
    }

    /** The row of a table with the given SEQ_ID, or null. */
    JsonObject find(String table, JsonElement seqId) {
        if (seqId == null || seqId.isJsonNull())
            return null;
        for (JsonElement row : table(table))
            if (row.getAsJsonObject().get("SEQ_ID").getAsInt() == seqId.getAsInt())
                return row.getAsJsonObject();
        return null;
    }

    /** A permit as the screens read it: its row with the names and QR codes it refers to. */
    JsonObject permit(JsonObject row) {
        JsonObject permit = row.deepCopy();
        JsonObject area = find("areas", row.get("AREA_SEQ_ID"));
        JsonObject subArea = find("areas", row.get("SUBAREA_SEQ_ID"));
        JsonObject workType = find("workTypes", row.get("WORKTYPE_SEQ_ID"));
        permit.addProperty("AREA_NAME", area == null ? null : area.get("AREA_NAME").getAsString());
        permit.addProperty("AREA_QR_CODE", area == null ? "" : area.get("QR_CODE").getAsString());
        permit.addProperty("SUBAREA_NAME", subArea == null ? null : subArea.get("AREA_NAME").getAsString());
        permit.addProperty("SUBAREA_QR_CODE", subArea == null ? "" : subArea.get("QR_CODE").getAsString());
        permit.addProperty("WORKTYPE_NAME", workType == null ? "" : workType.get("WORKTYPE_NAME").getAsString());
        permit.addProperty("WORKTYPE_NAME_URDU", workType == null ? "" : workType.get("WORKTYPE_NAME_URDU").getAsString());
        permit.addProperty("ISSUER_NAME", name(row.get("ISSUER_SEQ_ID")));
        permit.addProperty("AUTHORIZER_NAME", name(row.get("AUTHORIZER_SEQ_ID")));
        permit.addProperty("CONTRACTOR_NAME", name(row.get("CONTRACTOR_SEQ_ID")));
        return permit;
    }

    private String name(JsonElement employeeSeqId) {
        JsonObject employee = find("employees", employeeSeqId);
        return employee == null ? null : employee.get("EMPLOYEE_NAME").getAsString();
    }

    /** "Table" for opened permits, "Table1" for closed ones, "Table2" for those still in review. */
    static String statusTable(JsonObject permit) {
        String status = permit.get("STATUS").getAsString().toLowerCase();
        if (status.contains("opened") || status.contains("extended"))
            return "Table";
        if (status.contains("closed") || status.contains("cancelled"))
            return "Table1";
        return "Table2";
    }

    /** Whether the date of an ISO date-time lies from..to (yyyy-MM-dd, both included). */
    static boolean inRange(JsonElement dateTime, String from, String to) {
        String date = dateTime.getAsString().substring(0, 10);
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0;
    }

    /** The factory's permits whose work starts in the range. */
    private List<JsonObject> permits(String factory, String from, String to) {
        List<JsonObject> permits = new ArrayList<>();
        for (JsonElement element : table("permits")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("FACTORY_SEQ_ID").getAsString().equals(factory) && inRange(row.get("FROM_DATE"), from, to))
                permits.add(row);
        }
        return permits;
    }

    private Backend.Reply workPermits(Backend.Request request) {
        JsonObject reply = new JsonObject();
        for (String name : new String[]{"Table", "Table1", "Table2"})
            reply.add(name, new JsonArray());
        for (JsonObject row : permits(request.query.get("factorySeqID"), request.query.get("fromDate"), request.query.get("ToDate")))
            reply.getAsJsonArray(statusTable(row)).add(permit(row));
        return Backend.ok(reply);
    }

    /** The permit with its HSE records by type; its stored lists (signatures...) come with it. */
    private Backend.Reply completeWorkPermit(Backend.Request request) {
        JsonObject row = find("permits", new com.google.gson.JsonPrimitive(Integer.parseInt(request.query.get("workPermitSeqId"))));
        if (row == null)
            return Backend.error(404);
        JsonObject permit = permit(row);
        String[][] lists = {{"OBSERVATIONS", "Observation"}, {"GUIDELINES", "Guideline"}, {"INSTRUCTIONS", "Instruction"}, {"THA", "Tha"}};
        for (String[] list : lists) {
            JsonArray records = new JsonArray();
            for (JsonElement element : table("hseComments")) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get("INPUT_TYPE").getAsString().equalsIgnoreCase(list[1])
                        && !comment.get("WORKPERMIT_SEQ_ID").isJsonNull() && comment.get("WORKPERMIT_SEQ_ID").getAsInt() == row.get("SEQ_ID").getAsInt())
                    records.add(comment);
            }
            permit.add(list[0], records);
        }
        return Backend.ok(permit);
    }

    /**
     * Permits by status in the range, and for the report type each employee's observations in
     * the range (made by the HSE engineer, or on the permits of the contractor, issuer or
     * authorizer), most first.
     */
    private Backend.Reply overview(Backend.Request request) {
        String factory = request.query.get("factorySeqId"), from = request.query.get("fromDate"), to = request.query.get("toDate");
        int open = 0, closed = 0, inReview = 0;
        for (JsonObject row : permits(factory, from, to)) {
            String table = statusTable(row);
            if (table.equals("Table"))
                open++;
            else if (table.equals("Table1"))
                closed++;
            else
                inReview++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("OPEN_COUNT", open);
        counts.addProperty("CLOSED_COUNT", closed);
        counts.addProperty("INREVIEW_COUNT", inReview);

        String type = request.query.get("ReportType");
        List<JsonObject> employees = new ArrayList<>();
        for (JsonElement element : table("employees")) {
            JsonObject employee = element.getAsJsonObject();
            int minor = 0, severe = 0;
            for (JsonElement commentElement : table("hseComments")) {
                JsonObject comment = commentElement.getAsJsonObject();
                if (!comment.get("INPUT_TYPE").getAsString().equalsIgnoreCase("Observation")
                        || !comment.get("FACTORY_SEQ_ID").getAsString().equals(factory) || !inRange(comment.get("CREATED_DATE_TIME"), from, to))
                    continue;
                JsonElement by;
                if (type.equals("hse")) {
                    by = comment.get("HSE_ENGINEER_SEQ_ID");
                } else {
                    JsonObject permit = find("permits", comment.get("WORKPERMIT_SEQ_ID"));
                    by = permit == null ? null : permit.get(type.toUpperCase() + "_SEQ_ID");
                }
                if (by == null || by.isJsonNull() || by.getAsInt() != employee.get("SEQ_ID").getAsInt())
                    continue;
                if (comment.get("SEVERITY").getAsString().equalsIgnoreCase("Severe"))
                    severe++;
                else
                    minor++;
            }
            if (minor + severe > 0) {
                JsonObject count = new JsonObject();
                count.addProperty("EMPLOYEE_NAME", employee.get("EMPLOYEE_NAME").getAsString());
                count.addProperty("TOTAL_OBSERVATIONS", minor + severe);
                count.addProperty("MINOR_OBSERVATIONS", minor);
                count.addProperty("SEVERE_OBSERVATIONS", severe);
                employees.add(count);
            }
        }
        employees.sort(Comparator.comparingInt((JsonObject count) -> -count.get("TOTAL_OBSERVATIONS").getAsInt()));
        JsonObject reply = new JsonObject();
        JsonArray table = new JsonArray();
        table.add(counts);
        reply.add("Table", table);
        JsonArray table1 = new JsonArray();
        employees.forEach(table1::add);
        reply.add("Table1", table1);
        return Backend.ok(reply);
    }
}
