package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a destination and a source media node. Both are required, and a valid instance also needs
 * each node to pass its own validate().
 */
public class MediaCascadeInfo implements Validateable {

    @Expose
    @SerializedName("mediaNodeDest")
    private MediaNodeInfo mediaNodeDest;
    @Expose
    @SerializedName("mediaNodeSource")
    private MediaNodeInfo mediaNodeSource;

    public static MediaCascadeInfo.Builder builder() {
        return new MediaCascadeInfo.Builder();
    }

    public static MediaCascadeInfo.Builder builder(MediaCascadeInfo orig) {
        return new MediaCascadeInfo.Builder(orig);
    }

    private MediaCascadeInfo() {
    }

    private MediaCascadeInfo(Builder builder) {
        this.mediaNodeDest = builder.mediaNodeDest;
        this.mediaNodeSource = builder.mediaNodeSource;
    }

    // check for validity of field values
    public ValidationError validate() {
        // Problems are collected into one ValidationError rather than stopping at the first, so a
        // caller sees every missing or invalid node at once.
        ValidationError valError = new ValidationError();

        if (this.getMediaNodeDest() == null) {
            String error = "MediaCascadeInfo: missing required property mediaNodeDest";
            valError.addError(error);
        } else {
            // The node's own errors are merged in, so an invalid nested node makes this object
            // fail too.
            valError.addValidationErrors(this.getMediaNodeDest().validate());
        }

        if (this.getMediaNodeSource() == null) {
            String error = "MediaCascadeInfo: missing required property mediaNodeSource";
            valError.addError(error);
        } else {
            valError.addValidationErrors(this.getMediaNodeSource().validate());
        }

        return valError;
    }

    /**
     * Return the mediaNodeDest (MediaNodeInfo)
     */
    public MediaNodeInfo getMediaNodeDest() {
        return this.mediaNodeDest;
    }

    /**
     * Return the mediaNodeDest (MediaNodeInfo, maybe returned as null if the value is blank/empty)
     */
    public MediaNodeInfo getMediaNodeDest(boolean nullIfBlank) {
        // MediaNodeInfo is an object, not a string, can not be empty
        return this.mediaNodeDest;
    }

    /**
     * Return the mediaNodeSource (MediaNodeInfo)
     */
    public MediaNodeInfo getMediaNodeSource() {
        return this.mediaNodeSource;
    }

    /**
     * Return the mediaNodeSource (MediaNodeInfo, maybe returned as null if the value is blank/empty)
     */
    public MediaNodeInfo getMediaNodeSource(boolean nullIfBlank) {
        // MediaNodeInfo is an object, not a string, can not be empty
        return this.mediaNodeSource;
    }

    /**
     * Set MediaNodeInfo mediaNodeDest
     */
    public void setMediaNodeDest(MediaNodeInfo data) {
        this.mediaNodeDest = data;
    }

    /**
     * Set MediaNodeInfo mediaNodeSource
     */
    public void setMediaNodeSource(MediaNodeInfo data) {
        this.mediaNodeSource = data;
    }


    /**
     * Fields start null, so build() on a fresh Builder with no setters called always throws,
     * reporting both nodes as missing.
     */
    public static class Builder {

        private MediaNodeInfo mediaNodeDest;
        private MediaNodeInfo mediaNodeSource;

        public Builder() {
        }

        public Builder(MediaCascadeInfo orig) {
            {
                // Both getter calls sit inside the try. A null orig, or a node that throws while
                // being rebuilt, leaves this field null instead of failing here, and build() then
                // reports it as missing.
                try {
                    this.mediaNodeDest = MediaNodeInfo.builder(orig.getMediaNodeDest()).build();
                } catch (Exception e) {
                    /* ignore */
                }
            }

            {
                try {
                    this.mediaNodeSource = MediaNodeInfo.builder(orig.getMediaNodeSource()).build();
                } catch (Exception e) {
                    /* ignore */
                }
            }

        }

        /**
         * Only instances that pass validate() are returned. Otherwise the ValidationException
         * carries every collected error, not just the first.
         */
        public MediaCascadeInfo build() throws ValidationException {
            MediaCascadeInfo built = new MediaCascadeInfo(this);

            ValidationError valError = built.validate();
            if (valError.hasErrors()) {
                throw new ValidationException("MediaCascadeInfo did not validate", valError);
            }

            return built;
        }

        /**
         * Return the mediaNodeDest (MediaNodeInfo)
         */
        public MediaNodeInfo getMediaNodeDest() {
            return this.mediaNodeDest;
        }

        /**
         * Return the mediaNodeSource (MediaNodeInfo)
         */
        public MediaNodeInfo getMediaNodeSource() {
            return this.mediaNodeSource;
        }

        /**
         * Set MediaNodeInfo mediaNodeDest
         */
        public Builder mediaNodeDest(MediaNodeInfo data) {
            this.mediaNodeDest = data;
            return this;
        }

        /**
         * Set MediaNodeInfo mediaNodeSource
         */
        public Builder mediaNodeSource(MediaNodeInfo data) {
            this.mediaNodeSource = data;
            return this;
        }


    }

}
