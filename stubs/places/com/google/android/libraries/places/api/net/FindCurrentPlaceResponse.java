// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

public final class FindCurrentPlaceResponse {
    private final List<PlaceLikelihood> likelihoods;
    public FindCurrentPlaceResponse(List<PlaceLikelihood> likelihoods) { this.likelihoods = likelihoods; }
    public List<PlaceLikelihood> getPlaceLikelihoods() { return likelihoods; }
}
