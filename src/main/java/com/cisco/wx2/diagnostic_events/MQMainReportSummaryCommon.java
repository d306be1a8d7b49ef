/*
 * Holds the network score and nine media metric aggregates shared by main media-quality report
 * summaries, gives them JSON keys through the @SerializedName values, and validates them together.
 * Subclasses pass their own type as T, and their builders pass themselves as Builder's T, so
 * chained builder setters keep returning the concrete builder and subclass-only setters can follow
 * the common ones. A summary is made by filling a Builder and calling build(); the subclass
 * constructor that build() runs hands the builder to the protected constructor here, which copies
 * these ten fields. The Builder(summary) constructor goes the other way and seeds a builder from
 * an existing summary. validate() walks every field and merges their errors into one result.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common fields and validation of the main media quality report summaries.
 *
 * @see MQVideoMainReportSummary
 */
@SuppressWarnings("WeakerAccess")
public abstract class MQMainReportSummaryCommon<T extends MQMainReportSummaryCommon<T>> implements Validateable
{
    //region ============== F I E L D S ==============

    @Expose
    @SerializedName(value = "networkScore")
    private NetworkScoreSummary networkScore;

    /**
     * Every field is optional and may stay null; validate() skips null fields, and Gson leaves
     * them out of the JSON under its default settings.
     */
    @Expose
    @SerializedName(value = "roundTripTime")
    private MediaMetricAggregate roundTripTime;

    @Expose
    @SerializedName(value = "rxConcealmentTime")
    private MediaMetricAggregate rxConcealmentTime;

    @Expose
    @SerializedName(value = "rxE2eJitter")
    private MediaMetricAggregate rxE2eJitter;

    @Expose
    @SerializedName(value = "rxMaxConsecutiveConcealmentTime")
    private MediaMetricAggregate rxMaxConsecutiveConcealmentTime;

    @Expose
    @SerializedName(value = "rxMediaBitRate")
    private MediaMetricAggregate rxMediaBitRate;

    @Expose
    @SerializedName(value = "rxTotalBitRate")
    private MediaMetricAggregate rxTotalBitRate;

    @Expose
    @SerializedName(value = "txHbhJitter")
    private MediaMetricAggregate txHbhJitter;

    @Expose
    @SerializedName(value = "txMediaBitRate")
    private MediaMetricAggregate txMediaBitRate;

    @Expose
    @SerializedName(value = "txTotalBitRate")
    private MediaMetricAggregate txTotalBitRate;

    //endregion

    //region ============== V A L I D A T I O N ==============
    public ValidationError validate() {
        // Starts from an empty result, so a summary whose fields are all null returns it with
        // nothing added; subclasses call this first and append their own errors to the same
        // object.
        ValidationError errors = new ValidationError();

        // Only a non-null field contributes its own validate() result; the null check is what lets
        // an absent metric count as valid instead of throwing a NullPointerException.
        if (getNetworkScore() != null) { errors.addValidationErrors((getNetworkScore().validate())); }

        if (getRoundTripTime() != null) { errors.addValidationErrors((getRoundTripTime().validate())); }

        if (getRxConcealmentTime() != null) { errors.addValidationErrors((getRxConcealmentTime().validate())); }

        if (getRxE2eJitter() != null) { errors.addValidationErrors((getRxE2eJitter().validate())); }

        if (getRxMaxConsecutiveConcealmentTime() != null) { errors.addValidationErrors((getRxMaxConsecutiveConcealmentTime().validate())); }

        if (getRxMediaBitRate() != null) { errors.addValidationErrors((getRxMediaBitRate().validate())); }

        if (getRxTotalBitRate() != null) { errors.addValidationErrors((getRxTotalBitRate().validate())); }

        if (getTxHbhJitter() != null) { errors.addValidationErrors((getTxHbhJitter().validate())); }

        if (getTxMediaBitRate() != null) { errors.addValidationErrors((getTxMediaBitRate().validate())); }

        if (getTxTotalBitRate() != null) { errors.addValidationErrors((getTxTotalBitRate().validate())); }

        return errors;
    }
    //endregion

