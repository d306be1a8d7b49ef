/*
 * Parking scope of a feature: either every parking or a listed set.
 */
package com.brivemex.common.whitelabel.model.feature

class WLFeatureAttributes : java.io.Serializable {
    var allParkings: Boolean = false
        internal set
    var parkings: Array<WLFeatureParking>? = null
        internal set
}
