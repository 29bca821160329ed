/*
 * Gathers unrelated helpers in one object: five lazily cached 24-unit vector icons, color and
 * text-layout helpers for Android views, an HTTP/ICY status-line parser and a TLS handshake
 * reader, cue text-size helpers, Compose cards, lists and headers for home, movie and radio
 * screens, text-selection handle math, statement argument binding, coroutine start helpers and
 * recursive file deletion. The only state the object holds is the five icon fields, each filled by
 * its own getter on first read. Every composable follows one pattern: it folds the caller's
 * changed flags and the composer's comparisons into a dirty bitmask, skips when every slot reports
 * "same", otherwise emits layout nodes in a strict open/close order, and finally registers a
 * restart lambda that re-calls it with the same arguments. The other functions are stateless and
 * can be called in any order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package android.support.v4.media.session

import androidx.compose.ui.layout.MeasurePolicy as B_2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import D.E0_2
import androidx.compose.ui.layout.MeasurePolicy as G0_2
import D.K0_2
import D.m0_2
import D.t_2
import D.x_2
import androidx.compose.foundation.layout.PaddingValues as z0_2
import D0.C_2
import D0.G_2
import D0.N_2
import D0.V_2
import D0.v_2
import D3.F_2
import F.D_2
import G9.o_2
import okhttp3.Protocol
import H.E_2
import H1.h_2
import J0.e_2
import androidx.compose.ui.graphics.vector.ImageVector as f_2
import J0.j_2
import J0.m_2
import J0.n_2
import J0.u_2
import N7.w_2
import androidx.compose.ui.layout.MeasurePolicy as Q_2
import U0.Y
import W1.i_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.media.MediaCodecInfo
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.radio.data.model.RadioStationModel
import player.W4_2
import player.d3_2
import player.f3_2
import androidx.compose.material3.Typography as p5_2
import player.q5_2
import player.w2_2
import player.w3_2
import player.x3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import g0.r
import androidx.compose.runtime.ScopeUpdateScope
import h1.L_2
import h1.O_2
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ProtocolException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import app.ui.compose.s_2
import o.Z
import com.google.common.collect.ImmutableList
import t2.S_2
import u.X_2
import u8.d_2
import v9.l
import androidx.compose.ui.Alignment.Horizontal as g_2
import androidx.compose.ui.Modifier as q_2
import x.F0_2
import x.z_2
import z4.p_2

object b_2 {
    @JvmField
    var closeIcon: f_2? = null

    @JvmField
    var fullscreenIcon: f_2? = null

    @JvmField
    var personIcon: f_2? = null

    @JvmField
    var sendIcon: f_2? = null

    @JvmField
    var tvIcon: f_2? = null

    /**
     * Returns closeIcon when it is already set; otherwise it builds once. An e_2 is created with
     * the name "Filled.Close" and a 24 by 24 size and viewport. The apply block adds the path to
     * it through e_2.a with the fill V_2(v_2.b), then b() produces the ImageVector, and also
     * stores that in closeIcon. Only the first read pays for the path steps; later reads are a
     * single null check. Since coordinates live in the 24-unit viewport, the icon scales to
     * whatever size it is drawn at.
     */
    @JvmStatic
    val CloseIcon: f_2
        get() = closeIcon ?: e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).apply {
            val fill = V_2(v_2.b)
            val pathBuilder = o_2(1, false)
            // All points below are viewport coordinates between 0 and 24; the pathBuilder.a list
            // collected here is what e_2.a receives at the end.
            pathBuilder.t(19f, 6.41f)
            pathBuilder.r(17.59f, 5f)
            pathBuilder.r(12f, 10.59f)
            pathBuilder.r(6.41f, 5f)
            pathBuilder.r(5f, 6.41f)
            pathBuilder.r(10.59f, 12f)
            pathBuilder.r(5f, 17.59f)
            pathBuilder.r(6.41f, 19f)
            pathBuilder.r(12f, 13.41f)
            pathBuilder.r(17.59f, 19f)
            pathBuilder.r(19f, 17.59f)
            pathBuilder.r(13.41f, 12f)
            pathBuilder.l()
            e_2.a(this, pathBuilder.a, fill)
        }.b().also { closeIcon = it }

    /**
     * Same caching scheme as CloseIcon, stored in personIcon. Here the builder comes from
     * B1.c_2.i(12f, 12f) instead of o_2. The commands form two groups, each followed by l(), and
     * the single e_2.a call at the end adds both groups with one fill.
     */
    @JvmStatic
    val PersonIcon: f_2
        get() = personIcon ?: e_2("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).apply {
            val fill = V_2(v_2.b)
            val pathBuilder = B1.c_2.i(12f, 12f)
            pathBuilder.n(2.21f, 0f, 4f, -1.79f, 4f, -4f)
            pathBuilder.v(-1.79f, -4f, -4f, -4f)
            pathBuilder.v(-4f, 1.79f, -4f, 4f)
            pathBuilder.v(1.79f, 4f, 4f, 4f)
            pathBuilder.l()
            pathBuilder.t(12f, 14f)
            pathBuilder.n(-2.67f, 0f, -8.0f, 1.34f, -8.0f, 4f)
            pathBuilder.y(2f)
            pathBuilder.q(16f)
            pathBuilder.y(-2f)
            pathBuilder.n(0f, -2.66f, -5.33f, -4f, -8.0f, -4f)
            pathBuilder.l()
            e_2.a(this, pathBuilder.a, fill)
        }.b().also { personIcon = it }

    /**
     * Same caching scheme, stored in fullscreenIcon. The commands form four groups, each followed
     * by l(), and all four are added with one fill by the final e_2.a call.
     */
    @JvmStatic
    val FullscreenIcon: f_2
        get() = fullscreenIcon ?: e_2("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).apply {
            val fill = V_2(v_2.b)
            val pathBuilder = o_2(1, false)
            pathBuilder.t(7f, 14f)
            pathBuilder.r(5f, 14f)
            pathBuilder.y(5f)
            pathBuilder.q(5f)
            pathBuilder.y(-2f)
            pathBuilder.r(7f, 17f)
            pathBuilder.y(-3f)
            pathBuilder.l()
            pathBuilder.t(5f, 10f)
            pathBuilder.q(2f)
            pathBuilder.r(7f, 7f)
            pathBuilder.q(3f)
            pathBuilder.r(10f, 5f)
            pathBuilder.r(5f, 5f)
            pathBuilder.y(5f)
            pathBuilder.l()
            pathBuilder.t(17f, 17f)
            pathBuilder.q(-3f)
            pathBuilder.y(2f)
            pathBuilder.q(5f)
            pathBuilder.y(-5f)
            pathBuilder.q(-2f)
            pathBuilder.y(3f)
            pathBuilder.l()
            pathBuilder.t(14f, 5f)
            pathBuilder.y(2f)
            pathBuilder.q(3f)
            pathBuilder.y(3f)
            pathBuilder.q(2f)
            pathBuilder.r(19f, 5f)
            pathBuilder.q(-5f)
            pathBuilder.l()
            e_2.a(this, pathBuilder.a, fill)
        }.b().also { fullscreenIcon = it }

    /**
     * Same caching scheme, stored in sendIcon. Unlike the other icons it skips the builder and
     * hands e_2.a a ready list of seven nodes: one n_2, three m_2, two u_2 and the trailing j_2.c.
     */
    @JvmStatic
    val SendIcon: f_2
        get() = sendIcon ?: e_2("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).apply {
            val fill = V_2(v_2.b)
            val nodes = arrayListOf(
                n_2(2.01f, 21f),
                m_2(23f, 12f),
                m_2(2.01f, 3f),
                m_2(2f, 10f),
                u_2(15f, 2f),
                u_2(-15f, 2f),
                j_2.c
            )
            e_2.a(this, nodes, fill)
        }.b().also { sendIcon = it }

    /**
     * Same caching scheme, stored in tvIcon. Two command groups, each followed by l(), are added
     * with one fill.
     */
    @JvmStatic
    val TvIcon: f_2
        get() = tvIcon ?: e_2("Filled.Tv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).apply {
            val fill = V_2(v_2.b)
            val pathBuilder = o_2(1, false)
            pathBuilder.t(21f, 3f)
            pathBuilder.r(3f, 3f)
            pathBuilder.n(-1.1f, 0f, -2.0f, 0.9f, -2.0f, 2f)
            pathBuilder.y(12f)
            pathBuilder.n(0f, 1.1f, 0.9f, 2f, 2.0f, 2f)
            pathBuilder.q(5f)
            pathBuilder.y(2f)
            pathBuilder.q(8f)
            pathBuilder.y(-2f)
            pathBuilder.q(5f)
            pathBuilder.n(1.1f, 0f, 1.99f, -0.9f, 1.99f, -2f)
            pathBuilder.r(23f, 5f)
            pathBuilder.n(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            pathBuilder.l()
            pathBuilder.t(21f, 17f)
            pathBuilder.r(3f, 17f)
            pathBuilder.r(3f, 5f)
            pathBuilder.q(18f)
            pathBuilder.y(12f)
            pathBuilder.l()
            e_2.a(this, pathBuilder.a, fill)
        }.b().also { tvIcon = it }

    /**
     * Resolves a theme attribute to a color through androidx.leanback.transition.c_2.C. A non-zero
     * resourceId means the attribute points at a color resource, which Context.getColor loads.
     * Zero means the color sits inline in data. A null lookup result returns defaultColor
     * unchanged.
     */
    @JvmStatic
    fun Context.resolveColor(attr: Int, defaultColor: Int): Int {
        val tv = androidx.leanback.transition.c_2.C(attr, this)
        return tv?.let {
            if (it.resourceId != 0) this.getColor(it.resourceId) else it.data
        } ?: defaultColor
    }

    /**
     * Same resolution as resolveColor but started from a view: it passes the view's context and
     * its canonical class name to c_2.E. There is no default here; the returned value is used
     * directly as non-null.
     */
    @JvmStatic
    fun View.resolveViewColor(attr: Int): Int {
        val tv = androidx.leanback.transition.c_2.E(attr, this.context, this::class.java.canonicalName)
        return if (tv.resourceId != 0) this.context.getColor(tv.resourceId) else tv.data
    }

    /**
     * Scales the color's own alpha by the alpha argument and rounds, then hands that color and
     * backgroundColor to K1.a_2.c. Example: alpha 0.5 on a fully opaque color gives Math.round(255
     * * 0.5) = 128 as the new alpha; on a color with alpha 100 it gives 50.
     */
    @JvmStatic
    fun compositeColor(alpha: Float, backgroundColor: Int, color: Int): Int {
        val faded = K1.a_2.e(color, Math.round(Color.alpha(color) * alpha))
        return K1.a_2.c(faded, backgroundColor)
    }

    /**
     * Converts the color to CIE XYZ with the standard sRGB transfer curve and D65 matrix, and
     * returns true when the relative luminance Y/100 is above 0.5. Alpha is ignored. Example:
     * white gives Y = 100, so 1.0 > 0.5 and true; mid grey 0x808080 gives about 21.6, so false.
     */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        // Color 0 returns false at once, before the shared array is touched.
        if (color == 0) return false
        // Reuses the DoubleArray held by K1.a_2.a, creating a three-element array and storing it
        // there when none is held yet, so repeated calls do not allocate.
        val tempXyz = K1.a_2.a.get() ?: DoubleArray(3).also { K1.a_2.a.set(it) }
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        // The array may come from elsewhere through K1.a_2.a, so its length is checked before the
        // three writes below.
        if (tempXyz.size != 3) throw IllegalArgumentException("outXyz must have a length of 3.")
        val rf = r / 255.0
        // sRGB channel linearization: below 0.04045 a channel lies on the linear segment and is
        // divided by 12.92; otherwise it goes through ((c + 0.055) / 1.055)^2.4. Example: 128 /
        // 255 = 0.502, which gives about 0.216.
        val r2 = if (rf < 0.04045) rf / 12.92 else Math.pow((rf + 0.055) / 1.055, 2.4)
        val gf = g / 255.0
        val g2 = if (gf < 0.04045) gf / 12.92 else Math.pow((gf + 0.055) / 1.055, 2.4)
        val bf = b / 255.0
        val b2 = if (bf < 0.04045) bf / 12.92 else Math.pow((bf + 0.055) / 1.055, 2.4)

        // Each row gives one XYZ component scaled to 0–100. Only the Y row decides the result; X
        // and Z just fill the shared array.
        tempXyz[0] = (0.4124 * r2 + 0.3576 * g2 + 0.1805 * b2) * 100.0
        tempXyz[1] = (0.2126 * r2 + 0.7152 * g2 + 0.0722 * b2) * 100.0
        tempXyz[2] = (0.0193 * r2 + 0.1192 * g2 + 0.9505 * b2) * 100.0

        return tempXyz[1] / 100.0 > 0.5
    }

    /**
     * Builds the Q1.c_2 text parameters for the TextView subclass Z. On API 28 and newer it wraps
     * h_2.o(textView). Below that it packs a copy of the view's paint, a text direction heuristic
     * chosen below, the break strategy and the hyphenation frequency.
     */
    @JvmStatic
    fun createTextLayoutParams(textView: Z): Q1.c_2 {
        if (Build.VERSION.SDK_INT >= 28) {
            return Q1.c_2(h_2.o(textView))
        }
        // The paint is copied so that later changes to the view's own paint do not alter the
        // captured parameters.
        val tp = TextPaint(textView.paint)
        // FIRSTSTRONG_LTR stays in effect whenever no branch below picks another heuristic.
        var htd: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = textView.breakStrategy
        val hyphenationFrequency = textView.hyphenationFrequency
        // Fields showing a password always lay out left to right, whatever the locale or the
        // view's direction settings.
        if (textView.transformationMethod is PasswordTransformationMethod) {
            htd = TextDirectionHeuristics.LTR
        } else if (Build.VERSION.SDK_INT >= 28 && (textView.inputType and 0x0000000f) == 3) {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(textView.textLocale)
            val zero = h_2.e(decimalFormatSymbols)[0].codePointAt(0)
            val dir = Character.getDirectionality(zero)
            htd = if (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) {
                TextDirectionHeuristics.RTL
            } else {
                TextDirectionHeuristics.LTR
            }
        } else {
            // Explicit text directions map one to one onto heuristics. FIRST_STRONG_LTR keeps the
            // fallback, and any other value, such as inherit, is resolved by the layout direction:
            // it becomes FIRSTSTRONG_RTL only when the view is laid out right to left.
            val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = textView.textDirection
            when (direction) {
                View.TEXT_DIRECTION_ANY_RTL -> htd = TextDirectionHeuristics.ANYRTL_LTR
                View.TEXT_DIRECTION_LTR -> htd = TextDirectionHeuristics.LTR
                View.TEXT_DIRECTION_RTL -> htd = TextDirectionHeuristics.RTL
                View.TEXT_DIRECTION_LOCALE -> htd = TextDirectionHeuristics.LOCALE
                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> htd = TextDirectionHeuristics.FIRSTSTRONG_RTL
                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                else -> if (isRtl) htd = TextDirectionHeuristics.FIRSTSTRONG_RTL
            }
        }
        return Q1.c_2(tp, htd, breakStrategy, hyphenationFrequency)
    }

    /**
     * Returns the continuation wrapped by its context's ContinuationInterceptor, as the stdlib
     * intrinsic does; a continuation not created by the coroutine machinery comes back unchanged.
     */
    @JvmStatic
    fun kotlin.coroutines.Continuation<Any?>.interceptedOrSelf(): kotlin.coroutines.Continuation<Any?> = this.intercepted()

    /**
     * Parses an HTTP/1.x or ICY status line into code, protocol and message for F_2. Every
     * malformed form throws ProtocolException with the whole line in its text. Example: "HTTP/1.1
     * 404 Not Found" gives 404, HTTP_1_1 and "Not Found", while "ICY 200 OK" gives 200, HTTP_1_0
     * and "OK".
     */
    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): F_2 {
        // On the branch where l.U is true for "HTTP/1.", fixed positions are read: index 7 holds
        // the minor version, index 8 must be a space, and the code starts at 9.
        val isHttp1 = l.U(false, statusLine, "HTTP/1.")
        var protocol = Protocol.HTTP_1_0
        val codeStart: Int
        if (isHttp1) {
            codeStart = 9
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // A minor version of 0 keeps HTTP_1_0, 1 selects HTTP_1_1, and any other character
            // fails; for example '2' gives 2, and a letter gives a value that is neither 0 nor 1.
            val minorVersion = statusLine[7] - '0'
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = Protocol.HTTP_1_1
            }
        } else {
            // ICY lines carry no version. The code starts right after "ICY " at index 4, and the
            // protocol stays HTTP_1_0.
            if (!l.U(false, statusLine, "ICY ")) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            codeStart = 4
        }
        // The code is exactly three characters long, so "HTTP/1.1 20" (length 11, which is below
        // 12) is rejected.
        val codeEnd = codeStart + 3
        if (statusLine.length < codeEnd) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // A non-numeric code such as "2xx" has its NumberFormatException turned into
        // ProtocolException, so callers handle one exception type.
        val code = try {
            statusLine.substring(codeStart, codeEnd).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val message: String
        // A line that ends right after the code yields an empty message. Otherwise a space must
        // follow the code, so "HTTP/1.1 2000" is rejected, and the message starts one past that
        // space, at codeStart + 4.
        if (statusLine.length > codeEnd) {
            if (statusLine[codeEnd] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        return F_2(code, 6, protocol, message)
    }

    // Clears the cue's text size and strips absolute/relative size spans from its text.
    @JvmStatic
    fun resetTextSize(cueBuilder: v2.a_2) {
        // -3.4028235E38f is -Float.MAX_VALUE, the value resolveTextSize passes through as unset. k
        // gets that value and j gets Int.MIN_VALUE.
        cueBuilder.k = -3.4028235E38f
        cueBuilder.j = Int.MIN_VALUE
        val text = cueBuilder.a
        // Only Spanned text can carry size spans; plain text such as a String is left as it is.
        if (text is Spanned) {
            // A read-only Spanned is copied into a SpannableString so that spans can be removed
            // from it. b is cleared at the same moment the text object is replaced.
            if (text !is Spannable) {
                cueBuilder.a = SpannableString.valueOf(text)
                cueBuilder.b = null
            }
            val spannable = cueBuilder.a as Spannable
            val length = spannable.length
            // Fetches every span over the full length and removes only the absolute and relative
            // size spans, leaving color, style and all other spans in place.
            for (span in spannable.getSpans(0, length, Any::class.java)) {
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    // Type 0 scales by viewHeight, type 1 by boxHeight, type 2 is absolute; anything else is unset.
    @JvmStatic
    fun resolveTextSize(size: Float, sizeType: Int, boxHeight: Int, viewHeight: Int): Float {
        // The unset sentinel goes back out unchanged, so callers can still tell that no size was
        // given. Example: size 0.05 with type 0 and viewHeight 1080 gives 54.0; with type 1 and
        // boxHeight 400 it gives 20.0; type 2 returns 0.05 as is; type 7 returns the sentinel.
        if (size == -3.4028235E38f) {
            return -3.4028235E38f
        }
        val factor: Float
        if (sizeType != 0) {
            if (sizeType != 1) {
                if (sizeType != 2) {
                    return -3.4028235E38f
                }
                return size
            }
            factor = boxHeight.toFloat()
        } else {
            factor = viewHeight.toFloat()
        }
        return size * factor
    }

    /**
     * Places the first baseline firstBaselineTop pixels below the view's top. The value first goes
     * to a.a_2.j. On API 28 and newer the work is handed to h_2.r; older versions change the top
     * padding by hand.
     */
    @JvmStatic
    fun applyFirstBaselineTop(view: TextView, firstBaselineTop: Int) {
        a.a_2.j(firstBaselineTop)
        if (Build.VERSION.SDK_INT >= 28) {
            h_2.r(view, firstBaselineTop)
        } else {
            val fmi = view.paint.fontMetricsInt
            // With font padding included, the font's top extent is used; otherwise its ascent is
            // used. Both are negative, because FontMetricsInt measures upward from the baseline as
            // negative values.
            val fontTop = if (view.includeFontPadding) fmi.top else fmi.ascent
            // Padding changes only when the request exceeds the font's own top extent, since a
            // smaller request would need negative padding. Example: a request of 40 with top -30
            // gives paddingTop 10, so the baseline sits at 10 + 30 = 40. A request of 25 leaves
            // the padding unchanged.
            if (firstBaselineTop > Math.abs(fontTop)) {
                val paddingTop = firstBaselineTop + fontTop
                view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
            }
        }
    }

    /**
     * Mirror of applyFirstBaselineTop for the bottom edge. It runs on every API level, after
     * passing the value to a.a_2.j.
     */
    @JvmStatic
    fun applyLastBaselineBottom(view: TextView, lastBaselineBottom: Int) {
        a.a_2.j(lastBaselineBottom)
        val fmi = view.paint.fontMetricsInt
        val fontBottom = if (view.includeFontPadding) fmi.bottom else fmi.descent
        // bottom and descent are positive below the baseline, so the padding is the request minus
        // that extent. Example: a request of 20 with descent 6 gives paddingBottom 14. A request
        // of 5 leaves the padding unchanged.
        if (lastBaselineBottom > Math.abs(fontBottom)) {
            val paddingBottom = lastBaselineBottom - fontBottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
        }
    }

    /**
     * Returns "internalName.name". The internal name comes from b9.b_2.b(classId).e() when d_2.f
     * yields a class id for the value derived from classDescriptor, and from O9.d_2.h with
     * M8.f_2.d otherwise. A null name is printed as "null" by the string template.
     */
    @JvmStatic
    fun jvmSignature(classDescriptor: v8.e_2, name: String?): String {
        val fqName = a9.e_2.g(classDescriptor).i()
        val classId = d_2.f(fqName)
        val internalName = if (classId != null) {
            b9.b_2.b(classId).e()
        } else {
            O9.d_2.h(classDescriptor, M8.f_2.d)
        }
        return "$internalName.$name"
    }

    // Hex digits of the value without leading zeros.
    @JvmStatic
    fun toHexString(value: Int): String {
        var start = 0
        // Zero is returned early; for any other value at least one nibble is non-zero.
        if (value == 0) {
            return "0"
        }
        // The eight characters are looked up from V9.b_2.a one nibble at a time, most significant
        // first, by shifting 28, 24, ... 0 bits and masking with 0xf. The mask keeps every index
        // in 0..15 even for negative values, where the arithmetic shift copies the sign bit. A
        // negative input therefore always keeps all eight characters, because its top nibble is at
        // least 8. Example: 0x1F0 has the nibbles 0,0,0,0,0,1,F,0.
        val digits = V9.b_2.a
        val chars = charArrayOf(
            digits[(value shr 28) and 0xf], digits[(value shr 24) and 0xf], digits[(value shr 20) and 0xf],
            digits[(value shr 16) and 0xf], digits[(value shr 12) and 0xf], digits[(value shr 8) and 0xf],
            digits[(value shr 4) and 0xf], digits[value and 0xf]
        )
        // start stops at the first character that is not '0'. The loop bounds keep it between 0
        // and 8, and String(chars, start, 8 - start) keeps the rest.
        while (start < 8 && chars[start] == '0') {
            start++
        }
        if (start < 0) {
            throw IndexOutOfBoundsException(
                androidx.recyclerview.widget.d_2.g(start, "startIndex: ", ", endIndex: 8, size: 8")
            )
        }
        if (start > 8) {
            throw IllegalArgumentException(androidx.recyclerview.widget.d_2.g(start, "startIndex: ", " > endIndex: 8"))
        }
        return String(chars, start, 8 - start)
    }

    // Converts the value read as unsigned to a double.
    @JvmStatic
    inline fun longToDouble(value: Long): Double {
        // ushr 11 keeps the top 53 bits as a non-negative number, which a double holds exactly.
        // Multiplying by 2048 puts them back in place, and the low 11 bits are added on. Example:
        // -1L gives (2^53 - 1) * 2048 + 2047 = 2^64 - 1, about 1.8446744073709552E19.
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ff)
    }

    /**
     * Returns the bundle once its contents have been read successfully, null for null input, and
     * null when the parcel cannot be read.
     */
    @JvmStatic
    fun Bundle?.ensureUnparceled(): Bundle? {
        if (this == null) return null
        // The class loader is set before the first read, so that custom Parcelable values in the
        // bundle are resolved through the loader of this class.
        this.classLoader = b_2::class.java.classLoader
        return try {
            // Reading isEmpty makes the Bundle unparcel its contents now, so a malformed parcel
            // fails inside this try. The result itself is discarded.
            this.isEmpty
            this
        } catch (e: BadParcelableException) {
            // A parcel that cannot be read is logged and reported as null instead of throwing to
            // the caller.
            Log.e("MediaSessionCompat", "Could not unparcel the data.")
            null
        }
    }

    /**
     * On API 27 and below, wraps a non-null callback in i_2 together with the text view. A
     * callback that is already an i_2 is not wrapped a second time. On API 28 and newer, and for
     * null, the callback comes back unchanged.
     */
    @JvmStatic
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        if (Build.VERSION.SDK_INT <= 27 && callback !is i_2 && callback != null) {
            return i_2(callback, textView)
        }
        return callback
    }

    /**
     * Runs n as a suspend function of one argument on the calling thread, without dispatching. It
     * returns n's result directly when n finishes without suspending, or COROUTINE_SUSPENDED when
     * n suspends, in which case the result later goes to completion. The casts are unchecked, so n
     * must really be a suspend lambda of one parameter.
     */
    @JvmStatic
    fun callSuspend(n: Function2<Any?, Any?, Any?>, value: Any?, completion: kotlin.coroutines.Continuation<*>): Any? {
        // The stdlib wraps the completion (in a plain continuation when its context is EmptyCoroutineContext) and invokes n.
        return (n as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, completion as kotlin.coroutines.Continuation<Any?>)
    }

    @JvmStatic
    fun SelectionBar(title: String?, onSeleccion: Function1<*, *>, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
        val c = composer as Composer
        c.startRestartGroup(1035087682)
        var resultModifier = modifier
        // Each parameter owns a 3-bit slot in dirty: title at bits 1–3 and onSeleccion at bits
        // 4–6, where 4 or 32 means changed and 2 or 16 means same. title is compared only when the
        // caller's bits 1–2 are 0 (unknown). 0x180 marks the modifier slot as never changing.
        val dirty = (if ((changed and 6) == 0) (if (c.changed(title)) 4 else 2) or changed else changed) or
            (if (c.changedInstance(onSeleccion)) 32 else 16) or 0x180
        // 0x93 keeps bit 0 and the low bits of the three slots; 146 (0x92) means the force bit is
        // clear and every slot holds "same". Only then, and only while the composer is skipping,
        // is the whole body skipped.
        if ((dirty and 0x93) == 146 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // The restart lambda below receives resultModifier, so after this branch a restart
            // passes w0.n_2.p in place of the original argument.
            resultModifier = w0.n_2.p
            // w2_2.a gets its content from q0.e_2.e under the key -599366853, wrapping a w_2 that
            // captures title and onSeleccion.
            w2_2.a(0L, 0L, 0.0f, null, q0.e_2.e(-599366853, w_2(1, title, onSeleccion), c), c, 196614)
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own.
        // updateScope then stores an E_2 that re-calls with the same title, callback, modifier and
        // changed flags.
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(E_2(title, onSeleccion, resultModifier, changed, 4) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Card for one home item: a column holding a poster box with an optional progress bar, an
     * access badge chosen by item.tipo, the title, and the year when there is one. Widths and
     * heights come from the current screen width in dp.
     */
    @JvmStatic
    fun HomeItemCard(
        item: HomeItemModel,
        onClick: Function0<*>,
        modifier: q_2?,
        progress: Float?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(-1660425085)
        // item sits at bits 1–3 (4 changed, 2 same), onClick at bits 4–6 (32 or 16), and modifier
        // is forced static with 0x180.
        val dirtyBase = changed or (if (c.changed(item)) 4 else 2) or (if (c.changedInstance(onClick)) 32 else 16)
        val dirtyWithModifier = dirtyBase or 0x180
        // defaults bit 3 (value 8) means progress was omitted. Its slot is then marked static with
        // 0xc00 (0xd80 includes the modifier bits); otherwise progress is compared, giving 2048
        // for changed and 1024 for same.
        val progressDefault = defaults and 8
        val dirty: Int
        var currentProgress: Float?
        if (progressDefault != 0) {
            dirty = dirtyBase or 0xd80
            currentProgress = progress
        } else {
            currentProgress = progress
            dirty = dirtyWithModifier or (if (c.changed(progress)) 2048 else 1024)
        }
        // Skip test: 0x493 keeps bit 0 and the low bits of four slots, and 1170 (0x492) requires
        // all four to read "same" with no forced recomposition.
        val resultModifier: q_2?
        if ((dirty and 0x493) == 1170 && c.skipping) {
            c.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val base = w0.n_2.p
            if (progressDefault != 0) {
                // An omitted progress becomes null here, so no progress bar is drawn.
                currentProgress = null
            }
            // Square items are "musica" and "artista"; wide items are "canal", "canal_branodor"
            // and "radio". Every other tipo uses the poster shape.
            val isSquare = item.tipo == "musica" || item.tipo == "artista"
            val isWide = item.tipo == "canal" || item.tipo == "canal_branodor" || item.tipo == "radio"
            val screenWidth = (c.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
            // Wide cards span the screen minus 32 dp; the others fit three in a row after 56 dp of
            // total gaps. Example: on a 360 dp screen a wide card is 328 dp wide and the others
            // are (360 - 56) / 3 ≈ 101.3 dp.
            val width = if (isWide) screenWidth - 32 else (screenWidth - 56) / 3
            // Wide items use 16:9, square ones 1:1, the rest a 2:3 poster.
            val height = if (isWide) {
                // Example: width 328 gives 9 * 328 / 16 = 184.5 dp; a poster 101.3 dp wide is 152
                // dp tall, and a square one stays 101.3 dp.
                9.0f * width / 16.0f
            } else if (isSquare) {
                width
            } else {
                3.0f * width / 2.0f
            }
            val anio = item.anio
            // Only a positive year is shown. A null or 0 value leaves year null, and the year line
            // further down is not emitted.
            val year = if (anio != null && anio > 0) anio.toString() else null
            val centerHorizontally: g_2 = w0.b_2.C
            // The click target is the whole column, which has a fixed width equal to the computed
            // card width.
            val clickable = z_2.m(K0_2.s(base, width), false, null, onClick, 15)
            val columnPolicy: B_2 = D.z_2.a(D.m_2.c, centerHorizontally, c, 48)
            val hash = c.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = c.currentCompositionLocalMap
            val materialized = w0.a_2.c(c, clickable)
            val constructor = W0.g_2.b
            // Node emission: startReusableNode opens a layout node, createNode builds one on first
            // insertion, and useNode reuses the existing one on recomposition. Then the measure
            // policy, composition locals, key hash and materialized modifier are applied through
            // the W0.g_2 setters. The same sequence repeats for each nested layout, and each node
            // must be closed by endNode in reverse order.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            val setPolicy = W0.g_2.f
            r.F(c, setPolicy, columnPolicy)
            val setLocals = W0.g_2.e
            r.F(c, setLocals, localMap)
            val setHash = W0.g_2.g
            r.F(c, setHash, hash)
            val setKeyHash = W0.g_2.h
            r.B(c, setKeyHash)
            val setModifier = W0.g_2.d
            r.F(c, setModifier, materialized)
            // The poster box has the exact computed width and height, is clipped by the 8 dp
            // rounded shape from L.f_2.a and gets a background color.
            val posterModifier = z_2.f(A0.j_2.b(K0_2.p(base, width, height), L.f_2.a(8f)), C_2.d(4279900718L), C_2.b)
            val boxPolicy: Q_2 = t_2.d(w0.b_2.p, false)
            val boxHash = c.compositeKeyHashCode.hashCode()
            val boxLocals: CompositionLocalMap = c.currentCompositionLocalMap
            val boxModifier = w0.a_2.c(c, posterModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            r.F(c, setPolicy, boxPolicy)
            r.F(c, setLocals, boxLocals)
            u.a_2.r(boxHash, c, setHash, c, setKeyHash)
            r.F(c, setModifier, boxModifier)
            val boxScope = x_2.a
            val poster = item.poster
            val titulo = item.titulo
            val crop: Y = U0.h_2.a
            p_2.b(poster, titulo, boxScope.b(), crop, c, 1572864)
            // Conditional children are wrapped in replace groups with fixed keys, so a progress
            // bar appearing or disappearing does not shift the slots of what follows.
            c.startReplaceGroup(-1608060426)
            // The bar is drawn only for a positive progress; null, 0 and negative values draw
            // nothing.
            if (currentProgress != null && currentProgress > 0.0f) {
                val progressColor = C_2.d(4293200148L)
                val trackColor = C_2.c(1442840575)
                val progressModifier = boxScope.a(K0_2.h(K0_2.f(base, 1.0f), 3f), w0.b_2.w)
                c.startReplaceGroup(5004770)
                // The bits (dirty and 0x1c00) equal 2048 only when progress was compared as
                // changed. The remembered A6.c_2 lambda is therefore rebuilt only then, or on the
                // first composition when nothing is stored yet.
                val progressChanged = (dirty and 0x1c00) == 2048
                var progressLambda = c.rememberedValue()
                if (progressChanged || progressLambda === Composer.Empty) {
                    progressLambda = A6.c_2(currentProgress, 0)
                    c.updateRememberedValue(progressLambda)
                }
                val progressValue = progressLambda as Function0<*>
                c.endReplaceGroup()
                d3_2.c(progressValue, progressModifier, progressColor, trackColor, 0, 0.0f, null, c, 3456, 112)
            }
            c.endReplaceGroup()
            c.endNode()
            // Access data is read from the composition local T5.d_2.a; its c collection holds the
            // ids checked below.
            val access = c.consume(T5.d_2.a) as T5.a_2
            // "serie" and "artista" get a badge from item.premium and (mixto and not premium).
            // "pelicula" gets one that is locked unless the item is free or its id is in access.c.
            // All other types emit an empty group, so the group layout stays the same for every
            // item.
            if (item.tipo != "serie" && item.tipo != "artista") {
                if (item.tipo == "pelicula") {
                    c.startReplaceGroup(-961727282)
                    val unlocked = item.free || access.c.contains(item.id)
                    D.e_2.g(c, K0_2.h(base, 4f))
                    T5.d_2.a(!unlocked, false, K0_2.s(base, width), c, 0, 2)
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(-961445399)
                    c.endReplaceGroup()
                }
            } else {
                c.startReplaceGroup(-962040010)
                D.e_2.g(c, K0_2.h(base, 4f))
                T5.d_2.a(item.premium, item.mixto && !item.premium, K0_2.s(base, width), c, 0, 0)
                c.endReplaceGroup()
            }
            // 6 dp gap under the badge area, then the title text limited to the card width with 4
            // dp horizontal padding.
            D.e_2.g(c, K0_2.h(base, 6f))
            val title = item.titulo
            val titleSize = b0.a_2.x(12)
            val semiBold = l1.k.s
            val white = v_2.d
            val titleWidth = K0_2.s(base, width)
            val textPadding = 4f
            W4_2.b(
                title, D.e_2.A(titleWidth, textPadding, 0.0f, 2), white, titleSize, semiBold, 0L, s1.k(3), 0L, 2,
                false, 1, 0, null, c, 1597824, 24960, 240552
            )
            c.startReplaceGroup(800283533)
            // The year line, with its 2 dp gap, is emitted only for a positive year (see year
            // above).
            if (year != null) {
                D.e_2.g(c, K0_2.h(base, 2f))
                val yearSize = b0.a_2.x(11)
                val gray = C_2.d(4288585374L)
                W4_2.b(
                    year, D.e_2.A(K0_2.s(base, width), textPadding, 0.0f, 2), gray, yearSize, null, 0L, s1.k(3), 0L,
                    2, false, 1, 0, null, c, 24960, 24960, 240616
                )
            }
            c.endReplaceGroup()
            // Closes the outer column node opened for the whole card.
            c.endNode()
            resultModifier = base
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures currentProgress after defaulting, together with the
            // original changed and defaults words, so a restart resolves defaults the same way.
            scope.updateScope(A6.d_2(item, onClick, resultModifier, currentProgress, changed, defaults, 0) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Resolves the defaults of a vertically stacked list (state, padding, arrangement, alignment,
     * fling behavior, overscroll, scroll flag) and forwards everything to h4.b_2.g, passing true
     * as the fourth argument where HorizontalList passes false.
     */
    @JvmStatic
    fun VerticalList(
        modifier: q_2?,
        listState: F.A_2?,
        contentPadding: z0_2?,
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        alignment: g_2?,
        fling: z.I_2?,
        scrollEnabled: Boolean,
        overscroll: x.u_2?,
        content: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(53695811)
        val dirtyBase = if ((changed and 6) == 0) (if (c.changed(modifier)) 4 else 2) or changed else changed
        var currentState = listState
        // listState is compared only when defaults bit 1 (value 2) is clear; a defaulted state
        // always reads as "same" (16).
        val stateBits = if ((defaults and 2) == 0 && c.changed(listState)) 32 else 16
        var dirty = dirtyBase or stateBits
        // defaults bit 2 (value 4) means the padding was omitted. Its slot is then forced static
        // with 0x180; otherwise it is compared when the caller left its bits at 0, giving 256 for
        // changed and 128 for same.
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.changed(contentPadding)) 256 else 128)
        }
        dirty = dirty or 0xc00
        var currentArrangement = arrangement
        // Arrangement is compared only when the caller left bits 13–14 at 0 and defaults bit 4
        // (0x10) is clear; a defaulted arrangement reads as "same" (8192).
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && c.changed(arrangement)) 16384 else 8192)
        }
        // 0x2cb0000 fills the middle slots with fixed values that are never compared. content is
        // compared by instance, giving 536870912 for changed and 268435456 for same.
        dirty = dirty or 0x2cb0000 or (if (c.changedInstance(content)) 536870912 else 268435456)
        var currentScrollEnabled = scrollEnabled
        // shouldExecute receives false only when every slot kept by 0x12492493 reads "same"
        // (306783378 is that mask without bit 0) and bit 0 is clear; dirty and 1 passes the force
        // bit along.
        val currentFling: z.I_2?
        val currentOverscroll: x.u_2?
        val currentAlignment: g_2?
        if (c.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
            // startDefaults and endDefaults bracket the default expressions, so the composer can
            // skip them when the values it computed earlier are still valid.
            c.startDefaults()
            val passed: Int
            // When bit 0 of changed is set and c.defaultsInvalid is false, the passed values are kept and no
            // defaults are computed.
            if ((changed and 1) != 0 && !c.defaultsInvalid) {
                c.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    // A defaulted listState has its bits cleared, so the value chosen earlier is
                    // not reported as compared.
                    dirty = dirty and 0x70.inv()
                }
                // Clears the arrangement slot when it was defaulted, then clears bits 19–21 and
                // 25–27 (the complement of 0xf1c7ffff is 0x0e380000) before the flags are repacked
                // for the callee.
                passed = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                currentAlignment = alignment
                currentFling = fling
                currentOverscroll = overscroll
            } else {
                if ((defaults and 2) != 0) {
                    // A new list state from D_2.a(0, 3, c) replaces an omitted listState.
                    currentState = D_2.a(0, 3, c)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    // Omitted padding becomes zero dp on all four sides.
                    currentPadding = z0_2(androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero))
                }
                if ((defaults and 0x10) != 0) {
                    // Omitted arrangement becomes D.m_2.c.
                    val top: D.f_2 = D.m_2.c
                    dirty = dirty and 0xe000.inv()
                    currentArrangement = top
                }
                // In this branch alignment, fling, overscroll and scrollEnabled are always set
                // here, whatever the caller passed: alignment to w0.b_2.B, fling to the remembered
                // z.I_2, overscroll to F0_2.a(c), and scrollEnabled to true.
                currentAlignment = w0.b_2.B
                val decay: v.v_2 = X_2.a(c)
                // The z.I_2 is remembered across recompositions and rebuilt only when the decay
                // value compares as changed, or on the first composition.
                val decayChanged = c.changed(decay)
                var remembered = c.rememberedValue()
                if (decayChanged || remembered === Composer.Empty) {
                    remembered = z.I_2(decay)
                    c.updateRememberedValue(remembered)
                }
                currentFling = remembered as z.I_2
                currentOverscroll = F0_2.a(c)
                passed = dirty and 0xf1c7ffff.toInt()
                currentScrollEnabled = true
            }
            c.endDefaults()
            // The callee's two flag words are rebuilt from passed: the slots of modifier, state
            // and padding are copied, the others are fixed, and content and arrangement are
            // shifted into the slots of the second word.
            h4.b_2.g(
                modifier, currentState, currentPadding, true, currentFling, currentScrollEnabled, currentOverscroll,
                currentAlignment, currentArrangement, null, null, content, c,
                (passed and 0xe) or 0x6000 or (passed and 0x70) or (passed and 0x380) or 0x30180c00,
                ((passed shr 12) and 0xe) or ((passed shr 18) and 0x1c00), 6400
            )
        } else {
            // When skipped, the passed values are kept, so the restart lambda below re-calls with
            // them.
            c.skipToGroupEnd()
            currentFling = fling
            currentOverscroll = overscroll
            currentAlignment = alignment
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            // F.b_2 captures the resolved values. Its last argument is 1 here and 0 in
            // HorizontalList.
            scope.updateScope(F.b_2(
                modifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
                currentScrollEnabled, currentOverscroll, content, changed, defaults, 1
            ) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Horizontal counterpart of VerticalList. It resolves the same kinds of defaults, but with its
     * own bit layout, and forwards to h4.b_2.g with false as the fourth argument and the alignment
     * and arrangement in other parameter positions.
     */
    @JvmStatic
    fun HorizontalList(
        modifier: q_2?,
        listState: F.A_2?,
        contentPadding: z0_2?,
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
        alignment: androidx.compose.ui.Alignment.Vertical?,
        fling: z.I_2?,
        scrollEnabled: Boolean,
        overscroll: x.u_2?,
        content: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(-1884325601)
        // defaults bit 0 (value 1) means modifier was omitted. Its slot is then forced static with
        // 6; otherwise it is compared when the caller left its bits at 0.
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (c.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // listState is never compared here. Its slot is set to 16 ("same") when the caller gave no
        // information for it.
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.changed(contentPadding)) 256 else 128)
        }
        dirty = dirty or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (c.changed(arrangement)) 16384 else 8192)
        }
        // Fixed slot values: 0x30000 or 0xb0000 depending on the caller's bits 19–20, then
        // 0xc00000 or 0x2c00000 depending on bits 25–26.
        var withAlignment = 0x30000 or dirty
        if ((0x180000 and changed) == 0) {
            withAlignment = 0xb0000 or dirty
        }
        var withFling = 0xc00000 or withAlignment
        if ((0x6000000 and changed) == 0) {
            withFling = 0x2c00000 or withAlignment
        }
        // content is compared by instance only when the caller left bits 28–29 at 0.
        if ((0x30000000 and changed) == 0) {
            withFling = withFling or (if (c.changedInstance(content)) 536870912 else 268435456)
        }
        var currentScrollEnabled = scrollEnabled
        val currentState: F.A_2?
        val currentFling: z.I_2?
        val currentOverscroll: x.u_2?
        val currentAlignment: androidx.compose.ui.Alignment.Vertical?
        if (c.shouldExecute((0x12492493 and withFling) != 306783378, withFling and 1)) {
            c.startDefaults()
            val passed: Int
            if ((changed and 1) != 0 && !c.defaultsInvalid) {
                c.skipToGroupEnd()
                // 0xf1c7ff8f clears the same two slots as in VerticalList, plus the listState slot
                // (0x70).
                passed = withFling and 0xf1c7ff8f.toInt()
                currentState = listState
                currentAlignment = alignment
                currentFling = fling
                currentOverscroll = overscroll
            } else {
                // An omitted modifier becomes w0.n_2.p; one that was passed is kept.
                currentModifier = if (modifierDefault != 0) w0.n_2.p else currentModifier
                // In this branch listState is always replaced by D_2.a(0, 3, c), whether or not
                // the caller passed one.
                currentState = D_2.a(0, 3, c)
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = z0_2(androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero), androidx.compose.ui.unit.Dp(zero))
                }
                // Alignment becomes w0.b_2.y; fling, overscroll and scrollEnabled follow the same
                // rules as in VerticalList.
                currentAlignment = w0.b_2.y
                val decay: v.v_2 = X_2.a(c)
                val decayChanged = c.changed(decay)
                var remembered = c.rememberedValue()
                if (decayChanged || remembered === Composer.Empty) {
                    remembered = z.I_2(decay)
                    c.updateRememberedValue(remembered)
                }
                currentFling = remembered as z.I_2
                currentOverscroll = F0_2.a(c)
                passed = withFling and 0xf1c7ff8f.toInt()
                currentScrollEnabled = true
            }
            c.endDefaults()
            // The caller's arrangement is forwarded directly, because no default is computed for
            // it here.
            h4.b_2.g(
                currentModifier, currentState, currentPadding, false, currentFling, currentScrollEnabled,
                currentOverscroll, null, null, currentAlignment, arrangement, content, c,
                (passed and 0xe) or 0x6000 or (passed and 0x380) or (passed and 0x1c00) or ((passed shr 3) and 0x380000),
                ((passed shr 12) and 0x70) or ((passed shr 6) and 0x380) or ((passed shr 18) and 0x1c00), 1792
            )
        } else {
            c.skipToGroupEnd()
            currentFling = fling
            currentOverscroll = overscroll
            currentState = listState
            currentAlignment = alignment
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(F.b_2(
                currentModifier, currentState, currentPadding, arrangement, currentAlignment, currentFling,
                currentScrollEnabled, currentOverscroll, content, changed, defaults, 0
            ) as (Composer, Int) -> Unit)
        }
    }

    // Year, duration and rating in a row, separated by middle dots.
    @JvmStatic
    fun MovieMetaRow(year: Int?, duration: String?, rating: Double?, composer: Composer, changed: Int) {
        // Draws the text pieces in a row, with the top alignment w0.b_2.y. Any piece that is
        // absent is left out, and a separator appears only between pieces that are drawn. Example:
        // year 2020, duration "2h" and rating 7.25 give "2020", " · 2h" and a rating text prefixed
        // with the separator.
        val c = composer as Composer
        c.startRestartGroup(-1697638349)
        // Slots: year at bits 1–3, duration at 4–6, rating at 7–9. When all three read "same" with
        // bit 0 clear (0x93 masked to 146) and the composer is skipping, the row is skipped.
        if (((changed or (if (c.changed(year)) 4 else 2) or (if (c.changed(duration)) 32 else 16) or
                (if (c.changed(rating)) 256 else 128)) and 0x93) == 146 && c.skipping
        ) {
            c.skipToGroupEnd()
        } else {
            val base = w0.n_2.p
            val start: D.d_2 = D.m_2.a
            val top: androidx.compose.ui.Alignment.Vertical = w0.b_2.y
            // hasPrevious records whether any text has already been emitted, which decides if the
            // next piece gets the " · " prefix.
            var hasPrevious = false
            val rowPolicy: G0_2 = E0_2.a(start, top, c, 0)
            val hash = c.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = c.currentCompositionLocalMap
            val materialized = w0.a_2.c(c, base)
            val constructor = W0.g_2.b
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            r.F(c, W0.g_2.f, rowPolicy)
            r.F(c, W0.g_2.e, localMap)
            r.F(c, W0.g_2.g, hash)
            r.B(c, W0.g_2.h)
            r.F(c, W0.g_2.d, materialized)
            c.startReplaceGroup(1503304151)
            // The year is shown for any non-null value; zero and negative numbers are not filtered
            // here.
            if (year != null) {
                W4_2.b(
                    year.toString(), null, v_2.c(0.8f, v_2.d), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (c.consume(q5_2.a) as p5_2).bodySmall, c, 384, 0, 131066
                )
                hasPrevious = true
            }
            c.endReplaceGroup()
            var shownDuration: String? = null
            // duration is shown only when it is non-null and v9.e_2.i0 is false for it.
            if (duration != null && !v9.e_2.i0(duration)) {
                shownDuration = duration
            }
            c.startReplaceGroup(1503313099)
            if (shownDuration != null) {
                W4_2.b(
                    if (hasPrevious) " \u00b7 " + shownDuration else shownDuration, null, v_2.c(0.8f, v_2.d), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, (c.consume(q5_2.a) as p5_2).bodySmall, c, 384, 0, 131066
                )
                hasPrevious = true
            }
            c.endReplaceGroup()
            c.startReplaceGroup(1503321850)
            if (rating != null) {
                // String.format uses the default locale, so the decimal separator varies: 7.25
                // becomes "★ 7.3" in an English locale and "★ 7,3" in a German one. With earlier
                // pieces shown, the separator and ratingText are joined by B1.c_2.o.
                val ratingText = "\u2605 " + String.format("%.1f", rating)
                W4_2.b(
                    if (hasPrevious) B1.c_2.o(" \u00b7 ", ratingText) else ratingText, null, v_2.g, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, (c.consume(q5_2.a) as p5_2).bodySmall, c, 384, 0, 131066
                )
            }
            c.endReplaceGroup()
            c.endNode()
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            // A6.k re-calls the row with the same year, duration, rating and changed flags on
            // restart.
            scope.updateScope(A6.k(year, duration, rating, changed, 5) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Header for a movie: a full-width 220 dp image with a gradient box over it, and either the
     * logo with the meta row, or a poster beside the title and meta row, anchored at the bottom
     * start.
     */
    @JvmStatic
    fun MovieHeader(movie: MovieModel, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
        val c = composer as Composer
        c.startRestartGroup(1440309429)
        // movie is compared with changedInstance at bits 1–3, and modifier is forced static with
        // 0x30. The mask 0x13 must equal 18, meaning both slots read "same" with bit 0 clear, for
        // the header to skip.
        val resultModifier: androidx.compose.ui.Modifier?
        if ((((if ((changed and 6) == 0) (if (c.changedInstance(movie)) 4 else 2) or changed else changed) or 0x30) and 0x13) == 18 &&
            c.skipping
        ) {
            c.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val base = w0.n_2.p
            resultModifier = base
            val fillModifier = K0_2.f(base, 1.0f)
            val boxPolicy: Q_2 = t_2.d(w0.b_2.p, false)
            val hash = c.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = c.currentCompositionLocalMap
            val materialized = w0.a_2.c(c, fillModifier)
            val constructor = W0.g_2.b
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            val setPolicy = W0.g_2.f
            r.F(c, setPolicy, boxPolicy)
            val setLocals = W0.g_2.e
            r.F(c, setLocals, localMap)
            val setHash = W0.g_2.g
            r.F(c, setHash, hash)
            val setKeyHash = W0.g_2.h
            r.B(c, setKeyHash)
            val setModifier = W0.g_2.d
            r.F(c, setModifier, materialized)
            val boxScope = x_2.a
            // The image falls back in order: backdropUrl, then bannerUrl, then posterUrl. If all
            // three are null, null is passed to p_2.b.
            var backdropUrl = movie.backdropUrl
            if (backdropUrl == null) {
                backdropUrl = movie.bannerUrl
                if (backdropUrl == null) {
                    backdropUrl = movie.posterUrl
                }
            }
            val crop: Y = U0.h_2.a
            val imageModifier = K0_2.f(base, 1.0f)
            val headerHeight = 220f
            // The image and the gradient box below share one full-width 220 dp height. They are
            // composed in the same Box, so the gradient draws over the image, and the
            // bottom-aligned content composed later draws over both.
            p_2.b(backdropUrl, null, K0_2.h(imageModifier, headerHeight), crop, c, 1573296)
            val gradientModifier = K0_2.h(K0_2.f(base, 1.0f), headerHeight)
            // The brush colors are v_2.h and the value v_2.c(0.9f, v_2.b). They are passed through
            // s_2.D and k5.e_2.R into the background of the gradient box.
            val colors = arrayOf(androidx.compose.ui.graphics.Color(v_2.h.toULong()), androidx.compose.ui.graphics.Color(v_2.c(0.9f, v_2.b).toULong()))
            t_2.a(z_2.e(gradientModifier, k5.e_2.R(s_2.D(colors))), c, 6)
            val logoUrl = movie.logoUrl
            val start: g_2 = w0.b_2.B
            val bottomStart: androidx.compose.ui.Alignment = w0.b_2.v
            // With a logo, a padded column shows the logo image, a 6 dp gap and the meta row.
            // Without one, a row shows an 80 by 120 dp poster, a 12 dp gap and a column holding
            // the title and the meta row.
            if (logoUrl != null) {
                c.startReplaceGroup(-1425815400)
                val aligned = boxScope.a(base, bottomStart)
                val sidePadding = 16f
                // 16 dp padding on the sides and 14 dp at the bottom, applied after aligning to
                // the bottom start of the Box.
                val padded = D.e_2.C(aligned, sidePadding, 0.0f, sidePadding, 14f, 2)
                val columnPolicy: B_2 = D.z_2.a(D.m_2.c, start, c, 0)
                val columnHash = c.compositeKeyHashCode.hashCode()
                val columnLocals: CompositionLocalMap = c.currentCompositionLocalMap
                val columnModifier = w0.a_2.c(c, padded)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                r.F(c, setPolicy, columnPolicy)
                r.F(c, setLocals, columnLocals)
                u.a_2.r(columnHash, c, setHash, c, setKeyHash)
                r.F(c, setModifier, columnModifier)
                val logo = movie.logoUrl
                val titulo = movie.titulo
                val fit: Y = U0.h_2.b
                p_2.b(logo, titulo, K0_2.t(K0_2.i(base, 0.0f, 54f, 1), 180f), fit, c, 1573248)
                D.e_2.g(c, K0_2.h(base, 6f))
                // MovieMetaRow is called with changed 0, so it compares all three values itself.
                MovieMetaRow(movie.anio, movie.duracion, movie.puntuacion, c, 0)
                // Closes the logo column; endReplaceGroup then ends the keyed group of this
                // branch.
                c.endNode()
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(-1424913765)
                val centerVertically: androidx.compose.ui.Alignment.Vertical = w0.b_2.A
                val rowModifier = D.e_2.y(boxScope.a(base, bottomStart), 16f)
                val rowPolicy: G0_2 = E0_2.a(D.m_2.a, centerVertically, c, 48)
                val rowHash = c.compositeKeyHashCode.hashCode()
                val rowLocals: CompositionLocalMap = c.currentCompositionLocalMap
                val rowMaterialized = w0.a_2.c(c, rowModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                r.F(c, setPolicy, rowPolicy)
                r.F(c, setLocals, rowLocals)
                u.a_2.r(rowHash, c, setHash, c, setKeyHash)
                r.F(c, setModifier, rowMaterialized)
                p_2.b(
                    movie.posterUrl, movie.titulo,
                    z_2.f(K0_2.p(base, 80f, 120f), v_2.c, (c.consume(x3_2.a) as w3_2).b), crop, c, 1572864
                )
                D.e_2.g(c, K0_2.s(base, 12f))
                val columnPolicy: B_2 = D.z_2.a(D.m_2.c, start, c, 0)
                val columnHash = c.compositeKeyHashCode.hashCode()
                val columnLocals: CompositionLocalMap = c.currentCompositionLocalMap
                val columnModifier = w0.a_2.c(c, base)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                r.F(c, setPolicy, columnPolicy)
                r.F(c, setLocals, columnLocals)
                u.a_2.r(columnHash, c, setHash, c, setKeyHash)
                r.F(c, setModifier, columnModifier)
                val titulo = movie.titulo
                val titleStyle: O_2 = (c.consume(q5_2.a) as p5_2).titleLarge
                val bold = l1.k.u
                W4_2.b(titulo, null, v_2.d, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 1573248, 0, 131002)
                MovieMetaRow(movie.anio, movie.duracion, movie.puntuacion, c, 0)
                c.endNode()
                // The first endNode closes the inner text column and the second closes the row.
                // They must come before endReplaceGroup, which ends this branch's group.
                c.endNode()
                c.endReplaceGroup()
            }
            // Closes the outer Box opened for the whole header.
            c.endNode()
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            // N6.i_2 captures resultModifier, which is w0.n_2.p after a full run and the caller's
            // modifier after a skip.
            scope.updateScope(N6.i_2(movie, resultModifier, changed, 0) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Full-width, 56 dp tall button that is clipped to a 12 dp rounded shape and filled by a G_2
     * built from colors. It shows label centered, and gets a 2 dp border when selected. The whole
     * box is the click target for onClick.
     */
    @JvmStatic
    fun GradientOptionButton(
        label: String?,
        colors: List<*>?,
        selected: Boolean,
        onClick: Function0<*>?,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(1739194142)
        // Slots: label 4/2, colors 32/16, selected 256/128, onClick 2048/1024. When all four read
        // "same" (0x493 masked to 1170) and the composer is skipping, the button is skipped.
        val dirty = changed or (if (c.changed(label)) 4 else 2) or (if (c.changedInstance(colors)) 32 else 16) or
            (if (c.changed(selected)) 256 else 128) or (if (c.changedInstance(onClick)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val shape: L.e_2 = L.f_2.a(12f)
            val center: androidx.compose.ui.Alignment = w0.b_2.t
            val base: q_2 = w0.n_2.p
            // Order matters: the clip comes before the background, so the brush is cut to the
            // rounded shape. The optional border is appended after them, and the click handling
            // wraps the whole chain.
            val buttonModifier = z_2.m(
                z_2.e(
                    A0.j_2.b(K0_2.h(K0_2.f(base, 1.0f), 56f), shape),
                    G_2(colors, null, 0L, 9187343241974906880L)
                ).f(if (selected) z_2.h(base, 2f, C_2.d(4293200148L), shape) else base),
                false, null, onClick, 15
            )
            val boxPolicy: Q_2 = t_2.d(center, false)
            val hash = c.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = c.currentCompositionLocalMap
            val materialized = w0.a_2.c(c, buttonModifier)
            val constructor = W0.g_2.b
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            r.F(c, W0.g_2.f, boxPolicy)
            r.F(c, W0.g_2.e, localMap)
            r.F(c, W0.g_2.g, hash)
            r.B(c, W0.g_2.h)
            r.F(c, W0.g_2.d, materialized)
            // (dirty and 0xe) hands label's own change bits to the text call, so an unchanged
            // label lets the text skip too.
            W4_2.b(
                label, null, v_2.d, b0.a_2.x(15), l1.k.u, 0L, s1.k(3), 0L, 2, false, 1, 0, null, c,
                (dirty and 0xe) or 0x186180, 24960, 240554
            )
            c.endNode()
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(P5.e_2(label, colors, selected, onClick, changed) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Card for a radio station: a padded 16:9 image box with an optional selection border, a
     * full-width badge reading "PREMIUM" or "GRATIS", then a row with the numbered name, an
     * indicator when the station is selected, and a favorite button.
     */
    @JvmStatic
    fun RadioStationCard(
        station: RadioStationModel,
        selected: Boolean,
        onClick: Function0<*>,
        onFavoritoClick: Function0<*>,
        modifier: androidx.compose.ui.Modifier?,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(-402921574)
        // Slots: station 4/2, selected 32/16, onClick 256/128, onFavoritoClick 2048/1024. The
        // modifier slot is forced static with 0x6000, so the skip test (0x2493 masked to 9362)
        // depends only on the first four.
        val dirty = changed or (if (c.changed(station)) 4 else 2) or (if (c.changed(selected)) 32 else 16) or
            (if (c.changedInstance(onClick)) 256 else 128) or (if (c.changedInstance(onFavoritoClick)) 2048 else 1024) or 0x6000
        val resultModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0x2493) == 9362 && c.skipping) {
            c.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val base = w0.n_2.p
            resultModifier = base
            val cardRadius = 10f
            val clipped = A0.j_2.b(base, L.f_2.a(cardRadius))
            val cardColor = C_2.d(4279637535L)
            val rectangle: N_2 = C_2.b
            val cardModifier = z_2.m(
                z_2.h(z_2.f(clipped, cardColor, rectangle), 1f, C_2.d(4280492858L), L.f_2.a(cardRadius)),
                false, null, onClick, 15
            )
            val columnPolicy: B_2 = D.z_2.a(D.m_2.c, w0.b_2.B, c, 0)
            val hash = c.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = c.currentCompositionLocalMap
            val materialized = w0.a_2.c(c, cardModifier)
            val constructor = W0.g_2.b
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            val setPolicy = W0.g_2.f
            r.F(c, setPolicy, columnPolicy)
            val setLocals = W0.g_2.e
            r.F(c, setLocals, localMap)
            val setHash = W0.g_2.g
            r.F(c, setHash, hash)
            val setKeyHash = W0.g_2.h
            r.B(c, setKeyHash)
            val setModifier = W0.g_2.d
            r.F(c, setModifier, materialized)
            val fillWidth = K0_2.f(base, 1.0f)
            val innerPadding = 8f
            // The image area fills the width minus 8 dp padding, and its height follows the ratio
            // 1.7777778 (16/9). Example: a 200 dp area is 112.5 dp tall.
            val imageArea = D.e_2.i(D.e_2.y(fillWidth, innerPadding), 1.7777778f)
            val imageRadius = 6f
            // A selected station gets a 2 dp border with the same 6 dp corner radius as the clip,
            // appended after the background.
            val imageModifier = z_2.f(A0.j_2.b(imageArea, L.f_2.a(imageRadius)), C_2.d(4279900718L), rectangle)
                .f(if (selected) z_2.h(base, 2f, C_2.d(4293200148L), L.f_2.a(imageRadius)) else base)
            val boxPolicy: Q_2 = t_2.d(w0.b_2.p, false)
            val boxHash = c.compositeKeyHashCode.hashCode()
            val boxLocals: CompositionLocalMap = c.currentCompositionLocalMap
            val boxModifier = w0.a_2.c(c, imageModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            r.F(c, setPolicy, boxPolicy)
            r.F(c, setLocals, boxLocals)
            u.a_2.r(boxHash, c, setHash, c, setKeyHash)
            r.F(c, setModifier, boxModifier)
            val banner = station.banner
            // The banner is preferred and the logo is the fallback. The scale also follows that
            // choice: U0.h_2.a for a banner and U0.h_2.b for a logo.
            val imageUrl = if (banner == null) station.logoUrl else banner
            val nombre = station.nombre
            val scale: Y = if (station.banner != null) U0.h_2.a else U0.h_2.b
            p_2.b(imageUrl, nombre, K0_2.c, scale, c, 384)
            c.endNode()
            val gratis = station.gratis
            // "PREMIUM" goes with the first gradient and "GRATIS" with the second; both branches
            // test gratis the same way, so label and colors always match.
            val badge = if (!gratis) "PREMIUM" else "GRATIS"
            val white = v_2.d
            val badgeSize = b0.a_2.x(10)
            val bold = l1.k.u
            val badgeSpacing = b0.a_2.x(1)
            val badgeShape = A0.j_2.b(D.e_2.A(K0_2.f(base, 1.0f), innerPadding, 0.0f, 2), L.f_2.a(5f))
            val badgeBrush: G_2
            if (!gratis) {
                val gradient = arrayOf(androidx.compose.ui.graphics.Color(C_2.d(4294296898L).toULong()), androidx.compose.ui.graphics.Color(C_2.d(4287257088L).toULong()))
                badgeBrush = G_2(s_2.D(gradient), null, 0L, 9187343241974906880L)
            } else {
                val gradient = arrayOf(androidx.compose.ui.graphics.Color(C_2.d(4281652121L).toULong()), androidx.compose.ui.graphics.Color(C_2.d(4278556265L).toULong()))
                badgeBrush = G_2(s_2.D(gradient), null, 0L, 9187343241974906880L)
            }
            W4_2.b(
                badge, D.e_2.A(z_2.e(badgeShape, badgeBrush), 0.0f, 3f, 1), white, badgeSize, bold, badgeSpacing,
                s1.k(3), 0L, 0, false, 0, 0, null, c, 102261120, 0, 260776
            )
            val centerVertically: androidx.compose.ui.Alignment.Vertical = w0.b_2.z
            val rowFill = K0_2.f(base, 1.0f)
            val smallPadding = 4f
            // Row padding of 12 dp at the start, 2 dp at the top and 4 dp at the end and bottom,
            // with w0.b_2.z as the vertical alignment.
            val rowModifier = D.e_2.B(rowFill, 12f, 2f, smallPadding, smallPadding)
            val rowPolicy: G0_2 = E0_2.a(D.m_2.a, centerVertically, c, 48)
            val rowHash = c.compositeKeyHashCode.hashCode()
            val rowLocals: CompositionLocalMap = c.currentCompositionLocalMap
            val rowMaterialized = w0.a_2.c(c, rowModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(constructor)
            } else {
                c.useNode()
            }
            r.F(c, setPolicy, rowPolicy)
            r.F(c, setLocals, rowLocals)
            u.a_2.r(rowHash, c, setHash, c, setKeyHash)
            r.F(c, setModifier, rowMaterialized)
            // Station number (highlighted) followed by the station name.
            val builder = h1.d_2()
            val numero: Number? = station.numero
            val text = builder.p
            if (numero != null) {
                // The number is truncated to an Int, so 5.9 becomes "5  ", followed by two spaces
                // before the name.
                val intValue = numero.toInt()
                val styleIndex = builder.c(
                    h1.G_2(
                        C_2.d(4293200148L), 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530
                    )
                )
                // try/finally makes sure builder.b(styleIndex) runs even if append throws, so the
                // style index opened by builder.c is always released.
                try {
                    text.append("$intValue  ")
                } finally {
                    builder.b(styleIndex)
                }
            }
            // The name is appended after the styled index is released, so it is outside the
            // number's style.
            text.append(station.nombre)
            val annotated: h1.g_2 = builder.d()
            val nameStyle: O_2 = (c.consume(q5_2.a) as p5_2).titleSmall
            if (!(1.0f > 0.0)) {
                E.a_2.a("invalid weight; must be greater than zero")
            }
            // m0_2(1.0f, true) gives the name the remaining width in the row, so the indicator and
            // the favorite button keep their own size.
            W4_2.c(annotated, m0_2(1.0f, true), 0L, 0L, null, 0L, 0L, 2, false, 1, 0, null, null, nameStyle, c, 0, 241660)
            c.startReplaceGroup(400543467)
            if (selected) {
                // The indicator is emitted only for the selected station, inside its own keyed
                // group.
                a7.i_2.a(0L, D.e_2.C(base, 0.0f, 0.0f, smallPadding, 0.0f, 11), c, 48)
            }
            c.endReplaceGroup()
            // ((dirty shr 9) and 0xe) moves onFavoritoClick's bits (10–12) into the callee's first
            // slot. The icon content comes from q0.e_2.e wrapping a D7.n_2 that captures the
            // station.
            f3_2.h(
                onFavoritoClick, null, false, null, null, q0.e_2.e(-1837854686, D7.n_2(0, station), c), c,
                ((dirty shr 9) and 0xe) or 0x180000, 62
            )
            c.endNode()
            // The first endNode closes the row and the second closes the card column.
            c.endNode()
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(D7.m_2(station, selected, onClick, onFavoritoClick, resultModifier, changed) as (Composer, Int) -> Unit)
        }
    }

    // Offset and size are packed float pairs; builds the rect spanning offset .. offset + size.
    @JvmStatic
    fun rectFromOffsetAndSize(offset: Long, size: Long): androidx.compose.ui.geometry.Rect {
        // The high 32 bits of each packed Long hold the first float and the low 32 bits the
        // second, read back with intBitsToFloat. Example: offset (10, 20) with size (100, 50)
        // gives Rect(10, 20, 110, 70).
        val xBits = (offset shr 32).toInt()
        val left = java.lang.Float.intBitsToFloat(xBits)
        val yBits = (offset and 0xffffffffL).toInt()
        val top = java.lang.Float.intBitsToFloat(yBits)
        val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + java.lang.Float.intBitsToFloat(xBits)
        val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + java.lang.Float.intBitsToFloat(yBits)
        return androidx.compose.ui.geometry.Rect(left, top, right, bottom)
    }

    /**
     * Shows a dialog through b0.a_2.c. onCerrar is passed as its dismiss argument, and the content
     * is a lambda that captures title, options, selected, onElegir and onCerrar.
     */
    @JvmStatic
    fun SelectionDialog(
        title: String?,
        options: ArrayList<*>?,
        selected: String?,
        onElegir: Function1<*, *>,
        onCerrar: Function0<*>,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as Composer
        c.startRestartGroup(1533163373)
        // Each parameter is compared only when the caller left its slot bits at 0. Passed-in
        // information is trusted as it is.
        var dirty = if ((changed and 6) == 0) (if (c.changed(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (c.changedInstance(options)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.changed(selected)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (c.changedInstance(onElegir)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (c.changedInstance(onCerrar)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // ((dirty shr 12) and 0xe) moves onCerrar's bits (13–15) into the callee's first slot,
            // and 0x1b0 adds fixed bits for its other slots.
            b0.a_2.c(
                onCerrar, x1.s_2(3), q0.e_2.e(66388022, P5.g_2(onCerrar, title, options, selected, onElegir), c), c,
                ((dirty shr 12) and 0xe) or 0x1b0, 0
            )
        }
        val scope: ScopeUpdateScope? = c.endRestartGroup()
        if (scope != null) {
            // N6.f_2 re-calls the dialog with the same arguments and the original changed word.
            scope.updateScope(N6.f_2(title, options, selected, onElegir, onCerrar, changed) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Builds an X.C_2 from two anchors computed by getHandleAnchor: first with isStart true, then
     * with false, using the same crossed state.
     */
    @JvmStatic
    fun createHandlePair(selection: H2.f_2, handleAnchor: X.j_2): X.C_2 {
        // The crossed state is X.k.CROSSED exactly when selection.e() reports it; NOT_CROSSED and
        // COLLAPSED both count as not crossed.
        val isCrossed = selection.e() == X.k.CROSSED
        val selectionLayout = selection.s as X.z_2
        val handlePlacement = getHandleAnchor(selectionLayout, isCrossed, true, handleAnchor)
        return X.C_2(handlePlacement, getHandleAnchor(selectionLayout, isCrossed, false, handleAnchor), isCrossed)
    }

    /**
     * Chooses the X.B_2 for the handle that is moving. It returns previous itself when the offset
     * has not moved, the lazily computed direction-adjusted value in some cases, and
     * layout.b(handleOffset) in the others.
     */
    @JvmStatic
    fun resolveHandleOffset(selection: H2.f_2, layout: X.z_2, previous: X.B_2): X.B_2 {
        val isStart = selection.q
        val bef = layout.c
        val afe = layout.b
        // With selection.q true the moving handle is afe (layout.b) and the other is bef
        // (layout.c); with q false the two swap.
        val handleOffset = if (isStart) afe else bef
        // Both lazies use LazyThreadSafetyMode.NONE: each computes at most once, without locking,
        // and only when a branch reads its value.
        val offset = LazyThreadSafetyMode.NONE
        val fallbackOffset = O9.l.H(offset, X.E_2(handleOffset, 0, layout))
        val otherOffset = if (isStart) bef else afe
        val directionAdjustedOffset = O9.l.H(offset, X.F_2(layout, handleOffset, otherOffset, selection, fallbackOffset))

        // Any previous.c other than 1L returns the direction-adjusted value immediately.
        if (1L != previous.c) {
            return directionAdjustedOffset.value as X.B_2
        }
        val previousOffset = layout.d
        // An unchanged handle offset returns the same previous instance.
        if (handleOffset == previousOffset) {
            return previous
        }

        val lazyLayoutLine = layout.e as L_2
        val helpfulOffsetForSelection = lazyLayoutLine.b.d(previousOffset)
        // When the fallback value differs from lazyLayoutLine.b.d(previousOffset), the
        // direction-adjusted value is returned.
        if ((fallbackOffset.value as Number).toInt() != helpfulOffsetForSelection) {
            return directionAdjustedOffset.value as X.B_2
        }

        val anchorOffset = previous.b
        val offset2 = lazyLayoutLine.i(anchorOffset)
        // Example: afe 3 and bef 7 give NOT_CROSSED, afe 7 and bef 3 give CROSSED, and equal
        // values give COLLAPSED.
        val crossed = if (afe != bef) {
            val compare = afe.compareTo(bef)
            if (compare < 0) X.k.NOT_CROSSED else if (compare > 0) X.k.CROSSED else X.k.COLLAPSED
        } else X.k.COLLAPSED
        // directionsEqual is true for (CROSSED and isStart) or (not CROSSED and not isStart).
        val directionsEqual = (crossed == X.k.CROSSED) == isStart
        // Enters when there is no previous offset (-1), or when the handle moved forward while
        // directionsEqual holds or backward when it does not. Example: directionsEqual true,
        // previous 10 and handle 12 enter; handle 8 goes to the final return.
        if (previousOffset == -1 ||
            (handleOffset != previousOffset &&
                (if (directionsEqual) handleOffset > previousOffset else handleOffset < previousOffset))
        ) {
            // An anchor matching neither half of offset2 returns layout.b(handleOffset); one
            // matching either half returns the direction-adjusted value.
            if (anchorOffset != (offset2 shr 32).toInt() && anchorOffset != (0xffffffffL and offset2).toInt()) {
                return layout.b(handleOffset)
            }
            return directionAdjustedOffset.value as X.B_2
        }
        return layout.b(handleOffset)
    }

    /**
     * Passes layout.b (for isStart) or layout.c to handleAnchor.a, then picks one half of the
     * packed Long it returns and converts that half with layout.b.
     */
    @JvmStatic
    fun getHandleAnchor(layout: X.z_2, start: Boolean, isStart: Boolean, handleAnchor: X.j_2): X.B_2 {
        val offset = if (isStart) layout.b else layout.c
        val lazyLayoutLine = handleAnchor.a(layout, offset)
        // The parameter named start xor isStart picks the half. Example: start false and isStart
        // true pick the high 32 bits; both true, or both false, pick the low 32 bits.
        val rtl = start xor isStart
        val l: Long = if (rtl) {
            lazyLayoutLine shr 32
        } else {
            0xffffffffL and lazyLayoutLine
        }
        return layout.b(l.toInt())
    }

    /**
     * Compares byteCount bytes starting at aOffset in a and at bOffset in b, and stops at the
     * first difference. byteCount 0 returns true. Indexes are not checked beforehand, so a range
     * past either array throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    // Binds each argument at its 1-based index by its runtime type.
    @JvmStatic
    fun bindArgs(statement: Y3.d_2, args: Array<Any?>?) {
        // A null args array binds nothing.
        if (args != null) {
            val length = args.size
            var index = 0
            while (index < length) {
                val arg = args[index]
                // index is incremented before binding, so args[0] goes to index 1 and args[n] to
                // index n + 1.
                index++
                when (arg) {
                    // Float is widened to double. Int, Short, Byte and Boolean are all bound
                    // through the long setter, with true as 1 and false as 0. A type not listed,
                    // such as a List, throws IllegalArgumentException and leaves the earlier
                    // arguments bound.
                    null -> statement.c(index)
                    is ByteArray -> statement.g(index, arg)
                    is Float -> statement.a(arg.toDouble(), index)
                    is Double -> statement.a(arg, index)
                    is Long -> statement.e(index, arg)
                    is Int -> statement.e(index, arg.toLong())
                    is Short -> statement.e(index, arg.toLong())
                    is Byte -> statement.e(index, arg.toLong())
                    is String -> statement.s(index, arg)
                    is Boolean -> statement.e(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }

    /**
     * Returns a new X.B_2 holding the value of (layout.e as L_2).a(offset), the offset itself, and
     * previous.c unchanged.
     */
    @JvmStatic
    fun copyWithLine(previous: X.B_2, layout: X.z_2, offset: Int): X.B_2 {
        val lineStart = (layout.e as L_2).a(offset)
        return X.B_2(lineStart, offset, previous.c)
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // (offset or byteCount) is negative exactly when either value has its sign bit set, so one
        // test rejects both. size - offset < byteCount avoids the overflow that offset + byteCount
        // could hit. Example: size 10, offset 8 and byteCount 3 give 2 < 3, which throws.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Derives a G9.z_2 that keeps this context's p components and replaces the lazy value with one
     * built by A0.c_2 from this context and descriptor. The resolver is a new D3.G_2 when an owner
     * remains; otherwise it reuses this.q.
     */
    @JvmStatic
    fun G9.z_2.childContext(descriptor: v8.f_2?, typeParameterOwner: B8.n_2?, mask: Int): G9.z_2 {
        var owner = typeParameterOwner
        // mask bit 1 (value 2) drops typeParameterOwner, so the existing resolver is reused.
        if ((mask and 2) != 0) {
            owner = null
        }
        // NONE mode: the value is computed at most once, on first read, without locking.
        val lazyValue = lazy(LazyThreadSafetyMode.NONE, A0.c_2(6, this, descriptor))
        val components = this.p as H8.a_2
        val resolver: H8.e_2 = if (owner != null) D3.G_2(this, descriptor, owner, 0) else this.q as H8.e_2
        return G9.z_2(components, resolver, lazyValue)
    }

    /**
     * Returns a MutableState that is remembered across recompositions and starts as r.y(false). A
     * B.g_2 built from source and that state is handed to r.f keyed on source; it is rebuilt when
     * source changes, so the same state object survives source changes.
     */
    @JvmStatic
    fun collectInteractionState(source: B.k?, composer: Composer, changed: Int): MutableState<Any?> {
        val c = composer as Composer
        var state = c.rememberedValue()
        val empty = Composer.Empty
        // The state is created once, on the first composition, when the slot still holds
        // Composer.Empty.
        if (state === empty) {
            state = r.y(false)
            c.updateRememberedValue(state)
        }
        val result = state as MutableState<Any?>
        // The caller's source bits decide the comparison: 0 (unknown) xor 6 = 6 > 4, so c.changed
        // runs. 2 (same) xor 6 = 4 and 6 xor 6 = 0 skip it. 4 (different) xor 6 = 2 also skips it,
        // but the second clause, (changed and 6) == 4, still marks it as changed.
        val sourceChanged = (((changed and 0xe) xor 6) > 4 && c.changed(source)) || (changed and 6) == 4
        var effect = c.rememberedValue()
        if (sourceChanged || effect === empty) {
            effect = B.g_2(source, result, null)
            c.updateRememberedValue(effect)
        }
        // r.f receives source as its key, so the work is restarted under the new effect when
        // source changes.
        r.f(composer, effect as Function2<*, *, *>, source)
        return result
    }

    /**
     * Returns a G9.z_2 whose lazy value is built by A0.c_2 from this context and the extra
     * annotations, keeping the same p and q.
     */
    @JvmStatic
    fun G9.z_2.withAdditionalAnnotations(additionalAnnotations: w8.h_2): G9.z_2 {
        // No annotations means nothing to add, so the same instance is returned rather than a
        // copy.
        if (additionalAnnotations.isEmpty()) {
            return this
        }
        val lazyValue = lazy(LazyThreadSafetyMode.NONE, A0.c_2(7, this, additionalAnnotations))
        val components = this.p as H8.a_2
        val resolver = this.q as H8.e_2
        return G9.z_2(components, resolver, lazyValue)
    }

    /**
     * Creates block as a suspend function with receiver, bound to receiver and completion. As with
     * createCoroutineUnintercepted in the stdlib, nothing runs until the returned continuation is
     * resumed, and it is not yet intercepted.
     */
    @JvmStatic
    fun createContinuation(receiver: kotlin.coroutines.Continuation<*>?, completion: kotlin.coroutines.Continuation<*>, block: Function2<*, *, *>): kotlin.coroutines.Continuation<*> {
        return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as kotlin.coroutines.Continuation<Any?>)
    }

    // True when current equals other, or is other wrapped in one balanced pair of parentheses (inner text trimmed).
    @JvmStatic
    fun matchesIgnoringParentheses(current: String, other: String?): Boolean {
        if (current == other) {
            return true
        }
        if (current.length != 0) {
            var depth = 0
            // Example: "(abc)" reaches depth 1 at index 0 and depth 0 only at the last index, so
            // the inner "abc" goes through v9.e_2.D0 and is compared with other. In "(a)(b)" depth
            // returns to 0 at index 2, before the end, so the result is false.
            current.forEachIndexed { index, ch ->
                if (index == 0 && ch != '(') {
                    // A string not starting with '(' cannot be a wrapped form of other, so it
                    // returns false at once.
                    return false
                }
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    depth--
                    if (depth == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // A nonzero depth means unbalanced text such as "((a)", which returns false.
            if (depth == 0) {
                val inner = current.substring(1, current.length - 1)
                return v9.e_2.D0(inner).toString() == other
            }
            return false
        }
        // An empty current that differs from other returns false.
        return false
    }

    // Deletes everything below the directory; the first failure is rethrown after all children were tried.
    @JvmStatic
    fun deleteContentsRecursively(fileSystem: okio.FileSystem, directory: okio.Path) {
        val children = try {
            fileSystem.list(directory)
        } catch (e: FileNotFoundException) {
            // A directory that does not exist counts as already empty.
            return
        }
        var failure: IOException? = null
        // The directory itself is never deleted; only what is below it.
        @Suppress("UNCHECKED_CAST")
        for (child in children as List<okio.Path>) {
            try {
                // Subdirectories are emptied first, because the delete call that follows needs the
                // child directory to be empty.
                if (fileSystem.metadata(child).isDirectory) {
                    deleteContentsRecursively(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                // Only the first IOException is kept. Later failures are dropped, but the loop
                // still tries every child.
                if (failure == null) {
                    failure = e
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    // 2 if the first AVC decoder listing performance points covers the required one, 1 if it lists points
    // but none covers it, 0 otherwise.
    @JvmStatic
    fun performancePointSupport(secure: Boolean): Int {
        // Builds a video/avc Format and asks K2.x_2.g for the matching decoders with the given
        // secure flag.
        try {
            val formatBuilder = androidx.media3.common.Format.Builder()
            formatBuilder.setSampleMimeType(S_2.n("video/avc"))
            val format = formatBuilder.build()
            if (format.sampleMimeType != null) {
                val decoders: ImmutableList<*> = K2.x_2.g(K2.i_2.q, format, secure, false)
                // Decoders are checked in order. Those with no capabilities object, or no
                // performance points, are passed over, and the first decoder that lists any points
                // decides the result.
                for (index in 0 until decoders.s) {
                    if ((decoders.get(index) as K2.o_2).d != null) {
                        val capabilities = (decoders.get(index) as K2.o_2).d.videoCapabilities
                        if (capabilities != null) {
                            val points = capabilities.supportedPerformancePoints
                            if (points != null && !points.isEmpty()) {
                                // G0.f_2.c() supplies the point to test; G0.f_2.j() is called
                                // before it.
                                G0.f_2.j()
                                val point: MediaCodecInfo.VideoCapabilities.PerformancePoint = G0.f_2.c()
                                for (i in 0 until points.size) {
                                    if (points[i].covers(point)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            }
        } catch (e: K2.v_2) {
        }
        return 0
    }

    /**
     * Passes a non-empty collection to T7.q_2.n0 with ",\n" and "\n" strings, runs the result
     * through v9.f_2.K and appends "},". An empty collection yields " }".
     */
    @JvmStatic
    fun formatCollection(collection: Collection<*>): String {
        if (!collection.isEmpty()) {
            return v9.f_2.K(T7.q_2.n0(collection, ",\n", "\n", "\n", null, 56)) + "},"
        }
        return " }"
    }

    /**
     * Builds an okhttp3.Handshake from a finished SSLSession through G9.n_2 and B0.F_2. A missing
     * cipher suite or protocol throws IllegalStateException. A null cipher suite name or the
     * protocol "NONE" throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun handshakeOf(session: SSLSession): okhttp3.Handshake {
        val empty = emptyList<Nothing>()
        val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
        // Both null-cipher names mean no real cipher was agreed, so they are rejected as
        // IOException rather than mapped to a suite.
        if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuite")
        }
        val suite = okhttp3.CipherSuite.forJavaName(cipherSuite)
        val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
        if ("NONE" == protocol) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = u2.e_2.n(protocol)
        // An unverified peer gives an empty certificate list instead of failing, and a null array
        // gives the empty list too.
        val peerCertificates = try {
            val certificates = session.peerCertificates
            if (certificates != null) H9.b_2.l(*certificates) else empty
        } catch (e: SSLPeerUnverifiedException) {
            empty
        }
        // Local certificates go through the same null-to-empty rule; unlike peer certificates, no
        // SSLPeerUnverifiedException is caught here.
        val localCertificates = session.localCertificates
        return G9.n_2(
            tlsVersion, suite,
            if (localCertificates != null) H9.b_2.l(*localCertificates) else empty,
            B0.F_2(8, peerCertificates)
        )
    }
}
