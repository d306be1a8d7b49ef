/*
 * Holds one spinner entry, made of an optional localized label id, a fallback text label and a
 * colour resource id; getLabel prefers the id.
 */
package com.dorrodor.common.adapter

import android.content.Context

import com.brivemex.common.utils.JWLocalizer

import java.io.Serializable

class SCArrayWithColorAdapterItem(internal val labelResId: Int?, internal val label: String? = null, internal val colorResId: Int): Serializable {

    fun getLabel(context: Context): String =
        labelResId?.let {
            JWLocalizer.get(it, context).capitalize()
        } ?: label.orEmpty()
}
