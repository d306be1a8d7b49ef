/*
 * Describes the media join state as four optional Gson-mapped fields: how audio was joined,
 * whether media succeeded, the media kind and the share kind. Each field's type is one of three
 * nested enums backed by strings. Each enum constant carries its wire string, which is used both
 * by @SerializedName for Gson and by a static lookup map that fromValue reads. Instances come from
 * Builder, which copies its four fields into the private constructor, or from the no-argument
 * constructor, which leaves every field null. Setters can change the fields afterwards, validate()
 * records no errors, and Builder.build() never calls it.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**=========================================================
 * media join status
 */

public class MediaStatus implements Validateable {
  
  @Expose
  @SerializedName("audioJoinType")
  private AudioJoinType audioJoinType;
  @Expose
  @SerializedName("mediaSuccess")
  private Boolean mediaSuccess;
  /**
   * Inside this class, MediaType resolves to the nested MediaStatus.MediaType, which shadows the
   * top-level MediaType in the same package. The two enums share wire strings but are different
   * types and cannot be assigned to each other.
   */
  @Expose
  @SerializedName("mediaType")
  private MediaType mediaType;
  @Expose
  @SerializedName("shareType")
  private ShareType shareType;
  
  @Override
  public ValidationError validate() {
    // No addError call is made on this object, so it is returned in whatever state a fresh
    // ValidationError has.
    ValidationError e = new ValidationError();
    
    // no required or constrained properties
    getAudioJoinType();
    getMediaSuccess();
    getMediaType();
    getShareType();
    
    return e;
  }
  
  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(MediaStatus val) {
    return new Builder(val);
  }

  /**
   * Can only be reached from outside by reflection, for example by a Gson deserializer, and it
   * leaves every field null.
   */
  private MediaStatus() {}

  /**
   * Copies the builder's current values once, so later builder calls do not change this instance.
   */
  private MediaStatus(Builder builder) {
    this.audioJoinType = builder.audioJoinType;
    this.mediaSuccess = builder.mediaSuccess;
    this.mediaType = builder.mediaType;
    this.shareType = builder.shareType;
  }

  public AudioJoinType getAudioJoinType() {
    return this.audioJoinType;
  }
  
  public AudioJoinType getAudioJoinType(boolean val) {
    return this.audioJoinType;
  }
  
  public Boolean getMediaSuccess() {
    return this.mediaSuccess;
  }
  
  public Boolean getMediaSuccess(boolean val) {
    return this.mediaSuccess;
  }
  
  public MediaType getMediaType() {
    return this.mediaType;
  }
  
  public MediaType getMediaType(boolean val) {
    return this.mediaType;
  }
  
  public ShareType getShareType() {
    return this.shareType;
  }
  
  public ShareType getShareType(boolean val) {
    return this.shareType;
  }
  
  
  public void setAudioJoinType(AudioJoinType audioJoinType) {
    this.audioJoinType = audioJoinType;
  }

  public void setMediaSuccess(Boolean mediaSuccess) {
    this.mediaSuccess = mediaSuccess;
  }

  public void setMediaType(MediaType mediaType) {
    this.mediaType = mediaType;
  }

  public void setShareType(ShareType shareType) {
    this.shareType = shareType;
  }

  public static enum AudioJoinType {
    
    @SerializedName("AudioJoinType_UNKNOWN")
    AudioJoinType_UNKNOWN("AudioJoinType_UNKNOWN"),
    @SerializedName("phone-call-in")
    PHONE_CALL_IN("phone-call-in"),
    @SerializedName("phone-call-back")
    PHONE_CALL_BACK("phone-call-back"),
    @SerializedName("voip")
    VOIP("voip"),
    @SerializedName("device-call-back")
    DEVICE_CALL_BACK("device-call-back"),
    @SerializedName("never-join-audio")
    NEVER_JOIN_AUDIO("never-join-audio"),
    @SerializedName("tried-but-never-join")
    TRIED_BUT_NEVER_JOIN("tried-but-never-join");
  
    private final String value;
    /**
     * Filled in the static block below rather than in the constructor, because an enum constructor
     * may not read a non-constant static field and the constants exist before this map does. Keys
     * are the wire strings, so "phone-call-in" maps to PHONE_CALL_IN.
     */
    private final static Map<String, AudioJoinType> CONSTANTS = new HashMap<String,AudioJoinType>();

