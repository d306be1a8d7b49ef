/*
 * Turns each ModelItem of the shared edit view model into a row whose layout and behaviour follow
 * the item's type: plain text, phone number, option spinner, country spinner, remote search
 * select, address search, switch or VAT number. Every holder fetches a per-name ModelItemViewModel
 * from getItemViewModel, which caches one model per item name and refreshes its item and value
 * from viewModel.map on each bind. Edits flow back through onChanged callbacks or view listeners
 * into viewModel.setValue. Country changes go to editListener.reloadModel instead. Spinner and
 * search-select edits also post startUpdatingItems(1) to the main thread, and the view model can
 * refresh one row by name through notifyValidateOneOf.
 */
package com.dorrodor.editmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import com.google.gson.internal.LinkedTreeMap
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.databinding.SignupModelAddressViewBinding
import com.dorrodor.databinding.SignupModelAutoCompletedViewBinding
import com.dorrodor.databinding.SignupModelCountryViewBinding
import com.dorrodor.databinding.SignupModelSpinnerViewBinding
import com.dorrodor.databinding.SignupModelTextViewBinding
import com.dorrodor.databinding.SignupModelTextViewPhoneNumberBinding
import com.dorrodor.databinding.SignupModelVatNumberViewBinding
import com.dorrodor.databinding.SwitchViewCardBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.search.common.ResultDialogFragment
import com.dorrodor.search.common.SearchDialogListener
import com.dorrodor.search.common.results.model.ResultItem

/**
 * The list is built on viewModel.model. The host must assign getActivity and getParentFragment
 * before rows need dialogs or spinner setup. While either supplier is null or returns null, those
 * steps are skipped without error.
 */
