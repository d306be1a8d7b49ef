package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * An error reported by an application, expected or otherwise
 */
public abstract class Error<T extends Error<T>> implements Validateable {

    /**
     * A non-localized error category
     */
    @Expose
    @SerializedName("category")
    private Error.Category category;
    /**
     * A numeric error code
     */
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    /**
     * A string version of the errorCode
     */
    @Expose
    @SerializedName("errorCodeStr")
    private String errorCodeStr;
    /**
     * Any additional error data
     */
    @Expose
    @SerializedName("errorData")
    private Map<String, Object> errorData;
    /**
     * A description of the error
     */
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;
    /**
     * Whether the error was fatal
     */
    @Expose
    @SerializedName("fatal")
    private Boolean fatal;
    /**
     * The http response code, if any
     */
    @Expose
    @SerializedName("httpCode")
    private Integer httpCode;

    /**
     * Only category and fatal are required. Every check runs before returning, so one call reports
     * both when both are missing.
     */
    @Override
    public ValidationError validate() {
        ValidationError e = new ValidationError();
        if (getCategory() == null) {
            e.addError("Error: missing required property category");
        }
        getErrorCode();
        getErrorCodeStr();
        getErrorData();
        getErrorDescription();
        if (getFatal() == null) {
            e.addError("Error: missing required property fatal");
        }
        getHttpCode();
        return e;
    }

    /**
     * Default constructor
     */
    protected Error() {
    }

    /**
     * Builder constructor
     * 
     * @param builder
     */
    protected Error(Error.Builder<? extends Error.Builder> builder) {
        // The errorData map is stored by reference, so later changes to the builder's map show
        // through in the built error.
        this.category = builder.category;
        this.errorCode = builder.errorCode;
        this.errorCodeStr = builder.errorCodeStr;
        this.errorData = builder.errorData;
        this.errorDescription = builder.errorDescription;
        this.fatal = builder.fatal;
        this.httpCode = builder.httpCode;
    }

    /**
     * A string version of the errorCode
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getErrorCodeStr(boolean nullIfBlank) {
        // Whitespace-only counts as blank here, so " " returns null, although the setter keeps
        // such a value.
        if (nullIfBlank && (this.errorCodeStr == null || this.errorCodeStr.trim().length() == 0))
            return null;
        return errorCodeStr;
    }

    /**
     * A string version of the errorCode
     * 
     * @param errorCodeStr
     */
    public void setErrorCodeStr(String errorCodeStr) {
        // An empty string is stored as null, so an unset and an empty code string read the same.
        if (errorCodeStr != null && !errorCodeStr.isEmpty())
            this.errorCodeStr = errorCodeStr;
        else
            this.errorCodeStr = null;
    }

    /**
     * A description of the error
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getErrorDescription(boolean nullIfBlank) {
        if (nullIfBlank && (this.errorDescription == null || this.errorDescription.trim().length() == 0))
            return null;
        return errorDescription;
    }

    /**
     * A description of the error
     * 
     * @param errorDescription
     */
    public void setErrorDescription(String errorDescription) {
        // An empty string is stored as null, matching an unset description.
        if (errorDescription != null && !errorDescription.isEmpty())
            this.errorDescription = errorDescription;
        else
            this.errorDescription = null;
    }

    /**
     * A non-localized error category
     * 
     * 
     * @return Error.Category
     */
    public Error.Category getCategory() {
        return category;
    }

    /**
     * A non-localized error category
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Error.Category
     */
    public Error.Category getCategory(boolean always) {
        // The flag is ignored. This returns the same value as getCategory().
        return category;
    }

    /**
     * A numeric error code
     * 
     * 
     * @return Integer
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * A numeric error code
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Integer
     */
    public Integer getErrorCode(boolean always) {
        return errorCode;
    }

    /**
     * A string version of the errorCode
     * 
     * 
     * @return String
     */
    public String getErrorCodeStr() {
        return errorCodeStr;
    }

    /**
     * Any additional error data
     * 
     * 
     * @return Map<String, Object>
     */
    public Map<String, Object> getErrorData() {
        return errorData;
    }

    /**
     * Any additional error data
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Map<String, Object>
     */
    public Map<String, Object> getErrorData(boolean always) {
        return errorData;
    }

    /**
     * A description of the error
     * 
     * 
     * @return String
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Whether the error was fatal
     * 
     * 
     * @return Boolean
     */
    public Boolean getFatal() {
        return fatal;
    }

    /**
     * Whether the error was fatal
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Boolean
     */
    public Boolean getFatal(boolean always) {
        return fatal;
    }

    /**
     * The http response code, if any
     * 
     * 
     * @return Integer
     */
    public Integer getHttpCode() {
        return httpCode;
    }

    /**
     * The http response code, if any
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Integer
     */
    public Integer getHttpCode(boolean always) {
        return httpCode;
    }

    /**
     * A non-localized error category
     * 
     * @param category
     */
    public void setCategory(Error.Category category) {
        this.category = category;
    }

    /**
     * A numeric error code
     * 
     * @param errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Any additional error data
     * 
     * @param errorData
     */
    public void setErrorData(Map<String, Object> errorData) {
        // Stores the caller's map by reference, not a copy.
        this.errorData = errorData;
    }

