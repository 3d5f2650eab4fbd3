/*
 * Thin wrappers over android.util.Log; e logs the throwable's text together with its stack trace.
 */
package core.kit.base.util

import android.util.Log

object LogUtil {
  fun d(tag: String, msg: String) {
    Log.d(tag, msg)
  }

  fun e(tag: String, e: Throwable) {
    Log.e(tag, e.toString(), e)
  }
}
