package com.brivemex.sdk.api.services.user;

import com.brivemex.sdk.api.common.GenericMapResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in user's profile as a plain map (part of UserServiceDao). Declared in Java so Kotlin
 * callers may read it either as getUserProfileAsMap() or as the property userProfileAsMap.
 */
public interface UserProfileMapDao {
    Single<GenericMapResponse> getUserProfileAsMap();
}
