/*
 * System helpers that read the held application context rather than an activity.
 */
package core.kit.base.util

import android.content.Intent
import android.net.Uri

import com.core.base.AppContextHolder

object SystemUtil {
  fun getStatusBarHeight(): Int {
    val resources = AppContextHolder.getContext().resources
    // getIdentifier returns 0 if the name is absent, and getDimensionPixelSize then throws.
    return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
  }

  fun openUrl(url: String) {
    // NEW_TASK is required because an application context, not an activity, starts this intent.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    AppContextHolder.getContext().startActivity(intent)
  }
}
