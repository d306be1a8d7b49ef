// The cloud stand-in's invitations to an access point (see CloudServer): a user invited
// by e-mail (devices/<id>/pair-end-user, with the permission asked) gets an entry on the access
// point's whitelist (CloudWhitelist). A signed-up user's phone and browser keys ("public-keys") go
// on it under new uuidms, for the app to put on the device. An e-mail without an account, or an
// account without keys, gets a pending entry (pendingUserEmail) with one uuidm for a one-time key,
// which the app then sends sealed with the device's key (devices/<id>/otk) and the entry keeps as
// that uuidm's "otk", for the mail the cloud would send.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

final class CloudInvitations {

    private final CloudStore store;

    CloudInvitations(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        server.route("POST", "devices/*/pair-end-user", request -> {
            String whitelist = "access-points/" + request.string("accessPointId") + "/whitelist";
            if (store.get("access-points/" + request.string("accessPointId")) == null) {
                return CloudServer.Reply.error(404, "generic-service-error", "No such access point.");
            }
            List<JsonObject> users = store.find("users", "email", request.string("email"));
            JsonObject entry = new JsonObject();
            entry.addProperty("accessPointId", request.string("accessPointId"));
            entry.add("permissions", CloudWhitelist.permissionsOf(request.string("userType")));
            JsonArray keys = new JsonArray();
            if (users.isEmpty()) {
                entry.addProperty("pendingUserEmail", request.string("email"));
            } else {
                String userId = users.get(0).get("id").getAsString();
                if (!store.find(whitelist, "userId", userId).isEmpty()) {
                    return CloudServer.Reply.error(409, "user-already-whitelisted", "The user is already on this access point.");
                }
                entry.addProperty("userId", userId);
                entry.add("user", users.get(0));
                for (JsonObject key : store.find("public-keys", "userId", userId)) {
                    key.remove("userId");
                    key.addProperty("uuidm", newUuidm());
                    keys.add(key);
                }
            }
            JsonObject pair = new JsonObject();
            pair.addProperty("userExists", !users.isEmpty());
            pair.add("uuidmAndPublicKeys", keys.deepCopy());
            if (keys.isEmpty()) {
                JsonObject key = new JsonObject();
                key.addProperty("uuidm", newUuidm());
                keys.add(key);
                pair.add("uuidm", key.get("uuidm"));
            }
            entry.add("uuidmAndPublicKeys", keys);
            store.create(whitelist, entry);
            return CloudServer.Reply.item(pair);
        });
        // The one-time key of an invitation, on the invited e-mail's key that has none yet
        server.route("POST", "devices/*/otk", request -> {
            for (JsonObject entry : store.children("access-points/" + request.string("accessPointId") + "/whitelist")) {
                JsonElement email = entry.has("pendingUserEmail") ? entry.get("pendingUserEmail") : entry.has("user") ? entry.getAsJsonObject("user").get("email") : null;
                if (email == null || !email.getAsString().equalsIgnoreCase(request.string("email"))) continue;
                for (JsonElement key : entry.getAsJsonArray("uuidmAndPublicKeys")) {
                    if (key.getAsJsonObject().has("publicKey") || key.getAsJsonObject().has("otk")) continue;
                    key.getAsJsonObject().add("otk", request.body.get("otk"));
                    store.put("access-points/" + request.string("accessPointId") + "/whitelist/" + entry.get("id").getAsString(), entry);
                    return CloudServer.Reply.ok();
                }
            }
            return CloudServer.Reply.error(404, "generic-service-error", "No invitation waits for this key.");
        });
    }

    private static String newUuidm() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
