/*
 * Holds one nullable status per smart-home integration, each null until assigned.
 */
package com.dorrodor.business.model.publickey

class ThirdParty {
    var alexaSmartHome: ThirdPartyStatus? = null
    var googleSmartHome: ThirdPartyStatus? = null
}
