/*
 * Hands out the SDK's API clients: the general ones on this object, and the access-point and
 * related ones on its nested AccessAutomation object. Each getter does one of two things. It
 * constructs a wrapper class such as AccessPointService, which adds convenience methods on top of
 * a generated client. Or it asks JWService.create for an implementation of a Dao interface against
 * one of the JWService.Type servers. This object keeps no instance, so every call to a getter, and
 * every read of its matching property, runs the getter again. No order of calls is needed.
 */
package com.brivemex.sdk.api

import com.brivemex.sdk.api.services.accessautomation.AccessPointService
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.AllowListServiceDao
import com.brivemex.sdk.api.services.accessautomation.CiscoServiceDao
import com.brivemex.sdk.api.services.accessautomation.CountryConfigDao
import com.brivemex.sdk.api.services.accessautomation.DeviceService
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.DocumentsServiceDao
import com.brivemex.sdk.api.services.accessautomation.EventService
import com.brivemex.sdk.api.services.accessautomation.EventServiceDao
import com.brivemex.sdk.api.services.accessautomation.GeoIpServiceDao
import com.brivemex.sdk.api.services.accessautomation.HomeAssistantServiceDao
import com.brivemex.sdk.api.services.accessautomation.InterventionServiceDao
import com.brivemex.sdk.api.services.accessautomation.MessagesServiceDao
import com.brivemex.sdk.api.services.accessautomation.OrganizationService
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.brivemex.sdk.api.services.accessautomation.PlaceService
import com.brivemex.sdk.api.services.accessautomation.PlaceServiceDao
import com.brivemex.sdk.api.services.accessautomation.PublicKeyServiceDao
import com.brivemex.sdk.api.services.accessautomation.RTXService
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.SiteService
import com.brivemex.sdk.api.services.accessautomation.SiteServiceDao
import com.brivemex.sdk.api.services.accessautomation.StatisticsServiceDao
import com.brivemex.sdk.api.services.accessautomation.SuppliersServiceDao
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.authentication.AuthenticationService
import com.brivemex.sdk.api.services.authentication.AuthenticationServiceDao
import com.brivemex.sdk.api.services.i18n.I18nService
import com.brivemex.sdk.api.services.i18n.I18nServiceDao
import com.brivemex.sdk.api.services.notifications.NotificationsServiceDao
import com.brivemex.sdk.api.services.tracking.TrackingServiceDao
import com.brivemex.sdk.api.services.user.UserService
import com.brivemex.sdk.api.services.user.UserServiceDao
import com.brivemex.sdk.api.services.whitelabel.WhiteLabelServiceDao

/**
 * The SDK's services, each on the server of the current configuration. Every call hands out a
 * service bound to the configuration in force, so a changed server setting applies at once.
 */
object JWServicesFactory {

    /**
     * Constructs a new AuthenticationService on every call; nothing here holds on to it.
     */
    fun getAuthenticationService(): AuthenticationServiceDao = AuthenticationService()
    val authenticationService: AuthenticationServiceDao
        @JvmName("authenticationService") get() = getAuthenticationService()

    /**
     * Like the authentication service, this is a new UserService object on each call.
     */
    fun getUserService(): UserServiceDao = UserService()
    val userService: UserServiceDao
        @JvmName("userService") get() = getUserService()

    /**
     * A new I18nService on each call, the same as the two above.
     */
    fun getI18nService(): I18nServiceDao = I18nService()
    val i18nService: I18nServiceDao
        @JvmName("i18nService") get() = getI18nService()

    /**
     * This one has no property form. The interface comes straight from JWService.create on the
     * SERVICES server, with no wrapper class around it.
     */
    fun getWhiteLabelService(): WhiteLabelServiceDao =
        JWService.create(JWService.Type.SERVICES, WhiteLabelServiceDao::class.java)

    /**
     * Built directly by JWService.create on SERVICES, with no wrapper and no property.
     */
    fun getTrackingService(): TrackingServiceDao =
        JWService.create(JWService.Type.SERVICES, TrackingServiceDao::class.java)

    /**
     * The same direct SERVICES creation, with no property counterpart.
     */
    fun getNotificationsService(): NotificationsServiceDao =
        JWService.create(JWService.Type.SERVICES, NotificationsServiceDao::class.java)

    /**
     * Reached from Java as JWServicesFactory.AccessAutomation.INSTANCE. Its getters follow the
     * outer object's rules: a fresh getter run on each call or property read.
     */
    object AccessAutomation {

        // AccessPointService delegates to a JWService.create client on SERVICES, made once when
        // the AccessPointService is constructed. Because a new one is built here on every call,
        // each caller gets its own delegate.
        fun getAccessPointService(): AccessPointServiceDao = AccessPointService()
        val accessPointService: AccessPointServiceDao
            @JvmName("accessPointService") get() = getAccessPointService()

        fun getDeviceService(): DeviceServiceDao = DeviceService()
        val deviceService: DeviceServiceDao
            @JvmName("deviceService") get() = getDeviceService()

