/*
 * Holds one media-agent selection record, made of selection parameters, a reason, a selected
 * cluster and a used cluster, which Gson maps to and from JSON under the names in the
 * SerializedName annotations. Builder gathers the four values, and build copies them into a new
 * instance and rejects it if validate reports any error. validate lists every missing field and
 * folds in the nested validate results of the parameters and both clusters, so one call reports
 * every problem at once. Builder(prototype) rebuilds the nested objects through their own builders
 * instead of sharing them.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MediaAgentSelectionInfo implements Validateable {
    public enum Reason {
        @SerializedName("Reason_UNKNOWN") Reason_UNKNOWN("Reason_UNKNOWN"),
        @SerializedName("CLOUD_INGRESS_REGION") CLOUD_INGRESS_REGION("CLOUD_INGRESS_REGION"),
        @SerializedName("CLIENT_SOURCE_REGION") CLIENT_SOURCE_REGION("CLIENT_SOURCE_REGION"),
        @SerializedName("DESIGNATED_CLUSTER") DESIGNATED_CLUSTER("DESIGNATED_CLUSTER"),
        @SerializedName("GEO_HINT") GEO_HINT("GEO_HINT"),
        @SerializedName("LINUS_SELECT") LINUS_SELECT("LINUS_SELECT"),
        @SerializedName("OVERRIDE_PREFERRED_CLUSTER") OVERRIDE_PREFERRED_CLUSTER("OVERRIDE_PREFERRED_CLUSTER"),
        @SerializedName("PREFERRED_CLUSTER") PREFERRED_CLUSTER("PREFERRED_CLUSTER"),
        @SerializedName("REACHABILITY") REACHABILITY("REACHABILITY"),
        @SerializedName("USER_SETTING") USER_SETTING("USER_SETTING"),
        @SerializedName("FAILOVER_CLUSTER") FAILOVER_CLUSTER("FAILOVER_CLUSTER"),
        @SerializedName("DEFAULT_CLUSTER") DEFAULT_CLUSTER("DEFAULT_CLUSTER");

        private final String value;
        /**
         * Lookup table from wire string to constant. It is filled once in the static block below
         * and only read afterwards, so fromValue needs no locking.
         */
        private final static Map<String, Reason> CONSTANTS = new HashMap<>();

        static {
            // Enum constants are constructed before a static block in the enum body runs, so
            // values() already holds all twelve entries here.
            for (Reason c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Reason(String value) {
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
         * Exact, case-sensitive lookup of the wire string. Unmatched non-empty input gives
         * Reason_UNKNOWN; null and empty strings throw IllegalArgumentException.
         */
        public static Reason fromValue(String value) {
            final Reason constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && (!value.isEmpty())) {
                    // For example, "reachability" in lower case matches no key and maps to
                    // Reason_UNKNOWN instead of failing.
                    return CONSTANTS.get("Reason_UNKNOWN");
                }
                // A null value reaches this line because HashMap.get(null) returns null when no
                // null key was stored.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }
    }

    /**
     *
     * parameters
     * (Required)
     *
     */
    @SerializedName("parameters")
    @Expose
    private MediaAgentSelectionParameters parameters;
    /**
     *
     * reason
     * (Required)
     *
     */
    @SerializedName("reason")
    @Expose
    private Reason reason;
    /**
     *
     * selectedCluster
     * (Required)
     *
     */
    @SerializedName("selectedCluster")
    @Expose
    private MediaClusterInfo selectedCluster;
    /**
     *
     * usedCluster
     * (Required)
     *
     */
    @SerializedName("usedCluster")
    @Expose
    private MediaClusterInfo usedCluster;

    /**
     * Private no-argument constructor with no body, so all four fields start null; it is reachable
     * only through reflection, such as Gson's.
     */
    private MediaAgentSelectionInfo() {
    }

    /**
     * Copies references only, so the new instance shares its nested parameter and cluster objects
     * with the builder.
     */
    private MediaAgentSelectionInfo(Builder builder) {
        this.parameters = builder.parameters;
        this.reason = builder.reason;
        this.selectedCluster = builder.selectedCluster;
        this.usedCluster = builder.usedCluster;
    }

    /**
     *
     * parameters
     * (Required)
     *
     */
    public MediaAgentSelectionParameters getParameters() {
        return this.parameters;
    }

    /**
     *
     * parameters
     * (Required)
     *
     */
    public MediaAgentSelectionParameters getParameters(boolean defensiveCopy) {
        // The flag is not read; the result is the same reference that getParameters() returns.
        return this.parameters;
    }

    /**
     *
     * reason
     * (Required)
     *
     */
    public Reason getReason() {
        return this.reason;
    }

    public Reason getReason(boolean defensiveCopy) {
        return this.reason;
    }

    /**
     *
     * selectedCluster
     * (Required)
     *
     */
    public MediaClusterInfo getSelectedCluster() {
        return this.selectedCluster;
    }

    /**
     *
     * selectedCluster
     * (Required)
     *
     */
    public MediaClusterInfo getSelectedCluster(boolean defensiveCopy) {
        return this.selectedCluster;
    }

    /**
     *
     * usedCluster
     * (Required)
     *
     */
    public MediaClusterInfo getUsedCluster() {
        return this.usedCluster;
    }

    /**
     *
     * usedCluster
     * (Required)
     *
     */
    public MediaClusterInfo getUsedCluster(boolean defensiveCopy) {
        return this.usedCluster;
    }

    /**
     *
     * parameters
     * (Required)
     *
     */
    public void setParameters(MediaAgentSelectionParameters parameters) {
        // Setters accept null without complaint; a null field is reported only when validate runs
        // next.
        this.parameters = parameters;
    }

    /**
     *
     * reason
     * (Required)
     *
     */
    public void setReason(Reason reason) {
        this.reason = reason;
    }

    /**
     *
     * selectedCluster
     * (Required)
     *
     */
    public void setSelectedCluster(MediaClusterInfo selectedCluster) {
        this.selectedCluster = selectedCluster;
    }

    /**
     *
     * usedCluster
     * (Required)
     *
     */
    public void setUsedCluster(MediaClusterInfo usedCluster) {
        this.usedCluster = usedCluster;
    }

    @Override
    public ValidationError validate() {
        // Each check below adds its message to this one accumulator and never returns early, so
        // every missing field is reported, not just the first.
        ValidationError retval = new ValidationError();
        if (this.getParameters() == null) {
            retval.addError("MediaAgentSelectionInfo: missing required property parameters");
        } else{
            // Errors from the nested object are merged into this result, so one validate call
            // covers the whole object tree.
            retval.addValidationErrors(this.getParameters().validate());
        }
        // Reason is an enum and has no validate method of its own, so only its presence is
        // checked.
        if (this.getReason() == null) {
            retval.addError("MediaAgentSelectionInfo: missing required property reason");
        }
        if (this.getSelectedCluster() == null) {
            retval.addError("MediaAgentSelectionInfo: missing required property selectedCluster");
        } else{
            retval.addValidationErrors(this.getSelectedCluster().validate());
        }
        if (this.getUsedCluster() == null) {
            retval.addError("MediaAgentSelectionInfo: missing required property usedCluster");
        } else{
            retval.addValidationErrors(this.getUsedCluster().validate());
        }
        return retval;
    }

    public static MediaAgentSelectionInfo.Builder builder() {
        return new MediaAgentSelectionInfo.Builder();
    }

    public static MediaAgentSelectionInfo.Builder builder(MediaAgentSelectionInfo prototype) {
        return new MediaAgentSelectionInfo.Builder(prototype);
    }

    public static class Builder {
        private MediaAgentSelectionParameters parameters;
        private Reason reason;
        private MediaClusterInfo selectedCluster;
        private MediaClusterInfo usedCluster;


        public Builder() {
        }

        public Builder(MediaAgentSelectionInfo prototype) {
            try {
                // If building the copy throws, for example because the prototype's parameters fail
                // their own validation, the exception is dropped and this field stays null.
                this.parameters = MediaAgentSelectionParameters.builder(prototype.getParameters()).build();
            } catch (Exception e) {
            }
            // Enum constants are shared singletons and need no copy. This line sits outside any
            // try, so a null prototype throws NullPointerException here after the first block has
            // swallowed its own.
            this.reason = prototype.getReason();
            try {
                // As with parameters, a selected cluster that cannot be rebuilt leaves this field
                // null rather than failing the constructor.
                this.selectedCluster = MediaClusterInfo.builder(prototype.getSelectedCluster()).build();
            } catch (Exception e) {
            }
            try {
                this.usedCluster = MediaClusterInfo.builder(prototype.getUsedCluster()).build();
            } catch (Exception e) {
            }
        }

        public MediaAgentSelectionInfo build() throws ValidationException {
            // The instance is built first and validated afterwards, so the same validate that
            // callers use decides whether build succeeds.
            MediaAgentSelectionInfo built = new MediaAgentSelectionInfo(this);
            ValidationError validationError = built.validate();
            if (validationError.hasErrors()) {
                // Callers get the whole ValidationError inside the exception, not just the first
                // missing field.
                throw new ValidationException("MediaAgentSelectionInfo did not validate", validationError);
            } else {
                return built;
            }
        }

        public MediaAgentSelectionParameters getParameters() {
            return this.parameters;
        }

        public Reason getReason() {
            return this.reason;
        }

        public MediaClusterInfo getSelectedCluster() {
            return this.selectedCluster;
        }

        public MediaClusterInfo getUsedCluster() {
            return this.usedCluster;
        }

        /**
         * Setters return this so calls can be chained; nothing is checked until build runs.
         */
        public MediaAgentSelectionInfo.Builder parameters(MediaAgentSelectionParameters parameters) {
            this.parameters = parameters;
            return this;
        }

        public MediaAgentSelectionInfo.Builder reason(Reason reason) {
            this.reason = reason;
            return this;
        }

        public MediaAgentSelectionInfo.Builder selectedCluster(MediaClusterInfo selectedCluster) {
            this.selectedCluster = selectedCluster;
            return this;
        }

        public MediaAgentSelectionInfo.Builder usedCluster(MediaClusterInfo usedCluster) {
            this.usedCluster = usedCluster;
            return this;
        }
    }

}
