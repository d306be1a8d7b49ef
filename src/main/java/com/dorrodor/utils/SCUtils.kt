/*
 * Shared helpers: extensions that pull the error code, localized message and payload out of a
 * ResponseException, rounding of doubles to text, and RxJava wrappers that run a Single on one
 * scheduler, deliver on another and route the outcome to success and error callbacks while
 * reporting connectivity. The SCUtils object holds stateless helpers for resources, screen sizes,
 * drawables, network and location checks, input rules, time zones and text spans.
 */
package com.dorrodor.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.SCApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.TimeZone

/**
 * Null for any throwable that is not a ResponseException.
 */
fun Throwable.getJWErrorCode(): ErrorCode? = (this as? ResponseException)?.jwErrorCode

/**
 * Other throwables pass a null key, and the application instance serves as context, so no Context
 * is needed here.
 */
fun Throwable.getJWErrorMessageLabel(): String =
    JWLocalizer.get((this as? ResponseException)?.jwErrorMessage, SCApplication.getStaticInstance())

fun Throwable.getJWErrorPayload(): Any? = (this as? ResponseException)?.payload

/** The same label, for the callers that hand the error in: getJWErrorMessageLabel(error). */
@JvmName("jwErrorMessageLabelOf")
fun getJWErrorMessageLabel(throwable: Throwable): String = throwable.getJWErrorMessageLabel()

/**
 * Builds a DecimalFormat pattern from the count: zero or more keeps "0", a whole number, while a
 * negative count adds that many places, so -2 gives "0.00" and turns 3.14159 into "3.14".
 */
fun Double.roundDecimal(numberOfDecimals: Int): String {
    var pattern = "0"
    if (numberOfDecimals < 0) {
        pattern = "0."
        for (i in 0 until -numberOfDecimals) {
            pattern = "${pattern}0"
        }
    }
    val df = DecimalFormat(pattern)
    // Ties go to the even neighbour: with "0", 2.5 gives "2" and 3.5 gives "4".
    df.roundingMode = RoundingMode.HALF_EVEN
    return df.format(this)
}

/**
 * The listener gets true before onSuccess and false on any failure. An Exception thrown in the
 * success path is caught and passed to onError, so one callback sees both request and handling
 * errors. Disposing the result stops delivery.
 */
@JvmOverloads
fun <T : Response> Single<T>.handleCall(
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit = {},
    connectionListener: ((Boolean) -> Unit)? = null,
    handleCallSchedulers: HandleCallSchedulers? = null
): Disposable {
    // A null argument takes the shared defaults.
    val schedulers = handleCallSchedulers ?: HandleCallSchedulers.defaultSchedulers

    return this.subscribeOn(schedulers.subscribeSchedulers)
        .observeOn(schedulers.observeSchedulers)
        .subscribe({ response ->
            try {
                connectionListener?.invoke(true)
                onSuccess(response)
            } catch (e: Exception) {
                // If onError throws here, RxJava sends that exception to its global error handler.
                connectionListener?.invoke(false)
                onError(e)
            }
        }, { error ->
            connectionListener?.invoke(false)
            onError(error)
        })
}

/**
 * The same call, with the request first: handleCall(service.getX(), { response -> }, { error -> }).
 */
@JvmName("handleCallOf")
fun <T : Response> handleCall(
    call: Single<T>,
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit = {},
    connectionListener: ((Boolean) -> Unit)? = null,
    handleCallSchedulers: HandleCallSchedulers? = null
): Disposable = call.handleCall(onSuccess, onError, connectionListener, handleCallSchedulers)

/**
 * The same two callbacks alone, for the callers that pass the error one as a trailing lambda:
 * handleCall(call, { response -> }) { error -> }.
 */
@JvmName("handleCallWithErrorOf")
fun <T : Response> handleCall(
    call: Single<T>,
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit
): Disposable = call.handleCall(onSuccess, onError, null, null)

@JvmName("handleCallWithError")
fun <T : Response> Single<T>.handleCall(
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit
): Disposable = handleCall(onSuccess, onError, null, null)

/**
 * Same flow as handleCall for any non-null type. The default schedulers, built per call, run the
 * work on the io pool and deliver on the main thread.
 */
fun <T : Any> Single<T>.handleGenericCall(
    onSuccess: (response: T) -> Unit,
    onError: (throwable: Throwable) -> Unit = {},
    connectionListener: ((Boolean) -> Unit)? = null,
    handleCallSchedulers: HandleCallSchedulers = HandleCallSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
): Disposable {
    return this.subscribeOn(handleCallSchedulers.subscribeSchedulers)
        .observeOn(handleCallSchedulers.observeSchedulers)
        .subscribe({ response ->
            try {
                connectionListener?.invoke(true)
                onSuccess(response)
            } catch (e: Exception) {
                connectionListener?.invoke(false)
                onError(e)
            }
        }, { error ->
            connectionListener?.invoke(false)
            onError(error)
        })
}

