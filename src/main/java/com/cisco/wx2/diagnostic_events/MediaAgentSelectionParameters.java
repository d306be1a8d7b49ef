package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaAgentSelectionParameters holds the parameters used when selecting the media cluster.
 */
public class MediaAgentSelectionParameters implements Validateable {
    @Expose
    @SerializedName("clientCountryCode")
    private String clientCountryCode;
    @Expose
    @SerializedName("clientSourceRegion")
    private String clientSourceRegion;
    /**
     * List properties may be null or empty. Only clientSourceTheaterClustersLoadBalanced is
     * required, and validate() only tests it for null, so an empty list still passes.
     */
    @Expose
    @SerializedName("clientSourceRegionClustersLoadBalanced")
    private List<String> clientSourceRegionClustersLoadBalanced;
    @Expose
    @SerializedName("clientSourceTheaterClustersLoadBalanced")
    private List<String> clientSourceTheaterClustersLoadBalanced;
    @Expose
    @SerializedName("cloudIngressRegion")
    private String cloudIngressRegion;
    @Expose
    @SerializedName("cloudIngressRegionClustersLoadBalanced")
    private List<String> cloudIngressRegionClustersLoadBalanced;
    @Expose
    @SerializedName("cloudIngressTheaterClustersLoadBalanced")
    private List<String> cloudIngressTheaterClustersLoadBalanced;
    @Expose
    @SerializedName("geoHint")
    private List<String> geoHint;
    @Expose
    @SerializedName("geoHintClusters")
    private List<String> geoHintClusters;
    /**
     * This is a boxed Boolean rather than boolean so that an absent value stays null and
     * validate() can report it. False is a present value and passes. The same holds for
     * useCloudIngressRegion and useTheaterCluster.
     */
    @Expose
    @SerializedName("isTIP")
    private Boolean isTIP;
    @Expose
    @SerializedName("preferredClustersLoadBalanced")
    private List<String> preferredClustersLoadBalanced;
    @Expose
    @SerializedName("reachabilityClusters")
    private List<String> reachabilityClusters;
    @Expose
    @SerializedName("useCloudIngressRegion")
    private Boolean useCloudIngressRegion;
    @Expose
    @SerializedName("useTheaterCluster")
    private Boolean useTheaterCluster;
    @Expose
    @SerializedName("weightedClusters")
    private List<String> weightedClusters;


    /**
     * Collects every missing required property into one ValidationError instead of stopping at the
     * first, so the caller sees all problems at once. The required properties are
     * clientSourceTheaterClustersLoadBalanced, isTIP, useCloudIngressRegion and useTheaterCluster.
     * For example, an instance with only isTIP=false set yields three errors. The returned object
     * is always a new ValidationError, never null, and the instance passes when hasErrors() is
     * false.
     */
    @Override
    public ValidationError validate() {
        final ValidationError e = new ValidationError();
        // optional properties are only read; missing values are not errors
        getClientCountryCode();
        getClientSourceRegion();
        getClientSourceRegionClustersLoadBalanced();
        // An empty list satisfies this check; only a null list is reported.
        if (getClientSourceTheaterClustersLoadBalanced() == null) {
            e.addError("MediaAgentSelectionParameters: missing required property clientSourceTheaterClustersLoadBalanced");
        }
        getCloudIngressRegion();
        getCloudIngressRegionClustersLoadBalanced();
        getCloudIngressTheaterClustersLoadBalanced();
        getGeoHint();
        getGeoHintClusters();
        // Only null fails here; Boolean.FALSE is accepted.
        if (getIsTIP() == null) {
            e.addError("MediaAgentSelectionParameters: missing required property isTIP");
        }
        getPreferredClustersLoadBalanced();
        getReachabilityClusters();
        if (getUseCloudIngressRegion() == null) {
            e.addError("MediaAgentSelectionParameters: missing required property useCloudIngressRegion");
        }
        if (getUseTheaterCluster() == null) {
            e.addError("MediaAgentSelectionParameters: missing required property useTheaterCluster");
        }
        getWeightedClusters();
        return e;
    }

