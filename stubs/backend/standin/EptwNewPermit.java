// Part of the stand-in backend: the ePTW new-permit calls (port 7080), from initial information to
// the meeting minutes and the permit's signatures. Its data is under "eptwNewPermit" (MOCs,
// workers, checklists, PPEs and their images, the signature types, each area's signers); the
// permits it creates and changes are the rows of Eptw's shared "permits" table.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

class EptwNewPermit {
    private final Backend backend;
    private final Eptw eptw;

    EptwNewPermit(Backend backend, Eptw eptw) {
        this.backend = backend;
        this.eptw = eptw;
        int port = Backend.EPTW;
        backend.secured(port, "GET", "WorkPermit/GetFactoryData", this::factoryData);
        backend.secured(port, "POST", "WorkPermit/AddInitialInfo", this::addInitialInfo);
        backend.secured(port, "GET", "WorkPermit/GetPreviousWorkers", this::previousWorkers);
        backend.secured(port, "POST", "WorkPermit/AllocateWorkers", this::allocateWorkers);
        backend.secured(port, "GET", "WorkType/GetWorkTypes", this::workTypes);
        backend.secured(port, "POST", "WorkPermit/AssignWorkType", this::assignWorkType);
        backend.secured(port, "GET", "Checklist/GetChecklists", req -> Backend.ok(rows("checklists", "FACTORY_SEQ_ID", req.query.get("factorySeqId"), "WORKTYPE_SEQ_ID", req.query.get("workTypeSeqId"))));
        backend.secured(port, "POST", "WorkPermit/AllocateChecklists", this::allocateChecklists);
        backend.secured(port, "GET", "PPE/GetPPEs", req -> Backend.ok(rows("ppes", "FACTORY_SEQ_ID", req.query.get("factorySeqId"), null, null)));
        backend.open(port, "GET", "ppes/*", req -> {
            JsonElement image = data().getAsJsonObject("ppeImages").get(req.path.substring(req.path.lastIndexOf('/') + 1));
            return image == null ? Backend.error(404) : Backend.file(Base64.getDecoder().decode(image.getAsString()));
        });
        backend.secured(port, "POST", "WorkPermit/AllocatePPEs", this::allocatePpes);
        backend.secured(port, "POST", "WorkPermit/AddAdditionalInfo", this::addAdditionalInfo);
        backend.secured(port, "POST", "WorkPermit/AddLotoInfo", this::addLotoInfo);
        backend.secured(port, "GET", "Employee/GetEmployeesList", req -> Backend.ok(rows(eptw.table("employees"), "FACTORY_SEQ_ID", req.query.get("factorySeqID"), null, null)));
        backend.secured(port, "POST", "WorkPermit/AddLotoEmployees", this::addLotoEmployees);
        backend.secured(port, "GET", "WorkPermit/GetRemainingSignatures", this::remainingSignatures);
        backend.secured(port, "POST", "WorkPermit/PerformSignature", this::performSignature);
        backend.secured(port, "POST", "WorkPermit/SaveMeetingMinutes", this::saveMeetingMinutes);
    }

    private JsonObject data() {
        return backend.data.getAsJsonObject("eptwNewPermit");
    }

    private JsonArray rows(String table, String key, String value, String key2, String value2) {
        return rows(data().getAsJsonArray(table), key, value, key2, value2);
    }

