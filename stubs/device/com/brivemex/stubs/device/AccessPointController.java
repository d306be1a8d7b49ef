// Stand-in for the access automation controller, the device the app drives over Bluetooth LE: it
// advertises a scan record the SDK's parser accepts and answers each request message over the GATT
// link with the response the app parses, keeping its state (whitelist, access points with their
// password, parameters and commands run, time bands, radio transmitters, network settings), so that
// a later read shows an earlier write. It works on bytes only; the tests join it to Robolectric's
// Bluetooth shadows (src/test/java, com.brivemex.sdk.ble.testsupport).
package com.brivemex.stubs.device;

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationScanRecordParserImpl;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointIdRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointPasswordRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetParametersRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddWhitelistItemRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureNetworkRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWifiRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SelectNetworkModeRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SetAPNRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.ConfiguredWiFi;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkConfiguration;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkStatus;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeWithOTKResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAPNInfoResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllParametersResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllWhitelistResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetBrokerConfigurationResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNetworkStatusResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointAuxInfo;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.MQTTConnectionStatus;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;
import com.brivemex.sdk.ble.utils.Utils;

import com.obmebex.sdk.security.SCSymmetricEncryptionEngine;

import org.spongycastle.jce.ECNamedCurveTable;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.jce.spec.ECNamedCurveParameterSpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CopyOnWriteArrayList;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyAgreement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AccessPointController {

    /** One access point (gate, door) the controller drives. */
    public static class AccessPoint {
        public final int idx;
        public String accessId;
        public String password;
        public boolean installed;
        /** A channel that is wired and free: an end user may install it (listed active and available). */
        public boolean available;
        public final Map<Integer, JWBLEParameter> parameters = new TreeMap<>();
        public final List<Integer> commandsRun = new ArrayList<>();

        AccessPoint(int idx, String accessId, String password) {
            this.idx = idx;
            this.accessId = accessId;
            this.password = password;
        }
    }

    /** One transmitter stored in the radio receiver. */
    public static class Transmitter {
        public String idTx;
        public int button, command, timeband, subtype;
        public boolean enabled;
    }

    public final String serialNumber;
    public final JWBleDevice.Brand brand = JWBleDevice.Brand.FAAC;
    public final JWBleDevice.DeviceType deviceType = JWBleDevice.DeviceType.ACCESS_AUTOMATION_DEVICE_PLUG_WIFI_A0;
    public final int protocolVersion = 7;
    public final String firmware = "4.0";

    public final Map<Integer, AccessPoint> accessPoints = new TreeMap<>();
    public final Map<String, JWBLEWhitelistItem> whitelist = new LinkedHashMap<>();
    public final Map<Integer, Transmitter> transmitters = new TreeMap<>();
    public final Map<Integer, Long> timebandIds = new TreeMap<>();
    public final Map<String, List<Integer>> timebandSlots = new TreeMap<>();
    /** Requests this controller leaves unanswered, as a hung board does. */
    public final Set<Message.Code> unanswered = EnumSet.noneOf(Message.Code.class);
    public NetworkMode networkMode = NetworkMode.WIFI;
    public NetworkConfiguration networkConfiguration = new NetworkConfiguration();
    public ConfiguredWiFi wifi;
    public String[] broker = new String[5];
    public String[] apn = new String[3];
    /** The eSIM renewal service the device last took (FORCE_SIM_EXP), and the months' worth of seconds it adds. */
    public String simServiceId;
    public long simSeconds;
    /** The key this controller was made with, which the app stores in the cloud. */
    public final byte[] specialKey = new byte[16];
    /** The pre-shared key (PSK) of its QR code and the one-time key (OTK) last handed out: each seals its ADD_ME request. */
    public byte[] psk, otk;
    /** The controller's own key, as the app receives it (compressed prime256v1 point). */
    public final byte[] publicKey;
    private final PrivateKey privateKey;

    private String linkUuidm;
    /** The secret agreed with the user of this link, when the whitelist holds the user's key. */
    private byte[] linkSecret;

    private static final List<AccessPointController> controllers = new CopyOnWriteArrayList<>();
    /** Told of each controller that reaches the cloud (once given a broker); the cloud stand-in sets it. */
    public static volatile java.util.function.Consumer<AccessPointController> cloudReached;
    /** The notifications sent since the last takePushes, as written on the link. */
    private final List<byte[]> pushes = new ArrayList<>();

    public AccessPointController(String serialNumber) {
        this.serialNumber = serialNumber;
        controllers.add(0, this);
        new java.security.SecureRandom().nextBytes(specialKey);
        try {
            if (!(Security.getProvider("SC") instanceof BouncyCastleProvider)) { // none yet, or one an earlier test's Robolectric sandbox loaded
                Security.removeProvider("SC");
                Security.addProvider(new BouncyCastleProvider());
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SC");
            generator.initialize(new ECGenParameterSpec(CURVE));
            KeyPair keys = generator.generateKeyPair();
            privateKey = keys.getPrivate();
            byte[] point = SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()).getPublicKeyData().getBytes();
            publicKey = ECNamedCurveTable.getParameterSpec(CURVE).getCurve().decodePoint(point).getEncoded(true);
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String CURVE = "prime256v1";
    private static final SCSymmetricEncryptionEngine AES = new SCSymmetricEncryptionEngine.Builder()
            .algorithm(SCSymmetricEncryptionEngine.SCAlgorithm.AES)
            .transformation(SCSymmetricEncryptionEngine.SCTransformation.AES_ECB_NoPadding)
            .build();

    /** The controller (the latest made) that drives an access point with one of these ids, or null. */
    public static AccessPointController ofAccessPoint(String... accessIds) {
        for (AccessPointController controller : controllers)
            for (AccessPoint accessPoint : controller.accessPoints.values())
                if (accessPoint.accessId != null && Arrays.asList(accessIds).contains(accessPoint.accessId)) return controller;
        return null;
    }

    /** The result of a command relayed by the cloud, as the realtime notification names it. */
    public static class MqttResult {
        public final String notification;
        public final Integer command;
        public final Integer idx;
        /** The parameters SET_PARAMETERS wrote, as sent (idx, val, cks, editableValue), each with its "oldValue". */
        public final List<JsonObject> parameters = new ArrayList<>();
        /** ADD_ME_WITH_OTK: the new uuidm it names, and whether it took the temporary one's place. */
        public String uuidm;
        public boolean success;

        MqttResult(String notification, Integer command, Integer idx) {
            this.notification = notification;
            this.command = command;
            this.idx = idx;
        }
    }

    /**
     * Runs a command the cloud relays (MQTT) to one of its access points: the payload is the
     * command's JSON, sealed with the user's end-to-end key when it does not read as JSON.
     */
    public synchronized MqttResult handleMqtt(String accessId, String uuidm, int command, String payload, boolean encrypted) {
        AccessPoint accessPoint = null;
        for (AccessPoint a : accessPoints.values()) if (accessId.equals(a.accessId)) accessPoint = a;
        if (accessPoint == null || !whitelist.containsKey(uuidm)) return new MqttResult("COMMAND_NOT_AUTHORIZED", null, null);
        if (Message.Code.fromId(command) == Message.Code.ADD_ME_WITH_OTK) return addMeWithOtk(uuidm, payload);
        JsonObject json;
        try {
            json = mqttJson(uuidm, payload, encrypted);
        }
        catch (RuntimeException e) {
            return new MqttResult("COMMAND_ERROR", null, null);
        }
        switch (Message.Code.fromId(command)) {
            case SET_COMMAND: {
                int commandIdx = json.get("com").getAsInt();
                if (!passwordMatches(accessPoint, string(json, "psw"))) return new MqttResult("WRONG_ACCESS_POINT_PASSWORD", commandIdx, null);
                accessPoint.commandsRun.add(commandIdx);
                return new MqttResult("COMMAND_OK", commandIdx, null);
            }
            case SET_PARAMETERS: {
                if (!passwordMatches(accessPoint, string(json, "psw"))) return new MqttResult("WRONG_ACCESS_POINT_PASSWORD", null, null);
                MqttResult result = new MqttResult("COMMAND_OK", null, null);
                for (JsonElement element : json.getAsJsonArray("val")) {
                    JsonObject parameter = element.getAsJsonObject();
                    int idx = parameter.get("idx").getAsInt();
                    JWBLEParameter old = accessPoint.parameters.put(idx, new JWBLEParameter(idx, parameter.get("val").getAsLong(), parameter.get("cks").getAsInt()));
                    if (old != null) parameter.addProperty("oldValue", old.getValue());
                    result.parameters.add(parameter);
                }
                return result;
            }
            case GET_RADIO_RTX: {
                // the transmitter stored at the index, as the device reports it
                int rtxIdx = json.get("rtxIdx").getAsInt();
                return new MqttResult(transmitters.containsKey(rtxIdx) ? "COMMAND_OK" : "COMMAND_ERROR", null, rtxIdx);
            }
            case CLEAR_RADIO:
                transmitters.clear();
                return new MqttResult("COMMAND_OK", null, null);
            case SET_RADIO_RTX: {
                Transmitter t = new Transmitter();
                t.idTx = string(json, "idTx");
                t.button = json.has("position") ? json.get("position").getAsInt() : 0;
                t.command = json.has("cmdIdx") ? json.get("cmdIdx").getAsInt() : 0;
                t.enabled = json.has("isEnabled") && json.get("isEnabled").getAsInt() == 1;
                t.timeband = json.has("tbIdx") ? json.get("tbIdx").getAsInt() : 0;
                store(json.get("rtxIdx").getAsInt(), t);
                return new MqttResult("COMMAND_OK", null, json.get("rtxIdx").getAsInt());
            }
            case SET_PASSWORD:
                if (!passwordMatches(accessPoint, string(json, "old"))) return new MqttResult("WRONG_ACCESS_POINT_PASSWORD", null, null);
                accessPoint.password = string(json, "new");
                return new MqttResult("COMMAND_OK", null, null);
            case SET_TIMEBAND: {
                // A timer profile as days of 48 half-hour slots, two hex digits each (Monday = day 0, as over Bluetooth).
                int profileIdx = json.get("profileIdx").getAsInt();
                timebandIds.put(profileIdx, Long.parseLong(string(json, "statusId"), 16));
                String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday", "jolly1", "jolly2"};
                for (int day = 0; day < days.length; day++) {
                    List<Integer> slots = new ArrayList<>();
                    String hex = string(json, days[day]);
                    for (int i = 0; hex != null && i + 2 <= hex.length(); i += 2) slots.add(Integer.parseInt(hex.substring(i, i + 2), 16));
                    timebandSlots.put(profileIdx + "/" + day, slots);
                }
                return new MqttResult("COMMAND_OK", null, profileIdx);
            }
            case ADD_WHITELIST_ITEM: {
                // as over Bluetooth: the uuidm with its key (hex) and the key's type
                String added = string(json, "uuidm"), key = string(json, "val");
                JWBLEWhitelistItem.KeyType type = json.has("isOtp") && json.get("isOtp").getAsInt() == 1 ? JWBLEWhitelistItem.KeyType.ONE_TIME_KEY
                        : json.has("isAdmin") && json.get("isAdmin").getAsInt() == 1 ? JWBLEWhitelistItem.KeyType.ADMIN : JWBLEWhitelistItem.KeyType.PUBLIC_KEY;
                whitelist.put(added, new JWBLEWhitelistItem(added, key == null ? null : Utils.hexToBytes(key), type));
                return new MqttResult("COMMAND_OK", null, null);
            }
            case REMOVE_WHITELIST_ITEM:
                whitelist.remove(string(json, "uuidm"));
                return new MqttResult("COMMAND_OK", null, null);
            case FORCE_SIM_EXP:
                simServiceId = string(json, "serviceId");
                simSeconds = json.get("duration").getAsLong();
                return new MqttResult("COMMAND_OK", null, null);
            default:
                return new MqttResult("COMMAND_OK", null, null);
        }
    }

    /**
     * ADD_ME_WITH_OTK relayed by the cloud, sealed with the one-time key handed out under the
     * temporary uuidm it comes from: the new uuidm and the user's key take that uuidm's place.
     */
    private MqttResult addMeWithOtk(String temporaryUuidm, String payload) {
        MqttResult result = new MqttResult("ADDED_WITH_OTK", null, null);
        byte[] plain = otk == null ? new byte[0] : AES.decrypt(Base64.getDecoder().decode(payload), otk);
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) end--;
        try {
            JsonObject json = JsonParser.parseString(new String(plain, 0, end, StandardCharsets.UTF_8)).getAsJsonObject();
            result.uuidm = string(json, "uuidm");
            String hex = string(json, "val");
            if (!serialNumber.equals(string(json, "deviceSerialNumber")) || result.uuidm == null || hex == null) return result;
            byte[] userKey = new byte[hex.length() / 2];
            for (int i = 0; i < userKey.length; i++) userKey[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            whitelist.remove(temporaryUuidm);
            whitelist.put(result.uuidm, new JWBLEWhitelistItem(result.uuidm, userKey, json.get("isAdmin").getAsInt() == 1
                    ? JWBLEWhitelistItem.KeyType.ADMIN : JWBLEWhitelistItem.KeyType.PUBLIC_KEY));
            otk = null;
            result.success = true;
        }
        catch (RuntimeException e) {
            // not sealed with the one-time key: refused
        }
        return result;
    }

    private JsonObject mqttJson(String uuidm, String payload, boolean encrypted) {
        byte[] bytes = encrypted ? Base64.getDecoder().decode(payload) : payload.getBytes(StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        catch (RuntimeException plainFailed) {
            startLink(uuidm);
            byte[] plain = AES.decrypt(bytes, linkSecret);
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) end--;
            return JsonParser.parseString(new String(plain, 0, end, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String string(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : null;
    }

    /** Starts the end-to-end session of a user whose public key the whitelist holds. */
    private void startLink(String uuidm) {
        linkUuidm = uuidm;
        linkSecret = null;
        JWBLEWhitelistItem item = whitelist.get(uuidm);
        if (item == null || item.getPublicKey() == null || item.getPublicKey().length == 0) return;
        try {
            ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec(CURVE);
            PublicKey userKey = KeyFactory.getInstance("EC", "SC").generatePublic(
                    new org.spongycastle.jce.spec.ECPublicKeySpec(spec.getCurve().decodePoint(item.getPublicKey()), spec));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH", "SC");
            agreement.init(privateKey);
            agreement.doPhase(userKey, true);
            linkSecret = agreement.generateSecret();
        }
        catch (Exception e) {
            linkSecret = null;
        }
    }

    public AccessPoint addAccessPoint(int idx, String accessId, String password) {
        AccessPoint accessPoint = new AccessPoint(idx, accessId, password);
        accessPoints.put(idx, accessPoint);
        return accessPoint;
    }

    /** Whitelists a user; with the user's public key, the user's links are end-to-end encrypted. */
    public void addToWhitelist(String uuidm, byte[] userPublicKey) {
        whitelist.put(uuidm, new JWBLEWhitelistItem(uuidm, userPublicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY));
    }

    /** A new link: nobody is authenticated on it yet. */
    public void onConnected() {
        linkUuidm = null;
        linkSecret = null;
    }

    /** The raw advertising data: flags, the local name "SC" and the manufacturer data. */
    public byte[] advertisement() {
        byte[] serial = serialNumber.getBytes(Charset.forName("UTF-8"));
        ByteArray data = new ByteArray();
        data.addShort(JWAccessAutomationScanRecordParserImpl.COMPANY_ID);
        data.add(brand.getId());
        data.add(deviceType.getId());
        data.add((byte) protocolVersion);
        data.add((byte) -59);
        data.add((byte) 0);
        data.addLengthAndData(serial);
        byte[] manufacturer = data.toBytes();

        ByteArray out = new ByteArray();
        out.addBytes(new byte[]{2, 0x01, 0x06, 3, 0x09, 'S', 'C'});
        out.add((byte) (manufacturer.length + 1));
        out.add((byte) 0xFF);
        out.addBytes(manufacturer);
        return out.toBytes();
    }

    /** Answers one request written on the GATT link. */
    public synchronized byte[] handle(byte[] request) {
        ByteArrayReader in = new ByteArrayReader(request);
        Message.Code code = Message.Code.fromId(in.readUnsignedShort());
        in.readByte();
        int length = in.readUnsignedShort();
        byte[] received = in.readBytes(length);
        if (unanswered.contains(code)) return null;
        byte[] key = code == Message.Code.ADD_ME ? psk : code == Message.Code.ADD_ME_WITH_OTK ? otk
                : code == Message.Code.WHO_AM_I ? null : linkSecret;
        ByteArrayReader payload = new ByteArrayReader(key != null ? AES.decrypt(received, key) : received);
        ResponsePayload response;
        try {
            response = answer(code, payload);
        }
        catch (RuntimeException e) {
            response = new ResponsePayload(ResponsePayload.Result.NACK);
        }
        ResponseMessage message = new ResponseMessage(code, response);
        // The parameters come as asynchronous pages, the last one empty (here all come in one, then the empty last page).
        if (code == Message.Code.GET_ALL_PARAMETERS) message.setType(Message.Type.ASYNC_RESPONSE);
        if (code == Message.Code.GET_ALL_PARAMETERS && response.isACK() && !response.isLast()) {
            ResponseMessage last = new ResponseMessage(code, new GetAllParametersResponsePayload(((GetAllParametersResponsePayload) response).getAccessIdx(), null));
            last.setType(Message.Type.ASYNC_RESPONSE);
            pushes.add(sealed(last, key));
        }
        if (code == Message.Code.CONFIGURE_BROKER && response.isACK() && broker[0] != null) {
            // Given a broker, the device reaches the cloud: it tells the phone so after this answer (connected, CONNECTED), and the cloud
            ResponseMessage push = new ResponseMessage(Message.Code.NOTIFY_MQTT_CONNECTION_CHANGED, raw().add((byte) 1).add(MQTTConnectionStatus.CONNECTED.getId()));
            push.setType(Message.Type.PUSH);
            pushes.add(sealed(push, key));
            if (cloudReached != null) cloudReached.accept(this);
        }
        return sealed(message, key);
    }

    /** The notifications sent since the last call, each as written on the response characteristic. */
    public synchronized List<byte[]> takePushes() {
        List<byte[]> taken = new ArrayList<>(pushes);
        pushes.clear();
        return taken;
    }

    /** A message as written on the link: its payload sealed with the key, when there is one. */
    private byte[] sealed(ResponseMessage message, byte[] key) {
        try {
            message.setProtocolVersion(protocolVersion);
            message.setTimestampInSeconds(System.currentTimeMillis() / 1000);
            if (key == null) return message.toBytes();
            byte[] sent = AES.encrypt(message.getPayloadBytes(), key, true);
            ByteArray out = new ByteArray(message.getHeaderBytes());
            out.addShort(sent.length);
            out.addBytes(sent);
            return out.toBytes();
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ResponsePayload answer(Message.Code code, ByteArrayReader in) throws RuntimeException {
        switch (code) {
            case WHO_AM_I: {
                String uuidm = in.readLengthAndString();
                if (!whitelist.containsKey(uuidm)) return refused(ResponsePayload.Result.NOT_AUTHORIZED);
                startLink(uuidm);
                return new ResponsePayload();
            }
            case ADD_ME: {
                String serial = in.readLengthAndString();
                String uuidm = in.readLengthAndString();
                byte[] userKey = in.readLengthAndBytes();
                if (!serialNumber.equals(serial)) return refused(ResponsePayload.Result.NOT_AUTHORIZED);
                whitelist.put(uuidm, new JWBLEWhitelistItem(uuidm, userKey, JWBLEWhitelistItem.KeyType.ADMIN));
                startLink(uuidm);
                return new AddMeResponsePayload(serialNumber, uuidm, publicKey);
            }
            case ADD_ME_WITH_OTK: {
                AddMeWithOTKRequestPayload p = new AddMeWithOTKRequestPayload();
                p.parse(in);
                if (!serialNumber.equals(p.getSerialNumber())) return refused(ResponsePayload.Result.NOT_AUTHORIZED);
                whitelist.put(p.getNewUuidm(), new JWBLEWhitelistItem(p.getNewUuidm(), p.getPublicKey(), JWBLEWhitelistItem.KeyType.PUBLIC_KEY));
                startLink(p.getNewUuidm());
                return new AddMeWithOTKResponsePayload(serialNumber, p.getNewUuidm(), publicKey);
            }
            default:
        }
        // Each request names its user (its payload leads with the uuidm): a whitelisted one, or the
        // user this link was opened for, is served.
        if (linkUuidm == null && !whitelist.containsKey(leadingUuidm(in))) {
            if (code != Message.Code.SET_COMMAND) return refused(ResponsePayload.Result.NOT_AUTHORIZED);
            // A command's answer names the command, whatever the result.
            SetCommandRequestPayload p = new SetCommandRequestPayload();
            p.parse(in);
            SetCommandResponsePayload result = new SetCommandResponsePayload(p.getAccessIdx(), p.getCommandIdx());
            result.setResult(ResponsePayload.Result.NOT_AUTHORIZED);
            return result;
        }

        switch (code) {
            case GET_DEVICE_INFO:
                return new GetDeviceInfoResponsePayload(new JWBLEDeviceInfo(deviceType, brand, serialNumber, firmware, "1",
                        broker[0] != null, JWBLEDeviceInfo.SimStatus.NOT_ACTIVE, 0L, null));
            case GET_ACCESS_POINTS: {
                List<JWBleAccessPoint> list = new ArrayList<>();
                for (AccessPoint a : accessPoints.values())
                    list.add(new JWBleAccessPoint(a.idx, JWBleAccessPoint.AccessPointCategory.GATE,
                            a.installed && a.accessId == null ? JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR // a new board: no access id
                                    : a.installed || a.available ? JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE
                                    : JWBleAccessPoint.AccessPointActivationStatus.S00_NOT_ACTIVE, a.accessId));
                return new GetAccessPointsResponsePayload(list);
            }
            case GET_ACCESS_POINT_INFO:
            case GET_ACCESS_POINT_EXTENDED_INFO: { // the end user's installation reads the access points under this code
                AccessPoint a = accessPoint(in);
                boolean radio = !transmitters.isEmpty();
                return new GetAccessPointInfoResponsePayload(new JWBLEAccessPointInfo(a.idx, a.accessId, JWBleAccessPoint.AccessPointCategory.GATE,
                        brand, "board", "config", firmware, "1", new ArrayList<JWBLEAccessPointAuxInfo>()), radio) {
                    @Override
                    public byte[] toBytes() throws java.io.UnsupportedEncodingException {
                        // The app reads on after the fields that toBytes writes: the count of the aux infos (none) and, at protocol 7, the radio's presence
                        ByteArray out = new ByteArray(super.toBytes());
                        out.add((byte) 0);
                        out.add((byte) (radio ? 1 : 0));
                        return out.toBytes();
                    }
                };
            }
            case SET_ACCESS_POINT_ID:
            case SET_ACCESS_POINT_INSTALLED_WITH_ID:
            case SET_ACCESS_POINT_REINSTALLED: {
                SetAccessPointIdRequestPayload p = new SetAccessPointIdRequestPayload();
                p.parse(in);
                AccessPoint a = accessPoints.get(p.getAccessIdx());
                a.accessId = p.getAccessId();
                a.installed = a.installed || code != Message.Code.SET_ACCESS_POINT_ID;
                return new AccessPointIdxResponsePayload(a.idx);
            }
            case SET_ACCESS_POINT_INSTALLED: {
                AccessPoint a = accessPoint(in);
                a.installed = true;
                return new AccessPointIdxResponsePayload(a.idx);
            }
            case SET_COMMAND: {
                SetCommandRequestPayload p = new SetCommandRequestPayload();
                p.parse(in);
                AccessPoint a = accessPoints.get(p.getAccessIdx());
                SetCommandResponsePayload result = new SetCommandResponsePayload(a.idx, p.getCommandIdx());
                if (passwordMatches(a, p.getPassword())) a.commandsRun.add(p.getCommandIdx());
                else result.setResult(ResponsePayload.Result.WRONG_PASSWORD);
                return result;
            }
            case SET_PASSWORD: {
                SetAccessPointPasswordRequestPayload p = new SetAccessPointPasswordRequestPayload();
                p.parse(in);
                AccessPoint a = accessPoints.get(p.getAccessIdx());
                if (!passwordMatches(a, p.getOldPassword())) return refused(ResponsePayload.Result.WRONG_PASSWORD);
                a.password = p.getNewPassword();
                return new AccessPointIdxResponsePayload(a.idx);
            }
            case SET_PARAMETERS: {
                SetParametersRequestPayload p = new SetParametersRequestPayload();
                p.parse(in);
                AccessPoint a = accessPoints.get(p.getAccessIdx());
                if (!passwordMatches(a, p.getPassword())) return refused(ResponsePayload.Result.WRONG_PASSWORD);
                for (JWBLEParameter parameter : p.getParameters()) a.parameters.put(parameter.getIdx(), parameter);
                return new AccessPointIdxResponsePayload(a.idx);
            }
            case GET_ALL_PARAMETERS: {
                AccessPoint a = accessPoint(in);
                return new GetAllParametersResponsePayload(a.idx, new ArrayList<>(a.parameters.values()));
            }
            case ADD_WHITELIST_ITEM: {
                AddWhitelistItemRequestPayload p = new AddWhitelistItemRequestPayload();
                p.parse(in);
                whitelist.put(p.getWhitelistItem().getUuidm(), p.getWhitelistItem());
                return new ResponsePayload();
            }
            case REMOVE_WHITELIST_ITEM: {
                in.readLengthAndString();
                whitelist.remove(in.readLengthAndString());
                return new ResponsePayload();
            }
            case GET_ALL_WHITELIST:
                return new GetAllWhitelistResponsePayload(new ArrayList<>(whitelist.values()));
            case SET_TIMEBAND:
            case SET_TIMEBAND_JOLLY_PERIOD: {
                in.readLengthAndString();
                int profileIdx = in.readUnsignedByte();
                long id = in.readUnsignedInt();
                in.readByte();
                timebandIds.put(profileIdx, id); // answered as sent, 0 for a cleared profile
                if (code == Message.Code.SET_TIMEBAND) {
                    int day = in.readUnsignedByte();
                    List<Integer> slots = new ArrayList<>();
                    for (int i = in.readUnsignedByte(); i > 0; i--) slots.add(in.readUnsignedByte());
                    timebandSlots.put(profileIdx + "/" + day, slots);
                }
                return raw().addInt(id).done();
            }
            case SET_RADIO_RTX: {
                in.readLengthAndString();
                int accessIdx = in.readUnsignedByte();
                int rtxIdx = in.readUnsignedShort();
                Transmitter t = new Transmitter();
                t.idTx = in.readLengthAndString();
                t.button = in.readUnsignedByte();
                t.command = in.readUnsignedByte();
                t.enabled = in.readBoolean();
                t.timeband = in.readUnsignedByte();
                t.subtype = in.readUnsignedByte();
                if (rtxIdx == 0xFFFF) rtxIdx = transmitters.isEmpty() ? 0 : ((TreeMap<Integer, Transmitter>) transmitters).lastKey() + 1;
                store(rtxIdx, t);
                return raw().add((byte) accessIdx).addShort(rtxIdx).done();
            }
            case GET_RADIO_RTX: {
                in.readLengthAndString();
                int accessIdx = in.readUnsignedByte();
                int rtxIdx = in.readUnsignedShort();
                Transmitter t = transmitters.get(rtxIdx);
                Raw out = raw().add((byte) accessIdx).add((byte) (t == null ? 0 : 1)).addShort(rtxIdx);
                if (t != null) out.addString(t.idTx).add((byte) t.button).add((byte) t.command)
                        .add((byte) (t.enabled ? 1 : 0)).add((byte) t.timeband).add((byte) t.subtype);
                return out.done();
            }
            case RADIO_INFO: {
                int accessIdx = accessPoint(in).idx;
                return raw().add((byte) accessIdx).add((byte) 1).addShort(1000).addShort(transmitters.size())
                        .addString(null).addString(null).addString(null).addString(null).done();
            }
            case CONFIGURE_BROKER: {
                ConfigureBrokerRequestPayload p = new ConfigureBrokerRequestPayload();
                p.parse(in);
                broker = new String[]{p.getUrl(), p.getPrivateUrl(), p.getPort(), p.getUsername(), p.getPassword()};
                return new ResponsePayload();
            }
            case GET_DEVICE_STATUS: { // online once a network mode is selected; the cloud is reached once a broker is set too
                boolean online = networkMode != NetworkMode.NONE, cloud = online && broker[0] != null;
                return raw().add(networkMode.getId()).add((byte) (online ? 1 : 0)).add((byte) (cloud ? 1 : 0))
                        .addString(null).addString(null).add((byte) 0).add((byte) 0).add((byte) 0).addShort(whitelist.size())
                        .add((byte) 0).add((byte) (online ? 1 : 0)).add((byte) (cloud ? 1 : 0)).done(); // operator type, network and cloud sub-statuses
            }
            case GET_DEVICE_SPECIAL_KEY:
                return new GetDeviceSpecialKeyResponsePayload(specialKey);
            case GET_BROKER_CONFIGURATION:
                return new GetBrokerConfigurationResponsePayload(broker[0], broker[1], broker[2], broker[3], broker[4]);
            case SET_APN_INFO: {
                SetAPNRequestPayload p = new SetAPNRequestPayload();
                p.parse(in);
                apn = new String[]{p.getUrl(), p.getUsername(), p.getPassword()};
                return new ResponsePayload();
            }
            case GET_APN_INFO:
                return new GetAPNInfoResponsePayload(apn[0], apn[1], apn[2]);
            case SELECT_NETWORK_MODE: {
                SelectNetworkModeRequestPayload p = new SelectNetworkModeRequestPayload();
                p.parse(in);
                networkMode = p.getMode();
                return new ResponsePayload();
            }
            case CONFIGURE_WIFI: {
                ConfigureWifiRequestPayload p = new ConfigureWifiRequestPayload();
                p.parse(in);
                wifi = p.getConfiguredWiFi();
                return new ResponsePayload();
            }
            case CONFIGURE_NETWORK: {
                ConfigureNetworkRequestPayload p = new ConfigureNetworkRequestPayload();
                p.parse(in);
                networkConfiguration = p.getConfiguration();
                return new ResponsePayload();
            }
            case GET_NETWORK_STATUS: {
                // The mode in use is connected, the others off: the app takes the first mode that is enabled or connected
                List<JWBLENetwork> networks = new ArrayList<>();
                for (NetworkMode mode : Arrays.asList(NetworkMode.WIFI, NetworkMode.ETHERNET))
                    networks.add(new JWBLENetwork(mode == networkMode ? NetworkStatus.CONNECTED : NetworkStatus.DISABLED, mode));
                return new GetNetworkStatusResponsePayload(networks, networkConfiguration, wifi);
            }
            default:
                return new ResponsePayload();
        }
    }

    private static String leadingUuidm(ByteArrayReader in) {
        try {
            String uuidm = in.readLengthAndString();
            in.reset();
            return uuidm;
        }
        catch (RuntimeException e) {
            in.reset();
            return null;
        }
    }

    private AccessPoint accessPoint(ByteArrayReader in) {
        UuidmRequestPayload uuidm = new UuidmRequestPayload();
        uuidm.parse(in);
        return accessPoints.get((int) in.readByte());
    }

    /** A transmitter written at an index (SET_RADIO_RTX): an empty idTx, as the app sends to delete one, empties the slot. */
    private void store(int rtxIdx, Transmitter t) {
        if (t.idTx == null || t.idTx.isEmpty()) transmitters.remove(rtxIdx);
        else transmitters.put(rtxIdx, t);
    }

    private static boolean passwordMatches(AccessPoint accessPoint, String password) {
        return accessPoint.password == null || accessPoint.password.equals(password);
    }

    private static ResponsePayload refused(ResponsePayload.Result result) {
        return new ResponsePayload(result);
    }

    private static Raw raw() {
        return new Raw();
    }

    /** An ACK followed by fields written as the payload's parse reads them. */
    private static class Raw extends ResponsePayload {
        private final ByteArray out = new ByteArray();

        Raw add(byte value) { out.add(value); return this; }

        Raw addShort(int value) { out.addShort(value); return this; }

        Raw addInt(long value) { out.addInt(value); return this; }

        Raw addString(String value) {
            try {
                out.addLengthAndData(value);
            }
            catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Raw done() { return this; }

        @Override
        public byte[] toBytes() throws java.io.UnsupportedEncodingException {
            ByteArray all = new ByteArray(super.toBytes());
            all.addBytes(out.toBytes());
            return all.toBytes();
        }
    }
}
