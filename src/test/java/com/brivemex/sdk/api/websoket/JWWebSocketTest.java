/*
 * Checks that access-point commands sent over the cloud's HTTP API reach the
 * AccessPointController, and that their outcome comes back to the SDK's realtime listener over
 * SSE. setUp starts the cloud, points the SDK at it and signs up a user. It then marks ap-1 online
 * and waits until the realtime stream has a subscriber. The listener only collects events and
 * counts disconnects, and the tests poll those two fields while idling the Robolectric main
 * looper, which is where the listener callbacks run.
 */
package com.brivemex.sdk.api.websoket;

import android.os.Looper;

import com.brivemex.sdk.api.JWSdkAPI;
import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload;
import com.brivemex.sdk.api.services.authentication.request.Signup;
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData;
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData;
import com.brivemex.sdk.api.websoket.response.Data;
import com.brivemex.stubs.cloud.CloudServer;
import com.brivemex.stubs.cloud.RealtimeEvents;
import com.brivemex.stubs.device.AccessPointController;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commands sent through the cloud reach the device stand-in, and their results come back on the
 * realtime stream.
 */
@RunWith(RobolectricTestRunner.class)
public class JWWebSocketTest {

    private CloudServer cloud;
    private AccessPointController controller;
    /**
     * Filled by every listener callback except onDisconnected, in arrival order. The tests rely on
     * that order when they cast by index.
     */
    private final List<Data> events = new ArrayList<>();
    private int disconnects;

    /**
     * Wrong-password results and command results go into the same list, so a test tells them apart
     * by their notification.
     */
    private final JWWebSocket.Listener listener = new JWWebSocket.Listener() {
        @Override
        public void onAccessPointCommandResult(AccessPointCommandResultData resultData) {
            events.add(resultData);
        }

        @Override
        public void onAccessPointWrongPassword(AccessPointCommandResultData data) {
            events.add(data);
        }

        @Override
        public void onAccessPointStatusChanged(AccessPointStatusChangedData data) {
            events.add(data);
        }

        @Override
        public void onDisconnected() {
            disconnects++;
        }
    };

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start();
        configure(cloud.getPort(), true);
        Signup signup = new Signup();
        signup.setEmail("ada@example.com");
        signup.setPassword("Secret-123");
        JWServicesFactory.INSTANCE.getAuthenticationService().signup(signup).blockingGet();

        controller = new AccessPointController("SN0002");
        controller.addAccessPoint(0, "ap-1", "1234");
        controller.addToWhitelist("user-1", null);
        // Marking ap-1 online in the store lets the cloud accept commands for it without a device
        // ever connecting to it.
        cloud.store().put("access-points/ap-1", JsonParser.parseString("{\"id\":\"ap-1\",\"online\":true}").getAsJsonObject()); // its device reached the broker

        JWWebSocket.INSTANCE.registerListener(listener);
        // Switching to SSE opens the stream. The loop then waits up to 100 rounds of 50 ms, about
        // 5 seconds, for the cloud to see a subscriber, so that no event pushed by a test is lost
        // before the stream exists.
        JWWebSocket.INSTANCE.setMode(JWWebSocket.Mode.SSE);
        for (int i = 0; i < 100 && RealtimeEvents.subscriberCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The realtime address is separate from the REST port, so one test can point it at a port
     * where nothing listens. The reset flag is passed on to init unchanged.
     */
    private void configure(int realtimePort, boolean reset) {
        JWSdkAPI.Configuration.Builder builder = new JWSdkAPI.Configuration.Builder();
        builder.scope(JWSdkAPI.Scope.ACCESS_AUTOMATION);
        builder.onSessionExpiredListener(expired -> { });
        builder.environment(false, "127.0.0.1", String.valueOf(cloud.getPort()), null, "127.0.0.1:" + realtimePort);
        JWSdkAPI.INSTANCE.init(RuntimeEnvironment.getApplication(), builder.build(), reset);
    }

    @After
    public void tearDown() {
        JWWebSocket.INSTANCE.unregisterListener(listener);
        JWWebSocket.INSTANCE.close();
        cloud.stop();
    }

    /**
     * Command 7 with the given password. blockingGet only waits for the cloud to accept the
     * request, and the outcome arrives later on the stream.
     */
    private void send(String password) {
        JWServicesFactory.AccessAutomation.INSTANCE.getAccessPointService()
                .sendAccessPointMqttMessage("ap-1", "user-1", new AccessPointSetCommandMqttRequestPayload(7, 0, password), null)
                .blockingGet();
    }

    /**
     * Waits at most about 5 seconds and returns as soon as count events have arrived. It never
     * fails on its own, so a shortfall shows up in the asserts that follow.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void cloudCommandPushesItsResultAndTheStatusChange() throws Exception {
        send("1234");
        awaitEvents(2);

        // The command result must come before the status change. The status carries logical status
        // 7, the same command number that was sent.
        AccessPointCommandResultData result = (AccessPointCommandResultData) events.get(0);
        assertEquals(Data.Notification.COMMAND_OK, result.getNotification());
        assertEquals("ap-1", result.getAccessPointId());
        AccessPointStatusChangedData status = (AccessPointStatusChangedData) events.get(1);
        assertEquals(Integer.valueOf(7), status.getLogicalStatus());
        assertTrue(status.getOnline());
        assertEquals(List.of(7), controller.accessPoints.get(0).commandsRun);
    }

    @Test
    public void wrongPasswordIsRefusedThroughTheCloud() throws Exception {
        send("0000");
        awaitEvents(1);
        // The extra 200 ms and looper idle give a late status event time to arrive, so that a size
        // of 1 really means no status change was pushed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(Data.Notification.WRONG_ACCESS_POINT_PASSWORD, events.get(0).getNotification());
        assertTrue(controller.accessPoints.get(0).commandsRun.isEmpty());
    }

    @Test
    public void anUnreachableStreamIsNotReopenedAtOnce() throws Exception {
        int closedPort;
        // Port 0 lets the OS pick a free port. Closing the socket right away leaves a port on
        // which nothing is listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Reconfiguring with reset false keeps the signed-up session and changes only where the
        // realtime stream connects.
        configure(closedPort, false);
        JWWebSocket.INSTANCE.restart(true);
        // About 1 second of idling. Exactly one disconnect in that time shows the failed stream
        // was not reopened over and over.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, disconnects);
    }
}
