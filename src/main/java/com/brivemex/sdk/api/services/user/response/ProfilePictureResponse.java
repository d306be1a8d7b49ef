/*
 * ResponseItem whose nested DTO exposes one public picture string; uploadUserPicture in
 * UserService returns it.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItem;

public class ProfilePictureResponse extends ResponseItem<ProfilePictureResponse.ProfilePictureDTO> {

    public static class ProfilePictureDTO {
        public String picture;
    }
}
