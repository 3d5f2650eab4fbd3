/*
 * At startup the application hands itself to AppContextHolder, which keeps its application context
 * for the context-free helpers.
 */
package com.lanvelia.global.basic

import android.app.Application

import com.core.base.AppContextHolder

/**
 * 描述：应用入口，把应用的 context 交给 AppContextHolder
 */
class BasicApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    AppContextHolder.setContext(this)
  }
}