/**
 * Resource, screen, network and validation helpers shared by the screens.
 */
object SCUtils {

    private const val PASSWORD_MINIMUM_LENGTH = 6
    private const val STRONG_PASSWORD_MINIMUM_LENGTH = 8

    /**
     * Null for a null context or an unset id (null or 0), so no lookup is made.
     */
    fun getDrawableFromResID(context: Context?, resId: Int?): Drawable? = if (context == null || resId == null || resId == 0) null else ContextCompat.getDrawable(context, resId)

    fun getDrawable(context: Context?, resId: Int): Drawable? = context?.let { ContextCompat.getDrawable(it, resId) }

    /**
     * Requires a non-null context; a null one throws at the !!.
     */
    fun getColorFromResID(context: Context?, resId: Int): Int = ContextCompat.getColor(context!!, resId)

    fun getDimensionInPx(context: Context, dimenResId: Int): Int = context.resources.getDimensionPixelSize(dimenResId)

    /**
     * Truncates: 10.5 dp at density 2.75 is 28.875 px, returned as 28.
     */
    fun getDimensionInPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** The dimension in dp (a text size in sp reads the same). */
    fun getDimensionInDp(context: Context, dimenResId: Int): Float =
        context.resources.getDimension(dimenResId) / context.resources.displayMetrics.density

    fun getDisplayMetrics(activity: Activity?): DisplayMetrics =
        activity?.resources?.displayMetrics ?: SCApplication.getStaticInstance().resources.displayMetrics

    /**
     * Looks the platform dimension up by name; 0 when the context is null or the id is missing.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = (context ?: return 0).resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun getActionBarHeight(context: Context?): Int {
        val value = TypedValue()
        // The != true test covers a null context and an unresolved attribute alike.
        if (context?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true) != true) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    fun getCircleDrawable(color: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    /**
     * A BitmapDrawable's own bitmap is returned. Others are drawn into a new bitmap of their
     * intrinsic size, where zero or less, as a plain color reports, becomes 1 pixel.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * False without the service, without an active network or without its internet capability;
     * that capability does not mean the connection was validated.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = SCApplication.getStaticInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Only the GPS provider is checked; false when no LocationManager is returned.
     */
    fun checkIfGPSIsEnable(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    fun checkBackgroundPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** No more pages after an empty one or the one the server marks as the last. */
    fun isEndReached(page: Page<*>): Boolean = page.items.isNullOrEmpty() || page.last

    fun isEmailValid(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Any password of the minimum length passes the simple check. The strong one, for new
     * passwords, asks for eight characters with a lower and an upper case letter and a digit,
     * and none of the user's names.
     */
    @JvmOverloads
    fun isPasswordValid(password: String, strong: Boolean, firstName: String? = null, lastName: String? = null): Boolean {
        // The simple check is length only: "abc123" passes, "abc12" fails.
        if (!strong) return password.length >= PASSWORD_MINIMUM_LENGTH
        return password.length >= STRONG_PASSWORD_MINIMUM_LENGTH &&
                password.any { it.isLowerCase() } && password.any { it.isUpperCase() } && password.any { it.isDigit() } &&
                listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.none { password.contains(it, ignoreCase = true) }
    }

    /**
     * Raw offsets ignore daylight saving, and the stable sort keeps zones with equal offsets in
     * getAvailableIDs order.
     */
    fun getTimeZones(context: Context): ArrayList<TimeZone> =
        TimeZone.getAvailableIDs().map { TimeZone.getTimeZone(it) }.sortedBy { it.rawOffset }.toCollection(ArrayList())

    /** The mark beside a field: a check when its value is valid, an error badge when not. */
    fun getValidInvalidIcon(context: Context?, isValid: Boolean): Drawable? =
        getDrawable(context, if (isValid) R.drawable.ic_check else R.drawable.ic_badge_error)

    // The toolbar titles are styled by wrapping the text in spans, one per call.
    fun applyTypeface(text: CharSequence, typeface: Typeface?): SpannableString =
        SpannableString(text).also { it.setSpan(TypefaceSpannable(typeface), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /**
     * The exclusive flags keep text inserted at either end out of the span.
     */
    fun applyColor(text: CharSequence, color: Int): SpannableString =
        SpannableString(text).also { it.setSpan(ForegroundColorSpan(color), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /**
     * The size is in pixels, so it ignores the user's font scale.
     */
    fun applySizeSpan(text: CharSequence, sizeInPx: Int): SpannableString =
        SpannableString(text).also { it.setSpan(AbsoluteSizeSpan(sizeInPx), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** A span that sets the typeface of its text. */
    class TypefaceSpannable(private val typeface: Typeface?) : MetricAffectingSpan() {
        /**
         * Setting the typeface in both the draw and measure passes keeps the measured width in
         * line with the drawn glyphs.
         */
        override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

        override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

        /**
         * A null typeface leaves the paint unchanged.
         */
        private fun apply(paint: Paint) {
            typeface?.let { paint.typeface = it }
        }
    }
}