    /**
     * Get a builder for the MediaAgentSelectionParameters class
     * @return  a builder for the MediaAgentSelectionParameters class
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Get a builder for the MediaAgentSelectionParameters class initialized with the values of an existing instance.
     * @param instance  initial values for the builder
     * @return  a builder for the MediaAgentSelectionParameters class
     */
    public static Builder builder(MediaAgentSelectionParameters instance) {
        // The instance must not be null. The Builder constructor dereferences it at once and would
        // throw a NullPointerException.
        return new Builder(instance);
    }

    // this prevents direct access to the constructor. Use a builder instead
    private MediaAgentSelectionParameters() {
    }

    /**
     * Create a new MediaAgentSelectionParameters instance from a builder
     * @param builder  the source builder
     */
    private MediaAgentSelectionParameters(Builder builder) {
        // Copies references, not contents. A list handed to the Builder is the very list held by
        // the new instance, so later changes made through the caller's reference or the Builder's
        // getters also show up in the built instance.
        this.clientCountryCode = builder.clientCountryCode;
        this.clientSourceRegion = builder.clientSourceRegion;
        this.clientSourceRegionClustersLoadBalanced = builder.clientSourceRegionClustersLoadBalanced;
        this.clientSourceTheaterClustersLoadBalanced = builder.clientSourceTheaterClustersLoadBalanced;
        this.cloudIngressRegion = builder.cloudIngressRegion;
        this.cloudIngressRegionClustersLoadBalanced = builder.cloudIngressRegionClustersLoadBalanced;
        this.cloudIngressTheaterClustersLoadBalanced = builder.cloudIngressTheaterClustersLoadBalanced;
        this.geoHint = builder.geoHint;
        this.geoHintClusters = builder.geoHintClusters;
        this.isTIP = builder.isTIP;
        this.preferredClustersLoadBalanced = builder.preferredClustersLoadBalanced;
        this.reachabilityClusters = builder.reachabilityClusters;
        this.useCloudIngressRegion = builder.useCloudIngressRegion;
        this.useTheaterCluster = builder.useTheaterCluster;
        this.weightedClusters = builder.weightedClusters;
    }

    /**
     * Get the value of the clientCountryCode property.
     * @param nullIfBlank  when true, return null for a blank value.
     * @return  the property value
     */
    public String getClientCountryCode(boolean nullIfBlank) {
        // With nullIfBlank false, the stored value is returned unchanged. That value may be null,
        // empty if it was set through the Builder, or whitespace only.
        if (!nullIfBlank) {
            return this.clientCountryCode;
        }
        // Blank means empty after trimming: both "  " and "" give null here. A value with content,
        // such as " ab ", is returned untrimmed with its spaces.
        return (this.clientCountryCode == null || this.clientCountryCode.trim().length() == 0) ? null : this.clientCountryCode;
    }

    /**
     * Set the value of the clientCountryCode property.
     * @param clientCountryCode  the new property value
     */
    public void setClientCountryCode(String clientCountryCode) {
        // Only the empty string is turned into null. A whitespace-only value such as " " is stored
        // as it is, and only getClientCountryCode(true) hides it. The Builder method
        // clientCountryCode(...) skips this mapping, so "" set there stays "".
        if (clientCountryCode == null || clientCountryCode.isEmpty()) {
            this.clientCountryCode = null;
        } else {
            this.clientCountryCode = clientCountryCode;
        }
    }

    /**
     * Get the value of the clientSourceRegion property.
     * @param nullIfBlank  when true, return null for a blank value.
     * @return  the property value
     */
    public String getClientSourceRegion(boolean nullIfBlank) {
        if (!nullIfBlank) {
            return this.clientSourceRegion;
        }
        // Follows the same blank rule as getClientCountryCode(true): a whitespace-only value gives
        // null, and other values come back untrimmed.
        return (this.clientSourceRegion == null || this.clientSourceRegion.trim().length() == 0) ? null : this.clientSourceRegion;
    }

