// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven here
// refuses; the app's address search and location tracker call it.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the query, session token and country list that its builder sets; the Places SDK's
 * request also takes a location bias, location restriction and type filter, which this stub lacks.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final AutocompleteSessionToken token;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(Builder b) { query = b.query; token = b.token; countries = b.countries; }

    public static Builder builder() { return new Builder(); }
    public String getQuery() { return query; }
    public AutocompleteSessionToken getSessionToken() { return token; }
    public List<String> getCountries() { return countries; }

    public static final class Builder {
        private String query;
        private AutocompleteSessionToken token;
        private List<String> countries = Collections.emptyList();
        public Builder setQuery(String q) { query = q; return this; }
        public Builder setSessionToken(AutocompleteSessionToken t) { token = t; return this; }
        public Builder setCountries(String... c) { countries = Arrays.asList(c); return this; }
        public Builder setCountries(List<String> c) { countries = c; return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
