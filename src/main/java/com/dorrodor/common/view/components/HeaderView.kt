/*
 * HeaderView is an abstract LinearLayout that inflates a shared header (label, help badge,
 * underline, "new" marker, expand button) and places a subclass-supplied binding at index 1 of its
 * container. setup runs in a fixed order: inflate the header, obtain the subclass binding, size
 * and insert it, apply font, colour and click wiring, read the common XML attributes, call
 * initView, apply the enabled attribute, and finally call check(). check() restyles the label,
 * underline and badge from the enabled, error and focus state, and it runs again whenever enabled
 * or mandatory changes. Companion binding adapters map data-binding attributes onto these setters,
 * and an optional ExpandableLayout is toggled by the expand button.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.databinding.HeaderBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * setup runs from the init block, so getViewBinding, initView and checkCondition are called before
 * any subclass property initializers have run; overrides must not depend on the subclass's own
 * initialized fields.
 */
abstract class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    protected lateinit var _binding: ViewBinding
    lateinit var rootBinding: HeaderBinding

    var didEditChecker: DidEditChecker? = null

    protected val colorNormal: Int by lazy { SCColor.scDarker.get() }
    internal val colorError: Int by lazy { SCColor.scRed.get() }
    /**
     * Default hint colour, replaced in setup when inputHintColor is present; it is used for the
     * label in the normal and focused states.
     */
    private var colorHint: Int = SCColor.scDark70.get()
    protected var colorDisabled: Int = SCColor.scDarker60.get()

    var helpListener: HelpListener? = null

    internal var mandatory: Boolean = false

    /**
     * Read on every check(); true selects the error styling, but only while the view is enabled.
     */
    abstract val checkCondition: Boolean

    abstract fun getViewBinding(inflater: LayoutInflater): ViewBinding

    abstract fun initView(attrs: AttributeSet?)
    abstract fun onClick()

    /**
     * Raw attribute codes, not pixel sizes: 1 means match parent, 2 means wrap content, and any
     * other value gives size 0.
     */
    open var secondViewWidthParam: Int = DEFAULT_SECOND_VIEW_WIDTH_PARAM
    open var secondViewHeightParam: Int = DEFAULT_SECOND_VIEW_HEIGHT_PARAM

    init {
        setup(attrs)
    }

    protected fun setup(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        rootBinding = HeaderBinding.inflate(inflater, this, true)
        _binding = getViewBinding(inflater)

        // Sizes must be read before the child binding is laid out below, so this block comes ahead
        // of the other attribute reads.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.headerView)
            secondViewWidthParam = typedArray.getInt(R.styleable.headerView_secondViewWidth, DEFAULT_SECOND_VIEW_WIDTH_PARAM)
            secondViewHeightParam = typedArray.getInt(R.styleable.headerView_secondViewHeight, DEFAULT_SECOND_VIEW_HEIGHT_PARAM)
            typedArray.recycle()
        }

        // 1 = match parent, 2 = wrap content, anything else = 0 (sized by weight)
        fun Int.toLayoutParam(): Int {
            return when (this) {
                1 -> LayoutParams.MATCH_PARENT
                2 -> LayoutParams.WRAP_CONTENT
                else -> 0
            }
        }

        val height = secondViewHeightParam.toLayoutParam()
        val width = secondViewWidthParam.toLayoutParam()

        val params = LayoutParams(width, height)

        // The weight test uses the raw codes. The defaults (width 0, height 1) give a 0 width with
        // weight 1 and a match-parent height. A code such as 3 also gives size 0, but it gets no
        // weight.
        if (secondViewHeightParam == 0 || secondViewWidthParam == 0) {
            params.weight = 1f
        }
        _binding.root.layoutParams = params
        // Index 1 puts the subclass view second among the container's children.
        rootBinding.container.addView(_binding.root, 1)

        // Skips the white-label font lookup in the layout editor preview.
        if (!isInEditMode) {
            setHeaderTypeface(WLFonts.Type.regular.typeface)
        }

        rootBinding.label.setTextColor(colorHint)
        rootBinding.helpBadge.background = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_dark)

        // The label container only forwards to help; when no help listener is set, tapping it does
        // nothing.
        rootBinding.labelContainer.setOnClickListener {
            helpListener?.onHelpClicked()
        }
        // A label tap prefers help and falls back to the subclass's onClick when no listener is
        // set.
        rootBinding.label.setOnClickListener {
            if (helpListener != null) {
                helpListener?.onHelpClicked()
            } else {
                onClick()
            }
        }
        setOnClickListener {
            onClick()
        }

        // set attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.inputField)
            if (typedArray.hasValue(R.styleable.inputField_inputHintColor)) {
                colorHint = typedArray.getColor(R.styleable.inputField_inputHintColor, colorHint)
            }
            if (typedArray.hasValue(R.styleable.inputField_inputDisabledColor)) {
                colorDisabled = typedArray.getColor(R.styleable.inputField_inputDisabledColor, colorDisabled)
            }
            if (typedArray.hasValue(R.styleable.inputField_inputMandatory)) {
                mandatory = typedArray.getBoolean(R.styleable.inputField_inputMandatory, false)
            }
            // Only the attribute's presence is checked; its boolean value is never read.
            if (typedArray.hasValue(R.styleable.inputField_inputHideSeparator)) {
                hideSeparator()
            }
            typedArray.recycle()

            val localizerTa = context.obtainStyledAttributes(it, R.styleable.localizer)
            if (localizerTa.hasValue(R.styleable.localizer_localizedTextId)) {
                // A resource id of 0 means none, so the label is left unchanged.
                localizerTa.getResourceId(R.styleable.localizer_localizedTextId, 0).takeIf { it != 0 }
                    ?.let {
                        setHeaderLabel(it)
                    }
            }
            localizerTa.recycle()
        }

        // initView runs after colours, mandatory and the label are set, but before the enabled
        // attribute is applied.
        initView(attrs)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.inputField)
            if (typedArray.hasValue(R.styleable.inputField_inputEnabled)) {
                // Assigning isEnabled goes through the overridden setEnabled, which calls check();
                // the check() after this block covers layouts without the attribute.
                isEnabled = typedArray.getBoolean(R.styleable.inputField_inputEnabled, false)
            }

            typedArray.recycle()
        }
        check()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // While a help listener is set, the label stays enabled even when the view is disabled.
        rootBinding.label.isEnabled = if (helpListener != null) true else enabled
        check()
    }

    /**
     * Priority is disabled, then error, then focused, then normal. For example, a disabled view
     * with checkCondition true still gets the disabled colour and the dotted underline.
     */
    open fun check() {
        val conditionAnswer = checkCondition
        if (isEnabled.not()) {
            rootBinding.label.setTextColor(colorDisabled)
            // Only the disabled state uses a drawable underline; the other states use a solid
            // colour.
            rootBinding.viewUnderline.background = ContextCompat.getDrawable(context, R.drawable.dotted_line)
            rootBinding.helpBadge.background = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_disabled)
        } else if (conditionAnswer) {
            rootBinding.label.setTextColor(colorError)
            rootBinding.viewUnderline.setBackgroundColor(colorError)
            rootBinding.helpBadge.background = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_red)
        } else if (showAsFocused()) {
            rootBinding.label.setTextColor(colorHint)
            rootBinding.viewUnderline.setBackgroundColor(SCColor.scDarker.get())
            rootBinding.helpBadge.background = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_dark)
        } else {
            rootBinding.label.setTextColor(colorHint)
            rootBinding.viewUnderline.setBackgroundColor(SCColor.scGrey.get())
            rootBinding.helpBadge.background = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_dark)
        }
    }

    /**
     * Subclasses override this to get the darker focused underline when there is no error.
     */
    open fun showAsFocused() = false

    fun setEditable(editable: Boolean) {
        isEnabled = editable
    }

    /**
     * check() runs again so the styling reflects the new value right away.
     */
    open fun setMandatory(mandatory: Boolean) {
        this.mandatory = mandatory
        check()
    }

    /**
     * A null or empty label becomes INVISIBLE, keeping its space, with no end margin; a non-empty
     * label is shown with a double end margin.
     */
    open fun setHeaderLabel(textLabel: String?) {
        rootBinding.label.text = textLabel
        if (textLabel.isNullOrEmpty()) {
            rootBinding.label.visibility = INVISIBLE
            (rootBinding.label.layoutParams as? LayoutParams)?.let {
                it.marginEnd = 0
            }
        } else {
            rootBinding.label.visibility = VISIBLE
            (rootBinding.label.layoutParams as? LayoutParams)?.let {
                it.marginEnd = resources.getDimensionPixelSize(R.dimen.margin_double)
            }
        }
    }

    /**
     * This goes through the binding adapter, which turns null into an empty string, so it ends up
     * on the invisible branch.
     */
    fun setLabel(value: String?) {
        setLabel(this, value)
    }

    /**
     * The resource id is resolved to text through JWLocalizer and then handled as a string label.
     */
    fun setHeaderLabel(labelResId: Int) {
        setHeaderLabel(JWLocalizer.get(labelResId, context))
    }

    /**
     * GONE frees the label's space, unlike the INVISIBLE used for an empty label.
     */
    open fun hideHeader() {
        rootBinding.label.visibility = GONE
    }

    fun showHeader() {
        rootBinding.label.visibility = VISIBLE
    }

    fun hideSeparator() {
        rootBinding.viewUnderline.visibility = GONE
    }

    fun showSeparator() {
        rootBinding.viewUnderline.visibility = VISIBLE
    }

    fun removeSeparatorMarginBottom() {
        (rootBinding.viewUnderline.layoutParams as? LayoutParams)?.bottomMargin = 0
    }

    /**
     * This lets code read or change the underline's view id.
     */
    var idViewUnderline: Int
        get() = rootBinding.viewUnderline.id
        set(id) {
            rootBinding.viewUnderline.id = id
        }

    /** The label's text; callers write it as a property and as setHeaderLabel(...). */
    var headerLabel: String?
        @JvmName("headerLabelValue") get() = rootBinding.label.text?.toString()
        /**
         * The JVM names keep this property's accessors from clashing with the
         * setHeaderLabel(String?) method signature.
         */
        @JvmName("headerLabelAssign") set(value) = setHeaderLabel(value)

    fun setHeaderTypeface(typeface: Typeface?) {
        rootBinding.label.typeface = typeface
    }

    fun setNew(isNew: Boolean) {
        rootBinding.labelNew.isVisible = isNew
    }

    fun setHasHelp(hasHelp: Boolean) {
        // Installer mode hides the badge whatever value is passed.
        rootBinding.helpBadge.isVisible = hasHelp && AvailableFeaturesChecker.isInstallerMode().not()
    }

    private var expandableLayout: ExpandableLayout? = null

    /**
     * The expand button is shown only if the view is enabled when this is called, and the layout
     * starts collapsed with no animation.
     */
    fun applyExpandableLayout(expandableLayout: ExpandableLayout) {
        removeSeparatorMarginBottom()
        this.expandableLayout = expandableLayout
        rootBinding.buttonExpand.isVisible = isEnabled
        rootBinding.buttonExpand.setOnClickListener {
            // The toggle reads the captured parameter rather than the field, so it always acts on
            // the layout passed here.
            if (expandableLayout.isExpanded.not()) {
                expand()
            } else {
                collapse()
            }
        }
        collapse(false)
    }

    fun collapse(animate: Boolean = true) {
        // The button's rotation marks the state: 0° when collapsed, 90° when expanded.
        rootBinding.buttonExpand.rotation = 0f
        expandableLayout?.collapse(animate)
    }

    fun expand(animate: Boolean = true) {
        rootBinding.buttonExpand.rotation = 90f
        expandableLayout?.expand(animate)
    }


    companion object {
        /**
         * These defaults give a full-height view with 0 width and weight 1.
         */
        private const val DEFAULT_SECOND_VIEW_HEIGHT_PARAM = 1
        private const val DEFAULT_SECOND_VIEW_WIDTH_PARAM = 0

        @BindingAdapter("label")
        @JvmStatic
        fun setLabel(view: HeaderView, value: String?) {
            // A null value becomes an empty string, which hides the label with INVISIBLE.
            view.setHeaderLabel(value.orEmpty())
        }

        @BindingAdapter("isNew")
        @JvmStatic
        fun HeaderView.setNew(value: Boolean?) {
            setNew(value ?: false)
        }

        @BindingAdapter("hideHeader")
        @JvmStatic
        fun HeaderView.setHideHeader(value: Boolean) {
            if (value) {
                hideHeader()
            } else {
                showHeader()
            }
        }

        @BindingAdapter("mandatory")
        @JvmStatic
        fun HeaderView.setValueChangeListener(value: Boolean) {
            setMandatory(value)
        }

        @BindingAdapter("didEditChecker")
        @JvmStatic
        fun HeaderView.setDidEditChecker(didEditChecker: DidEditChecker) {
            this.didEditChecker = didEditChecker
        }

        @BindingAdapter("canEdit")
        @JvmStatic
        fun HeaderView.setDidEditChecker(canEdit: Boolean) {
            isEnabled = canEdit
            rootBinding.buttonExpand.isVisible = canEdit && expandableLayout != null
        }

        @BindingAdapter("hasHelp")
        @JvmStatic
        fun HeaderView.setHasHelp(hasHelp: Boolean?) {
            setHasHelp(hasHelp ?: false)
        }

        @BindingAdapter("onHelpClicked")
        @JvmStatic
        fun HeaderView.setHelpClicked(helpListener: HelpListener) {
            this.helpListener = helpListener
            // The label is forced enabled so it keeps taking clicks that route to help.
            this.rootBinding.label.isEnabled = true
        }

    }

    interface HelpListener {
        fun onHelpClicked()
    }

    interface HeaderListener {
        fun onValueChanged(value: String)
    }
}
