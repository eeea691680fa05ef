// Part of the stand-in backend: the ePTW service's actions on an opened permit (energizing, closure
// with its closing checklist and scrap, hand-over, cancellation, extension, fire watch). Its data
// under "eptwOpened" holds the closing checklists and their answers; the permits are Eptw's, the
// hand-over's employee list is EptwNewPermit's Employee/GetEmployeesList.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class EptwOpened {
    private final Backend backend;
    private final Eptw eptw;

    /** What one kind of signature does to the permit row; a reply refuses it. */
    private interface Step {
        Backend.Reply apply(JsonObject row, JsonObject body);
    }

    EptwOpened(Backend backend, Eptw eptw) {
        this.backend = backend;
        this.eptw = eptw;
        int port = Backend.EPTW;
        backend.secured(port, "GET", "Checklist/GetClosingChecklists", request -> Backend.ok(factoryRows(table("closingChecklists"), request.query.get("factorySeqId"))));
        backend.secured(port, "POST", "WorkPermit/AllocateClosingChecklists", this::allocateClosingChecklists);
        backend.secured(port, "POST", "WorkPermit/PerformSignatureEnergizing", request -> sign(request, "REMAINING_SIGNATURES_ENERGIZING", "Energizing", (row, body) -> null));
        backend.secured(port, "POST", "WorkPermit/PerformSignatureScrap", request -> sign(request, "REMAINING_SIGNATURES_SCRAP", "Closure", this::scrap));
        backend.secured(port, "POST", "WorkPermit/PerformSignatureHandover", request -> sign(request, "REMAINING_SIGNATURES_HANDOVER", "Hand over", this::handOver));
        backend.secured(port, "POST", "WorkPermit/PerformSignatureCancellation", request -> sign(request, null, "Cancellation", (row, body) -> {
            row.addProperty("STATUS", "Cancelled");
            row.add("CANCELLATION_REASON", body.get("CANCELLATION_REASON"));
            return null;
        }));
        backend.secured(port, "POST", "WorkPermit/PerformSignatureExtension", request -> sign(request, null, "Extension", this::extend));
        backend.secured(port, "POST", "WorkPermit/PerformSignatureFireWatch", request -> sign(request, "REMAINING_SIGNATURES_FIREWATCH", "Fire Watch", (row, body) -> null));
    }

    private JsonArray table(String name) {
        return backend.data.getAsJsonObject("eptwOpened").getAsJsonArray(name);
    }

    /** The active rows of a factory. */
    private static JsonArray factoryRows(JsonArray table, String factory) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("FACTORY_SEQ_ID").getAsString().equals(factory) && row.get("ACTIVE").getAsBoolean())
                rows.add(row);
        }
        return rows;
    }

    /** The user whose email and password these are, or null. */
    private JsonObject user(JsonObject body) {
        for (JsonElement element : backend.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("UserName").getAsString().equalsIgnoreCase(body.get("EMAIL").getAsString())
                    && user.get("password").getAsString().equals(body.get("PASSWORD").getAsString()))
                return user;
        }
        return null;
    }

    /**
     * A signature on an opened permit: 409 for wrong credentials, 400 when the permit is not opened
     * or none of this kind remains; otherwise the step, one fewer remaining, and the permit.
     */
    private Backend.Reply sign(Backend.Request request, String remaining, String flowStatus, Step step) {
        JsonObject body = request.body.getAsJsonObject();
        JsonObject user = user(body);
        if (user == null)
            return Backend.error(409);
        JsonObject row = eptw.find("permits", body.get("WORKPERMIT_SEQ_ID"));
        if (row == null || !Eptw.statusTable(row).equals("Table") || remaining != null && row.get(remaining).getAsInt() <= 0)
            return Backend.error(400);
        Backend.Reply refused = step.apply(row, body);
        if (refused != null)
            return refused;
        if (remaining != null)
            row.addProperty(remaining, row.get(remaining).getAsInt() - 1);
        JsonObject signature = new JsonObject();
        signature.addProperty("SIGNED_BY", user.get("EMPLOYEE_NAME").getAsString());
        signature.addProperty("SIGN_DATE", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now().withNano(0)));
        signature.addProperty("STATUS", flowStatus);
        row.getAsJsonArray("SIGNATURES_FLOW").add(signature);
        return Backend.ok(eptw.permit(row));
    }

    /** The operator's signature keeps the scrap type sent; the manager's, the last one, closes the permit. */
    private Backend.Reply scrap(JsonObject row, JsonObject body) {
        if (body.has("SCRAP_TYPE") && !body.get("SCRAP_TYPE").isJsonNull())
            row.add("SCRAP_TYPE", body.get("SCRAP_TYPE"));
        if (row.get("REMAINING_SIGNATURES_SCRAP").getAsInt() == 1)
            row.addProperty("STATUS", "Closed");
        return null;
    }

    /**
     * The outgoing issuer or authorizer names the incoming employee; the incoming one's signature
     * makes that employee the permit's issuer or authorizer.
     */
    private Backend.Reply handOver(JsonObject row, JsonObject body) {
        String type = body.get("HANDOVER_TYPE").getAsString();
        if (!type.equals("Issuer") && !type.equals("Authorizer"))
            return Backend.error(400);
        if (row.get("REMAINING_SIGNATURES_HANDOVER").getAsInt() == 2) {
            JsonElement to = body.get("HANDOVER_TO_SEQ_ID");
            if (to == null || to.isJsonNull() || eptw.find("employees", to) == null)
                return Backend.error(400);
            row.addProperty("HANDOVER_STATUS", type);
            row.addProperty("HANDOVER_TO_SEQ_ID", to.getAsInt());
        } else {
            row.add(row.get("HANDOVER_STATUS").getAsString().toUpperCase() + "_SEQ_ID", row.get("HANDOVER_TO_SEQ_ID"));
        }
        return null;
    }

    /** Moves the permit's end by the whole hours sent. */
    private Backend.Reply extend(JsonObject row, JsonObject body) {
        int hours;
        try {
            hours = Integer.parseInt(body.get("HOURS_TO_EXTEND").getAsString().trim());
        } catch (NumberFormatException e) {
            return Backend.error(400);
        }
        if (hours <= 0)
            return Backend.error(400);
        row.addProperty("TO_DATE", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.parse(row.get("TO_DATE").getAsString()).plusHours(hours)));
        row.addProperty("STATUS", "Extended");
        return null;
    }

    /**
     * Keeps a permit's answers when every closing checklist of its factory is answered (409
     * otherwise), and replies with the permit.
     */
    private Backend.Reply allocateClosingChecklists(Backend.Request request) {
        JsonArray answered = request.body.getAsJsonArray();
        if (answered.size() == 0)
            return Backend.error(409);
        JsonElement permitSeqId = answered.get(0).getAsJsonObject().get("WORKPERMIT_SEQ_ID");
        JsonObject row = eptw.find("permits", permitSeqId);
        if (row == null)
            return Backend.error(400);
        JsonArray answers = new JsonArray();
        for (JsonElement checklist : factoryRows(table("closingChecklists"), row.get("FACTORY_SEQ_ID").getAsString())) {
            JsonObject answer = null;
            for (JsonElement element : answered)
                if (element.getAsJsonObject().get("SEQ_ID").getAsInt() == checklist.getAsJsonObject().get("SEQ_ID").getAsInt())
                    answer = element.getAsJsonObject();
            if (answer == null)
                return Backend.error(409);
            JsonObject kept = new JsonObject();
            kept.add("WORKPERMIT_SEQ_ID", permitSeqId);
            kept.add("CHECKLIST_SEQ_ID", answer.get("SEQ_ID"));
            kept.add("IS_CHECKED", answer.get("IS_CHECKED"));
            answers.add(kept);
        }
        JsonArray kept = table("closingAnswers");
        for (int i = kept.size() - 1; i >= 0; i--)
            if (kept.get(i).getAsJsonObject().get("WORKPERMIT_SEQ_ID").getAsInt() == permitSeqId.getAsInt())
                kept.remove(i);
        kept.addAll(answers);
        return Backend.ok(eptw.permit(row));
    }
}
