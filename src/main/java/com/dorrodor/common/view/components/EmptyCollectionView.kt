/*
 * Shows a placeholder for an empty collection and cross-fades it with another view by animating
 * the alpha of both. The first time the placeholder turns visible it also plays a one-off intro:
 * the image scales up, four center views fade in and move outward, and eight side views fade in
 * and fan out by rotating. The companion's binding adapters write into the variables of the
 * inflated binding. The emptyForTheFirstTime flag is the only state shared between calls, and it
 * makes sure the intro runs once per instance.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.dorrodor.R
import com.dorrodor.databinding.EmptyCollectionBinding
import com.dorrodor.utils.AvailableFeaturesChecker

class EmptyCollectionView : LinearLayout {
    /**
     * Cleared by the first show(VISIBLE); after that, visible calls only cross-fade and skip the
     * intro.
     */
    private var emptyForTheFirstTime = true
    private val ANIMATION_DURATION = 500L
    /**
     * Each constructor inflates it with attachToRoot true, so the layout's views become children
     * of this LinearLayout.
     */
    val binding: EmptyCollectionBinding

    constructor(context: Context) : super(context) {
        binding = EmptyCollectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        binding = EmptyCollectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        binding = EmptyCollectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * With requireAll false the adapter also runs when only emptyVisible is set, and otherView
         * then arrives as null.
         */
        @BindingAdapter(requireAll = false, value = ["emptyVisible","otherView"])
        @JvmStatic
        fun EmptyCollectionView.showEmptyHolder(isEmpty: Int, otherView: Int?) {
            // The id is resolved with findViewById on the parent view, so siblings are found too. An
            // unknown id gives null, and no cross-fade happens.
            this.show(isEmpty, otherView?.let { (parent as? View)?.findViewById<View?>(it) })
        }

        @BindingAdapter("descriptionVisible")
        @JvmStatic
        fun EmptyCollectionView.isDescriptionVisible(isVisible: Int) {
            this.binding.descriptionVisible = isVisible
        }

        @BindingAdapter("emptyDetails")
        @JvmStatic
        fun EmptyCollectionView.setEmptyDetails(@StringRes emptyDetails: Int) {
            this.binding.emptyDetails = emptyDetails
        }

        @BindingAdapter("emptyTitle")
        @JvmStatic
        fun EmptyCollectionView.setEmptyTitle(@StringRes emptyTitle: Int) {
            this.binding.emptyTitle = emptyTitle
        }

        @BindingAdapter("image")
        @JvmStatic
        fun EmptyCollectionView.setImage(@DrawableRes image: Int) {
            this.binding.image = image
        }

        @BindingAdapter("compactMode")
        @JvmStatic
        fun setCompactMode(view: EmptyCollectionView, compactMode: Boolean) {
            view.binding.compactMode = compactMode
        }
    }

    /**
     * Lets code that holds the instance set compact mode; it delegates to the static adapter.
     */
    fun setCompactMode(compactMode: Boolean) = setCompactMode(this, compactMode)

    /**
     * Only alpha changes, so the view keeps its visibility and its layout space.
     */
    fun hide() {
        alpha = 0f
    }

    /**
     * isEmpty is compared to View.VISIBLE, and any other value (GONE, INVISIBLE) takes the
     * fade-out branch. With animate false the duration is 0, so the fades jump straight to their
     * end values. This view's visibility is never changed, only its alpha.
     */
    fun show(isEmpty: Int, otherView: View? = null, animate: Boolean = true) {
        otherView?.animation?.cancel()
        animation?.cancel()

        val duration = if(animate) ANIMATION_DURATION else 0L
        if (isEmpty == VISIBLE) {
            // Sets all twelve decorative views to GONE on this installer type; the intro below
            // still animates them, but they stay hidden.
            if(AvailableFeaturesChecker.isInstallerForSmartphone()) {
                binding.viewTopCenter.visibility = GONE
                binding.viewBottomCenter.visibility = GONE
                binding.viewRightCenter.visibility = GONE
                binding.viewLeftCenter.visibility = GONE
                binding.viewTopCenterBefore.visibility = GONE
                binding.viewTopCenterAfter.visibility = GONE
                binding.viewBottomCenterBefore.visibility = GONE
                binding.viewBottomCenterAfter.visibility = GONE
                binding.viewLeftCenterBefore.visibility = GONE
                binding.viewLeftCenterAfter.visibility = GONE
                binding.viewRightCenterBefore.visibility = GONE
                binding.viewRightCenterAfter.visibility = GONE
            }
            otherView?.animate()?.setDuration(duration)?.alpha(0f)?.start()
            animate().setDuration(duration).alpha(1f).start()
            // The cross-fade above runs on every call, and everything below it runs only once.
            if (!emptyForTheFirstTime) return

            emptyForTheFirstTime = false
            // The image starts at scale 0 and grows back to full size over the same duration as
            // the fade.
            binding.imageView.scaleX = 0f
            binding.imageView.scaleY = 0f

            binding.imageView.animate().setInterpolator(DecelerateInterpolator()).setDuration(duration).scaleX(1f).scaleY(1f).start()

            // Half the normal image size, times 1.5, is the distance each decoration travels; for
            // example, a 100 px dimension gives 50, then a translation of 75 px.
            val imageSize = resources.getDimensionPixelSize(R.dimen.normal_image_size).div(2)
            // The center views start only once the fade and the image scale have had time to
            // finish.
            val startDelay = duration
            val translationY = imageSize.times(1.5f)

            // Each center view moves outward along its own axis: top goes up, bottom goes down,
            // right goes right, left goes left.
            animateCenter(binding.viewTopCenter, startDelay).translationYBy(-translationY).start()
            animateCenter(binding.viewBottomCenter, startDelay).translationYBy(translationY).start()
            animateCenter(binding.viewRightCenter, startDelay).translationXBy(translationY).start()
            animateCenter(binding.viewLeftCenter, startDelay).translationXBy(-translationY).start()

            // A side view jumps at once to its center view's final offset. Its pivot is placed the
            // same distance back toward the image, so the ±20° rotation swings the Before/After
            // pair apart like a fan.
            animateSide(binding.viewTopCenterBefore,
                translationY = -translationY,
                pivotY = translationY,
                rotation = 20f,
                duration = duration)
            animateSide(binding.viewTopCenterAfter,
                translationY = -translationY,
                pivotY = translationY,
                rotation = -20f,
                duration = duration)

            animateSide(binding.viewBottomCenterBefore,
                translationY = translationY,
                pivotY = -translationY,
                rotation = 20f,
                duration = duration)
            animateSide(binding.viewBottomCenterAfter,
                translationY = translationY,
                pivotY = -translationY,
                rotation = -20f,
                duration = duration)

            animateSide(binding.viewLeftCenterBefore,
                translationX = -translationY,
                pivotX = translationY,
                rotation = 20f,
                duration = duration)
            animateSide(binding.viewLeftCenterAfter,
                translationX = -translationY,
                pivotX = translationY,
                rotation = -20f,
                duration = duration)

            animateSide(binding.viewRightCenterBefore,
                translationX = translationY,
                pivotX = -translationY,
                rotation = 20f,
                duration = duration)
            animateSide(binding.viewRightCenterAfter,
                translationX = translationY,
                pivotX = -translationY,
                rotation = -20f,
                duration = duration)
        } else {
            // The not-empty case reverses the cross-fade: the other view fades in and the
            // placeholder fades out.
            otherView?.animate()?.setDuration(duration)?.alpha(1f)?.start()
            animate().setDuration(duration).alpha(0f).start()
        }
    }

    /**
     * Resets alpha and translationY, then returns an animator that has not been started, so the
     * caller adds the direction and calls start(). No duration is set, so the animator's default
     * duration applies even when animate is false.
     */
    private fun animateCenter(view: View, startDelay: Long): ViewPropertyAnimator {
        view.alpha = 0f
        view.translationY = 0f
        return view.animate()
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .setStartDelay(startDelay)
    }

    /**
     * Only the non-null offsets and pivots are applied. Rotation is reset to 0 before rotationBy,
     * so the final angle equals rotation. The start delay of twice the duration makes the side
     * views follow the center views, and both values are 0 when animate is false.
     */
    private fun animateSide(view: View,
                            translationX: Float? = null,
                            translationY: Float? = null,
                            pivotX: Float? = null,
                            pivotY: Float? = null,
                            rotation: Float,
                            duration: Long) {
        view.alpha = 0f
        translationX?.let { view.translationX = it }
        translationY?.let { view.translationY = it }
        view.rotation = 0f
        pivotX?.let { view.pivotX = it }
        pivotY?.let { view.pivotY = it }
        view.animate()
            .setInterpolator(DecelerateInterpolator())
            .alpha(1f)
            .rotationBy(rotation)
            .setDuration(duration)
            .setStartDelay(duration * 2)
            .start()
    }
}