    /**
     * Set the value of the clientSourceRegion property.
     * @param clientSourceRegion  the new property value
     */
    public void setClientSourceRegion(String clientSourceRegion) {
        // Follows the same empty-to-null rule as setClientCountryCode; whitespace is kept.
        if (clientSourceRegion == null || clientSourceRegion.isEmpty()) {
            this.clientSourceRegion = null;
        } else {
            this.clientSourceRegion = clientSourceRegion;
        }
    }

    /**
     * Get the value of the cloudIngressRegion property.
     * @param nullIfBlank  when true, return null for a blank value.
     * @return  the property value
     */
    public String getCloudIngressRegion(boolean nullIfBlank) {
        if (!nullIfBlank) {
            return this.cloudIngressRegion;
        }
        // Follows the same blank rule as getClientCountryCode(true).
        return (this.cloudIngressRegion == null || this.cloudIngressRegion.trim().length() == 0) ? null : this.cloudIngressRegion;
    }

    /**
     * Set the value of the cloudIngressRegion property.
     * @param cloudIngressRegion  the new property value
     */
    public void setCloudIngressRegion(String cloudIngressRegion) {
        // Follows the same empty-to-null rule as setClientCountryCode; whitespace is kept.
        if (cloudIngressRegion == null || cloudIngressRegion.isEmpty()) {
            this.cloudIngressRegion = null;
        } else {
            this.cloudIngressRegion = cloudIngressRegion;
        }
    }

    /**
     * Get the value of the clientCountryCode property.
     * @return  the property value
     */
    public String getClientCountryCode() {
        // Returns the raw stored value, unlike getClientCountryCode(true), which maps blank to
        // null.
        return clientCountryCode;
    }

    /**
     * Get the value of the clientSourceRegion property.
     * @return  the property value
     */
    public String getClientSourceRegion() {
        return clientSourceRegion;
    }

    /**
     * Get the value of the clientSourceRegionClustersLoadBalanced property.
     * @return  the property value
     */
    public List<String> getClientSourceRegionClustersLoadBalanced() {
        return clientSourceRegionClustersLoadBalanced;
    }

    /**
     * Get the value of the clientSourceRegionClustersLoadBalanced property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getClientSourceRegionClustersLoadBalanced(boolean unmodifiable) {
        return clientSourceRegionClustersLoadBalanced;
    }

    /**
     * Get the value of the clientSourceTheaterClustersLoadBalanced property.
     * @return  the property value
     */
    public List<String> getClientSourceTheaterClustersLoadBalanced() {
        return clientSourceTheaterClustersLoadBalanced;
    }

    /**
     * Get the value of the clientSourceTheaterClustersLoadBalanced property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getClientSourceTheaterClustersLoadBalanced(boolean unmodifiable) {
        return clientSourceTheaterClustersLoadBalanced;
    }

    /**
     * Get the value of the cloudIngressRegion property.
     * @return  the property value
     */
    public String getCloudIngressRegion() {
        return cloudIngressRegion;
    }

    /**
     * Get the value of the cloudIngressRegionClustersLoadBalanced property.
     * @return  the property value
     */
    public List<String> getCloudIngressRegionClustersLoadBalanced() {
        return cloudIngressRegionClustersLoadBalanced;
    }

    /**
     * Get the value of the cloudIngressRegionClustersLoadBalanced property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getCloudIngressRegionClustersLoadBalanced(boolean unmodifiable) {
        return cloudIngressRegionClustersLoadBalanced;
    }

    /**
     * Get the value of the cloudIngressTheaterClustersLoadBalanced property.
     * @return  the property value
     */
    public List<String> getCloudIngressTheaterClustersLoadBalanced() {
        return cloudIngressTheaterClustersLoadBalanced;
    }

