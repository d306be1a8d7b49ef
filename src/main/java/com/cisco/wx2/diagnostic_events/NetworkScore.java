/*
 * Combines an overall aggregate contribution with optional downlink and uplink
 * NetworkDirectionScore objects into one network score. validate requires aggregate. For each
 * direction that is present it folds in that direction's own validation, which demands all four of
 * its contributions. Builder.build runs validate and throws ValidationException on any error. A
 * freshly built NetworkScore therefore has an aggregate and complete directions, though later
 * setter calls can change that.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkScore implements Validateable {

    @SerializedName("aggregate")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContribution aggregate;
    @SerializedName("downlinkScore")
    @Expose
    private com.cisco.wx2.diagnostic_events.NetworkDirectionScore downlinkScore;
    @SerializedName("uplinkScore")
    @Expose
    private com.cisco.wx2.diagnostic_events.NetworkDirectionScore uplinkScore;

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        
        if (getAggregate() == null) {
            error.addError("NetworkScore: missing required property aggregate");
        } else {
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
    
    public static NetworkScore.Builder builder() {
        return new NetworkScore.Builder();
    }
    
    public static NetworkScore.Builder builder(NetworkScore prototype) {
        return new NetworkScore.Builder(prototype);
    }

    private NetworkScore() {}
    
    /**
     * Shares the builder's references rather than copying the child objects.
     */
    private NetworkScore(NetworkScore.Builder builder) {
        this.aggregate = builder.aggregate;
        this.downlinkScore = builder.downlinkScore;
        this.uplinkScore = builder.uplinkScore;
        
    }

    /**
     * Overall score contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getAggregate() {
        return aggregate;
    }

    /**
     * Overall score contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getAggregate(boolean defaultInstance) {
        // The defaultInstance flag is ignored; this returns the same field as getAggregate().
        return aggregate;
    }

    /**
     * Downlink score contribution
     * 
     */
    public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getDownlinkScore() {
        return downlinkScore;
    }

    /**
     * Downlink score contribution
     * 
     */
    public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getDownlinkScore(boolean defaultInstance) {
        // The flag is ignored; this returns the same value as getDownlinkScore().
        return downlinkScore;
    }

    /**
     * Uplink score contribution
     * 
     */
    public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getUplinkScore() {
        return uplinkScore;
    }

    /**
     * Uplink score contribution
     * 
     */
    public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getUplinkScore(boolean defaultInstance) {
        // The flag is ignored; this returns the same value as getUplinkScore().
        return uplinkScore;
    }

    
    /**
     * Overall score contribution
     * (Required)
     * 
     */
    public void setAggregate(com.cisco.wx2.diagnostic_events.ScoreContribution aggregate) {
        // Unchecked assignment; a null aggregate is only caught by a later validate call.
        this.aggregate = aggregate;
    }

    
    /**
     * Downlink score contribution
     * 
     */
    public void setDownlinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScore downlinkScore) {
        // Accepts null, which validate treats as an absent direction rather than as an error.
        this.downlinkScore = downlinkScore;
    }

    
    /**
     * Uplink score contribution
     * 
     */
    public void setUplinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScore uplinkScore) {
        this.uplinkScore = uplinkScore;
    }

    
    /**
     * Fluent builder; each setter returns this, and build validates the staged values.
     */
    public static class Builder {
    
    
        private com.cisco.wx2.diagnostic_events.ScoreContribution aggregate;
        
        private com.cisco.wx2.diagnostic_events.NetworkDirectionScore downlinkScore;
        
        private com.cisco.wx2.diagnostic_events.NetworkDirectionScore uplinkScore;
        
    
        public Builder() {}
        
        /**
         * Each child is rebuilt through its own builder. NetworkDirectionScore.Builder.build
         * validates, so a prototype whose downlinkScore lacks a required contribution throws a
         * ValidationException here. That exception is swallowed, and the copy simply has no
         * downlinkScore. A null prototype leaves every field null, and build then reports
         * aggregate as missing.
         */
        public Builder(NetworkScore prototype) {
            try { 
                this.aggregate = com.cisco.wx2.diagnostic_events.ScoreContribution.builder(prototype.getAggregate()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.downlinkScore = com.cisco.wx2.diagnostic_events.NetworkDirectionScore.builder(prototype.getDownlinkScore()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.uplinkScore = com.cisco.wx2.diagnostic_events.NetworkDirectionScore.builder(prototype.getUplinkScore()).build();
            } catch (Exception e) { // ignore 
            }

                    
        }

        public NetworkScore build() throws ValidationException {
            NetworkScore obj = new NetworkScore(this);
            // Validation runs on the built object, so the nested direction checks apply here too.
            ValidationError error = obj.validate();
            if (error.hasErrors()) {
                throw new ValidationException("NetworkScore did not validate", error);
            }
            return obj;
        }
        
        public NetworkScore.Builder aggregate(com.cisco.wx2.diagnostic_events.ScoreContribution val) {
            this.aggregate = val;
            return this;
        }
        
        
        public NetworkScore.Builder downlinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScore val) {
            this.downlinkScore = val;
            return this;
        }
        
        
        public com.cisco.wx2.diagnostic_events.ScoreContribution getAggregate() {
            return aggregate;
        }
        
        public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getDownlinkScore() {
            return downlinkScore;
        }
        
        public com.cisco.wx2.diagnostic_events.NetworkDirectionScore getUplinkScore() {
            return uplinkScore;
        }
        
        public NetworkScore.Builder uplinkScore(com.cisco.wx2.diagnostic_events.NetworkDirectionScore val) {
            this.uplinkScore = val;
            return this;
        }

        
    }
    
}