    static {
        for (AudioJoinType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }
  
    private AudioJoinType(String value) {
        this.value = value;
    }
  
    public String value() {
        return this.value;
    }
  
    /**
     * Returns the constant for an exact, case-sensitive wire value. Any other non-empty input
     * gives AudioJoinType_UNKNOWN; null and empty end in an IllegalArgumentException carrying that
     * input.
     */
    public static AudioJoinType fromValue(String value) {
        // Example: "voip" returns VOIP. "Voip" misses the map and, being non-empty, returns
        // AudioJoinType_UNKNOWN. HashMap.get(null) returns null, so a null input reaches the
        // throw.
        AudioJoinType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && (!value.isEmpty())) {
                // This lookup succeeds because the unknown constant's wire string is spelled
                // exactly like its name.
                return CONSTANTS.get("AudioJoinType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
    
    @Override
    public String toString() {   
        return this.value;
    }
  }
  
  /**
   * Uses the same lookup scheme as AudioJoinType, with MediaType_UNKNOWN as the fallback.
   */
  public static enum MediaType {
    
    @SerializedName("MediaType_UNKNOWN")
    MediaType_UNKNOWN("MediaType_UNKNOWN"),
    @SerializedName("audio")
    AUDIO("audio"),
    @SerializedName("video")
    VIDEO("video"),
    @SerializedName("share")
    SHARE("share"),
    @SerializedName("share_audio")
    SHARE_AUDIO("share_audio"),
    @SerializedName("whiteboard")
    WHITEBOARD("whiteboard");
  
    private final String value;
    private final static Map<String, MediaType> CONSTANTS = new HashMap<String,MediaType>();

    static {
        for (MediaType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }
  
    private MediaType(String value) {
        this.value = value;
    }
  
    public String value() {
        return this.value;
    }
  
    /**
     * Example: "share_audio" returns SHARE_AUDIO. "share-audio" is non-empty but not a key, so it
     * returns MediaType_UNKNOWN. Null or "" throws IllegalArgumentException with that input as its
     * message, which is null for a null input.
     */
    public static MediaType fromValue(String value) {
        MediaType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && (!value.isEmpty())) {
                return CONSTANTS.get("MediaType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
    
    @Override
    public String toString() {   
        return this.value;
    }
  }
  
  /**
   * These wire strings use hyphens, such as "mcs-hfps-audio-share". ShareType_UNKNOWN, whose wire
   * string equals its name, is what fromValue returns for any other non-empty string.
   */
  public static enum ShareType {
    
    @SerializedName("ShareType_UNKNOWN")
    ShareType_UNKNOWN("ShareType_UNKNOWN"),
    @SerializedName("cb-normal-share")
    CB_NORMAL_SHARE("cb-normal-share"),
    @SerializedName("mcs-normal-share")
    MCS_NORMAL_SHARE("mcs-normal-share"),
    @SerializedName("mcs-normal-audio-share")
    MCS_NORMAL_AUDIO_SHARE("mcs-normal-audio-share"),
    @SerializedName("mcs-hfps-share")
    MCS_HFPS_SHARE("mcs-hfps-share"),
    @SerializedName("mcs-hfps-audio-share")
    MCS_HFPS_AUDIO_SHARE("mcs-hfps-audio-share");
  
    private final String value;
    private final static Map<String, ShareType> CONSTANTS = new HashMap<String,ShareType>();

    static {
        for (ShareType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }
  
    private ShareType(String value) {
        this.value = value;
    }
  
    public String value() {
        return this.value;
    }
  
    /**
     * Null and "" are not keys and fail the non-empty test, so they throw
     * IllegalArgumentException. Any other miss returns ShareType_UNKNOWN.
     */
    public static ShareType fromValue(String value) {
        ShareType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && (!value.isEmpty())) {
                return CONSTANTS.get("ShareType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
    
    @Override
    public String toString() {   
        return this.value;
    }
  }
  
  /**
   * A mutable, unvalidated staging object whose setters return this for chaining. build() can be
   * called repeatedly, and each call makes a new MediaStatus from the current values.
   */
  public static class Builder {

    private AudioJoinType audioJoinType;
    private Boolean mediaSuccess;
    private MediaType mediaType;
    private ShareType shareType;

    public Builder() {}

    /**
     * Copies the four field references from copy, and a null copy throws NullPointerException at
     * the first getter call. Enum constants and Boolean are immutable, so sharing them does not
     * link the two objects.
     */
    public Builder(MediaStatus copy) {
      this.audioJoinType = copy.getAudioJoinType();
      this.mediaSuccess = copy.getMediaSuccess();
      this.mediaType = copy.getMediaType();
      this.shareType = copy.getShareType();
    }

    /**
     * Performs no validation and declares no checked exception, so a builder with nothing set
     * yields a MediaStatus whose fields are all null.
     */
    public MediaStatus build() {
      return new MediaStatus(this);
    }

    public Builder audioJoinType(AudioJoinType val) {
      audioJoinType = val;
      return this;
    }
    
    public AudioJoinType getAudioJoinType() {
      return audioJoinType;
    }
    
    public Boolean getMediaSuccess() {
      return mediaSuccess;
    }
    
    public MediaType getMediaType() {
      return mediaType;
    }
    
    public ShareType getShareType() {
      return shareType;
    }
    
    public Builder mediaSuccess(Boolean val) {
      mediaSuccess = val;
      return this;
    }
    
    public Builder mediaType(MediaType val) {
      mediaType = val;
      return this;
    }
    
    public Builder shareType(ShareType val) {
      shareType = val;
      return this;
    }
  }
}
