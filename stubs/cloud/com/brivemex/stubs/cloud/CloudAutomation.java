// The cloud stand-in's access automation rules (see CloudServer) that the generic store can't
// infer from paths: what one write changes elsewhere.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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
        // An installer paired to an access point gets a phone key (uuidm) there
        server.route("POST", "access-points/*/installers", request -> {
            JsonObject pairing = request.body.deepCopy();
            pairing.addProperty("uuidm", java.util.UUID.randomUUID().toString().replace("-", ""));
            return CloudServer.Reply.item(store.create("access-points/" + request.segments[1] + "/installers", pairing));
        });
    }
}
