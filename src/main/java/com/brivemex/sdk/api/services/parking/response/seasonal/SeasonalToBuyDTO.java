/*
 * Holds one seasonal product offered for purchase. It adds authorization, document upload,
 * purchase-count and cost details to the fields inherited from CommonCardBuyDTO. As a Parcelable
 * it can be passed between Android components. The protected Parcel constructor and writeToParcel
 * must handle the same fields in the same order. Each calls the parent first, so the parent's part
 * of the stream is consumed before this class's own fields.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivemex.sdk.api.services.parking.response.cardbuy.CommonCardBuyDTO;
import com.brivemex.sdk.api.services.parking.response.transientcard.CostDTO;

public class SeasonalToBuyDTO extends CommonCardBuyDTO implements Parcelable
{

    private long jmsProductProfileId;
    private boolean needAuthorization;
    private String[] documentsToUpload;
    private SeasonalTypeDTO.Type type;
    private boolean alreadyPurchased;
    private CostDTO cost;
    private int maximumSubscriptionPurchases;
    private int numberOfPurchasedSubscriptions;

    public SeasonalToBuyDTO()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each boolean comes back from a
     * single byte, where any non-zero value means true.
     */
    protected SeasonalToBuyDTO(Parcel in)
    {
        super(in);
        jmsProductProfileId = in.readLong();
        needAuthorization = in.readByte() != 0;
        documentsToUpload = in.createStringArray();
        alreadyPurchased = in.readByte() != 0;
        maximumSubscriptionPurchases = in.readInt();
        numberOfPurchasedSubscriptions = in.readInt();
    }

    /**
     * A field added here needs a matching read at the same position in the Parcel constructor.
     * Otherwise every later value is read from the wrong place in the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeLong(jmsProductProfileId);
        dest.writeByte((byte) (needAuthorization ? 1 : 0));
        dest.writeStringArray(documentsToUpload);
        dest.writeByte((byte) (alreadyPurchased ? 1 : 0));
        dest.writeInt(maximumSubscriptionPurchases);
        dest.writeInt(numberOfPurchasedSubscriptions);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SeasonalToBuyDTO> CREATOR = new Creator<SeasonalToBuyDTO>()
    {
        @Override
        public SeasonalToBuyDTO createFromParcel(Parcel in)
        {
            return new SeasonalToBuyDTO(in);
        }

        @Override
        public SeasonalToBuyDTO[] newArray(int size)
        {
            return new SeasonalToBuyDTO[size];
        }
    };

    public CostDTO getCost()
    {
        return cost;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up in this
     * object.
     */
    public String[] getDocumentsToUpload()
    {
        return documentsToUpload;
    }

    public long getJmsProductProfileId()
    {
        return jmsProductProfileId;
    }

    public int getMaximumSubscriptionPurchases()
    {
        return maximumSubscriptionPurchases;
    }

    public int getNumberOfPurchasedSubscriptions()
    {
        return numberOfPurchasedSubscriptions;
    }

    public SeasonalTypeDTO.Type getType()
    {
        return type;
    }

    public boolean isAlreadyPurchased()
    {
        return alreadyPurchased;
    }

    public boolean isNeedAuthorization()
    {
        return needAuthorization;
    }
}