    /** The rows whose key (and key2, if given) hold the values asked for. */
    private static JsonArray rows(JsonArray table, String key, String value, String key2, String value2) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table)
            if (row.getAsJsonObject().get(key).getAsString().equals(value)
                    && (key2 == null || row.getAsJsonObject().get(key2).getAsString().equals(value2)))
                rows.add(row);
        return rows;
    }

    private static int nextId(JsonArray table, String key) {
        int max = 0;
        for (JsonElement row : table)
            if (row.getAsJsonObject().has(key) && !row.getAsJsonObject().get(key).isJsonNull())
                max = Math.max(max, row.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /** The permit a body names by WORKPERMIT_SEQ_ID (of the object, or of an array's first item). */
    private JsonObject permitOf(JsonElement body) {
        JsonObject first = body.isJsonArray() ? (body.getAsJsonArray().size() == 0 ? null : body.getAsJsonArray().get(0).getAsJsonObject()) : body.getAsJsonObject();
        return first == null ? null : eptw.find("permits", first.get("WORKPERMIT_SEQ_ID"));
    }

    /** Stores the step's status and answers with the permit as the screens read it. */
    private Backend.Reply step(JsonObject row, String status) {
        row.addProperty("STATUS", status);
        return Backend.ok(eptw.permit(row));
    }

    private Backend.Reply factoryData(Backend.Request req) {
        String factory = req.query.get("factorySeqId");
        JsonObject reply = new JsonObject();
        JsonArray areas = new JsonArray(), subAreas = new JsonArray(), contractors = new JsonArray();
        for (JsonElement area : rows(eptw.table("areas"), "FACTORY_SEQ_ID", factory, null, null))
            (area.getAsJsonObject().get("PARENT_SEQ_ID").isJsonNull() ? areas : subAreas).add(area);
        for (JsonElement employee : rows(eptw.table("employees"), "FACTORY_SEQ_ID", factory, "IS_CONTRACTOR", "true"))
            contractors.add(employee);
        reply.add("AREAS", areas);
        reply.add("SUBAREAS", subAreas);
        reply.add("CONTRACTORS", contractors);
        reply.add("MOCs", rows("mocs", "FACTORY_SEQ_ID", factory, null, null));
        return Backend.ok(reply);
    }

    /**
     * A new permit in the area, issued by the sender, for the contractor with that email (a new
     * contractor, who may then sign with the password given, when no employee has it).
     */
    private Backend.Reply addInitialInfo(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject area = eptw.find("areas", body.get("AREA_SEQ_ID"));
        if (area == null)
            return Backend.error(400);
        JsonArray areas = eptw.table("areas"), employees = eptw.table("employees"), permits = eptw.table("permits");
        int factory = body.get("FACTORY_SEQ_ID").getAsInt();
        JsonElement subArea = body.get("SUBAREA_SEQ_ID");
        if (body.has("SUBAREA_NAME")) {
            JsonObject newSubArea = new JsonObject();
            newSubArea.addProperty("SEQ_ID", nextId(areas, "SEQ_ID"));
            newSubArea.add("AREA_NAME", body.get("SUBAREA_NAME"));
            newSubArea.addProperty("QR_CODE", "");
            newSubArea.add("PARENT_SEQ_ID", area.get("SEQ_ID"));
            newSubArea.addProperty("FACTORY_SEQ_ID", factory);
            newSubArea.addProperty("ACTIVE", true);
            areas.add(newSubArea);
            subArea = newSubArea.get("SEQ_ID");
        }
        String email = body.get("CONTRACTOR_EMAIL").getAsString().trim();
        JsonObject contractor = null;
        for (JsonElement employee : employees)
            if (employee.getAsJsonObject().get("USER_EMAIL").getAsString().equalsIgnoreCase(email))
                contractor = employee.getAsJsonObject();
        if (contractor == null) {
            contractor = new JsonObject();
            contractor.addProperty("SEQ_ID", nextId(employees, "SEQ_ID"));
            contractor.add("EMPLOYEE_NAME", body.get("CONTRACTOR_NAME"));
            contractor.addProperty("USER_EMAIL", email);
            contractor.addProperty("DESIGNATION", "Contractor");
            contractor.addProperty("IS_CONTRACTOR", true);
            contractor.addProperty("FACTORY_SEQ_ID", factory);
            contractor.addProperty("ACTIVE", true);
            employees.add(contractor);
            JsonObject user = new JsonObject();
            user.addProperty("UserName", email);
            user.add("password", body.get("CONTRACTOR_PASSWORD"));
            user.add("EMPLOYEE_NAME", body.get("CONTRACTOR_NAME"));
            user.addProperty("GROUP_NAME", "Contractors");
            user.addProperty("SEQ_ID", contractor.get("SEQ_ID").getAsString());
            user.addProperty("FACTORY_SEQ_ID", String.valueOf(factory));
            backend.data.getAsJsonArray("users").add(user);
        }
        JsonObject signers = rows("areaSigners", "AREA_SEQ_ID", area.get("SEQ_ID").getAsString(), null, null).get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("SEQ_ID", nextId(permits, "SEQ_ID"));
        row.addProperty("STATUS", "Initial Info");
        row.addProperty("FROM_DATE", now());
        row.addProperty("TO_DATE", now());
        row.add("AREA_SEQ_ID", area.get("SEQ_ID"));
        row.add("SUBAREA_SEQ_ID", subArea == null ? null : new JsonPrimitive(subArea.getAsInt()));
        row.add("CONTRACTOR_SEQ_ID", contractor.get("SEQ_ID"));
        row.addProperty("ISSUER_SEQ_ID", body.get("ISSUER_SEQ_ID").getAsInt());
        for (String signer : new String[]{"AUTHORIZER_SEQ_ID", "OPERATOR_SEQ_ID", "HSE_ENGINEER_SEQ_ID"})
            row.add(signer, signers.get(signer));
        row.addProperty("IS_LOTO_REQUIRED", false);
        row.add("LOTO_SEQ_ID", null);
        row.addProperty("FACTORY_SEQ_ID", factory);
        row.addProperty("ACTIVE", true);
        for (String key : new String[]{"CROSS_REFERENCE_PTW_NO", "WORK_ORDER_NO", "MOC_TITLE", "MOC_NUMBER"})
            row.add(key, body.get(key));
        row.add("DESCRIPTION", body.get("WORK_DESCRIPTION"));
        row.add("MOC_SEQ_ID", body.has("MOC_SEQ_ID") && body.get("MOC_SEQ_ID").getAsInt() > 0 ? new JsonPrimitive(body.get("MOC_SEQ_ID").getAsInt()) : null);
        row.add("MOC_IMAGE", body.get("FILE_NAME"));
        row.addProperty("CREATED_DATE_TIME", now());
        row.addProperty("REMAINING_SIGNATURES_ENERGIZING", 3);
        row.addProperty("REMAINING_SIGNATURES_SCRAP", 2);
        row.addProperty("REMAINING_SIGNATURES_FIREWATCH", 0);
        row.addProperty("REMAINING_SIGNATURES_HANDOVER", 2);
        row.add("SIGNATURES_FLOW", new JsonArray());
        permits.add(row);
        if (body.has("FILE_CONTENT")) {
            JsonObject file = new JsonObject();
            file.add("WORKPERMIT_SEQ_ID", row.get("SEQ_ID"));
            file.add("FILE_NAME", body.get("FILE_NAME"));
            file.add("FILE_CONTENT", body.get("FILE_CONTENT"));
            data().getAsJsonArray("mocFiles").add(file);
        }
        return Backend.ok(eptw.permit(row));
    }

    /** The workers of the factory who have worked for the permit's contractor. */
    private Backend.Reply previousWorkers(Backend.Request req) {
        JsonObject row = eptw.find("permits", new JsonPrimitive(Integer.parseInt(req.query.get("workPermitSeqId"))));
        if (row == null)
            return Backend.error(404);
        return Backend.ok(rows("workers", "FACTORY_SEQ_ID", req.query.get("factorySeqId"), "CONTRACTOR_SEQ_ID", row.get("CONTRACTOR_SEQ_ID").getAsString()));
    }

    /** Previous workers (with SEQ_ID) and new ones, who join the workers table, go with the permit. */
    private Backend.Reply allocateWorkers(Backend.Request req) {
        JsonObject row = permitOf(req.body);
        if (row == null)
            return Backend.error(400);
        JsonArray workers = data().getAsJsonArray("workers"), allocated = new JsonArray();
        for (JsonElement element : req.body.getAsJsonArray()) {
            JsonObject worker = element.getAsJsonObject();
            JsonObject stored = worker.has("SEQ_ID") ? rows(workers, "SEQ_ID", worker.get("SEQ_ID").getAsString(), null, null).get(0).getAsJsonObject() : worker;
            if (!worker.has("SEQ_ID")) {
                worker.addProperty("SEQ_ID", nextId(workers, "SEQ_ID"));
                workers.add(worker);
            }
            stored.add("WORKPERMIT_SEQ_ID", row.get("SEQ_ID"));
            allocated.add(stored);
        }
        row.add("WORKERS", allocated);
        return step(row, "Workers");
    }

    private Backend.Reply workTypes(Backend.Request req) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : rows(eptw.table("workTypes"), "FACTORY_SEQ_ID", req.query.get("factorySeqId"), null, null)) {
            JsonObject type = element.getAsJsonObject(), item = new JsonObject();
            item.add("SEQ_ID", type.get("SEQ_ID"));
            item.add("DESCRIPTION", type.get("WORKTYPE_NAME"));
            item.add("DESCRIPTION_URDU", type.get("WORKTYPE_NAME_URDU"));
            item.add("ACTIVE", type.get("ACTIVE"));
            reply.add(item);
        }
        return Backend.ok(reply);
    }

    private Backend.Reply assignWorkType(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        JsonObject type = eptw.find("workTypes", new JsonPrimitive(body.get("WORKTYPE_SEQ_ID").getAsInt()));
        if (row == null || type == null)
            return Backend.error(404);
        row.add("WORKTYPE_SEQ_ID", type.get("SEQ_ID"));
        row.add("WORKPERMIT_NATURE", body.get("WORKPERMIT_NATURE"));
        return step(row, "WorkType");
    }

    /** The answered checklist items, sent as a JSON text; none is refused while the work type has some. */
    private Backend.Reply allocateChecklists(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        if (row == null)
            return Backend.error(404);
        JsonArray answers = JsonParser.parseString(body.get("CHECKLISTS").getAsString()).getAsJsonArray(), stored = new JsonArray();
        if (answers.size() == 0 && rows("checklists", "FACTORY_SEQ_ID", row.get("FACTORY_SEQ_ID").getAsString(), "WORKTYPE_SEQ_ID", row.get("WORKTYPE_SEQ_ID").getAsString()).size() > 0)
            return Backend.error(409);
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject item = rows("checklists", "SEQ_ID", answer.get("SEQ_ID").getAsString(), null, null).get(0).getAsJsonObject().deepCopy();
            item.add("IS_CHECKED", answer.get("IS_CHECKED"));
            item.add("INPUT", answer.get("INPUT"));
            stored.add(item);
        }
        row.add("CHECKLISTS", stored);
        return step(row, "Checklists");
    }

    /** The selected PPEs; LOTO is required when any of them says so. */
    private Backend.Reply allocatePpes(Backend.Request req) {
        JsonObject row = permitOf(req.body);
        if (row == null)
            return Backend.error(400);
        boolean loto = false;
        for (JsonElement ppe : req.body.getAsJsonArray())
            loto |= ppe.getAsJsonObject().has("IS_LOTO_REQUIRED") && ppe.getAsJsonObject().get("IS_LOTO_REQUIRED").getAsBoolean();
        row.add("PPEs", req.body);
        row.addProperty("IS_LOTO_REQUIRED", loto);
        return step(row, "PPEs");
    }

    private Backend.Reply addAdditionalInfo(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        if (row == null)
            return Backend.error(404);
        row.add("HAZARDS_LIST", body.get("HAZARDS_LIST"));
        row.add("ENERGY_METHODS_LIST", body.get("ENERGY_METHODS_LIST"));
        return step(row, "AdditionalInfo");
    }

    private Backend.Reply addLotoInfo(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        if (row == null)
            return Backend.error(404);
        for (String key : body.keySet())
            if (!key.equals("WORKPERMIT_SEQ_ID") && !key.equals("FACTORY_SEQ_ID") && !key.equals("ACTIVE"))
                row.add(key, body.get(key));
        if (!row.has("LOTO_SEQ_ID") || row.get("LOTO_SEQ_ID").isJsonNull())
            row.addProperty("LOTO_SEQ_ID", nextId(eptw.table("permits"), "LOTO_SEQ_ID"));
        return step(row, "LOTO");
    }

    /** The affected and authorized employees of the permit's LOTO. */
    private Backend.Reply addLotoEmployees(Backend.Request req) {
        JsonObject row = permitOf(req.body);
        if (row == null)
            return Backend.error(400);
        JsonArray affected = new JsonArray(), authorized = new JsonArray();
        for (JsonElement employee : req.body.getAsJsonArray())
            ("affected".equals(employee.getAsJsonObject().get("EMPLOYEE_TYPE").getAsString()) ? affected : authorized).add(employee);
        row.add("LOTO_AFFECTED_EMPLOYEES", affected);
        row.add("LOTO_AUTHORIZED_EMPLOYEES", authorized);
        return step(row, "LOTO_EMPLOYEES");
    }

    /** The signer of a signature type: the permit's own, else its area's. */
    private JsonObject signer(JsonObject row, String field) {
        JsonElement id = row.get(field);
        if (id == null || id.isJsonNull())
            id = rows("areaSigners", "AREA_SEQ_ID", row.get("AREA_SEQ_ID").getAsString(), null, null).get(0).getAsJsonObject().get(field);
        return eptw.find("employees", id);
    }

    private boolean signed(JsonObject row, String type) {
        for (JsonElement signature : row.getAsJsonArray("SIGNATURES_FLOW"))
            if (signature.getAsJsonObject().get("STATUS").getAsString().equals(type))
                return true;
        return false;
    }

    /** Every signature type in order with its signer and whether it is made; the stored checklist answers. */
    private Backend.Reply remainingSignatures(Backend.Request req) {
        JsonObject row = eptw.find("permits", new JsonPrimitive(Integer.parseInt(req.query.get("workPermitSeqID"))));
        if (row == null)
            return Backend.error(404);
        JsonArray table = new JsonArray(), table1 = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("signatureTypes")) {
            String type = element.getAsJsonObject().get("SIGNATURE_TYPE").getAsString();
            JsonObject signer = signer(row, element.getAsJsonObject().get("SIGNER").getAsString()), item = new JsonObject();
            item.addProperty("SIGNATURE_TYPE", type);
            item.add("SIGNER_SEQ_ID", signer.get("SEQ_ID"));
            item.add("SIGNER_NAME", signer.get("EMPLOYEE_NAME"));
            item.addProperty("IS_SIGNED", signed(row, type));
            table.add(item);
        }
        JsonObject permit = eptw.permit(row);
        if (row.has("CHECKLISTS"))
            for (JsonElement element : row.getAsJsonArray("CHECKLISTS")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.add("WORKTYPE_NAME", permit.get("WORKTYPE_NAME"));
                table1.add(item);
            }
        JsonObject reply = new JsonObject();
        reply.add("Table", table);
        reply.add("Table1", table1);
        return Backend.ok(reply);
    }

    /**
     * Signs with a user's email and password (409 when they match no user or the type is signed
     * already, 400 when the user is not the type's signer); the permit opens when the flow ends.
     */
    private Backend.Reply performSignature(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        if (row == null)
            return Backend.error(404);
        JsonObject user = null;
        for (JsonElement element : backend.data.getAsJsonArray("users"))
            if (element.getAsJsonObject().get("UserName").getAsString().equalsIgnoreCase(body.get("EMAIL").getAsString())
                    && element.getAsJsonObject().get("password").getAsString().equals(body.get("PASSWORD").getAsString()))
                user = element.getAsJsonObject();
        String type = body.get("SIGNATURE_TYPE").getAsString();
        JsonArray types = data().getAsJsonArray("signatureTypes");
        JsonArray match = rows(types, "SIGNATURE_TYPE", type, null, null);
        if (user == null || signed(row, type))
            return Backend.error(409);
        JsonObject signer = match.size() == 0 ? null : signer(row, match.get(0).getAsJsonObject().get("SIGNER").getAsString());
        if (signer == null || signer.get("SEQ_ID").getAsInt() != user.get("SEQ_ID").getAsInt())
            return Backend.error(400);
        JsonObject signature = new JsonObject();
        signature.add("SIGNED_BY", signer.get("EMPLOYEE_NAME"));
        signature.addProperty("SIGN_DATE", now());
        signature.addProperty("STATUS", type);
        row.getAsJsonArray("SIGNATURES_FLOW").add(signature);
        // The flow ends as the app's does: an unsigned Operator whose next signer has signed is
        // passed over.
        String status = "Opened";
        for (int i = 0; i < types.size(); i++) {
            String each = types.get(i).getAsJsonObject().get("SIGNATURE_TYPE").getAsString();
            boolean passedOver = each.toLowerCase().contains("operator") && i + 1 < types.size()
                    && signed(row, types.get(i + 1).getAsJsonObject().get("SIGNATURE_TYPE").getAsString());
            if (!signed(row, each) && !passedOver)
                status = "Pending Signatures";
        }
        return step(row, status);
    }

    /** Stores the points and instructions; false for a permit that does not exist. */
    private Backend.Reply saveMeetingMinutes(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        JsonObject row = permitOf(body);
        if (row == null)
            return Backend.ok(false);
        row.add("MEETING_MINUTES", body.get("MEETING_MINUTES_POINTS_LIST"));
        row.add("SPECIAL_INSTRUCTIONS", body.get("SPECIAL_INSTRUCTIONS"));
        row.addProperty("MEETING_MINUTE_DATE_TIME", now());
        return Backend.ok(true);
    }
}
