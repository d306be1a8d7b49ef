/*
 * ResponseItem whose nested DTO carries only the list of other emails, in a public mutable field.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItem;

import java.util.List;

public class OtherEmailsResponse extends ResponseItem<OtherEmailsResponse.OtherEmailsDTO> {

    public static class OtherEmailsDTO {
        public List<String> otherEmails;
    }
}