    /**
     * Get the value of the cloudIngressTheaterClustersLoadBalanced property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getCloudIngressTheaterClustersLoadBalanced(boolean unmodifiable) {
        return cloudIngressTheaterClustersLoadBalanced;
    }

    /**
     * Get the value of the geoHint property.
     * @return  the property value
     */
    public List<String> getGeoHint() {
        return geoHint;
    }

    /**
     * Get the value of the geoHint property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getGeoHint(boolean unmodifiable) {
        return geoHint;
    }

    /**
     * Get the value of the geoHintClusters property.
     * @return  the property value
     */
    public List<String> getGeoHintClusters() {
        return geoHintClusters;
    }

    /**
     * Get the value of the geoHintClusters property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getGeoHintClusters(boolean unmodifiable) {
        return geoHintClusters;
    }

    /**
     * Get the value of the isTIP property.
     * @return  the property value
     */
    public Boolean getIsTIP() {
        return isTIP;
    }

    /**
     * Get the value of the isTIP property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getIsTIP(boolean defaultIfNull) {
        return isTIP;
    }

    /**
     * Get the value of the preferredClustersLoadBalanced property.
     * @return  the property value
     */
    public List<String> getPreferredClustersLoadBalanced() {
        return preferredClustersLoadBalanced;
    }

    /**
     * Get the value of the preferredClustersLoadBalanced property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getPreferredClustersLoadBalanced(boolean unmodifiable) {
        return preferredClustersLoadBalanced;
    }

    /**
     * Get the value of the reachabilityClusters property.
     * @return  the property value
     */
    public List<String> getReachabilityClusters() {
        return reachabilityClusters;
    }

    /**
     * Get the value of the reachabilityClusters property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getReachabilityClusters(boolean unmodifiable) {
        return reachabilityClusters;
    }

    /**
     * Get the value of the useCloudIngressRegion property.
     * @return  the property value
     */
    public Boolean getUseCloudIngressRegion() {
        return useCloudIngressRegion;
    }

    /**
     * Get the value of the useCloudIngressRegion property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getUseCloudIngressRegion(boolean defaultIfNull) {
        return useCloudIngressRegion;
    }

    /**
     * Get the value of the useTheaterCluster property.
     * @return  the property value
     */
    public Boolean getUseTheaterCluster() {
        return useTheaterCluster;
    }

    /**
     * Get the value of the useTheaterCluster property.
     * @param defaultIfNull  not used; the stored value is returned as is.
     * @return  the property value
     */
    public Boolean getUseTheaterCluster(boolean defaultIfNull) {
        return useTheaterCluster;
    }

    /**
     * Get the value of the weightedClusters property.
     * @return  the property value
     */
    public List<String> getWeightedClusters() {
        return weightedClusters;
    }

    /**
     * Get the value of the weightedClusters property.
     * @param unmodifiable  not used; the stored list is returned as is.
     * @return  the property value
     */
    public List<String> getWeightedClusters(boolean unmodifiable) {
        return weightedClusters;
    }

    /**
     * Set the value of the clientSourceRegionClustersLoadBalanced property.
     * @param clientSourceRegionClustersLoadBalanced  the new property value
     */
    public void setClientSourceRegionClustersLoadBalanced(List<String> clientSourceRegionClustersLoadBalanced) {
        // Stores the caller's list itself, so later changes to that list are visible through this
        // instance. Null is allowed, and this property is optional.
        this.clientSourceRegionClustersLoadBalanced = clientSourceRegionClustersLoadBalanced;
    }

    /**
     * Set the value of the clientSourceTheaterClustersLoadBalanced property.
     * @param clientSourceTheaterClustersLoadBalanced  the new property value
     */
    public void setClientSourceTheaterClustersLoadBalanced(List<String> clientSourceTheaterClustersLoadBalanced) {
        // Setters do not re-run validate(). Passing null here leaves the instance holding a
        // missing required property until validate() or a later Builder.build() reports it.
        this.clientSourceTheaterClustersLoadBalanced = clientSourceTheaterClustersLoadBalanced;
    }

