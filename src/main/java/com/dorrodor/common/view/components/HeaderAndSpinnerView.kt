/*
 * A form field that shows a header plus a tappable text which opens a selection dialog in place of
 * a native spinner. One of the setup methods must run first: it fills the shared label list (and
 * the colour list, for the colour variant) and stores the host fragment. Without it, tapping does
 * nothing. The chosen index comes back through a fragment result, or from code and data binding.
 * It is stored in selectedIndex and then drives the shown text, the colour swatch and the
 * mandatory check.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.adapter.SCArrayWithColorAdapterItem
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.headerAndSelect.SelectDialogFragment
import com.dorrodor.databinding.HeaderSpinnerBinding
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import kotlin.jvm.JvmStatic

class HeaderAndSpinnerView : HeaderView {
    /**
     * Kept in step with the header label so the dialog can show it as its title.
     */
    private var title: String? = null
    /**
     * Localized labels shown in the dialog. When hasNullOption is set, "---" sits at index 0.
     */
    private var items: List<String> = listOf()
    /**
     * Colour resource ids parallel to items. Stays null unless setupWithColors runs, and then the
     * swatch stays hidden.
     */
    private var colors: List<Int>? = null
    /**
     * Host whose child fragment manager shows the dialog. It is null until a setup call, and
     * openDialog returns early while it is null.
     */
    private var parentFragment: SCGenericFragment? = null

    constructor(
        context: Context
    ) : super(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        HeaderSpinnerBinding.inflate(inflater)

    /**
     * Casts the base class's binding to the type getViewBinding inflates.
     */
    val binding: HeaderSpinnerBinding
        get() = _binding as HeaderSpinnerBinding

    var selectedIndex: Int? = null

    /**
     * The JvmName on each setter avoids a JVM signature clash with the explicit setX function of
     * the same name below.
     */
    var hasNullOption: Boolean = false
        @JvmName("assignHasNullOption") set

    var listener: HeaderAndSpinnerListener? = null
        @JvmName("assignListener") set

    var spinnerListener: SpinnerInterface? = null
        @JvmName("assignSpinnerListener") set

    // Callers set these both as properties and through the setters.
    fun setHasNullOption(hasNullOption: Boolean) {
        this.hasNullOption = hasNullOption
    }

    fun setListener(listener: HeaderAndSpinnerListener?) {
        this.listener = listener
    }

    fun setSpinnerListener(spinnerListener: SpinnerInterface?) {
        this.spinnerListener = spinnerListener
    }

    var selection: Int?
        get() = selectedIndex
        /**
         * A null index is ignored, so this setter cannot clear the selection.
         */
        @JvmName("assignSelection") set(index) {
            if (index != null) setSelection(index)
        }

    val spinnerTextView: SCTextView
        get() = binding.spinnerTextView

    override fun setHeaderLabel(textLabel: String?) {
        super.setHeaderLabel(textLabel)
        this.title = textLabel
    }

    override fun hideHeader() {
        // Only the label text is cleared; the label view itself stays in the layout.
        rootBinding.label.text = ""
    }

    /**
     * True when a required value is missing. For example, with mandatory and hasNullOption both
     * set, selectedIndex 0 (the "---" entry) counts as empty just like null. Without
     * hasNullOption, only null counts as empty.
     */
    override val checkCondition: Boolean get() {
        return if (this.mandatory && hasNullOption) {
            this.selectedIndex == null || this.selectedIndex == 0
        } else if (this.mandatory) {
            this.selectedIndex == null
        } else {
            false
        }
    }

    override fun initView(attrs: AttributeSet?) {
        // With no attributes, nothing here runs, including the click listener that opens the
        // dialog.
        if (attrs == null) return
        spinnerTextView.text = "---"
        spinnerTextView.setOnClickListener { openDialog() }
        // inputField indices: 14 = mandatory, 8 = enabled, 9 = text alignment
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.inputField)
        if (typedArray.hasValue(R.styleable.inputField_inputMandatory)) {
            this.setMandatory(typedArray.getBoolean(R.styleable.inputField_inputMandatory, false))
        }
        if (typedArray.hasValue(R.styleable.inputField_inputEnabled) &&
            !typedArray.getBoolean(R.styleable.inputField_inputEnabled, false)
        ) {
            this.isEnabled = false
        }
        if (typedArray.hasValue(R.styleable.inputField_inputSpinnerTextAlignment)) {
            // 0 maps to start, 1 to center, and any other value to end.
            spinnerTextView.textAlignment = when (typedArray.getInt(R.styleable.inputField_inputSpinnerTextAlignment, 0)) {
                0 -> View.TEXT_ALIGNMENT_TEXT_START
                1 -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_END
            }
        }
        typedArray.recycle()
        // A null option is only meaningful on a required field, so it forces mandatory when
        // already set at this point.
        if (hasNullOption) {
            setMandatory(true)
        }
        updateSelectedUI(selectedIndex)
        updateEnabledUI(isEnabled)
    }

    private fun openDialog() {
        val parentFragment = this.parentFragment ?: return
        val fragmentTag = SelectDialogFragment::class.java.name
        val fm = parentFragment.childFragmentManager
        // A dialog already registered under the tag is reused, so repeated taps do not stack
        // dialogs.
        val fragment = fm.findFragmentByTag(fragmentTag) as? SCDialogFragment
            ?: SelectDialogFragment
                .newInstance(title ?: "", items, colors, selectedIndex)
        if (!fragment.isAdded) fragment.show(fm, fragmentTag)
        // The listener is tied to parentFragment's lifecycle and reads the "selectedIndex" entry.
        // A missing or null entry leaves the selection unchanged.
        fm.setFragmentResultListener(
            "result",
            parentFragment
        ) { _, result ->
            val index = result.getSerializable("selectedIndex") as Int?
            index?.let {
                setSelection(it)
                // The text view is passed as parent and this view as the second argument.
                listener?.onItemSelected(spinnerTextView, this, index)
            }
        }
    }

    override fun onClick() = openDialog()

    fun setSelection(index: Int) {
        // -1 is the no-match result of indexOfFirst, so such calls are ignored.
        if (index == -1) return
        selectedIndex = index
        updateSelectedUI(index)
        // check runs last so it sees the index just stored.
        check()
    }

    override fun setEnabled(enabled: Boolean) {
        // The text colour and arrow are updated along with the base state, so a disabled field
        // looks inactive.
        super.setEnabled(enabled)
        spinnerTextView.isEnabled = enabled
        updateEnabledUI(enabled)
    }

    fun setup(data: List<Any?>, fragment: SCGenericFragment) {
        // With the null option, data shifts up by one. Data [A, B] becomes ["---", A, B], so
        // picking B reports index 2.
        items = if (hasNullOption) {
            arrayListOf("---", *data.mapNotNull { it.toString() }.toTypedArray())
        } else {
            data.map { it.toString() }
        }.map { JWLocalizer.get(it, context) }
        this.parentFragment = fragment
        // A recycled row may still hold an index past the new list.
        updateSelectedUI(selectedIndex?.takeIf { it in items.indices })
    }

    fun setupWithColors(
        data: List<SCArrayWithColorAdapterItem>,
        fragment: SCGenericFragment
    ) {
        // The same shift is applied to labels and colours. A transparent colour is prepended so
        // both lists keep equal length.
        items = if (hasNullOption) {
            arrayListOf("---", *data.map { it.getLabel(context) }.toTypedArray())
        } else {
            data.map { it.getLabel(context) }
        }
        colors = if (hasNullOption) {
            arrayListOf(R.color.transparent, *data.map { it.colorResId }.toTypedArray())
        } else {
            data.map { it.colorResId }
        }
        this.parentFragment = fragment
        updateSelectedUI(selectedIndex?.takeIf { it in items.indices })
    }

    /**
     * A null index shows the placeholder and hides the swatch. Otherwise the label at index is
     * shown, with its colour when a colour list exists.
     */
    private fun updateSelectedUI(index: Int?) {
        if (index != null) {
            spinnerTextView.text = if (items.isNotEmpty()) items[index] else "---"
            if (colors.isNullOrEmpty()) {
                binding.colorView.visibility = View.GONE
            } else {
                binding.colorView.visibility = View.VISIBLE
                colors?.let { colorsList ->
                    binding.colorView.setBackgroundColor(
                        SCUtils.getColorFromResID(context, colorsList[index])
                    )
                }
            }
        } else {
            spinnerTextView.text = "---"
            binding.colorView.visibility = View.GONE
        }
    }

    private fun updateEnabledUI(enabled: Boolean) {
        spinnerTextView.setTextColor(
            if (enabled) SCColor.scDarker.get()
            else SCColor.scDark70.get()
        )
        // The drop-down arrow is hidden while disabled.
        binding.dropDown.isVisible = enabled
    }


    fun interface HeaderAndSpinnerListener {
        fun onItemSelected(
            parent: View?, view: View?, index: Int
        )
    }

    fun interface SpinnerInterface {
        fun spinnerOnClick()
    }

    companion object {

        @BindingAdapter("value")
        @JvmStatic
        fun HeaderAndSpinnerView.setValue(index: Int?) {
            if (index != null) {
                setSelection(index)
            }
        }

        @BindingAdapter("onValueChangeListener")
        @JvmStatic
        fun HeaderAndSpinnerView.setValueChangeListener(
            listener: HeaderAndSpinnerListener
        ) {
            this.listener = listener
        }

        @BindingAdapter("textSize")
        @JvmStatic
        fun HeaderAndSpinnerView.setTextSize(sizeResId: Int) {
            // The resource is resolved through SCUtils and the result is assigned directly as the
            // text size.
            val size = SCUtils.getDimensionInDp(context, sizeResId)
            spinnerTextView.textSize = size
        }
    }
}

/**
 * Matches by equality. For example, arrayOf("a", "b").getSelectedBy("b") gives 1, and "c" gives 0.
 */
fun <T: Any> Array<out T>.getSelectedBy(predicate: T): Int =
    getSelected { it == predicate }

// Index of the first match, or 0 when nothing matches
fun <T: Any> Array<out T>.getSelected(predicate: (T) -> Boolean): Int =
    indexOfFirst(predicate).takeIf { it != -1 } ?: 0
