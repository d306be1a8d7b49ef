/*
 * Builds a support-request dialog with title and description fields, then sends their contents
 * together with device and app details to the user service. Text watchers on both fields keep the
 * builder's title, description and validity flags current, and the Send button reads those fields
 * when it is clicked. Send is wired in the dialog's show listener, so an incomplete form leaves
 * the dialog open. Progress and outcome are reported through the optional Listener, which is read
 * at click time and can therefore be assigned after create.
 */
package com.dorrodor.settings.view

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.user.request.SendEmailRequest
import com.dorrodor.R
import com.dorrodor.databinding.DialogSupportEmailBinding
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class SupportEmailDialogBuilder() {

    /**
     * Each flag is true only while its field holds at least one character, so whitespace alone
     * counts as valid.
     */
    private var isTitleTextValid = false
    private var isDescriptionTextValid = false

    private var title:String? = null
    private var description:String? = null

    /**
     * The stored user is read when the dialog is built, not when Send is pressed, so the email
     * sent is the one saved at that moment.
     */
    fun create(activity: Activity): Dialog {

        var builder:AlertDialog.Builder = AlertDialog.Builder(activity)

        val settings = Settings.get(builder.context)
        val user = settings.getUser()

        val issueNotificationFormLayoutBinding : DialogSupportEmailBinding = DialogSupportEmailBinding.inflate(activity.layoutInflater , null, false)

        issueNotificationFormLayoutBinding.titleEditText.binding.editText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text is stored and marks the title valid; clearing the field stores an
                // empty string and marks it invalid.
                if(s.toString().compareTo("") != 0) {
                    isTitleTextValid = true
                    title = s.toString()
                } else {
                    isTitleTextValid = false
                    title = ""
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }
        })

        issueNotificationFormLayoutBinding.descriptionEditText.binding.editText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().compareTo("") != 0) {
                    isDescriptionTextValid = true
                    description = s.toString()
                } else {
                    isDescriptionTextValid = false
                    description = ""
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }
        })

        // The positive button gets a null listener here; its real handler is attached once the
        // dialog is shown.
        builder.setView(issueNotificationFormLayoutBinding.root)
                .setPositiveButton(JWLocalizer.get(R.string.generic_send, activity)
                        , null)
                .setNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity),
                        { dialog, id ->
                            dialog.dismiss()
                        })

        var dialog = builder.create()
        // getButton returns the buttons only after the dialog is shown. Replacing the button's
        // click listener there removes the default dismiss, so Send closes the dialog only when
        // both flags are set.
        dialog.setOnShowListener {

            var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                if(this@SupportEmailDialogBuilder.isTitleTextValid && this@SupportEmailDialogBuilder.isDescriptionTextValid) {

                    // The form closes first, and the loader then stays up while the request is in
                    // flight.
                    dialog.dismiss()

                    listener?.showLoader()

                    // The timestamp is formatted in UTC to the minute, with a literal Z suffix.
                    val tz = TimeZone.getTimeZone("UTC")
                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'") // Quoted "Z" to indicate UTC, no timezone offset
                    df.timeZone = tz
                    val dateCreation = df.format(Date())

                    val request = SendEmailRequest(
                        title,
                        description,
                        dateCreation,
                        user!!.email,
                        generateSystemInfo(activity)
                    )

                    // Both callbacks hide the loader before reporting, so the loader is removed on
                    // completion and on error alike.
                    JWServicesFactory.getUserService().sendEmailSupport(request).handleCall(
                        {
                            listener?.hideLoader()
                            listener?.onSendEmailComplete()
                        },  {
                            listener?.hideLoader()
                            listener?.onSendEmailError()
                        }
                    )
                }
            }
        }
        return dialog
    }

    /**
     * Returns a JSON string with brand, model, SDK level and a fixed build value. Version code and
     * name are added only when the package lookup succeeds, and an empty string comes back if
     * building the JSON throws.
     */
    private fun generateSystemInfo(activity: Activity): String {

        var packageInfo: PackageInfo? = null
        try {
            packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        var versionCode: Int? = null
        var versionName: String? = null

        if (packageInfo != null) {
            versionCode = packageInfo.versionCode
            versionName = packageInfo.versionName
        }

        val jsonObject = JSONObject()
        try {

            jsonObject.put("deviceBrand", Build.BRAND)
            jsonObject.put("deviceModel", Build.MODEL)
            jsonObject.put("androidSdkVersion", Build.VERSION.SDK_INT)
            jsonObject.put("buildOfObmeBex", "enduser")
            if (versionCode != null) {
                jsonObject.put("versionCodeOfObmeBex", versionCode)
            }
            if (versionName != null) {
                jsonObject.put("versionNameOfObmeBex", versionName)
            }

            return jsonObject.toString()

        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }

        return ""
    }

    /**
     * Implemented by the caller to show progress and learn the outcome. showLoader is called once
     * for each accepted Send, and hideLoader precedes each outcome callback.
     */
    interface Listener {
        fun showLoader()
        fun hideLoader()
        fun onSendEmailComplete()
        fun onSendEmailError()
    }

    var listener: Listener? = null
}
