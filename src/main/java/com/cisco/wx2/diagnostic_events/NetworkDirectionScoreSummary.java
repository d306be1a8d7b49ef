/*
 * Carries the same four per-direction contributions as NetworkDirectionScore, but typed as
 * ScoreContributionSummary and with every field optional. validate only descends into fields that
 * are present and adds no missing-property errors of its own. An object with all four fields null
 * therefore gets nothing added to its ValidationError. Builder.build does not call validate at
 * all, so callers who need the nested checks must call validate themselves. The prototype Builder
 * copies each child through that child's own builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkDirectionScoreSummary implements Validateable {

    /**
     * Optional field; null is accepted by both validate and build.
     */
    @SerializedName("aggregate")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate;
    @SerializedName("hbhLostPercent")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContributionSummary hbhLostPercent;
    @SerializedName("roundTripTime")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContributionSummary roundTripTime;
    @SerializedName("transportType")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContributionSummary transportType;

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        
        if (getAggregate() != null) {
            error.addValidationErrors(getAggregate().validate());
        }
        
        if (getHbhLostPercent() != null) {
            error.addValidationErrors(getHbhLostPercent().validate());
        }
        
        if (getRoundTripTime() != null) {
            error.addValidationErrors(getRoundTripTime().validate());
        }
        
        if (getTransportType() != null) {
            error.addValidationErrors(getTransportType().validate());
        }
        
        return error;
    }
    
    public static NetworkDirectionScoreSummary.Builder builder() {
        return new NetworkDirectionScoreSummary.Builder();
    }
    
    public static NetworkDirectionScoreSummary.Builder builder(NetworkDirectionScoreSummary prototype) {
        return new NetworkDirectionScoreSummary.Builder(prototype);
    }

    /**
     * Private, so instances come from the builder.
     */
    private NetworkDirectionScoreSummary() {}
    
    /**
     * Takes the builder's references without cloning them, so the child objects are shared with
     * the builder.
     */
    private NetworkDirectionScoreSummary(NetworkDirectionScoreSummary.Builder builder) {
        this.aggregate = builder.aggregate;
        this.hbhLostPercent = builder.hbhLostPercent;
        this.roundTripTime = builder.roundTripTime;
        this.transportType = builder.transportType;
        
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

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getHbhLostPercent() {
        return hbhLostPercent;
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getHbhLostPercent(boolean defaultInstance) {
        return hbhLostPercent;
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getRoundTripTime() {
        return roundTripTime;
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getRoundTripTime(boolean defaultInstance) {
        return roundTripTime;
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getTransportType() {
        return transportType;
    }

    public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getTransportType(boolean defaultInstance) {
        return transportType;
    }

    
    /**
     * Stores the value unchecked; null is a valid state for this optional field.
     */
    public void setAggregate(com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate) {
        this.aggregate = aggregate;
    }

    
    public void setHbhLostPercent(com.cisco.wx2.diagnostic_events.ScoreContributionSummary hbhLostPercent) {
        this.hbhLostPercent = hbhLostPercent;
    }

    
    public void setRoundTripTime(com.cisco.wx2.diagnostic_events.ScoreContributionSummary roundTripTime) {
        this.roundTripTime = roundTripTime;
    }

    
    public void setTransportType(com.cisco.wx2.diagnostic_events.ScoreContributionSummary transportType) {
        this.transportType = transportType;
    }

    
    /**
     * Fluent builder; each setter returns this for chaining, and build may be called repeatedly to
     * make separate objects.
     */
    public static class Builder {
    
    
        private com.cisco.wx2.diagnostic_events.ScoreContributionSummary aggregate;
        
        private com.cisco.wx2.diagnostic_events.ScoreContributionSummary hbhLostPercent;
        
        private com.cisco.wx2.diagnostic_events.ScoreContributionSummary roundTripTime;
        
        private com.cisco.wx2.diagnostic_events.ScoreContributionSummary transportType;
        
    
        public Builder() {}
        
        /**
         * Each field is rebuilt through ScoreContributionSummary's builder in its own try block.
         * Any exception, such as the NullPointerException from a null prototype, is swallowed and
         * leaves that field null. Because null is allowed here, a failed copy is never reported
         * later by build or validate.
         */
        public Builder(NetworkDirectionScoreSummary prototype) {
            try { 
                this.aggregate = com.cisco.wx2.diagnostic_events.ScoreContributionSummary.builder(prototype.getAggregate()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.hbhLostPercent = com.cisco.wx2.diagnostic_events.ScoreContributionSummary.builder(prototype.getHbhLostPercent()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.roundTripTime = com.cisco.wx2.diagnostic_events.ScoreContributionSummary.builder(prototype.getRoundTripTime()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.transportType = com.cisco.wx2.diagnostic_events.ScoreContributionSummary.builder(prototype.getTransportType()).build();
            } catch (Exception e) { // ignore 
            }

                    
        }

        /**
         * No validation happens here and no ValidationException is declared, so this never rejects
         * a combination of fields. Nested problems show up only through an explicit validate call.
         */
        public NetworkDirectionScoreSummary build() {
            return new NetworkDirectionScoreSummary(this);
        }
        
        public NetworkDirectionScoreSummary.Builder aggregate(com.cisco.wx2.diagnostic_events.ScoreContributionSummary val) {
            this.aggregate = val;
            return this;
        }
        
        
        /**
         * These getters expose the staged values before build.
         */
        public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getAggregate() {
            return aggregate;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getHbhLostPercent() {
            return hbhLostPercent;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getRoundTripTime() {
            return roundTripTime;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContributionSummary getTransportType() {
            return transportType;
        }
        
        public NetworkDirectionScoreSummary.Builder hbhLostPercent(com.cisco.wx2.diagnostic_events.ScoreContributionSummary val) {
            this.hbhLostPercent = val;
            return this;
        }
        
        
        public NetworkDirectionScoreSummary.Builder roundTripTime(com.cisco.wx2.diagnostic_events.ScoreContributionSummary val) {
            this.roundTripTime = val;
            return this;
        }
        
        
        public NetworkDirectionScoreSummary.Builder transportType(com.cisco.wx2.diagnostic_events.ScoreContributionSummary val) {
            this.transportType = val;
            return this;
        }

        
    }
    
}
