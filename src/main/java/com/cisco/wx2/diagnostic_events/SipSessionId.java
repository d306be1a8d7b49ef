/*
 * Holds the local and remote SIP session identifiers as two optional strings. Builder stores
 * values exactly as given, and build() never validates. The setters instead turn null or empty
 * input into null, and the getLocal(true)/getRemote(true) overloads also report whitespace-only
 * values as null. validate() adds no errors, since neither field is required.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SipSessionId
    implements Validateable
{

    @SerializedName("local")
    @Expose
    private String local;
    @SerializedName("remote")
    @Expose
    private String remote;

    @Override
    public ValidationError validate() {
        ValidationError err = new ValidationError();

        getLocal();
        getRemote();
        return err;
    }

    private SipSessionId() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(SipSessionId obj) {
        return new Builder(obj);
    }

    private SipSessionId(Builder builder) {

        local = builder.local;
        remote = builder.remote;
    }

    /**
     * With validate true, blank text such as "  " reads as null. With false, the stored value
     * comes back unchanged.
     */
    public String getLocal(boolean validate) {
        if (validate) {
            String localVal = local;
            if ((localVal == null)||(localVal.trim().length() == 0)) {
                return null;
            }
        }
        return local;
    }

    /**
     * Only exactly empty input becomes null. " " is stored as given, though getLocal(true) still
     * reports it as null.
     */
    public void setLocal(String local) {
        if ((local == null)||local.isEmpty()) {
            this.local = null;
        } else {
            this.local = local;
        }
    }

    public String getRemote(boolean validate) {
        if (validate) {
            String remoteVal = remote;
            if ((remoteVal == null)||(remoteVal.trim().length() == 0)) {
                return null;
            }
        }
        return remote;
    }

    public void setRemote(String remote) {
        if ((remote == null)||remote.isEmpty()) {
            this.remote = null;
        } else {
            this.remote = remote;
        }
    }

    public String getLocal() {
        return local;
    }

    public String getRemote() {
        return remote;
    }

    public static class Builder {

        private String local;
        private String remote;

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        /**
         * Copies through the plain getters, so stored values carry over unchanged, blanks
         * included.
         */
        @SuppressWarnings("unchecked")
        public Builder(SipSessionId obj) {
            this.local = obj.getLocal();
            this.remote = obj.getRemote();
        }

        /**
         * No validation runs here, unlike UsageReport.Builder.build(), so any string, including an
         * empty one, goes into the object.
         */
        public SipSessionId build() {
            SipSessionId model = new SipSessionId(this);
            return model;
        }

        public String getLocal() {
            return local;
        }

        public String getRemote() {
            return remote;
        }

        @SuppressWarnings("unchecked")
        public Builder local(String local) {
            this.local = local;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder remote(String remote) {
            this.remote = remote;
            return this;
        }

    }

}
