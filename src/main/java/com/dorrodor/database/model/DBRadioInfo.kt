package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * What an access point's radio receiver holds. Enums are kept by name.
 */
@RealmClass
open class DBRadioInfo(
    open var hasRadio: Boolean = false,
    open var dataStatus: String? = null,
    open var lastRtxReceived: Int? = null,
    open var radioType: String? = null,
    open var maxRtx: Int? = null,
    open var maxIdxOnAp: Int? = null,
    open var sitecodes: RealmList<String> = RealmList()
) : RealmObject()
