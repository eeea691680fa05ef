// Part of the stand-in backend: the utilities service (port 7050) with its energy reports, computed
// from the daily readings of the data file, its alarms, and the SignalR hub GetTags (LongPolling
// transport, JSON protocol) that pushes the live tag values.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class Utilities {
    private static final String RS = "\u001e";
    private final Backend backend;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    Utilities(Backend backend) {
        this.backend = backend;
        int port = Backend.UTILITIES;
        backend.secured(port, "POST", "EnergyReport/GetUtilityDashboardData", request -> {
            LocalDate day = date(request.body, "SelectedDate");
            JsonArray table = new JsonArray(), costs = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("types")) {
                JsonObject type = element.getAsJsonObject();
                int id = type.get("AUG_TYPE_SEQ_ID").getAsInt();
                if (!hasReading(id, null, day))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("TYPE_NAME", type.get("TYPE_NAME").getAsString());
                row.addProperty("AUG_TYPE_SEQ_ID", id);
                periods(row, "CURRENT_", id, null, day);
                periods(row, "PREV_", id, null, day.minusYears(1));
                row.addProperty("TARGET", type.get("TARGET").getAsDouble());
                table.add(row);
                JsonObject cost = new JsonObject();
                cost.addProperty("COST_TYPE", type.get("TYPE_NAME").getAsString());
                cost.addProperty("COST", sum(id, null, day, day) * type.get("PRICE").getAsDouble());
                cost.addProperty("COST_DATE", day + "T00:00:00");
                costs.add(cost);
            }
            JsonObject reply = new JsonObject();
            reply.add("Table", table);
            reply.add("Table2", costs);
            return Backend.ok(reply);
        });
        backend.secured(port, "POST", "EnergyReport/GetUtilityAreaAnalysis", request -> {
            LocalDate day = date(request.body, "selectedDate");
            JsonObject type = byId("types", "AUG_TYPE_SEQ_ID", value(request.body, "AUG_TYPE_SEQ_ID").getAsInt());
            if (type == null)
                return Backend.error(404);
            int typeId = type.get("AUG_TYPE_SEQ_ID").getAsInt();
            JsonArray table = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("areas")) {
                JsonObject area = element.getAsJsonObject();
                int areaId = area.get("AUG_AREA_SEQ_ID").getAsInt();
                if (!hasReading(typeId, areaId, day))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("AREA_NAME", area.get("AREA_NAME").getAsString());
                row.addProperty("AUG_AREA_SEQ_ID", areaId);
                row.addProperty("TARGET", target(area, typeId));
                periods(row, "CURRENT_", typeId, areaId, day);
                periods(row, "PREV_", typeId, areaId, day.minusYears(1));
                row.addProperty("PRODUCTION", production(areaId, day));
                row.addProperty("COST", sum(typeId, areaId, day, day) * type.get("PRICE").getAsDouble());
                table.add(row);
            }
            return Backend.ok(table("Table", table));
        });
        backend.secured(port, "POST", "EnergyReport/GetAreaWiseTypeAnalysis", request -> {
            LocalDate day = date(request.body, "selectedDate");
            JsonObject area = byId("areas", "AUG_AREA_SEQ_ID", value(request.body, "AUG_AREA_SEQ_ID").getAsInt());
            if (area == null)
                return Backend.error(404);
            int areaId = area.get("AUG_AREA_SEQ_ID").getAsInt();
            JsonArray table = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("types")) {
                JsonObject type = element.getAsJsonObject();
                int typeId = type.get("AUG_TYPE_SEQ_ID").getAsInt();
                if (!hasReading(typeId, areaId, day))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("TYPE_NAME", type.get("TYPE_NAME").getAsString());
                row.addProperty("AUG_TYPE_SEQ_ID", typeId);
                periods(row, "CURRENT_", typeId, areaId, day);
                periods(row, "PREV_", typeId, areaId, day.minusYears(1));
                row.addProperty("TARGET", target(area, typeId));
                table.add(row);
            }
            return Backend.ok(table("Table", table));
        });
        backend.secured(port, "POST", "EnergyReport/GetMonthWiseAreas", request -> {
            int typeId = value(request.body, "AUG_TYPE_SEQ_ID").getAsInt();
            if (byId("types", "AUG_TYPE_SEQ_ID", typeId) == null)
                return Backend.error(404);
            // The month's last occurrence up to today.
            LocalDate today = LocalDate.now();
            LocalDate first = today.withDayOfMonth(1).withMonth(value(request.body, "SELECTED_MONTH").getAsInt());
            if (first.isAfter(today))
                first = first.minusYears(1);
            LocalDate last = first.plusMonths(1).minusDays(1);
            JsonArray table = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("areas")) {
                JsonObject area = element.getAsJsonObject();
                int areaId = area.get("AUG_AREA_SEQ_ID").getAsInt();
                if (count(typeId, areaId, first, last) == 0)
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("AREA_NAME", area.get("AREA_NAME").getAsString());
                row.addProperty("VALUE", sum(typeId, areaId, first, last));
                table.add(row);
            }
            return Backend.ok(table("Table", table));
        });
        backend.secured(port, "POST", "AreaSummaryReport/GetAreaSummaryReport", request -> {
            LocalDate day = date(request.body, "selectedDate");
            JsonArray types = new JsonArray(), areas = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("types")) {
                JsonObject type = element.getAsJsonObject();
                int typeId = type.get("AUG_TYPE_SEQ_ID").getAsInt();
                if (!hasReading(typeId, null, day))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("TYPE_NAME", type.get("TYPE_NAME").getAsString());
                row.addProperty("VALUE", sum(typeId, null, day, day));
                periods(row, "", typeId, null, day);
                row.addProperty("TARGET", type.get("TARGET").getAsDouble());
                types.add(row);
                for (JsonElement areaElement : data().getAsJsonArray("areas")) {
                    JsonObject area = areaElement.getAsJsonObject();
                    int areaId = area.get("AUG_AREA_SEQ_ID").getAsInt();
                    if (!hasReading(typeId, areaId, day))
                        continue;
                    JsonObject areaRow = new JsonObject();
                    areaRow.addProperty("AREA_NAME", area.get("AREA_NAME").getAsString());
                    areaRow.addProperty("TYPE_NAME", type.get("TYPE_NAME").getAsString());
                    periods(areaRow, "", typeId, areaId, day);
                    areaRow.addProperty("TARGET", target(area, typeId));
                    areas.add(areaRow);
                }
            }
            JsonObject reply = table("Table1", areas);
            reply.add("Table2", types);
            return Backend.ok(reply);
        });
        backend.secured(port, "GET", "EmailNotifications/GetAllAlarms", request -> Backend.ok(data().getAsJsonArray("alarms")));
        backend.secured(port, "POST", "EmailNotifications/UpdateAlarmReason", request -> {
            JsonElement seqId = value(request.body, "SEQ_ID"), reason = value(request.body, "REASON");
            JsonObject alarm = seqId == null ? null : byId("alarms", "SEQ_ID", seqId.getAsInt());
            if (alarm == null || reason == null)
                return Backend.ok(false);
            alarm.add("REASON", reason);
            alarm.add("IS_REASON_GIVEN", value(request.body, "IS_REASON_GIVEN"));
            return Backend.ok(true);
        });
        backend.secured(port, "GET", "Settings/GetLastUpdatedTime", request -> {
            JsonObject reply = new JsonObject();
            reply.add("UpdatedTime", data().get("UpdatedTime"));
            return Backend.ok(reply);
        });
        backend.handler(port, "GetTags", this::hub);
    }

    private JsonObject data() {
        return backend.data.getAsJsonObject("utilities");
    }

    /** A body value by its key in any case, as the service binds them. */
    private static JsonElement value(JsonElement body, String key) {
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet())
            if (entry.getKey().equalsIgnoreCase(key))
                return entry.getValue().isJsonNull() ? null : entry.getValue();
        return null;
    }

    /** The date part of the ISO date-time sent under the key. */
    private static LocalDate date(JsonElement body, String key) {
        return LocalDate.parse(value(body, key).getAsString().substring(0, 10));
    }

    private static JsonObject table(String name, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.add(name, rows);
        return reply;
    }

    private JsonObject byId(String list, String key, int id) {
        for (JsonElement element : data().getAsJsonArray(list))
            if (element.getAsJsonObject().get(key).getAsInt() == id)
                return element.getAsJsonObject();
        return null;
    }

    private static double target(JsonObject area, int typeId) {
        JsonElement target = area.getAsJsonObject("TARGETS").get(String.valueOf(typeId));
        return target == null ? 0 : target.getAsDouble();
    }

    /** A row's day: so many years and days before today. */
    private static LocalDate day(JsonObject row) {
        return LocalDate.now().minusYears(row.has("yearsAgo") ? row.get("yearsAgo").getAsInt() : 0)
                .minusDays(row.get("daysAgo").getAsInt());
    }

    private double production(int areaId, LocalDate day) {
        double total = 0;
        for (JsonElement element : data().getAsJsonArray("production"))
            if (element.getAsJsonObject().get("area").getAsInt() == areaId && day(element.getAsJsonObject()).equals(day))
                total += element.getAsJsonObject().get("value").getAsDouble();
        return total;
    }

    /** The readings of a type (and an area, when not null) from one day to another, both included. */
    private double sum(int typeId, Integer areaId, LocalDate from, LocalDate to) {
        double total = 0;
        for (JsonElement element : data().getAsJsonArray("readings")) {
            JsonObject reading = element.getAsJsonObject();
            LocalDate day = day(reading);
            if (reading.get("type").getAsInt() == typeId && (areaId == null || reading.get("area").getAsInt() == areaId)
                    && !day.isBefore(from) && !day.isAfter(to))
                total += reading.get("value").getAsDouble();
        }
        return total;
    }

    private int count(int typeId, Integer areaId, LocalDate from, LocalDate to) {
        int count = 0;
        for (JsonElement element : data().getAsJsonArray("readings")) {
            JsonObject reading = element.getAsJsonObject();
            LocalDate day = day(reading);
            if (reading.get("type").getAsInt() == typeId && (areaId == null || reading.get("area").getAsInt() == areaId)
                    && !day.isBefore(from) && !day.isAfter(to))
                count++;
        }
        return count;
    }

    private boolean hasReading(int typeId, Integer areaId, LocalDate day) {
        return count(typeId, areaId, day, day) > 0;
    }

    /** Day, week (from Monday), month and year to date, ending on the day. */
    private void periods(JsonObject row, String prefix, int typeId, Integer areaId, LocalDate day) {
        row.addProperty(prefix + "DTD", sum(typeId, areaId, day, day));
        row.addProperty(prefix + "WTD", sum(typeId, areaId, day.with(DayOfWeek.MONDAY), day));
        row.addProperty(prefix + "MTD", sum(typeId, areaId, day.withDayOfMonth(1), day));
        row.addProperty(prefix + "YTD", sum(typeId, areaId, day.withDayOfYear(1), day));
    }

    /** One SignalR connection: the messages waiting for the client's next poll. */
    private static class Connection {
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean polled, handshaken, closed;
    }

    /**
     * The hub: POST negotiate offers LongPolling; GET ?id= polls (the first answers at once),
     * POST ?id= sends the handshake and invocations, DELETE ?id= closes. While "hubOnline" is
     * false it drops every connection unanswered.
     */
    private void hub(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        boolean online;
        synchronized (backend) {
            online = data().get("hubOnline").getAsBoolean();
        }
        if (!online) {
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().endsWith("/negotiate")) {
            String id = UUID.randomUUID().toString();
            connections.put(id, new Connection());
            // The connectionId and connectionToken are the same UUID here, whereas an ASP.NET Core
            // SignalR server answering with negotiate version 1 issues a token separate from the
            // id; the client sends the token back as id=, and the connections map is keyed by that
            // value.
            send(exchange, 200, "{\"connectionId\":\"" + id + "\",\"connectionToken\":\"" + id + "\",\"negotiateVersion\":1,"
                    + "\"availableTransports\":[{\"transport\":\"LongPolling\",\"transferFormats\":[\"Text\"]}]}");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        Connection connection = query == null ? null : connections.get(query.replaceFirst(".*\\bid=([^&]*).*", "$1"));
        if (connection == null) {
            send(exchange, 404, "");
        } else if (method.equals("GET")) {
            if (!connection.polled) {
                connection.polled = true;
                send(exchange, 200, "");
                return;
            }
            StringBuilder body = new StringBuilder();
            try {
                // A poll waits at most 10 seconds for a message before answering an empty 200,
                // which the client reads as nothing to deliver; ASP.NET Core SignalR holds a long
                // poll for 90 seconds by default.
                String first = connection.out.poll(10, TimeUnit.SECONDS);
                if (first != null)
                    body.append(first);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (String message; (message = connection.out.poll()) != null; )
                body.append(message);
            send(exchange, connection.closed ? 204 : 200, connection.closed ? "" : body.toString());
        } else if (method.equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String record : body.split(RS)) {
                if (record.trim().isEmpty())
                    continue;
                // The first non-empty record is taken as the handshake whatever it holds and is
                // always answered with an empty object, while a SignalR server parses it and
                // answers with an error for a protocol it does not support.
                if (!connection.handshaken) {
                    connection.handshaken = true;
                    connection.out.add("{}" + RS);
                } else {
                    receive(connection, JsonParser.parseString(record).getAsJsonObject());
                }
            }
            send(exchange, 200, "");
        } else if (method.equals("DELETE")) {
            connection.closed = true;
            connection.out.add("");
            connections.values().remove(connection);
            send(exchange, 202, "");
        } else {
            send(exchange, 405, "");
        }
    }

    /** An invocation: its completion, then the push that answers it. */
    private void receive(Connection connection, JsonObject message) {
        int type = message.get("type").getAsInt();
        if (type == 7)
            connection.closed = true;
        if (type != 1)
            return;
        // The completion is queued for every invocation that has an id, before the target is
        // checked, so an unknown target still gets a plain completion with no error; a SignalR
        // server answers an unknown hub method with an error completion.
        if (message.has("invocationId")) {
            JsonObject completion = new JsonObject();
            completion.addProperty("type", 3);
            completion.add("invocationId", message.get("invocationId"));
            connection.out.add(completion + RS);
        }
        String target = message.get("target").getAsString();
        JsonArray argument = new JsonArray();
        synchronized (backend) {
            if (target.equals("SendTotalTags")) {
                // Every tag name with the sum of its values over all groups.
                Map<String, Double> totals = new TreeMap<>();
                for (JsonElement group : data().getAsJsonArray("tagGroups"))
                    for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags"))
                        totals.merge(tag.getAsJsonObject().get("tagName").getAsString(), tag.getAsJsonObject().get("value").getAsDouble(), Double::sum);
                totals.forEach((name, value) -> {
                    JsonObject total = new JsonObject();
                    total.addProperty("tagName", name);
                    total.addProperty("value", value);
                    argument.add(total);
                });
                target = "TransferTagsTotal";
            } else if (target.equals("SendTagsByGroupName")) {
                String name = message.getAsJsonArray("arguments").get(0).getAsString();
                for (JsonElement element : data().getAsJsonArray("tagGroups")) {
                    JsonObject group = element.getAsJsonObject();
                    if (group.get("group").getAsString().equalsIgnoreCase(name)) {
                        JsonObject reply = new JsonObject();
                        reply.add("groupName", group.get("groupName"));
                        reply.add("tags", group.get("tags"));
                        argument.add(reply);
                    }
                }
                target = "TransferData";
            } else {
                return;
            }
        }
        JsonObject push = new JsonObject();
        push.addProperty("type", 1);
        push.addProperty("target", target);
        JsonArray arguments = new JsonArray();
        arguments.add(argument);
        push.add("arguments", arguments);
        connection.out.add(push + RS);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
