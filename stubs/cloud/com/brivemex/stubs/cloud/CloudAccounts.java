// The cloud stand-in's accounts (see CloudServer): sign-up, log-in with e-mail and password, the
// session tokens and their refresh, log-out, password reset, and the signed-in user's profile (its password changed with the old one) and
// sessions, e-mails (a secondary one gets its verification mail), phone number (SMS codes kept as "sms"), picture (kept as "pictures") and deletion. Users are documents "users/<id>" of the store; passwords and tokens stay here.
package com.brivemex.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudAccounts {

    /**
     * Sent to the app as tokenExpiresIn, but this class never checks it: a token stays valid until
     * refresh, logout, a role change or closing its session takes it out of tokens.
     */
    static final int TOKEN_SECONDS = 3600;

    private final CloudStore store;
    /**
     * User id to password, compared as given with equals; newUser, newPassword and editUser write
     * it, and the user document only says hasPassword.
     */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /**
     * Access token (also the id of its "sessions/<token>" document) to user id; userOf reads it.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Refresh token to user id; refresh removes the one it is given, so each works once.
     */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** One-time codes of the mails sent ("<code>/<type>"), to the user's id. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The country the caller's address is in (geo-IP); the JVM's locale country by default. */
    private volatile String callerCountry = Locale.getDefault().getCountry().isEmpty() ? "IT" : Locale.getDefault().getCountry();

    CloudAccounts(CloudStore store) {
        this.store = store;
    }

    /**
     * Changes what geoip answers and the country of accounts made later by addUser; existing users
     * keep theirs.
     */
    public void setCallerCountry(String country) {
        callerCountry = country;
    }

    void register(CloudServer server) {
        server.openRoute("POST", "signup", this::signup);
        server.openRoute("POST", "login", this::login);
        server.openRoute("POST", "refresh", this::refresh);
        server.openRoute("GET", "logout", this::logout);
        server.openRoute("POST", "password/reset", this::resetPassword);
        // The stored user document is returned as it is, passwords excluded since they are never
        // in it.
        server.route("GET", "user/profile", request -> withUser(request, user -> CloudServer.Reply.item(user)));
        server.route("PUT", "user", this::editUser);
        server.route("POST", "user/session/role", this::changeRole);
        server.route("GET", "user/sessions-paged", this::sessions);
        // Ids of the user's other sessions; the caller's own token is left out by sessionIds.
        server.route("GET", "user/sessions-ids", request -> withUser(request, user -> {
            return CloudServer.Reply.items(sessionIds(user.get("id").getAsString(), request.token()));
        }));
        server.route("POST", "user/sessions/close", this::closeSessions);
        // Every password is reported as not leaked, and no session is needed.
        server.openRoute("POST", "user/password/strength", request -> {
            JsonObject strength = new JsonObject();
            strength.addProperty("isLeaked", false);
            return CloudServer.Reply.item(strength);
        });
        // Each call makes a fresh code; earlier codes are not removed, so older links keep
        // working.
        server.route("POST", "user/resend-email-verification", request -> withUser(request, user -> {
            mail(user, "verify-email");
            return CloudServer.Reply.ok();
        }));
        server.route("POST", "user/email/secondary", request -> withUser(request, user -> {
            // Nothing checks for a repeat: posting one address twice lists it twice, each time
            // with its own mail and code.
            JsonArray others = user.has("otherEmails") ? user.getAsJsonArray("otherEmails") : new JsonArray();
            others.add(request.string("email"));
            mail(user, "verify-secondary-email", request.string("email"));
            return CloudServer.Reply.item(changeUser(user, "otherEmails", others));
        }));
        server.route("DELETE", "user/email/secondary", request -> withUser(request, user -> {
            JsonArray others = user.has("otherEmails") ? user.getAsJsonArray("otherEmails") : new JsonArray();
            // Removes the first equal entry only. A missing "email" becomes the string "null"
            // here, which normally matches nothing, so the list is saved unchanged.
            others.remove(new com.google.gson.JsonPrimitive(String.valueOf(request.string("email"))));
            return CloudServer.Reply.item(changeUser(user, "otherEmails", others));
        }));
        // Deleting only sets willBeDeleted to true after the password check in markDeleted; the
        // account can still log in.
        server.route("DELETE", "user", request -> withUser(request, user -> markDeleted(request, user, true)));
        server.route("PUT", "user/reactivate-account", request -> withUser(request, user -> markDeleted(request, user, false)));
        server.route("POST", "user/phone-number", request -> withUser(request, user -> {
            // Six digits, zero-padded: a draw of 42 gives "000042". Two users who draw the same
            // code share one key, and the later one owns it.
            String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000));
            codes.put(code + "/sms", user.get("id").getAsString());
            JsonObject sms = new JsonObject();
            sms.addProperty("to", request.string("phoneNumber"));
            sms.addProperty("code", code);
            // The SMS is kept as an "sms" document with the number and code, where a test can read
            // the code.
            store.create("sms", sms);
            return CloudServer.Reply.ok();
        }));
        server.route("POST", "user/phone-number/verify", request -> withUser(request, user -> {
            // The code must map to this very user; a code sent to another account, or one already
            // used, gives 400. The number saved is the one in this request.
            if (!user.get("id").getAsString().equals(codes.get(request.string("verificationCode") + "/sms"))) {
                return CloudServer.Reply.error(400, "invalid-parameters", "Wrong code.");
            }
            codes.remove(request.string("verificationCode") + "/sms");
            // Two merges in a row; the reply is the user document as the second one leaves it.
            changeUser(user, "phoneNumberStatus", new com.google.gson.JsonPrimitive("ENABLED"));
            return CloudServer.Reply.item(changeUser(user, "scPhoneNumber", new com.google.gson.JsonPrimitive(request.string("phoneNumber"))));
        }));
        server.route("POST", "user/picture", request -> withUser(request, user -> {
            // The link is built from the request's Host header and points to "pictures/<id>",
            // which the open route below serves.
            JsonObject picture = request.body.deepCopy(); // the picture and its thumbnail, as uploaded
            picture.addProperty("userId", user.get("id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("picture", "http://" + request.header("Host") + "/pictures/" + store.create("pictures", picture).get("id").getAsString());
            changeUser(user, "picture", item.get("picture"));
            return CloudServer.Reply.item(item);
        }));
        server.openRoute("GET", "pictures/*", request -> CloudServer.Reply.file(store.get(request.path), "picture")); // opened without a session
        server.route("DELETE", "user/picture/delete", request -> withUser(request, user -> {
            // Every picture document of the user is deleted, then the profile's picture field
            // becomes JSON null.
            for (JsonObject picture : store.find("pictures", "userId", user.get("id").getAsString())) store.delete("pictures/" + picture.get("id").getAsString());
            changeUser(user, "picture", com.google.gson.JsonNull.INSTANCE);
            return CloudServer.Reply.ok();
        }));
        server.openRoute("GET", "verify-email", this::verifyEmail);
        // Only uses up the code: no document is changed, so the address is not marked verified
        // anywhere. A missing code looks up "/verify-secondary-email" and gives 404.
        server.openRoute("GET", "verify-secondary-email", request -> codes.remove(request.query.getOrDefault("code", "") + "/verify-secondary-email") == null
                ? CloudServer.Reply.text(404, "This link is not valid.") : CloudServer.Reply.text(200, "Your e-mail address is verified."));
        server.openRoute("POST", "password/new", this::newPassword);
        // Each registration gets new random deviceId and configurationId values, even for an
        // identical body.
        server.openRoute("POST", "tracking/register", request -> {
            JsonObject registration = request.body.deepCopy();
            registration.addProperty("deviceId", UUID.randomUUID().toString());
            registration.addProperty("configurationId", UUID.randomUUID().toString());
            return CloudServer.Reply.item(store.create("tracking/registrations", registration));
        });
        server.openRoute("POST", "tracking/traces", request -> CloudServer.Reply.item(store.create("tracking/traces", request.body)));
        server.openRoute("POST", "tracking/bind-history", request -> CloudServer.Reply.item(store.create("tracking/bind-history", request.body)));
        server.openRoute("POST", "simply-connect/gartetro/consent", request ->
                CloudServer.Reply.item(store.create("consents", request.body)));
        server.openRoute("GET", "geoip", request -> {
            JsonObject geoIp = new JsonObject();
            geoIp.addProperty("country", callerCountry);
            // The region is echoed from the query, "EU" when it is absent.
            geoIp.addProperty("region", request.query.getOrDefault("region", "EU"));
            return CloudServer.Reply.item(geoIp);
        });
        // The app's version settings (AppConfigurationChecker, before signing in): the document kept
        // as "mobile-settings/<name>" itself, with no envelope; an empty one when none is kept.
        server.openRoute("GET", "simply-connect/mobile-settings/*", request -> {
            // For "simply-connect/mobile-settings/android", segments[2] is "android", so the
            // document read is "mobile-settings/android".
            JsonObject settings = store.get("mobile-settings/" + request.segments[2]);
            return CloudServer.Reply.json(200, settings == null ? new JsonObject() : settings);
        });
        server.openRoute("GET", "country-config/*/permissions", request -> {
            JsonObject permissions = new JsonObject();
            // Any code is answered with every permission true; iso is echoed as sent, not
            // upper-cased.
            permissions.addProperty("iso", request.segments[1]);
            permissions.addProperty("installerAppAllowed", true);
            permissions.addProperty("installationFromEndUserAllowed", true);
            permissions.addProperty("businessModelAllowed", true);
            return CloudServer.Reply.item(permissions);
        });
        // A country configuration is a group of one country, the one of its code.
        server.openRoute("GET", "country-config/*/countries", request -> {
            JsonArray countries = new JsonArray();
            // "it" becomes "IT", a known ISO code, and gives a list of one; an unknown code such
            // as "xx" gives an empty list.
            String iso = request.segments[1].toUpperCase(Locale.ROOT);
            if (Arrays.asList(Locale.getISOCountries()).contains(iso)) countries.add(CloudStrings.country(iso));
            return CloudServer.Reply.items(countries);
        });
        // The account data form's fields after its country, which the app puts first itself.
        server.openRoute("GET", "i18n/model/signup", request -> {
            // The order of the array is the order of the form's fields.
            JsonArray model = new JsonArray();
            model.add(field("firstName", "user_settings_firstName", "TEXT", true));
            model.add(field("lastName", "user_settings_lastName", "TEXT", true));
            model.add(field("email", "generic_email", "TEXT", true));
            model.add(field("scPhoneNumber", "setup_phoneNumber", "TELEPHONE", false));
            return CloudServer.Reply.item(model);
        });
    }

    /** A field of the account data form: its name (the profile's), the key of its label, type and whether it must be filled. */
    private static JsonObject field(String name, String description, String type, boolean required) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("description", description);
        field.addProperty("type", type);
        field.addProperty("isRequired", required);
        return field;
    }

    /**
     * The signed-in user of a request, or null when its token is missing or unknown.
     */
    public JsonObject userOf(CloudServer.Request request) {
        // A missing token and an unknown one both give null; withUser tells the two apart for its
        // error code.
        String token = request.token();
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : store.get("users/" + userId);
    }

    private interface UserAction {
        CloudServer.Reply handle(JsonObject user);
    }

    private CloudServer.Reply withUser(CloudServer.Request request, UserAction action) {
        JsonObject user = userOf(request);
        // 401 with "token-not-found" when no token was sent, "invalid-token" when it was sent but
        // is not in tokens.
        if (user == null) {
            return request.token() == null
                    ? CloudServer.Reply.error(401, "token-not-found", "Log in first.")
                    : CloudServer.Reply.error(401, "invalid-token", "The session is not valid.");
        }
        return action.handle(user);
    }

    private CloudServer.Reply signup(CloudServer.Request request) {
        String email = request.string("email");
        String password = request.string("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return CloudServer.Reply.error(400, "invalid-parameters", "E-mail and password are required.");
        }
        if (!store.find("users", "email", email).isEmpty()) {
            return CloudServer.Reply.error(400, "user-already-exist", "An account with this e-mail exists.");
        }
        // The request body is the details: its names, country, language and agreement are copied
        // by newUser.
        JsonObject user = newUser(email, password, request.body);
        mail(user, "verify-email");
        // The session opens at once; emailVerified stays false until the mailed link is opened.
        return CloudServer.Reply.item(session(user, request));
    }

    /**
     * An account made beforehand, as by an earlier sign-up from the caller's country whose e-mail
     * address was verified (for the tests' set-up). Returns the user.
     */
    public JsonObject addUser(String email, String password) {
        JsonObject details = new JsonObject();
        details.addProperty("country", callerCountry);
        details.addProperty("countryConfig", callerCountry);
        JsonObject user = newUser(email, password, details);
        // newUser has already stored the document with emailVerified false, so it is put again
        // with true.
        user.addProperty("emailVerified", true);
        store.put("users/" + user.get("id").getAsString(), user);
        return user;
    }

    /**
     * Each user gets one role, "userSa", default for its scope; roleConfigurationId points at it
     * so that editUser and changeRole can find the current role.
     */
    private JsonObject newUser(String email, String password, JsonObject details) {
        String userId = UUID.randomUUID().toString();
        String roleId = UUID.randomUUID().toString();
        JsonObject role = new JsonObject();
        role.addProperty("id", roleId);
        role.addProperty("role", "userSa");
        role.addProperty("isDefaultForScope", true);
        // An end user has no VAT number to check.
        role.addProperty("vatValidationDone", true);
        // The sent agreement is deep-copied, so the request body is not changed, and isValid is
        // forced to true whatever was sent.
        JsonObject agreement = details.has("agreement") && details.get("agreement").isJsonObject()
                ? details.getAsJsonObject("agreement").deepCopy() : new JsonObject();
        agreement.addProperty("isValid", true);
        role.add("agreement", agreement);
        JsonArray roles = new JsonArray();
        roles.add(role);
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("userId", userId);
        user.addProperty("email", email.toLowerCase(Locale.ROOT));
        user.addProperty("username", email.toLowerCase(Locale.ROOT)); // until the user picks another; either one logs in
        // Only these five fields are taken from the details; anything else in the body is ignored.
        for (String field : new String[]{"firstName", "lastName", "country", "countryConfig", "language"}) {
            if (details.has(field)) user.add(field, details.get(field));
        }
        user.addProperty("emailVerified", false);
        user.addProperty("hasPassword", true);
        user.add("otherEmails", new JsonArray());
        user.addProperty("hasEnduserRoles", true);
        user.addProperty("roleConfigurationId", roleId);
        user.add("roles", roles);
        store.put("users/" + userId, user);
        passwords.put(userId, password);
        return user;
    }

    private CloudServer.Reply login(CloudServer.Request request) {
        String identifier = request.string("identifier");
        String password = request.string("password");
        // The identifier is looked up as an e-mail first and as a username only when that finds no
        // one; when several users match, the first is used.
        List<JsonObject> users = identifier == null ? new ArrayList<>() : store.find("users", "email", identifier);
        if (users.isEmpty() && identifier != null) users = store.find("users", "username", identifier);
        // An unknown identifier and a wrong password give the same error.
        if (users.isEmpty() || password == null || !password.equals(passwords.get(users.get(0).get("id").getAsString()))) {
            return CloudServer.Reply.error(400, "invalid-credentials", "Wrong e-mail or password.");
        }
        return CloudServer.Reply.item(session(users.get(0), request));
    }

    private CloudServer.Reply refresh(CloudServer.Request request) {
        // The refresh token is removed before the user is looked up, so it is used up even when
        // the answer is 401. A missing one becomes "null", which is never a key.
        String userId = refreshTokens.remove(String.valueOf(request.string("refreshToken")));
        JsonObject user = userId == null ? null : store.get("users/" + userId);
        if (user == null) return CloudServer.Reply.error(401, "invalid-refresh-token", "The session is over.");
        String oldToken = request.token();
        // The old access token stops working only when the request carries it.
        if (oldToken != null) tokens.remove(oldToken);
        return CloudServer.Reply.item(session(user, request));
    }

    private CloudServer.Reply logout(CloudServer.Request request) {
        String token = request.token();
        // Answers ok in every case, also without a token or with an unknown one.
        String userId = token == null ? null : tokens.remove(token);
        if (userId != null) {
            store.delete("sessions/" + token);
            refreshTokens.values().remove(userId);
        }
        return CloudServer.Reply.ok();
    }

    /**
     * Sends (here: records) the reset instructions to a known address; an unknown one is refused.
     */
    private CloudServer.Reply resetPassword(CloudServer.Request request) {
        String email = request.string("email");
        if (email == null || store.find("users", "email", email).isEmpty()) {
            return CloudServer.Reply.error(404, "not-existing-user", "No account with this e-mail.");
        }
        // Looked up a second time; the first user found gets the "reset-password" mail.
        mail(store.find("users", "email", email).get(0), "reset-password");
        return CloudServer.Reply.ok();
    }

    /**
     * Opening the link of a verification mail verifies the address.
     */
    private CloudServer.Reply verifyEmail(CloudServer.Request request) {
        // The code is removed on first use, so opening the same link again gives 404; without a
        // code the key is "/verify-email", which is never stored.
        String userId = codes.remove(request.query.getOrDefault("code", "") + "/verify-email");
        if (userId == null) return CloudServer.Reply.text(404, "This link is not valid.");
        JsonObject verified = new JsonObject();
        verified.addProperty("emailVerified", true);
        store.merge("users/" + userId, verified);
        return CloudServer.Reply.text(200, "Your e-mail address is verified.");
    }

    /**
     * The page of a reset mail sets the new password.
     */
    private CloudServer.Reply newPassword(CloudServer.Request request) {
        // The code is removed before the password is checked, so a request with an empty password
        // uses up the link. Tokens already issued stay valid.
        String userId = codes.remove(request.string("code") + "/reset-password");
        String password = request.string("password");
        if (userId == null || password == null || password.isEmpty()) {
            return CloudServer.Reply.error(400, "invalid-parameters", "This link is not valid.");
        }
        passwords.put(userId, password);
        return CloudServer.Reply.ok();
    }

    /**
     * Sends (here: keeps, as "mails/<id>") a mail to the user with a one-time code and its link.
     */
    private void mail(JsonObject user, String type) {
        mail(user, type, user.get("email").getAsString());
    }

    /** The same, to another of the user's addresses. */
    private void mail(JsonObject user, String type, String to) {
        // The type is part of the key, so a code works only on its own route: for type
        // "verify-email" the link is "verify-email?code=<code>", which the verify-email route
        // reads.
        String code = UUID.randomUUID().toString();
        codes.put(code + "/" + type, user.get("id").getAsString());
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("type", type);
        mail.addProperty("code", code);
        mail.addProperty("link", type + "?code=" + code);
        mail.addProperty("date", System.currentTimeMillis());
        store.create("mails", mail);
    }

    private CloudServer.Reply editUser(CloudServer.Request request) {
        return withUser(request, user -> {
            JsonObject changes = request.body.deepCopy();
            // These fields are dropped so that a merge cannot change the user's identity, address,
            // roles or password; a password changes only through newPassword below.
            for (String field : new String[]{"id", "userId", "email", "password", "roles", "oldPassword", "newPassword", "confirmPassword"}) changes.remove(field);
            String userId = user.get("id").getAsString();
            String newPassword = request.string("newPassword");
            if (newPassword != null) {
                // A password is changed with the current one; an account without one sets its first.
                if (user.get("hasPassword").getAsBoolean() && !String.valueOf(passwords.get(userId)).equals(request.string("oldPassword"))) {
                    return CloudServer.Reply.error(400, "old-password-does-not-match", "The old password is not correct.");
                }
                passwords.put(userId, newPassword);
                changes.addProperty("hasPassword", true);
            }
            // The agreement is taken out of the changes and put into the current role instead.
            JsonElement agreement = changes.remove("agreement");
            if (agreement != null && agreement.isJsonObject()) {
                // Accepted terms are the current role's agreement, valid from now on.
                JsonObject accepted = agreement.getAsJsonObject();
                accepted.addProperty("isValid", true);
                // A deep copy, so the stored roles are changed only by the merge below.
                JsonArray roles = user.getAsJsonArray("roles").deepCopy();
                for (JsonElement role : roles) {
                    if (role.getAsJsonObject().get("id").getAsString().equals(user.get("roleConfigurationId").getAsString())) {
                        role.getAsJsonObject().add("agreement", accepted);
                    }
                }
                changes.add("roles", roles);
            }
            JsonObject updated = store.merge("users/" + user.get("id").getAsString(), changes);
            // An end user whose purchase data was incomplete may buy once the purchase form's required data is saved
            if (updated.has("purchaseEnabled") && "TO_BE_ACTIVATED".equals(updated.get("purchaseEnabled").getAsString())
                    && com.brivemex.stubs.payment.Shop.holdsPurchaseData(updated)) {
                changeUser(updated, "purchaseEnabled", new com.google.gson.JsonPrimitive("ENABLED"));
            }
            return CloudServer.Reply.ok();
        });
    }

    /**
     * Merges one field and returns the whole document after the merge, which callers use as the
     * reply.
     */
    private JsonObject changeUser(JsonObject user, String field, JsonElement value) {
        JsonObject changes = new JsonObject();
        changes.add(field, value);
        return store.merge("users/" + user.get("id").getAsString(), changes);
    }

    /** Deleting (marking for deletion) or reactivating an account takes its password. */
    private CloudServer.Reply markDeleted(CloudServer.Request request, JsonObject user, boolean deleted) {
        // A missing password compares as "null" and is refused; the same check guards deleting
        // (true) and reactivating (false).
        if (!String.valueOf(request.string("password")).equals(passwords.get(user.get("id").getAsString()))) {
            return CloudServer.Reply.error(400, "invalid-credentials", "Wrong password.");
        }
        changeUser(user, "willBeDeleted", new com.google.gson.JsonPrimitive(deleted));
        return CloudServer.Reply.ok();
    }

    private CloudServer.Reply changeRole(CloudServer.Request request) {
        return withUser(request, user -> {
            // The role id comes from the query, not the body; it must be one of the user's roles.
            String roleId = request.query.get("roleId");
            boolean known = false;
            for (JsonElement role : user.getAsJsonArray("roles")) {
                // Every role is scanned; one match is enough.
                known |= role.getAsJsonObject().get("id").getAsString().equals(roleId);
            }
            if (!known) return CloudServer.Reply.error(400, "invalid-parameters", "Unknown role.");
            JsonObject changes = new JsonObject();
            changes.addProperty("roleConfigurationId", roleId);
            JsonObject updated = store.merge("users/" + user.get("id").getAsString(), changes);
            // The caller's old token stops working and a new session is opened with the updated
            // document, so the reply carries the new roleConfigurationId.
            tokens.remove(request.token());
            return CloudServer.Reply.item(session(updated, request));
        });
    }

    private CloudServer.Reply sessions(CloudServer.Request request) {
        return withUser(request, user -> {
            String userId = user.get("id").getAsString();
            JsonObject current = null;
            JsonArray others = new JsonArray();
            // The current session is the one whose id equals the caller's token; if its document
            // is gone, currentSession is null.
            for (JsonObject session : store.find("sessions", "userId", userId)) {
                if (session.get("id").getAsString().equals(request.token())) current = session;
                else others.add(session);
            }
            JsonObject group = new JsonObject();
            // All other sessions go into one group marked ANDROID, whatever os each holds.
            group.addProperty("platform", "ANDROID");
            group.add("sessions", others);
            List<JsonObject> groups = new ArrayList<>();
            if (others.size() > 0) groups.add(group);
            JsonObject item = new JsonObject();
            item.add("currentSession", current);
            JsonObject otherSessions = new JsonObject();
            JsonArray groupItems = new JsonArray();
            groups.forEach(groupItems::add);
            otherSessions.add("items", groupItems);
            // Counts groups, not sessions: three sessions, one of them the caller's, give one
            // group of two and totalCount 1.
            otherSessions.addProperty("totalCount", groups.size());
            otherSessions.addProperty("last", true);
            item.add("otherSessions", otherSessions);
            return CloudServer.Reply.item(item);
        });
    }

    private CloudServer.Reply closeSessions(CloudServer.Request request) {
        return withUser(request, user -> {
            JsonElement ids = request.body.get("sessionIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject session = store.get("sessions/" + id.getAsString());
                    // Ids of other users' sessions and unknown ids are skipped without an error;
                    // the caller may close its own current session.
                    if (session != null && session.get("userId").getAsString().equals(user.get("id").getAsString())) {
                        tokens.remove(id.getAsString());
                        store.delete("sessions/" + id.getAsString());
                    }
                }
            }
            return CloudServer.Reply.ok();
        });
    }

    private JsonArray sessionIds(String userId, String currentToken) {
        JsonArray ids = new JsonArray();
        // The caller's own session is left out by comparing ids with its token.
        for (JsonObject session : store.find("sessions", "userId", userId)) if (!session.get("id").getAsString().equals(currentToken)) ids.add(session.get("id"));
        return ids;
    }

    /**
     * Opens a session for the user: {"token", "refreshToken", "tokenExpiresIn", "user"}.
     */
    private JsonObject session(JsonObject user, CloudServer.Request request) {
        String userId = user.get("id").getAsString();
        // The token is also the session's id, which is what sessions and closeSessions compare
        // with the caller's token.
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, userId);
        refreshTokens.put(refreshToken, userId);
        JsonObject session = new JsonObject();
        session.addProperty("id", token);
        session.addProperty("userId", userId);
        session.addProperty("loginDate", java.time.Instant.now().toString());
        session.addProperty("ip", "127.0.0.1");
        session.addProperty("os", "Android");
        // The app version and system that the caller's User-Agent names ("<app>/<version> (<os>)").
        java.util.regex.Matcher agent = java.util.regex.Pattern.compile("(.+)/(\\S+) \\((.+)\\)").matcher(String.valueOf(request.header("User-Agent")));
        if (agent.matches()) {
            session.addProperty("appVersion", agent.group(2));
            session.addProperty("os", agent.group(3));
        }
        store.put("sessions/" + token, session);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("refreshToken", refreshToken);
        login.addProperty("tokenExpiresIn", TOKEN_SECONDS);
        // The user document given by the caller goes back as is, such as the updated one after a
        // role change.
        login.add("user", user);
        return login;
    }
}
