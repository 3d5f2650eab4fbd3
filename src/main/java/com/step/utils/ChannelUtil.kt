package com.step.utils

import android.content.pm.PackageManager

import com.core.base.AppContextHolder

object ChannelUtil {
  /**
   * The channel the app ships with: the CHANNEL meta-data of the manifest's application.
   */
  @JvmStatic
  fun getChannelName(): String {
    val context = AppContextHolder.getContext()
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return info.metaData.getString("CHANNEL")
  }
}
