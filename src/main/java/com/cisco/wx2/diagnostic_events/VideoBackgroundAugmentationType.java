/*
 * Lists the video background augmentation kinds, each carrying the same string that its Gson
 * @SerializedName uses, so a JSON value and fromValue agree on spelling. A static map from that
 * string to the constant is filled once when the class loads, and fromValue turns text back into a
 * constant with a single lookup.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum VideoBackgroundAugmentationType {

    @SerializedName("VideoBackgroundAugmentationType_UNKNOWN")
    VideoBackgroundAugmentationType_UNKNOWN("VideoBackgroundAugmentationType_UNKNOWN"),
    @SerializedName("VIDEO_BACKGROUND_AUGMENT_NONE")
    VIDEO_BACKGROUND_AUGMENT_NONE("VIDEO_BACKGROUND_AUGMENT_NONE"),
    @SerializedName("VIDEO_BACKGROUND_AUGMENT_BLUR")
    VIDEO_BACKGROUND_AUGMENT_BLUR("VIDEO_BACKGROUND_AUGMENT_BLUR"),
    @SerializedName("VIDEO_BACKGROUND_AUGMENT_REPLACE_IMAGE")
    VIDEO_BACKGROUND_AUGMENT_REPLACE_IMAGE("VIDEO_BACKGROUND_AUGMENT_REPLACE_IMAGE"),
    @SerializedName("VIDEO_BACKGROUND_AUGMENT_REPLACE_VIDEO")
    VIDEO_BACKGROUND_AUGMENT_REPLACE_VIDEO("VIDEO_BACKGROUND_AUGMENT_REPLACE_VIDEO");
    private final String value;
    /**
     * Keyed by each constant's value string; the static block below fills it, and it runs only
     * after every enum constant has been constructed.
     */
    private final static Map<String, VideoBackgroundAugmentationType> CONSTANTS = new HashMap<String, VideoBackgroundAugmentationType>();

    static {
        for (VideoBackgroundAugmentationType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private VideoBackgroundAugmentationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive: "VIDEO_BACKGROUND_AUGMENT_BLUR" returns that constant.
     * Null finds no HashMap entry and, like "", ends in IllegalArgumentException.
     */
    public static VideoBackgroundAugmentationType fromValue(String value) {
        VideoBackgroundAugmentationType constant = CONSTANTS.get(value);
        if (constant == null) {
        	// unrecognised non-empty values map to the UNKNOWN constant
        	if((value != null) && !value.isEmpty()) { constant = CONSTANTS.get("VideoBackgroundAugmentationType_UNKNOWN"); } else throw new IllegalArgumentException(value);
        } 
        return constant;
    }

}
