/*
 * A header-labelled input field where the user types a query, picks one item from a popup list,
 * and then sees that item in place of the text box. Typing drives the Autocomplete library: the
 * policy passes the whole text to SCAutocompletePresenter, which asks onLoadItemsListener for
 * items and fills its adapter when the completion runs. A popup click reaches onPopupItemClicked,
 * which calls setSelected, then notifies onItemSelectedListener and didEditChecker. setSelected
 * and the clear button swap between the edit text and the selected-item view and end in the
 * inherited check(), which is also rerun on every focus change.
 */
package com.dorrodor.common.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.AutocompletePolicy
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.databinding.HeaderAutocompleteBinding
import com.dorrodor.utils.SCColor

@SuppressLint("ClickableViewAccessibility")
class HeaderAndAutoCompleteTextView : HeaderView {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * isValid decides whether validationRule is shown and whether checkCondition reports an error;
     * onShowValidationRules runs when validationRule is tapped.
     */
    interface ValidationListener {
        fun isValid(item: SCGenericModel?): Boolean
        fun onShowValidationRules()
    }

    interface OnItemSelectedListener {
        fun onItemSelected(selectedItem: SCGenericModel?)
    }

    interface OnLoadItemsListener {

        companion object {
            const val PAGE_SIZE = 5
        }

        /**
         * Receives only non-blank queries and must call completion with the results; the presenter
         * hides the progress bar only inside completion, so never calling it leaves the bar
         * visible.
         */
        fun onLoadItemsListener(query: String, completion: (List<SCGenericModel>) -> Unit)
    }

    /**
     * When true, setSelected passes item.toString() to JWLocalizer.get for the shown label; popup
     * rows still show the raw toString().
     */
    var isItemLocalizerKey = false
    var onItemSelectedListener: OnItemSelectedListener? = null
    var onLoadItemsListener: OnLoadItemsListener? = null
    var validationListener: ValidationListener? = null

    /**
     * Null means nothing is chosen; checkCondition reads it, and setEnabled keeps the edit text
     * disabled while it is set.
     */
    private var selectedItem: SCGenericModel? = null

    /**
     * True means the field is in error. For example, with mandatory set, nothing selected and no
     * validator, the result is true; a validator whose isValid returns false forces true even for
     * optional fields. Reading this property also toggles validationRule's visibility.
     */
    override val checkCondition: Boolean
        get() {
            var checkCondition = false
            if (mandatory) {
                checkCondition = selectedItem == null
            }

            validationListener?.let {
                if (it.isValid(selectedItem)) {
                    binding.validationRule.visibility = View.GONE
                } else {
                    checkCondition = true
                    binding.validationRule.visibility = View.VISIBLE
                }
            }

            return checkCondition
        }

    /**
     * Mirrors the edit text's focus and is updated before check() runs.
     */
    private var hasFocus = false

    /**
     * Moves focus into the edit text and asks the input method to show its keyboard.
     */
    override fun onClick() {
        binding.editText.requestFocus()
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        HeaderAutocompleteBinding.inflate(inflater)

    val binding: HeaderAutocompleteBinding
        get() = _binding as HeaderAutocompleteBinding

    override fun initView(attrs: AttributeSet?) {
        binding.editText.setTextColor(SCColor.scDarker.get())
        binding.editText.typeface = WLFonts.Type.regular.typeface
        // Replaced below when inputNextFocusDown is set, which adds IME_ACTION_NEXT.
        binding.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN

        // Hides the keyboard on Done; returning false lets the edit text's default action handling
        // still run.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            }
            return@setOnEditorActionListener false
        }

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            this@HeaderAndAutoCompleteTextView.hasFocus = hasFocus
            check()
        }

        // Clearing goes through setSelected(null), then tells the listener and the edit checker,
        // the same order used for a popup pick.
        binding.viewCloseSelectedItem.setOnClickListener {
            setSelected(null)
            onItemSelectedListener?.onItemSelected(null)
            didEditChecker?.onDidEdit()
        }

