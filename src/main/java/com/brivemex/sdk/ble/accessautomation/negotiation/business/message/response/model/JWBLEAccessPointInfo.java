/*
 * Describes one access point: its index, id, category, manufacturer, board, configuration,
 * firmware and hardware strings, and a list of accessory records. It is a Parcelable, so it can
 * cross Android component boundaries. Values enter through the public constructor, or through
 * CREATOR, which rebuilds them from a Parcel, so writeToParcel and the Parcel constructor must
 * agree field by field. After construction only the access id can change, through setAccessId.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivemex.sdk.ble.common.device.JWBleDevice;

import java.util.LinkedList;
import java.util.List;

public class JWBLEAccessPointInfo implements Parcelable {

    private int accessIdx;
    private String accessId;
    private String board;
    private String configuration;
    private String firmware;
    private String hardware;
    /**
     * Starts as an empty list for two reasons. The Parcel constructor needs a target for readList,
     * and a null list given to the public constructor still leaves getAccessories non-null.
     */
    private List<JWBLEAccessPointAuxInfo> accessories = new LinkedList<>();
    private JWBleAccessPoint.AccessPointCategory category;
    private JWBleDevice.Brand manufacturer;

    public JWBLEAccessPointInfo(int accessIdx, String accessId,
                                JWBleAccessPoint.AccessPointCategory category, JWBleDevice.Brand manufacturer,
                                String board, String configuration, String firmware, String hardware,
                                List<JWBLEAccessPointAuxInfo> accessories) {
        this.accessIdx = accessIdx;
        this.accessId = accessId;
        this.category = category;
        this.board = board;
        this.manufacturer = manufacturer;
        this.configuration = configuration;
        this.firmware = firmware;
        this.hardware = hardware;
        // A non-null list is kept by reference, not copied, so later changes made by the caller
        // show through getAccessories; null keeps the empty default.
        if (accessories != null) this.accessories = accessories;
    }

    /**
     * Reads the values in the exact order writeToParcel writes them: idx, accessId, board,
     * configuration, firmware, hardware, category, manufacturer, accessories. Adding a field means
     * changing both places in the same position.
     */
    protected JWBLEAccessPointInfo(Parcel in) {
        accessIdx = in.readInt();
        accessId = in.readString();
        board = in.readString();
        configuration = in.readString();
        firmware = in.readString();
        hardware = in.readString();
        // readValue returns whatever writeValue tagged, including null, so an absent category or
        // manufacturer round-trips; the cast throws ClassCastException if the Parcel holds another
        // type at this position.
        category = (JWBleAccessPoint.AccessPointCategory) in.readValue(JWBLEAccessPointInfo.class.getClassLoader());
        manufacturer = (JWBleDevice.Brand) in.readValue(JWBLEAccessPointInfo.class.getClassLoader());
        // Appends into the list made by the field initializer, which runs before this constructor
        // body; each element is rebuilt through the given class loader.
        in.readList(accessories, JWBLEAccessPointAuxInfo.class.getClassLoader());
    }

    public static final Creator<JWBLEAccessPointInfo> CREATOR = new Creator<JWBLEAccessPointInfo>() {
        @Override
        public JWBLEAccessPointInfo createFromParcel(Parcel in) {
            return new JWBLEAccessPointInfo(in);
        }

        @Override
        public JWBLEAccessPointInfo[] newArray(int size) {
            return new JWBLEAccessPointInfo[size];
        }
    };

    public String getAccessId() {
        return accessId;
    }

    public int getAccessIdx() {
        return accessIdx;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's
     * accessories.
     */
    public List<JWBLEAccessPointAuxInfo> getAccessories() {
        return accessories;
    }

    public String getBoard() {
        return board;
    }

    public JWBleAccessPoint.AccessPointCategory getCategory() {
        return category;
    }

    public String getConfiguration() {
        return configuration;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getHardware() {
        return hardware;
    }

    public JWBleDevice.Brand getManufacturer() {
        return manufacturer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accessIdx);
        dest.writeString(accessId);
        dest.writeString(board);
        dest.writeString(configuration);
        dest.writeString(firmware);
        dest.writeString(hardware);
        dest.writeValue(category);
        dest.writeValue(manufacturer);
        dest.writeList(accessories);
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }
}
