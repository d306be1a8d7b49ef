// Stand-in for the consent management SDK (com.gartetro.iab, not served here; see GartetroCMP):
// told when the user's consent changes.
package com.gartetro.iab;

public interface GartetroCMPChangeListener {
    void onConsentChanged();
}
