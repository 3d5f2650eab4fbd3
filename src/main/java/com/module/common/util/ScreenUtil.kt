/*
 * Same dp-to-pixel rounding as DensityUtil, but with a context the caller passes in.
 */
package com.module.common.util

import android.content.Context

object ScreenUtil {
  fun dp2px(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
  }
}
