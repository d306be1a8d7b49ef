// Stand-in for the digital services' billing: the shop behind the app's business routes on the
// cloud stand-in (cart, checkout, payment pages, orders, services, trials, automatic renewal,
// credit cards). It keeps a catalogue and, for each user, a cart, orders, services and cards.
// Checkout makes an order and a payment page for it; the order stays unpaid: only markPaid, which
// a test calls, pays it, and only then does it appear in the order history and give its services.
// A paid access right, eSIM renewal or priority support waits in the wallet (NEW) until it is
// assigned to a phone, a device or an installer (ACTIVE); taken back, it stays running and
// assignable (ON_GOING); renewed on a phone, it gives way to the unit renewing it, whose time runs
// on from its end. Installers pass units on to end users (assignments), by e-mail or by the
// end user's purchase code; the wallet's history lists each movement.
package com.brivemex.stubs.payment;

import com.brivemex.stubs.cloud.CloudServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class Shop {

    /** A variant on sale: its sku, price, lot and period in months; trialMonths 0 when it has no trial. */
    public static final class Variant {
        public final String type;
        public final String sku;
        public final String name;
        public final double price;
        public final int lot;
        public final int months;
        public final int trialMonths;

        public Variant(String type, String sku, String name, double price, int lot, int months, int trialMonths) {
            this.type = type;
            this.sku = sku;
            this.name = name;
            this.price = price;
            this.lot = lot;
            this.months = months;
            this.trialMonths = trialMonths;
        }
    }

    private static final class Line {
        final long itemId;
        final Variant variant;
        int quantity;

        Line(long itemId, Variant variant, int quantity) {
            this.itemId = itemId;
            this.variant = variant;
            this.quantity = quantity;
        }
    }

    private static final class Order {
        final String id = UUID.randomUUID().toString();
        final String cartId;
        final List<Line> lines;
        final boolean recurring;
        boolean paid;
        String paymentDate;

        Order(String cartId, List<Line> lines, boolean recurring) {
            this.cartId = cartId;
            this.lines = lines;
            this.recurring = recurring;
        }
    }

    private static final class Account {
        String cartId;
        final List<Line> cart = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<JsonObject> services = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> assignments = new ArrayList<>();
        JsonObject billing;
        final String purchaseCode = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
    }

    /** The types whose units wait in the wallet until they are assigned. */
    private static final List<String> ASSIGNABLE = Arrays.asList("ACCESS_RIGHT", "ESIM_RENEWAL", "PRIORITY_TECH_SUPPORT");

    public static final String CURRENCY = "EUR";

    private static final Shop SHOP = new Shop();

    private final Map<String, Variant> catalogue = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private long nextItemId = 1;

    private Shop() {
        add(new Variant("ACCESS_RIGHT", "AR-1Y-1", "Access right", 5.0, 1, 12, 0));
        add(new Variant("ACCESS_RIGHT", "AR-1Y-10", "Access rights, pack of 10", 40.0, 10, 12, 0));
        add(new Variant("ESIM_RENEWAL", "ESIM-1Y", "eSIM renewal", 20.0, 1, 12, 0));
        add(new Variant("PRIORITY_TECH_SUPPORT", "PTS-1Y", "Priority technical support", 99.0, 1, 12, 1));
        add(new Variant("MONITORING", "MON-1Y", "Remote monitoring", 49.0, 1, 12, 1));
        add(new Variant("ENTERPRISE", "ENT-1Y", "Enterprise", 199.0, 1, 12, 1));
    }

    public static Shop get() {
        return SHOP;
    }

    public synchronized void add(Variant variant) {
        catalogue.put(variant.sku, variant);
    }

    // What a test does in place of the payment provider

    /** The order that a checkout made for a payment page, by the id the page was given. */
    public synchronized boolean isPaid(String orderId) {
        Order order = orders.get(orderId);
        return order != null && order.paid;
    }

    /** Pays an order: the cart it came from is emptied and its services become the buyer's. */
    public synchronized void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        order.paymentDate = LocalDate.now().toString();
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            Account account = entry.getValue();
            if (!account.orders.contains(order)) {
                continue;
            }
            if (order.cartId.equals(account.cartId)) {
                account.cart.clear();
            }
            for (Line line : order.lines) {
                boolean waits = ASSIGNABLE.contains(line.variant.type);
                for (int i = 0; i < line.quantity * line.variant.lot; i++) {
                    account.services.add(service(line.variant, waits ? "NEW" : "ACTIVE", order.recurring, waits ? 0 : line.variant.months));
                }
                log(account, line.variant.name + " bought", line.quantity * line.variant.lot, null, null, null);
            }
        }
    }

    /** A device takes the caller's eSIM renewal unit: the app marks its SIM pending, or the device took the renewal relayed to it. */
    public void simTaken(CloudServer cloud, CloudServer.Request request, String deviceId, String serviceId) {
        Account account = account(cloud, request);
        synchronized (this) {
            JsonObject service = free(account, serviceId, "ESIM_RENEWAL");
            if (service != null) {
                use(service);
                service.addProperty("deviceId", deviceId);
                log(account, "eSIM renewal assigned", 1, null, deviceId, field(service, "expiringDate"));
            }
        }
    }

    // The app's routes

    public void serve(CloudServer cloud) {
        cloud.route("POST", "cart", request -> cart(account(cloud, request), true));
        cloud.route("GET", "cart/total", request -> cart(account(cloud, request), false));
        cloud.route("GET", "cart/count", request -> {
            Account account = account(cloud, request);
            JsonObject count = new JsonObject();
            synchronized (this) {
                count.addProperty("count", account.cart.size());
            }
            return CloudServer.Reply.item(count);
        });
        cloud.route("POST", "cart/items", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                if (account.cartId == null) {
                    return CloudServer.Reply.error(404, "cart-not-found", "No cart yet.");
                }
                Variant variant = catalogue.get(request.string("sku"));
                int quantity = request.body.has("quantity") ? request.body.get("quantity").getAsInt() : 0;
                if (variant == null || quantity <= 0) {
                    return CloudServer.Reply.error(400, "product-not-found", "No such product or quantity.");
                }
                Line line = lineOf(account, variant.sku);
                if (line == null) {
                    account.cart.add(new Line(nextItemId++, variant, quantity));
                } else {
                    line.quantity += quantity;
                }
            }
            return cart(account, false);
        });
        cloud.route("PUT", "cart/items/*", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                Line line = lineOf(account, Long.parseLong(request.segments[2]));
                if (line == null) {
                    return CloudServer.Reply.error(404, "cart-item-not-found", "No such item in the cart.");
                }
                line.quantity = request.body.get("quantity").getAsInt();
                if (line.quantity <= 0) {
                    account.cart.remove(line);
                }
            }
            return cart(account, false);
        });
        cloud.route("DELETE", "cart/items/*", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                Line line = lineOf(account, Long.parseLong(request.segments[2]));
                if (line == null) {
                    return CloudServer.Reply.error(404, "cart-item-not-found", "No such item in the cart.");
                }
                account.cart.remove(line);
            }
            return cart(account, false);
        });
        cloud.route("GET", "cart/*/payment-url", request -> {
            Account account = account(cloud, request);
            Order order;
            synchronized (this) {
                if (account.cartId == null || !account.cartId.equals(request.segments[1]) || account.cart.isEmpty()) {
                    return CloudServer.Reply.error(409, "finalize-cart-error", "The cart is empty or not yours.");
                }
                List<Line> lines = new ArrayList<>();
                for (Line line : account.cart) {
                    lines.add(new Line(line.itemId, line.variant, line.quantity));
                }
                order = new Order(account.cartId, lines, "true".equals(request.query.get("recurring")));
                account.orders.add(order);
                orders.put(order.id, order);
            }
            JsonObject url = new JsonObject();
            url.addProperty("paymentUrl", "http://" + cloud.getHost() + "/payment-pages/" + order.id);
            url.addProperty("objectId", order.id);
            return CloudServer.Reply.item(url);
        });
        cloud.openRoute("GET", "payment-pages/*", request -> page(request.segments[1]));
        cloud.route("POST", "payment-events", request -> CloudServer.Reply.ok());
        cloud.route("GET", "orders", request -> {
            Account account = account(cloud, request);
            List<JsonElement> paid = new ArrayList<>();
            synchronized (this) {
                for (int i = account.orders.size() - 1; i >= 0; i--) {
                    Order order = account.orders.get(i);
                    if (order.paid) {
                        paid.add(orderJson(order));
                    }
                }
            }
            return page(request, paid);
        });
        cloud.route("GET", "orders/documents/*", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                for (Order order : account.orders) {
                    if (order.paid && ("invoice-" + order.id).equals(request.segments[2])) {
                        return CloudServer.Reply.text(200, invoice(order));
                    }
                }
            }
            return CloudServer.Reply.error(404, "document-not-found", "No such document.");
        });
        cloud.route("POST", "services/trial", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                Variant variant = catalogue.get(request.string("sku"));
                if (variant == null || variant.trialMonths == 0) {
                    return CloudServer.Reply.error(400, "trial-not-available", "This product has no trial.");
                }
                for (JsonObject service : account.services) {
                    if (variant.type.equals(service.get("type").getAsString())) {
                        return CloudServer.Reply.error(409, "trial-already-used", "The trial was already used.");
                    }
                }
                JsonObject trial = service(variant, "TRIAL", false, variant.trialMonths);
                account.services.add(trial);
                log(account, variant.name + " trial started", 1, null, null, field(trial, "expiringDate"));
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("PATCH", "services/*/recurring-payment", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                for (JsonObject service : account.services) {
                    if (service.get("id").getAsString().equals(request.segments[1])) {
                        service.addProperty("recurringStatus", request.body.get("enabled").getAsBoolean());
                        return CloudServer.Reply.ok();
                    }
                }
            }
            return CloudServer.Reply.error(404, "service-not-found", "No such service.");
        });
        cloud.route("GET", "services/products", request -> products(account(cloud, request)));
        cloud.route("GET", "wallet", request -> products(account(cloud, request)));
        cloud.route("GET", "wallet/history", request -> {
            Account account = account(cloud, request);
            String from = request.query.get("dateFrom");
            String to = request.query.get("dateTo");
            String email = request.query.get("email");
            List<JsonElement> entries = new ArrayList<>();
            synchronized (this) {
                for (JsonObject entry : account.history) {
                    OffsetDateTime date = OffsetDateTime.parse(field(entry, "date"));
                    if ((from == null || !date.isBefore(OffsetDateTime.parse(from)))
                            && (to == null || !date.isAfter(OffsetDateTime.parse(to)))
                            && (email == null || email.equalsIgnoreCase(field(entry, "user")))) {
                        entries.add(entry.deepCopy());
                    }
                }
            }
            return page(request, entries);
        });
        cloud.route("GET", "services", request -> {
            Account account = account(cloud, request);
            boolean assignable = "true".equals(request.query.get("assignable"));
            List<JsonElement> found = new ArrayList<>();
            synchronized (this) {
                for (JsonObject service : account.services) {
                    JsonObject item = withSubstatus(service);
                    if (is(item, "type", request.query.get("type")) && is(item, "status", request.query.get("status"))
                            && is(item, "substatus", request.query.get("substatus"))
                            && (!assignable || "ON_GOING".equals(field(item, "status")))) {
                        found.add(item);
                    }
                }
            }
            return page(request, found);
        });
        cloud.route("GET", "services/counters", request -> {
            Account account = account(cloud, request);
            Map<String, Integer> counts = new HashMap<>();
            synchronized (this) {
                for (JsonObject service : account.services) {
                    JsonObject item = withSubstatus(service);
                    if (is(item, "type", request.query.get("type"))) {
                        counts.merge(field(item, "status"), 1, Integer::sum);
                        if ("ACTIVE".equals(field(item, "status"))) {
                            counts.merge(field(item, "substatus"), 1, Integer::sum);
                        }
                    }
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("qtyNew", counts.getOrDefault("NEW", 0));
            status.addProperty("qtyEndless", 0);
            status.addProperty("qtyOnGoingAssignable", counts.getOrDefault("ON_GOING", 0));
            JsonObject substatus = new JsonObject();
            substatus.addProperty("qtyValid", counts.getOrDefault("VALID", 0));
            substatus.addProperty("qtyExpiring", counts.getOrDefault("EXPIRING", 0));
            substatus.addProperty("qtyExpired", counts.getOrDefault("EXPIRED", 0));
            substatus.addProperty("qtyGraceTime", 0);
            JsonObject counters = new JsonObject();
            counters.add("statusCounter", status);
            counters.add("substatusCounter", substatus);
            return CloudServer.Reply.item(counters);
        });
        cloud.route("GET", "services/active", request -> {
            Account account = account(cloud, request);
            JsonArray active = new JsonArray();
            synchronized (this) {
                for (JsonObject service : account.services) {
                    String status = field(service, "status");
                    if ("ACTIVE".equals(status) || "TRIAL".equals(status)) {
                        JsonObject item = withSubstatus(service);
                        JsonObject entry = new JsonObject();
                        entry.add("type", item.get("type"));
                        entry.add("substatus", item.get("substatus"));
                        entry.add("expiringDate", item.get("expiringDate"));
                        active.add(entry);
                    }
                }
            }
            return CloudServer.Reply.items(active);
        });
        // The organization's enterprise service: the caller's own, running or on trial, else none
        cloud.route("GET", "services/organization-status", request -> {
            Account account = account(cloud, request);
            JsonObject status = new JsonObject();
            status.addProperty("status", "NOT_ACTIVE");
            synchronized (this) {
                for (JsonObject service : account.services) {
                    if ("ENTERPRISE".equals(field(service, "type")) && !"NOT_ACTIVE".equals(field(service, "status"))) {
                        status = withSubstatus(service);
                        status.add("owner", cloud.accounts().userOf(request).get("id"));
                    }
                }
            }
            return CloudServer.Reply.item(status);
        });
        // Priority support given to an installer, and taken back
        cloud.route("POST", "services/enterprise/assign", request -> {
            Account account = account(cloud, request);
            String installerId = request.string("referenceId");
            JsonObject installer = installerId == null ? null : cloud.store().get("users/" + installerId);
            if (installer == null) {
                return CloudServer.Reply.error(404, "user-not-found", "No such installer.");
            }
            synchronized (this) {
                JsonObject service = free(account, request.string("serviceId"), String.valueOf(request.string("type")));
                if (service == null) {
                    return CloudServer.Reply.error(409, "service-not-available", "No service left to assign.");
                }
                use(service);
                service.addProperty("userId", installerId);
                for (String name : new String[]{"firstName", "lastName", "email"}) {
                    service.add(name, installer.get(name));
                }
                log(account, "Priority support assigned", 1, field(installer, "email"), field(installer, "email"), field(service, "expiringDate"));
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("POST", "services/enterprise/remove", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                for (JsonObject service : account.services) {
                    if (is(service, "id", request.string("serviceId")) && service.has("userId")) {
                        service.addProperty("status", "ON_GOING");
                        for (String name : new String[]{"userId", "firstName", "lastName", "email"}) {
                            service.remove(name);
                        }
                        return CloudServer.Reply.ok();
                    }
                }
            }
            return CloudServer.Reply.error(404, "service-not-found", "No such service.");
        });
        // An access right put on a phone of an access point's user, and taken off
        cloud.route("POST", "whitelist/*/uuidms/*/access-rights", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                JsonObject service = free(account, request.string("scServiceId"), "ACCESS_RIGHT");
                if (service == null) {
                    return CloudServer.Reply.error(409, "service-not-available", "No access right left in the wallet.");
                }
                boolean fresh = !service.has("expiringDate");
                use(service);
                if ("true".equals(request.string("isRenew"))) {
                    // A renewal takes the place of the phone's right: a fresh unit's time runs on from that right's end
                    for (JsonObject renewed : new ArrayList<>(account.services)) {
                        if (renewed != service && is(renewed, "whitelistId", request.segments[1]) && is(renewed, "uuidm", request.segments[3])) {
                            LocalDate end = LocalDate.parse(field(renewed, "expiringDate"));
                            if (fresh && end.isAfter(LocalDate.now())) {
                                service.addProperty("expiringDate", end.plusMonths(service.get("subscriptionFrequency").getAsInt()).toString());
                            }
                            account.services.remove(renewed);
                        }
                    }
                }
                service.addProperty("whitelistId", request.segments[1]);
                service.addProperty("uuidm", request.segments[3]);
                String phone = markPhone(cloud, request.segments[1], request.segments[3], service);
                log(account, "Access right assigned", 1, null, phone, field(service, "expiringDate"));
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("DELETE", "whitelist/*/uuidms/*/access-rights/*", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                for (JsonObject service : account.services) {
                    if (is(service, "id", request.segments[5]) && is(service, "uuidm", request.segments[3])) {
                        service.addProperty("status", "ON_GOING");
                        service.remove("whitelistId");
                        service.remove("uuidm");
                        markPhone(cloud, request.segments[1], request.segments[3], null);
                        return CloudServer.Reply.ok();
                    }
                }
            }
            return CloudServer.Reply.error(404, "service-not-found", "No such access right.");
        });
        // The access rights in use, by access point, by user of an access point and by phone
        cloud.route("GET", "access-rights/automations", request -> {
            Map<String, List<JsonObject[]>> byAccessPoint = new LinkedHashMap<>();
            for (JsonObject[] right : rightsInUse(cloud, request)) {
                byAccessPoint.computeIfAbsent(field(right[1], "id"), id -> new ArrayList<>()).add(right);
            }
            List<JsonElement> views = new ArrayList<>();
            for (List<JsonObject[]> rights : byAccessPoint.values()) {
                JsonObject view = summary(rights);
                view.add("accessPoint", rights.get(0)[1]);
                view.addProperty("showAutomationData", true);
                views.add(view);
            }
            return page(request, views);
        });
        cloud.route("GET", "access-rights/automations/*/users", request -> {
            Map<String, List<JsonObject[]>> byUser = new LinkedHashMap<>();
            for (JsonObject[] right : rightsInUse(cloud, request)) {
                if (is(right[1], "id", request.segments[2])) {
                    byUser.computeIfAbsent(field(right[2], "id"), id -> new ArrayList<>()).add(right);
                }
            }
            JsonArray views = new JsonArray();
            for (List<JsonObject[]> rights : byUser.values()) {
                JsonObject view = summary(rights);
                view.add("whitelist", rights.get(0)[2]);
                views.add(view);
            }
            return CloudServer.Reply.items(views);
        });
        cloud.route("GET", "access-rights/automations/*/users/*/devices", request -> {
            JsonArray views = new JsonArray();
            for (JsonObject[] right : rightsInUse(cloud, request)) {
                if (is(right[1], "id", request.segments[2]) && request.segments[4].equals(userOf(right[2]))) {
                    views.add(userView(right, false));
                }
            }
            return CloudServer.Reply.items(views);
        });
        cloud.route("GET", "access-rights/users", request -> {
            List<JsonElement> views = new ArrayList<>();
            for (JsonObject[] right : rightsInUse(cloud, request)) {
                views.add(userView(right, true));
            }
            return page(request, views);
        });
        // The billing details a buyer gives (the purchase form's fields) and their check
        cloud.route("GET", "i18n/model/purchase", request -> CloudServer.Reply.item(purchaseModel(true)));
        cloud.route("GET", "i18n/model/purchase-enduser", request -> CloudServer.Reply.item(purchaseModel(false)));
        cloud.route("POST", "purchase-model", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                account.billing = request.body.deepCopy();
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("POST", "customers/to-validate", request -> CloudServer.Reply.ok());
        // An eSIM renewal for a device: offered with its length, used when the device is set to take it
        cloud.route("GET", "services/sim/*", request -> {
            Account account = account(cloud, request);
            JsonObject offer = new JsonObject();
            synchronized (this) {
                JsonObject service = free(account, null, "ESIM_RENEWAL");
                if (service != null) {
                    LocalDate today = LocalDate.now();
                    offer.add("serviceId", service.get("id"));
                    offer.addProperty("duration", java.time.temporal.ChronoUnit.SECONDS.between(today.atStartOfDay(),
                            today.plusMonths(service.get("subscriptionFrequency").getAsInt()).atStartOfDay()));
                }
            }
            return CloudServer.Reply.item(offer);
        });
        cloud.route("POST", "devices/*/sim/pending", request -> {
            simTaken(cloud, request, request.segments[1], request.string("serviceId"));
            return null;
        });
        // Units an installer passes on to an end user, found by e-mail or by purchase code; to an
        // e-mail that has no account yet they wait, listed, until cancelled
        cloud.route("GET", "purchase-code", request -> CloudServer.Reply.item(new com.google.gson.JsonPrimitive(account(cloud, request).purchaseCode)));
        cloud.route("POST", "assignments", request -> {
            Account account = account(cloud, request);
            String email = request.string("email_addr");
            String code = request.string("purchase_code");
            String type = String.valueOf(request.string("type"));
            int quantity = request.body.has("quantity") ? request.body.get("quantity").getAsInt() : 1;
            List<JsonObject> users = email == null ? new ArrayList<>() : cloud.store().find("users", "email", email);
            synchronized (this) {
                Account receiver = users.isEmpty() ? null : accounts.computeIfAbsent(field(users.get(0), "id"), id -> new Account());
                for (Account other : accounts.values()) {
                    if (code != null && code.equalsIgnoreCase(other.purchaseCode)) {
                        receiver = other;
                    }
                }
                List<JsonObject> units = new ArrayList<>();
                for (JsonObject service : account.services) {
                    if (units.size() < quantity && "NEW".equals(field(service, "status")) && type.equals(field(service, "type"))) {
                        units.add(service);
                    }
                }
                if (units.size() < quantity || quantity <= 0 || (receiver == null && email == null)) {
                    return CloudServer.Reply.error(409, "service-not-available", "Not enough services left, or no one to give them to.");
                }
                account.services.removeAll(units);
                if (receiver != null) {
                    receiver.services.addAll(units);
                    log(receiver, type + " received", quantity, field(cloud.accounts().userOf(request), "email"), null, null);
                } else {
                    JsonObject assignment = new JsonObject();
                    assignment.addProperty("id", UUID.randomUUID().toString());
                    assignment.addProperty("enduserEmail", email);
                    assignment.addProperty("serviceType", type);
                    assignment.addProperty("quantity", String.valueOf(quantity));
                    assignment.addProperty("creationDate", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
                    JsonArray held = new JsonArray();
                    units.forEach(held::add);
                    assignment.add("units", held);
                    account.assignments.add(assignment);
                }
                log(account, type + " given", quantity, email, email == null ? code : email, null);
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("GET", "assignments", request -> {
            Account account = account(cloud, request);
            String types = request.query.get("types");
            List<JsonElement> pending = new ArrayList<>();
            synchronized (this) {
                for (JsonObject assignment : account.assignments) {
                    if (types == null || Arrays.asList(types.split(",")).contains(field(assignment, "serviceType"))) {
                        JsonObject item = assignment.deepCopy();
                        item.remove("units");
                        pending.add(item);
                    }
                }
            }
            return page(request, pending);
        });
        cloud.route("DELETE", "assignments/*", request -> {
            Account account = account(cloud, request);
            synchronized (this) {
                for (JsonObject assignment : account.assignments) {
                    if (is(assignment, "id", request.segments[1])) {
                        account.assignments.remove(assignment);
                        assignment.getAsJsonArray("units").forEach(unit -> account.services.add(unit.getAsJsonObject()));
                        return CloudServer.Reply.ok();
                    }
                }
            }
            return CloudServer.Reply.error(404, "assignment-not-found", "No such assignment.");
        });
        cloud.route("GET", "credit-cards", request -> {
            Account account = account(cloud, request);
            JsonArray cards = new JsonArray();
            synchronized (this) {
                account.cards.forEach(card -> cards.add(card.deepCopy()));
            }
            return CloudServer.Reply.items(cards);
        });
        cloud.route("GET", "credit-cards/payment-page-url", request ->
                CloudServer.Reply.item(new com.google.gson.JsonPrimitive("http://" + cloud.getHost() + "/payment-pages/card-" + UUID.randomUUID())));
        // The nickname and, as defaultPayment, whether the card is the default (one card at most)
        cloud.route("PATCH", "credit-cards/*", request -> {
            Account account = account(cloud, request);
            JsonObject card = cardOf(account, request.segments[1]);
            if (card == null) {
                return CloudServer.Reply.error(404, "credit-card-not-found", "No such card.");
            }
            synchronized (this) {
                for (Map.Entry<String, JsonElement> field : request.body.entrySet()) {
                    if (!field.getKey().equals("defaultPayment")) card.add(field.getKey(), field.getValue().deepCopy());
                }
                if (request.body.has("defaultPayment")) {
                    boolean isDefault = request.body.get("defaultPayment").getAsBoolean();
                    if (isDefault) account.cards.forEach(other -> other.addProperty("isDefault", false));
                    card.addProperty("isDefault", isDefault);
                }
            }
            return CloudServer.Reply.ok();
        });
        cloud.route("DELETE", "credit-cards/*", request -> {
            Account account = account(cloud, request);
            JsonObject card = cardOf(account, request.segments[1]);
            if (card == null) {
                return CloudServer.Reply.error(404, "credit-card-not-found", "No such card.");
            }
            synchronized (this) {
                account.cards.remove(card);
            }
            return CloudServer.Reply.ok();
        });
    }

    /** A card the user registered on the card page (the page itself takes no card: a test calls this). */
    public synchronized JsonObject addCard(String userId, String brand, String span, String expireMonth, String expireYear) {
        JsonObject card = new JsonObject();
        card.addProperty("id", UUID.randomUUID().toString());
        card.addProperty("provider", "stand-in");
        card.addProperty("brand", brand);
        card.addProperty("span", span);
        card.addProperty("expireMonth", expireMonth);
        card.addProperty("expireYear", expireYear);
        card.addProperty("isDefault", accounts.computeIfAbsent(userId, id -> new Account()).cards.isEmpty());
        accounts.get(userId).cards.add(card);
        return card.deepCopy();
    }

    private synchronized Account account(CloudServer cloud, CloudServer.Request request) {
        String userId = cloud.accounts().userOf(request).get("id").getAsString();
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    private synchronized JsonObject cardOf(Account account, String id) {
        for (JsonObject card : account.cards) {
            if (card.get("id").getAsString().equals(id)) {
                return card;
            }
        }
        return null;
    }

    private static Line lineOf(Account account, String sku) {
        for (Line line : account.cart) {
            if (line.variant.sku.equals(sku)) {
                return line;
            }
        }
        return null;
    }

    private static Line lineOf(Account account, long itemId) {
        for (Line line : account.cart) {
            if (line.itemId == itemId) {
                return line;
            }
        }
        return null;
    }

    private synchronized CloudServer.Reply cart(Account account, boolean create) {
        if (account.cartId == null) {
            if (!create) {
                return CloudServer.Reply.error(404, "cart-not-found", "No cart yet.");
            }
            account.cartId = String.valueOf(1000 + accounts.size() + orders.size() + nextItemId);
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("id", account.cartId);
        cart.addProperty("cartId", Long.parseLong(account.cartId));
        cart.addProperty("quoteCurrencyCode", CURRENCY);
        JsonArray items = new JsonArray();
        double total = 0;
        for (Line line : account.cart) {
            JsonObject item = lineJson(line);
            item.addProperty("quoteId", Long.parseLong(account.cartId));
            items.add(item);
            total += line.variant.price * line.quantity;
        }
        cart.add("items", items);
        cart.addProperty("subtotal", total);
        cart.addProperty("total", total);
        cart.addProperty("baseGrandTotal", total);
        return CloudServer.Reply.item(cart);
    }

    private static JsonObject lineJson(Line line) {
        JsonObject item = new JsonObject();
        item.addProperty("itemId", line.itemId);
        item.addProperty("sku", line.variant.sku);
        item.addProperty("name", line.variant.name);
        item.addProperty("quantity", line.quantity);
        item.addProperty("simplySalesLot", line.variant.lot);
        item.addProperty("subscriptionFrequency", line.variant.months);
        item.addProperty("basePrice", line.variant.price);
        item.addProperty("basePriceIncludingTax", line.variant.price);
        item.addProperty("baseRowTotal", line.variant.price * line.quantity);
        item.addProperty("baseRowTotalIncludingTax", line.variant.price * line.quantity);
        item.addProperty("taxAmount", 0.0);
        item.addProperty("serviceType", line.variant.type);
        return item;
    }

    private static JsonObject orderJson(Order order) {
        JsonObject json = new JsonObject();
        JsonArray items = new JsonArray();
        double total = 0;
        for (Line line : order.lines) {
            items.add(lineJson(line));
            total += line.variant.price * line.quantity;
        }
        json.add("items", items);
        JsonArray documents = new JsonArray();
        documents.add("invoice-" + order.id);
        json.add("documents", documents);
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", order.id);
        payment.addProperty("paymentAmount", String.format(Locale.ROOT, "%.2f", total));
        payment.addProperty("paymentDate", order.paymentDate);
        payment.addProperty("baseCurrencyCode", CURRENCY);
        json.add("payment", payment);
        json.addProperty("cartId", order.cartId);
        return json;
    }

    private JsonObject service(Variant variant, String status, boolean recurring, int months) {
        JsonObject service = new JsonObject();
        service.addProperty("id", UUID.randomUUID().toString());
        service.addProperty("type", variant.type);
        service.addProperty("status", status);
        service.addProperty("sku", variant.sku);
        service.addProperty("purchaseDate", LocalDate.now().toString());
        service.addProperty("recurringStatus", recurring);
        service.addProperty("subscriptionFrequency", variant.months);
        service.addProperty("subscriptionTrialPeriod", variant.trialMonths);
        if (months > 0) {
            activate(service, months);
        }
        return service;
    }

    /** Its time starts running: from today, for the given months. */
    private static void activate(JsonObject service, int months) {
        service.addProperty("activationDate", LocalDate.now().toString());
        service.addProperty("expiringDate", LocalDate.now().plusMonths(months).toString());
    }

    /** A copy with its substatus: expired past its date, expiring within 30 days, else valid. */
    private static JsonObject withSubstatus(JsonObject service) {
        JsonObject copy = service.deepCopy();
        if (service.has("expiringDate")) {
            LocalDate expiring = LocalDate.parse(service.get("expiringDate").getAsString());
            String substatus = expiring.isBefore(LocalDate.now()) ? "EXPIRED"
                    : expiring.isBefore(LocalDate.now().plusDays(30)) ? "EXPIRING" : "VALID";
            copy.addProperty("substatus", substatus);
        }
        return copy;
    }

    private static String field(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean is(JsonObject service, String field, String value) {
        return value == null || value.equals(field(service, field));
    }

    /** The service with this id, or else the first NEW one of this type; null when none is free. */
    private static JsonObject free(Account account, String serviceId, String type) {
        for (JsonObject service : account.services) {
            String status = field(service, "status");
            boolean free = "NEW".equals(status) || "ON_GOING".equals(status);
            if (serviceId != null ? serviceId.equals(field(service, "id")) && free
                    : "NEW".equals(status) && type.equals(field(service, "type"))) {
                return service;
            }
        }
        return null;
    }

    /** Puts a free unit to use: its time starts running if it hasn't yet. */
    private static void use(JsonObject service) {
        service.addProperty("status", "ACTIVE");
        if (!service.has("expiringDate")) {
            activate(service, service.get("subscriptionFrequency").getAsInt());
        }
    }

    private static void log(Account account, String message, Integer quantity, String user, String destination, String expiringDate) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", UUID.randomUUID().toString());
        entry.addProperty("date", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
        entry.addProperty("message", message);
        entry.addProperty("quantity", quantity);
        entry.addProperty("user", user);
        if (destination != null) {
            JsonObject details = new JsonObject();
            details.addProperty("name", destination);
            entry.add("destination", details);
        }
        entry.addProperty("expiringDate", expiringDate);
        account.history.add(0, entry);
    }

    /** Each product on sale with its variants, and the caller's services of its type, counted by status. */
    private synchronized CloudServer.Reply products(Account account) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (Variant variant : catalogue.values()) {
            JsonObject product = byType.computeIfAbsent(variant.type, type -> product(type));
            JsonObject json = variantJson(variant);
            boolean tried = false;
            for (JsonObject service : account.services) {
                tried |= variant.type.equals(field(service, "type"));
            }
            json.addProperty("isTrialAvailable", variant.trialMonths > 0 && !tried);
            product.getAsJsonArray("variant").add(json);
        }
        for (JsonObject service : account.services) {
            JsonObject product = byType.get(field(service, "type"));
            product.getAsJsonArray("items").add(withSubstatus(service));
            String status = field(service, "status");
            String counter = "NEW".equals(status) ? "qtyNew" : "ON_GOING".equals(status) ? "qtyOnGoingAssignable" : "qtyActive";
            product.addProperty(counter, product.get(counter).getAsInt() + 1);
            product.addProperty("qty", product.get("qty").getAsInt() + 1);
        }
        JsonArray products = new JsonArray();
        byType.values().forEach(products::add);
        return CloudServer.Reply.items(products);
    }

    /**
     * The caller's access rights on phones, each with the access point and the whitelist entry it
     * is on (service, access point, entry), of the query's substatus if it names one.
     */
    private List<JsonObject[]> rightsInUse(CloudServer cloud, CloudServer.Request request) {
        Account account = account(cloud, request);
        List<JsonObject> inUse = new ArrayList<>();
        synchronized (this) {
            for (JsonObject service : account.services) {
                JsonObject item = withSubstatus(service);
                if (item.has("whitelistId") && is(item, "substatus", request.query.get("substatus"))) {
                    inUse.add(item);
                }
            }
        }
        List<JsonObject[]> rights = new ArrayList<>();
        for (JsonObject service : inUse) {
            for (JsonObject accessPoint : cloud.store().children("access-points")) {
                JsonObject entry = cloud.store().get("access-points/" + field(accessPoint, "id") + "/whitelist/" + field(service, "whitelistId"));
                if (entry != null) {
                    rights.add(new JsonObject[]{service, accessPoint, entry});
                }
            }
        }
        return rights;
    }

    /** Shows the access right (or none) on the phone of the cloud's whitelist entry; the phone's name (its uuidm if it has none). */
    private static String markPhone(CloudServer cloud, String whitelistId, String uuidm, JsonObject service) {
        String name = uuidm;
        for (JsonObject accessPoint : cloud.store().children("access-points")) {
            String path = "access-points/" + field(accessPoint, "id") + "/whitelist/" + whitelistId;
            JsonObject entry = cloud.store().get(path);
            if (entry == null || !entry.has("uuidmAndPublicKeys")) {
                continue;
            }
            for (JsonElement phone : entry.getAsJsonArray("uuidmAndPublicKeys")) {
                JsonObject key = phone.getAsJsonObject();
                if (uuidm.equals(field(key, "uuidm"))) {
                    JsonObject item = service == null ? null : withSubstatus(service);
                    key.add("scService", item);
                    key.add("scServicesId", item == null ? null : item.get("id"));
                    key.add("scServiceStatus", item == null ? null : item.get("status"));
                    key.add("scServiceSubstatus", item == null ? null : item.get("substatus"));
                    name = Objects.requireNonNullElse(field(key, "mobileName"), uuidm);
                }
            }
            cloud.store().put(path, entry);
        }
        return name;
    }

    /** The whitelist entry's user: its userId, or the id of the user it holds. */
    private static String userOf(JsonObject entry) {
        if (entry.has("user") && entry.get("user").isJsonObject()) {
            return field(entry.getAsJsonObject("user"), "id");
        }
        return field(entry, "userId");
    }

    /** How many rights, and the worst expiry among them: an expired one first, else the nearest expiring. */
    private static JsonObject summary(List<JsonObject[]> rights) {
        JsonObject warning = null;
        for (JsonObject[] right : rights) {
            String substatus = field(right[0], "substatus");
            boolean worse = warning == null ? !"VALID".equals(substatus)
                    : "EXPIRED".equals(substatus) && !"EXPIRED".equals(field(warning, "substatus"))
                    || substatus.equals(field(warning, "substatus")) && field(right[0], "expiringDate").compareTo(field(warning, "date")) < 0;
            if (worse) {
                warning = new JsonObject();
                warning.addProperty("substatus", substatus);
                warning.addProperty("date", field(right[0], "expiringDate"));
            }
        }
        JsonObject view = new JsonObject();
        view.add("expirationWarning", warning);
        view.addProperty("qtyAccessRight", rights.size());
        return view;
    }

    /** One right as the app lists it: the service, the phone it is on (its user and name) and, when asked, the access point. */
    private static JsonObject userView(JsonObject[] right, boolean withAccessPoint) {
        JsonObject phone = new JsonObject();
        phone.add("id", right[2].get("id"));
        phone.addProperty("userId", userOf(right[2]));
        phone.add("uuidm", right[0].get("uuidm"));
        JsonObject user = right[2].has("user") && right[2].get("user").isJsonObject() ? right[2].getAsJsonObject("user") : right[2];
        phone.add("firstName", user.get("firstName"));
        phone.add("lastName", user.get("lastName"));
        if (right[2].has("uuidmAndPublicKeys")) {
            for (JsonElement key : right[2].getAsJsonArray("uuidmAndPublicKeys")) {
                if (Objects.equals(field(right[0], "uuidm"), field(key.getAsJsonObject(), "uuidm"))) {
                    phone.add("mobileName", key.getAsJsonObject().get("mobileName"));
                }
            }
        }
        JsonObject view = new JsonObject();
        view.add("service", right[0]);
        view.add("whitelist", phone);
        if (withAccessPoint) {
            view.add("accessPoint", right[1]);
            view.addProperty("showAutomationData", true);
        }
        return view;
    }

    /** Whether the user's profile holds each field that the end user's purchase form requires. */
    public static boolean holdsPurchaseData(JsonObject user) {
        for (JsonElement field : purchaseModel(false)) {
            String value = field(user, field.getAsJsonObject().get("name").getAsString());
            if (field.getAsJsonObject().get("isRequired").getAsBoolean() && (value == null || value.isEmpty())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The purchase form: who buys and where to invoice (the app puts its own country field first).
     * Each field is required, optional, or only on an installer's form, where the company's tax
     * details are asked (required or optional).
     */
    private static JsonArray purchaseModel(boolean company) {
        String[][] fields = {
                {"firstName", "user_settings_firstName", "text", "required"},
                {"lastName", "user_settings_lastName", "text", "required"},
                {"email", "purchaseForm_email", "text", "required"},
                {"rsa", "purchaseForm_companyName", "text", "company required"},
                {"pIva", "purchaseForm_vatNumber", "vat_number", "company required"},
                {"PEC", "purchaseForm_pec", "text", "company optional"},
                {"SDI", "purchaseForm_sdi", "text", "company optional"},
                {"city", "user_settings_city", "text", "required"},
                {"zipCode", "user_settings_zipCode", "text", "required"},
                {"street", "purchaseForm_street", "text", "required"},
                {"civicNumber", "purchaseForm_civicNumber", "text", "required"},
                {"scPhoneNumber", "purchaseForm_phoneNumber", "telephone", "optional"},
        };
        JsonArray model = new JsonArray();
        for (String[] field : fields) {
            if (field[3].startsWith("company") && !company) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", field[0]);
            item.addProperty("description", field[1]);
            item.addProperty("type", field[2]);
            item.addProperty("isRequired", field[3].endsWith("required"));
            model.add(item);
        }
        return model;
    }

    private static JsonObject product(String type) {
        JsonObject product = new JsonObject();
        product.addProperty("type", type);
        product.add("variant", new JsonArray());
        product.add("items", new JsonArray());
        product.addProperty("qty", 0);
        for (String counter : new String[]{"qtyActive", "qtyNew", "qtyOnGoing", "qtyOnGoingAssignable", "qtyPending", "qtyPendingActivation"}) {
            product.addProperty(counter, 0);
        }
        return product;
    }

    private static JsonObject variantJson(Variant variant) {
        JsonObject json = new JsonObject();
        json.addProperty("sku", variant.sku);
        json.addProperty("name", variant.name);
        json.addProperty("price", variant.price);
        json.addProperty("currency", CURRENCY);
        json.addProperty("simplySalesLot", variant.lot);
        json.addProperty("subscriptionFrequency", variant.months);
        json.addProperty("subscriptionTrialPeriod", variant.trialMonths);
        return json;
    }

    private static CloudServer.Reply page(CloudServer.Request request, List<JsonElement> all) {
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("last", page * size >= all.size());
        body.addProperty("totalCount", all.size());
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "ok");
        envelope.add("page", body);
        return CloudServer.Reply.json(200, envelope);
    }

    private synchronized CloudServer.Reply page(String orderId) {
        Order order = orders.get(orderId);
        String body;
        if (order == null) {
            body = "<p>There is nothing to pay on this page.</p>";
        } else {
            double total = 0;
            for (Line line : order.lines) {
                total += line.variant.price * line.quantity;
            }
            body = "<h3>Order " + order.id + "</h3><p>Amount: " + String.format(Locale.ROOT, "%.2f", total) + " " + CURRENCY
                    + "</p><p>" + (order.paid ? "Paid." : "Not paid: this payment page takes no payment.") + "</p>";
        }
        return CloudServer.Reply.text(200, "<html><body>" + body + "</body></html>").header("Content-Type", "text/html");
    }

    private static String invoice(Order order) {
        StringBuilder text = new StringBuilder("Invoice for order " + order.id + ", paid on " + order.paymentDate + "\n");
        for (Line line : order.lines) {
            text.append(line.quantity).append(" x ").append(line.variant.name).append(" (").append(line.variant.sku).append("): ")
                    .append(String.format(Locale.ROOT, "%.2f", line.variant.price * line.quantity)).append(' ').append(CURRENCY).append('\n');
        }
        return text.toString();
    }
}
