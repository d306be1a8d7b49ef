/*
 * Describes a kind of seasonal subscription: a display name, a description, an optional custom
 * label and a Type constant read from JSON.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;

public class SeasonalTypeDTO
{


    /**
     * Each constant's serialized name matches its Java name, so the JSON value stays fixed even if
     * a constant is renamed. A JSON string outside this list does not map to any constant.
     */
    public enum Type
    {
        @SerializedName("CONTRACT_PARKER_PER_PERIOD")
        CONTRACT_PARKER_PER_PERIOD(),
        @SerializedName("CONTRACT_PARKER_PER_USAGE")
        CONTRACT_PARKER_PER_USAGE(),
        @SerializedName("VALUE_CARD")
        VALUE_CARD(),
        @SerializedName("NUMBER_OF_ENTRIES")
        NUMBER_OF_ENTRIES(),
        @SerializedName("NUMBER_OF_EXIT")
        NUMBER_OF_EXIT(),
        @SerializedName("TIME_PER_PERIOD")
        TIME_PER_PERIOD(),
        @SerializedName("POINTS_CARD")
        POINTS_CARD(),
        @SerializedName("SERVICE_CARD")
        SERVICE_CARD(),
        @SerializedName("MAINTENANCE_CARD")
        MAINTENANCE_CARD(),
        @SerializedName("VALUE_CARD_LIMITED_ENTRIES")
        VALUE_CARD_LIMITED_ENTRIES(),
        @SerializedName("BASE_CONTRACT")
        BASE_CONTRACT(),
        @SerializedName("DAY_PASS")
        DAY_PASS();

    }

    ;

    /**
     * None of these fields has a setter, so each getter returns null unless the value was filled
     * when the object was built.
     */
    private String description;
    private String name;
    private String pointsCardCustomLabel;
    private Type type;

    public String getDescription()
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public String getPointsCardCustomLabel()
    {
        return pointsCardCustomLabel;
    }

    public Type getType()
    {
        return type;
    }
}
