// The cloud stand-in's memory (see CloudServer): JSON documents by path ("places/<id>"). A path
// with an odd number of segments is a collection, its children are the documents one level below.
// Writes keep what the app sends, reads return it: GET lists a collection (filtered by the query's
// fields, "<name>Ids" by a list of <name>Id, a page at a time) or gives one document; POST on a collection adds a document with a new
// id; PUT and PATCH merge into a document; DELETE removes it with what lies below it.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class CloudStore {

    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("page", "pageSize", "query", "search", "searchPattern"));

    private final TreeMap<String, JsonObject> documents = new TreeMap<>();

    public synchronized JsonObject get(String path) {
        JsonObject document = documents.get(path);
        return document == null ? null : document.deepCopy();
    }

    public synchronized void put(String path, JsonObject document) {
        documents.put(path, document.deepCopy());
    }

    /**
     * Adds a document to a collection, under its own "id" or a new one, and returns it.
     */
    public synchronized JsonObject create(String collection, JsonObject document) {
        JsonObject created = document.deepCopy();
        JsonElement id = created.get("id");
        String key = id == null || id.isJsonNull() || id.getAsString().isEmpty() ? UUID.randomUUID().toString() : id.getAsString();
        created.addProperty("id", key);
        documents.put(collection + "/" + key, created);
        return created.deepCopy();
    }

    /**
     * Sets the given fields of a document (creating it if needed) and returns it.
     */
    public synchronized JsonObject merge(String path, JsonObject changes) {
        JsonObject document = documents.get(path);
        if (document == null) {
            document = new JsonObject();
            String[] segments = path.split("/");
            if (segments.length % 2 == 0) document.addProperty("id", segments[segments.length - 1]);
            documents.put(path, document);
        }
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getKey().equals("id")) document.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return document.deepCopy();
    }

    public synchronized void delete(String path) {
        documents.remove(path);
        documents.subMap(path + "/", path + "/\uffff").clear();
    }

    /**
     * The documents right below a path, oldest first.
     */
    public synchronized List<JsonObject> children(String path) {
        List<JsonObject> children = new ArrayList<>();
        String prefix = path.isEmpty() ? "" : path + "/";
        for (Map.Entry<String, JsonObject> entry : documents.subMap(prefix, prefix + "\uffff").entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) children.add(entry.getValue().deepCopy());
        }
        return children;
    }

    /**
     * The documents of a collection whose field has this value.
     */
    public List<JsonObject> find(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject document : children(collection)) {
            JsonElement element = document.get(field);
            if (element != null && element.isJsonPrimitive() && element.getAsString().equalsIgnoreCase(value)) found.add(document);
        }
        return found;
    }

    CloudServer.Reply handle(CloudServer.Request request) {
        String path = request.path;
        boolean collection = request.segments.length % 2 == 1;
        switch (request.method) {
            case "GET": {
                JsonObject document = get(path);
                List<JsonObject> children = filter(children(path), request.query);
                if (children.isEmpty() && collection && request.segments.length >= 3) {
                    children = filter(related(request.segments), request.query);
                }
                if (document == null && children.isEmpty() && !collection) {
                    return CloudServer.Reply.error(404, "generic-service-error", "Not found: " + path);
                }
                return list(document, children, request.query);
            }
            case "POST": {
                JsonObject body = body(request);
                return CloudServer.Reply.item(collection ? create(path, body) : merge(path, body));
            }
            case "PATCH":
                // "things/<id>/<field>": a change of one of the thing's fields
                if (collection && request.segments.length >= 3 && get(parent(path)) != null) {
                    return CloudServer.Reply.item(merge(parent(path), body(request)));
                }
                return CloudServer.Reply.item(merge(path, body(request)));
            case "PUT":
                return CloudServer.Reply.item(merge(path, body(request)));
            case "DELETE":
                if (get(path) == null && children(path).isEmpty()) {
                    return CloudServer.Reply.error(404, "generic-service-error", "Not found: " + path);
                }
                delete(path);
                return CloudServer.Reply.ok();
            default:
                return CloudServer.Reply.error(405, "not-supported", request.method);
        }
    }

    private static String parent(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }

    /**
     * "places/<id>/access-points": the access points whose placeId is that id (the field named
     * after the owner's collection, in the singular).
     */
    private List<JsonObject> related(String[] segments) {
        String owner = segments[segments.length - 3];
        String ownerId = segments[segments.length - 2];
        String singular = owner.endsWith("s") ? owner.substring(0, owner.length() - 1) : owner;
        StringBuilder field = new StringBuilder();
        for (String word : singular.split("-")) {
            field.append(field.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return find(segments[segments.length - 1], field + "Id", ownerId);
    }

    /**
     * The request's JSON (a list is kept as "items") and its query's fields.
     */
    private static JsonObject body(CloudServer.Request request) {
        JsonObject body = request.json != null && request.json.isJsonArray() ? new JsonObject() : request.body.deepCopy();
        if (request.json != null && request.json.isJsonArray()) body.add("items", request.json);
        for (Map.Entry<String, String> parameter : request.query.entrySet()) body.addProperty(parameter.getKey(), parameter.getValue());
        return body;
    }

    /**
     * Keeps the documents matching every query field they hold (a device's list: only the access
     * points of that device), and the search text if any.
     */
    private static List<JsonObject> filter(List<JsonObject> documents, Map<String, String> query) {
        String search = query.getOrDefault("query", query.getOrDefault("searchPattern", query.get("search")));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject document : documents) {
            boolean keep = search == null || search.isEmpty() || document.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            for (Map.Entry<String, String> parameter : query.entrySet()) {
                if (!keep || NOT_FILTERS.contains(parameter.getKey())) continue;
                JsonElement value = document.get(parameter.getKey());
                String key = parameter.getKey();
                JsonElement single = key.endsWith("Ids") ? document.get(key.substring(0, key.length() - 1)) : null;
                if (value == null && single != null) {
                    // "simplyIds=a,b": the documents whose simplyId is one of them
                    keep = Arrays.asList(parameter.getValue().split(",")).contains(single.getAsString());
                    continue;
                }
                if (key.equals("deviceId")) {
                    // a list asked by device holds only that device's access points (named by deviceId or by their device object)
                    JsonElement device = document.get("device");
                    if (value == null && device != null && device.isJsonObject()) value = device.getAsJsonObject().get("id");
                    if (value == null) keep = false;
                }
                if (value != null && value.isJsonPrimitive() && !value.getAsString().equalsIgnoreCase(parameter.getValue())) keep = false;
            }
            if (keep) kept.add(document);
        }
        return kept;
    }

    /**
     * {"status", "item": the document, "items": every child, "page": {"items": the page asked,
     * "totalCount", "last"}}; pages count from 1, and a page size of 0 means all.
     */
    static CloudServer.Reply list(JsonObject document, List<JsonObject> children, Map<String, String> query) {
        int page = Math.max(1, parse(query.get("page"), 1));
        int pageSize = Math.max(0, parse(query.get("pageSize"), 0));
        int from = pageSize == 0 ? 0 : Math.min(children.size(), (page - 1) * pageSize);
        int to = pageSize == 0 ? children.size() : Math.min(children.size(), from + pageSize);
        JsonArray all = new JsonArray();
        children.forEach(all::add);
        JsonArray pageItems = new JsonArray();
        children.subList(from, to).forEach(pageItems::add);
        JsonObject pageObject = new JsonObject();
        pageObject.add("items", pageItems);
        pageObject.addProperty("totalCount", children.size());
        pageObject.addProperty("last", to >= children.size());
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "ok");
        if (document != null) envelope.add("item", document);
        envelope.add("items", all);
        envelope.add("page", pageObject);
        envelope.addProperty("total", children.size());
        return CloudServer.Reply.json(200, envelope);
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
