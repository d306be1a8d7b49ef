/*
 * Describes one access point component for a request body and is built only through the nested
 * Builder. Each Builder setter stores one value and returns the same Builder for chaining, and
 * build() hands the Builder to the private constructor, which copies every field across. Fields
 * never set stay null, including the Boolean flags, so a serializer can leave them out instead of
 * sending false. Only five fields have getters; the others have no accessor in this class.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint;

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO;

import java.util.ArrayList;

public class AccessPointComponentRequest {
    private String recognizedComponentTypeId;
    private String serialNumber;
    private String model;
    private String brand;
    /**
     * Uses the response model's Type enum, so requests and responses draw on one set of component
     * types.
     */
    private AccessPointComponentDTO.Type type;
    private String lastUnrecognizedCode;
    private String installationDate;
    private String installerWarranty;
    private String sellFiscalDocumentNumber;
    private String sellFiscalDocumentDate;
    private ArrayList<String> sellFiscalDocumentPicture;
    private String buyFiscalDocumentNumber;
    private String buyFiscalDocumentDate;
    private ArrayList<String> buyFiscalDocumentPicture;
    private String faacWarranty;
    private Boolean buyFromFaac;
    private String supplier;
    private String id;
    /**
     * Serialized under this field name, componentsIds, while the Builder field and setter are
     * called componentIds; the constructor maps one to the other.
     */
    private ArrayList<String> componentsIds;
    /**
     * Stays null unless Builder.isActive is called, where a primitive boolean would default to
     * false.
     */
    private Boolean isActive;

    /**
     * Private, so instances come only from Builder.build(). It assigns each Builder field as is,
     * so lists passed to the Builder are shared by reference with every request built from it.
     */
    private AccessPointComponentRequest(Builder builder) {
        this.recognizedComponentTypeId = builder.recognizedComponentTypeId;
        this.serialNumber = builder.serialNumber;
        this.model = builder.model;
        this.brand = builder.brand;
        this.type = builder.type;
        this.lastUnrecognizedCode = builder.lastUnrecognizedCode;
        this.installationDate = builder.installationDate;
        this.installerWarranty = builder.installerWarranty;
        this.sellFiscalDocumentNumber = builder.sellFiscalDocumentNumber;
        this.sellFiscalDocumentDate = builder.sellFiscalDocumentDate;
        this.sellFiscalDocumentPicture = builder.sellFiscalDocumentPicture;
        this.buyFiscalDocumentNumber = builder.buyFiscalDocumentNumber;
        this.buyFiscalDocumentDate = builder.buyFiscalDocumentDate;
        this.buyFiscalDocumentPicture = builder.buyFiscalDocumentPicture;
        this.faacWarranty = builder.faacWarranty;
        this.buyFromFaac = builder.buyFromFaac;
        this.supplier = builder.supplier;
        this.id = builder.id;
        this.componentsIds = builder.componentIds;
        this.isActive = builder.isActive;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getRecognizedComponentTypeId() {
        return recognizedComponentTypeId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public AccessPointComponentDTO.Type getType() {
        return type;
    }

    /**
     * build() can be called more than once. Each call yields a new request holding the Builder's
     * values at that moment, with lists still shared by reference.
     */
    public static final class Builder {
        private String recognizedComponentTypeId;
        private String serialNumber;
        private String model;
        private String brand;
        private AccessPointComponentDTO.Type type;
        private String lastUnrecognizedCode;
        private String installationDate;
        private String installerWarranty;
        private String sellFiscalDocumentNumber;
        private String sellFiscalDocumentDate;
        private ArrayList<String> sellFiscalDocumentPicture;
        private String buyFiscalDocumentNumber;
        private String buyFiscalDocumentDate;
        private ArrayList<String> buyFiscalDocumentPicture;
        private String faacWarranty;
        private Boolean buyFromFaac;
        private String supplier;
        private String id;
        private ArrayList<String> componentIds;
        private Boolean isActive;

        /**
         * No field is required, so this empty constructor is the only entry point and every value
         * starts as null.
         */
        public Builder() {
        }

        /**
         * Takes a primitive boolean that is boxed into the Boolean field, so once this is called
         * the flag can no longer be null. isActive, by contrast, accepts a Boolean and can be set
         * back to null.
         */
        public Builder buyFromFaac(boolean buyFromFaac) {
            this.buyFromFaac = buyFromFaac;
            return this;
        }

        /**
         * Nothing is validated here, so a request with every field null is accepted.
         */
        public AccessPointComponentRequest build() {
            return new AccessPointComponentRequest(this);
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder buyFiscalDocumentDate(String buyFiscalDocumentDate) {
            this.buyFiscalDocumentDate = buyFiscalDocumentDate;
            return this;
        }

        public Builder buyFiscalDocumentNumber(String buyFiscalDocumentNumber) {
            this.buyFiscalDocumentNumber = buyFiscalDocumentNumber;
            return this;
        }

        /**
         * The list reference is stored as passed, so later changes to the caller's list appear in
         * any request built from this Builder.
         */
        public Builder buyFiscalDocumentPicture(ArrayList<String> buyFiscalDocumentPicture) {
            this.buyFiscalDocumentPicture = buyFiscalDocumentPicture;
            return this;
        }

        public Builder componentIds(ArrayList<String> componentIds) {
            this.componentIds = componentIds;
            return this;
        }

        public Builder faacWarranty(String faacWarranty) {
            this.faacWarranty = faacWarranty;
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

        public Builder installerWarranty(String installerWarranty) {
            this.installerWarranty = installerWarranty;
            return this;
        }

        public Builder isActive(Boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public Builder lastUnrecognizedCode(String lastUnrecognizedCode) {
            this.lastUnrecognizedCode = lastUnrecognizedCode;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder recognizedComponentTypeId(String recognizedComponentTypeId) {
            this.recognizedComponentTypeId = recognizedComponentTypeId;
            return this;
        }

        public Builder sellFiscalDocumentDate(String sellFiscalDocumentDate) {
            this.sellFiscalDocumentDate = sellFiscalDocumentDate;
            return this;
        }

        public Builder sellFiscalDocumentNumber(String sellFiscalDocumentNumber) {
            this.sellFiscalDocumentNumber = sellFiscalDocumentNumber;
            return this;
        }

        public Builder sellFiscalDocumentPicture(ArrayList<String> sellFiscalDocumentPicture) {
            this.sellFiscalDocumentPicture = sellFiscalDocumentPicture;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Builder supplier(String supplier) {
            this.supplier = supplier;
            return this;
        }

        /**
         * Accepts null, which clears any type set earlier.
         */
        public Builder type(AccessPointComponentDTO.Type type) {
            this.type = type;
            return this;
        }
    }
}