    /**
     * Set the value of the cloudIngressRegionClustersLoadBalanced property.
     * @param cloudIngressRegionClustersLoadBalanced  the new property value
     */
    public void setCloudIngressRegionClustersLoadBalanced(List<String> cloudIngressRegionClustersLoadBalanced) {
        this.cloudIngressRegionClustersLoadBalanced = cloudIngressRegionClustersLoadBalanced;
    }

    /**
     * Set the value of the cloudIngressTheaterClustersLoadBalanced property.
     * @param cloudIngressTheaterClustersLoadBalanced  the new property value
     */
    public void setCloudIngressTheaterClustersLoadBalanced(List<String> cloudIngressTheaterClustersLoadBalanced) {
        this.cloudIngressTheaterClustersLoadBalanced = cloudIngressTheaterClustersLoadBalanced;
    }

    /**
     * Set the value of the geoHint property.
     * @param geoHint  the new property value
     */
    public void setGeoHint(List<String> geoHint) {
        this.geoHint = geoHint;
    }

    /**
     * Set the value of the geoHintClusters property.
     * @param geoHintClusters  the new property value
     */
    public void setGeoHintClusters(List<String> geoHintClusters) {
        this.geoHintClusters = geoHintClusters;
    }

    /**
     * Set the value of the isTIP property.
     * @param isTIP  the new property value
     */
    public void setIsTIP(Boolean isTIP) {
        // Null is accepted here even though isTIP is required; nothing checks it until validate()
        // runs.
        this.isTIP = isTIP;
    }

    /**
     * Set the value of the preferredClustersLoadBalanced property.
     * @param preferredClustersLoadBalanced  the new property value
     */
    public void setPreferredClustersLoadBalanced(List<String> preferredClustersLoadBalanced) {
        this.preferredClustersLoadBalanced = preferredClustersLoadBalanced;
    }

    /**
     * Set the value of the reachabilityClusters property.
     * @param reachabilityClusters  the new property value
     */
    public void setReachabilityClusters(List<String> reachabilityClusters) {
        this.reachabilityClusters = reachabilityClusters;
    }

    /**
     * Set the value of the useCloudIngressRegion property.
     * @param useCloudIngressRegion  the new property value
     */
    public void setUseCloudIngressRegion(Boolean useCloudIngressRegion) {
        // Null is accepted here even though useCloudIngressRegion is required; nothing checks it
        // until validate() runs.
        this.useCloudIngressRegion = useCloudIngressRegion;
    }

    /**
     * Set the value of the useTheaterCluster property.
     * @param useTheaterCluster  the new property value
     */
    public void setUseTheaterCluster(Boolean useTheaterCluster) {
        // Null is accepted here even though useTheaterCluster is required; nothing checks it until
        // validate() runs.
        this.useTheaterCluster = useTheaterCluster;
    }

    /**
     * Set the value of the weightedClusters property.
     * @param weightedClusters  the new property value
     */
    public void setWeightedClusters(List<String> weightedClusters) {
        this.weightedClusters = weightedClusters;
    }

    /**
     * A builder for the MediaAgentSelectionParameters class
     */
    public static class Builder {
        /**
         * Builder fields mirror the instance fields one for one. Nothing is checked when they are
         * set, only in build().
         */
        private String clientCountryCode;
        private String clientSourceRegion;
        private List<String> clientSourceRegionClustersLoadBalanced;
        private List<String> clientSourceTheaterClustersLoadBalanced;
        private String cloudIngressRegion;
        private List<String> cloudIngressRegionClustersLoadBalanced;
        private List<String> cloudIngressTheaterClustersLoadBalanced;
        private List<String> geoHint;
        private List<String> geoHintClusters;
        private Boolean isTIP;
        private Boolean useTheaterCluster;
        private List<String> preferredClustersLoadBalanced;
        private Boolean useCloudIngressRegion;
        private List<String> weightedClusters;
        private List<String> reachabilityClusters;

        /** Create a new Builder instance */
        public Builder() {
        }

