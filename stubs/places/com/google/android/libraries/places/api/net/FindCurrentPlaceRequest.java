// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FindCurrentPlaceRequest {
    private final List<Place.Field> fields;
    private FindCurrentPlaceRequest(List<Place.Field> fields) { this.fields = fields; }
    public static FindCurrentPlaceRequest newInstance(List<Place.Field> fields) { return new FindCurrentPlaceRequest(fields); }
    public List<Place.Field> getPlaceFields() { return fields; }
}
