/*
 * One shared instance reads and writes booleans in the private "prefs_store" SharedPreferences
 * file, fetched from the held context on each call.
 */
package core.kit.base.storage

import android.content.Context
import android.content.SharedPreferences

import com.core.base.AppContextHolder

/**
 * Values kept in the app's SharedPreferences, so they last across restarts.
 */
class PrefsStore private constructor() {
  private fun prefs(): SharedPreferences =
    AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

  fun putBoolean(key: String, value: Boolean) {
    // apply writes to disk in the background, but getBoolean sees the new value at once.
    prefs().edit().putBoolean(key, value).apply()
  }

  fun getBoolean(key: String, defValue: Boolean): Boolean {
    return prefs().getBoolean(key, defValue)
  }

  companion object {
    private const val NAME = "prefs_store"
    /**
     * Built when the companion loads; it holds no state, so sharing it is harmless.
     */
    private val instance = PrefsStore()

    fun getInstance(): PrefsStore = instance
  }
}