        fun getPlaceService(): PlaceServiceDao = PlaceService()
        val placeService: PlaceServiceDao
            @JvmName("placeService") get() = getPlaceService()

        fun getSiteService(): SiteServiceDao = SiteService()
        val siteService: SiteServiceDao
            @JvmName("siteService") get() = getSiteService()

        fun getOrganizationService(): OrganizationServiceDao = OrganizationService()
        val organizationService: OrganizationServiceDao
            @JvmName("organizationService") get() = getOrganizationService()

        // This getter is backed by the TIMEBAND server type, not SERVICES. Its interface is
        // TimerArchiveServiceDao, even though the getter and property use the timeband name.
        fun getTimebandService(): TimerArchiveServiceDao = JWService.create(JWService.Type.TIMEBAND, TimerArchiveServiceDao::class.java)
        val timebandService: TimerArchiveServiceDao
            @JvmName("timebandService") get() = getTimebandService()

        fun getRadioTXService(): RTXServiceDao = RTXService()
        val radioTXService: RTXServiceDao
            @JvmName("radioTXService") get() = getRadioTXService()

        // The public-key, suppliers and statistics interfaces below all come straight from
        // JWService.create on SERVICES.
        fun getPublicKeyService(): PublicKeyServiceDao = JWService.create(JWService.Type.SERVICES, PublicKeyServiceDao::class.java)
        val publicKeyService: PublicKeyServiceDao
            @JvmName("publicKeyService") get() = getPublicKeyService()

        fun getSuppliersService(): SuppliersServiceDao = JWService.create(JWService.Type.SERVICES, SuppliersServiceDao::class.java)
        val suppliersService: SuppliersServiceDao
            @JvmName("suppliersService") get() = getSuppliersService()

        fun getStatisticsService(): StatisticsServiceDao = JWService.create(JWService.Type.SERVICES, StatisticsServiceDao::class.java)
        val statisticsService: StatisticsServiceDao
            @JvmName("statisticsService") get() = getStatisticsService()

        fun getEventService(): EventServiceDao = EventService()
        val eventService: EventServiceDao
            @JvmName("eventService") get() = getEventService()

        fun getInterventionService(): InterventionServiceDao = JWService.create(JWService.Type.SERVICES, InterventionServiceDao::class.java)
        val interventionService: InterventionServiceDao
            @JvmName("interventionService") get() = getInterventionService()

        fun getMessagesService(): MessagesServiceDao = JWService.create(JWService.Type.SERVICES, MessagesServiceDao::class.java)
        val messagesService: MessagesServiceDao
            @JvmName("messagesService") get() = getMessagesService()

        // Documents use the DOCUMENTATION server type rather than SERVICES.
        fun getDocumentsService(): DocumentsServiceDao = JWService.create(JWService.Type.DOCUMENTATION, DocumentsServiceDao::class.java)
        val documentsService: DocumentsServiceDao
            @JvmName("documentsService") get() = getDocumentsService()

        fun getHomeAssistantService(): HomeAssistantServiceDao = JWService.create(JWService.Type.SERVICES, HomeAssistantServiceDao::class.java)
        val homeAssistantService: HomeAssistantServiceDao
            @JvmName("homeAssistantService") get() = getHomeAssistantService()

        fun getCiscoService(): CiscoServiceDao = JWService.create(JWService.Type.SERVICES, CiscoServiceDao::class.java)
        val ciscoService: CiscoServiceDao
            @JvmName("ciscoService") get() = getCiscoService()

        // The allow list has its own ALLOW_LIST server type.
        fun getAllowListService(): AllowListServiceDao = JWService.create(JWService.Type.ALLOW_LIST, AllowListServiceDao::class.java)
        val allowListService: AllowListServiceDao
            @JvmName("allowListService") get() = getAllowListService()

        // BusinessModelServiceDao comes from the digitalservice package but is handed out here, on
        // the BUSINESS_MODEL server type.
        fun getBusinessModelService(): BusinessModelServiceDao = JWService.create(JWService.Type.BUSINESS_MODEL, BusinessModelServiceDao::class.java)
        val businessModelService: BusinessModelServiceDao
            @JvmName("businessModelService") get() = getBusinessModelService()

        // Built on the GEOIP server type.
        fun getGeoIpService(): GeoIpServiceDao = JWService.create(JWService.Type.GEOIP, GeoIpServiceDao::class.java)
        val geoIpService: GeoIpServiceDao
            @JvmName("geoIpService") get() = getGeoIpService()

        // Built on the COUNTRY_CONFIG server type. The interface is CountryConfigDao, while the
        // getter and property carry the countryConfigService name.
        fun getCountryConfigService(): CountryConfigDao = JWService.create(JWService.Type.COUNTRY_CONFIG, CountryConfigDao::class.java)
        val countryConfigService: CountryConfigDao
            @JvmName("countryConfigService") get() = getCountryConfigService()
    }
}
