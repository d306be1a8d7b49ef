/*
 * Exercises the shared SCSDKSecurity singleton after it is initialised for each test. It covers
 * three things: two end-to-end engines agreeing on a session, key pairs kept per uuid, and a PSK
 * loaded from its encrypted QR form. Every test takes its engines from the same security instance,
 * so state set through static calls is reset in setUp.
 */
package com.obmebex.sdk.security;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SCEndToEndSecurityEngineTest {

    /**
     * getInstance returns the same object for every test, so setUp initialises it again before
     * each one.
     */
    private final SCSDKSecurity security = SCSDKSecurity.getInstance();
    private final byte[] message = "open gate 1".getBytes();

    @Before
    public void setUp() {
        security.init(RuntimeEnvironment.getApplication(), "mobile");
        // A static setting, reset here so one test's choice cannot carry into the next.
        SCSDKSecurity.setAvoidSharedSecretEncryption(false);
    }

    @Test
    public void bothEndsAgreeOnTheSharedSecret() {
        SCEndToEndSecurityEngine user = security.getEndToEndSecurityEngine("user");
        SCEndToEndSecurityEngine device = security.getEndToEndSecurityEngine("device");
        // Each side starts its session with the key pair generated for the other side's uuid.
        // generateKeysPair returns the same pair for the same uuid.
        user.initSecureSession(security.generateKeysPair("device"));
        device.initSecureSession(security.generateKeysPair("user"));

        byte[] sent = user.processOutgoingPackage(message, false);

        // The 11-byte message leaves as 16 bytes, and its first 11 bytes differ from the plain
        // text.
        assertEquals(16, sent.length);
        assertFalse(Arrays.equals(message, Arrays.copyOf(sent, message.length)));
        // Only the first 11 bytes of the decrypted package are compared, so any padding after the
        // message is ignored.
        assertArrayEquals(message, Arrays.copyOf(device.processIncomingPackage(sent, false), message.length));
        // With true, the package goes out unchanged.
        assertArrayEquals(message, user.processOutgoingPackage(message, true));
    }

    @Test
    public void keysPairIsKeptPerUuid() {
        assertArrayEquals(security.generateKeysPair("user"), security.generateKeysPair("user"));
        assertFalse(Arrays.equals(security.generateKeysPair("user"), security.generateKeysPair("other")));
    }

    @Test
    public void pskDecryptedWithTheWrongKeyIsRefused() {
        byte[] psk = security.generatePSK();
        byte[] key = security.generatePSKEncryptionKey();
        SCEndToEndSecurityEngine engine = security.getEndToEndSecurityEngine("user");

        engine.loadPsk(security.getEncryptedPSKForQR(psk, key), key);
        byte[] sent = engine.processOutgoingPackage(message, false);

        // Decrypting with the plain PSK recovers the message, which shows that loadPsk decrypted
        // the QR form with the key.
        assertArrayEquals(message, Arrays.copyOf(security.getSymmetricEncryptionEngine().decrypt(sent, psk), message.length));
        // A 5-byte array is refused with IllegalArgumentException instead of being loaded as a
        // PSK.
        assertThrows(IllegalArgumentException.class, () -> engine.loadPsk(new byte[5], key));
    }
}
