// Part of the stand-in backend: the ePTW service's HSE records (port 7080). Records are the "eptw"
// block's hseComments; predefined titles, record images and their files are under "eptwHse";
// areas and their positions are the "eptw" block's areas. Input types match without regard to case.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class EptwHse {
    private final Backend backend;
    private final Eptw eptw;

    EptwHse(Backend backend, Eptw eptw) {
        this.backend = backend;
        this.eptw = eptw;
        int port = Backend.EPTW;
        backend.secured(port, "GET", "HSE/GetHSECommentsAll", this::records);
        backend.secured(port, "GET", "HSE/GetHSEImages", req -> {
            JsonArray images = new JsonArray();
            for (JsonElement image : data().getAsJsonArray("images"))
                if (image.getAsJsonObject().get("ALLOCATED_HSE_SEQ_ID").getAsString().equals(req.query.get("commentSeqId")))
                    images.add(image);
            return Backend.ok(images);
        });
        backend.secured(port, "GET", "HSE/GetPredefinedHSEComments", req -> {
            JsonArray comments = new JsonArray();
            for (JsonElement comment : data().getAsJsonArray("predefined"))
                if (ofFactory(comment, req) && type(comment).equalsIgnoreCase(req.query.get("inputType")))
                    comments.add(comment);
            JsonObject reply = new JsonObject();
            reply.add("PREDEFINED_HSE_COMMENTS", comments);
            reply.add("AREAS", areas(req));
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "HSE/AddHSEComment", this::add);
        backend.secured(port, "GET", "Areas/GetAreas", req -> Backend.ok(areas(req)));
        backend.secured(port, "POST", "Areas/UpdateArea", req -> {
            JsonObject body = req.body.getAsJsonObject();
            JsonObject area = eptw.find("areas", body.get("SEQ_ID"));
            if (area == null)
                return Backend.error(404);
            area.add("LATITUDE", body.get("LATITUDE"));
            area.add("LONGITUDE", body.get("LONGITUDE"));
            return Backend.ok(eptw.table("areas"));
        });
        backend.open(port, "GET", "Images/*", req -> {
            JsonElement file = data().getAsJsonObject("files").get(req.path.substring(1));
            return file == null ? Backend.error(404) : Backend.file(Base64.getDecoder().decode(file.getAsString()));
        });
    }

    private JsonObject data() {
        return backend.data.getAsJsonObject("eptwHse");
    }

    private static String type(JsonElement row) {
        return row.getAsJsonObject().get("INPUT_TYPE").getAsString();
    }

    private static boolean ofFactory(JsonElement row, Backend.Request req) {
        return row.getAsJsonObject().get("FACTORY_SEQ_ID").getAsString().equals(req.query.get("factorySeqId"));
    }

    private JsonArray areas(Backend.Request req) {
        JsonArray areas = new JsonArray();
        for (JsonElement area : eptw.table("areas"))
            if (ofFactory(area, req))
                areas.add(area);
        return areas;
    }

    /** The factory's records of the type, newest first, with their area's and engineer's names. */
    private Backend.Reply records(Backend.Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : eptw.table("hseComments")) {
            if (!ofFactory(element, req) || !type(element).equalsIgnoreCase(req.query.get("inputType")))
                continue;
            JsonObject row = element.getAsJsonObject().deepCopy();
            JsonObject area = eptw.find("areas", row.get("AREA_SEQ_ID"));
            JsonObject engineer = eptw.find("employees", row.get("HSE_ENGINEER_SEQ_ID"));
            row.addProperty("AREA_NAME", area == null ? null : area.get("AREA_NAME").getAsString());
            row.addProperty("HSE_ENGINEER_NAME", engineer == null ? null : engineer.get("EMPLOYEE_NAME").getAsString());
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("CREATED_DATE_TIME").getAsString()).reversed());
        JsonArray reply = new JsonArray();
        rows.forEach(reply::add);
        return Backend.ok(reply);
    }

    private static String text(Backend.Request req, String part) {
        byte[] bytes = req.parts.get(part);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8).trim();
    }

    private static JsonElement id(String text) {
        return new JsonPrimitive(Integer.parseInt(text));
    }

    /**
     * A new record of the form: a predefined title gives the title and comment left empty; ids
     * sent empty are kept as null; each image is stored and listed under the record. Replies false
     * when the record would have neither title nor comment.
     */
    private Backend.Reply add(Backend.Request req) {
        JsonArray records = eptw.table("hseComments");
        JsonObject predefined = null;
        if (!text(req, "HSE_COMMENT_SEQ_ID").isEmpty())
            for (JsonElement comment : data().getAsJsonArray("predefined"))
                if (comment.getAsJsonObject().get("SEQ_ID").getAsString().equals(text(req, "HSE_COMMENT_SEQ_ID")))
                    predefined = comment.getAsJsonObject();
        String title = text(req, "TITLE"), comments = text(req, "COMMENTS");
        if (title.isEmpty() && predefined != null)
            title = predefined.get("TITLE").getAsString();
        if (comments.isEmpty() && predefined != null)
            comments = predefined.get("COMMENTS").getAsString();
        if (title.isEmpty() && comments.isEmpty())
            return Backend.ok(false);
        int seqId = 0;
        for (JsonElement record : records)
            seqId = Math.max(seqId, record.getAsJsonObject().get("SEQ_ID").getAsInt());
        seqId++;
        JsonObject record = new JsonObject();
        record.addProperty("SEQ_ID", seqId);
        record.addProperty("ALLOCATED_HSE_COMMENT_SEQ_ID", seqId);
        record.add("HSE_COMMENT_SEQ_ID", predefined == null ? null : predefined.get("SEQ_ID"));
        record.add("WORKPERMIT_SEQ_ID", text(req, "WORKPERMIT_SEQ_ID").isEmpty() ? null : id(text(req, "WORKPERMIT_SEQ_ID")));
        record.add("HSE_ENGINEER_SEQ_ID", id(text(req, "HSE_ENGINEER_SEQ_ID")));
        record.add("AREA_SEQ_ID", text(req, "AREA_SEQ_ID").isEmpty() ? null : id(text(req, "AREA_SEQ_ID")));
        record.addProperty("INPUT_TYPE", text(req, "INPUT_TYPE"));
        record.addProperty("SEVERITY", text(req, "Severity"));
        record.addProperty("TITLE", title);
        record.addProperty("COMMENTS", comments);
        record.add("FACTORY_SEQ_ID", id(text(req, "FACTORY_SEQ_ID")));
        record.addProperty("CREATED_DATE_TIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        record.addProperty("ACTIVE", true);
        records.add(record);
        JsonArray images = data().getAsJsonArray("images");
        for (byte[] file : req.files) {
            String name = "hse_" + seqId + "_" + (images.size() + 1) + ".jpg";
            data().getAsJsonObject("files").addProperty("Images/" + name, Base64.getEncoder().encodeToString(file));
            JsonObject image = new JsonObject();
            image.addProperty("SEQ_ID", images.size() + 1);
            image.addProperty("ALLOCATED_HSE_SEQ_ID", seqId);
            image.addProperty("IMAGE_NAME", name);
            images.add(image);
        }
        return Backend.ok(true);
    }
}
