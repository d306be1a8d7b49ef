/*
 * Represents one access point by index, optional access id, category and activation status, and
 * passes it through an Android Parcel. The two nested enums each map a constant to a one-byte id,
 * and fromId does the reverse lookup by scanning values(). Parcelling stores enums by name rather
 * than by id, so the Parcel form depends on constant names, while the byte ids matter only to
 * callers of fromId and getId. Status and access id can change after construction through their
 * setters.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JWBleAccessPoint implements Parcelable {
    private int idx;
    private String accessId;
    private AccessPointCategory category;
    private AccessPointActivationStatus status;

    public JWBleAccessPoint(int idx, AccessPointCategory category, AccessPointActivationStatus status, String accessId) {
        this.idx = idx;
        this.category = category;
        this.status = status;
        // An empty id is stored as null, so both mean no access id; setAccessId does not do this,
        // so an empty string set there is kept as it is.
        this.accessId = accessId == null || accessId.isEmpty() ? null : accessId;
    }

    protected JWBleAccessPoint(Parcel in) {
        idx = in.readInt();
        String categoryName = in.readString();
        // valueOf throws IllegalArgumentException if the name read is not a constant of this enum,
        // for example after a constant is renamed; a null name stays null.
        category = categoryName == null ? null : AccessPointCategory.valueOf(categoryName);
        String statusName = in.readString();
        status = statusName == null ? null : AccessPointActivationStatus.valueOf(statusName);
        accessId = in.readString();
    }

    public static final Creator<JWBleAccessPoint> CREATOR = new Creator<JWBleAccessPoint>() {
        @Override
        public JWBleAccessPoint createFromParcel(Parcel in) {
            return new JWBleAccessPoint(in);
        }

        @Override
        public JWBleAccessPoint[] newArray(int size) {
            return new JWBleAccessPoint[size];
        }
    };

    public String getAccessId() {
        return accessId;
    }

    public AccessPointCategory getCategory() {
        return category;
    }

    public int getIdx() {
        return idx;
    }

    public AccessPointActivationStatus getStatus() {
        return status;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setStatus(AccessPointActivationStatus status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idx);
        dest.writeString(category == null ? null : category.name());
        dest.writeString(status == null ? null : status.name());
        dest.writeString(accessId);
    }

    public enum AccessPointCategory {
        GATE((byte) 0x64),
        DOOR((byte) 0x65),
        BARRIER((byte) 0x66),
        GARAGE((byte) 0x67),
        BOLLARD((byte) 0x68),
        MULTICOM((byte) 0xF0),
        MULTIUSE((byte) 0x60);

        private byte id;

        AccessPointCategory(byte id) {
            this.id = id;
        }

        /**
         * Compares signed bytes: 0xF0 is stored as -16, so a raw byte read from a buffer matches
         * MULTICOM, while an int 240 must first be cast to byte. Returns null for an unmatched id.
         */
        public static AccessPointCategory fromId(byte id) {
            for (AccessPointCategory e : values()) {
                if (e.id == id) return e;
            }
            return null;
        }

        public byte getId() {
            return id;
        }

    }

    public enum AccessPointActivationStatus {
        S00_NOT_ACTIVE((byte) 0x0),
        S01_ACTIVE_AND_AVAILABLE((byte) 0x1),
        S02_ACTIVE_AND_NOT_AVAILABLE((byte) 0x2),
        S03_ACTIVE_WITH_ACCESS_ID_ERROR((byte) 0x3),
        S04_NOT_ACTIVE_BUT_ALREADY_REGISTERED((byte) 0x4),
        S05_NOT_AVAILABLE((byte) 0x5);

        private byte id;

        AccessPointActivationStatus(byte id) {
            this.id = id;
        }

        /**
         * Returns null for any byte outside 0x0 to 0x5.
         */
        public static AccessPointActivationStatus fromId(byte id) {
            for (AccessPointActivationStatus e : values()) {
                if (e.id == id) return e;
            }
            return null;
        }

        public byte getId() {
            return id;
        }
    }
}
