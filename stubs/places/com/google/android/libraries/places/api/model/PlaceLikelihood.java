// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.model;

public final class PlaceLikelihood {
    private final Place place;
    private final double likelihood;
    public PlaceLikelihood(Place place, double likelihood) { this.place = place; this.likelihood = likelihood; }
    public Place getPlace() { return place; }
    public double getLikelihood() { return likelihood; }
}
