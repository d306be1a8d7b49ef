/*
 * Declares the calendar event endpoints for Retrofit, plus an EventService that forwards them to
 * the object JWService.create returns. EventService adds only the id-less updateEvent overload,
 * which reads the id from the request and calls the PUT overload.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.event.EventRequest
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The installer's calendar.
 */
interface EventServiceDao {
    /**
     * All four filters are nullable and left out of the URL when null; page and pageSize are
     * always sent.
     */
    @GET("events")
    fun getEvents(
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("accessPointId") accessPointId: String?,
        @Query("type") type: EventDTO.EventType?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<EventDTO>>

    @POST("events")
    fun createEvent(@Body request: EventRequest): Single<ResponseItem<EventDTO>>

    @PUT("events/{id}")
    fun updateEvent(@Path("id") eventId: String, @Body request: EventRequest): Single<ResponseItem<EventDTO>>

    /** Saves an edited event (the request carries its id). */
    fun updateEvent(request: EventRequest): Single<ResponseItem<EventDTO>>

    @DELETE("events/{id}")
    fun deleteEvent(@Path("id") eventId: String): Single<Response>
}

/**
 * The events service: saving an edited event puts it at its own path.
 */
class EventService : EventServiceDao by JWService.create(JWService.Type.SERVICES, EventServiceDao::class.java) {
    /**
     * request.id fills the path segment; when it is null, an empty string is put in its place, and
     * the same request is still sent as the body.
     */
    override fun updateEvent(request: EventRequest): Single<ResponseItem<EventDTO>> =
        updateEvent(request.id ?: "", request)
}
