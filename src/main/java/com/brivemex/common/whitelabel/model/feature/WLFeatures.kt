/*
 * Holds the features as a list and merges server data into them by key. update checks every held
 * feature against every DTO, and get returns the first feature with the requested key.
 */
package com.brivemex.common.whitelabel.model.feature

import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureDTO
import java.io.Serializable

class WLFeatures : ArrayList<WLFeature>(), Serializable {
    /**
     * Only features already in the list are updated. DTOs whose key is null or does not convert
     * are skipped. When several DTOs share a key, later ones overwrite what earlier ones set.
     */
    fun update(availableFeatures: Array<AvailableFeatureDTO>?) {
        forEach { feature ->
            availableFeatures?.forEach { availableFeature ->
                availableFeature.key?.let {
                    val featureKey = it.toWLFeatureKey()
                    if (featureKey != null) {
                        if (feature.key == featureKey) {
                            feature.update(availableFeature)
                        }
                    }
                }
            }
        }
    }

    operator fun get(key: WLFeature.Key): WLFeature? {
        return this.firstOrNull {feature ->
            feature.key == key
        }
    }

}
