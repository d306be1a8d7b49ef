/*
 * ResponseItem whose nested DTO holds a primary email and a list of other emails, both as public
 * mutable fields.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItem;

import java.util.List;

public class EmailAndOtherEmailsResponse extends ResponseItem<EmailAndOtherEmailsResponse.EmailAndOtherEmailsDTO> {

    public static class EmailAndOtherEmailsDTO {
        public String email;
        public List<String> otherEmails;
    }
}
