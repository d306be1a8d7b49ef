/*
 * Holds the four score contributions for one network direction (aggregate, hop-by-hop lost
 * percent, round trip time and transport type) and requires all four to be present. validate
 * checks each field in turn and hands every present child to that child's own validate. It
 * collects every problem into one ValidationError rather than stopping at the first. Builder.build
 * runs validate and refuses an incomplete object. Objects changed later through the setters are
 * not checked again until validate is called. The prototype Builder copies each child by
 * rebuilding it through that child's own builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkDirectionScore implements Validateable {

    @SerializedName("aggregate")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContribution aggregate;
    @SerializedName("hbhLostPercent")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContribution hbhLostPercent;
    @SerializedName("roundTripTime")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContribution roundTripTime;
    @SerializedName("transportType")
    @Expose
    private com.cisco.wx2.diagnostic_events.ScoreContribution transportType;

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        
        if (getAggregate() == null) {
            error.addError("NetworkDirectionScore: missing required property aggregate");
        } else {
            // Child errors are merged into this result, so the caller sees nested problems next to
            // this class's own messages.
            error.addValidationErrors(getAggregate().validate());
        }
        
        if (getHbhLostPercent() == null) {
            error.addError("NetworkDirectionScore: missing required property hbhLostPercent");
        } else {
            error.addValidationErrors(getHbhLostPercent().validate());
        }
        
        if (getRoundTripTime() == null) {
            error.addError("NetworkDirectionScore: missing required property roundTripTime");
        } else {
            error.addValidationErrors(getRoundTripTime().validate());
        }
        
        if (getTransportType() == null) {
            error.addError("NetworkDirectionScore: missing required property transportType");
        } else {
            error.addValidationErrors(getTransportType().validate());
        }
        
        return error;
    }
    
    public static NetworkDirectionScore.Builder builder() {
        return new NetworkDirectionScore.Builder();
    }
    
    /**
     * Starts a builder pre-filled with copies of the prototype's contributions; the Builder
     * constructor describes what happens when a copy fails.
     */
    public static NetworkDirectionScore.Builder builder(NetworkDirectionScore prototype) {
        return new NetworkDirectionScore.Builder(prototype);
    }

    /**
     * Private, so code outside this class has no public constructor and goes through builder().
     */
    private NetworkDirectionScore() {}
    
    /**
     * Copies the builder's references as they are, so the contributions are shared with the
     * builder rather than cloned. Later builder calls replace the builder's references and leave
     * this object unchanged.
     */
    private NetworkDirectionScore(NetworkDirectionScore.Builder builder) {
        this.aggregate = builder.aggregate;
        this.hbhLostPercent = builder.hbhLostPercent;
        this.roundTripTime = builder.roundTripTime;
        this.transportType = builder.transportType;
        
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
        // The defaultInstance flag has no effect; this returns the same field as getAggregate(),
        // which may be null.
        return aggregate;
    }

    /**
     * Hop-by-hop lost percent contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getHbhLostPercent() {
        return hbhLostPercent;
    }

    /**
     * Hop-by-hop lost percent contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getHbhLostPercent(boolean defaultInstance) {
        // The flag is ignored; this returns the same value as getHbhLostPercent().
        return hbhLostPercent;
    }

    /**
     * Round trip time contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getRoundTripTime() {
        return roundTripTime;
    }

    /**
     * Round trip time contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getRoundTripTime(boolean defaultInstance) {
        // The flag is ignored; this returns the same value as getRoundTripTime().
        return roundTripTime;
    }

    /**
     * Transport type contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getTransportType() {
        return transportType;
    }

    /**
     * Transport type contribution
     * (Required)
     * 
     */
    public com.cisco.wx2.diagnostic_events.ScoreContribution getTransportType(boolean defaultInstance) {
        // The flag is ignored; this returns the same value as getTransportType().
        return transportType;
    }

    
    /**
     * Overall score contribution
     * (Required)
     * 
     */
    public void setAggregate(com.cisco.wx2.diagnostic_events.ScoreContribution aggregate) {
        // Stores the value without any check; passing null makes the next validate call report
        // aggregate as missing.
        this.aggregate = aggregate;
    }

    
    /**
     * Hop-by-hop lost percent contribution
     * (Required)
     * 
     */
    public void setHbhLostPercent(com.cisco.wx2.diagnostic_events.ScoreContribution hbhLostPercent) {
        this.hbhLostPercent = hbhLostPercent;
    }

    
    /**
     * Round trip time contribution
     * (Required)
     * 
     */
    public void setRoundTripTime(com.cisco.wx2.diagnostic_events.ScoreContribution roundTripTime) {
        this.roundTripTime = roundTripTime;
    }

    
    /**
     * Transport type contribution
     * (Required)
     * 
     */
    public void setTransportType(com.cisco.wx2.diagnostic_events.ScoreContribution transportType) {
        this.transportType = transportType;
    }

    
    /**
     * Mutable staging area whose fluent setters return this so that calls chain. The builder can
     * be reused, because each build makes a new object from the values staged at that moment.
     */
    public static class Builder {
    
    
        private com.cisco.wx2.diagnostic_events.ScoreContribution aggregate;
        
        private com.cisco.wx2.diagnostic_events.ScoreContribution hbhLostPercent;
        
        private com.cisco.wx2.diagnostic_events.ScoreContribution roundTripTime;
        
        private com.cisco.wx2.diagnostic_events.ScoreContribution transportType;
        
    
        public Builder() {}
        
        /**
         * Copies each contribution by rebuilding it through ScoreContribution's builder, so the
         * new builder holds separate instances rather than the prototype's own. Each field has its
         * own try block. Any exception, such as the NullPointerException from a null prototype or
         * a failed build of that child, is swallowed and leaves only that field null. build then
         * reports that field as missing.
         */
        public Builder(NetworkDirectionScore prototype) {
            try { 
                this.aggregate = com.cisco.wx2.diagnostic_events.ScoreContribution.builder(prototype.getAggregate()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.hbhLostPercent = com.cisco.wx2.diagnostic_events.ScoreContribution.builder(prototype.getHbhLostPercent()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.roundTripTime = com.cisco.wx2.diagnostic_events.ScoreContribution.builder(prototype.getRoundTripTime()).build();
            } catch (Exception e) { // ignore 
            }

            
            try { 
                this.transportType = com.cisco.wx2.diagnostic_events.ScoreContribution.builder(prototype.getTransportType()).build();
            } catch (Exception e) { // ignore 
            }

                    
        }

        public NetworkDirectionScore build() throws ValidationException {
            // Validation runs on the finished object, so the rules are the same as calling
            // validate directly.
            NetworkDirectionScore obj = new NetworkDirectionScore(this);
            ValidationError error = obj.validate();
            if (error.hasErrors()) {
                // The exception carries the full ValidationError, so the caller can see every
                // missing or invalid property at once.
                throw new ValidationException("NetworkDirectionScore did not validate", error);
            }
            return obj;
        }
        
        public NetworkDirectionScore.Builder aggregate(com.cisco.wx2.diagnostic_events.ScoreContribution val) {
            this.aggregate = val;
            return this;
        }
        
        
        /**
         * These getters expose the staged values, so a caller can inspect or fill them before
         * build.
         */
        public com.cisco.wx2.diagnostic_events.ScoreContribution getAggregate() {
            return aggregate;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContribution getHbhLostPercent() {
            return hbhLostPercent;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContribution getRoundTripTime() {
            return roundTripTime;
        }
        
        public com.cisco.wx2.diagnostic_events.ScoreContribution getTransportType() {
            return transportType;
        }
        
        /**
         * Accepts null, which build then rejects as a missing hbhLostPercent.
         */
        public NetworkDirectionScore.Builder hbhLostPercent(com.cisco.wx2.diagnostic_events.ScoreContribution val) {
            this.hbhLostPercent = val;
            return this;
        }
        
        
        public NetworkDirectionScore.Builder roundTripTime(com.cisco.wx2.diagnostic_events.ScoreContribution val) {
            this.roundTripTime = val;
            return this;
        }
        
        
        public NetworkDirectionScore.Builder transportType(com.cisco.wx2.diagnostic_events.ScoreContribution val) {
            this.transportType = val;
            return this;
        }

        
    }
    
}
