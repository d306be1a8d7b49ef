package com.cisco.wx2.sdk.kms;

/**
 * An encryption key of the KMS, as a response lists it.
 */
public class KmsEncryptionKey {
}
