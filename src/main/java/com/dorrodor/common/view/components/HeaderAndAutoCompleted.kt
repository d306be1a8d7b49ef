/*
 * A header field that lets the user pick one SCGenericModel from a search or result dialog and
 * shows the pick as a removable chip, with variants for phone prefixes and addresses. Binding
 * adapters and the setters wire listeners in, and setup stores a click handler that attaches a
 * search listener to the dialog and shows it. The two listener classes at the end pass the
 * dialog's pick back into setSelected, which updates the chip, reruns check and notifies
 * onItemSelectedListener and didEditChecker. checkCondition reports an error when a mandatory
 * field is empty, an address is invalid or the ValidationListener rejects the item. isAddress must
 * be set before setup, because setup copies it into the dialog.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.HeaderAutocompletedBinding
import com.dorrodor.search.common.ResultDialogFragment
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.search.common.SearchDialogListener
import com.dorrodor.search.common.SearchDialogListenerForAddress
import com.dorrodor.search.phonenumber.model.AutocompletePrefix

import java.io.Serializable

import kotlin.Unit
import kotlin.jvm.JvmStatic

@Suppress("UNCHECKED_CAST")
class HeaderAndAutoCompleted : HeaderView {

    companion object {
        @BindingAdapter("selectedItem")
        @JvmStatic
        fun setSelectedItem(view: HeaderAndAutoCompleted, item: SCGenericModel?) {
            // Data binding passes notify = false, so a bound value updates the chip without firing
            // onItemSelectedListener or didEditChecker.
            view.setSelected(item, false)
        }

        @BindingAdapter("showNew")
        @JvmStatic
        fun setShowNew(view: HeaderAndAutoCompleted, new: Boolean) {
            // showNew is only read in setSelected, so it changes the badge at the next selection,
            // not the one already shown.
            view.showNew = new
        }

        /**
         * A bound value that is not an SCGenericModel becomes null through the safe cast and
         * clears the selection.
         */
        @BindingAdapter("selectedItem")
        @JvmStatic
        fun setSelectedItem(view: HeaderAndAutoCompleted, item: Any?) {
            view.setSelected(item as? SCGenericModel, false)
        }


        @BindingAdapter("onItemSelectedListener")
        @JvmStatic
        fun setOnItemSelectedListener(
            view: HeaderAndAutoCompleted,
            onItemSelectedListener: OnItemSelectedListener
        ) {
            view.onItemSelectedListener = onItemSelectedListener
        }

        @BindingAdapter("validationListener")
        @JvmStatic
        fun setValidationListener(
            view: HeaderAndAutoCompleted,
            validationListener: ValidationListener
        ) {
            view.validationListener = validationListener
        }
    }

    var isAddress: Boolean = false
    var getParentFragment: (() -> SCGenericFragment?)? = null
        /**
         * The renamed setter keeps this property's JVM setter from clashing with the explicit
         * setGetParentFragment below, which has the same signature.
         */
        @JvmName("assignGetParentFragment") set
    var clickListener: ((HeaderAndAutoCompleted) -> Unit)? = null
    var onItemSelectedListener: OnItemSelectedListener? = null
        @JvmName("assignOnItemSelectedListener") set
    /**
     * Only setSelected assigns this, so the stored item and the chip on screen change together.
     */
    var selectedItem: SCGenericModel? = null
        private set
    /**
     * When true, setSelected casts every non-null item to AutocompletePrefix, so any other model
     * type throws ClassCastException.
     */
    var phoneNumber: Boolean = false
    private var showNew: Boolean = false
    var isItemLocalizerKey: Boolean = false
    /**
     * When true, the close button asks restoreDefaultListener for a default item instead of
     * clearing the selection.
     */
    var selectDefaultValue: Boolean = false
    var restoreDefaultListener: RestoreDefaultItemListener? = null
        @JvmName("assignRestoreDefaultListener") set
    var validationListener: ValidationListener? = null
        @JvmName("assignValidationListener") set

    // Callers set these both as properties and through the setters below.
    fun setGetParentFragment(getParentFragment: (() -> SCGenericFragment?)?) {
        this.getParentFragment = getParentFragment
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun setRestoreDefaultListener(listener: RestoreDefaultItemListener?) {
        restoreDefaultListener = listener
    }

    fun setValidationListener(listener: ValidationListener?) {
        validationListener = listener
    }


    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * fragment.isAddress is copied once here, but the listener type and isAddButtonVisible are
     * applied on each click, and the choice between the address and plain listener reads this
     * view's isAddress at click time.
     */
    fun <T : SCGenericModel> setup(
        fragment: SearchDialogFragment<T>,
        isAddButtonVisible: Boolean,
        fragmentManager: FragmentManager,
        listener: ((Boolean, SCGenericModel?) -> Unit)? = null
    ) {
        fragment.isAddress = this.isAddress
        this.clickListener = { view ->
            fragment.isAddButtonVisible = isAddButtonVisible
            if (!isAddress)
                fragment.setSearchListener(AutoCompleteSearchListener<T>(fragment, view, listener))
            else
                fragment.setSearchListener(AddressSearchListener<T>(fragment, view, listener))
            if (!fragment.isAdded)
                fragment.show(fragmentManager, "searchDialogFragment")
        }
    }

    fun setup(fragment: ResultDialogFragment, fragmentManager: FragmentManager) {
        this.clickListener = {
            if (!fragment.isAdded)
                fragment.show(fragmentManager, "resultDialogFragment")
        }
    }

    /**
     * True means an error. For example, with mandatory set and no item, error starts true. The
     * ValidationListener still runs afterwards so the rule indicator is shown or hidden on every
     * read.
     */
    override val checkCondition: Boolean get() {
        var error = mandatory && selectedItem == null
        if (isAddress) {
            selectedItem?.let {
                if (it is AddressInformation) {
                    // An address that fails isValidAddress is an error even when the field is
                    // optional.
                    if (!it.isValidAddress()) {
                        error = true
                    }
                }
            }
        }
        validationListener?.let {
            if (it.isValid(selectedItem)) {
                binding.validationRule.visibility = View.GONE
            } else {
                binding.validationRule.visibility = View.VISIBLE
                error = true
            }
        }
        return error
    }

    override fun check() {
        super.check()
        // The arrow is tinted with SRC_IN, so its colour follows the enabled state after each
        // check.
        binding.viewArrowDown.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            if (isEnabled)
                colorNormal
            else
                colorDisabled,
            BlendModeCompat.SRC_IN
        )
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        HeaderAutocompletedBinding.inflate(inflater)

    /**
     * The cast holds because getViewBinding inflates a HeaderAutocompletedBinding.
     */
    val binding: HeaderAutocompletedBinding
        get() = _binding as HeaderAutocompletedBinding

    override fun initView(attrs: AttributeSet?) {
        attrs?.let {
            // setupForAddress reads from this same TypedArray, so it must run before recycle.
            context.obtainStyledAttributes(attrs, R.styleable.HeaderAndAutoCompleted).apply {
                // Phone mode gets a transparent chip, no close button and a visible arrow that
                // opens the dialog through onClick.
                if (hasValue(R.styleable.HeaderAndAutoCompleted_phoneNumber)) {
                    phoneNumber =
                        getBoolean(R.styleable.HeaderAndAutoCompleted_phoneNumber, false)
                    binding.viewSelectedItem.setCardBackgroundColor(Color.TRANSPARENT)
                    binding.viewCloseSelectedItem.visibility = View.GONE
                    binding.viewArrowDown.visibility = View.VISIBLE
                    binding.viewArrowDown.setOnClickListener {
                        onClick()
                    }
                }
                setupForAddress(this)
                recycle()
            }
        }
        // Without selectDefaultValue, the clear goes through setSelected with notify true, so
        // listeners hear of the null item.
        binding.viewCloseSelectedItem.setOnClickListener {
            if (selectDefaultValue) {
                restoreDefaultListener?.restoreDefaultItem()
            } else setSelected(null)
        }
        binding.validationRule.setOnClickListener {
            validationListener?.onShowValidationRules()
        }
    }

    override fun onClick() {
        clickListener?.invoke(this)
    }

    /**
     * The new badge is hidden first, so only the generic branch can show it. For example, with
     * showNew true and an item whose scId is null, the badge shows.
     */
    fun setSelected(item: SCGenericModel?, notify: Boolean = true) {
        this.selectedItem = item
        binding.viewIsNew.visibility = View.GONE
        if (item == null) {
            binding.viewSelectedItem.visibility = View.GONE
        } else {
            if (phoneNumber) {
                binding.textViewSelectedItem.text = (item as AutocompletePrefix).prefix
                binding.viewSelectedItem.visibility = View.VISIBLE
                binding.textViewSelectedItem.invalidate()
                binding.textViewSelectedItem.requestLayout()
            } else {
                // An address with an empty addressString hides the chip but is still kept as
                // selectedItem, so checkCondition can still judge it.
                if (isAddress && item is AddressInformation && item.addressString.isNullOrEmpty()) {
                    binding.viewSelectedItem.visibility = View.GONE
                    binding.viewSelectedItem.visibility = View.GONE
                } else {
                    if (item is AddressInformation && isAddress) {
                        binding.textViewSelectedItem.text = item.addressString

                    } else {
                        // With isItemLocalizerKey, the item's toString is used as a key for
                        // JWLocalizer rather than shown as is.
                        binding.textViewSelectedItem.text = if (isItemLocalizerKey) (
                                JWLocalizer.get(
                                    item.toString(),
                                    binding.textViewSelectedItem.context
                                )) else (
                                item.toString()
                                )

                        binding.viewIsNew.visibility =
                            if (showNew && item.scId == null)
                                VISIBLE
                            else
                                GONE
                    }
                    binding.textViewSelectedItem.visibility = View.VISIBLE
                    binding.textViewSelectedItem.invalidate()
                    binding.textViewSelectedItem.requestLayout()
                    binding.viewSelectedItem.visibility = View.VISIBLE
                }
            }
        }
        // check runs whether or not notify is set, so the error state always reflects the new
        // item.
        check()
        if (notify) {
            this.onItemSelectedListener?.onItemSelected(item)
            didEditChecker?.onDidEdit()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the close button's space in the layout. In phone mode the
     * button stays hidden even when enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (phoneNumber)
            binding.viewCloseSelectedItem.visibility = View.INVISIBLE
        else
            binding.viewCloseSelectedItem.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.viewArrowDown.isEnabled = enabled
        // The GPS button only exists in address mode, so its visibility follows the enabled state
        // only there.
        if (isAddress) {
            binding.buttonGps.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    interface RestoreDefaultItemListener {
        fun restoreDefaultItem()
    }

    /**
     * isAddress changes only when the attribute is present; otherwise it keeps its current value.
     * A null getParentFragment, or a null fragment from it, makes the GPS tap do nothing.
     */
    private fun setupForAddress(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.HeaderAndAutoCompleted_isAddress))
            isAddress =
                typedArray.getBoolean(R.styleable.HeaderAndAutoCompleted_isAddress, false)
        if (!isAddress) {
            return
        }
        binding.buttonGps.visibility = View.VISIBLE
        binding.buttonGps.setOnClickListener {
            getParentFragment?.invoke()?.getAddressFromUserLocation { item ->
                setSelected(item)
            }
        }
    }

    // The method is declared in Java, so that listeners may take the item as nullable or not.
    interface OnItemSelectedListener : Serializable, ItemSelectedListener

    /**
     * When isValid returns false, checkCondition shows the validation rule and reports an error;
     * tapping the rule calls onShowValidationRules.
     */
    interface ValidationListener {
        fun onShowValidationRules()
        fun isValid(item: SCGenericModel?): Boolean
    }
}

/**
 * What a search dialog opened from a HeaderAndAutoCompleted reports to it: the picked item becomes
 * the view's selection, the dialog closes and the setup's listener hears of it.
 */
internal class AutoCompleteSearchListener<T : SCGenericModel>(
    private val fragment: SearchDialogFragment<T>,
    private val view: HeaderAndAutoCompleted,
    private val listener: ((Boolean, SCGenericModel?) -> Unit)?
) : SearchDialogListener<T> {
    /**
     * The view is updated before the dialog is dismissed, and the setup listener is then always
     * told true.
     */
    override fun onItemSelected(selectedItem: T) {
        view.setSelected(selectedItem)
        if (fragment.isAdded) fragment.dismiss()
        listener?.invoke(true, selectedItem)
    }
}

/**
 * The same for an address search, whose pick comes back from the address completion dialog.
 */
internal class AddressSearchListener<T : SCGenericModel>(
    private val fragment: SearchDialogFragment<T>,
    private val view: HeaderAndAutoCompleted,
    private val listener: ((Boolean, SCGenericModel?) -> Unit)?
) : SearchDialogListenerForAddress<T> {
    /**
     * A pick without a close flag is treated as a forced close.
     */
    override fun onItemSelected(selectedItem: T) = onItemSelected(selectedItem, true)

    /**
     * forceClose is only passed on to the setup listener; the dialog is dismissed either way when
     * it is added.
     */
    override fun onItemSelected(selectedItem: T, forceClose: Boolean) {
        view.setSelected(selectedItem)
        if (fragment.isAdded) fragment.dismiss()
        listener?.invoke(forceClose, selectedItem)
    }
}
