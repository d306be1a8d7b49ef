/*
 * Compound view for a leaked-password check, holding a progress indicator and a message inside a
 * container. changeLeakedPasswordVisibility sets both children and then derives the container's
 * visibility from them.
 */
package com.dorrodor.firstsetup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorrodor.R
import com.dorrodor.databinding.ValidatePasswordViewBinding
import com.dorrodor.utils.SCColor

class ValidatePasswordView : LinearLayout {

  private val binding: ValidatePasswordViewBinding

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Every constructor funnels here, so the layout is inflated and attached once whichever
   * constructor the framework calls.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    binding = ValidatePasswordViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun getLeakedPasswordContainer(): LinearLayout {
    return binding.leakedPasswordContainer
  }

  /**
   * With isIndicator, show=true means a check is running (spinner plus orange checking text).
   * show=false ends the check, hiding the spinner and switching the text to the red leaked wording
   * while its visibility stays as it was. Without isIndicator, only the message is shown or
   * hidden.
   */
  fun changeLeakedPasswordVisibility(isIndicator: Boolean, show: Boolean) {
    if (isIndicator) {
      binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE

      if (show) {
        binding.textViewLeakedPassword.let {
          it.visibility = View.VISIBLE
          it.setLocalizedText(R.string.common_label_password_checkingPasswordLeaked)
          it.setTextColor(SCColor.scOrange.get())
        }
      } else {
        binding.textViewLeakedPassword.let {
          it.setLocalizedText(R.string.common_label_password_passwordLeaked)
          it.setTextColor(SCColor.scRed.get())
        }
      }
    } else {
      binding.textViewLeakedPassword.visibility = if (show) View.VISIBLE else View.GONE
    }

    // The container is hidden only when neither the indicator nor the message is shown
    if (binding.progressBar.visibility == View.GONE && binding.textViewLeakedPassword.visibility == View.GONE)
      binding.leakedPasswordContainer.visibility = View.GONE
    else
      binding.leakedPasswordContainer.visibility = View.VISIBLE
  }
}
