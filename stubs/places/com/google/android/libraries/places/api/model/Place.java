// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME }

    private final String id, name, address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    public Place(String id, String name, String address, AddressComponents addressComponents, LatLng latLng) {
        this.id = id; this.name = name; this.address = address; this.addressComponents = addressComponents; this.latLng = latLng;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public AddressComponents getAddressComponents() { return addressComponents; }
    public LatLng getLatLng() { return latLng; }
}
