package com.brivemex.sdk.api.services.accessautomation;

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypeResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;

/**
 * The kinds of access point the cloud knows (part of AccessPointServiceDao). Declared in Java so
 * Kotlin callers may read it either as getAccessPointTypes() or as the property accessPointTypes.
 */
public interface AccessPointTypesDao {
    @GET("access-point-types")
    Single<AccessPointTypeResponse> getAccessPointTypes();
}
