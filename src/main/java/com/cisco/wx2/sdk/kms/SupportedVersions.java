package com.cisco.wx2.sdk.kms;

/**
 * The KMS protocol version of a response; a response that gives none has DEFAULT.
 */
public enum SupportedVersions {
    DEFAULT
}
