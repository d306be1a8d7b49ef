/*
 * Holds summary figures for one set of float samples: average, count, extremes, median, 10th and
 * 90th percentiles, sum, plus optional mode and raw value lists, all mapped to JSON keys for Gson.
 * Instances come from the nested Builder, whose build() runs validate() and throws
 * ValidationException when any of the eight scalar fields is null. validate() checks only that
 * values are present; it does not compare them with one another, so min greater than max, or a
 * count that differs from the size of values, still passes. The Builder copy constructor copies
 * both lists, but the plain Builder setters and build() pass list references straight through.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaMetricAggregate implements Validateable {

    /**
     * Boxed Float, so null means "not set" and fails validate(), while 0f counts as set and
     * passes.
     */
    @SerializedName("avg")
    @Expose
    private Float avg;
    /**
     * Long rather than Float; like avg, it must be non-null to pass validate().
     */
    @SerializedName("count")
    @Expose
    private Long count;
    @SerializedName("max")
    @Expose
    private Float max;
    @SerializedName("median")
    @Expose
    private Float median;
    @SerializedName("min")
    @Expose
    private Float min;
    /**
     * Optional list; a null or empty list passes validate().
     */
    @SerializedName("mode")
    @Expose
    private List<Float> mode;
    @SerializedName("percentile10")
    @Expose
    private Float percentile10;
    @SerializedName("percentile90")
    @Expose
    private Float percentile90;
    @SerializedName("sum")
    @Expose
    private Float sum;
    /**
     * Optional raw samples; nothing checks that their size equals count or that their sum equals
     * sum.
     */
    @SerializedName("values")
    @Expose
    private List<Float> values;

    
    /**
     * 
     * @return
     *     The avg
     */
    public Float getAvg(boolean b) {
        return avg;
    }

    
    /**
     * 
     * @return
     *     The avg
     */
    public Float getAvg() {
        return avg;
    }

    /**
     * 
     * @param avg
     *     The avg
     */
    public void setAvg(Float avg) {
        this.avg = avg;
    }

    

    
    /**
     * 
     * @return
     *     The count
     */
    public Long getCount(boolean b) {
        return count;
    }

    
    /**
     * 
     * @return
     *     The count
     */
    public Long getCount() {
        return count;
    }

    /**
     * 
     * @param count
     *     The count
     */
    public void setCount(Long count) {
        this.count = count;
    }

    

    
    /**
     * 
     * @return
     *     The max
     */
    public Float getMax(boolean b) {
        return max;
    }

    
    /**
     * 
     * @return
     *     The max
     */
    public Float getMax() {
        return max;
    }

    /**
     * 
     * @param max
     *     The max
     */
    public void setMax(Float max) {
        this.max = max;
    }

    

    
    /**
     * 
     * @return
     *     The median
     */
    public Float getMedian(boolean b) {
        return median;
    }

    
    /**
     * 
     * @return
     *     The median
     */
    public Float getMedian() {
        return median;
    }

    /**
     * 
     * @param median
     *     The median
     */
    public void setMedian(Float median) {
        this.median = median;
    }

    

    
    /**
     * 
     * @return
     *     The min
     */
    public Float getMin(boolean b) {
        return min;
    }

    
    /**
     * 
     * @return
     *     The min
     */
    public Float getMin() {
        return min;
    }

    /**
     * 
     * @param min
     *     The min
     */
    public void setMin(Float min) {
        this.min = min;
    }

    
    /**
     * 
     * @return
     *     The mode
     */
    public List<Float> getMode(boolean b) {
        return mode;
    }

    
    /**
     * 
     * @return
     *     The mode
     */
    public List<Float> getMode() {
        return mode;
    }

    /**
     * 
     * @param mode
     *     The mode
     */
    public void setMode(List<Float> mode) {
        this.mode = mode;
    }

    
    /**
     * 
     * @return
     *     The percentile10
     */
    public Float getPercentile10(boolean b) {
        return percentile10;
    }

    
    /**
     * 
     * @return
     *     The percentile10
     */
    public Float getPercentile10() {
        return percentile10;
    }

    /**
     * 
     * @param percentile10
     *     The percentile10
     */
    public void setPercentile10(Float percentile10) {
        this.percentile10 = percentile10;
    }

    
    /**
     * 
     * @return
     *     The percentile90
     */
    public Float getPercentile90(boolean b) {
        return percentile90;
    }

    
    /**
     * 
     * @return
     *     The percentile90
     */
    public Float getPercentile90() {
        return percentile90;
    }

    /**
     * 
     * @param percentile90
     *     The percentile90
     */
    public void setPercentile90(Float percentile90) {
        this.percentile90 = percentile90;
    }

    
    /**
     * 
     * @return
     *     The sum
     */
    public Float getSum(boolean b) {
        return sum;
    }

    
    /**
     * 
     * @return
     *     The sum
     */
    public Float getSum() {
        return sum;
    }

    /**
     * 
     * @param sum
     *     The sum
     */
    public void setSum(Float sum) {
        this.sum = sum;
    }
    
    /**
     * 
     * @return
     *     The values
     */
    public List<Float> getValues(boolean b) {
        return values;
    }

    
    /**
     * 
     * @return
     *     The values
     */
    public List<Float> getValues() {
        return values;
    }

    /**
     * 
     * @param values
     *     The values
     */
    public void setValues(List<Float> values) {
        this.values = values;
    }

    /**
     * Starts an empty Builder; build() fails until all eight scalar fields are set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a Builder from an existing aggregate, copying its two lists so the copy can change
     * them freely.
     */
    public static Builder builder(MediaMetricAggregate source) {
        return new Builder(source);
    }

    /**
     * The class has no public constructor, so outside code goes through the Builder; this empty
     * constructor also gives a reflective reader such as Gson an instance to fill.
     */
    private MediaMetricAggregate() {
    }

    /**
     * Assigns the Builder's values by reference, so the built aggregate shares its mode and values
     * lists with the Builder.
     */
    private MediaMetricAggregate(Builder builder) {
        this.avg = builder.avg;
        this.count = builder.count;
        this.max = builder.max;
        this.median = builder.median;
        this.min = builder.min;
        this.mode = builder.mode;
        this.percentile10 = builder.percentile10;
        this.percentile90 = builder.percentile90;
        this.sum = builder.sum;
        this.values = builder.values;
    }

    /**
     * Holds values without checking them until build().
     */
    public static class Builder {
        private Float avg;
        private Long count;
        private Float max;
        private Float median;
        private Float min;
        private List<Float> mode;
        private Float percentile10;
        private Float percentile90;
        private Float sum;
        private List<Float> values;

        public Builder() {
        }

        /**
         * Scalars are boxed immutable values, so copying the reference is enough; only the two
         * lists need new containers.
         */
        public Builder(MediaMetricAggregate source) {
            this.avg = source.getAvg();
            this.count = source.getCount();
            this.max = source.getMax();
            this.median = source.getMedian();
            this.min = source.getMin();
            // ArrayList.addAll throws NullPointerException on null, so a null list stays null
            // rather than turning into an empty one.
            if (source.getMode() != null) {
                this.mode = new ArrayList<Float>();
                this.mode.addAll(source.getMode());
            }
            this.percentile10 = source.getPercentile10();
            this.percentile90 = source.getPercentile90();
            this.sum = source.getSum();
            if (source.getValues() != null) {
                this.values = new ArrayList<Float>();
                this.values.addAll(source.getValues());
            }
        }

    public Builder avg(Float avg) {
        this.avg = avg;
        return this;
    }

    public Builder count(Long count) {
        this.count = count;
        return this;
    }

    public Float getAvg() {
        return avg;
    }

    public Long getCount() {
        return count;
    }

    public Float getMax() {
        return max;
    }

    public Float getMedian() {
        return median;
    }

    public Float getMin() {
        return min;
    }

    public List<Float> getMode() {
        return mode;
    }

    public Float getPercentile10() {
        return percentile10;
    }

    public Float getPercentile90() {
        return percentile90;
    }

    public Float getSum() {
        return sum;
    }

    public List<Float> getValues() {
        return values;
    }

    public Builder max(Float max) {
        this.max = max;
        return this;
    }

    public Builder median(Float median) {
        this.median = median;
        return this;
    }

    public Builder min(Float min) {
        this.min = min;
        return this;
    }

    /**
     * Stores the caller's list itself; later changes to that list show in any aggregate built from
     * this Builder.
     */
    public Builder mode(List<Float> mode) {
        this.mode = mode;
        return this;
    }

    public Builder percentile10(Float percentile10) {
        this.percentile10 = percentile10;
        return this;
    }

    public Builder percentile90(Float percentile90) {
        this.percentile90 = percentile90;
        return this;
    }

    public Builder sum(Float sum) {
        this.sum = sum;
        return this;
    }

    public Builder values(List<Float> values) {
        this.values = values;
        return this;
    }

    /**
     * Makes the aggregate, checks it, and throws ValidationException with the collected errors if
     * any field is missing; the Builder is left unchanged, so it can be fixed and built again.
     */
    public MediaMetricAggregate build() throws ValidationException{
        MediaMetricAggregate item = new MediaMetricAggregate(this);
        ValidationError error = item.validate();
        if (error.hasErrors()) {
            throw new ValidationException("MediaMetricAggregate did not validate", error);
        }
        return item;
    }
    }

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        if (getAvg() == null) {
            error.addError("MediaMetricAggregate: missing required property avg");
        }
        if (getCount() == null) {
            error.addError("MediaMetricAggregate: missing required property count");
        }
        if (getMax() == null) {
            error.addError("MediaMetricAggregate: missing required property max");
        }
        if (getMedian() == null) {
            error.addError("MediaMetricAggregate: missing required property median");
        }
        if (getMin() == null) {
            error.addError("MediaMetricAggregate: missing required property min");
        }
        // mode and values have no rule here, so null or any list is accepted.
        getMode();
        if (getPercentile10() == null) {
            error.addError("MediaMetricAggregate: missing required property percentile10");
        }
        if (getPercentile90() == null) {
            error.addError("MediaMetricAggregate: missing required property percentile90");
        }
        if (getSum() == null) {
            error.addError("MediaMetricAggregate: missing required property sum");
        }
        getValues();
        return error;
    }
}
