/*
 * Makes a collapsible form section whose header toggles it open and closed, and whose next button
 * closes it and opens the following section. setup() must run after the layout's children exist:
 * it moves the inner view into the container, wires both click handlers, and starts the section
 * collapsed. An optional OnNextClickListener can gate moving on, because the step happens only if
 * it calls the proceed lambda. collapse() and expand() keep the hint visibility and the arrow
 * rotation in step with the expanded state.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorrodor.R
import net.cachapa.expandablelayout.ExpandableLayout

class FormBoxView : RelativeLayout {

    /**
     * Moving on happens only when the implementation calls proceed; if it never calls it, this box
     * stays open.
     */
    interface OnNextClickListener {
        fun onNextClicked(proceed: () -> Unit)
    }

    private var nextFormBoxView: FormBoxView? = null
    /**
     * Looked up on first use, so reading it before the layout's children exist makes the !! throw.
     */
    private val expandableLayout: ExpandableLayout by lazy { findViewById<ExpandableLayout>(R.id.expandable_layout)!! }

    // Both forms serve: `formBox.onNextClickListener = ...` and `formBox.setOnNextClickListener(...)`.
    var onNextClickListener: OnNextClickListener? = null
        @JvmName("assignOnNextClickListener") set

    var onExpandedListener: (() -> Unit)? = null
        @JvmName("assignOnExpandedListener") set

    fun setOnNextClickListener(listener: OnNextClickListener?) {
        onNextClickListener = listener
    }

    fun setOnExpandedListener(listener: (() -> Unit)?) {
        onExpandedListener = listener
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * With a null innerView the container is left as it is. A view that is already in the
     * container is not touched. Any other view is detached from its old parent and replaces the
     * container's contents. With a null nextFormBoxView, next just collapses this box.
     */
    fun setup(innerView: View?, nextFormBoxView: FormBoxView?) {
        innerView?.let {
            val innerContainer = findViewById<LinearLayoutCompat>(R.id.inner_form_layout_container)!!
            if (it.parent != innerContainer) {
                (it.parent as? ViewGroup)?.removeView(it)
                innerContainer.removeAllViews()
                innerContainer.addView(it)
            }
        }
        this.nextFormBoxView = nextFormBoxView

        this.findViewById<View>(R.id.layout_header)!!.setOnClickListener {
            if (!this.expandableLayout.isExpanded) {
                this.expand()
                // Runs only when the header opens the box, not when a previous box's next button
                // calls expand().
                this.onExpandedListener?.invoke()
            } else {
                this.collapse()
            }
        }

        this.expandableLayout.collapse(false)

        this.findViewById<View>(R.id.button_next)!!.setOnClickListener {
            // onNextClicked returns Unit, so the safe call is non-null whenever a listener is set;
            // the run block handles only the case with no listener.
            onNextClickListener?.onNextClicked {
                collapse()
                nextFormBoxView?.expand()
            } ?: run {
                collapse()
                nextFormBoxView?.expand()
            }
        }

        // Also shows the hint and resets the arrow without animation; the earlier call only
        // collapsed the layout.
        this.collapse(false)
    }

    fun collapse(animate: Boolean = true) {
        this.expandableLayout.collapse(animate)
        // The hint shows only while the box is collapsed, and the arrow points at 0° when
        // collapsed and 90° when expanded.
        this.findViewById<SCTextViewNoLineSpacing>(R.id.text_view_hint)!!.visibility = VISIBLE
        this.findViewById<AppCompatImageView>(R.id.view_arrow)!!.rotation = 0.0F
    }

    fun expand(animate: Boolean = true) {
        this.expandableLayout.expand(animate)
        this.findViewById<SCTextViewNoLineSpacing>(R.id.text_view_hint)!!.visibility = GONE
        this.findViewById<AppCompatImageView>(R.id.view_arrow)!!.rotation = 90.0F
    }
}
