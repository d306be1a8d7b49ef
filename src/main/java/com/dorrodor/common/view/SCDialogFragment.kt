/*
 * A base dialog fragment that inflates a shared dialog layout with a title, button rows and
 * separators. It inserts a subclass's content view into that layout with weight 1, so the content
 * fills the leftover height. In POPUP mode, onCreateDialog applies a fullscreen dialog theme and
 * onResume sizes the window to a fraction of the display; in NORMAL mode the title and buttons are
 * hidden. The binding exists only between onCreateView and onDestroyView, so adding, hiding or
 * removing buttons outside that span does nothing, and the add methods then return null. dismiss
 * notifies the Listener, which is dropped in onDestroy.
 */
package com.dorrodor.common.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.DialogBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

import timber.log.Timber

import kotlin.math.max
import kotlin.math.min

open class SCDialogFragment: SCGenericFragment() {
    var listener: Listener? = null
        /**
         * Renaming the generated setter keeps it from clashing on the JVM with the explicit
         * setListener below.
         */
        @JvmName("assignListener") set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
    private var dialogBinding: DialogBinding? = null
    /**
     * A val, so a subclass changes the mode only by overriding getMode.
     */
    private val mode: Mode = Mode.POPUP

    enum class Mode {
        NORMAL,
        POPUP
    }

    /**
     * Fraction of the width side used by calculateDimension; the tablet check comes first, so it
     * wins over the installer check. On a plain phone with a 1080 px width side this gives 972 px.
     */
    open val screenSizeRationW: Float get() {
        return when {
            AvailableFeaturesChecker.isTablet() -> {
                0.7f
            }
            AvailableFeaturesChecker.isInstallerForSmartphone() -> {
                0.95f
            }
            else -> {
                0.9f
            }
        }
    }
    /**
     * Fraction of the height side; on a plain phone a 2340 px height side gives 1638 px.
     */
    open val screenSizeRationH: Float get() {
        return when {
            AvailableFeaturesChecker.isTablet() -> {
                0.7f
            }
            AvailableFeaturesChecker.isInstallerForSmartphone() -> {
                0.95f
            }
            else -> {
                0.7f
            }
        }
    }

    override val title: String? get() {
        return null
    }

    /**
     * When set, setTitle hands the title to this delegate and leaves the dialog's own title view
     * untouched.
     */
    var onSetTitleDelegate: ((String?) -> Unit)? = null

