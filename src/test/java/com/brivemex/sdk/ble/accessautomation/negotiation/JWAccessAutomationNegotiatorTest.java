/*
 * Drives JWAccessAutomationNegotiator over Bluetooth against an AccessPointController whose GATT
 * traffic is served through AccessPointGattShadow. setUp clears the scanner singletons, starts
 * scanning and advertises the controller. It then builds a negotiator for the one device found and
 * connects it, so each test begins on an open link. Every response and failure reaches the tests
 * through one shared listener. Work queued on the main looper only runs when idle() is called, so
 * the tests send first and then idle before they assert.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.brivemex.sdk.ble.JWSdkBleAccessAutomation;
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointPasswordRequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.common.providers.DeviceProvider;
import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow;
import com.brivemex.sdk.ble.testsupport.DeviceStandIns;
import com.brivemex.stubs.device.AccessPointController;
import com.obmebex.sdk.security.SCSDKSecurity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's Bluetooth link, end to end against the device stand-in: the controller is found by
 * scanning, connected to, and answers what is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AccessPointGattShadow.class)
public class JWAccessAutomationNegotiatorTest {

    /**
     * The Bluetooth address under which the controller is advertised.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Synchronous and asynchronous responses both go into this list in arrival order. When whoAmI
     * is sent first, its reply is at index 0 and the next request's reply is at index 1.
     */
    private final List<ResponseMessage> responses = new ArrayList<>();
    private final List<ErrorCode> failures = new ArrayList<>();
    private AccessPointController controller;
    private JWAccessAutomationNegotiator negotiator;
    /**
     * Mutable, so that a test can run code from inside the connect callback. By default it does
     * nothing.
     */
    private Runnable onConnected = () -> { };

    private final JWAccessAutomationNegotiatorListener listener = new JWAccessAutomationNegotiatorListener() {
        @Override public void onConnected() { onConnected.run(); }
        @Override public void onDisconnected() { }
        @Override public void onResponseReceived(ResponseMessage message) { responses.add(message); }
        @Override public void onAsyncResponseReceived(ResponseMessage message) { responses.add(message); }
        @Override public void onPushReceived(ResponseMessage message) { }
        @Override public void onRequestFailed(RequestMessage<?> message, ErrorCode errorCode) { failures.add(errorCode); }
    };

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The scanner singletons may still hold the Bluetooth adapter of an app that an earlier test started.
        for (Class<?> singleton : new Class<?>[]{DeviceProvider.class, com.brivemex.sdk.ble.common.providers.BeaconProviderSdk.class}) {
            // Setting the static field to null makes the next getInstance(adapter) build a new
            // provider around this test's adapter.
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        controller = new AccessPointController("SN0001");
        controller.addAccessPoint(0, "ap-1", "1234");
        controller.addToWhitelist("user-1", null);

        BluetoothAdapter adapter = DeviceStandIns.bluetoothOn();
        JWSdkBleAccessAutomation.getInstance(adapter);
        // The test instance is passed as the owner of the scan, and tearDown stops the scan with
        // the same owner.
        DeviceProvider.getInstance(adapter).startScanning(RuntimeEnvironment.getApplication(), this);
        // Advertising after scanning has started lets the scan see the controller, so buildList
        // below has an entry.
        DeviceStandIns.advertise(controller, ADDRESS);
        SCSDKSecurity.getInstance().init(RuntimeEnvironment.getApplication(), "mobile");

        // Takes the first device in the list, and the serial assert confirms it is the controller
        // advertised above.
        JWBleDevice device = DeviceProvider.getInstance(adapter).buildList().iterator().next();
        assertEquals("SN0001", device.getInstallationCode());
        negotiator = new JWAccessAutomationNegotiator(RuntimeEnvironment.getApplication(), (JWAccessAutomationBleDevice) device,
                SCSDKSecurity.getInstance().getEndToEndSecurityEngine("user-1"), listener);
        assertTrue(negotiator.connect());
        // connect only starts the link. Running the looper delivers the callbacks that make
        // isConnected true.
        idle();
        assertTrue(negotiator.isConnected());
    }

    @After
    public void tearDown() {
        DeviceProvider.getInstance(null).stopScanning(this);
        DeviceStandIns.clear();
    }

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void commandReachesTheDeviceAfterWhoAmI() {
        negotiator.whoAmI("user-1", false);
        // Sent without idling after whoAmI, so the request is queued behind it and goes out after
        // the identification.
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 7, 0x2a, "1234"));
        idle();

        assertTrue(negotiator.isAuthenticated());
        // Index 1 is the reply to the command, because index 0 is the whoAmI reply.
        // getRequestMessage ties the reply to the request that caused it.
        assertEquals(Message.Code.SET_COMMAND, responses.get(1).getCode());
        SetCommandResponsePayload payload = (SetCommandResponsePayload) responses.get(1).getPayload();
        assertTrue(payload.isACK());
        assertEquals(Message.Code.SET_COMMAND, responses.get(1).getRequestMessage().getCode());
        assertEquals(List.of(7), controller.accessPoints.get(0).commandsRun);
    }

    @Test
    public void endToEndSessionEncryptsTheLink() {
        // Turns the shared-secret encryption on, so the new session's traffic is actually
        // encrypted.
        SCSDKSecurity.setAvoidSharedSecretEncryption(false);
        // user-2 is whitelisted together with a freshly generated key pair, so the controller can
        // verify that user.
        controller.addToWhitelist("user-2", SCSDKSecurity.getInstance().generateKeysPair("user-2"));
        negotiator = new JWAccessAutomationNegotiator(RuntimeEnvironment.getApplication(), negotiator.getDevice(),
                SCSDKSecurity.getInstance().getEndToEndSecurityEngine("user-2"), listener);
        // The secure session is built from the controller's public key before connect, so the link
        // is encrypted from its first message.
        negotiator.getEndToEndSecurityEngine().initSecureSession(controller.publicKey);
        negotiator.connect();
        idle();

        negotiator.whoAmI("user-2", false);
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 5, 0, "1234"));
        idle();

        assertTrue(responses.get(1).getPayload().isACK());
        assertEquals(List.of(5), controller.accessPoints.get(0).commandsRun);
    }

    @Test
    public void wrongPasswordIsRefused() {
        negotiator.whoAmI("user-1", false);
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 7, 0, "0000"));
        // Both a command and a password change use the wrong password "0000". The asserts below
        // check that neither ran: no command was recorded and the password is still "1234".
        negotiator.sendRequestMessage(new SetAccessPointPasswordRequestMessage(0, "0000", "9999"));
        idle();

        assertEquals(ResponsePayload.Result.WRONG_PASSWORD, responses.get(1).getPayload().getResult());
        assertEquals(ResponsePayload.Result.WRONG_PASSWORD, responses.get(2).getPayload().getResult());
        assertTrue(controller.accessPoints.get(0).commandsRun.isEmpty());
        assertEquals("1234", controller.accessPoints.get(0).password);
    }

    @Test
    public void unknownUserIsNotAuthenticated() {
        negotiator.whoAmI("stranger", false);
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 7, 0, "1234"));
        idle();

        // An unknown user is refused at whoAmI. The command that follows is refused as well, and
        // nothing runs on the access point.
        assertEquals(ResponsePayload.Result.NOT_AUTHORIZED, responses.get(0).getPayload().getResult());
        assertEquals(ResponsePayload.Result.NOT_AUTHORIZED, responses.get(1).getPayload().getResult());
        assertFalse(negotiator.isAuthenticated());
        assertTrue(controller.accessPoints.get(0).commandsRun.isEmpty());
    }

    @Test
    public void requestOfAWhitelistedUserIsServedWithoutWhoAmI() {
        // Sets the user id directly instead of sending whoAmI. The command's reply is therefore
        // the first response, at index 0.
        negotiator.setUuidm("user-1");
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 3, 0, "1234"));
        idle();

        assertTrue(responses.get(0).getPayload().isACK());
        assertEquals(List.of(3), controller.accessPoints.get(0).commandsRun);
    }

    @Test
    public void whoAmISentOnConnectIsAnswered() {
        negotiator = new JWAccessAutomationNegotiator(RuntimeEnvironment.getApplication(), negotiator.getDevice(),
                negotiator.getEndToEndSecurityEngine(), listener);
        // whoAmI is sent from inside the onConnected callback. An empty failures list shows that a
        // request sent during connection setup is not rejected.
        onConnected = () -> negotiator.whoAmI("user-1", false);
        negotiator.connect();
        idle();

        assertTrue(failures.isEmpty());
        assertTrue(negotiator.isAuthenticated());
    }

    @Test
    public void requestsFailWhenTheLinkCloses() {
        // Requests sent after disconnect must each fail through onRequestFailed. Exactly one
        // FAILURE is expected for the one request.
        negotiator.disconnect();
        negotiator.sendRequestMessage(new AccessPointSetCommandRequestMessage(0, 7, 0, "1234"));
        idle();

        assertFalse(negotiator.isConnected());
        assertEquals(List.of(ErrorCode.FAILURE), failures);
        // The beacon is still available after the link closes.
        assertNotNull(negotiator.getBeacon());
    }
}
