/*
 * Shows a three-level permission picker: the seek bar's 0-based positions map to levels 1 to 3,
 * and each level changes the track and thumb drawables, the colour of the end bar and the
 * description text. Title and level labels are localized as soon as their resource-id properties
 * are set. The description is recomputed whenever a description id changes or the bar moves.
 * setup() must be called first; until then, drags neither restyle the bar nor reach
 * onLevelChangedListener, which gets the 1-based level once per finished touch.
 */
package com.dorrodor.users.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.annotation.StringRes
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.PermissionsSeekBarBinding
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class PermissionsSeekBarView : RelativeLayout, SeekBar.OnSeekBarChangeListener {

    val binding: PermissionsSeekBarBinding

    @StringRes
    var titleLabelResId: Int = 0
        set(value) {
            field = value
            binding.textViewTitle.text = JWLocalizer.get(value, context)
        }
    @StringRes
    var level1LabelResId: Int = 0
        set(value) {
            field = value
            binding.textViewLevel1.text = JWLocalizer.get(value, context)
        }
    @StringRes
    var level2LabelResId: Int = 0
        set(value) {
            field = value
            binding.textViewLevel2.text = JWLocalizer.get(value, context)
        }
    @StringRes
    var level3LabelResId: Int = 0
        set(value) {
            field = value
            binding.textViewLevel3.text = JWLocalizer.get(value, context)
        }
    @StringRes
    var level1DescriptionLabelResId: Int = 0
        set(value) {
            field = value
            // The description is re-read from the bar's current position, so a new id shows at
            // once if its level is the current one.
            updateLevelDescription()
        }
    @StringRes
    var level2DescriptionLabelResId: Int = 0
        set(value) {
            field = value
            updateLevelDescription()
        }
    @StringRes
    var level3DescriptionLabelResId: Int = 0
        set(value) {
            field = value
            updateLevelDescription()
        }
    var onLevelChangedListener: ((newLevel: Int) -> Unit)? = null

    // Levels are 1-based while the seek bar is 0-based; the stored value is the seek bar position
    var progress: Int = 0
        set(value) {
            // Writing 3 stores 2 and moves the bar to position 2; reading the property then
            // returns 2, the position, not the level.
            field = value - 1
            // Once setup() has attached the listener, a changed position here runs
            // onProgressChanged with fromUser false, restyling the bar without notifying
            // onLevelChangedListener.
            binding.seekBar.progress = field
        }

    constructor(context: Context) : super(context) {
        binding = PermissionsSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PermissionsSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = PermissionsSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setup() {
        // Raising the seek bar above its siblings in the RelativeLayout keeps it drawn on top and
        // first to receive touches.
        binding.seekBar.bringToFront()
        binding.seekBar.setOnSeekBarChangeListener(this)
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Position 0 becomes level 1 and 1 becomes level 2; any other position gets the level-3
        // drawables below.
        val increasedProgress = progress + 1

        val drawableTrackResId = when (increasedProgress) {
            1 -> R.drawable.seekbar_track_permissions_1
            2 -> R.drawable.seekbar_track_permissions_2
            else -> R.drawable.seekbar_track_permissions_3
        }
        binding.seekBar.progressDrawable = SCUtils.getDrawableFromResID(context, drawableTrackResId)

        val drawableThumbResId = when (increasedProgress) {
            1 -> R.drawable.seekbar_thumb_permissions_1
            2 -> R.drawable.seekbar_thumb_permissions_2
            else -> R.drawable.seekbar_thumb_permissions_3
        }
        binding.seekBar.thumb = SCUtils.getDrawableFromResID(context, drawableThumbResId)

        // The end bar is green only at level 3 and light grey at every other level.
        if (increasedProgress == 3) {
            binding.viewProgressBarEnd.setBackgroundColor(SCColor.scGreen.get())
        } else {
            binding.viewProgressBarEnd.setBackgroundColor(SCColor.scGreyLighter.get())
        }

        updateLevelDescription()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Only a finished touch reports a level, so callers get one value per gesture rather than
        // one per step of the drag.
        seekBar?.let { onLevelChangedListener?.invoke(it.progress + 1) }
    }


    private fun updateLevelDescription() {
        // Uses the same +1 mapping as onProgressChanged, so every position from 2 up shows the
        // level-3 description.
        binding.textViewLevelDescription.text = when (binding.seekBar.progress + 1) {
            1 -> JWLocalizer.get(level1DescriptionLabelResId, context)
            2 -> JWLocalizer.get(level2DescriptionLabelResId, context)
            else -> JWLocalizer.get(level3DescriptionLabelResId, context)
        }
    }
}
