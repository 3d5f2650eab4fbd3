/*
 * Converts dp to whole pixels with the held context's density, rounding to nearest for positive
 * dp.
 */
package com.core.base.util

import com.core.base.AppContextHolder

object DensityUtil {
  fun dp2px(dp: Float): Int {
    return (dp * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
  }
}