    //region =============== C O N S T R U C T O R ===============
    protected MQMainReportSummaryCommon() {}

    /**
     * Assigns the builder's references directly, so the built summary and the builder share the
     * same nested objects, and a later change made to one of them through the builder's getters
     * shows up in the summary. Reading Builder's private fields here compiles because Builder is
     * nested in this class.
     */
    protected MQMainReportSummaryCommon(Builder<? extends Builder> builder) {
        networkScore = builder.networkScore;

        roundTripTime = builder.roundTripTime;

        rxConcealmentTime = builder.rxConcealmentTime;

        rxE2eJitter = builder.rxE2eJitter;

        rxMaxConsecutiveConcealmentTime = builder.rxMaxConsecutiveConcealmentTime;

        rxMediaBitRate = builder.rxMediaBitRate;

        rxTotalBitRate = builder.rxTotalBitRate;

        txHbhJitter = builder.txHbhJitter;

        txMediaBitRate = builder.txMediaBitRate;

        txTotalBitRate = builder.txTotalBitRate;
    }

    //endregion

    //region =============== G E T T E R S   /   S E T T E R S ===============
    public NetworkScoreSummary getNetworkScore() {
        return this.networkScore;
    }

    /**
     * The flag is not read; this returns the stored value, possibly null, exactly as
     * getNetworkScore() does.
     */
    public NetworkScoreSummary getNetworkScore(final boolean createIfMissing) {
        return this.networkScore;
    }

    public MediaMetricAggregate getRoundTripTime() {
        return this.roundTripTime;
    }

    public MediaMetricAggregate getRoundTripTime(final boolean createIfMissing) {
        return this.roundTripTime;
    }

    public MediaMetricAggregate getRxConcealmentTime() {
        return this.rxConcealmentTime;
    }

    public MediaMetricAggregate getRxConcealmentTime(final boolean createIfMissing) {
        return this.rxConcealmentTime;
    }

    public MediaMetricAggregate getRxE2eJitter() {
        return this.rxE2eJitter;
    }

    public MediaMetricAggregate getRxE2eJitter(final boolean createIfMissing) {
        return this.rxE2eJitter;
    }

    public MediaMetricAggregate getRxMaxConsecutiveConcealmentTime() {
        return this.rxMaxConsecutiveConcealmentTime;
    }

    public MediaMetricAggregate getRxMaxConsecutiveConcealmentTime(final boolean createIfMissing) {
        return this.rxMaxConsecutiveConcealmentTime;
    }

    public MediaMetricAggregate getRxMediaBitRate() {
        return this.rxMediaBitRate;
    }

    public MediaMetricAggregate getRxMediaBitRate(final boolean createIfMissing) {
        return this.rxMediaBitRate;
    }

    public MediaMetricAggregate getRxTotalBitRate() {
        return this.rxTotalBitRate;
    }

    public MediaMetricAggregate getRxTotalBitRate(final boolean createIfMissing) {
        return this.rxTotalBitRate;
    }

    public MediaMetricAggregate getTxHbhJitter() {
        return this.txHbhJitter;
    }

    public MediaMetricAggregate getTxHbhJitter(final boolean createIfMissing) {
        return this.txHbhJitter;
    }

    public MediaMetricAggregate getTxMediaBitRate() {
        return this.txMediaBitRate;
    }

    public MediaMetricAggregate getTxMediaBitRate(final boolean createIfMissing) {
        return this.txMediaBitRate;
    }

    public MediaMetricAggregate getTxTotalBitRate() {
        return this.txTotalBitRate;
    }

    public MediaMetricAggregate getTxTotalBitRate(final boolean createIfMissing) {
        return this.txTotalBitRate;
    }

