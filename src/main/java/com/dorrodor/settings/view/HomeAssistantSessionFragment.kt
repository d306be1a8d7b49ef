/*
 * Shows the linked assistant sessions for one provider as a settings screen, driven by a presenter
 * that is built lazily from the session array in the fragment arguments. onCreateView shows a
 * progress dialog and asks the presenter for a refresh. The View callback reloadSessions rebuilds
 * the current-session group and the other-sessions category, then hides the dialog. Tapping a
 * session card or the end-all entry opens a yes/no dialog. Its OK runs an action object that calls
 * the presenter's delete method. The results come back through deleteSingleSession or
 * deleteAllSessionCallback, which either finish the activity or trim presenter.homeAssistantList
 * and refresh. The host must be an SCActivity, because the casts are unchecked.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericSettingsFragment
import com.dorrodor.settings.HomeAssistantSessionsContract
import com.dorrodor.settings.presenter.HomeAssistantSessionPresenter
import org.joda.time.DateTime

class HomeAssistantSessionFragment : SCGenericSettingsFragment(), HomeAssistantSessionsContract.View {

    companion object {

        /**
         * Argument keys: newInstance writes both values as Serializable, and the presenter and
         * getTitle read them back.
         */
        const val EXTRA_ARRAY: String = "extraArray"
        const val EXTRA_PROVIDER: String = "extraProvider"
        fun newInstance(provider: Provider, homeAssistantList: Array<HomeAssistant>): HomeAssistantSessionFragment {
            val settings = HomeAssistantSessionFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_ARRAY, homeAssistantList)
            args.putSerializable(EXTRA_PROVIDER, provider)
            settings.arguments = args
            return settings
        }
    }

    /**
     * Built on first access, which must come after the arguments are set. If the array is missing,
     * the non-null cast throws instead of yielding null.
     */
    internal val presenter: HomeAssistantSessionPresenter by lazy {
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.get(EXTRA_ARRAY) as Array<HomeAssistant>
        HomeAssistantSessionPresenter(this, list)
    }

    override fun getTitle(): String {
        // The nullable cast lets a missing provider reach the else branch, so the name placed in
        // the title template is empty.
        val provider = arguments?.get(EXTRA_PROVIDER) as Provider?
        val title = when (provider) {
            Provider.GOOGLE_HOME_ASSISTANT -> JWLocalizer.get(`R`.string.account_thirdPartyManagement_googleHomeAssistant, activity)
            Provider.ALEXA_HOME_ASSISTANT -> JWLocalizer.get(`R`.string.account_thirdPartyManagement_alexaHomeAssistant, activity)
            Provider.GOOGLE_ACTIONS -> JWLocalizer.get(`R`.string.account_thirdPartyManagement_googleActions, activity)
            else -> ""
        }
        // Puts the provider name into the template's "name" placeholder.
        return JWLocalizer.get(`R`.string.account_thirdPartyManagement_session_title, activity, mapOf(Pair("name", title)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This is a safe cast, so a layout without a ListView skips the styling. Removing the
        // padding and dividers lets the session cards sit flush.
        val list = view.findViewById<View>(android.R.id.list) as? ListView
        list?.setPadding(0, 0, 0, 0)
        list?.setDivider(null)
        list?.dividerHeight = 0
        (activity as SCActivity).showProgressDialog()
        view.visibility = View.VISIBLE
        presenter.updateHomeAssistantSession()
        return view
    }

    /**
     * When allSessionDelete is true, the OK button closes the activity. Otherwise the warning's OK
     * removes from the presenter array every entry that equals one in listToRemove, then
     * refreshes.
     */
    override fun deleteAllSessionCallback(allSessionDelete: Boolean, listToRemove: MutableList<HomeAssistant>) {
        (activity as SCActivity).hideProgressDialog()
        if (allSessionDelete) {
            (activity as SCActivity).showOkAlertDialog(`R`.string.account_thirdPartyManagement_deleteAllSessions_success, `R`.string.generic_success, object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    activity?.finish()
                }

                override fun dialogCallBackNegative() {

                }
            }, false)
        } else {
            (activity as SCActivity).showOkAlertDialog(`R`.string.account_thirdPartyManagement_deleteAllSessions_error, `R`.string.generic_warning, object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    // The presenter holds an Array, so the list is copied, edited and assigned
                    // back as a new array.
                    val list: MutableList<HomeAssistant> = presenter.homeAssistantList.toMutableList()
                    list.removeAll(listToRemove)
                    presenter.homeAssistantList = list.toTypedArray<HomeAssistant>()
                    presenter.updateHomeAssistantSession()
                }

                override fun dialogCallBackNegative() {

                }
            }, false)
        }
    }

    override fun deleteSingleSession(sessionDeleted: Boolean, itemToRemove: HomeAssistant, errorMessage: String?) {
        (activity as SCActivity).hideProgressDialog()
        if (sessionDeleted) {
            // A size of 1 means the deleted item was the last one. Instead of rebuilding an empty
            // screen, an empty-state message is shown and OK finishes the activity. With 3
            // sessions, the else branch leaves 2 and refreshes.
            if (presenter.homeAssistantList.size == 1) {
                (activity as SCActivity).showOkAlertDialog(`R`.string.account_thirdPartyManagement_session_empty, `R`.string.generic_success, object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        activity?.finish()
                    }

                    override fun dialogCallBackNegative() {

                    }
                }, false)
            } else {
                val list: MutableList<HomeAssistant> = presenter.homeAssistantList.toMutableList()
                // remove drops only the first entry equal to itemToRemove.
                list.remove(itemToRemove)
                presenter.homeAssistantList = list.toTypedArray<HomeAssistant>()
                presenter.updateHomeAssistantSession()
            }
        } else {
            // A null or empty server message falls back to the generic error text. The !! below
            // runs only after that check has ruled out null.
            if (errorMessage.isNullOrEmpty()) {
                (activity as SCActivity).showOkAlertDialog(`R`.string.error_generic_message, `R`.string.generic_warning)
            } else {
                (activity as SCActivity).showOkAlertDialog(errorMessage!!, JWLocalizer.get(`R`.string.generic_warning, activity))
            }
        }
    }

    private fun initActiveSessions() {
        // The key must exist in R.xml.sessions, or !! throws.
        val sessionsScreen: PreferenceScreen = findPreference("sessions_preference_screen")!!
        // An existing category is reused and emptied, so repeated reloads do not stack duplicate
        // categories.
        val otherSessionCategory: PreferenceCategory = if (sessionsScreen.findPreference<Preference>("activity_session_group") == null) {
            PreferenceCategory(requireContext()).apply {
                key = "activity_session_group"
                setLayoutResource(`R`.layout.preference_category_layout)
                title = getLocalized(`R`.string.account_thirdPartyManagement_otherSessions)
                sessionsScreen.addPreference(this)
            }
        } else {
            sessionsScreen.findPreference<PreferenceCategory>("activity_session_group")!!.apply {
                removeAll()
            }
        }

        // With null or no active sessions, the category is removed. Because findPreference then
        // returns null, the next reload creates it again.
        val activeSessions: List<HomeAssistant>? = presenter.getActiveSessions()
        if (activeSessions?.isNotEmpty() == true) {
            activeSessions.forEach {
                // Each session gets its own card, and the card carries its own delete listener.
                val activeDeviceSessionPreference: SessionPreference = SessionPreference(activity)
                activeDeviceSessionPreference.run {
                    initLayoutSessionCard(this, it)
                }
                otherSessionCategory.addPreference(activeDeviceSessionPreference)
            }
        } else {
            sessionsScreen.removePreference(otherSessionCategory)
        }

    }

    /**
     * The current-session group is built first, then the other-sessions category. The view is
     * forced visible in case it was hidden.
     */
    override fun reloadSessions(visibility: Boolean) {
        initCurrentSession(visibility)
        initActiveSessions()
        if (view?.visibility == View.INVISIBLE) {
            view?.visibility = View.VISIBLE
        }
        (activity as SCActivity).hideProgressDialog()
    }

    /**
     * When isVisible is true, the group is titled and holds the current-session card plus an
     * end-all entry that uses VisibleDeleteAllSessionsAction. When it is false, the group has no
     * title and holds only the end-all entry, which uses HiddenDeleteAllSessionsAction.
     */
    private fun initCurrentSession(isVisible: Boolean) {
        val currentSessionCategory: PreferenceCategory?

        if (isVisible) {
            currentSessionCategory = findPreference("current_session_group")
            currentSessionCategory?.title = getLocalized(`R`.string.account_thirdPartyManagement_mySessions)
            currentSessionCategory?.removeAll()
            // If getCurrentSession returns null, this card is still added, but without a title,
            // summary or click listener.
            val currentSession: SessionPreference = SessionPreference(activity)
            presenter.getCurrentSession()?.run {
                initLayoutSessionCard(currentSession, this)
            }
            currentSession.isSelectable = true
            if (isVisible) currentSessionCategory?.addPreference(currentSession)
            if (isVisible) {
                // The end-all entry is a plain Preference with a custom layout, and its click
                // opens the confirmation dialog.
                val endAllSession = Preference(requireContext())
                endAllSession.run {
                    layoutResource = `R`.layout.sessions_end_all
                    title = getLocalized(`R`.string.account_thirdPartyManagement_deleteAllSessions)
                    this.isVisible = true
                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        showYesNoAlertDialog(getLocalized(`R`.string.generic_warning), getLocalized(`R`.string.account_thirdPartyManagement_deleteAllSessions_message), VisibleDeleteAllSessionsAction(this@HomeAssistantSessionFragment))
                        return@OnPreferenceClickListener true
                    }
                }
                currentSessionCategory?.addPreference(endAllSession)
            }
        } else {
            currentSessionCategory = findPreference("current_session_group")
            // Clearing the title and emptying the group drops anything a previous visible reload
            // added.
            currentSessionCategory?.title = ""
            currentSessionCategory?.removeAll()

            val endAllSession = Preference(requireContext())
            endAllSession.run {
                layoutResource = `R`.layout.sessions_end_all
                title = getLocalized(`R`.string.account_thirdPartyManagement_deleteAllSessions)
                this.isVisible = true
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    showYesNoAlertDialog(getLocalized(`R`.string.generic_warning), getLocalized(`R`.string.account_thirdPartyManagement_deleteAllSessions_message), HiddenDeleteAllSessionsAction(this@HomeAssistantSessionFragment))
                    return@OnPreferenceClickListener true
                }
            }
            currentSessionCategory?.addPreference(endAllSession)
        }
    }

    /**
     * Fills one card and wires its delete confirmation to this item.
     */
    private fun initLayoutSessionCard(currentSession: SessionPreference, item: HomeAssistant) {
        currentSession.title = item.mobileName
        // An empty or null lastUsage shows the "never used" text. Otherwise the string is parsed
        // by Joda DateTime, which throws on text it cannot parse.
        if (!item.lastUsage.isNullOrEmpty()) {
            currentSession.summary = JWLocalizer.get(`R`.string.account_thirdPartyManagement_session_lastUsage, activity, mapOf(Pair("lastUsageTimestamp", DateTime(item.lastUsage).getLocalizedDateTime(activity))))
        } else {
            currentSession.summary = JWLocalizer.get(`R`.string.account_thirdPartyManagement_session_neverUsed, activity)
        }
        // Only the title and summary rows of the card are used.
        currentSession.setSubSummaryVisibility(false)
        currentSession.setDateVisibility(false)
        currentSession.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            showYesNoAlertDialog(JWLocalizer.get(`R`.string.generic_warning, activity), JWLocalizer.get(`R`.string.account_thirdPartyManagement_deleteMessage, activity), DeleteSingleSessionAction(this, item))
            return@OnPreferenceClickListener true
        }
    }

    /**
     * Swipe refresh is turned off only when the host is HomeAssistantSessionActivity.
     * R.xml.sessions supplies the keys that initCurrentSession and initActiveSessions look up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? HomeAssistantSessionActivity)?.enableSwipeRefresh(false)
        addPreferencesFromResource(`R`.xml.sessions)
        setHasOptionsMenu(false)
    }

    /**
     * Does nothing for other host types.
     */
    override fun stopSwipeRefreshLoader() {
        (activity as? HomeAssistantSessionActivity)?.apply {
            hideProgressDialog()
            setSwipeRefreshing(false)
        }
    }

    /**
     * OK runs yesListener before dismissing the dialog. Cancel only dismisses it, so nothing is
     * deleted.
     */
    private fun showYesNoAlertDialog(title: String, message: String, yesListener: () -> Unit) {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())

        alertDialogBuilder.setTitle(title)

        alertDialogBuilder.setMessage(message)

        alertDialogBuilder.setPositiveButton(getLocalized(`R`.string.generic_ok)) { dialog, _ ->
            run {
                yesListener()
                dialog.dismiss()
            }
        }

        alertDialogBuilder.setNegativeButton(getLocalized(`R`.string.generic_cancel)) { dialog, _ ->
            run { dialog.dismiss() }
        }

        alertDialogBuilder.create().show()
    }
}
