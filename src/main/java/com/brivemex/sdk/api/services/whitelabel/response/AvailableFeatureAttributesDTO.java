/*
 * Getter-only DTO that pairs an allParkings flag with a list of Parking entries, each an id and an
 * installation code.
 */
package com.brivemex.sdk.api.services.whitelabel.response;

import java.util.List;

/**
 * Where a feature applies: every parking, or the listed ones.
 */
public class AvailableFeatureAttributesDTO {
    /**
     * Boxed Boolean, so it may be null as well as true or false; callers must handle all three.
     */
    private Boolean allParkings;
    private List<Parking> parkings;

    public Boolean getAllParkings() {
        return allParkings;
    }

    public List<Parking> getParkings() {
        return parkings;
    }

    public static class Parking {
        private String id;
        private String installationCode;

        public String getId() {
            return id;
        }

        public String getInstallationCode() {
            return installationCode;
        }
    }
}