        binding.validationRule.setOnClickListener { validationListener?.run { onShowValidationRules() } }

        // Returning here also skips the autocomplete setup below, so the popup is only attached
        // when attrs is non-null.
        if (attrs == null) {
            return
        }

        // The TypedArray is read in full before the recycle call further down and must not be
        // touched after it.
        val a = context.obtainStyledAttributes(attrs, R.styleable.inputField)

        // Attribute indices within R.styleable.inputField
        if (a.hasValue(R.styleable.inputField_inputMonoMode)) {
            // Mono mode sets a pixel text size from scTextSize24; false leaves the layout's size.
            val isMonoMode = a.getBoolean(R.styleable.inputField_inputMonoMode, false)
            if (isMonoMode) {
                binding.editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.scTextSize24).toFloat()
                )
            }
        }

        if (a.hasValue(R.styleable.inputField_inputSingleLine)) {
            binding.editText.setSingleLine(
                a.getBoolean(
                    R.styleable.inputField_inputSingleLine,
                    true
                )
            )
        }

        // Replaces the edit text's id with the given resource so other views can target it, such
        // as a nextFocusDown reference.
        if (a.hasValue(R.styleable.inputField_inputEditTextId)) {
            binding.editText.id = a.getResourceId(R.styleable.inputField_inputEditTextId, 0)
        }

        if (a.hasValue(R.styleable.inputField_inputNextFocusDown)) {
            binding.editText.nextFocusDownId =
                a.getResourceId(R.styleable.inputField_inputNextFocusDown, 0)
            binding.editText.imeOptions =
                EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_NEXT
        }

        if (a.hasValue(R.styleable.inputField_inputTextAlignment)) {
            // TEXT_ALIGNMENT_TEXT_END is used only if the stored value cannot be read as an int.
            binding.editText.textAlignment = a.getInt(
                R.styleable.inputField_inputTextAlignment,
                TextView.TEXT_ALIGNMENT_TEXT_END
            )
        }

        a.recycle()

        // The popup opens for any non-empty text and closes once it is emptied; the query is the
        // entire text rather than a token at the cursor, so typing "ab c" queries "ab c".
        val policy = object : AutocompletePolicy {
            override fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean = text.isNotEmpty()

            override fun shouldDismissPopup(text: Spannable, cursorPos: Int): Boolean = text.isEmpty()

            override fun getQuery(text: Spannable): CharSequence = text

            override fun onDismiss(text: Spannable) {}
        }

        // Elevation, white background, click callback and presenter are set before build attaches
        // the popup to the edit text.
        Autocomplete.on<SCGenericModel>(binding.editText)
            .with(policy)
            .with(resources.getDimension(R.dimen.elevation))
            .with(ColorDrawable(SCColor.scWhite.get()))
            .with(object : AutocompleteCallback<SCGenericModel> {
                override fun onPopupVisibilityChanged(shown: Boolean) {

                }

                override fun onPopupItemClicked(
                    editable: Editable?,
                    item: SCGenericModel?
                ): Boolean {
                    // setSelected also clears the typed text and hides the edit text, so the query
                    // is gone once an item is chosen.
                    setSelected(item)
                    onItemSelectedListener?.onItemSelected(item)
                    didEditChecker?.onDidEdit()
                    return true
                }
            })
            .with(SCAutocompletePresenter(context))
            .build()
    }

    /**
     * Inner class so it can reach the outer view's onLoadItemsListener and setLoading.
     */
    inner class SCAutocompletePresenter(context: Context) :
        RecyclerViewPresenter<SCGenericModel>(context) {

        private val adapter = Adapter()

        override fun instantiateAdapter(): RecyclerView.Adapter<*> {
            return adapter
        }

        override fun onQuery(query: CharSequence?) {
            // Blank queries such as "   " clear the list without calling the load listener.
            if (query.isNullOrBlank()) {
                adapter.items = emptyList()
                return
            }

            // Each completion replaces the whole list, so results appear in the order the
            // callbacks arrive.
            setLoading(true)
            onLoadItemsListener?.onLoadItemsListener(query.toString()) {
                adapter.items = it
                setLoading(false)
            }
        }

        inner class Adapter() : RecyclerView.Adapter<Adapter.ViewHolder>() {
            /**
             * Every assignment calls notifyDataSetChanged, redrawing all rows.
             */
            internal var items = listOf<SCGenericModel>()
                set(value) {
                    field = value
                    notifyDataSetChanged()
                }

            /**
             * Rows are FlatButtons built in code, full width and padded by margin_double on each
             * side; no layout is inflated, so onCreateViewHolder ignores parent and viewType.
             */
            inner class ViewHolder : RecyclerView.ViewHolder(
                FlatButton(context).apply {
                    setTextColor(SCColor.scDarker.get())
                    typeface = WLFonts.Type.regular.typeface
                    val padding = resources.getDimensionPixelSize(R.dimen.margin_double)
                    setPadding(padding, padding, padding, padding)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })

            override fun getItemCount(): Int {
                return items.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder()
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = items[position]
                val button = holder.itemView as Button
                button.text = item.toString()
                // dispatchClick hands the item back to the library, which then calls
                // onPopupItemClicked.
                holder.itemView.setOnClickListener { dispatchClick(item) }
            }
        }
    }

    /**
     * Clears the typed text first; null shows the edit text, enabled only if this view is enabled,
     * while non-null hides it and shows the item's label.
     */
    fun setSelected(item: SCGenericModel?) {
        selectedItem = item
        binding.editText.setText(null)
        if (item == null) {
            binding.editText.visibility = View.VISIBLE
            binding.editText.isEnabled = isEnabled
            binding.viewSelectedItem.visibility = View.GONE
        } else {
            binding.textViewSelectedItem.text =
                if (isItemLocalizerKey) JWLocalizer.get(
                    item.toString(),
                    binding.textViewSelectedItem.context
                ) else item.toString()
            binding.editText.visibility = View.GONE
            binding.viewSelectedItem.visibility = View.VISIBLE
        }

        check()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the edit text disabled while an item is selected, so a chosen value cannot be
        // typed over; the clear button is hidden whenever the view is disabled.
        binding.editText.isEnabled = enabled && selectedItem == null
        binding.viewCloseSelectedItem.isVisible = enabled
        if (enabled) {
            binding.editText.setTextColor(SCColor.scDarker.get())
        } else {
            binding.editText.setTextColor(colorDisabled)
        }
    }

    /**
     * Toggled by the presenter around each load request.
     */
    internal fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Goes through setSelected, which does not call onItemSelectedListener, so a bound value
         * is shown without firing the listener.
         */
        @BindingAdapter("selectedItem")
        @JvmStatic
        fun setSelectedItem(view: HeaderAndAutoCompleteTextView, item: SCGenericModel?) {
            view.setSelected(item)
        }

        @BindingAdapter("onItemSelectedListener")
        @JvmStatic
        fun setOnItemSelectedListener(view: HeaderAndAutoCompleteTextView, onItemSelectedListener: OnItemSelectedListener) {
            view.onItemSelectedListener = onItemSelectedListener
        }

        @BindingAdapter("onLoadItemsListener")
        @JvmStatic
        fun setOnLoadItemsListener(view: HeaderAndAutoCompleteTextView, onLoadItemsListener: OnLoadItemsListener) {
            view.onLoadItemsListener = onLoadItemsListener
        }

        @BindingAdapter("validationListener")
        @JvmStatic
        fun setValidationListener(view: HeaderAndAutoCompleteTextView, validationListener: ValidationListener) {
            view.validationListener = validationListener
        }
    }
}
