/*
 * Summary form of NetworkScore: an aggregate ScoreContributionSummary plus downlink and uplink
 * NetworkDirectionScoreSummary objects, all of them optional. validate recurses into each present
 * child and never adds an error of its own. Builder.build creates the object without validating,
 * so it accepts any combination of nulls. The prototype Builder copies each child through that
 * child's builder and leaves a field null when its copy throws.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkScoreSummary implements Validateable {

    @SerializedName("aggregate")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate;
    @SerializedName("downlinkScore")
    @Expose
    private com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary downlinkScore;
    @SerializedName("uplinkScore")
    @Expose
    private com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary uplinkScore;

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        
        if (getAggregate() != null) {
            error.addValidationErrors(getAggregate().validate());
        }
        
        if (getDownlinkScore() != null) {
            error.addValidationErrors(getDownlinkScore().validate());
        }
        
        if (getUplinkScore() != null) {
            error.addValidationErrors(getUplinkScore().validate());
        }
        
        return error;
    }
    
    public static NetworkScoreSummary.Builder builder() {
        return new NetworkScoreSummary.Builder();
    }
    
    public static NetworkScoreSummary.Builder builder(NetworkScoreSummary prototype) {
        return new NetworkScoreSummary.Builder(prototype);
    }

    private NetworkScoreSummary() {}
    
    /**
     * Shares the builder's references rather than copying the child objects.
     */
    private NetworkScoreSummary(NetworkScoreSummary.Builder builder) {
        this.aggregate = builder.aggregate;
        this.downlinkScore = builder.downlinkScore;
        this.uplinkScore = builder.uplinkScore;
        
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getAggregate() {
        return aggregate;
    }

    /**
     * The defaultInstance flag is ignored; this returns the same field as getAggregate().
     */
    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getAggregate(boolean defaultInstance) {
        return aggregate;
    }

    public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getDownlinkScore() {
        return downlinkScore;
    }

    public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getDownlinkScore(boolean defaultInstance) {
        return downlinkScore;
    }

    public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getUplinkScore() {
        return uplinkScore;
    }

    public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getUplinkScore(boolean defaultInstance) {
        return uplinkScore;
    }

    
    public void setAggregate(com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate) {
        this.aggregate = aggregate;
    }

    
    /**
     * Stores the value unchecked; null simply means no downlink summary.
     */
    public void setDownlinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary downlinkScore) {
        this.downlinkScore = downlinkScore;
    }

    
    public void setUplinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary uplinkScore) {
        this.uplinkScore = uplinkScore;
    }

    
    /**
     * Fluent builder; setters return this, and build never throws a validation error.
     */
    public static class Builder {
    
    
        private com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate;
        
        private com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary downlinkScore;
        
        private com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary uplinkScore;
        
    
        public Builder() {}
        
        /**
         * Each child is copied in its own try block, and any exception, such as one from a null
         * prototype, is swallowed. The field stays null, and later checks accept that silently.
         */
        public Builder(NetworkScoreSummary prototype) {
            try { 
                this.aggregate = com.cisco.wx2.diagnostic_events.ScoreContributionSummary.builder(prototype.getAggregate()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.downlinkScore = com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary.builder(prototype.getDownlinkScore()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.uplinkScore = com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary.builder(prototype.getUplinkScore()).build();
            } catch (Exception e) { // ignore 
            }

                    
        }

        /**
         * No validation here; nested errors surface only when validate is called explicitly.
         */
        public NetworkScoreSummary build() {
            return new NetworkScoreSummary(this);
        }
        
        public NetworkScoreSummary.Builder aggregate(com.cisco.wx2.diagnostic_events.ScoreContributionSummary val) {
            this.aggregate = val;
            return this;
        }
        
        
        public NetworkScoreSummary.Builder downlinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary val) {
            this.downlinkScore = val;
            return this;
        }
        
        
        public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getAggregate() {
            return aggregate;
        }
        
        public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getDownlinkScore() {
            return downlinkScore;
        }
        
        public com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary getUplinkScore() {
            return uplinkScore;
        }
        
        public NetworkScoreSummary.Builder uplinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScoreSummary val) {
            this.uplinkScore = val;
            return this;
        }

        
    }
    
}
