/*
 * Exposes bindable state for a screen that shows and changes the user's profile picture and the
 * logo of the user's current role, and uploads or deletes either image. Each property re-reads
 * settings.user when accessed, so it reflects whatever the upload and delete methods write back.
 * Uploads first resize the file, then call the user service. On success they set the new image on
 * the given LogoImageView, store the new URL in settings.user and call notifyChange so bound views
 * refresh. Callers learn the outcome through the completion callback, where null means success.
 */
package com.dorrodor.pictureLogo.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.getProfilePictureUri
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.components.LogoImageView
import com.dorrodor.common.viewmodel.SCViewModel
import com.dorrodor.pictureLogo.actionListener.PictureLogoActionListener
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall

import java.io.File

class PictureLogoViewModel(context: Context?,
                           pictureLogoActionListener: PictureLogoActionListener
) : SCViewModel<PictureLogoActionListener>(context, pictureLogoActionListener) {

    /**
     * True only when the role whose scId matches roleConfigurationId has an organizationId. False
     * when the user, the roles or a matching role is absent.
     */
    val isOrganization: Boolean
        @Bindable
        get() {
            return this.settings.user?.roles?.find {
                it.scId == this.settings?.user?.roleConfigurationId
            }?.organizationId != null
        }

    val isInstallerManager: Boolean
        @Bindable
        get() {
            return this.settings.user?.userRole == UserRole.Role.installerAdmin
        }

    /**
     * With no user, the safe call gives null and toString turns it into the text "null", so this
     * property is never null.
     */
    val profilePicture: String
        @Bindable
        get() {
            return this.settings?.user?.getProfilePictureUri(context).toString()
        }

    val isInstaller: Boolean
        @JvmName("getIsInstaller")
        @Bindable
        get() = AvailableFeaturesChecker.isInstallerMode()

    val isEndUser: Boolean
        @JvmName("getIsEndUser")
        @Bindable
        get() = !this.isInstaller

    val actionVisibilityLogo: Boolean
        @Bindable
        get() = this.isInstaller || this.isEndUser


    val isInstallerSmartphone: Boolean
        @JvmName("getIsInstallerSmartphone")
        @Bindable
        get() = AvailableFeaturesChecker.isInstallerForSmartphone()

    /**
     * Uses the same role lookup as isOrganization. Null when no role matches or that role has no
     * logo.
     */
    val logoPicture: String?
        @Bindable
        get() {
            return this.settings.user?.roles?.find {
                it.scId == this.settings?.user?.roleConfigurationId
            }?.logoUrl
        }

    fun uploadPicture(file: File, isLogoPicture: Boolean, currentViewImageLogo: LogoImageView?,
                      completion: (error: Throwable?) -> Unit) {

        // isLogoPicture chooses both the size limit and the endpoint. False uploads the profile
        // picture, and true uploads the logo for the user id.
        if (!isLogoPicture) {
            UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.ProfilePicture, context)
            { imageCompressed ->
                JWServicesFactory.getUserService().uploadUserPicture(imageCompressed)
                    .handleCall({ response ->
                        currentViewImageLogo?.currentImage = response.item.picture
                        // The user is changed in place and assigned back, so settings already
                        // holds the new URL when completion and notifyChange run.
                        this.settings.user = this.settings.user?.apply {
                            picture = response.item.picture
                        }
                        completion(null)
                        notifyChange()
                    }, {
                        // On failure notifyChange still runs, so views re-read the unchanged state
                        // before the error reaches completion.
                        notifyChange()
                        completion(it)
                    })
            }

        } else {
            UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.UserLogo, context)
            { imageCompressed ->
                JWServicesFactory.getUserService().uploadLogoPicture(this.settings?.user?.userId ?: "",
                        imageCompressed)
                    .handleCall({ response ->
                    currentViewImageLogo?.currentImage = response.item
                    // Unlike the profile branch, completion runs here before settings is updated.
                    // A callback that reads logoPicture still sees the old URL.
                    completion(null)
                    this.settings.user = this.settings.user?.apply {
                        // The returned URL is stored on the role given by getCurrentRole.
                        getCurrentRole()?.logoUrl = response.item
                    }
                    notifyChange()
                }, {
                    notifyChange()
                    completion(it)
                })

            }

        }
    }


    fun deletePicture(isLogoPicture: Boolean, currentViewImageLogo: LogoImageView?,
                      completion: (error: Throwable?) -> Unit) {
        // Deletion mirrors upload. False clears the profile picture, and true clears the role
        // logo.
        if (!isLogoPicture) {
            JWServicesFactory.getUserService().deletePictureForUser().handleCall({
                currentViewImageLogo?.currentImage = null
                this.settings.user = this.settings.user?.apply {
                    picture = null
                }
                completion(null)
                notifyChange()
            }, { completion(it) })
        } else {
            JWServicesFactory.getUserService().deleteLogoPicture(this.settings?.user?.userId ?: "")
                .handleCall({
                    this.settings.user = this.settings.user?.apply {
                        // The labelled this is needed because inside apply this is the user. The
                        // logo is cleared on the role matching roleConfigurationId, which is the
                        // role logoPicture reads.
                        this.roles?.find { it.scId == this@PictureLogoViewModel.settings?.user?.roleConfigurationId }?.logoUrl = null
                    }
                    // The view is cleared only after the service confirms the delete. On failure,
                    // the error goes straight to completion and notifyChange is not called.
                    currentViewImageLogo?.currentImage = null
                    completion(null)
                    notifyChange()
                }, { completion(it) })
        }
    }
}
