// Stand-in for the support centre's video and chat service (the host behind the Webex-like SDK in
// com.talsavex.androidsdk): one desk per process. The app's support login makes a guest with its
// tokens; the guest's phone registers with them; a guest who asks for assistance waits in the
// chat or video queue until an agent answers. Agents act through this class's methods: they reply
// in the guest's space, read what the guest wrote, place a video call and hang it up. The desk
// also serves the app's support routes on the cloud stand-in (serve) and holds the support line
// of each country (phone number, free text and opening hours).
package com.talsavex.stubs;

import com.brivemex.stubs.cloud.CloudServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talsavex.androidsdk.message.Message;
import com.talsavex.androidsdk.message.MessageClient;
import com.talsavex.androidsdk.phone.Call;
import com.talsavex.androidsdk.phone.Phone;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SupportDesk {

    public static final String CHAT = "CHAT";
    public static final String VIDEO = "VIDEO";

    /** A support line: its phone number, free text and opening hours, day 0 being Sunday. */
    public static final class Line {
        public String phone;
        public String freeText;
        public final Map<Integer, int[]> chatHours = new LinkedHashMap<>();
        public final Map<Integer, int[]> videoHours = new LinkedHashMap<>();
        public boolean chatEnabled = true;
        public boolean videoEnabled = true;
    }

    private static final class Guest {
        final String id = "guest-" + UUID.randomUUID();
        final String accessToken = UUID.randomUUID().toString();
        final String jwt = UUID.randomUUID().toString();
        final String spaceId = "space-" + UUID.randomUUID();
        final Map<String, String> waiting = new HashMap<>();
        final List<Message> messages = new ArrayList<>();
        Phone phone;
        MessageClient messageClient;
        Call call;
    }

    private static final SupportDesk DESK = new SupportDesk();

    private final Map<String, Guest> guests = new LinkedHashMap<>();
    private final Map<String, Line> lines = new HashMap<>();
    private final Map<Phone, MessageClient> messageClients = new HashMap<>();
    private final Line defaultLine = new Line();

    private SupportDesk() {
        defaultLine.phone = "+1 555 0100";
        defaultLine.freeText = "Our technicians answer on working days.";
        for (int day = 1; day <= 5; day++) {
            defaultLine.chatHours.put(day, new int[]{9, 0, 18, 0});
            defaultLine.videoHours.put(day, new int[]{9, 0, 17, 0});
        }
    }

    public static SupportDesk get() {
        return DESK;
    }

    /** The line of a country; countries without their own have the desk's default line. */
    public synchronized Line line(String country) {
        Line line = lines.get(country);
        return line != null ? line : defaultLine;
    }

    public synchronized void setLine(String country, Line line) {
        lines.put(country, line);
    }

    // The guest's side, reached through the app's support routes and the SDK stand-in

    /** A new guest; returns its access token and its JSON Web Token. */
    public synchronized String[] login() {
        Guest guest = new Guest();
        guests.put(guest.id, guest);
        return new String[]{guest.accessToken, guest.jwt};
    }

    public synchronized boolean register(String jwt, Phone phone) {
        for (Guest guest : guests.values()) {
            if (guest.jwt.equals(jwt)) {
                guest.phone = phone;
                guest.messageClient = messageClients.get(phone);
                return true;
            }
        }
        return false;
    }

    public synchronized void deregister(Phone phone) {
        for (Guest guest : guests.values()) {
            if (guest.phone == phone) {
                guest.phone = null;
                guest.messageClient = null;
            }
        }
    }

    public synchronized void listen(Phone phone, MessageClient client) {
        messageClients.put(phone, client);
    }

    /**
     * START puts the guest in the queue of the type (CHAT or VIDEO), END takes it out, and ends
     * its call for VIDEO. Returns the guest's id, or null for an unknown token.
     */
    public String engage(String event, String type, String accessToken, String accessPointId) {
        Call ended = null;
        String id;
        synchronized (this) {
            Guest guest = byToken(accessToken);
            if (guest == null) {
                return null;
            }
            if ("START".equals(event)) {
                guest.waiting.put(type, accessPointId);
            } else {
                guest.waiting.remove(type);
                if (VIDEO.equals(type)) {
                    ended = guest.call;
                    guest.call = null;
                }
            }
            id = guest.id;
        }
        if (ended != null) {
            ended.end(false);
        }
        return id;
    }

    /** A message the guest writes; false when the guest is unknown or has no chat open. */
    public boolean receive(String accessToken, String text) {
        Guest guest;
        synchronized (this) {
            guest = byToken(accessToken);
            if (guest == null || !guest.waiting.containsKey(CHAT)) {
                return false;
            }
        }
        post(guest, guest.id, text);
        return true;
    }

    public synchronized List<Message> messagesOf(Phone phone, String spaceId) {
        for (Guest guest : guests.values()) {
            if (guest.phone == phone && guest.spaceId.equals(spaceId)) {
                return new ArrayList<>(guest.messages);
            }
        }
        return null;
    }

    // The agents' side

    /** The guests waiting for assistance of a type, oldest first. */
    public synchronized List<String> waiting(String type) {
        List<String> ids = new ArrayList<>();
        for (Guest guest : guests.values()) {
            if (guest.waiting.containsKey(type)) {
                ids.add(guest.id);
            }
        }
        return ids;
    }

    /** The access point a guest asked about, for a type of assistance. */
    public synchronized String accessPointOf(String guestId, String type) {
        return guests.get(guestId).waiting.get(type);
    }

    /** An agent's message in the guest's space. */
    public void reply(String guestId, String text) {
        Guest guest;
        synchronized (this) {
            guest = guests.get(guestId);
        }
        post(guest, "agent", text);
    }

    /** All the messages of the guest's space, oldest first. */
    public synchronized List<Message> messages(String guestId) {
        return new ArrayList<>(guests.get(guestId).messages);
    }

    /** Rings the guest's phone with a video call; null when the guest's phone is not registered. */
    public Call call(String guestId) {
        Phone phone;
        Call call = new Call();
        synchronized (this) {
            Guest guest = guests.get(guestId);
            if (guest.phone == null) {
                return null;
            }
            guest.call = call;
            phone = guest.phone;
        }
        phone.ring(call);
        return call;
    }

    public synchronized Call callOf(String guestId) {
        return guests.get(guestId).call;
    }

    /** The agent hangs up the guest's call. */
    public void hangUp(String guestId) {
        Call call;
        synchronized (this) {
            Guest guest = guests.get(guestId);
            call = guest.call;
            guest.call = null;
        }
        if (call != null) {
            call.end(false);
        }
    }

    private void post(Guest guest, String personId, String text) {
        Message message = new Message(UUID.randomUUID().toString(), guest.spaceId, personId, text, new Date());
        MessageClient client;
        synchronized (this) {
            guest.messages.add(message);
            client = guest.messageClient;
        }
        if (client != null) {
            client.deliver(message);
        }
    }

    private Guest byToken(String accessToken) {
        for (Guest guest : guests.values()) {
            if (guest.accessToken.equals(accessToken)) {
                return guest;
            }
        }
        return null;
    }

    // The app's support routes on the cloud stand-in

    public void serve(CloudServer cloud) {
        cloud.route("GET", "documents/helper", request -> {
            JsonObject helper = new JsonObject();
            helper.addProperty("helperUrl", "http://" + cloud.getHost() + "/help");
            return CloudServer.Reply.item(helper);
        });
        cloud.route("POST", "simply-connect/email", request -> CloudServer.Reply.item(cloud.store().create("support/emails", request.body)));
        cloud.route("POST", "support/login", request -> {
            if (cloud.accounts().userOf(request) == null) {
                return CloudServer.Reply.error(401, "invalid-token", "Log in first.");
            }
            String[] tokens = login();
            JsonObject item = new JsonObject();
            item.addProperty("webexAccessToken", tokens[0]);
            item.addProperty("jwtToken", tokens[1]);
            item.addProperty("expiresIn", 3600L);
            return CloudServer.Reply.item(item);
        });
        cloud.route("GET", "support/info", request -> CloudServer.Reply.item(info(line(request.query.get("country")))));
        cloud.route("POST", "support/assistance", request -> {
            String id = engage(request.string("event"), request.string("type"), request.string("webexAccessToken"),
                    request.string("accessPointId"));
            if (id == null) {
                return CloudServer.Reply.error(401, "invalid-token", "Unknown support session.");
            }
            JsonObject item = new JsonObject();
            item.addProperty("guestUserId", id);
            return CloudServer.Reply.item(item);
        });
        cloud.route("POST", "support/messages", request ->
                receive(request.string("webexAccessToken"), request.string("text"))
                        ? CloudServer.Reply.ok()
                        : CloudServer.Reply.error(409, "no-chat", "No chat is open for this session."));
    }

    private static JsonObject info(Line line) {
        JsonObject info = new JsonObject();
        info.addProperty("phone", line.phone);
        info.addProperty("freeText", line.freeText);
        info.add("availabilityDays", days(line.chatHours));
        info.add("availabilityDaysVideo", days(line.videoHours));
        info.addProperty("chatEnabled", line.chatEnabled);
        info.addProperty("videoEnabled", line.videoEnabled);
        return info;
    }

    private static JsonArray days(Map<Integer, int[]> hours) {
        JsonArray days = new JsonArray();
        for (Map.Entry<Integer, int[]> entry : hours.entrySet()) {
            int[] h = entry.getValue();
            JsonObject interval = new JsonObject();
            interval.add("from", time(h[0], h[1]));
            interval.add("to", time(h[2], h[3]));
            JsonArray intervals = new JsonArray();
            intervals.add(interval);
            JsonObject day = new JsonObject();
            day.addProperty("day", entry.getKey());
            day.add("intervals", intervals);
            days.add(day);
        }
        return days;
    }

    private static JsonObject time(int hour, int min) {
        JsonObject time = new JsonObject();
        time.addProperty("hour", hour);
        time.addProperty("min", min);
        return time;
    }
}
