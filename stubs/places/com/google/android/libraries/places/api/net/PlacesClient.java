// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
