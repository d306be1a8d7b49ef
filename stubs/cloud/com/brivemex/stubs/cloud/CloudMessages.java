// The cloud stand-in's messages to a user (see CloudServer): "messages/<id>" = {id, userId,
// creationDate, type, data, isNew, viewed, translatedTitle, translatedMessage}. GET messages gives
// the signed-in user's, a page at a time, with their counts; a delete goes to the store.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class CloudMessages {

    private final CloudStore store;
    private final CloudAccounts accounts;

    CloudMessages(CloudStore store, CloudAccounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(CloudServer server) {
        server.route("GET", "messages", request -> {
            String userId = accounts.userOf(request).get("id").getAsString();
            List<JsonObject> mine = store.children("messages").stream()
                    .filter(m -> m.has("userId") && userId.equals(m.get("userId").getAsString())).collect(Collectors.toList());
            int page = Math.max(1, number(request.query.get("page"), 1));
            int pageSize = Math.max(1, number(request.query.get("pageSize"), mine.size() + 1));
            JsonArray notifications = new JsonArray();
            mine.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(notifications::add);
            JsonObject item = new JsonObject();
            item.addProperty("index", page);
            item.addProperty("size", notifications.size());
            item.addProperty("total", mine.size());
            item.addProperty("newNotificationCount", mine.stream().filter(m -> flag(m, "isNew")).count());
            item.addProperty("notViewedCount", mine.stream().filter(m -> !flag(m, "viewed")).count());
            item.add("notifications", notifications);
            return CloudServer.Reply.item(item);
        });
    }

    private static boolean flag(JsonObject message, String name) {
        return message.has(name) && message.get(name).getAsBoolean();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
