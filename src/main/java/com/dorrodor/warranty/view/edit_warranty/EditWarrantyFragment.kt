/*
 * Edits the warranty of one access point. The view model is built lazily from the JSON in the
 * arguments. The fragment binds that model, hosts a WarrantyComponentsFragment for the components,
 * and offers a date picker and a close-warranty action. The fragment is also handed to the view
 * model as its (Boolean) -> Unit progress callback, which toggles the progress dialog and pushes
 * the current item to the child. Back navigation and a successful close both call setResult, so
 * the caller gets the access point's scId and its warrantyEnd flag.
 */
package com.dorrodor.warranty.view.edit_warranty

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.EditItemWarrantyFragmentBinding
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.warranty.view.warranty_component.WarrantyComponentsFragment
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

class EditWarrantyFragment : SCGenericFragment(), (Boolean) -> Unit {

    /**
     * Only non-null parts are joined: name "Lobby" with site "HQ" gives "Lobby - HQ", and with no
     * site the title is just "Lobby".
     */
    override val title: String get() {
        return listOfNotNull(viewModel.item.name, viewModel.item.site?.name).joinToString(" - ")
    }

    /**
     * Runs on the UI thread because it touches dialogs and the child fragment. false shows the
     * progress dialog and true hides it, and in both cases the child is refreshed with
     * viewModel.item.
     */
    override fun invoke(isFinished: Boolean) {
        runOnUiThread {
            if (isFinished) {
                hideProgressDialog()
            } else {
                showProgressDialog()
            }
            warrantyComponentsFragment.update(viewModel.item)
        }
    }

    internal val viewModel: EditWarrantyViewModel by lazy {

        // The !! throws when the "AccessPoint" argument is missing, because Gson returns null for
        // null input. The fragment must therefore be created with the extras that
        // EditWarrantyActivity puts in its intent.
        val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        // This fragment is passed as the progress callback, together with a lambda the view model
        // can call to re-evaluate the close button.
        EditWarrantyViewModel(
            context,
            accessPoint,
            this,
            { refreshCloseWarrantyButtonVisibility() },
            true
        )
    }

    /**
     * The child receives the same item object and calls viewModel.updateItem through the lambda it
     * is given.
     */
    internal val warrantyComponentsFragment: WarrantyComponentsFragment by lazy {
        WarrantyComponentsFragment.newInstance(
            viewModel.item,
            { viewModel.updateItem() },
            Settings.get(context).user
        )
    }

    /**
     * Set only between onCreateView and onDestroyView; clearing it stops the fragment from holding
     * a destroyed view hierarchy.
     */
    private var binding: EditItemWarrantyFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)

        val binding = EditItemWarrantyFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.viewModel = viewModel

        binding.editWarrantyDate.setOnClickListener {
            checkAction(this) {
                showDateTimePicker()
            }
        }


        binding.siteEmail.paintFlags = binding.siteEmail.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.flatButton.setOnClickListener {
            checkAction(this) {
                closeWarranty()
            }
        }

        refreshCloseWarrantyButtonVisibility()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    internal fun refreshCloseWarrantyButtonVisibility() {
        // The view model may trigger this while no view exists, so it returns early instead of
        // touching a null binding.
        val binding = binding ?: return
        // Hidden when editing is not allowed, or when every component and the access point are already closed
        binding.flatButton.visibility = if (viewModel.canEdit() &&
            !((viewModel.item).components.all { it.warrantyClosed ?: false } &&
                ((viewModel.item).warrantyEnd ?: false))
        )
            // Example: with canEdit true, two components whose warrantyClosed are true and null,
            // and warrantyEnd true, the null counts as not closed, so the button stays visible.
            View.VISIBLE
        else View.GONE
    }

    internal fun closeWarranty() {
        createAndShowDialog(R.string.common_label_CLOSE_WARRANTY,
            R.string.common_label_CLOSE_WARRANTY_MESSAGE,
            R.string.generic_yes,
            {
                showProgressDialog()
                viewModel.endWarranty { error ->
                    hideProgressDialog()
                    if (error == null) {
                        // The flag is set before setResult so the caller receives WARRANTY_END
                        // true, and only then does the activity finish.
                        viewModel.item.warrantyEnd = true
                        setResult()
                        activity?.finish()
                    } else {
                        // On failure the flag goes back to false. The label from
                        // getJWErrorMessageLabel is shown when one exists; otherwise the generic
                        // close-warranty error is shown.
                        viewModel.item.warrantyEnd = false
                        error.getJWErrorMessageLabel()?.let { errorLabel ->
                            showOkAlertDialog(errorLabel, JWLocalizer.get(R.string.generic_error, context))
                        } ?: showOkAlertDialog(
                            R.string.common_label_CLOSE_WARRANTY_ERROR,
                            R.string.generic_error
                        )
                    }
                }
            },
            R.string.generic_cancel,
            {})
    }


    override fun runGoBack() {
        // The result is set on every back navigation, so the caller gets the AP_ID even when the
        // warranty was not closed.
        setResult()
        super.runGoBack()
    }

    fun setResult() {
        val returnIntent = Intent()
        val args = Bundle()
        args.putString(EditWarrantyActivity.AP_ID, viewModel.item.scId)
        // A null warrantyEnd is reported as false.
        args.putBoolean(EditWarrantyActivity.WARRANTY_END, viewModel.item.warrantyEnd ?: false)
        returnIntent.putExtras(args)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
    }

    internal fun showDateTimePicker() {
        // The picker starts at the current warranty date, or at today when none is set.
        val warrantyDate = DateTime(viewModel.warrantyAPDate ?: DateTime())

        // localise
        val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)
        // Locale.setDefault changes the default locale for the whole process, not only for this
        // dialog.
        Locale.setDefault(settings.getAppLocale())

        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->

                val dateTime =
                    DateTime(year, month + 1, dayOfMonth, 0, 0, DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC))
                // DatePickerDialog months are zero-based, hence the +1 above and the -1 below:
                // month 2 becomes March. The chosen day is sent as an ISO string at midnight UTC,
                // ending in T00:00:00.000Z.
                viewModel.changeWarrantyDate(dateTime)
            },
            warrantyDate.year,
            warrantyDate.monthOfYear - 1,
            warrantyDate.dayOfMonth
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is pushed here, once the view exists, because it needs child_container to be
        // inflated.
        pushChild(R.id.child_container, warrantyComponentsFragment)
        setTitle()
    }


    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onViewCreated.
        viewModel.updateItem()
    }
}
