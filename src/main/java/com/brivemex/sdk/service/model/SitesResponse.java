package com.brivemex.sdk.service.model;

import java.util.List;

/**
 * The installation codes of the sites this SDK may work at.
 */
public class SitesResponse extends JWResponse {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
