// The cloud stand-in's access automation rules (see CloudServer) that the generic store can't
// infer from paths: what one write changes elsewhere.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CloudAutomation {

    private final CloudStore store;

    CloudAutomation(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        // A place's access points: each one listed gets (or loses) the place
        server.route("POST", "places/*/access-points", request -> {
            String placeId = request.segments[1];
            for (String field : new String[]{"accessPointIdsToAdd", "accessPointIdsToRemove"}) {
                JsonElement ids = request.body.get(field);
                if (ids == null || !ids.isJsonArray()) continue;
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject change = new JsonObject();
                    if (field.endsWith("Add")) change.addProperty("placeId", placeId);
                    else change.add("placeId", JsonNull.INSTANCE);
                    store.merge("access-points/" + id.getAsString(), change);
                }
            }
            return CloudServer.Reply.item(store.get("places/" + placeId));
        });
        // An access point's transmitter buttons, with how many are registered (active)
        server.route("GET", "access-points/*/rtx", request -> {
            CloudServer.Reply reply = store.handle(request);
            JsonObject envelope = com.google.gson.JsonParser.parseString(reply.body).getAsJsonObject();
            int registered = 0;
            for (JsonElement item : envelope.getAsJsonArray("items")) {
                JsonElement status = item.getAsJsonObject().get("status");
                if (status != null && "ACTIVE".equals(status.getAsString())) registered++;
            }
            envelope.addProperty("totalRegistered", registered);
            return CloudServer.Reply.json(200, envelope);
        });
        // The devices (with eSIM) whose service is in the asked statuses, with their access points
        server.route("POST", "devices/xmb", request -> {
            List<JsonObject> devices = new ArrayList<>();
            for (JsonObject device : store.children("devices")) {
                JsonObject sim = device.has("simExpiration") && device.get("simExpiration").isJsonObject()
                        ? device.getAsJsonObject("simExpiration") : new JsonObject();
                if (!listed(request.body.get("statusArray"), sim.get("status"))) continue;
                if (!listed(request.body.get("substatusArray"), sim.get("subStatus"))) continue;
                JsonArray accessPoints = new JsonArray();
                store.find("access-points", "deviceId", device.get("id").getAsString()).forEach(accessPoints::add);
                device.add("accessPointList", accessPoints);
                devices.add(device);
            }
            return CloudStore.list(null, devices, request.query);
        });
        // The installers paired to the caller's access points
        server.route("GET", "installers/related", request -> {
            Map<String, JsonObject> installers = new LinkedHashMap<>();
            for (JsonObject accessPoint : store.children("access-points")) {
                for (JsonObject pairing : store.children("access-points/" + accessPoint.get("id").getAsString() + "/installers")) {
                    JsonElement installerId = pairing.get("installerId");
                    JsonObject installer = installerId == null || installerId.isJsonNull() ? null : store.get("users/" + installerId.getAsString());
                    if (installer != null) installers.put(installer.get("id").getAsString(), installer);
                }
            }
            return CloudStore.list(null, new ArrayList<>(installers.values()), request.query);
        });
        // An installer paired to an access point gets a phone key (uuidm) there
        server.route("POST", "access-points/*/installers", request -> {
            JsonObject pairing = request.body.deepCopy();
            pairing.addProperty("uuidm", java.util.UUID.randomUUID().toString().replace("-", ""));
            return CloudServer.Reply.item(store.create("access-points/" + request.segments[1] + "/installers", pairing));
        });
    }

    /**
     * Whether a value is among the listed ones; no list (or a null one) lists everything.
     */
    private static boolean listed(JsonElement list, JsonElement value) {
        if (list == null || !list.isJsonArray()) return true;
        return value != null && list.getAsJsonArray().contains(value);
    }
}