    /**
     * Setters replace the value as given, null included, without validating it; call validate()
     * afterwards to check the result.
     */
    public void setNetworkScore(NetworkScoreSummary networkScore) {
        this.networkScore = networkScore;
    }

    public void setRoundTripTime(MediaMetricAggregate roundTripTime) {
        this.roundTripTime = roundTripTime;
    }

    public void setRxConcealmentTime(MediaMetricAggregate rxConcealmentTime) {
        this.rxConcealmentTime = rxConcealmentTime;
    }

    public void setRxE2eJitter(MediaMetricAggregate rxE2eJitter) {
        this.rxE2eJitter = rxE2eJitter;
    }

    public void setRxMaxConsecutiveConcealmentTime(MediaMetricAggregate rxMaxConsecutiveConcealmentTime) {
        this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
    }

    public void setRxMediaBitRate(MediaMetricAggregate rxMediaBitRate) {
        this.rxMediaBitRate = rxMediaBitRate;
    }

    public void setRxTotalBitRate(MediaMetricAggregate rxTotalBitRate) {
        this.rxTotalBitRate = rxTotalBitRate;
    }

    public void setTxHbhJitter(MediaMetricAggregate txHbhJitter) {
        this.txHbhJitter = txHbhJitter;
    }

    public void setTxMediaBitRate(MediaMetricAggregate txMediaBitRate) {
        this.txMediaBitRate = txMediaBitRate;
    }

    public void setTxTotalBitRate(MediaMetricAggregate txTotalBitRate) {
        this.txTotalBitRate = txTotalBitRate;
    }
    //endregion

    //region ============== B U I L D E R S ==============
    public static abstract class Builder<T extends Builder<T>>
    {
        // optional
        private NetworkScoreSummary networkScore;
        /**
         * Like networkScore above, each staged value starts null and stays null unless its setter
         * is called or the copying constructor fills it; build() passes nulls straight through.
         */
        private MediaMetricAggregate roundTripTime;
        private MediaMetricAggregate rxConcealmentTime;
        private MediaMetricAggregate rxE2eJitter;
        private MediaMetricAggregate rxMaxConsecutiveConcealmentTime;
        private MediaMetricAggregate rxMediaBitRate;
        private MediaMetricAggregate rxTotalBitRate;
        private MediaMetricAggregate txHbhJitter;
        private MediaMetricAggregate txMediaBitRate;
        private MediaMetricAggregate txTotalBitRate;

        /**
         * Starts with all ten values null.
         */
        public Builder() {}

        /**
         * Seeds the builder from an existing summary, passed in as builder, by rebuilding each of
         * its values through that value type's own builder(...).build(). Each field has its own
         * try block, so an exception while rebuilding one value leaves only that field null and
         * the remaining fields are still filled. Subclass builders reach this through super(...)
         * before they fill their own fields.
         */
        public Builder(MQMainReportSummaryCommon<? extends MQMainReportSummaryCommon> builder) {
            try {
                networkScore = NetworkScoreSummary.builder(builder.getNetworkScore()).build();
            } catch (Exception ignored) {}

            try {
                roundTripTime = MediaMetricAggregate.builder(builder.getRoundTripTime()).build();
            } catch (Exception ignored) {}

            try {
                rxConcealmentTime = MediaMetricAggregate.builder(builder.getRxConcealmentTime()).build();
            } catch (Exception ignored) {}

            try {
                rxE2eJitter = MediaMetricAggregate.builder(builder.getRxE2eJitter()).build();
            } catch (Exception ignored) {}

            try {
                rxMaxConsecutiveConcealmentTime = MediaMetricAggregate.builder(builder.getRxMaxConsecutiveConcealmentTime()).build();
            } catch (Exception ignored) {}

            try {
                rxMediaBitRate = MediaMetricAggregate.builder(builder.getRxMediaBitRate()).build();
            } catch (Exception ignored) {}

            try {
                rxTotalBitRate = MediaMetricAggregate.builder(builder.getRxTotalBitRate()).build();
            } catch (Exception ignored) {}

            try {
                txHbhJitter = MediaMetricAggregate.builder(builder.getTxHbhJitter()).build();
            } catch (Exception ignored) {}

            try {
                txMediaBitRate = MediaMetricAggregate.builder(builder.getTxMediaBitRate()).build();
            } catch (Exception ignored) {}

            try {
                txTotalBitRate = MediaMetricAggregate.builder(builder.getTxTotalBitRate()).build();
            } catch (Exception ignored) {}

        }

