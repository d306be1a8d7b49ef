package com.cisco.wx2.sdk.kms;

/**
 * An authorization on a KMS resource, as a response lists it.
 */
public class KmsAuthorization {
}
