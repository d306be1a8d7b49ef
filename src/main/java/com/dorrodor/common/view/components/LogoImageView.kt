/*
 * Builds a compound view that shows a logo or profile picture loaded with Glide, with a label
 * below it and a floating action button, and passes taps on to a CallBackImageLogo. The
 * constructor inflates LogoImageViewBinding into this view and then runs setup. setup wires both
 * click listeners and, only when XML attributes are present, applies sizes, margins, colours, the
 * placeholder and the label, then calls download with currentImage. download stores the path in
 * lastUrlPicutre so the companion's data-binding adapters can reload it after swapping the
 * placeholder. Image taps go through the shared ImageHelper, whose result reaches the callback
 * together with the image view.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.LogoImageViewBinding
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class LogoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context,attrs,defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayoutCompat before init runs.
     */
    val binding : LogoImageViewBinding = LogoImageViewBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * ImageHelper is referenced without a constructor call, so every LogoImageView shares the same
     * instance.
     */
    val imageHelper = ImageHelper
    var callBackImageLogo : CallBackImageLogo? = null
        @JvmName("assignCallBackImageLogo") set
    var currentImage : String? = null
        /**
         * Renamed for the same reason, to avoid a clash with setCurrentImage.
         */
        @JvmName("assignCurrentImage") set

    fun setCallBackImageLogo(callBackImageLogo: CallBackImageLogo?) {
        this.callBackImageLogo = callBackImageLogo
    }

    fun setCurrentImage(currentImage: String?) {
        this.currentImage = currentImage
    }
    /**
     * When set, picking uses this fragment and its multiplePermissionLauncher; when null, the
     * context-only setupPicture overload is used.
     */
    var fragment : SCGenericFragment? = null
    /**
     * Shown by Glide while a load is pending; setup and loadPlaceHolder always mutate and tint it
     * before use.
     */
    var placeHolderImage : Drawable? = null
    /**
     * The path most recently passed to download, kept so a new placeholder can be applied by
     * reloading the same image.
     */
    var lastUrlPicutre : String? = null
    var isRoundedImage = true
    /**
     * Read only when a placeholder is built, so changing it later has no effect until
     * loadPlaceHolder runs again.
     */
    var tintPlaceHolder : SCColor = SCColor.scDarker

    /**
     * Must stay after the field declarations above, because Kotlin runs initialisers in source
     * order: if setup ran earlier, tintPlaceHolder would be null and the later initialisers would
     * overwrite what setup assigned to placeHolderImage and isRoundedImage.
     */
    init {
        setup(attrs)
    }

    fun setup(attrs: AttributeSet?) {
        binding.fabButtonAction.setOnClickListener {
            // A disabled view ignores taps on both the button and the image.
            if (!isEnabled) return@setOnClickListener
            callBackImageLogo?.onClickFabButtonActionImageLogo(this)
        }

        binding.imageLogo.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            // The callback learns which view is changing before picking starts, so it can route
            // the later result back to that view.
            callBackImageLogo?.currentViewToChangeImage(this)
            // The helper is shared, so its listener is replaced on every tap; the result goes to
            // the callback of the most recently tapped view, along with that view's image.
            imageHelper.setListener { intent, isTake ->
                callBackImageLogo?.onTakeComponentPicture(binding.imageLogo,intent,isTake)
            }
            fragment?.let {
                imageHelper.setupPicture(
                    context,
                    it,
                    it.multiplePermissionLauncher,
                    R.string.imageLogo_setupPicture,
                    R.string.imageLogo_message,
                    R.string.imageLogo_take,
                    R.string.imageLogo_pick
                )
            } ?: run {
                imageHelper.setupPicture(
                    context,
                    R.string.imageLogo_setupPicture,
                    R.string.imageLogo_message,
                    R.string.imageLogo_take,
                    R.string.imageLogo_pick
                )
            }
        }
        // Styling runs only for XML inflation. A view created in code with null attrs gets no
        // placeholder and no first download until a binding adapter or download call supplies
        // them.
        attrs?.let {

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.logoImageView)

            // One size_logo value sets both the container's width and the image's height; for
            // example, 96dp gives a 96dp-wide container and a 96dp-tall image.
            if (typedArray.hasValue(R.styleable.logoImageView_size_logo)) {
                var layoutParams = binding.containerLogo.layoutParams
                layoutParams.width = typedArray.getDimensionPixelSize(R.styleable.logoImageView_size_logo, 0)
                binding.containerLogo.layoutParams = layoutParams

                layoutParams = binding.imageLogo.layoutParams
                layoutParams.height = typedArray.getDimensionPixelSize(R.styleable.logoImageView_size_logo, 0)
                binding.imageLogo.layoutParams = layoutParams
            }

            if (typedArray.hasValue(R.styleable.logoImageView_fabButtonSizeLogo)) {
                binding.fabButtonAction.customSize = typedArray.getDimensionPixelSize(R.styleable.logoImageView_fabButtonSizeLogo, 0)
            }

            // mutate gives this icon its own state, so tinting it white does not recolour other
            // uses of the same drawable; SRC_IN keeps the icon's shape and replaces its colours.
            val resDrawableClose = SCUtils.getDrawable(context,typedArray.getResourceId(R.styleable.logoImageView_ic_fabButtonAction, R.drawable.ic_delete))?.mutate()
            resDrawableClose?.setTint(SCColor.scWhite.get())
            resDrawableClose?.setTintMode(PorterDuff.Mode.SRC_IN)
            binding.fabButtonAction.setImageDrawable(resDrawableClose)

            // Falls back to scRed when the attribute is absent.
            val fabButtonBackgroundColor = typedArray.getColor(R.styleable.logoImageView_fabButtonBackgroundColor,
                SCUtils.getColorFromResID(context, R.color.scRed))
            binding.fabButtonAction.backgroundTintList = ColorStateList.valueOf(fabButtonBackgroundColor)

            // Any one of the three margins triggers this block. Margins that are not set become 0,
            // and the top margin is always 0. The cast requires the button to sit in a
            // RelativeLayout.
            if (typedArray.hasValue(R.styleable.logoImageView_fabMarginBottom) || typedArray.hasValue(R.styleable.logoImageView_fabMarginRight) || typedArray.hasValue(R.styleable.logoImageView_fabMarginLeft)) {
                val layoutParams = binding.fabButtonAction.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(
                    typedArray.getDimensionPixelSize(R.styleable.logoImageView_fabMarginLeft, 0),
                    0,
                    typedArray.getDimensionPixelSize(R.styleable.logoImageView_fabMarginRight, 0),
                    typedArray.getDimensionPixelSize(R.styleable.logoImageView_fabMarginBottom, 0)
                )
                binding.fabButtonAction.layoutParams = layoutParams
            }

            // Null when the attribute is missing; download at the end still runs with that value.
            currentImage = typedArray.getString(R.styleable.logoImageView_currentImage)
            placeHolderImage = SCUtils.getDrawable(context,typedArray.getResourceId(R.styleable.logoImageView_imagePlaceHolder, R.drawable.ic_user))
            placeHolderImage = placeHolderImage?.mutate()
            placeHolderImage?.setTint(tintPlaceHolder.get())
            placeHolderImage?.setTintMode(PorterDuff.Mode.SRC_IN)
            // The label is shown unless showLabel is explicitly false.
            binding.labelLogo.visibility = if (typedArray.getBoolean(R.styleable.logoImageView_showLabel, true)) View.VISIBLE else View.GONE

            if (typedArray.hasValue(R.styleable.logoImageView_textDescriptionLogo)) {
                // The attribute holds a string resource id that JWLocalizer resolves, not literal
                // text.
                binding.labelLogo.text = JWLocalizer.get(typedArray.getResourceId(R.styleable.logoImageView_textDescriptionLogo, 0),context)
            }
            if (typedArray.hasValue(R.styleable.logoImageView_textSizeDescriptionLogo)) {
                // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the
                // dimension to pixels; the 20 default is never reached because hasValue was
                // checked.
                binding.labelLogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.logoImageView_textSizeDescriptionLogo, 20).toFloat())
            }
            if (typedArray.hasValue(R.styleable.logoImageView_textDescriptionColor)) {
                binding.labelLogo.setTextColor(typedArray.getColor(R.styleable.logoImageView_textDescriptionColor,
                    SCColor.scBlack.get()))
            }


            isRoundedImage = typedArray.getBoolean(R.styleable.logoImageView_isRoundedImage,true)

            // Every value needed from the TypedArray must be read before this call; it must not be
            // touched after recycle.
            typedArray.recycle()

            download(currentImage)
        }
    }

    /**
     * Both branches load into imageLogo with the current placeholder and differ only in the
     * circular crop. Calling this again replaces Glide's earlier request for the same ImageView.
     */
    fun download(imagePath : String?){
        lastUrlPicutre = imagePath
        if (isRoundedImage) {
            Glide.with(context)
                .load(lastUrlPicutre)
                .placeholder(placeHolderImage)
                .circleCrop()
                .into(binding.imageLogo)
        } else {
            Glide.with(context)
                .load(lastUrlPicutre)
                .placeholder(placeHolderImage)
                .into(binding.imageLogo)
        }
    }

    /**
     * Implemented by the host. currentViewToChangeImage fires on an image tap before picking
     * starts. onTakeComponentPicture receives the helper's intent and isTake flag.
     * onClickFabButtonActionImageLogo fires on a button tap.
     */
    interface CallBackImageLogo{
        fun currentViewToChangeImage (logoImageView : LogoImageView)
        fun onTakeComponentPicture (imageLogoView : AppCompatImageView, intent : Intent, isTake : Boolean)
        fun onClickFabButtonActionImageLogo (logoImageView : LogoImageView)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:loadPlaceHolder")
        fun loadPlaceHolder(view: LogoImageView, placeHolder: Int?) {
            // A null resource id falls back to ic_user. The drawable is mutated and tinted like
            // the XML placeholder, and then the last path is reloaded so Glide shows the new
            // placeholder.
            view.placeHolderImage = SCUtils.getDrawable(view.context,placeHolder ?: R.drawable.ic_user)
            view.placeHolderImage = view.placeHolderImage?.mutate()
            view.placeHolderImage?.setTint(view.tintPlaceHolder.get())
            view.placeHolderImage?.setTintMode(PorterDuff.Mode.SRC_IN)
            view.download(view.lastUrlPicutre)
        }

        @JvmStatic
        @BindingAdapter("app:loadImageLogo")
        fun loadImageLogo(view: LogoImageView, imagePath: String?) {
            view.download(imagePath)
        }

        @JvmStatic
        @BindingAdapter("app:fabButtonActionVisible")
        fun fabButtonActionVisible(view: LogoImageView, isVisible: Boolean) {
            // Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
            view.binding.fabButtonAction.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter("app:fabButtonMarginBottom")
        fun fabButtonMarginBottom(view: LogoImageView, dimension: Float) {
            val layoutParams = view.binding.fabButtonAction.layoutParams as RelativeLayout.LayoutParams
            // toInt truncates, so 12.7f becomes a 12-pixel margin; the cast requires
            // RelativeLayout params.
            layoutParams.bottomMargin = dimension.toInt()
            view.binding.fabButtonAction.layoutParams = layoutParams
        }

        @JvmStatic
        @BindingAdapter("app:fabButtonMarginRight")
        fun fabButtonMarginRight(view: LogoImageView, dimension: Float) {
            val layoutParams = view.binding.fabButtonAction.layoutParams as RelativeLayout.LayoutParams
            layoutParams.rightMargin = dimension.toInt()
            // Both the absolute and the relative field are written, so the margin applies whether
            // the parent resolves left/right or start/end.
            layoutParams.marginEnd =  dimension.toInt()
            view.binding.fabButtonAction.layoutParams = layoutParams
        }

        @JvmStatic
        @BindingAdapter("app:fabButtonMarginLeft")
        fun fabButtonMarginLeft(view: LogoImageView, dimension: Float) {
            val layoutParams = view.binding.fabButtonAction.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = dimension.toInt()
            layoutParams.marginStart =  dimension.toInt()
            view.binding.fabButtonAction.layoutParams = layoutParams
        }

        @JvmStatic
        @BindingAdapter("app:setMarginStart")
        fun setMarginStart(view: LogoImageView, margin: Int) {
            // margin is a dimension resource id, not pixels; layout params of any other type are
            // left unchanged.
            val layoutParams = view.binding.root.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.marginStart = view.resources.getDimensionPixelSize(margin)
                view.binding.root.layoutParams = layoutParams
            } else if (layoutParams is LinearLayoutCompat.LayoutParams) {
                layoutParams.marginStart = view.resources.getDimensionPixelSize(margin)
                view.binding.root.layoutParams = layoutParams
            }
        }

        @JvmStatic
        @BindingAdapter("app:setMarginEnd")
        fun setMarginEnd(view: LogoImageView, margin: Int) {
            val layoutParams = view.binding.root.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.marginEnd = view.resources.getDimensionPixelSize(margin)
                view.binding.root.layoutParams = layoutParams
            } else if (layoutParams is LinearLayoutCompat.LayoutParams) {
                layoutParams.marginEnd = view.resources.getDimensionPixelSize(margin)
                view.binding.root.layoutParams = layoutParams
            }
        }

        @JvmStatic
        @BindingAdapter("app:textDescriptionLogo")
        fun textDescriptionLogo(view: LogoImageView, messageResId : Int) {

            // messageResId is a resource id resolved through JWLocalizer, the same way as in the
            // XML path.
            val message = JWLocalizer.get( messageResId,view.context)

            view.binding.labelLogo.text = message
        }

        @JvmStatic
        @BindingAdapter("app:dimensionContainer")
        fun dimensionContainer(view: LogoImageView, dimensionContainerRes: Float) {
            // The float pixel value is truncated once and used for both the container width and
            // the image height, matching size_logo in setup.
            val mDimensionContainerRes = dimensionContainerRes.toInt()
            // Precondition: the container must have RelativeLayout.LayoutParams and the image
            // LinearLayout.LayoutParams, or the casts throw ClassCastException.
            var layoutParams: ViewGroup.LayoutParams = view.binding.containerLogo.layoutParams as RelativeLayout.LayoutParams

            layoutParams.width = mDimensionContainerRes
            view.binding.containerLogo.layoutParams = layoutParams

            layoutParams = view.binding.imageLogo.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = mDimensionContainerRes
            view.binding.imageLogo.layoutParams = layoutParams
        }
    }
}
