package com.brivemex.common.testsupport;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.concurrent.Executor;

/**
 * The phone's fingerprint sensor and its system prompt, a host stand-in (test set-up: AppLaunch
 * starts each test with no finger enrolled; a test class that uses it declares it with
 * @Config(shadows = FingerprintSensor.class)). A test enrols a finger, then, as the user's finger,
 * ends the prompt that shows: recognised, the prompt hands back its crypto object unlocked;
 * failed, it ends with the lockout error that the phone gives after failed attempts.
 */
@Implements(BiometricPrompt.class)
public class FingerprintSensor {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        FingerprintSensor.crypto = crypto;
        FingerprintSensor.executor = executor;
        FingerprintSensor.callback = callback;
    }

    /** A new phone (AppLaunch's set-up): no finger enrolled, so the app shows no biometric prompt, and none shows. */
    public static void clear() {
        enrolled(false);
        callback = null;
    }

    /** A finger is enrolled on the phone: the app's biometric prompts can show. */
    public static void enrol() {
        enrolled(true);
    }

    private static void enrolled(boolean finger) {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(finger);
    }

    /** The enrolled finger touches the sensor while the prompt shows. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback prompt = end();
        BiometricPrompt.AuthenticationResult result =
                new BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
        executor.execute(() -> prompt.onAuthenticationSucceeded(result));
    }

    /** The prompt that shows fails. */
    public static void fail() {
        BiometricPrompt.AuthenticationCallback prompt = end();
        executor.execute(() -> prompt.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts. Try again later."));
    }

    private static BiometricPrompt.AuthenticationCallback end() {
        if (callback == null) {
            throw new AssertionError("No biometric prompt shows");
        }
        BiometricPrompt.AuthenticationCallback shown = callback;
        callback = null;
        return shown;
    }
}
