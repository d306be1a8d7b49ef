// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> fields;
    private FetchPlaceRequest(String placeId, List<Place.Field> fields) { this.placeId = placeId; this.fields = fields; }
    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) { return new FetchPlaceRequest(placeId, fields); }
    public String getPlaceId() { return placeId; }
    public List<Place.Field> getPlaceFields() { return fields; }
}