    /**
     * Whether the error was fatal
     * 
     * @param fatal
     */
    public void setFatal(Boolean fatal) {
        this.fatal = fatal;
    }

    /**
     * The http response code, if any
     * 
     * @param httpCode
     */
    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    /**
     * An abstract builder for Error
     */
    public abstract static class Builder<T extends Error.Builder<T>> {
        /**
         * A non-localized error category
         */
        private Error.Category category;
        /**
         * A numeric error code
         */
        private Integer errorCode;
        /**
         * A string version of the errorCode
         */
        private String errorCodeStr;
        /**
         * Any additional error data
         */
        private Map<String, Object> errorData;
        /**
         * A description of the error
         */
        private String errorDescription;
        /**
         * Whether the error was fatal
         */
        private Boolean fatal;
        /**
         * The http response code, if any
         */
        private Integer httpCode;

        /**
         * Subclasses fix T to their own builder type, so chained setters keep returning the
         * subclass builder.
         */
        public Builder() {
        }

        /**
         * The instance's other values are copied by reference. Only errorData gets a new
         * container.
         */
        public Builder(Error<? extends Error> instance) {
            this.category = instance.getCategory();
            this.errorCode = instance.getErrorCode();
            this.errorCodeStr = instance.getErrorCodeStr();
            // A null map stays null rather than becoming an empty one.
            if (instance.getErrorData() != null) {
                // Adding or removing entries on the copy leaves the instance's map untouched, but
                // the values themselves are still shared.
                this.errorData = new HashMap<String, Object>();
                this.errorData.putAll(instance.getErrorData());
            }

            this.errorDescription = instance.getErrorDescription();
            this.fatal = instance.getFatal();
            this.httpCode = instance.getHttpCode();
        }

        /**
         * Subclasses create the concrete error here. They may reject it with a
         * ValidationException.
         */
        public abstract Error build() throws ValidationException;

        public T category(Error.Category category) {
            this.category = category;
            return getThis();
        }

        public T errorCode(Integer errorCode) {
            this.errorCode = errorCode;
            return getThis();
        }

        public T errorCodeStr(String errorCodeStr) {
            this.errorCodeStr = errorCodeStr;
            return getThis();
        }

        /**
         * Stores the caller's map by reference. Only the copy constructor makes a new map.
         */
        public T errorData(Map<String, Object> errorData) {
            this.errorData = errorData;
            return getThis();
        }

        public T errorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
            return getThis();
        }

        public T fatal(Boolean fatal) {
            this.fatal = fatal;
            return getThis();
        }

        public T httpCode(Integer httpCode) {
            this.httpCode = httpCode;
            return getThis();
        }

        /**
         * A non-localized error category
         * 
         * 
         * @return Error.Category
         */
        public Error.Category getCategory() {
            return category;
        }

        /**
         * A numeric error code
         * 
         * 
         * @return Integer
         */
        public Integer getErrorCode() {
            return errorCode;
        }

        /**
         * A string version of the errorCode
         * 
         * 
         * @return String
         */
        public String getErrorCodeStr() {
            return errorCodeStr;
        }

        /**
         * Any additional error data
         * 
         * 
         * @return Map<String, Object>
         */
        public Map<String, Object> getErrorData() {
            return errorData;
        }

        /**
         * A description of the error
         * 
         * 
         * @return String
         */
        public String getErrorDescription() {
            return errorDescription;
        }

        /**
         * Whether the error was fatal
         * 
         * 
         * @return Boolean
         */
        public Boolean getFatal() {
            return fatal;
        }

        /**
         * The http response code, if any
         * 
         * 
         * @return Integer
         */
        public Integer getHttpCode() {
            return httpCode;
        }

        /**
         * Each subclass must return itself here, or the chained setters would return the wrong
         * object.
         */
        protected abstract T getThis();
    }

    /**
     * A non-localized error category
     */
    public enum Category {

        /**
         * Most serialized forms differ in case from the constant names, so MEDIA is written as
         * "media".
         */
        @SerializedName("Category_UNKNOWN")
        Category_UNKNOWN("Category_UNKNOWN"),
        @SerializedName("signaling")
        SIGNALING("signaling"),
        @SerializedName("media")
        MEDIA("media"),
        @SerializedName("other")
        OTHER("other"),
        @SerializedName("expected")
        EXPECTED("expected");

        /**
         * Maps serialized values to the constants of this enum
         */
        private static final Map<String, Error.Category> CONSTANTS = new HashMap<String, Error.Category>();
        static {
            // Keyed by serialized value, so fromValue("media") returns MEDIA while
            // fromValue("MEDIA") gives Category_UNKNOWN.
            for (final Error.Category c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }
        private final String value;

        private Category(final String value) {
            this.value = value;
        }

        /**
         * Null and empty throw IllegalArgumentException carrying the input; any other unmatched
         * string gives Category_UNKNOWN.
         */
        public static Error.Category fromValue(final String value) {
            final Error.Category constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value == null) || value.isEmpty()) {
                    throw new IllegalArgumentException(value);
                } else {
                    return CONSTANTS.get("Category_UNKNOWN");
                }
            } else {
                return constant;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }
    }
}
