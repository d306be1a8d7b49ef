package com.cisco.wx2.sdk.kms;

import com.google.gson.Gson;

/**
 * The KMS objects' JSON form, with the field names as the JSON members.
 */
public final class KmsApi {

    private static final Gson GSON = new Gson();

    private KmsApi() {
    }

    public static String convertToJson(Object object) {
        return GSON.toJson(object);
    }
}