        /**
         * Create a new Builder instance initialized with values from an existing MediaAgentSelectionParameters instance.
         * @param instance  initial values for the Builder
         */
        public Builder(MediaAgentSelectionParameters instance) {
            // String and Boolean values are immutable, so sharing them is enough. The lists are
            // copied below so that edits made through the new Builder do not reach the source
            // instance.
            this.clientCountryCode = instance.getClientCountryCode();
            this.clientSourceRegion = instance.getClientSourceRegion();
            // A null list stays null rather than becoming an empty list. Because of this, a
            // missing required theater list is still reported by build() after a round trip
            // through the Builder.
            if (instance.getClientSourceRegionClustersLoadBalanced() != null) {
                this.clientSourceRegionClustersLoadBalanced = new ArrayList<>();
                this.clientSourceRegionClustersLoadBalanced.addAll(instance.getClientSourceRegionClustersLoadBalanced());
            }
            // This is the one required list. Copying it keeps its null-or-present state, so the
            // outcome of validate() does not change.
            if (instance.getClientSourceTheaterClustersLoadBalanced() != null) {
                this.clientSourceTheaterClustersLoadBalanced = new ArrayList<>();
                this.clientSourceTheaterClustersLoadBalanced.addAll(instance.getClientSourceTheaterClustersLoadBalanced());
            }
            this.cloudIngressRegion = instance.getCloudIngressRegion();
            if (instance.getCloudIngressRegionClustersLoadBalanced() != null) {
                this.cloudIngressRegionClustersLoadBalanced = new ArrayList<>();
                this.cloudIngressRegionClustersLoadBalanced.addAll(instance.getCloudIngressRegionClustersLoadBalanced());
            }
            if (instance.getCloudIngressTheaterClustersLoadBalanced() != null) {
                this.cloudIngressTheaterClustersLoadBalanced = new ArrayList<>();
                this.cloudIngressTheaterClustersLoadBalanced.addAll(instance.getCloudIngressTheaterClustersLoadBalanced());
            }
            if (instance.getGeoHint() != null) {
                this.geoHint = new ArrayList<>();
                this.geoHint.addAll(instance.getGeoHint());
            }
            if (instance.getGeoHintClusters() != null) {
                this.geoHintClusters = new ArrayList<>();
                this.geoHintClusters.addAll(instance.getGeoHintClusters());
            }
            this.isTIP = instance.getIsTIP();
            if (instance.getPreferredClustersLoadBalanced() != null) {
                this.preferredClustersLoadBalanced = new ArrayList<>();
                this.preferredClustersLoadBalanced.addAll(instance.getPreferredClustersLoadBalanced());
            }
            if (instance.getReachabilityClusters() != null) {
                this.reachabilityClusters = new ArrayList<>();
                this.reachabilityClusters.addAll(instance.getReachabilityClusters());
            }
            this.useCloudIngressRegion = instance.getUseCloudIngressRegion();
            this.useTheaterCluster = instance.getUseTheaterCluster();
            if (instance.getWeightedClusters() != null) {
                this.weightedClusters = new ArrayList<>();
                this.weightedClusters.addAll(instance.getWeightedClusters());
            }
        }

        /**
         * Create a new MediaAgentSelectionParameters instance from this Builder
         * @return a new MediaAgentSelectionParameters instance
         * @throws ValidationException Thrown when the new instance didn't pass validation
         */
        public MediaAgentSelectionParameters build() throws ValidationException {
            // The instance takes the Builder's list references directly. If this Builder is reused
            // after build() and one of its lists is changed, the built instance changes too.
            // Validation runs on the finished instance, and an instance with errors is never
            // returned.
            final MediaAgentSelectionParameters instance = new MediaAgentSelectionParameters(this);
            final ValidationError e = instance.validate();
            // All missing required properties travel together in one ValidationException, not only
            // the first.
            if (e.hasErrors()) {
                throw new ValidationException("MediaAgentSelectionParameters did not validate", e);
            }
            return instance;
        }

