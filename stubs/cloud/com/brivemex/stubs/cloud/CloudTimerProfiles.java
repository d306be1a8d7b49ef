// The cloud stand-in's timer profiles of an access point (see CloudServer): a profile sent
// (access-points/<id>/timer-profiles/<idx> with a status) is kept with a new statusId naming that
// change; once the device took it (timer-profiles/status from the app after Bluetooth, or the
// device's report after a command through the cloud) and names the same statusId, it takes the status.
// A cleared profile (DELETE) is kept emptied under statusId 0 and becomes EMPTY once the device took it.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicLong;

final class CloudTimerProfiles {

    private static final AtomicLong nextStatusId = new AtomicLong(1);
    private final CloudStore store;

    CloudTimerProfiles(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        server.route("PUT", "access-points/*/timer-profiles/*", request -> {
            JsonObject changes = request.body.deepCopy();
            if (changes.has("status")) changes.addProperty("statusId", nextStatusId.getAndIncrement());
            return CloudServer.Reply.item(store.merge(request.path, changes));
        });
        // A profile cleared (deleted by its index) stays there emptied, waiting for the device under statusId 0,
        // which the app sends the empty profile with.
        server.route("DELETE", "access-points/*/timer-profiles/*", request -> {
            JsonObject profile = store.get(request.path);
            if (profile == null) return null;
            for (String days : new String[]{"timeBands", "specialDays", "timeFunctions"}) profile.add(days, new JsonArray());
            profile.remove("name");
            profile.addProperty("enabled", false);
            profile.addProperty("status", "PENDING");
            profile.addProperty("statusId", 0);
            store.put(request.path, profile);
            return CloudServer.Reply.ok();
        });
        server.route("POST", "timer-profiles/status", request -> applied(store, request.string("accessPointId"),
                request.body.get("idx").getAsInt(), request.body.get("statusId").getAsLong(), request.string("status"))
                ? CloudServer.Reply.ok() : CloudServer.Reply.error(409, "generic-service-error", "Another change of the timer profile is waiting."));
    }

    /** The device took the profile change named statusId: the profile, when that change is its last, gets the status. */
    static boolean applied(CloudStore store, String accessPointId, int idx, long statusId, String status) {
        String path = "access-points/" + accessPointId + "/timer-profiles/" + idx;
        JsonObject profile = store.get(path);
        if (profile == null || !profile.has("statusId") || profile.get("statusId").getAsLong() != statusId) return false;
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        store.merge(path, changes);
        return true;
    }
}
