/*
 * Abstract Parcelable base for cards on sale: subclasses pass a Parcel to the protected
 * constructor and chain writeToParcel, which writes id then name.
 */
package com.brivemex.sdk.api.services.parking.response.cardbuy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every card on sale has: its id and name.
 */
public abstract class CommonCardBuyDTO implements Parcelable {

    private String id;
    private String name;

    protected CommonCardBuyDTO() {
    }

    /**
     * Reads id then name, the order writeToParcel writes them; changing only one of the two orders
     * swaps the fields.
     */
    protected CommonCardBuyDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
