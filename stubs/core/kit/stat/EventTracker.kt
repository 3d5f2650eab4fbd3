// Stand-in for the analytics service, which can't be had here: it writes each event to the log.
package core.kit.stat

import android.util.Log

class EventTracker private constructor() {
  fun onEvent(name: String, value: String) {
    Log.i("EventTracker", "$name: $value")
  }

  companion object {
    private val instance = EventTracker()

    fun getInstance(): EventTracker = instance
  }
}
