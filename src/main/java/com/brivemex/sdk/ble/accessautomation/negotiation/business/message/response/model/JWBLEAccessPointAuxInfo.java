/*
 * Holds the type code and firmware string of one accessory and carries them through an Android
 * Parcel. writeToParcel writes the int and then the string, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. JWBLEAccessPointInfo keeps a list of these
 * and parcels it with writeList.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JWBLEAccessPointAuxInfo implements Parcelable {
    private int type;
    private String firmware;

    public JWBLEAccessPointAuxInfo(int type, String firmware) {
        this.type = type;
        this.firmware = firmware;
    }

    /**
     * The read order must match writeToParcel, int first and then string; a null firmware comes
     * back as null.
     */
    protected JWBLEAccessPointAuxInfo(Parcel in) {
        type = in.readInt();
        firmware = in.readString();
    }

    public static final Creator<JWBLEAccessPointAuxInfo> CREATOR = new Creator<JWBLEAccessPointAuxInfo>() {
        @Override
        public JWBLEAccessPointAuxInfo createFromParcel(Parcel in) {
            return new JWBLEAccessPointAuxInfo(in);
        }

        @Override
        public JWBLEAccessPointAuxInfo[] newArray(int size) {
            return new JWBLEAccessPointAuxInfo[size];
        }
    };

    public String getFirmware() {
        return firmware;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(firmware);
    }
}