    override fun setTitle() {
        if(onSetTitleDelegate != null){
            onSetTitleDelegate?.invoke(title)
        }else {
            dialogBinding?.textViewTitle?.text = title
            dialogBinding?.textViewTitle?.invalidate()

            // In POPUP mode the title lives only in the dialog's text view; other modes also pass
            // it to the base fragment.
            when (getMode()) {
                Mode.POPUP -> Unit
                else -> {
                    super.setTitle()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (getMode() == Mode.POPUP) {
            // Set the style to the dialog theme before the base class builds the dialog with it
            setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTheme)
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on every dialog, including NORMAL mode where no style was set above.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press and outside touches no longer close the dialog; it closes only through
        // dismiss.
        isCancelable = false

        dialogBinding = DialogBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the dialog layout's root to be a LinearLayout. The content goes in at
        // child position 2, and height 0 with weight 1 makes it take whatever vertical space the
        // other children leave.
        val root = view as LinearLayout
        val inflater = LayoutInflater.from(context)

        getContentView(inflater, view)?.let { contentView ->
            root.addView(contentView, 2)
            (contentView.layoutParams as LinearLayout.LayoutParams).apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = 0
                weight = 1.0f
            }
        }

        root.setBackgroundColor(SCColor.scLight.get())

        // Hidden after the content is inserted, so in NORMAL mode only the content area remains.
        if (getMode() == Mode.NORMAL) {
            hideTitle()
            hideButtons()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogBinding = null
    }

    /**
     * Provides the content view placed inside the dialog layout
     * @param inflater Inflater of activity creating fragment
     * @param container Dialog root view of this dialog
     * @return View of this dialog
     */
    open fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        return null
    }

    /**
     * Returns the display mode of this dialog
     * @return Mode
     */
    open fun getMode(): Mode {
        return mode
    }

    /**
     * Generates Java overloads for the default arguments.
     */
    @JvmOverloads
    fun addButton(title: String, color: SCColor? = null, isDisable: Boolean = false, listener: () -> Unit = {}): FlatButton? {
        val button = FlatButton(activity).apply {
            text = title

            // An explicit color wins; otherwise the inverted raised-button color list is used, and
            // with no attached context the text color stays as it is.
            color?.let {color ->
                setTextColor(color.get())
            }?: this@SCDialogFragment.context?.let {context ->
                setTextColor(ContextCompat.getColorStateList(context, R.color.raised_button_text_colors_inversed))
            }

            background = null
            isEnabled = !isDisable
            typeface = WLFonts.Type.bold.getTypeface()

            setOnClickListener {
                listener()
            }
            isAllCaps = true

            // Horizontal padding is half of margin_double and vertical padding is one and a half
            // times it; for a 32 px dimension that is 16 px and 48 px.
            val padding = this@SCDialogFragment.resources.getDimensionPixelOffset(R.dimen.margin_double)
            setPadding(padding / 2, padding * 3 / 2, padding / 2, padding * 3 / 2)
        }

        // The button is built first but only returned if the binding exists; otherwise it is
        // dropped and null comes back.
        dialogBinding?.layoutButtonsContainer
            ?.let {layoutButtonContainer ->
                layoutButtonContainer.addView(button)

                (button.layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                return button
            }?: run {
                return null
            }
    }

    fun addNegativeButton(title: String, listener: () -> Unit): FlatButton? {
        return addNegativeButton(title,null,  listener)
    }


    /**
     * Negative buttons go to their own container, default to red text and are always enabled.
     */
    fun addNegativeButton(title: String, color: SCColor?,  listener: () -> Unit): FlatButton? {
        val button = FlatButton(activity).apply {
            text = title
            background = null
            setTextColor((color ?: SCColor.scRed).get())
            typeface = WLFonts.Type.bold.getTypeface()

            setOnClickListener {
                listener()
            }
            isAllCaps = true

            val padding = this@SCDialogFragment.resources.getDimensionPixelOffset(R.dimen.margin_double)
            setPadding(padding / 2, padding * 3 / 2, padding / 2, padding * 3 / 2)
        }

        dialogBinding?.layoutNegativeButtonsContainer
            ?.let {layoutButtonContainer ->
                layoutButtonContainer.addView(button)

                (button.layoutParams as? LinearLayout.LayoutParams)?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                (button.layoutParams as? LinearLayout.LayoutParams)?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                return button
            }?:run{
                return null
            }
    }


    fun hideTitle() {
        dialogBinding?.let {binding ->
            binding.textViewTitle.visibility = View.GONE
            binding.viewSeparator1.visibility = View.GONE
        }
    }

    fun hideButtons() {
        dialogBinding?.let { binding ->
            binding.viewSeparator2.visibility = View.GONE
            binding.layoutButtonsContainer.visibility = View.GONE
            binding.layoutNegativeButtonsContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        calculateDimension()
    }

    /**
     * Runs on every resume, so the size is recomputed after rotation or a return from the
     * background.
     */
    fun calculateDimension() {
        when (getMode()) {
            Mode.POPUP -> {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

                val displayMetrics = SCUtils.getDisplayMetrics(activity as Activity)
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels

                // In installer mode the longer display side becomes the width, otherwise the
                // shorter one. For a 1080 x 2340 phone outside installer mode the sides are 1080
                // and 2340, giving a 972 x 1638 window.
                val widthSide = when {
                    AvailableFeaturesChecker.isInstallerMode() -> max(width, height)
                    else -> min(width, height)
                }

                val heightSide = when {
                    AvailableFeaturesChecker.isInstallerMode() -> min(width, height)
                    else -> max(width, height)
                }


                val dialogWidth = (widthSide * this.screenSizeRationW).toInt()
                val dialogHeight = (heightSide * this.screenSizeRationH).toInt()

                dialog?.window?.setLayout(dialogWidth, dialogHeight)
            }

            else -> Unit
        }
    }

    /**
     * If super.dismiss throws IllegalStateException, it is logged and the listener is not
     * notified.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            Timber.d("%s.dismiss()", javaClass.canonicalName)
            listener?.onDismissed()
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the fragment no longer holds the listener after it is destroyed.
        listener = null
    }

    fun removeAllButton() {
        dialogBinding?.let { binding ->
            binding.layoutButtonsContainer.removeAllViews()
            binding.layoutNegativeButtonsContainer.removeAllViews()
        }
    }

    interface Listener {
        /**
         * By default onDismissed forwards to onDismiss, so an implementer may override either one.
         */
        fun onDismissed() = onDismiss()

        // Some listeners are written with this name; onDismissed hands on to it.
        fun onDismiss() {}
    }
}
