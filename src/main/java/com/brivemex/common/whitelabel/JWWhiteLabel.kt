/*
 * Loads the white-label setup from a raw JSON resource, reconciles it with the copy kept by the
 * host's Delegate, then pushes its colors, fonts and social-login settings into their global
 * holders. setup must run first: it stores the delegate and fills currentSetup, which load, update
 * and the setup getter all read. The bundled copy replaces the saved one only when its version is
 * higher. load may then fetch feature availability on an IO thread, merge it into currentSetup and
 * save the result through the delegate.
 */
package com.brivemex.common.whitelabel

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.brivemex.common.whitelabel.model.WLSetup
import com.brivemex.common.whitelabel.model.style.WLColors
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureDTO
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.Charset
import timber.log.Timber

object JWWhiteLabel {

    private var currentSetup: WLSetup? = null

    private var delegate: Delegate? = null

    val setup: WLSetup
        get() {
            // Until setup resolves something, each read builds a new default WLSetup.
            return currentSetup ?: WLSetup() // defaults
        }

    fun setup(context: Context, delegate: Delegate, fileRawResId: Int) {
        this.delegate = delegate
        val savedSetup = delegate.get()
        try {
            val stream = context.resources.openRawResource(fileRawResId)

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            val assetsJson = String(buffer, Charset.forName("UTF-8"))
            val fresh = Gson().fromJson(assetsJson, WLSetup::class.java)
            // resolve the setup
            if (savedSetup != null && fresh.version <= savedSetup.version) {
                // Example: bundled version 3 against saved version 3 keeps the saved copy, which
                // may carry merged feature updates; bundled version 4 replaces it and is saved.
                currentSetup = savedSetup
            } else {
                delegate.save(fresh)
                currentSetup = fresh
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed loading white label default configuration.")
            // On a read failure the saved copy is used if there is one; otherwise currentSetup
            // keeps its previous value, and the style steps below still run.
            savedSetup?.let { currentSetup = it }
        }
        setupColors()
        setupFonts(context.assets)
        SocialNetworkEngine.setup(context)
        delegate.onSetup()
    }

    fun load(completion: () -> Unit) {
        // if should not update from JW, complete and return.
        if (delegate?.shouldUpdateFromJW() != true) {
            completion()
            return
        }
        // Success and error both call completion; with no observeOn, callbacks are not moved to
        // the main thread.
        JWServicesFactory.getWhiteLabelService()
            .getFeaturesAvailability()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { availableFeatures ->
                    update(availableFeatures)
                    completion()
                },
                { completion() }
            )
    }

    internal fun update(availableFeatures: Array<AvailableFeatureDTO>?) {
        currentSetup?.features?.update(availableFeatures)
        delegate?.save(currentSetup)
    }

    private fun setupColors() {
        // resolve default colors
        for (colorType in WLColors.Type.values()) {
            val color = currentSetup?.style?.colors?.getIntColor(colorType)
            // A color missing from the setup is passed as 0.
            colorType.setup(color ?: 0)
        }
        // resolve client colors
        delegate?.getExternalColors()
            ?.forEach { colorInterface ->
                val color = currentSetup?.style?.colors?.getIntColor(colorInterface)
                colorInterface.setup(color ?: 0)
            }
    }

    private fun setupFonts(assetManager: AssetManager) {
        for (fontType in WLFonts.Type.values()) {
            val typeface = currentSetup?.style?.fonts?.getTypeface(assetManager, fontType)
            fontType.setup(typeface)
        }
    }

    interface Delegate {
        fun get(): WLSetup?
        fun save(setup: WLSetup?)
        fun onSetup()
        fun shouldUpdateFromJW(): Boolean
        fun getExternalColors(): Array<WLColors.WLColorInterface>?
    }
}
