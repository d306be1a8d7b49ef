// The cloud stand-in's links of an account to devices (see CloudServer): the public keys of the
// user's phones and browsers, "public-keys/<mobile|browser>-<id>" = {userId, mobileId, mobileName,
// browserId, browserName, publicKey, isMobileDefault}, one phone being the default, each read with
// isInWhiteList (an access point's whitelist holds it) and its access points listed; the third-party
// assistants (smart-home speakers) linked to the account, "third-party/<id>" = {userId, mobileId,
// mobileName, provider, creationDate}, with what the app asks of them kept in
// "third-party-requests"; and the PIN the user sets for the assistants' commands, kept on the user
// (smartHomeValidationSettings).
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class CloudLinkedDevices {

    private final CloudStore store;
    private final CloudAccounts accounts;

    CloudLinkedDevices(CloudStore store, CloudAccounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(CloudServer server) {
        server.route("GET", "public-keys", request -> CloudStore.list(null, keys(request).stream().map(this::withWhitelist).collect(Collectors.toList()), request.query));
        // A key not (yet) sent gives no item.
        server.route("GET", "public-keys/*/*", request -> CloudServer.Reply.item(key(request) == null ? null : withWhitelist(key(request))));
        server.route("GET", "public-keys/*/*/access-points", request -> key(request) == null
                ? CloudServer.Reply.error(404, "generic-service-error", "No such key.")
                : CloudStore.list(null, accessPoints(key(request)), request.query));
        // A phone's or browser's key, added or changed: the user's first phone is the default one.
        server.route("POST", "public-keys", request -> request.string("browserId") != null
                ? saveKey(request, "browser-" + request.string("browserId")) : saveKey(request, "mobile-" + request.string("mobileId")));
        server.route("PUT", "public-keys/mobile/*", request -> saveKey(request, "mobile-" + request.segments[2]));
        server.route("POST", "public-keys/mobile/*/default", request -> {
            if (key(request) == null) return CloudServer.Reply.error(404, "generic-service-error", "No such key.");
            for (JsonObject key : keys(request)) {
                if (string(key, "mobileId") == null) continue;
                JsonObject change = new JsonObject();
                change.addProperty("isMobileDefault", request.segments[2].equals(string(key, "mobileId")));
                store.merge("public-keys/mobile-" + string(key, "mobileId"), change);
            }
            return CloudServer.Reply.ok();
        });
        server.route("DELETE", "public-keys/*/*", request -> {
            if (key(request) == null) return CloudServer.Reply.error(404, "generic-service-error", "No such key.");
            store.delete("public-keys/" + request.segments[1] + "-" + request.segments[2]);
            return CloudServer.Reply.ok();
        });

        server.route("GET", "third-party", request -> CloudStore.list(null, store.find("third-party", "userId", userId(request)), request.query));
        server.route("DELETE", "third-party/*/*", request -> {
            for (JsonObject link : store.find("third-party", "userId", userId(request))) {
                if (request.segments[1].equals(string(link, "provider")) && request.segments[2].equals(string(link, "mobileId"))) {
                    store.delete("third-party/" + string(link, "id"));
                    return CloudServer.Reply.ok();
                }
            }
            return CloudServer.Reply.error(404, "generic-service-error", "No such link.");
        });
        // A sync of the assistants with the user's access points, an authorisation and a token
        // the app doesn't know: kept for the assistants' side, which isn't here.
        for (String request : new String[]{"sync", "authorize", "token-not-recognized"}) {
            server.route("POST", "third-party/" + request, call -> {
                JsonObject asked = new JsonObject();
                asked.addProperty("userId", userId(call));
                asked.addProperty("request", request);
                call.query.forEach(asked::addProperty);
                store.create("third-party-requests", asked);
                return CloudServer.Reply.ok();
            });
        }
        server.route("PATCH", "user/pin-validation", request -> {
            JsonObject pin = new JsonObject();
            pin.addProperty("pin", request.query.get("pin"));
            pin.addProperty("isActive", Boolean.parseBoolean(request.query.get("isActive")));
            JsonObject change = new JsonObject();
            change.add("smartHomeValidationSettings", pin);
            store.merge("users/" + userId(request), change);
            return CloudServer.Reply.ok();
        });
    }

    private String userId(CloudServer.Request request) {
        return accounts.userOf(request).get("id").getAsString();
    }

    private List<JsonObject> keys(CloudServer.Request request) {
        return store.find("public-keys", "userId", userId(request));
    }

    /** The caller's key that "public-keys/<type>/<id>..." names. */
    private JsonObject key(CloudServer.Request request) {
        JsonObject key = store.get("public-keys/" + request.segments[1] + "-" + request.segments[2]);
        return key != null && userId(request).equals(string(key, "userId")) ? key : null;
    }

    /** The key, with whether an access point's whitelist holds it. */
    private JsonObject withWhitelist(JsonObject key) {
        key.addProperty("isInWhiteList", !accessPoints(key).isEmpty());
        return key;
    }

    /** The access points on whose whitelist the key's owner has its phone (or browser). */
    private List<JsonObject> accessPoints(JsonObject key) {
        String field = string(key, "browserId") != null ? "browserId" : "mobileId";
        String id = string(key, field);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject accessPoint : store.children("access-points")) {
            boolean held = false;
            for (JsonObject entry : store.find("access-points/" + string(accessPoint, "id") + "/whitelist", "userId", string(key, "userId"))) {
                for (JsonElement phone : entry.has("uuidmAndPublicKeys") ? entry.getAsJsonArray("uuidmAndPublicKeys") : new JsonArray()) {
                    held |= id != null && id.equals(string(phone.getAsJsonObject(), field));
                }
            }
            if (held) found.add(accessPoint);
        }
        return found;
    }

    private CloudServer.Reply saveKey(CloudServer.Request request, String id) {
        JsonObject key = request.body.deepCopy();
        key.addProperty("userId", userId(request));
        if (id.startsWith("mobile-") && store.get("public-keys/" + id) == null) {
            key.addProperty("isMobileDefault", keys(request).stream().noneMatch(k -> string(k, "mobileId") != null));
        }
        return CloudServer.Reply.item(store.merge("public-keys/" + id, key));
    }

    private static String string(JsonObject document, String field) {
        return document.has(field) && !document.get(field).isJsonNull() ? document.get(field).getAsString() : null;
    }
}
