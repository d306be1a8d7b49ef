// The cloud stand-in's radio transmitters (see CloudServer). An access point's
// transmitter buttons are the documents "access-points/<id>/rtx/<rtxIdx>" (the generic store lists
// and filters them); a transmitter ("radio") is the buttons that share its Simply-ID (or, without
// one, its idTx). The transmitters that exist are the documents "radios/<simplyId>" ({simplyId,
// idTx, buttonNumber}), as the maker's catalogue knows them from their labels.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CloudRadio {

    private final CloudStore store;

    CloudRadio(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        // The transmitters of these Simply-IDs, with the buttons the access point holds of them
        server.route("POST", "access-points/*/radios/search", request -> {
            JsonArray radios = new JsonArray();
            for (JsonElement simplyId : request.body.getAsJsonArray("simplyIds")) {
                JsonObject known = store.get("radios/" + simplyId.getAsString());
                if (known == null) return CloudServer.Reply.error(404, "rtx-not-found", "No transmitter has the Simply-ID " + simplyId.getAsString() + ".");
                radios.add(radio(request.segments[1], known));
            }
            return CloudServer.Reply.items(radios);
        });
        // New buttons: one for each transmitter given (idTxs and simplyIds side by side), at the first free rtxIdx
        server.route("POST", "access-points/*/radios", request -> {
            JsonArray radios = new JsonArray();
            JsonArray idTxs = request.body.getAsJsonArray("idTxs");
            JsonArray simplyIds = request.body.getAsJsonArray("simplyIds");
            for (int i = 0; i < idTxs.size(); i++) {
                JsonObject button = request.body.deepCopy();
                button.remove("idTxs");
                button.remove("simplyIds");
                button.add("idTx", idTxs.get(i));
                button.add("simplyId", simplyIds.get(i));
                int rtxIdx = 0;
                while (store.get(buttons(request.segments[1]) + "/" + rtxIdx) != null) rtxIdx++;
                button.addProperty("rtxIdx", rtxIdx);
                store.put(buttons(request.segments[1]) + "/" + rtxIdx, button);
                radios.add(radio(request.segments[1], button));
            }
            return CloudServer.Reply.items(radios);
        });
        // All the access point's transmitters deleted (the app then clears the receiver)
        server.route("POST", "access-points/*/radio/clear", request -> {
            store.delete(buttons(request.segments[1]));
            return CloudServer.Reply.ok();
        });
        // All the access point's buttons in a status (those to write again on the receiver)
        server.route("GET", "access-points/*/rtx/all", request -> {
            JsonArray buttons = new JsonArray();
            store.find(buttons(request.segments[1]), "status", request.query.get("status")).forEach(buttons::add);
            return CloudServer.Reply.items(buttons);
        });
        // A button deleted: kept, pending and to be deleted, with no idTx (its slot is to hold none), until the receiver has emptied the slot
        server.route("DELETE", "access-points/*/rtx/*", request -> {
            JsonObject button = store.get(request.path);
            if (button == null) return CloudServer.Reply.error(404, "generic-service-error", "Not found: " + request.path);
            button.remove("idTx");
            button.addProperty("status", "PENDING");
            button.addProperty("toBeDeleted", true);
            store.put(request.path, button);
            return CloudServer.Reply.ok();
        });
        // A button changed (its rtxIdx names it); an empty idTx, once the receiver took it (no longer pending), empties its slot: no button is left
        server.route("PUT", "access-points/*/radios", request -> {
            String path = buttons(request.segments[1]) + "/" + request.string("rtxIdx");
            if ("".equals(request.string("idTx")) && !"PENDING".equals(request.string("status"))) {
                store.delete(path);
                JsonObject radio = radio(request.segments[1], request.body);
                radio.getAsJsonArray("buttons").add(request.body); // the button as the receiver now holds it: empty
                return CloudServer.Reply.item(radio);
            }
            if (store.get(path) == null) return CloudServer.Reply.error(404, "rtx-not-found", "No such transmitter button.");
            return CloudServer.Reply.item(radio(request.segments[1], store.merge(path, request.body)));
        });
    }

    private static String buttons(String accessPointId) {
        return "access-points/" + accessPointId + "/rtx";
    }

    /** The transmitter of a button (or a catalogue entry), with all its buttons on the access point. */
    private JsonObject radio(String accessPointId, JsonObject of) {
        JsonObject radio = new JsonObject();
        radio.addProperty("automationId", accessPointId);
        boolean bySimplyId = of.has("simplyId") && !of.get("simplyId").getAsString().isEmpty();
        String field = bySimplyId ? "simplyId" : "idTx";
        JsonObject known = bySimplyId ? store.get("radios/" + of.get("simplyId").getAsString()) : null;
        radio.add("simplyId", of.get("simplyId"));
        radio.add("idTx", known != null ? known.get("idTx") : of.get("idTx"));
        radio.add("buttonNumber", known != null ? known.get("buttonNumber") : of.get("buttonNumber"));
        JsonArray buttons = new JsonArray();
        for (JsonObject button : store.find(buttons(accessPointId), field, of.get(field).getAsString())) buttons.add(button);
        radio.add("buttons", buttons);
        return radio;
    }
}
