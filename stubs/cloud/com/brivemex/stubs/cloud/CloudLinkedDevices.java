// The cloud stand-in's links of an account to devices (see CloudServer): the public keys of the
// user's phones and browsers, "public-keys/<mobile|browser>-<id>" = {userId, mobileId, mobileName,
// browserId, browserName, publicKey, isMobileDefault}, one phone being the default; the third-party
// assistants (smart-home speakers) linked to the account, "third-party/<id>" = {userId, mobileId,
// mobileName, provider, creationDate}, with what the app asks of them kept in
// "third-party-requests"; and the PIN the user sets for the assistants' commands, kept on the user
// (smartHomeValidationSettings).
package com.brivemex.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.List;

final class CloudLinkedDevices {

    private final CloudStore store;
    private final CloudAccounts accounts;

    CloudLinkedDevices(CloudStore store, CloudAccounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(CloudServer server) {
        server.route("GET", "public-keys", request -> CloudStore.list(null, keys(request), request.query));
        // A key not (yet) sent gives no item.
        server.route("GET", "public-keys/*/*", request -> CloudServer.Reply.item(key(request)));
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
