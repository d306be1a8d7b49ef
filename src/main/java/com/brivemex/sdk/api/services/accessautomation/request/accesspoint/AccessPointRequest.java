/*
 * Assembles an access point description for a request and inherits its address fields from
 * AddressInformationRequest. The nested Builder collects values through chained setters. build()
 * passes the Builder to the private constructor, which copies the plain fields and writes three
 * ids into a second field each. It also unpacks an optional AddressInformationRequest into the
 * inherited address setters before calling refreshAddressStringIfNecessary. The class declares no
 * getters of its own.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint;

import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest;
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO;
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.RemoteControlSettingsDTO;
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO;

public class AccessPointRequest extends AddressInformationRequest {

    private String id;
    private String name;
    private Boolean isSmart;
    private AccessPointDTO.Manufacturer brand;
    private String deviceId;
    /**
     * Holds the same value as deviceId; the Builder has no separate setter for it.
     */
    private String device;
    private String accessId;
    private Integer accessIdx;
    private String boardType;
    private AccessPointDTO.Category category;
    private String configuration;
    private String firmware;
    private String hardware;
    private String mobileId;
    private String type;
    private String otherType;
    private String installationDate;
    private String siteId;
    private String site;
    private String placeId;
    private String place;
    private RemoteControlSettingsDTO remoteControlSettings;
    /**
     * Reuses the intervention model's component type rather than AccessPointComponentRequest.
     */
    private InterventionDTO.ComponentDTO[] components;
    private AccessPointDTO.Typology typology;
    private String nonSmartType;

    /**
     * Private, so it is reached only through Builder.build().
     */
    private AccessPointRequest(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.isSmart = builder.isSmart;
        this.brand = builder.brand;
        this.deviceId = builder.deviceId;
        this.device = builder.deviceId;

        // Address values are copied field by field through the inherited setters rather than by
        // keeping a reference to the passed object. Reassigning that object's fields after build()
        // therefore does not affect this request.
        if (builder.addressInformationRequest != null) {
            setLatitude(builder.addressInformationRequest.getLatitude());
            setLongitude(builder.addressInformationRequest.getLongitude());
            setAddressCountry(builder.addressInformationRequest.getAddressCountry());
            setCity(builder.addressInformationRequest.getCity());
            setStreet(builder.addressInformationRequest.getStreet());
            setCivicNumber(builder.addressInformationRequest.getCivicNumber());
            setZipCode(builder.addressInformationRequest.getZipCode());
            setAddressString(builder.addressInformationRequest.getAddressString());
        } else {
            // Without an address, only the address string is set, and explicitly to null; the
            // other inherited fields keep whatever the superclass constructor gave them.
            setAddressString(null);
        }
        // Called on both branches, and only after every inherited address field has been assigned,
        // so it works from the final values. In the no-address branch the address string it sees
        // is null.
        refreshAddressStringIfNecessary();

        this.accessId = builder.accessId;
        this.accessIdx = builder.accessIdx;
        this.boardType = builder.boardType;
        this.category = builder.category;
        this.configuration = builder.configuration;
        this.firmware = builder.firmware;
        this.hardware = builder.hardware;
        this.mobileId = builder.mobileId;
        this.type = builder.type;
        this.otherType = builder.otherType;
        this.installationDate = builder.installationDate;
        this.siteId = builder.siteId;
        // site duplicates siteId and place duplicates placeId, in the same way that device
        // duplicates deviceId.
        this.site = builder.siteId;
        this.placeId = builder.placeId;
        this.place = builder.placeId;
        this.remoteControlSettings = builder.remoteControlSettings;
        // The array reference is kept as passed, so the caller's array and this request share the
        // same elements.
        this.components = builder.components;
        this.typology = builder.typology;
        this.nonSmartType = builder.nonSmartType;
    }

    /**
     * Addresses arrive as a whole AddressInformationRequest through setAddressInformationRequest,
     * the only builder method with a set prefix. All other values map one to one onto request
     * fields.
     */
    public static final class Builder {

        private String id;
        private String name;
        private Boolean isSmart;
        private AccessPointDTO.Manufacturer brand;
        private String deviceId;
        private AddressInformationRequest addressInformationRequest;
        private String accessId;
        private Integer accessIdx;
        private String boardType;
        private AccessPointDTO.Category category;
        private String configuration;
        private String firmware;
        private String hardware;
        private String mobileId;
        private String type;
        private String otherType;
        private String installationDate;
        private String siteId;
        private String placeId;
        private RemoteControlSettingsDTO remoteControlSettings;
        private InterventionDTO.ComponentDTO[] components;
        private AccessPointDTO.Typology typology;
        private String nonSmartType;

        public Builder accessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        /**
         * Boxed Integer, so it stays null when never set instead of defaulting to 0.
         */
        public Builder accessIdx(Integer accessIdx) {
            this.accessIdx = accessIdx;
            return this;
        }

        public Builder boardType(String boardType) {
            this.boardType = boardType;
            return this;
        }

        public Builder brand(AccessPointDTO.Manufacturer brand) {
            this.brand = brand;
            return this;
        }

        public Builder category(AccessPointDTO.Category category) {
            this.category = category;
            return this;
        }

        public Builder components(InterventionDTO.ComponentDTO[] components) {
            this.components = components;
            return this;
        }

        public Builder configuration(String configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder firmware(String firmware) {
            this.firmware = firmware;
            return this;
        }

        public Builder hardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder installationDate(String installationDate) {
            this.installationDate = installationDate;
            return this;
        }

        public Builder isSmart(Boolean isSmart) {
            this.isSmart = isSmart;
            return this;
        }

        public Builder mobileId(String mobileId) {
            this.mobileId = mobileId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder nonSmartType(String nonSmartType) {
            this.nonSmartType = nonSmartType;
            return this;
        }

        public Builder otherType(String otherType) {
            this.otherType = otherType;
            return this;
        }

        public Builder placeId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder remoteControlSettings(RemoteControlSettingsDTO remoteControlSettings) {
            this.remoteControlSettings = remoteControlSettings;
            return this;
        }

        /**
         * Passing null, or never calling this, makes the constructor take the branch that sets the
         * address string to null.
         */
        public Builder setAddressInformationRequest(AddressInformationRequest addressInformationRequest) {
            this.addressInformationRequest = addressInformationRequest;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder typology(AccessPointDTO.Typology typology) {
            this.typology = typology;
            return this;
        }

        /**
         * Each call creates a new request from the Builder's current values, and nothing is
         * validated.
         */
        public AccessPointRequest build() {
            return new AccessPointRequest(this);
        }
    }

}
