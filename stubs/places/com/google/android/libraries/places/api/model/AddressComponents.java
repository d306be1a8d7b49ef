// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> list;
    private AddressComponents(List<AddressComponent> list) { this.list = list; }
    public static AddressComponents newInstance(List<AddressComponent> list) { return new AddressComponents(list); }
    public List<AddressComponent> asList() { return list; }
}
