/*
 * Shows an animated counter that goes from one integer to another, digit by digit. The two numbers
 * are split into decimal digits and right-aligned, and each position gets a TextSwitcher that
 * starts on the old digit. It then steps one unit at a time to the new digit, sliding up when the
 * digit falls and down when it rises. All switches are delayed posts on one main-thread handler,
 * which each new setData and detaching from the window clear.
 */
package com.module.homelibrary.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

class ScrollTextView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val logTag: String = ScrollTextView::class.java.simpleName
    /**
     * Holds every pending digit switch, so one removeCallbacksAndMessages call cancels them all.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each slide lasts this long; steps within one digit are spaced twice this, 300ms.
     */
    private val switchAnimDuration = 150L
    /**
     * Delay added for each more significant digit position.
     */
    private val switchInterval = 200L

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun setData(from: Int, to: Int) {
        // Uses a default text size of 60.
        setData(from, to, 60f)
    }

    fun setData(from: Int, to: Int, size: Float) {
        // Cancels switches still pending from an earlier call before the views are rebuilt.
        mainHandler.removeCallbacksAndMessages(null)
        val tsViews = mutableListOf<TextSwitcher>()
        val fromDigits = getDigits(from)
        val toDigits = getDigits(to)
        val maxSize = if (fromDigits.size > toDigits.size) fromDigits.size else toDigits.size
        val minSize = if (fromDigits.size > toDigits.size) toDigits.size else fromDigits.size
        // Counts the leading positions the shorter number lacks. For from=95 and to=102 it is 1,
        // so position 0 has no old digit, and positions 1 and 2 pair 9→0 and 5→2.
        var maxEnd = maxSize - minSize
        var delayIndex = maxSize - 1
        // The loop goes from the least significant digit to the most significant, so the rightmost
        // digit starts at 0ms and each digit to its left starts 200ms later.
        for (i in delayIndex downTo 0) {
            val ts = TextSwitcher(context)
            var oldDigit: Int? = null
            var newDigit: Int? = null
            // Digits are aligned from the right; the shorter number has no digit at the leading positions
            if (fromDigits.size > toDigits.size) {
                oldDigit = fromDigits[i]
                newDigit = toDigits.getOrNull(i - maxEnd)
            } else {
                newDigit = toDigits[i]
                oldDigit = fromDigits.getOrNull(i - maxEnd)
            }
            ts.setFactory {
                val tv = TextView(context)
                tv.textSize = size
                tv.setTextColor(Color.WHITE)
                tv.setShadowLayer(3f, 1f, 2f, Color.parseColor("#4D000000"))
                val paint: TextPaint = tv.paint
                val shader: Shader = LinearGradient(0f, 0f, 0f, tv.textSize, Color.parseColor("#ffe5d9"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP)
                paint.setShader(shader)
                tv
            }
            if (oldDigit != null && newDigit != null) {
                // Equal digits also take the rising animation pair, but no switch is posted for
                // them.
                val status = oldDigit.compareTo(newDigit)
                if (status > 0) {
                    ts.setInAnimation(getYAnim(1f, 0f))
                    ts.setOutAnimation(getYAnim(0f, -1f))
                } else {
                    ts.setInAnimation(getYAnim(-1f, 0f))
                    ts.setOutAnimation(getYAnim(0f, 1f))
                }
            } else if (oldDigit == null) {
                ts.setInAnimation(getYAnim(-1f, 0f))
                ts.setOutAnimation(getYAnim(0f, 1f))
            } else if (newDigit == null) {
                ts.setInAnimation(getYAnim(1f, 0f))
                ts.setOutAnimation(getYAnim(0f, -1f))
            }

            // A position the old number lacks starts empty until its slot shows the new digit.
            val fromStr = oldDigit?.toString() ?: ""
            ts.setCurrentText(fromStr)

            mainHandler.postDelayed({
                if (oldDigit != null && newDigit != null) {
                    val status = oldDigit!!.compareTo(newDigit)
                    if (status > 0 || status < 0) {
                        var diff = -1
                        // Step through every intermediate digit, one switch per delay slot
                        while (oldDigit != newDigit) {
                            if (status > 0) {
                                oldDigit = oldDigit!! - 1
                            } else if (status < 0) {
                                oldDigit = oldDigit!! + 1
                            }
                            val text = oldDigit.toString()
                            mainHandler.postDelayed({
                                Log.d(logTag, "setData: $text")
                                ts.setText(text)
                            }, (++diff) * switchAnimDuration * 2)
                        }
                    }
                } else if (oldDigit == null) {
                    newDigit?.let { ts.setText(it.toString()) }
                } else if (newDigit == null) {
                    if (oldDigit != null) {
                        // A leading digit the new number lacks is removed at its slot, narrowing
                        // the row.
                        removeView(ts)
                    }
                }
            }, (delayIndex - i) * switchInterval)

            tsViews.add(ts)
        }
        this.removeAllViews()
        // The switchers were collected rightmost-first, so reversing them adds the most
        // significant digit at the left.
        for (tsView in tsViews.reversed()) {
            this.addView(tsView)
        }
    }

    private fun getYAnim(fromYValue: Float, toYValue: Float): TranslateAnimation {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue)
        anim.duration = switchAnimDuration
        return anim
    }

    /**
     * Returns the digits most significant first, such as [1,0,5] for 105. For 0 it returns [0],
     * and a negative number gives negative digits.
     */
    private fun getDigits(number: Int): MutableList<Int> {
        val digits = mutableListOf<Int>()
        var quotient = number / 10
        var remainder = number % 10
        do {
            digits.add(remainder)
            remainder = quotient % 10
            quotient /= 10
        } while (quotient != 0 || remainder != 0)
        // Digits were collected least significant first
        digits.reverse()
        Log.d(logTag, "getDigits: $digits")
        return digits
    }
}
