/*
 * Holds the data for creating a transient card, which can only be obtained through the nested
 * Builder because the constructor is private. The Builder collects values through chained setters,
 * then build() checks six required fields and copies all eight values into a new request.
 */
package com.brivemex.sdk.api.services.parking.request;

public class CreateTransientCardRequest {

    private String installationCode;

    private String identifier;
    private String mediaType;
    private String reference;
    private Long creationDate;
    private Integer creationDateGmt;
    private Integer timeToExitInMinutes;
    private byte[] binaryData;

    /**
     * Copies every field from the builder; the byte array is stored by reference, so later changes
     * to the caller's array show up in this request.
     */
    private CreateTransientCardRequest(Builder builder) {
        installationCode = builder.installationCode;
        identifier = builder.identifier;
        mediaType = builder.mediaType;
        reference = builder.reference;
        creationDate = builder.creationDate;
        creationDateGmt = builder.creationDateGmt;
        timeToExitInMinutes = builder.timeToExitInMinutes;
        binaryData = builder.binaryData;
    }


    public static final class Builder {
        private String installationCode;

        private String identifier;
        private String mediaType;
        private String reference;
        private Long creationDate;
        /**
         * Boxed so that an unset value is null and build() can reject it; a primitive int would
         * read as 0 and pass the check.
         */
        private Integer creationDateGmt;
        private Integer timeToExitInMinutes;
        private byte[] binaryData;

        public Builder() {
        }

        /**
         * Checks run in a fixed order and stop at the first null: with both mediaType and
         * reference unset, the exception message names mediaType. timeToExitInMinutes and
         * binaryData are optional and may stay null. The builder is not reset afterwards, so it
         * can build several requests.
         */
        public CreateTransientCardRequest build() {
            if (installationCode == null) throw new IllegalArgumentException("installationCode is mandatory");
            if (identifier == null) throw new IllegalArgumentException("identifier is mandatory");
            if (mediaType == null) throw new IllegalArgumentException("mediaType is mandatory");
            if (reference == null) throw new IllegalArgumentException("reference is mandatory");
            if (creationDate == null) throw new IllegalArgumentException("creationDate is mandatory");
            if (creationDateGmt == null) throw new IllegalArgumentException("creationDateGmt is mandatory");
            return new CreateTransientCardRequest(this);
        }

        /**
         * Optional raw payload; build() does not check it.
         */
        public Builder binaryData(byte[] binaryData) {
            this.binaryData = binaryData;
            return this;
        }

        public Builder creationDate(Long creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder creationDateGmt(Integer creationDateGmt) {
            this.creationDateGmt = creationDateGmt;
            return this;
        }

        public Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder installationCode(String installationCode) {
            this.installationCode = installationCode;
            return this;
        }

        public Builder mediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder reference(String reference) {
            this.reference = reference;
            return this;
        }

        /**
         * Optional; build() accepts null here.
         */
        public Builder timeToExitInMinutes(Integer timeToExitInMinutes) {
            this.timeToExitInMinutes = timeToExitInMinutes;
            return this;
        }

    }

}
