// Stand-in for the tagging service (port 7030): tags, their images and audio comments, the
// dashboard, area, history and ranking tables computed from the tags held, and the files
// served back under /Images/ and /Audio/.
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

class Tagging {
    private static final List<String> MANAGERS = Arrays.asList("administrators", "shift managers", "controller", "managers");
    private static final List<String> OPEN = Arrays.asList("Pending", "Approved", "Assigned");
    private final Backend backend;

    Tagging(Backend backend) {
        this.backend = backend;
        int port = Backend.TAGGING;
        backend.secured(port, "POST", "Tagging/GetTagsLiveDataNew", this::liveData);
        backend.secured(port, "POST", "Tagging/GetCompletedTagsByAreas", this::byAreas);
        backend.secured(port, "POST", "Tagging/GetTagPointsData", this::points);
        backend.secured(port, "POST", "Tagging/GetGeneratedTagsClosed", req -> {
            if (badRange(req))
                return Backend.error(400);
            JsonArray rows = new JsonArray();
            for (JsonObject tag : tags())
                if ("Closed".equals(str(tag, "STATUS")) && visible(tag, req) && inRange(str(tag, "MODIFIED_DATE"), req))
                    rows.add(row(tag));
            return Backend.ok(table("Table", rows));
        });
        backend.secured(port, "POST", "Tagging/GetGeneratedTagsNew", req -> {
            JsonObject body = req.body.getAsJsonObject();
            JsonArray rejected = new JsonArray(), completed = new JsonArray(), open = new JsonArray();
            for (JsonObject tag : tags()) {
                if (!visible(tag, req) || !matches(tag, "AUG_AREAS_SEQ_ID", body.get("AREA_ID"))
                        || !matches(tag, "AUG_DEPARTMENT_SEQ_ID", body.get("DEPARTMENT_ID")))
                    continue;
                String status = str(tag, "STATUS");
                if ("Rejected".equals(status))
                    rejected.add(row(tag));
                else if ("Completed".equals(status))
                    completed.add(row(tag));
                else if (OPEN.contains(status))
                    open.add(row(tag));
            }
            JsonObject reply = table("Table", rejected);
            reply.add("Table1", completed);
            reply.add("Table2", open);
            reply.add("Table3", data().getAsJsonArray("departments"));
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "Tagging/DeleteTag", req -> {
            JsonObject tag = find(tagArray(), num(req.body.getAsJsonObject().get("SEQ_ID")));
            boolean allowed = tag != null && num(tag.get("CREATED_BY")) == num(req.user.get("SEQ_ID"))
                    && Arrays.asList("Approved", "Rejected").contains(str(tag, "STATUS"));
            if (allowed)
                tagArray().remove(tag);
            return Backend.ok(allowed);
        });
        backend.secured(port, "GET", "Tagging/GetAddTagData", req -> {
            JsonArray areas = new JsonArray();
            for (JsonElement area : data().getAsJsonArray("areas"))
                if (num(area.getAsJsonObject().get("FACTORY_SEQ_ID")) == Integer.parseInt(req.query.get("factorySeqId")))
                    areas.add(area);
            JsonObject reply = table("Table", areas);
            reply.add("Table1", data().getAsJsonArray("departments"));
            reply.add("Table2", data().getAsJsonArray("employees"));
            reply.add("Table3", data().getAsJsonArray("classifications"));
            reply.add("Table4", data().getAsJsonArray("tagTypes"));
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "Tagging/UpdateTagNew", this::saveTag);
        backend.secured(port, "GET", "Tagging/GetTagImages", req -> {
            int id = Integer.parseInt(req.query.get("ID"));
            if (find(tagArray(), id) == null)
                return Backend.error(400);
            JsonArray rows = new JsonArray();
            for (JsonElement image : data().getAsJsonArray("tagImages"))
                if (num(image.getAsJsonObject().get("AUG_TAG_SEQ_ID")) == id)
                    rows.add(image);
            return Backend.ok(rows);
        });
        backend.secured(port, "GET", "Tagging/GetTagAudio", req -> {
            JsonObject tag = find(tagArray(), Integer.parseInt(req.query.get("ID")));
            if (tag == null)
                return Backend.error(400);
            JsonArray rows = new JsonArray();
            rows.add(row(tag));
            return Backend.ok(rows);
        });
        backend.secured(port, "POST", "Tagging/UploadImage", req -> {
            JsonObject body = req.body.getAsJsonObject();
            int id = num(body.get("Param"));
            String name = str(body, "FileName");
            if (find(tagArray(), id) == null || name == null)
                return Backend.error(400);
            data().getAsJsonObject("files").addProperty("Images/" + name, str(body, "ImageContent"));
            JsonObject image = new JsonObject();
            image.addProperty("SEQ_ID", nextId(data().getAsJsonArray("tagImages")));
            image.addProperty("AUG_TAG_SEQ_ID", id);
            image.addProperty("FILE_NAME", name);
            image.addProperty("FILE_PATH", "Images/" + name);
            data().getAsJsonArray("tagImages").add(image);
            return Backend.ok(message("Image uploaded"));
        });
        backend.secured(port, "POST", "Tagging/UploadAudio", req -> {
            JsonObject tag = find(tagArray(), Integer.parseInt(text(req, "SEQ_ID")));
            String name = text(req, "FileName");
            if (tag == null || name == null || req.parts.get("file") == null)
                return Backend.error(400);
            data().getAsJsonObject("files").addProperty("Audio/" + name, Base64.getEncoder().encodeToString(req.parts.get("file")));
            tag.addProperty("complete".equalsIgnoreCase(text(req, "UploadType")) ? "AUDIO_COMMENT_COMPLETE" : "AUDIO_COMMENT_ADD", name);
            return Backend.ok(message("Audio uploaded"));
        });
        backend.secured(port, "POST", "Areas/UpdateAreaAndroid", req -> {
            JsonObject body = req.body.getAsJsonObject();
            String name = str(body, "AREA_NAME");
            if (name == null || name.trim().isEmpty())
                return Backend.error(400);
            JsonObject area = new JsonObject();
            area.addProperty("SEQ_ID", nextId(data().getAsJsonArray("areas")));
            area.addProperty("AREA_NAME", name.trim());
            area.addProperty("FACTORY_SEQ_ID", num(body.has("FACTORY_SEQ_ID") ? body.get("FACTORY_SEQ_ID") : req.user.get("FACTORY_SEQ_ID")));
            data().getAsJsonArray("areas").add(area);
            return Backend.ok(area.get("SEQ_ID"));
        });
        for (String folder : new String[]{"Images", "Audio"})
            backend.open(port, "GET", folder + "/*", req -> {
                JsonElement file = data().getAsJsonObject("files").get(req.path.substring(1));
                return file == null ? Backend.error(404) : Backend.file(Base64.getDecoder().decode(file.getAsString()));
            });
    }

    private Backend.Reply liveData(Backend.Request req) {
        if (badRange(req))
            return Backend.error(400);
        Map<Integer, JsonObject> departments = new LinkedHashMap<>();
        Map<Integer, JsonObject> classes = new LinkedHashMap<>();
        JsonObject total = counts(new JsonObject(), "APPROVED", "COMPLETED", "CLOSED", "PENDING", "A", "B", "C", "ASSIGNED");
        for (JsonObject tag : factoryTags(req)) {
            String status = str(tag, "STATUS");
            if ("Rejected".equals(status))
                continue;
            int depId = num(tag.get("AUG_DEPARTMENT_SEQ_ID"));
            JsonObject dep = departments.computeIfAbsent(depId, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("DEP_ID", k);
                o.addProperty("DEPARTMENT_NAME", name("departments", k, "DEPARTMENT_NAME"));
                return counts(o, "Approved", "Completed", "Closed", "Pending", "Type_A", "Type_B", "Type_C", "Assigned");
            });
            String type = name("classifications", num(tag.get("AUG_TAG_TYPES_SEQ_ID")), "TYPE_NAME");
            add(dep, status);
            add(total, status.toUpperCase());
            if (type != null) {
                add(dep, "Type_" + type);
                add(total, type);
                JsonObject cls = classes.computeIfAbsent(num(tag.get("AUG_TAG_TYPES_SEQ_ID")), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("TYPE_NAME", type);
                    return counts(o, "PENDING", "CLOSED", "COMPLETED");
                });
                add(cls, OPEN.contains(status) ? "PENDING" : status.toUpperCase());
            }
        }
        JsonArray completion = new JsonArray();
        for (JsonObject dep : departments.values()) {
            int active = num(dep.get("Approved")) + num(dep.get("Assigned")) + num(dep.get("Completed")) + num(dep.get("Closed"));
            JsonObject row = new JsonObject();
            row.addProperty("DEPARTMENT_NAME", str(dep, "DEPARTMENT_NAME"));
            row.addProperty("PERCENTAGE", active == 0 ? 0 : (num(dep.get("Completed")) + num(dep.get("Closed"))) * 100.0 / active);
            completion.add(row);
        }
        JsonObject reply = table("Table", completion);
        reply.add("Table1", array(new ArrayList<>(departments.values())));
        JsonArray totals = new JsonArray();
        totals.add(total);
        reply.add("Table2", totals);
        reply.add("Table3", array(new ArrayList<>(classes.values())));
        return Backend.ok(reply);
    }

