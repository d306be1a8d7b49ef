package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds five flags, all of them required. Each Boolean must be non-null, and false counts as
 * present.
 */
public class MediaCapability implements Validateable {
    @Expose
    @SerializedName("audio")
    private Boolean audio;
    @Expose
    @SerializedName("share")
    private Boolean share;
    /**
     * The JSON key share_audio contains an underscore, and the field, getter, setter and builder
     * method names follow it. The Java members can be renamed only while the SerializedName value
     * stays the same.
     */
    @Expose
    @SerializedName("share_audio")
    private Boolean share_audio;
    @Expose
    @SerializedName("video")
    private Boolean video;
    @Expose
    @SerializedName("whiteboard")
    private Boolean whiteboard;

    /**
     * Checks every flag and reports each null one, rather than stopping at the first. For example,
     * audio=true and video=false with the rest unset gives three errors: share, share_audio and
     * whiteboard.
     */
    @Override
    public ValidationError validate() {
        final ValidationError e = new ValidationError();
        if (getAudio() == null) {
            e.addError("MediaCapability: missing required property audio");
        }
        if (getShare() == null) {
            e.addError("MediaCapability: missing required property share");
        }
        if (getShare_audio() == null) {
            e.addError("MediaCapability: missing required property share_audio");
        }
        if (getVideo() == null) {
            e.addError("MediaCapability: missing required property video");
        }
        if (getWhiteboard() == null) {
            e.addError("MediaCapability: missing required property whiteboard");
        }
        return e;
    }

    /**
     * Get a builder for the MediaCapability class
     * @return  a builder for the MediaCapability class
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Get a builder for the MediaCapability class initialized with the values of an existing instance.
     * @param instance  initial values for the builder
     * @return  a builder for the MediaCapability class
     */
    public static Builder builder(MediaCapability instance) {
        return new Builder(instance);
    }

    // this prevents direct access to the constructor. Use a builder instead
    private MediaCapability() {
    }

    /**
     * Create a new MediaCapability instance from a builder
     * @param builder  the source builder
     */
    private MediaCapability(Builder builder) {
        // Boolean is immutable, so copying the references gives a complete, independent copy.
        this.audio = builder.audio;
        this.share = builder.share;
        this.share_audio = builder.share_audio;
        this.video = builder.video;
        this.whiteboard = builder.whiteboard;
    }

    /**
     * Get the value of the audio property.
     * @return  the property value
     */
    public Boolean getAudio() {
        return audio;
    }

    /**
     * Get the value of the audio property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getAudio(boolean defaultIfNull) {
        return audio;
    }

    /**
     * Get the value of the share property.
     * @return  the property value
     */
    public Boolean getShare() {
        return share;
    }

    /**
     * Get the value of the share property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getShare(boolean defaultIfNull) {
        return share;
    }

    /**
     * Get the value of the share_audio property.
     * @return  the property value
     */
    public Boolean getShare_audio() {
        return share_audio;
    }

    /**
     * Get the value of the share_audio property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getShare_audio(boolean defaultIfNull) {
        return share_audio;
    }

    /**
     * Get the value of the video property.
     * @return  the property value
     */
    public Boolean getVideo() {
        return video;
    }

    /**
     * Get the value of the video property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getVideo(boolean defaultIfNull) {
        return video;
    }

    /**
     * Get the value of the whiteboard property.
     * @return  the property value
     */
    public Boolean getWhiteboard() {
        return whiteboard;
    }

    /**
     * Get the value of the whiteboard property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getWhiteboard(boolean defaultIfNull) {
        return whiteboard;
    }

    /**
     * Set the value of the audio property.
     * @param audio  the new property value
     */
    public void setAudio(Boolean audio) {
        // Setters accept null and do not re-run validate(), so an instance can become invalid
        // after it is built.
        this.audio = audio;
    }

    /**
     * Set the value of the share property.
     * @param share  the new property value
     */
    public void setShare(Boolean share) {
        this.share = share;
    }

    /**
     * Set the value of the share_audio property.
     * @param share_audio  the new property value
     */
    public void setShare_audio(Boolean share_audio) {
        this.share_audio = share_audio;
    }

    /**
     * Set the value of the video property.
     * @param video  the new property value
     */
    public void setVideo(Boolean video) {
        this.video = video;
    }

    /**
     * Set the value of the whiteboard property.
     * @param whiteboard  the new property value
     */
    public void setWhiteboard(Boolean whiteboard) {
        this.whiteboard = whiteboard;
    }

    /**
     * A builder for the MediaCapability class
     */
    public static class Builder {
        /** Create a new Builder instance */
        public Builder() {
        }

        /**
         * Create a new Builder instance initialized with values from an existing MediaCapability instance.
         * @param instance  initial values for the Builder
         */
        public Builder(MediaCapability instance) {
            // Copies values without validating them. A source instance with null flags, for
            // example one filled in directly by Gson, produces a Builder whose build() throws.
            this.audio = instance.getAudio();
            this.share = instance.getShare();
            this.share_audio = instance.getShare_audio();
            this.video = instance.getVideo();
            this.whiteboard = instance.getWhiteboard();
        }

        /**
         * Create a new MediaCapability instance from this Builder
         * @return a new MediaCapability instance
         * @throws ValidationException Thrown when the new instance didn't pass validation
         */
        public MediaCapability build() throws ValidationException {
            // Validation runs on the finished instance, and an instance with any null flag is
            // never returned.
            final MediaCapability instance = new MediaCapability(this);
            final ValidationError e = instance.validate();
            if (e.hasErrors()) {
                throw new ValidationException("MediaCapability did not validate", e);
            }
            return instance;
        }

        /**
         * Set the value of the audio property.
         * @param audio  the new property value
         * @return this Builder
         */
        public Builder audio(Boolean audio) {
            this.audio = audio;
            return this;
        }

        /**
         * Set the value of the share property.
         * @param share  the new property value
         * @return this Builder
         */
        public Builder share(Boolean share) {
            this.share = share;
            return this;
        }

        /**
         * Set the value of the share_audio property.
         * @param share_audio  the new property value
         * @return this Builder
         */
        public Builder share_audio(Boolean share_audio) {
            this.share_audio = share_audio;
            return this;
        }

        /**
         * Set the value of the video property.
         * @param video  the new property value
         * @return this Builder
         */
        public Builder video(Boolean video) {
            this.video = video;
            return this;
        }

        /**
         * Set the value of the whiteboard property.
         * @param whiteboard  the new property value
         * @return this Builder
         */
        public Builder whiteboard(Boolean whiteboard) {
            this.whiteboard = whiteboard;
            return this;
        }

        /**
         * Get the value of the audio property.
         * @return  the property value
         */
        public Boolean getAudio() {
            return audio;
        }

        /**
         * Get the value of the share property.
         * @return  the property value
         */
        public Boolean getShare() {
            return share;
        }

        /**
         * Get the value of the share_audio property.
         * @return  the property value
         */
        public Boolean getShare_audio() {
            return share_audio;
        }

        /**
         * Get the value of the video property.
         * @return  the property value
         */
        public Boolean getVideo() {
            return video;
        }

        /**
         * Get the value of the whiteboard property.
         * @return  the property value
         */
        public Boolean getWhiteboard() {
            return whiteboard;
        }

        private Boolean audio;
        private Boolean share;
        private Boolean share_audio;
        private Boolean video;
        private Boolean whiteboard;
    }
}
