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
        // An access point names its device and its place by id: it is stored (and answered) with their documents;
        // a new one posted here (not to access-points/non-smart) is a smart one
        for (String method : new String[]{"POST", "PUT"}) server.route(method, method.equals("POST") ? "access-points" : "access-points/*", request -> {
            if (method.equals("POST")) request.body.addProperty("isSmart", true);
            JsonElement id = request.body.get("device");
            JsonObject device = id != null && id.isJsonPrimitive() ? store.get("devices/" + id.getAsString()) : null;
            if (device != null) request.body.add("device", device);
            JsonElement placeId = request.body.get("place");
            if (placeId != null && placeId.isJsonPrimitive()) {
                JsonObject place = store.get("places/" + placeId.getAsString());
                request.body.add("place", place == null ? JsonNull.INSTANCE : place);
            }
            return null;
        });
        // An access point is answered installer-paired while the cloud holds an installer's pairing with it
        server.route("GET", "access-points/*", request -> {
            JsonObject accessPoint = store.get(request.path);
            return accessPoint == null ? null : CloudStore.list(installerPaired(store, accessPoint), store.children(request.path), request.query);
        });
        // A place's access points: each one listed gets (or loses) the place, by id and as the document answered
        // with it, and the place counts those it holds
        server.route("POST", "places/*/access-points", request -> {
            String placeId = request.segments[1];
            for (String field : new String[]{"accessPointIdsToAdd", "accessPointIdsToRemove"}) {
                JsonElement ids = request.body.get(field);
                if (ids == null || !ids.isJsonArray()) continue;
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject change = new JsonObject();
                    JsonObject place = store.get("places/" + placeId);
                    if (field.endsWith("Add")) {
                        change.addProperty("placeId", placeId);
                        change.add("place", place == null ? JsonNull.INSTANCE : place);
                    } else {
                        change.add("placeId", JsonNull.INSTANCE);
                        change.add("place", JsonNull.INSTANCE);
                    }
                    store.merge("access-points/" + id.getAsString(), change);
                }
            }
            // Each place counts the access points it holds: the one they left too
            for (JsonObject place : store.children("places")) {
                JsonObject count = new JsonObject();
                count.addProperty("accessPointListCount", store.find("access-points", "placeId", place.get("id").getAsString()).size());
                store.merge("places/" + place.get("id").getAsString(), count);
            }
            return CloudServer.Reply.item(store.get("places/" + placeId));
        });
        // A place's photo: kept (its bytes too) as the place's image, which becomes its picture (backgroundImageUrl); answered with the place
        server.route("POST", "places/*/image", request -> {
            String place = "places/" + request.segments[1];
            if (store.get(place) == null) return CloudServer.Reply.error(404, "generic-service-error", "No such place.");
            JsonObject change = new JsonObject();
            change.addProperty("backgroundImageUrl", "http://" + request.header("Host") + "/" + place + "/image/" + store.create(place + "/image", request.body).get("id").getAsString());
            return CloudServer.Reply.item(store.merge(place, change));
        });
        // The photo is opened at its address without a session, as the app's image loader does
        server.openRoute("GET", "places/*/image/*", request -> CloudServer.Reply.file(store.get(request.path), "image"));
        // The access points that may go in a place: all of them, those already in it included
        server.route("GET", "places/*/available-access-points", request -> CloudStore.list(null, store.children("access-points"), request.query));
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
        // Access ids: a new one on request, and the access point holding one
        server.route("POST", "access-ids", request -> {
            JsonObject accessId = new JsonObject();
            accessId.addProperty("accessId", Long.toHexString(java.util.UUID.randomUUID().getMostSignificantBits()).toUpperCase());
            return CloudServer.Reply.item(store.create("access-ids", accessId));
        });
        server.route("GET", "access-points/by-access-id/*", request -> {
            List<JsonObject> found = store.find("access-points", "accessId", request.segments[2]);
            return found.isEmpty() ? CloudServer.Reply.error(404, "generic-service-error", "No access point with this access id.")
                    : CloudServer.Reply.item(found.get(0));
        });
        // Pairing a phone with a device: a new phone key (uuidm) on the device that has the serial
        // number, with the key that opens its QR code's pre-shared key; kept for the phone
        // (devices/<id>/uuidms/<mobileId>) as the uuidm its whitelist key gets (CloudWhitelist)
        server.route("POST", "devices/uuidm", request -> {
            List<JsonObject> found = store.find("devices", "serialNumber", request.string("serialNumber"));
            if (found.isEmpty()) return CloudServer.Reply.error(404, "generic-service-error", "No device with this serial number.");
            JsonObject uuidm = new JsonObject();
            uuidm.addProperty("uuidm", newUuidm());
            String mobileId = request.string("mobileId");
            if (mobileId != null) store.put("devices/" + found.get(0).get("id").getAsString() + "/uuidms/" + mobileId, uuidm.deepCopy());
            uuidm.add("cryptoKey", found.get(0).get("cryptoKey"));
            // A device made but not yet installed ("status": "new") has no cloud id for the app yet
            boolean installed = !found.get(0).has("status") || "active".equals(found.get(0).get("status").getAsString());
            if (installed) uuidm.add("deviceId", found.get(0).get("id"));
            uuidm.addProperty("status", installed ? "active" : found.get(0).get("status").getAsString());
            return CloudServer.Reply.item(uuidm);
        });
        // By a one-time key: the temporary uuidm the device got with that key, and the phone's new one,
        // kept for the phone (devices/<id>/uuidms/<mobileId>) as the uuidm its whitelist key gets (CloudWhitelist)
        server.route("POST", "devices/*/temporary-uuidm-check", request -> {
            JsonObject device = store.get("devices/" + request.segments[1]);
            if (device == null || !device.has("temporaryUuidm")) return CloudServer.Reply.error(404, "generic-service-error", "No one-time key for this device.");
            JsonObject check = new JsonObject();
            check.add("temporaryUuidm", device.get("temporaryUuidm"));
            check.addProperty("uuidm", newUuidm());
            String mobileId = request.string("mobileId");
            if (mobileId != null) store.put("devices/" + request.segments[1] + "/uuidms/" + mobileId, check.deepCopy());
            return CloudServer.Reply.item(check);
        });
        // A device with its access points
        server.route("GET", "devices/*", request -> {
            JsonObject device = store.get("devices/" + request.segments[1]);
            if (device == null) return null;
            JsonArray accessPoints = new JsonArray();
            store.find("access-points", "deviceId", request.segments[1]).forEach(accessPoints::add);
            device.add("accessPointList", accessPoints);
            return CloudServer.Reply.item(device);
        });
        // Whether the access ids a device reports are all of access points on that device
        server.route("POST", "devices/*/access-ids-check", request -> {
            boolean all = true;
            for (JsonElement accessId : request.body.getAsJsonArray("accessIds")) {
                List<JsonObject> accessPoints = store.find("access-points", "accessId", accessId.getAsString());
                JsonElement device = accessPoints.isEmpty() ? null : accessPoints.get(0).get("device");
                all &= device != null && device.isJsonObject() && request.segments[1].equals(device.getAsJsonObject().get("serialNumber").getAsString());
            }
            JsonObject check = new JsonObject();
            check.addProperty("areAllAccessIdsOfMyDevice", all);
            return CloudServer.Reply.item(check);
        });
        // A device installed: the one registered with its serial number (its id and key kept) becomes
        // active with what the app sends, else a new one is kept; answered with the broker it connects to
        server.route("POST", "devices", request -> {
            List<JsonObject> registered = store.find("devices", "serialNumber", request.string("serialNumber"));
            JsonObject device = request.body.deepCopy();
            device.addProperty("status", "active");
            JsonObject installed = new JsonObject();
            installed.add("device", registered.isEmpty() ? store.create("devices", device) : store.merge("devices/" + registered.get(0).get("id").getAsString(), device));
            JsonObject broker = new JsonObject();
            broker.addProperty("brokerUrl", "127.0.0.1");
            broker.addProperty("brokerPort", String.valueOf(server.getPort()));
            installed.add("broker", broker);
            return CloudServer.Reply.item(installed);
        });
        // The type of an access point's board (category, board type, configuration, firmware): one kept
        // under access-point-types with these values
        server.route("GET", "access-point-types/search", request -> {
            for (JsonObject type : store.children("access-point-types")) {
                boolean all = true;
                for (Map.Entry<String, String> field : request.query.entrySet())
                    all &= type.has(field.getKey()) && field.getValue().equals(type.get(field.getKey()).getAsString());
                if (all) return CloudServer.Reply.item(type);
            }
            return CloudServer.Reply.error(404, "generic-service-error", "No access point type for this board.");
        });
        // A component's standard type, from the component types kept under component-types (each with its
        // productCode, brand and model): a typed product code (onlyProductCode=true) gives the product of the
        // type that has it; a scanned code, a component's serial number, gives that component with the type
        // whose product code it begins with (the longest). A code of no type gets no item.
        server.route("GET", "components/standard-type", request -> {
            String code = request.query.getOrDefault("code", "");
            boolean onlyProductCode = Boolean.parseBoolean(request.query.get("onlyProductCode"));
            JsonObject recognized = null;
            for (JsonObject type : store.children("component-types")) {
                String productCode = type.has("productCode") ? type.get("productCode").getAsString() : "";
                if (!productCode.isEmpty() && (onlyProductCode ? code.equals(productCode) : code.startsWith(productCode))
                        && (recognized == null || productCode.length() > recognized.get("productCode").getAsString().length())) recognized = type;
            }
            if (recognized == null) return CloudServer.Reply.item(null);
            JsonObject component = new JsonObject();
            component.addProperty("serialNumber", code);
            for (String field : new String[]{"productCode", "brand", "model"}) component.add(field, recognized.get(field));
            component.add("recognizedComponentType", recognized);
            return CloudServer.Reply.item(component);
        });
        // A device replaced on an access point: the access point goes on the new device (by id, and as
        // the document answered with it), at the index it has there
        server.route("POST", "devices/reinstall", request -> {
            String accessPointId = request.string("automationId");
            JsonObject device = store.get("devices/" + request.string("newDeviceId"));
            if (device == null || accessPointId == null || store.get("access-points/" + accessPointId) == null)
                return CloudServer.Reply.error(404, "generic-service-error", "No such device or access point.");
            JsonObject change = new JsonObject();
            change.add("deviceId", device.get("id"));
            change.add("device", device);
            if (request.body.has("newAutomationIdx")) change.add("accessIdx", request.body.get("newAutomationIdx"));
            store.merge("access-points/" + accessPointId, change);
            return CloudServer.Reply.ok();
        });
        // Components replaced on an access point, kept as an intervention: a new board's type and access id go
        // on the access point, the removed components leave its list and the inserted ones join it
        server.route("POST", "access-points/*/components-replacement", request -> {
            String path = "access-points/" + request.segments[1];
            JsonObject accessPoint = store.get(path);
            if (accessPoint == null) return CloudServer.Reply.error(404, "generic-service-error", "No such access point.");
            JsonObject change = new JsonObject();
            JsonElement type = request.body.get("newApType");
            if (type != null && type.isJsonObject()) type.getAsJsonObject().entrySet().forEach(field -> change.add(field.getKey(), field.getValue()));
            JsonArray components = accessPoint.has("components") ? accessPoint.getAsJsonArray("components") : new JsonArray();
            for (String list : new String[]{"components", "deviceComponents"}) {
                if (!request.body.has(list) || !request.body.get(list).isJsonArray()) continue;
                for (JsonElement item : request.body.getAsJsonArray(list)) {
                    JsonObject component = item.getAsJsonObject().deepCopy();
                    String action = component.has("action") ? component.remove("action").getAsString() : "";
                    for (int i = components.size() - 1; i >= 0; i--)
                        if (java.util.Objects.equals(component.get("id"), components.get(i).getAsJsonObject().get("id"))) components.remove(i);
                    if (action.equals("INSERTED")) {
                        if (!component.has("id")) component.addProperty("id", java.util.UUID.randomUUID().toString());
                        component.addProperty("active", true);
                        components.add(component);
                    }
                }
            }
            change.add("components", components);
            JsonObject replacement = new JsonObject();
            replacement.add("interventionId", store.create("interventions", request.body).get("id"));
            replacement.add("accessPoint", store.merge(path, change));
            return CloudServer.Reply.item(replacement);
        });
        // An installer paired to an access point gets a phone key (uuidm) there
        server.route("POST", "access-points/*/installers", request -> {
            JsonObject pairing = request.body.deepCopy();
            pairing.addProperty("uuidm", java.util.UUID.randomUUID().toString().replace("-", ""));
            return CloudServer.Reply.item(store.create("access-points/" + request.segments[1] + "/installers", pairing));
        });
        // The timer profile archive: a saved profile keeps its time bands as timeBands, with the time of the change
        server.route("POST", "timer-archives", request -> CloudServer.Reply.item(store.create("timer-archives", archived(request.body))));
        server.route("PUT", "timer-archives/*", request -> store.get("timer-archives/" + request.segments[1]) == null
                ? CloudServer.Reply.error(404, "generic-service-error", "No such timer profile.")
                : CloudServer.Reply.item(store.merge("timer-archives/" + request.segments[1], archived(request.body))));
        server.route("POST", "timer-archives/clone", request -> {
            JsonObject original = store.get("timer-archives/" + request.string("timeArchiveId"));
            if (original == null) return CloudServer.Reply.error(404, "generic-service-error", "No such timer profile.");
            original.remove("id");
            original.add("name", request.body.get("name"));
            return CloudServer.Reply.item(store.create("timer-archives", archived(original)));
        });
    }

    /**
     * The access point with isInstallerPaired: whether any installer is paired to it.
     */
    static JsonObject installerPaired(CloudStore store, JsonObject accessPoint) {
        accessPoint.addProperty("isInstallerPaired", !store.children("access-points/" + accessPoint.get("id").getAsString() + "/installers").isEmpty());
        return accessPoint;
    }

    private static String newUuidm() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject archived(JsonObject profile) {
        JsonObject archived = profile.deepCopy();
        JsonElement bands = archived.remove("timebands");
        if (bands != null) archived.add("timeBands", bands);
        archived.addProperty("lastUpdate", java.time.Instant.now().toString());
        return archived;
    }

    /**
     * Whether a value is among the listed ones; no list (or a null one) lists everything.
     */
    private static boolean listed(JsonElement list, JsonElement value) {
        if (list == null || !list.isJsonArray()) return true;
        return value != null && list.getAsJsonArray().contains(value);
    }
}
