// Realtime piece of the cloud stand-in: the
// Server-Sent Events stream that the app's JWWebSocket listens to, and the MQTT relay that carries
// the commands the app sends through the cloud to the device stand-in. The server hands each GET of
// the realtime URL to stream(); each event is one `data:` line holding the JSON that the app's
// response classes read (Data and its subclasses).
package com.brivemex.stubs.cloud;

import com.brivemex.stubs.device.AccessPointController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RealtimeEvents {

    private static final String CLOSE = "";
    private static final List<BlockingQueue<String>> subscribers = new CopyOnWriteArrayList<>();
    private static final Gson gson = new Gson();

    private RealtimeEvents() {
    }

    /**
     * Writes the events pushed from now on to one subscriber, until it goes away or close() is
     * called. Blocks the calling (server) thread; the caller has sent the response headers
     * (Content-Type: text/event-stream).
     */
    public static void stream(OutputStream out) throws IOException {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        subscribers.add(queue);
        try {
            out.write(": connected\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (true) {
                String event = queue.poll(15, TimeUnit.SECONDS);
                if (CLOSE.equals(event)) return;
                out.write((event == null ? ": keep-alive\n\n" : "data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        finally {
            subscribers.remove(queue);
        }
    }

    /**
     * Registers the MQTT relay: a command for an access point goes to the device stand-in that
     * drives it, and its result, with the status change a command run brings, is pushed; only while
     * the cloud holds the access point online (its device reached the broker), else nothing goes
     * to the device and nothing comes back.
     */
    public static void register(CloudServer cloud) {
        cloud.route("POST", "access-points/*/mqtt", request -> {
            String accessPointId = request.segments[1];
            String uuidm = request.string("uuidm");
            int command = request.body.get("command").getAsInt();
            JsonObject accessPoint = cloud.store().get("access-points/" + accessPointId);
            if (accessPoint == null || !accessPoint.has("online") || !accessPoint.get("online").getAsBoolean()) return CloudServer.Reply.ok();
            String name = accessPoint.has("name") ? accessPoint.get("name").getAsString() : null;
            // the device knows the access point by its access id (tests' devices may carry the cloud's id instead)
            String knownAs = accessPoint.has("accessId") ? accessPoint.get("accessId").getAsString() : accessPointId;
            AccessPointController controller = AccessPointController.ofAccessPoint(accessPointId, knownAs);
            String accessId = controller != null && controller.accessPoints.values().stream().anyMatch(a -> accessPointId.equals(a.accessId)) ? accessPointId : knownAs;
            if (controller == null) {
                commandResult("COMMAND_ERROR", accessPointId, name, uuidm, command, null);
                return CloudServer.Reply.ok();
            }
            AccessPointController.MqttResult result = controller.handleMqtt(accessId, uuidm, command,
                    request.string("payload"), request.body.has("encrypted") && request.body.get("encrypted").getAsBoolean());
            if ("ADDED_WITH_OTK".equals(result.notification)) {
                addedWithOtk(accessPoint.get("deviceId").getAsString(), result.uuidm, result.success);
                return CloudServer.Reply.ok();
            }
            commandResult(result.notification, accessPointId, name, uuidm, command, result.idx);
            if (!"COMMAND_OK".equals(result.notification)) return CloudServer.Reply.ok();
            if (command == SET_RADIO_RTX || command == GET_RADIO_RTX) {
                // a transmitter the device holds is registered (a slot it emptied leaves no record)
                JsonObject active = new JsonObject();
                active.addProperty("status", "ACTIVE");
                if (controller.transmitters.containsKey(result.idx)) cloud.store().merge("access-points/" + accessPointId + "/rtx/" + result.idx, active);
                else if (command == SET_RADIO_RTX) cloud.store().delete("access-points/" + accessPointId + "/rtx/" + result.idx);
                rtxChanged(accessPointId, result.idx);
            }
            else if (command == CLEAR_RADIO) pendingCommand(accessPointId, 1002);
            else if (command == RADIO_INFO) pendingCommand(accessPointId, 1001);
            else if (command == SET_TIMEBAND) {
                long statusId = controller.timebandIds.get(result.idx);
                CloudTimerProfiles.applied(cloud.store(), accessPointId, result.idx, statusId, statusId == 0 ? "EMPTY" : "ACTIVE"); // 0: a cleared profile
                timerProfileChanged(accessPointId);
            }
            else if (command == SET_PARAMETERS) for (JsonObject parameter : result.parameters) parameterChanged(cloud, accessPointId, parameter);
            else if (command == FORCE_SIM_EXP) com.brivemex.stubs.payment.Shop.get().simTaken(cloud, request, accessPoint.get("deviceId").getAsString(), controller.simServiceId);
            else if (result.command != null) {
                List<Integer> run = controller.accessPoints.values().stream()
                        .filter(a -> accessId.equals(a.accessId)).findFirst().get().commandsRun;
                statusChanged(accessPointId, true, result.command, (long) run.size(), Instant.now().toString());
            }
            return CloudServer.Reply.ok();
        });
    }

    private static final int SET_TIMEBAND = 0xF1C;
    private static final int SET_RADIO_RTX = 0xF20;
    private static final int GET_RADIO_RTX = 0xF1F;
    private static final int CLEAR_RADIO = 0xE0A;
    private static final int RADIO_INFO = 0xF1E;
    private static final int SET_PARAMETERS = 0xF0;
    private static final int FORCE_SIM_EXP = 0xF0D;

    /** Ends every open stream. */
    public static void close() {
        for (BlockingQueue<String> queue : subscribers) queue.add(CLOSE);
    }

    public static int subscriberCount() {
        return subscribers.size();
    }

    /** Sends one event, given as its fields, to every subscriber. */
    public static void push(Map<String, ?> event) {
        String json = gson.toJson(event);
        for (BlockingQueue<String> queue : subscribers) queue.add(json);
    }

    /**
     * The result of a command sent through the cloud: COMMAND_OK, COMMAND_ERROR,
     * COMMAND_NOT_AUTHORIZED, COMMAND_NOT_ALLOWED or WRONG_ACCESS_POINT_PASSWORD.
     */
    public static void commandResult(String notification, String accessPointId, String accessPointName, String uuidm, Integer command, Integer idx) {
        Map<String, Object> event = event(notification, accessPointId);
        event.put("accessPointName", accessPointName);
        event.put("uuidm", uuidm);
        event.put("command", command);
        event.put("idx", idx);
        push(event);
    }

    /** A phone added to a device with a one-time key (ADDED_WITH_OTK), or refused. */
    public static void addedWithOtk(String deviceId, String uuidm, boolean success) {
        Map<String, Object> event = event("ADDED_WITH_OTK", null);
        event.put("deviceId", deviceId);
        event.put("uuidm", uuidm);
        event.put("success", success);
        push(event);
    }

    /**
     * An access point's status changed (STATUS_CHANGED); logicalStatus is the state its commands
     * leave it in, and cyclesNumber counts the commands run.
     */
    public static void statusChanged(String accessPointId, boolean online, Integer logicalStatus, Long cyclesNumber, String timestamp) {
        Map<String, Object> event = event("STATUS_CHANGED", accessPointId);
        event.put("online", online);
        event.put("logicalStatus", logicalStatus);
        event.put("cyclesNumber", cyclesNumber);
        event.put("totalCyclesNumber", cyclesNumber);
        event.put("timestamp", timestamp);
        event.put("timestampId", System.currentTimeMillis());
        push(event);
    }

    /** A transmitter of an access point's radio changed (RADIO_RTX). */
    public static void rtxChanged(String accessPointId, int idx) {
        Map<String, Object> event = event("RADIO_RTX", accessPointId);
        event.put("idx", idx);
        push(event);
    }

    /**
     * A parameter the device wrote (PARAMETER_CHANGED), as the cloud also records it in the access
     * point's parameter of that idx (access-points/<id>/parameters/*).
     */
    private static void parameterChanged(CloudServer cloud, String accessPointId, JsonObject parameter) {
        Map<String, Object> event = event("PARAMETER_CHANGED", accessPointId);
        event.put("parameterIdx", parameter.get("idx").getAsInt());
        event.put("oldValue", parameter.has("oldValue") ? parameter.get("oldValue").getAsLong() : null);
        event.put("newValue", parameter.get("val").getAsLong());
        event.put("scEditableValue", parameter.has("editableValue") ? parameter.get("editableValue").getAsString() : null);
        event.put("cks", parameter.get("cks").getAsInt());
        event.put("timestamp", Instant.now().toString());
        event.put("timestampId", System.currentTimeMillis());
        String parameters = "access-points/" + accessPointId + "/parameters";
        JsonObject changes = new JsonObject();
        changes.addProperty("value", parameter.get("val").getAsLong());
        changes.add("cks", parameter.get("cks"));
        changes.add("scEditableValue", parameter.get("editableValue"));
        changes.addProperty("lastUpdateTimestamp", (String) event.get("timestamp"));
        changes.addProperty("lastUpdateTimestampId", (Long) event.get("timestampId"));
        for (JsonObject stored : cloud.store().find(parameters, "idx", parameter.get("idx").getAsString()))
            cloud.store().merge(parameters + "/" + stored.get("id").getAsString(), changes);
        push(event);
    }

    /** A radio command (1001: adjust, 1002: clear all) the device ran for the access point (GET_PENDING_COMMAND). */
    public static void pendingCommand(String accessPointId, int com) {
        Map<String, Object> event = event("GET_PENDING_COMMAND", accessPointId);
        event.put("com", com);
        push(event);
    }

    /** A timer profile of an access point changed (GET_TIMEBAND). */
    public static void timerProfileChanged(String accessPointId) {
        push(event("GET_TIMEBAND", accessPointId));
    }

    private static Map<String, Object> event(String notification, String accessPointId) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("notification", notification);
        event.put("accessPointId", accessPointId);
        return event;
    }
}