class ModelEditItemAdapter(
        private val viewModel: ModelEditItemListViewModel<*>,
        private val fragmentManager: FragmentManager,
        private val editListener: ModelEditItemAdapterListener
) : ListAdapter<ModelItem>(viewModel.model, null) {
    init {
        // Declares ids stable so RecyclerView keeps row identity across notifyItemChanged calls.
        // This must run before the adapter gets observers, because
        // RecyclerView.Adapter.setHasStableIds throws once any observer is registered, which is
        // why it sits in the first init block.
        setHasStableIds(true)
    }

    /**
     * Used to post startUpdatingItems as a later main-thread message, so the update runs only
     * after the current change callback and bind have returned.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Queried at each use rather than stored, so a row always reaches the current activity. While
     * it is null, alerts and progress dialogs are silently not shown.
     */
    var getActivity: (() -> SCActivity?)? = null
    /**
     * Needed by spinner setup and handed on to the address view. Without it, spinners are not set
     * up, though their selection is still applied.
     */
    var getParentFragment: (() -> SCGenericFragment?)? = null

    /**
     * Codes must match the branches of onCreateSpecificViewHolder. The when has no else and is
     * exhaustive over the enum, so a new ModelItem.Type fails to compile until it gets a code
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]

        return when (item.type) {
            ModelItem.Type.TEXT -> 1
            ModelItem.Type.SELECT -> 2
            ModelItem.Type.COUNTRY -> 3
            ModelItem.Type.API_CALL_SELECT -> 4
            // There is no holder branch for 5, so a BOOLEAN item falls to the else branch there
            // and is shown as a text row.
            ModelItem.Type.BOOLEAN -> 5
            ModelItem.Type.TELEPHONE -> 6
            ModelItem.Type.ADDRESS -> 7
            ModelItem.Type.APP_CHECKBOX -> 8
            ModelItem.Type.VAT_NUMBER -> 9
        }
    }

    /**
     * Each code from getItemViewType picks its holder. Any other code, for example 5 from a
     * BOOLEAN item, gets a text holder.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return when (viewType) {
            3 -> SignupModelCountryViewHolder(parent)
            2 -> SignupModelSpinnerViewHolder(parent)
            4 -> SignupModelApiCallSelectViewHolder(parent)
            6 -> SignupModelTextPhoneNumberViewHolder(parent)
            1 -> SignupModelTextViewHolder(parent)
            7 -> SignupModelAddressViewHolder(parent)
            8 -> SignupModelCheckBoxViewHolder(parent)
            9 -> SignupModelVatNumberViewHolder(parent)
            else -> SignupModelTextViewHolder(parent)
        }
    }

    // MARK - ItemViewModel
    private val mapItemViewModels = mutableMapOf<String, ModelItemViewModel>()

    /**
     * Only the first item carrying that name is refreshed. A name that matches no item does
     * nothing.
     */
    init {
        // Refresh the row of the item with the given name
        viewModel.notifyValidateOneOf = { name ->
            data.firstOrNull { it.name == name }?.let { notifyItemChanged(it) }
        }
    }

    /**
     * Reads the raw value from viewModel.map by item name. For API_CALL_SELECT items, a Gson
     * LinkedTreeMap is converted to a ResultItem: for example {"id":"7","name":"North"} becomes
     * ResultItem("7", "North", {id=7, name=North}). A missing key yields null for that field.
     */
    private fun getItemViewModel(context: Context, item: ModelItem): ModelItemViewModel {
        var value = viewModel.map[item.name]

        if (value is LinkedTreeMap<*, *> && item.type == ModelItem.Type.API_CALL_SELECT) {
            val id = value["id"]?.toString()
            val name = value["name"]?.toString()
            val data = value.entries.associate { (k, v) -> k.toString() to v }
            value = ResultItem(id, name, data)
        }

        // The cache is keyed by name only, so two items with the same name share one model. On
        // reuse, only item and value are replaced; the context and editListener from the first
        // creation are kept.
        val itemViewModel = mapItemViewModels[item.name]
        if (itemViewModel != null) {
            itemViewModel.item = item
            itemViewModel.value = value
            return itemViewModel
        }

        // parentViewModel is set before the model is cached, so every cached model links back to
        // the adapter's view model.
        val newItemViewModel = ModelItemViewModel(context, value, item, editListener)
        newItemViewModel.parentViewModel = viewModel
        mapItemViewModels[item.name] = newItemViewModel
        return newItemViewModel
    }

    // MARK - Holders
    inner class SignupModelTextViewHolder : ListViewHolder {

        private val binding: SignupModelTextViewBinding = SignupModelTextViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_text_view)

        override fun bind(item: ModelItem) {
            super.bind(item)
            val model = getItemViewModel(itemView.context, item)
            // onChanged is reassigned on every bind because the cached model outlives any single
            // row. The closure then always writes to the item currently bound.
            model.onChanged = { value -> viewModel.setValue(item, value) }
            binding.editText.setEnabled(!item.readonly)
            binding.viewModel = model
            binding.editText.didEditChecker = viewModel.didEditChecker
        }
    }

    inner class SignupModelTextPhoneNumberViewHolder : ListViewHolder {

        private val binding: SignupModelTextViewPhoneNumberBinding = SignupModelTextViewPhoneNumberBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_text_view_phone_number)

        override fun bind(item: ModelItem) {
            super.bind(item)

            val model = getItemViewModel(itemView.context, item)
            model.onChanged = { value -> viewModel.setValue(item, value) }
            binding.viewModel = model
            // The phone view gets the text and the country from getCountry(true) explicitly, in
            // addition to the data binding.
            binding.textViewPhoneNumber.setTextValue(model.value?.toString(), viewModel.getCountry(true))
            binding.textViewPhoneNumber.setEnabled(!item.readonly)
            binding.textViewPhoneNumber.didEditChecker = viewModel.didEditChecker
        }
    }

    inner class SignupModelSpinnerViewHolder : ListViewHolder {

        private val binding: SignupModelSpinnerViewBinding = SignupModelSpinnerViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_spinner_view)

        override fun bind(item: ModelItem) {
            super.bind(item)

            // Labels are replaced in place on the item's own options, so the localized text stays
            // in the item for later binds and for the listener below.
            item.spinnerOptions?.forEach {
                val value = JWLocalizer.get(it.label, itemView.context)
                it.label = value
            }


            val model = getItemViewModel(itemView.context, item)
            // After the value is written, startUpdatingItems(1) is posted rather than called, so
            // it runs after this callback returns.
            model.onChanged = { value ->
                viewModel.setValue(item, value)
                handler.post { viewModel.startUpdatingItems(1) }
            }

            binding.viewModel = model
            binding.viewSpinner.didEditChecker = viewModel.didEditChecker
            
            // Setup needs the parent fragment. Without one, the spinner keeps whatever options it
            // already had.
            getParentFragment?.invoke()?.let {
                binding.viewSpinner.setup(item.spinnerOptions ?: listOf(), it)
            }
            binding.viewSpinner.setSelection(model.selected)
            binding.viewSpinner.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
                override fun onItemSelected(parent: View?, view: View?, index: Int) {
                    // An index outside the options, or an item with no options, sets the value to
                    // null.
                    model.value = item.spinnerOptions?.getOrNull(index)
                }
            })
            binding.viewSpinner.setMandatory(item.isRequired)
            binding.viewSpinner.setEnabled(!item.readonly)
        }
    }

    inner class SignupModelCountryViewHolder : ListViewHolder {

        private val binding: SignupModelCountryViewBinding = SignupModelCountryViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_country_view)

        override fun bind(item: ModelItem) {
            super.bind(item)

            item.spinnerOptions?.forEach {
                val value = JWLocalizer.get(it.label, itemView.context)
                it.label = value
            }
            // Sorting happens after localization, so the order follows the labels the user sees.
            // The sorted list replaces the item's list.
            item.spinnerOptions = item.spinnerOptions?.sortedBy { it.label }


            val model = getItemViewModel(itemView.context, item)
            // A country change is not written to viewModel. The whole model is reloaded with the
            // new value's country code (a picked option's value), or with null when there is no value.
            model.onChanged = { value ->
                editListener.reloadModel((value as? ModelItem.SpinnerOption)?.value ?: value?.toString())
            }

            binding.viewModel = model
            binding.viewSpinner.didEditChecker = viewModel.didEditChecker

            getParentFragment?.invoke()?.let {
                binding.viewSpinner.setup(item.spinnerOptions ?: listOf(), it)
            }
            binding.viewSpinner.setSelection(model.selected)
            binding.viewSpinner.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
                override fun onItemSelected(parent: View?, view: View?, index: Int) {
                    model.value = item.spinnerOptions?.getOrNull(index)
                }
            })
            // Unlike the option spinner, no mandatory flag is set for the country row.
            binding.viewSpinner.setEnabled(!item.readonly)
        }
    }

    inner class SignupModelApiCallSelectViewHolder : ListViewHolder {

        private val binding: SignupModelAutoCompletedViewBinding = SignupModelAutoCompletedViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_auto_completed_view)

        override fun bind(item: ModelItem) {

            // The layout root must be a HeaderAndAutoCompleted, or this cast throws
            // ClassCastException.
            val autoCompleted = itemView as HeaderAndAutoCompleted

            // Value
            val apiValue = viewModel.map[item.name]
            // Only a Gson LinkedTreeMap in the map gives a displayed selection. For any other
            // stored value, value stays null and the view is cleared by setSelected below.
            var value: Any? = null
            if (apiValue is LinkedTreeMap<*, *>) {
                val id = apiValue["id"]?.toString()
                val name = apiValue["name"]?.toString()

                value = name
                val data = apiValue.entries.associate { e -> e.key.toString() to e.value }
                value = ResultItem(id, name, data)
            }
            // ViewModel
            val model = getItemViewModel(itemView.context, item)
            model.onChanged = { value ->
                viewModel.setValue(item, value)
                handler.post { viewModel.startUpdatingItems(1) }
            }

            // View Setup
            autoCompleted.setup(ResultDialogFragment.instance(item, object : SearchDialogListener<ResultItem> {
                // A dialog pick is written with viewModel.setValue directly, not through
                // model.onChanged. This path therefore posts no startUpdatingItems.
                override fun onItemSelected(result: ResultItem) {
                    autoCompleted.setSelected(result as? SCGenericModel, false)
                    viewModel.setValue(item, result)
                }
            }), fragmentManager)

            autoCompleted.setSelected(value as? SCGenericModel, false)
            autoCompleted.setEnabled(!item.readonly)
            autoCompleted.didEditChecker = viewModel.didEditChecker
            binding.viewModel = model
        }
    }

    inner class SignupModelAddressViewHolder : ListViewHolder {

        private val binding: SignupModelAddressViewBinding = SignupModelAddressViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_address_view)

        override fun bind(item: ModelItem) {

            // Value
            val apiValue = viewModel.map[item.name]
            // Only an AddressInformation is shown. Any other stored type gives null, and the view
            // starts empty.
            val value = apiValue as? AddressInformation

            // ViewModel
            val model = getItemViewModel(itemView.context, item)
            model.onChanged = { value -> viewModel.setValue(item, value) }

            // Field
            val country = viewModel.getCountry(true)
            // For country "IE", the header shows the item label followed by the localized
            // OR_EIRCODE text.
            if (country == "IE") {
                binding.autoCompleteAddress.setHeaderLabel("${item.getLabel(binding.root.context)} ${JWLocalizer.get("common.label.OR_EIRCODE", binding.root.context)}")
            } else {
                binding.autoCompleteAddress.setHeaderLabel(item.getLabel(binding.root.context))
            }
            // null when forcing is off, which also lets the search dialog search without a fixed
            // country.
            val forcedCountry = if (viewModel.forceAddressCountry) country else null

            // View Setup
            binding.autoCompleteAddress.setup(AddressSearchDialogFragment.getInstance(value, forcedCountry), false, fragmentManager, { dialog, addressModel ->

                binding.autoCompleteAddress.onItemSelectedListener?.onItemSelected(addressModel)
                // A dialog result goes through the same listener as a direct pick, so the country
                // check below also covers it, and the edit is then flagged.
                binding.autoCompleteAddress.didEditChecker?.onDidEdit()
            })

            binding.autoCompleteAddress.getParentFragment = getParentFragment
            binding.autoCompleteAddress.onItemSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
                // When forcing is on, a picked address must match forcedCountry. For example, with
                // forcedCountry "IE", an address whose isoCountry is "GB", or is null, is
                // rejected: an alert is shown, the stored address is restored and the model is
                // left unchanged. A null selection skips the check and clears the value.
                override fun onItemSelected(selectedItem: SCGenericModel?) {

                    val addressInfo = selectedItem as? AddressInformation
                    if (addressInfo != null && viewModel.forceAddressCountry) {
                        var isoCountry = addressInfo.selectCountry?.isoCountry
                        if (isoCountry != forcedCountry) {
                            val values = mapOf<String?, String?>("address" to addressInfo.toString())
                            val message = JWLocalizer.get(R.string.generic_invalidAddressCountry, binding.root.context, values)
                            getActivity?.invoke()?.showOkAlertDialog(message, JWLocalizer.get(R.string.generic_error, binding.root.context))
                            binding.autoCompleteAddress.setSelected(viewModel.map[item.name] as? AddressInformation, false)
                            return
                        }
                    }
                    model.value = addressInfo

                    // The dialog is rebuilt with the accepted address, so the next search opens
                    // from the current selection.
                    binding.autoCompleteAddress.setup(AddressSearchDialogFragment.getInstance(addressInfo, forcedCountry), false, fragmentManager, { dialog, addressModel ->
                        binding.autoCompleteAddress.onItemSelectedListener?.onItemSelected(addressModel)
                        binding.autoCompleteAddress.didEditChecker?.onDidEdit()
                    })
                }
            }
            binding.autoCompleteAddress.setMandatory(model.isRequired)
            binding.autoCompleteAddress.setSelected(value, false)
            binding.autoCompleteAddress.setEnabled(!item.readonly)
            binding.autoCompleteAddress.didEditChecker = viewModel.didEditChecker
            binding.viewModel = model

        }
    }

    inner class SignupModelCheckBoxViewHolder : ListViewHolder {

        private val binding: SwitchViewCardBinding = SwitchViewCardBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.switch_view_card)

        override fun bind(item: ModelItem) {

            // No onChanged is set here. Switch changes go straight to viewModel.setValue in the
            // listener below.
            val model = getItemViewModel(itemView.context, item)

            // The switch card is sized to its content instead of its layout default.
            val layoutParams = binding.switchView.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.switchView.root.layoutParams = layoutParams

            // Throws if the switch_view_card layout lacks header_switch.
            val switchView = binding.switchView.root.findViewById<SwitchCompat>(R.id.header_switch)!!
            // The listener is replaced on each bind, so it always refers to the bound item.
            switchView.setOnCheckedChangeListener { compoundButton, isChecked ->
                when (item.name) {
                    // Turning this item on needs confirmation, and nothing is recorded until a
                    // dialog button is pressed. If getActivity yields null, no change is recorded
                    // at all.
                    ModelEditItemListViewModel.organizationImportDataCheckBoxItem.name -> {
                        getActivity?.invoke()?.let {
                            if (isChecked) {
                                it.showOkAlertDialog(JWLocalizer.get(R.string.common_message_IMPORT_AUTOMATIONS, binding.root.context), JWLocalizer.get(R.string.generic_warning, binding.root.context), object : SCActivity.DialogCallBack {
                                    override fun dialogCallBackNegative() {
                                        // Setting isChecked programmatically fires this listener
                                        // again. For example, checking on then pressing negative
                                        // sets the switch to false, which re-enters the listener
                                        // with false. That run takes the else branch and records
                                        // false, and then the two lines below record false again.
                                        switchView.isChecked = !isChecked
                                        viewModel.setValue(item, !isChecked)
                                        viewModel.didEditChecker.onDidEdit()
                                    }

                                    override fun dialogCallBackPositive() {
                                        // The map entry is written directly as well as through
                                        // setValue.
                                        viewModel.map[item.name] = isChecked
                                        viewModel.setValue(item, isChecked)
                                        viewModel.didEditChecker.onDidEdit()
                                    }
                                }, true)
                            } else {
                                switchView.isChecked = isChecked
                                viewModel.setValue(item, isChecked)
                                viewModel.didEditChecker.onDidEdit()
                            }
                        }
                    }
                    // Same confirm-or-revert flow as the data import item, with the business
                    // import message.
                    ModelEditItemListViewModel.organizationImportBusinessModelDataCheckBoxItem.name -> {
                        getActivity?.invoke()?.let {
                            if (isChecked) {
                                it.showOkAlertDialog(JWLocalizer.get(R.string.common_label_BUSINESS_IMPORT_SERVICES_message, binding.root.context), JWLocalizer.get(R.string.generic_warning, binding.root.context), object : SCActivity.DialogCallBack {
                                    override fun dialogCallBackNegative() {
                                        switchView.isChecked = !isChecked
                                        viewModel.setValue(item, !isChecked)
                                        viewModel.didEditChecker.onDidEdit()
                                    }

                                    override fun dialogCallBackPositive() {
                                        viewModel.map[item.name] = isChecked
                                        viewModel.setValue(item, isChecked)
                                        viewModel.didEditChecker.onDidEdit()
                                    }
                                }, true)
                            } else {
                                switchView.isChecked = isChecked
                                viewModel.setValue(item, isChecked)
                                viewModel.didEditChecker.onDidEdit()
                            }
                        }
                    }
                    else -> {
                        // Switches other than the two import items are recorded at once, with no
                        // confirmation.
                        viewModel.setValue(item, isChecked)
                        viewModel.didEditChecker.onDidEdit()
                    }
                }
            }

            binding.viewModel = model
        }
    }

    inner class SignupModelVatNumberViewHolder : ListViewHolder {

        private val binding: SignupModelVatNumberViewBinding = SignupModelVatNumberViewBinding.bind(itemView)

        constructor(parent: ViewGroup) : super(parent, R.layout.signup_model_vat_number_view)

        override fun bind(item: ModelItem) {
            super.bind(item)
            val model = getItemViewModel(itemView.context, item)
            model.onChanged = { value -> viewModel.setValue(item, value) }
            // The prefix comes from getCountry(false), while the phone and address rows use
            // getCountry(true).
            binding.editText.setPrefix(viewModel.getCountry(false))
            binding.editText.enabled = !item.readonly
            binding.viewModel = model
            binding.editText.didEditChecker = viewModel.didEditChecker
            binding.editText.hasBeenValidated = item.hasBeenValidated
            // Validation shows a progress dialog and asks the view model to check the number. The
            // callback may show up to two warnings: service unavailable, and format valid but not
            // VIES-verified. It then passes both flags to the view and hides the progress dialog.
            binding.editText.setOnValidate {
                getActivity?.invoke()?.showProgressDialog()
                viewModel.validateVatNumber(false) { isFormatValid, isViesVerified ->

                    viewModel.getItemVatNumber()?.let { item ->
                        if (item.isVatServiceUnavailable) {
                            getActivity?.invoke()?.showOkAlertDialog(R.string.general_vat_validation_incomplete, R.string.generic_warning)
                        }
                    }

                    // This warning uses the view's context as the activity rather than
                    // getActivity, so it appears only when that context is an SCActivity.
                    if (isFormatValid && !isViesVerified && binding.root.context is SCActivity) {
                        val activity = binding.root.context as SCActivity
                        activity.showOkAlertDialog(R.string.general_vat_validation_vies_warning, R.string.generic_warning)
                    }

                    binding.editText.onDidValidate(isFormatValid, isViesVerified)
                    getActivity?.invoke()?.hideProgressDialog()
                }
            }

            binding.editText.hasVatValidation = item.hasVatValidation
            // check() runs after hasBeenValidated and hasVatValidation are set, so it sees this
            // item's flags rather than those of a previously bound row.
            binding.editText.check()
        }
    }
}
