// Stand-in for the maker's cloud (the server that the app's services call and that commands the
// access points): a small HTTP server on 127.0.0.1. It keeps in memory what the app writes and
// answers later reads with it (CloudStore), signs users up and in with their own passwords
// (CloudAccounts), serves the app's strings (CloudStrings) and hands commands for access points,
// and the realtime stream, to the handlers registered for them (RealtimeEvents).
package com.brivemex.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer {

    /**
     * Handles the requests of one route; returns null to leave the request to the next route.
     */
    public interface Route {
        Reply handle(Request request) throws IOException;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Object[]> routes = new ArrayList<>();
    private final CloudStore store = new CloudStore();
    private final CloudAccounts accounts;
    private final CloudStrings strings;

    private CloudServer(int port, String resDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        accounts = new CloudAccounts(store);
        strings = new CloudStrings(resDir);
        accounts.register(this);
        com.talsavex.stubs.SupportDesk.get().serve(this);
        com.brivemex.stubs.payment.Shop.get().serve(this);
        strings.register(this);
        new CloudAutomation(store).register(this);
        new CloudWhitelist(store, accounts).register(this);
        new CloudLinkedDevices(store, accounts).register(this);
        new CloudInvitations(store).register(this);
        new CloudTimerProfiles(store).register(this);
        new CloudUserAccess(store).register(this);
        new CloudMessages(store, accounts).register(this);
        new CloudPendingItems(store).register(this);
        new CloudRadio(store).register(this);
        openRoute("GET", "subscribeSSE", request -> Reply.stream());
        RealtimeEvents.register(this);
    }

    /**
     * Starts a server on a free port, serving the strings of the app's res/ folder
     * (system property cloud.res, "src/main/res" by default).
     */
    public static CloudServer start() throws IOException {
        return start(0);
    }

    public static CloudServer start(int port) throws IOException {
        CloudServer cloud = new CloudServer(port, System.getProperty("cloud.res", "src/main/res"));
        cloud.server.start();
        return cloud;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The address to give the app as its server: "127.0.0.1:port".
     */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        RealtimeEvents.close();
        server.stop(0);
        executor.shutdownNow();
    }

    public CloudStore store() {
        return store;
    }

    public CloudAccounts accounts() {
        return accounts;
    }

    /**
     * Registers a handler for a method and a path pattern, where "*" stands for one segment
     * (e.g. "access-points/&#42;/mqtt"), for signed-in callers (others are refused). Routes
     * registered first are tried first.
     */
    public void route(String method, String pattern, Route route) {
        routes.add(new Object[]{method, pattern.split("/"), route, false});
    }

    /**
     * Like route, for requests made before signing in.
     */
    public void openRoute(String method, String pattern, Route route) {
        routes.add(new Object[]{method, pattern.split("/"), route, true});
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            Reply reply = dispatch(request);
            if (reply.stream) {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    RealtimeEvents.stream(out);
                }
                return;
            }
            byte[] body = reply.bytes != null ? reply.bytes : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException | RuntimeException e) {
            byte[] body = Reply.error(500, "generic-service-error", String.valueOf(e)).body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Request request) throws IOException {
        boolean signedIn = accounts.userOf(request) != null;
        for (Object[] route : routes) {
            if (request.method.equals(route[0]) && request.matches((String[]) route[1])) {
                if (!signedIn && !(Boolean) route[3]) return refused(request);
                Reply reply = ((Route) route[2]).handle(request);
                if (reply != null) return reply;
            }
        }
        return signedIn ? store.handle(request) : refused(request);
    }

    private static Reply refused(Request request) {
        return request.token() == null
                ? Reply.error(401, "token-not-found", "Log in first.")
                : Reply.error(401, "invalid-token", "The session is not valid.");
    }

    /**
     * A request as the routes see it: the path after the service prefix ("api/v2/"), the query,
     * the JSON body (empty object when none) and the headers.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final String[] segments;
        public final Map<String, String> query;
        public final JsonObject body;
        public final JsonElement json;
        private final HttpExchange exchange;

        private Request(HttpExchange exchange, String method, String path, Map<String, String> query, JsonElement json) {
            this.exchange = exchange;
            this.method = method;
            this.path = path;
            this.segments = path.isEmpty() ? new String[0] : path.split("/");
            this.query = query;
            this.json = json;
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        static Request read(HttpExchange exchange) throws IOException {
            String rawPath = exchange.getRequestURI().getRawPath();
            List<String> parts = new ArrayList<>();
            for (String part : rawPath.split("/")) {
                if (!part.isEmpty()) parts.add(URLDecoder.decode(part, "UTF-8"));
            }
            // "<service>/v<n>/..." : the service prefix only picks the server, the rest is the path
            if (parts.size() >= 2 && parts.get(1).matches("v\\d+")) parts = parts.subList(2, parts.size());
            if (!parts.isEmpty() && parts.get(0).equals("management")) parts = parts.subList(1, parts.size());
            Map<String, String> query = new LinkedHashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.merge(key, value, (a, b) -> a + "," + b);
                }
            }
            JsonElement json = null;
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] bytes = readAll(exchange.getRequestBody());
            if (bytes.length > 0) {
                String text = new String(bytes, StandardCharsets.UTF_8);
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    JsonObject form = new JsonObject();
                    for (String pair : text.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                    json = form;
                } else if (contentType == null || contentType.contains("json")) {
                    json = JsonParser.parseString(text);
                } else if (contentType.startsWith("multipart/")) {
                    json = multipartFiles(bytes, contentType);
                }
            }
            return new Request(exchange, exchange.getRequestMethod(), String.join("/", parts), query, json);
        }

        /**
         * An upload keeps each file sent under its part's name: its file name, and its bytes
         * (Base64) as "<name>Bytes".
         */
        private static JsonObject multipartFiles(byte[] bytes, String contentType) {
            JsonObject files = new JsonObject();
            String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]*).*", "$1");
            String text = new String(bytes, StandardCharsets.ISO_8859_1); // one char a byte
            java.util.regex.Pattern names = java.util.regex.Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int content = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher matcher = names.matcher(new String(part.substring(0, Math.max(content, 0)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                if (!matcher.find()) continue;
                files.addProperty(matcher.group(1), matcher.group(2));
                byte[] file = part.substring(content + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1); // up to the line break before the boundary
                files.addProperty(matcher.group(1) + "Bytes", Base64.getEncoder().encodeToString(file));
            }
            return files;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }

        boolean matches(String[] pattern) {
            if (pattern.length != segments.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(segments[i])) return false;
            }
            return true;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The session token the request carries ("Authorization: Bearer <token>"), if any.
         */
        public String token() {
            String authorization = header("Authorization");
            if (authorization == null || authorization.isEmpty()) {
                return query.get("access_token");
            }
            return authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        }

        public String string(String field) {
            JsonElement value = body.get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /**
     * An answer: the app's envelope ({"status": "ok", "item": ...}) or an error, or the realtime
     * stream.
     */
    public static final class Reply {
        static final Gson GSON = new Gson();
        final int status;
        final String body;
        final String contentType;
        final boolean stream;
        private byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String body, String contentType, boolean stream) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.stream = stream;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body), "application/json; charset=utf-8", false);
        }

        public static Reply ok() {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "ok");
            return json(200, envelope);
        }

        /**
         * {"status": "ok", "items": items}.
         */
        public static Reply items(JsonArray items) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "ok");
            envelope.add("items", items);
            return json(200, envelope);
        }

        /**
         * {"status": "ok", "item": item}.
         */
        public static Reply item(JsonElement item) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "ok");
            envelope.add("item", item == null ? JsonNull.INSTANCE : item);
            return json(200, envelope);
        }

        public static Reply error(int status, String code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "error");
            envelope.add("error", error);
            return json(status, envelope);
        }

        /**
         * The bytes of a file kept from an upload (see Request), as the type its name tells.
         */
        public static Reply file(JsonObject upload, String part) {
            if (upload == null || !upload.has(part + "Bytes")) return error(404, "generic-service-error", "No such file.");
            String type = java.net.URLConnection.guessContentTypeFromName(upload.get(part).getAsString());
            Reply reply = new Reply(200, null, type == null ? "application/octet-stream" : type, false);
            reply.bytes = Base64.getDecoder().decode(upload.get(part + "Bytes").getAsString());
            return reply;
        }

        public static Reply text(int status, String body) {
            return new Reply(status, body, "text/plain; charset=utf-8", false);
        }

        public static Reply html(int status, String body) {
            return new Reply(status, body, "text/html", false);
        }

        static Reply stream() {
            return new Reply(200, null, "text/event-stream", true);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