        /**
         * Set the value of the clientCountryCode property.
         * @param clientCountryCode  the new property value
         * @return this Builder
         */
        public Builder clientCountryCode(String clientCountryCode) {
            // Unlike setClientCountryCode, this method does not map "" to null; the value is
            // stored exactly as given.
            this.clientCountryCode = clientCountryCode;
            return this;
        }

        /**
         * Set the value of the clientSourceRegion property.
         * @param clientSourceRegion  the new property value
         * @return this Builder
         */
        public Builder clientSourceRegion(String clientSourceRegion) {
            this.clientSourceRegion = clientSourceRegion;
            return this;
        }

        /**
         * Set the value of the clientSourceRegionClustersLoadBalanced property.
         * @param clientSourceRegionClustersLoadBalanced  the new property value
         * @return this Builder
         */
        public Builder clientSourceRegionClustersLoadBalanced(List<String> clientSourceRegionClustersLoadBalanced) {
            // The list is held by reference, not copied, both here and in the instance that
            // build() creates.
            this.clientSourceRegionClustersLoadBalanced = clientSourceRegionClustersLoadBalanced;
            return this;
        }

        /**
         * Set the value of the clientSourceTheaterClustersLoadBalanced property.
         * @param clientSourceTheaterClustersLoadBalanced  the new property value
         * @return this Builder
         */
        public Builder clientSourceTheaterClustersLoadBalanced(List<String> clientSourceTheaterClustersLoadBalanced) {
            // Passing null or never calling this method makes build() throw, because this list is
            // required.
            this.clientSourceTheaterClustersLoadBalanced = clientSourceTheaterClustersLoadBalanced;
            return this;
        }

        /**
         * Set the value of the cloudIngressRegion property.
         * @param cloudIngressRegion  the new property value
         * @return this Builder
         */
        public Builder cloudIngressRegion(String cloudIngressRegion) {
            this.cloudIngressRegion = cloudIngressRegion;
            return this;
        }

        /**
         * Set the value of the cloudIngressRegionClustersLoadBalanced property.
         * @param cloudIngressRegionClustersLoadBalanced  the new property value
         * @return this Builder
         */
        public Builder cloudIngressRegionClustersLoadBalanced(List<String> cloudIngressRegionClustersLoadBalanced) {
            this.cloudIngressRegionClustersLoadBalanced = cloudIngressRegionClustersLoadBalanced;
            return this;
        }

        /**
         * Set the value of the cloudIngressTheaterClustersLoadBalanced property.
         * @param cloudIngressTheaterClustersLoadBalanced  the new property value
         * @return this Builder
         */
        public Builder cloudIngressTheaterClustersLoadBalanced(List<String> cloudIngressTheaterClustersLoadBalanced) {
            this.cloudIngressTheaterClustersLoadBalanced = cloudIngressTheaterClustersLoadBalanced;
            return this;
        }

        /**
         * Set the value of the geoHint property.
         * @param geoHint  the new property value
         * @return this Builder
         */
        public Builder geoHint(List<String> geoHint) {
            this.geoHint = geoHint;
            return this;
        }

        /**
         * Set the value of the geoHintClusters property.
         * @param geoHintClusters  the new property value
         * @return this Builder
         */
        public Builder geoHintClusters(List<String> geoHintClusters) {
            this.geoHintClusters = geoHintClusters;
            return this;
        }

        /**
         * Get the value of the clientCountryCode property.
         * @return  the property value
         */
        public String getClientCountryCode() {
            return clientCountryCode;
        }

        /**
         * Get the value of the clientSourceRegion property.
         * @return  the property value
         */
        public String getClientSourceRegion() {
            return clientSourceRegion;
        }

        /**
         * Get the value of the clientSourceRegionClustersLoadBalanced property.
         * @return  the property value
         */
        public List<String> getClientSourceRegionClustersLoadBalanced() {
            return clientSourceRegionClustersLoadBalanced;
        }

