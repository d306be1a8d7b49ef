// The cloud stand-in's access point whitelists (see CloudServer): who may open an access point
// and with which phones (uuidm and public key). An entry is the document
// "access-points/<id>/whitelist/<entryId>" = {id, accessPointId, userId, user, permissions,
// uuidmAndPublicKeys: [{uuidm, publicKey, mobileId, mobileName, browserId, browserName, ...}]}.
// The first user whitelisted on an access point becomes its manager.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class CloudWhitelist {

    private static final String MANAGER = "end-user-manager";
    private static final List<String> END_USER_TYPES = List.of(MANAGER, "end-user-full", "end-user-medium", "end-user-basic");

    private final CloudStore store;
    private final CloudAccounts accounts;

    CloudWhitelist(CloudStore store, CloudAccounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(CloudServer server) {
        // A device that reaches the cloud (given a broker) holds its access points online from then on
        com.brivemex.stubs.device.AccessPointController.cloudReached = device -> {
            JsonObject online = new JsonObject();
            online.addProperty("online", true);
            for (com.brivemex.stubs.device.AccessPointController.AccessPoint mine : device.accessPoints.values())
                if (mine.accessId != null) for (JsonObject accessPoint : store.find("access-points", "accessId", mine.accessId))
                    store.merge("access-points/" + id(accessPoint), online);
        };
        // The access points the caller is whitelisted on
        server.route("GET", "access-points/whitelisted", request -> {
            String userId = callerId(request);
            String search = request.query.get("searchPattern");
            List<JsonObject> accessPoints = new ArrayList<>();
            for (JsonObject accessPoint : store.children("access-points")) {
                if (entryOf(id(accessPoint), userId) == null) continue;
                if (search != null && !accessPoint.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                accessPoints.add(CloudAutomation.installerPaired(store, accessPoint));
            }
            return CloudStore.list(null, accessPoints, request.query);
        });
        // A new access point (CloudAutomation's route has put its device in): the caller who installs it is
        // whitelisted with the phone that sent it (mobileId), as the first user its manager, and sees it so;
        // online when its device stand-in already holds the broker the install gives it (the device reaches the cloud)
        server.route("POST", "access-points", request -> {
            if (request.string("mobileId") == null || callerId(request) == null) return null;
            com.brivemex.stubs.device.AccessPointController device = request.string("accessId") == null ? null
                    : com.brivemex.stubs.device.AccessPointController.ofAccessPoint(request.string("accessId"));
            request.body.addProperty("online", device != null && device.broker[0] != null);
            String accessPointId = id(store.create("access-points", request.body));
            JsonObject mine = new JsonObject();
            mine.add("permissions", addPhone(accessPointId, callerId(request), request.body).get("permissions"));
            return CloudServer.Reply.item(store.merge("access-points/" + accessPointId, mine));
        });
        // A phone (or browser) of a user added to the whitelist: the caller's unless userId says
        server.route("POST", "access-points/*/whitelist", request -> {
            String userId = request.string("userId") != null ? request.string("userId") : callerId(request);
            return CloudServer.Reply.item(addPhone(request.segments[1], userId, request.body));
        });
        // The caller made a user of the device's access points, their manager (MANAGER_USER) or a full user, as the
        // request sealed with the device's special key (which the install left here) asks: refused unless it names the device
        server.route("POST", "devices/*/end-user", request -> {
            JsonObject device = store.get("devices/" + request.segments[1]);
            JsonObject asked = device == null ? null : opened(request.string("encryptedData"), store.get("devices/" + request.segments[1] + "/special-key"));
            if (asked == null || string(device, "serialNumber") == null || !string(device, "serialNumber").equals(string(asked, "serialNumber")))
                return CloudServer.Reply.error(403, "permission-denied", "The request is not sealed by this device.");
            boolean manager = "MANAGER_USER".equals(string(asked, "userType"));
            JsonArray permissions = permissionsOf(manager ? MANAGER : "end-user-full");
            String userId = callerId(request);
            for (JsonObject accessPoint : store.find("access-points", "deviceId", request.segments[1])) {
                JsonObject entry = entryOf(id(accessPoint), userId);
                if (entry == null) entry = newEntry(id(accessPoint), userId);
                entry.add("permissions", permissions.deepCopy());
                save(entry);
                if (manager) demoteOwners(id(accessPoint), id(entry), userId);
                JsonObject change = new JsonObject();
                change.add("permissions", permissions.deepCopy());
                store.merge("access-points/" + id(accessPoint), change);
            }
            return CloudServer.Reply.ok();
        });
        // One page of the whitelist, the caller's own entry apart
        server.route("GET", "access-points/*/whitelist", request -> {
            String accessPointId = request.segments[1];
            String userId = callerId(request);
            String search = request.query.get("searchPattern");
            JsonObject item = new JsonObject();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject entry : store.children(whitelistPath(accessPointId))) {
                if (userId != null && userId.equals(string(entry, "userId"))) {
                    item.add("myUser", entry);
                } else if (search == null || entry.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    others.add(entry);
                }
            }
            item.add("wlUsers", page(others, request));
            return CloudServer.Reply.item(item);
        });
        // A user's permissions changed; a new owner (manager) takes the place of the old one, who stays a full user
        server.route("PUT", "access-points/*/whitelist", request -> {
            JsonObject entry = entryOf(request.segments[1], request.string("userId"));
            if (entry == null) return CloudServer.Reply.error(404, "whitelist-not-found", "The user is not whitelisted here.");
            if (request.body.has("userType")) {
                entry.add("permissions", permissionsOf(request.string("userType")));
                if (MANAGER.equals(request.string("userType"))) demoteOwners(request.segments[1], id(entry), callerId(request));
            }
            save(entry);
            return CloudServer.Reply.item(entry);
        });
        // The caller's entry, with its phones (only this phone or browser when named)
        server.route("GET", "access-points/*/whitelist/mine", request -> {
            JsonObject entry = entryOf(request.segments[1], callerId(request));
            JsonObject item = new JsonObject();
            if (entry != null) item.add("myUser", entry);
            item.add("uuidmAndPublicKeys", mine(entry, request));
            return CloudServer.Reply.item(item);
        });
        server.route("GET", "access-points/*/whitelist/mine/uuidms", request -> {
            return CloudServer.Reply.items(mine(entryOf(request.segments[1], callerId(request)), request));
        });
        // A user's phones a page at a time, each with its public key (withPublicKeys): this phone (skipExcluded) apart as myDevice
        server.route("GET", "access-points/*/whitelist/*/uuidms", request -> {
            JsonObject entry = entryOf(request.segments[1], request.segments[3]);
            if (entry == null) return CloudServer.Reply.error(404, "whitelist-not-found", "The user is not whitelisted here.");
            String myMobileId = request.query.get("skipExcluded");
            boolean onlyMobiles = "true".equals(request.query.get("findMobile"));
            List<JsonObject> listed = new ArrayList<>();
            for (JsonElement element : keys(entry)) {
                JsonObject key = element.getAsJsonObject();
                boolean mobile = string(key, "mobileId") != null;
                if (myMobileId != null && myMobileId.equals(string(key, "mobileId"))) {
                    entry.add("myDevice", key);
                } else if (!onlyMobiles || mobile) {
                    listed.add(key);
                }
            }
            entry.remove("uuidmAndPublicKeys");
            entry.add("uuidmAndPublicKeys", page(listed, request));
            return CloudServer.Reply.item(entry);
        });
        // An entry taken off: its phones are what the device must forget
        server.route("DELETE", "access-points/*/whitelist/*", request -> {
            String path = whitelistPath(request.segments[1]) + "/" + request.segments[3];
            JsonObject entry = store.get(path);
            if (entry == null) return CloudServer.Reply.error(404, "whitelist-not-found", "No such whitelist entry.");
            store.delete(path);
            return removed(entry);
        });
        for (String pattern : new String[]{"access-points/*/end-users", "access-points/*/end-users/by-installer-manager"}) {
            server.route("DELETE", pattern, request -> {
                JsonObject entry = entryOf(request.segments[1], request.string("userId"));
                if (entry == null) return CloudServer.Reply.error(404, "whitelist-not-found", "The user is not whitelisted here.");
                store.delete(whitelistPath(request.segments[1]) + "/" + id(entry));
                return removed(entry);
            });
        }
        // An installer taken off (by user id or e-mail, or an organization): his entry, whose phones the device
        // forgets, and his pairings; the access point keeps its id, answered as its new one
        server.route("DELETE", "access-points/*/installers", request -> {
            String accessPointId = request.segments[1];
            String userId = request.string("userScId"), email = request.string("userEmail"), organizationId = request.string("organizationScId");
            boolean found = false;
            for (JsonObject entry : store.children(whitelistPath(accessPointId))) {
                JsonObject user = entry.has("user") && entry.get("user").isJsonObject() ? entry.getAsJsonObject("user") : null;
                if ((userId != null && userId.equals(string(entry, "userId"))) || (email != null && email.equalsIgnoreCase(string(user, "email")))
                        || (organizationId != null && organizationId.equals(string(entry, "organizationId")))) {
                    store.delete(whitelistPath(accessPointId) + "/" + id(entry));
                    found = true;
                }
            }
            for (JsonObject pairing : store.children("access-points/" + accessPointId + "/installers")) {
                if ((userId != null && userId.equals(string(pairing, "installerId"))) || (email != null && email.equalsIgnoreCase(string(pairing, "email")))) {
                    store.delete("access-points/" + accessPointId + "/installers/" + id(pairing));
                }
            }
            if (!found) return CloudServer.Reply.error(404, "whitelist-not-found", "The installer is not whitelisted here.");
            JsonObject item = new JsonObject();
            item.addProperty("newId", accessPointId);
            return CloudServer.Reply.item(item);
        });
        // One phone taken off an entry
        server.route("DELETE", "whitelist/*/uuidms/*", request -> {
            JsonObject entry = entryById(request.segments[1]);
            if (entry == null) return CloudServer.Reply.error(404, "whitelist-not-found", "No such whitelist entry.");
            JsonArray kept = new JsonArray();
            for (JsonElement key : keys(entry)) {
                if (!request.segments[3].equals(string(key.getAsJsonObject(), "uuidm"))) kept.add(key);
            }
            entry.add("uuidmAndPublicKeys", kept);
            save(entry);
            JsonObject result = new JsonObject();
            result.addProperty("removeUuidmFromDevice", true);
            return CloudServer.Reply.item(result);
        });
        // What the device must hold: one user's phones, or every whitelisted phone
        server.route("POST", "access-points/*/sync/user/*", request -> {
            JsonObject entry = entryOf(request.segments[1], request.segments[4]);
            JsonObject item = new JsonObject();
            item.add("uuidmAndPublicKeys", entry == null ? new JsonArray() : keys(entry));
            return CloudServer.Reply.item(item);
        });
        server.route("POST", "access-points/*/sync/whitelist", request -> {
            JsonArray all = new JsonArray();
            for (JsonObject entry : store.children(whitelistPath(request.segments[1]))) all.addAll(keys(entry));
            return CloudServer.Reply.items(all);
        });
    }

    /** The user's entry (a new one if none) with the phone or browser of the body, under the uuidm it has there or gets. */
    private JsonObject addPhone(String accessPointId, String userId, JsonObject body) {
        JsonObject entry = entryOf(accessPointId, userId);
        if (entry == null) entry = newEntry(accessPointId, userId);
        JsonArray keys = keys(entry);
        JsonObject key = null;
        for (JsonElement element : keys) {
            JsonObject existing = element.getAsJsonObject();
            if (same(existing, body, "mobileId") || same(existing, body, "browserId")) key = existing;
        }
        if (key == null) {
            key = new JsonObject();
            key.addProperty("uuidm", uuidmFor(accessPointId, string(body, "mobileId")));
            key.addProperty("systemType", "SIMPLY_CONNECT");
            key.addProperty("isAuthorized", true);
            keys.add(key);
        }
        for (String field : new String[]{"mobileId", "mobileName", "browserId", "browserName", "publicKey"}) {
            if (body.has(field)) key.add(field, body.get(field).deepCopy());
        }
        JsonObject user = store.get("users/" + userId);
        if (user != null && user.has("email")) key.add("userEmail", user.get("email"));
        entry.add("uuidmAndPublicKeys", keys);
        save(entry);
        return entry;
    }

    /** The other owners of the access point become full users; the access point, as the caller sees it, too when the caller was one. */
    private void demoteOwners(String accessPointId, String newOwnerEntryId, String callerId) {
        for (JsonObject entry : store.children(whitelistPath(accessPointId))) {
            JsonArray permissions = entry.has("permissions") ? entry.getAsJsonArray("permissions") : new JsonArray();
            if (id(entry).equals(newOwnerEntryId) || !permissions.contains(new com.google.gson.JsonPrimitive(MANAGER))) continue;
            permissions = permissionsOf("end-user-full");
            entry.add("permissions", permissions);
            save(entry);
            if (callerId != null && callerId.equals(string(entry, "userId"))) {
                JsonObject change = new JsonObject();
                change.add("permissions", permissions);
                store.merge("access-points/" + accessPointId, change);
            }
        }
    }

    /** The JSON that the app sealed (hex) with the device's special key, kept as PUT devices/<id>/special-key leaves it (its bytes as "items"): null when it doesn't open. */
    private static JsonObject opened(String sealed, JsonObject specialKey) {
        if (sealed == null || specialKey == null || !specialKey.has("items")) return null;
        byte[] key = new byte[specialKey.getAsJsonArray("items").size()];
        for (int i = 0; i < key.length; i++) key[i] = specialKey.getAsJsonArray("items").get(i).getAsByte();
        try {
            byte[] plain = com.obmebex.sdk.security.SCSDKSecurity.getInstance().getSymmetricEncryptionEngine().decrypt(org.bouncycastle.util.encoders.Hex.decode(sealed), key);
            return com.google.gson.JsonParser.parseString(new String(plain, java.nio.charset.StandardCharsets.UTF_8).trim()).getAsJsonObject(); // zero-padded
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String callerId(CloudServer.Request request) {
        JsonObject user = accounts.userOf(request);
        return user == null ? null : id(user);
    }

    private static String whitelistPath(String accessPointId) {
        return "access-points/" + accessPointId + "/whitelist";
    }

    private JsonObject entryOf(String accessPointId, String userId) {
        if (userId == null) return null;
        for (JsonObject entry : store.children(whitelistPath(accessPointId))) {
            if (userId.equals(string(entry, "userId"))) return entry;
        }
        return null;
    }

    private JsonObject entryById(String entryId) {
        for (JsonObject accessPoint : store.children("access-points")) {
            JsonObject entry = store.get(whitelistPath(id(accessPoint)) + "/" + entryId);
            if (entry != null) return entry;
        }
        return null;
    }

    /** The uuidm the cloud gave this phone for the access point's device (CloudAutomation: to pair, or by a one-time key), which the device took: else a new one. */
    private String uuidmFor(String accessPointId, String mobileId) {
        String deviceId = string(store.get("access-points/" + accessPointId), "deviceId");
        JsonObject issued = deviceId == null || mobileId == null ? null : store.get("devices/" + deviceId + "/uuidms/" + mobileId);
        return issued != null ? string(issued, "uuidm") : UUID.randomUUID().toString().replace("-", "");
    }

    private JsonObject newEntry(String accessPointId, String userId) {
        boolean first = store.children(whitelistPath(accessPointId)).isEmpty();
        JsonObject entry = new JsonObject();
        entry.addProperty("accessPointId", accessPointId);
        entry.addProperty("userId", userId);
        JsonObject user = store.get("users/" + userId);
        if (user != null) entry.add("user", user);
        entry.add("permissions", permissionsOf(first ? MANAGER : "end-user-full"));
        entry.add("uuidmAndPublicKeys", new JsonArray());
        return store.create(whitelistPath(accessPointId), entry);
    }

    /** An end user type's permissions as the cloud lists them: the type and each lower one it includes (the app matches them exactly); another type alone. */
    static JsonArray permissionsOf(String userType) {
        JsonArray permissions = new JsonArray();
        int level = END_USER_TYPES.indexOf(userType);
        for (String type : level < 0 ? java.util.Collections.singletonList(userType) : END_USER_TYPES.subList(level, END_USER_TYPES.size())) permissions.add(type);
        return permissions;
    }

    private void save(JsonObject entry) {
        store.put(whitelistPath(string(entry, "accessPointId")) + "/" + id(entry), entry);
    }

    private static JsonArray keys(JsonObject entry) {
        JsonElement keys = entry == null ? null : entry.get("uuidmAndPublicKeys");
        return keys != null && keys.isJsonArray() ? keys.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray mine(JsonObject entry, CloudServer.Request request) {
        String mobileId = request.query.get("mobileId");
        String browserId = request.query.get("browserId");
        JsonArray found = new JsonArray();
        for (JsonElement element : keys(entry)) {
            JsonObject key = element.getAsJsonObject();
            if (mobileId != null && !mobileId.equals(string(key, "mobileId"))) continue;
            if (browserId != null && !browserId.equals(string(key, "browserId"))) continue;
            found.add(key);
        }
        return found;
    }

    private static CloudServer.Reply removed(JsonObject entry) {
        JsonArray uuidms = new JsonArray();
        for (JsonElement key : keys(entry)) uuidms.add(key.getAsJsonObject().get("uuidm"));
        JsonObject item = new JsonObject();
        item.add("uuidms", uuidms);
        item.add("uuidmAndPublicKeys", keys(entry));
        return CloudServer.Reply.item(item);
    }

    private static JsonElement page(List<JsonObject> documents, CloudServer.Request request) {
        CloudServer.Reply reply = CloudStore.list(null, documents, request.query);
        return com.google.gson.JsonParser.parseString(reply.body).getAsJsonObject().get("page");
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        String value = string(a, field);
        return value != null && value.equals(string(b, field));
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String id(JsonObject document) {
        return string(document, "id");
    }
}