        /**
         * Each setter stores the value and returns getThis(), so a chain keeps the concrete
         * builder type. For example,
         * MQVideoMainReportSummary.builder().networkScore(s).rxFrameRate(f) compiles because
         * networkScore returns MQVideoMainReportSummary.Builder.
         */
        public T networkScore(NetworkScoreSummary networkScore) {
            this.networkScore = networkScore;
            return getThis();
        }

        public T roundTripTime(MediaMetricAggregate roundTripTime) {
            this.roundTripTime = roundTripTime;
            return getThis();
        }

        public T rxConcealmentTime(MediaMetricAggregate rxConcealmentTime) {
            this.rxConcealmentTime = rxConcealmentTime;
            return getThis();
        }

        public T rxE2eJitter(MediaMetricAggregate rxE2eJitter) {
            this.rxE2eJitter = rxE2eJitter;
            return getThis();
        }

        public T rxMaxConsecutiveConcealmentTime(MediaMetricAggregate rxMaxConsecutiveConcealmentTime) {
            this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
            return getThis();
        }

        public T rxMediaBitRate(MediaMetricAggregate rxMediaBitRate) {
            this.rxMediaBitRate = rxMediaBitRate;
            return getThis();
        }

        public T rxTotalBitRate(MediaMetricAggregate rxTotalBitRate) {
            this.rxTotalBitRate = rxTotalBitRate;
            return getThis();
        }

        public T txHbhJitter(MediaMetricAggregate txHbhJitter) {
            this.txHbhJitter = txHbhJitter;
            return getThis();
        }

        public T txMediaBitRate(MediaMetricAggregate txMediaBitRate) {
            this.txMediaBitRate = txMediaBitRate;
            return getThis();
        }

        public T txTotalBitRate(MediaMetricAggregate txTotalBitRate) {
            this.txTotalBitRate = txTotalBitRate;
            return getThis();
        }

        /**
         * Each concrete builder implements this to construct its own summary type and may narrow
         * the return type, as MQVideoMainReportSummary.Builder does.
         */
        public abstract MQMainReportSummaryCommon build();

        /**
         * Must return this; it supplies the T that every setter returns, so no unchecked cast of
         * this to T is needed.
         */
        protected abstract T getThis();

        /**
         * These getters expose the values staged so far, so a caller or subclass can inspect them
         * before build().
         */
        public NetworkScoreSummary getNetworkScore() {
            return networkScore;
        }

        public MediaMetricAggregate getRoundTripTime() {
            return roundTripTime;
        }

        public MediaMetricAggregate getRxConcealmentTime() {
            return rxConcealmentTime;
        }

        public MediaMetricAggregate getRxE2eJitter() {
            return rxE2eJitter;
        }

        public MediaMetricAggregate getRxMaxConsecutiveConcealmentTime() {
            return rxMaxConsecutiveConcealmentTime;
        }

        public MediaMetricAggregate getRxMediaBitRate() {
            return rxMediaBitRate;
        }

        public MediaMetricAggregate getRxTotalBitRate() {
            return rxTotalBitRate;
        }

        public MediaMetricAggregate getTxHbhJitter() {
            return txHbhJitter;
        }

        public MediaMetricAggregate getTxMediaBitRate() {
            return txMediaBitRate;
        }

        public MediaMetricAggregate getTxTotalBitRate() {
            return txTotalBitRate;
        }
    }
    //endregion
}