        /**
         * Get the value of the clientSourceTheaterClustersLoadBalanced property.
         * @return  the property value
         */
        public List<String> getClientSourceTheaterClustersLoadBalanced() {
            return clientSourceTheaterClustersLoadBalanced;
        }

        /**
         * Get the value of the cloudIngressRegion property.
         * @return  the property value
         */
        public String getCloudIngressRegion() {
            return cloudIngressRegion;
        }

        /**
         * Get the value of the cloudIngressRegionClustersLoadBalanced property.
         * @return  the property value
         */
        public List<String> getCloudIngressRegionClustersLoadBalanced() {
            return cloudIngressRegionClustersLoadBalanced;
        }

        /**
         * Get the value of the cloudIngressTheaterClustersLoadBalanced property.
         * @return  the property value
         */
        public List<String> getCloudIngressTheaterClustersLoadBalanced() {
            return cloudIngressTheaterClustersLoadBalanced;
        }

        /**
         * Get the value of the geoHint property.
         * @return  the property value
         */
        public List<String> getGeoHint() {
            return geoHint;
        }

        /**
         * Get the value of the geoHintClusters property.
         * @return  the property value
         */
        public List<String> getGeoHintClusters() {
            return geoHintClusters;
        }

        /**
         * Get the value of the isTIP property.
         * @return  the property value
         */
        public Boolean getIsTIP() {
            return isTIP;
        }

        /**
         * Get the value of the preferredClustersLoadBalanced property.
         * @return  the property value
         */
        public List<String> getPreferredClustersLoadBalanced() {
            return preferredClustersLoadBalanced;
        }

        /**
         * Get the value of the reachabilityClusters property.
         * @return  the property value
         */
        public List<String> getReachabilityClusters() {
            return reachabilityClusters;
        }

        /**
         * Get the value of the useCloudIngressRegion property.
         * @return  the property value
         */
        public Boolean getUseCloudIngressRegion() {
            return useCloudIngressRegion;
        }

        /**
         * Get the value of the useTheaterCluster property.
         * @return  the property value
         */
        public Boolean getUseTheaterCluster() {
            return useTheaterCluster;
        }

        /**
         * Get the value of the weightedClusters property.
         * @return  the property value
         */
        public List<String> getWeightedClusters() {
            return weightedClusters;
        }

        /**
         * Set the value of the isTIP property.
         * @param isTIP  the new property value
         * @return this Builder
         */
        public Builder isTIP(Boolean isTIP) {
            this.isTIP = isTIP;
            return this;
        }

        /**
         * Set the value of the preferredClustersLoadBalanced property.
         * @param preferredClustersLoadBalanced  the new property value
         * @return this Builder
         */
        public Builder preferredClustersLoadBalanced(List<String> preferredClustersLoadBalanced) {
            this.preferredClustersLoadBalanced = preferredClustersLoadBalanced;
            return this;
        }

        /**
         * Set the value of the reachabilityClusters property.
         * @param reachabilityClusters  the new property value
         * @return this Builder
         */
        public Builder reachabilityClusters(List<String> reachabilityClusters) {
            this.reachabilityClusters = reachabilityClusters;
            return this;
        }

        /**
         * Set the value of the useCloudIngressRegion property.
         * @param useCloudIngressRegion  the new property value
         * @return this Builder
         */
        public Builder useCloudIngressRegion(Boolean useCloudIngressRegion) {
            this.useCloudIngressRegion = useCloudIngressRegion;
            return this;
        }

        /**
         * Set the value of the useTheaterCluster property.
         * @param useTheaterCluster  the new property value
         * @return this Builder
         */
        public Builder useTheaterCluster(Boolean useTheaterCluster) {
            this.useTheaterCluster = useTheaterCluster;
            return this;
        }

        /**
         * Set the value of the weightedClusters property.
         * @param weightedClusters  the new property value
         * @return this Builder
         */
        public Builder weightedClusters(List<String> weightedClusters) {
            this.weightedClusters = weightedClusters;
            return this;
        }
    }
}