    private Backend.Reply byAreas(Backend.Request req) {
        if (badRange(req))
            return Backend.error(400);
        Map<Integer, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject tag : tags()) {
            if (!inRange(str(tag, "CREATED_DATE"), req) || "Rejected".equals(str(tag, "STATUS"))
                    || num(tag.get("FACTORY_SEQ_ID")) != num(req.user.get("FACTORY_SEQ_ID")))
                continue;
            JsonObject area = areas.computeIfAbsent(num(tag.get("AUG_AREAS_SEQ_ID")), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("AREA_ID", k);
                o.addProperty("AREA_NAME", name("areas", k, "AREA_NAME"));
                return counts(o, "TOTAL", "COMPLETED", "PENDING", "CLOSED", "Type_A", "Type_B", "Type_C");
            });
            add(area, "TOTAL");
            String status = str(tag, "STATUS");
            add(area, OPEN.contains(status) ? "PENDING" : status.toUpperCase());
            String type = name("classifications", num(tag.get("AUG_TAG_TYPES_SEQ_ID")), "TYPE_NAME");
            if (type != null)
                add(area, "Type_" + type);
        }
        for (JsonObject area : areas.values())
            area.addProperty("PERCENTAGE", num(area.get("CLOSED")) * 100.0 / num(area.get("TOTAL")));
        return Backend.ok(table("Table", array(new ArrayList<>(areas.values()))));
    }

    /** A closed tag earns 10 points and a completed one 5, to its department and to its creator. */
    private Backend.Reply points(Backend.Request req) {
        if (badRange(req))
            return Backend.error(400);
        Map<String, Integer> departments = new LinkedHashMap<>(), employees = new LinkedHashMap<>();
        for (JsonObject tag : factoryTags(req)) {
            String status = str(tag, "STATUS");
            int points = "Closed".equals(status) ? 10 : "Completed".equals(status) ? 5 : 0;
            departments.merge(name("departments", num(tag.get("AUG_DEPARTMENT_SEQ_ID")), "DEPARTMENT_NAME"), points, Integer::sum);
            employees.merge(name("employees", num(tag.get("CREATED_BY")), "EMPLOYEE_NAME"), points, Integer::sum);
        }
        JsonObject reply = table("Table", ranking(departments, "DEPARTMENT_NAME", "DEP_TAG_COMPLETION_POINTS"));
        reply.add("Table1", ranking(employees, "EMPLOYEE_NAME", "CREATED_BY_COMPLETION_POINTS"));
        return Backend.ok(reply);
    }

    /** Adds a tag (no SEQ_ID or 0) as Pending, or changes the fields sent of an existing one. */
    private Backend.Reply saveTag(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        int id = body.has("SEQ_ID") ? num(body.get("SEQ_ID")) : 0;
        String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        JsonObject tag = id == 0 ? new JsonObject() : find(tagArray(), id);
        if (tag == null || (id == 0 && (str(body, "TAG_NAME") == null || str(body, "TAG_NAME").trim().isEmpty())))
            return Backend.error(400);
        for (Map.Entry<String, JsonElement> field : body.entrySet())
            if (!Arrays.asList("SEQ_ID", "CREATED_BY", "CREATED_DATE").contains(field.getKey()))
                tag.add(field.getKey(), field.getValue());
        if (id == 0) {
            tag.addProperty("SEQ_ID", nextId(tagArray()));
            tag.addProperty("STATUS", str(body, "STATUS") == null ? "Pending" : str(body, "STATUS"));
            tag.addProperty("CREATED_BY", num(req.user.get("SEQ_ID")));
            tag.addProperty("CREATED_DATE", now);
            if (!tag.has("FACTORY_SEQ_ID"))
                tag.addProperty("FACTORY_SEQ_ID", num(req.user.get("FACTORY_SEQ_ID")));
            tagArray().add(tag);
        } else {
            tag.addProperty("MODIFIED_BY", num(req.user.get("SEQ_ID")));
            tag.addProperty("MODIFIED_DATE", now);
        }
        return Backend.ok(tag.get("SEQ_ID"));
    }

    private JsonObject data() {
        return backend.data.getAsJsonObject("tagging");
    }

    private JsonArray tagArray() {
        return data().getAsJsonArray("tags");
    }

    /** The tags, their dates set from the data file's day offsets the first time they are read. */
    private List<JsonObject> tags() {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement element : tagArray()) {
            JsonObject tag = element.getAsJsonObject();
            for (String key : new String[]{"CREATED", "MODIFIED"})
                if (tag.has(key + "_DAYS_AGO"))
                    tag.addProperty(key + "_DATE", LocalDate.now().minusDays(tag.remove(key + "_DAYS_AGO").getAsInt()) + "T09:00:00");
            tags.add(tag);
        }
        return tags;
    }

    /** The tags of the factory sent, created in the range sent. */
    private List<JsonObject> factoryTags(Backend.Request req) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject tag : tags())
            if (matches(tag, "FACTORY_SEQ_ID", req.body.getAsJsonObject().get("FACTORY_SEQ_ID")) && inRange(str(tag, "CREATED_DATE"), req))
                tags.add(tag);
        return tags;
    }

    /** Managers see every tag of their factory; others those they created or are assigned. */
    private boolean visible(JsonObject tag, Backend.Request req) {
        if (num(tag.get("FACTORY_SEQ_ID")) != num(req.user.get("FACTORY_SEQ_ID")))
            return false;
        JsonElement emp = req.body.getAsJsonObject().get("EMP_ID");
        return MANAGERS.contains(String.valueOf(str(req.user, "GROUP_NAME")).toLowerCase())
                || num(tag.get("CREATED_BY")) == num(emp) || num(tag.get("AUG_EMPLOYEES_SEQ_ID")) == num(emp);
    }

    /** True when no id (or 0) is sent, or the tag's field holds it. */
    private static boolean matches(JsonObject tag, String key, JsonElement id) {
        return id == null || id.isJsonNull() || num(id) == 0 || num(tag.get(key)) == num(id);
    }

    private static boolean badRange(Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        return str(body, "FromDate") == null || str(body, "ToDate") == null || str(body, "FromDate").compareTo(str(body, "ToDate")) > 0;
    }

    private static boolean inRange(String date, Backend.Request req) {
        JsonObject body = req.body.getAsJsonObject();
        return date != null && date.substring(0, 10).compareTo(str(body, "FromDate")) >= 0 && date.substring(0, 10).compareTo(str(body, "ToDate")) <= 0;
    }

    /** A tag with the names of its area, department, employee, creator, classification and type. */
    private JsonObject row(JsonObject tag) {
        JsonObject row = tag.deepCopy();
        row.remove("FACTORY_SEQ_ID");
        row.addProperty("AREA_NAME", name("areas", num(tag.get("AUG_AREAS_SEQ_ID")), "AREA_NAME"));
        row.addProperty("DEPARTMENT_NAME", name("departments", num(tag.get("AUG_DEPARTMENT_SEQ_ID")), "DEPARTMENT_NAME"));
        row.addProperty("EMPLOYEE_NAME", name("employees", num(tag.get("AUG_EMPLOYEES_SEQ_ID")), "EMPLOYEE_NAME"));
        row.addProperty("GENERATED_BY", name("employees", num(tag.get("CREATED_BY")), "EMPLOYEE_NAME"));
        if (Arrays.asList("Completed", "Closed").contains(str(tag, "STATUS")))
            row.addProperty("COMPLETED_BY", str(row, "EMPLOYEE_NAME"));
        row.addProperty("TYPE_NAME", name("classifications", num(tag.get("AUG_TAG_TYPES_SEQ_ID")), "TYPE_NAME"));
        row.addProperty("AUG_TAG_TYPE_NEW_NAME", name("tagTypes", num(tag.get("AUG_TAG_TYPES_NEW_SEQ_ID")), "TYPE_NAME"));
        JsonObject cls = find(data().getAsJsonArray("classifications"), num(tag.get("AUG_TAG_TYPES_SEQ_ID")));
        if (cls != null)
            row.add("DAYS_THRESHOLD", cls.get("DAYS_THRESHOLD"));
        return row;
    }

    private String name(String list, int id, String key) {
        JsonObject item = find(data().getAsJsonArray(list), id);
        return item == null ? null : str(item, key);
    }

    private static JsonArray ranking(Map<String, Integer> points, String nameKey, String pointsKey) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(points.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()).thenComparing(Map.Entry.comparingByKey()));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries) {
            JsonObject row = new JsonObject();
            row.addProperty(nameKey, entry.getKey());
            row.addProperty(pointsKey, entry.getValue());
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement item : items)
            if (num(item.getAsJsonObject().get("SEQ_ID")) == id)
                return item.getAsJsonObject();
        return null;
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement item : items)
            max = Math.max(max, num(item.getAsJsonObject().get("SEQ_ID")));
        return max + 1;
    }

    private static JsonObject counts(JsonObject row, String... keys) {
        for (String key : keys)
            row.addProperty(key, 0);
        return row;
    }

    private static void add(JsonObject row, String key) {
        row.addProperty(key, num(row.get(key)) + 1);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject table(String key, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.add(key, rows);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static String text(Backend.Request req, String part) {
        byte[] bytes = req.parts.get(part);
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An id or count sent as a number or as text; 0 when absent. */
    private static int num(JsonElement value) {
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }
}
