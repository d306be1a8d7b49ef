/*
 * One parking, matched by id or by installation code in WLFeature.
 */
package com.brivemex.common.whitelabel.model.feature

class WLFeatureParking : java.io.Serializable {
    var id: String? = null
        internal set
    var installationCode: String? = null
        internal set
}
