// Part of the stand-in backend: login and the module rights of a security group (port 7020).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Auth {
    Auth(Backend backend) {
        backend.open(Backend.PM, "POST", "Login/Login", request -> {
            JsonObject body = request.body.getAsJsonObject();
            for (JsonElement element : backend.data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("UserName").getAsString().equalsIgnoreCase(body.get("username").getAsString())
                        && user.get("password").getAsString().equals(body.get("password").getAsString())) {
                    JsonObject claims = user.deepCopy();
                    claims.remove("password");
                    long now = System.currentTimeMillis() / 1000;
                    claims.addProperty("nbf", now);
                    claims.addProperty("iat", now);
                    claims.addProperty("exp", now + 24 * 3600);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("token", backend.tokens.sign(claims));
                    return Backend.ok(reply);
                }
            }
            return Backend.error(400);
        });
        backend.secured(Backend.PM, "GET", "Settings/GetModuleAuthorizationAndroid", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement row : backend.data.getAsJsonArray("moduleAuthorization"))
                if (row.getAsJsonObject().get("AUG_SECURITY_GROUP_SEQ_ID").getAsString().equals(request.query.get("GroupID")))
                    rows.add(row);
            return Backend.ok(rows);
        });
    }
}
