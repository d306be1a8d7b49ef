package com.cisco.wx2.sdk.kms;

/**
 * A key held by the KMS, as a response lists it.
 */
public class KmsKey {
}
