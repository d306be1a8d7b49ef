/*
 * Holds key-frame counters for a transmitted video stream as a Gson-serializable record, with
 * eleven nullable Long counts, each mapped to a JSON property of the same name. Instances come
 * either from Gson through the private no-arg constructor, or from the nested Builder, whose
 * build() copies the builder's fields into a new object and then runs validate(). validate()
 * collects missing-field messages into a ValidationError rather than throwing, and only build()
 * turns a non-empty error into a ValidationException. Objects stay mutable through public setters
 * after construction, and a setter can later clear a required count without any check.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoTransmitKeyFrame implements Validateable {

    @Expose
    @SerializedName("requestedKeyFrames")
    private Long requestedKeyFrames;

    @Expose
    @SerializedName("transmittedKeyFrames")
    private Long transmittedKeyFrames;

    /**
     * The nine counts from here down are optional: validate() reads them but records no error when
     * they are null.
     */
    @Expose
    @SerializedName("transmittedKeyFramesClient")
    private Long transmittedKeyFramesClient;

    @Expose
    @SerializedName("transmittedKeyFramesConfigurationChange")
    private Long transmittedKeyFramesConfigurationChange;

    @Expose
    @SerializedName("transmittedKeyFramesFeedback")
    private Long transmittedKeyFramesFeedback;

    @Expose
    @SerializedName("transmittedKeyFramesLocalDrop")
    private Long transmittedKeyFramesLocalDrop;

    @Expose
    @SerializedName("transmittedKeyFramesOtherLayer")
    private Long transmittedKeyFramesOtherLayer;

    @Expose
    @SerializedName("transmittedKeyFramesPeriodic")
    private Long transmittedKeyFramesPeriodic;

    @Expose
    @SerializedName("transmittedKeyFramesSceneChange")
    private Long transmittedKeyFramesSceneChange;

    @Expose
    @SerializedName("transmittedKeyFramesStartup")
    private Long transmittedKeyFramesStartup;

    @Expose
    @SerializedName("transmittedKeyFramesUnknown")
    private Long transmittedKeyFramesUnknown;



    @Override
    public ValidationError validate() {
        ValidationError e = new ValidationError();
        if(getRequestedKeyFrames() == null) {
            e.addError("VideoTransmitKeyFrame: missing required property requestedKeyFrames");
        }
        if(getTransmittedKeyFrames() == null) {
            e.addError("VideoTransmitKeyFrame: missing required property transmittedKeyFrames");
        }
        // The optional getters are called with their results discarded, so the optional counts
        // never change the outcome and null is accepted for each.
        getTransmittedKeyFramesClient();
        getTransmittedKeyFramesConfigurationChange();
        getTransmittedKeyFramesFeedback();
        getTransmittedKeyFramesLocalDrop();
        getTransmittedKeyFramesOtherLayer();
        getTransmittedKeyFramesPeriodic();
        getTransmittedKeyFramesSceneChange();
        getTransmittedKeyFramesStartup();
        getTransmittedKeyFramesUnknown();
        // A ValidationError is returned even when it holds no messages, so callers test
        // hasErrors() rather than checking for null.
        return e;
    }

    /**
     * Starts an empty builder; if no setters are called, build() throws because both required
     * counts are still null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Seeds a builder with every field of other so an instance can be copied with a few counts
     * changed; other must be non-null, since the Builder constructor calls its getters.
     */
    public static Builder builder(VideoTransmitKeyFrame other) {
        return new Builder(other);
    }

    /**
     * Not called by the builder. An object made this way skips validate(), so its required counts
     * may be null until a caller validates it.
     */
    private VideoTransmitKeyFrame() {
        // for json instantiation
    }

    /**
     * Copies the references field by field. Long values are immutable, so later builder calls
     * replace the builder's own references and do not alter this object.
     */
    private VideoTransmitKeyFrame(Builder builder) {
        requestedKeyFrames = builder.requestedKeyFrames;
        transmittedKeyFrames = builder.transmittedKeyFrames;
        transmittedKeyFramesClient = builder.transmittedKeyFramesClient;
        transmittedKeyFramesConfigurationChange = builder.transmittedKeyFramesConfigurationChange;
        transmittedKeyFramesFeedback = builder.transmittedKeyFramesFeedback;
        transmittedKeyFramesLocalDrop = builder.transmittedKeyFramesLocalDrop;
        transmittedKeyFramesOtherLayer = builder.transmittedKeyFramesOtherLayer;
        transmittedKeyFramesPeriodic = builder.transmittedKeyFramesPeriodic;
        transmittedKeyFramesSceneChange = builder.transmittedKeyFramesSceneChange;
        transmittedKeyFramesStartup = builder.transmittedKeyFramesStartup;
        transmittedKeyFramesUnknown = builder.transmittedKeyFramesUnknown;
    }


  public Long getRequestedKeyFrames() {
    return requestedKeyFrames;
  }

  /**
   * The decrypt flag is ignored here and in every boolean overload below; each returns the same
   * value as its no-arg getter.
   */
  public Long getRequestedKeyFrames(boolean decrypt) {
    // there is no encrypted property

        return requestedKeyFrames;
  }


  public Long getTransmittedKeyFrames() {
    return transmittedKeyFrames;
  }

  public Long getTransmittedKeyFrames(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFrames;
  }


  public Long getTransmittedKeyFramesClient() {
    return transmittedKeyFramesClient;
  }

  public Long getTransmittedKeyFramesClient(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesClient;
  }


  public Long getTransmittedKeyFramesConfigurationChange() {
    return transmittedKeyFramesConfigurationChange;
  }

  public Long getTransmittedKeyFramesConfigurationChange(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesConfigurationChange;
  }


  public Long getTransmittedKeyFramesFeedback() {
    return transmittedKeyFramesFeedback;
  }

  public Long getTransmittedKeyFramesFeedback(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesFeedback;
  }


  public Long getTransmittedKeyFramesLocalDrop() {
    return transmittedKeyFramesLocalDrop;
  }

  public Long getTransmittedKeyFramesLocalDrop(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesLocalDrop;
  }


  public Long getTransmittedKeyFramesOtherLayer() {
    return transmittedKeyFramesOtherLayer;
  }

  public Long getTransmittedKeyFramesOtherLayer(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesOtherLayer;
  }


  public Long getTransmittedKeyFramesPeriodic() {
    return transmittedKeyFramesPeriodic;
  }

  public Long getTransmittedKeyFramesPeriodic(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesPeriodic;
  }


  public Long getTransmittedKeyFramesSceneChange() {
    return transmittedKeyFramesSceneChange;
  }

  public Long getTransmittedKeyFramesSceneChange(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesSceneChange;
  }


  public Long getTransmittedKeyFramesStartup() {
    return transmittedKeyFramesStartup;
  }

  public Long getTransmittedKeyFramesStartup(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesStartup;
  }


  public Long getTransmittedKeyFramesUnknown() {
    return transmittedKeyFramesUnknown;
  }

  public Long getTransmittedKeyFramesUnknown(boolean decrypt) {
    // there is no encrypted property

        return transmittedKeyFramesUnknown;
  }




    /**
     * The setters skip validation. Setting a required count to null leaves an object that
     * validate() would now reject, and nothing rechecks it.
     */
    public void setRequestedKeyFrames(Long requestedKeyFrames) { 
      this.requestedKeyFrames = requestedKeyFrames;
    }

    public void setTransmittedKeyFrames(Long transmittedKeyFrames) { 
      this.transmittedKeyFrames = transmittedKeyFrames;
    }

    public void setTransmittedKeyFramesClient(Long transmittedKeyFramesClient) { 
      this.transmittedKeyFramesClient = transmittedKeyFramesClient;
    }

    public void setTransmittedKeyFramesConfigurationChange(Long transmittedKeyFramesConfigurationChange) { 
      this.transmittedKeyFramesConfigurationChange = transmittedKeyFramesConfigurationChange;
    }

    public void setTransmittedKeyFramesFeedback(Long transmittedKeyFramesFeedback) { 
      this.transmittedKeyFramesFeedback = transmittedKeyFramesFeedback;
    }

    public void setTransmittedKeyFramesLocalDrop(Long transmittedKeyFramesLocalDrop) { 
      this.transmittedKeyFramesLocalDrop = transmittedKeyFramesLocalDrop;
    }

    public void setTransmittedKeyFramesOtherLayer(Long transmittedKeyFramesOtherLayer) { 
      this.transmittedKeyFramesOtherLayer = transmittedKeyFramesOtherLayer;
    }

    public void setTransmittedKeyFramesPeriodic(Long transmittedKeyFramesPeriodic) { 
      this.transmittedKeyFramesPeriodic = transmittedKeyFramesPeriodic;
    }

    public void setTransmittedKeyFramesSceneChange(Long transmittedKeyFramesSceneChange) { 
      this.transmittedKeyFramesSceneChange = transmittedKeyFramesSceneChange;
    }

    public void setTransmittedKeyFramesStartup(Long transmittedKeyFramesStartup) { 
      this.transmittedKeyFramesStartup = transmittedKeyFramesStartup;
    }

    public void setTransmittedKeyFramesUnknown(Long transmittedKeyFramesUnknown) { 
      this.transmittedKeyFramesUnknown = transmittedKeyFramesUnknown;
    }

    /**
     * Collects values through chainable setters. build() copies the builder's state into a new
     * object and leaves that state intact, so one builder can produce several objects.
     */
    public static class Builder {

        private Long requestedKeyFrames;
        private Long transmittedKeyFrames;
        private Long transmittedKeyFramesClient;
        private Long transmittedKeyFramesConfigurationChange;
        private Long transmittedKeyFramesFeedback;
        private Long transmittedKeyFramesLocalDrop;
        private Long transmittedKeyFramesOtherLayer;
        private Long transmittedKeyFramesPeriodic;
        private Long transmittedKeyFramesSceneChange;
        private Long transmittedKeyFramesStartup;
        private Long transmittedKeyFramesUnknown;

        public Builder() {
        }

        /**
         * Reads through other's getters, so copying a Gson-made object with null required counts
         * carries those nulls over, and build() throws unless they are set first.
         */
        public Builder(VideoTransmitKeyFrame other) {
            requestedKeyFrames = other.getRequestedKeyFrames();
            transmittedKeyFrames = other.getTransmittedKeyFrames();
            transmittedKeyFramesClient = other.getTransmittedKeyFramesClient();
            transmittedKeyFramesConfigurationChange = other.getTransmittedKeyFramesConfigurationChange();
            transmittedKeyFramesFeedback = other.getTransmittedKeyFramesFeedback();
            transmittedKeyFramesLocalDrop = other.getTransmittedKeyFramesLocalDrop();
            transmittedKeyFramesOtherLayer = other.getTransmittedKeyFramesOtherLayer();
            transmittedKeyFramesPeriodic = other.getTransmittedKeyFramesPeriodic();
            transmittedKeyFramesSceneChange = other.getTransmittedKeyFramesSceneChange();
            transmittedKeyFramesStartup = other.getTransmittedKeyFramesStartup();
            transmittedKeyFramesUnknown = other.getTransmittedKeyFramesUnknown();
        }

        /**
         * Validates the finished object, not the builder. For example,
         * builder().requestedKeyFrames(5L).build() creates an object with one error, for
         * transmittedKeyFrames, and throws. In that case the half-built object is discarded.
         */
        public VideoTransmitKeyFrame build() throws ValidationException {
            VideoTransmitKeyFrame result = new VideoTransmitKeyFrame(this);
            ValidationError error = result.validate();
            if (error.hasErrors()) {
                throw new ValidationException("VideoTransmitKeyFrame did not validate", error);
            }
            return result;
        }

    /**
     * These getters let callers inspect pending values before build() and return null for anything
     * not yet set or copied.
     */
    public Long getRequestedKeyFrames() {
      return requestedKeyFrames;
    }

    public Long getTransmittedKeyFrames() {
      return transmittedKeyFrames;
    }

    public Long getTransmittedKeyFramesClient() {
      return transmittedKeyFramesClient;
    }

    public Long getTransmittedKeyFramesConfigurationChange() {
      return transmittedKeyFramesConfigurationChange;
    }

    public Long getTransmittedKeyFramesFeedback() {
      return transmittedKeyFramesFeedback;
    }

    public Long getTransmittedKeyFramesLocalDrop() {
      return transmittedKeyFramesLocalDrop;
    }

    public Long getTransmittedKeyFramesOtherLayer() {
      return transmittedKeyFramesOtherLayer;
    }

    public Long getTransmittedKeyFramesPeriodic() {
      return transmittedKeyFramesPeriodic;
    }

    public Long getTransmittedKeyFramesSceneChange() {
      return transmittedKeyFramesSceneChange;
    }

    public Long getTransmittedKeyFramesStartup() {
      return transmittedKeyFramesStartup;
    }

    public Long getTransmittedKeyFramesUnknown() {
      return transmittedKeyFramesUnknown;
    }




        /**
         * Each setter overwrites any earlier value, including one copied from another instance,
         * and accepts null to clear it. Returning this lets calls chain, as in
         * builder().requestedKeyFrames(3L).transmittedKeyFrames(2L).build(), which passes
         * validation.
         */
        public Builder requestedKeyFrames(Long requestedKeyFrames) {
        
            this.requestedKeyFrames = requestedKeyFrames;
            return this;
        }

        /**
         * Required: if this stays null, build() throws.
         */
        public Builder transmittedKeyFrames(Long transmittedKeyFrames) {
        
            this.transmittedKeyFrames = transmittedKeyFrames;
            return this;
        }

        /**
         * Optional: null passes through build() unchanged.
         */
        public Builder transmittedKeyFramesClient(Long transmittedKeyFramesClient) {
        
            this.transmittedKeyFramesClient = transmittedKeyFramesClient;
            return this;
        }

        public Builder transmittedKeyFramesConfigurationChange(Long transmittedKeyFramesConfigurationChange) {
        
            this.transmittedKeyFramesConfigurationChange = transmittedKeyFramesConfigurationChange;
            return this;
        }

        public Builder transmittedKeyFramesFeedback(Long transmittedKeyFramesFeedback) {
        
            this.transmittedKeyFramesFeedback = transmittedKeyFramesFeedback;
            return this;
        }

        public Builder transmittedKeyFramesLocalDrop(Long transmittedKeyFramesLocalDrop) {
        
            this.transmittedKeyFramesLocalDrop = transmittedKeyFramesLocalDrop;
            return this;
        }

        public Builder transmittedKeyFramesOtherLayer(Long transmittedKeyFramesOtherLayer) {
        
            this.transmittedKeyFramesOtherLayer = transmittedKeyFramesOtherLayer;
            return this;
        }

        public Builder transmittedKeyFramesPeriodic(Long transmittedKeyFramesPeriodic) {
        
            this.transmittedKeyFramesPeriodic = transmittedKeyFramesPeriodic;
            return this;
        }

        public Builder transmittedKeyFramesSceneChange(Long transmittedKeyFramesSceneChange) {
        
            this.transmittedKeyFramesSceneChange = transmittedKeyFramesSceneChange;
            return this;
        }

        public Builder transmittedKeyFramesStartup(Long transmittedKeyFramesStartup) {
        
            this.transmittedKeyFramesStartup = transmittedKeyFramesStartup;
            return this;
        }

        /**
         * The last optional count. Like the others, it is copied into the object by the private
         * constructor when build() runs.
         */
        public Builder transmittedKeyFramesUnknown(Long transmittedKeyFramesUnknown) {
        
            this.transmittedKeyFramesUnknown = transmittedKeyFramesUnknown;
            return this;
        }

    }
    
}
