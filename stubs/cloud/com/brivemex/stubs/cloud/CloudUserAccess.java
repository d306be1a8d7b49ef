// The cloud stand-in's rules of when a whitelisted user may open (see CloudServer): the
// timer profile a user is given on an access point (listed in the profile's userIds); a reset of a
// user's phones on a device: each phone of the user on the device's access points gets a new
// uuidm, and the answer tells the app which uuidms the device must drop and which keys it must add;
// a clean of a device's whitelist: the device (its stand-in) tells what it holds, and the realtime
// stream tells the app which uuidms no entry names any more and which listed keys the device lacks.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.brivemex.stubs.device.AccessPointController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class CloudUserAccess {

    private final CloudStore store;

    CloudUserAccess(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        server.route("POST", "access-points/*/timer-profiles/users/search", request -> {
            JsonArray found = new JsonArray();
            for (JsonObject profile : store.children(profiles(request))) {
                for (JsonElement user : users(profile)) {
                    if (!request.body.getAsJsonArray("usersIds").contains(user.getAsJsonObject().get("userId"))) continue;
                    JsonObject item = new JsonObject();
                    item.add("userId", user.getAsJsonObject().get("userId"));
                    item.add("idx", profile.get("idx"));
                    item.add("name", profile.get("name"));
                    found.add(item);
                }
            }
            return CloudServer.Reply.items(found);
        });
        // A user has one profile: giving one takes the user off the others
        server.route("POST", "access-points/*/timer-profiles/users", request -> assign(request, true));
        server.route("DELETE", "access-points/*/timer-profiles/users", request -> assign(request, false));
        server.route("POST", "devices/*/whitelist/reset", request -> {
            String userId = request.query.containsKey("enduserId") ? request.query.get("enduserId") : request.query.get("installerId");
            JsonArray toRemove = new JsonArray();
            JsonArray toAdd = new JsonArray();
            for (JsonObject accessPoint : ofDevice(request.segments[1])) {
                String whitelist = "access-points/" + accessPoint.get("id").getAsString() + "/whitelist";
                for (JsonObject entry : store.find(whitelist, "userId", userId)) {
                    for (JsonElement element : entry.getAsJsonArray("uuidmAndPublicKeys")) {
                        JsonObject key = element.getAsJsonObject();
                        JsonObject removed = new JsonObject();
                        removed.add("uuidm", key.get("uuidm"));
                        removed.add("wlId", entry.get("id"));
                        removed.add("accessPointId", accessPoint.get("id"));
                        toRemove.add(removed);
                        key.addProperty("uuidm", UUID.randomUUID().toString().replace("-", ""));
                        if (!key.has("publicKey")) continue;
                        JsonObject added = key.deepCopy();
                        added.add("wlId", entry.get("id"));
                        added.addProperty("userId", userId);
                        added.add("accessPointId", accessPoint.get("id"));
                        toAdd.add(added);
                    }
                    store.put(whitelist + "/" + entry.get("id").getAsString(), entry);
                }
            }
            JsonObject item = new JsonObject();
            item.add("uuidmToRemove", toRemove);
            item.add("uuidmAndPublicKeysToAdd", toAdd);
            return CloudServer.Reply.item(item);
        });
        server.route("DELETE", "devices/*/whitelist", request -> {
            Set<String> stray = new HashSet<>();
            JsonArray toAdd = new JsonArray();
            for (JsonObject accessPoint : ofDevice(request.segments[1])) {
                AccessPointController device = AccessPointController.ofAccessPoint(accessPoint.get("id").getAsString());
                if (device == null) return CloudServer.Reply.error(404, "device-not-reachable", "The device is not reachable.");
                stray.addAll(device.whitelist.keySet());
                for (JsonObject entry : store.children("access-points/" + accessPoint.get("id").getAsString() + "/whitelist")) {
                    for (JsonElement element : entry.getAsJsonArray("uuidmAndPublicKeys")) {
                        String uuidm = element.getAsJsonObject().get("uuidm").getAsString();
                        stray.remove(uuidm);
                        if (!device.whitelist.containsKey(uuidm) && element.getAsJsonObject().has("publicKey")) toAdd.add(element);
                    }
                }
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("notification", "CLEAN_DEVICE_WHITELIST");
            event.put("deviceId", request.segments[1]);
            event.put("uuidmToRemove", stray);
            event.put("uuidmAndPublicKeysToAdd", toAdd);
            RealtimeEvents.push(event);
            return CloudServer.Reply.ok();
        });
    }

    private List<JsonObject> ofDevice(String deviceId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject accessPoint : store.children("access-points")) {
            if (accessPoint.has("device") && deviceId.equals(accessPoint.getAsJsonObject("device").get("id").getAsString())) found.add(accessPoint);
        }
        return found;
    }

    private CloudServer.Reply assign(CloudServer.Request request, boolean given) {
        JsonElement userId = request.body.get("idUser");
        boolean found = false;
        for (JsonObject profile : store.children(profiles(request))) {
            boolean chosen = profile.get("idx").equals(request.body.get("idTimerProfile"));
            found |= chosen;
            JsonArray kept = new JsonArray();
            for (JsonElement user : users(profile)) if (!user.getAsJsonObject().get("userId").equals(userId)) kept.add(user);
            if (chosen && given) {
                JsonObject user = new JsonObject();
                user.add("userId", userId);
                kept.add(user);
            }
            if (chosen || given) {
                profile.add("userIds", kept);
                store.put(profiles(request) + "/" + profile.get("id").getAsString(), profile);
            }
        }
        return found ? CloudServer.Reply.ok() : CloudServer.Reply.error(404, "generic-service-error", "No such timer profile.");
    }

    private static String profiles(CloudServer.Request request) {
        return "access-points/" + request.segments[1] + "/timer-profiles";
    }

    private static JsonArray users(JsonObject profile) {
        return profile.has("userIds") ? profile.getAsJsonArray("userIds") : new JsonArray();
    }
}
