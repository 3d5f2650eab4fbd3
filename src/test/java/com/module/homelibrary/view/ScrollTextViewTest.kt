package com.module.homelibrary.view

import android.os.Looper
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewAnimator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.time.Duration

/**
 * Robolectric's own ViewAnimator shadow tracks the shown child apart from the field that
 * TextSwitcher.setText reads; this shadow in its place lets the real ViewAnimator run.
 */
@Implements(ViewAnimator::class)
class RealViewAnimator : ShadowViewGroup()

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealViewAnimator::class])
class ScrollTextViewTest {
  private val view = ScrollTextView(RuntimeEnvironment.getApplication(), null)

  private fun digits() = (0 until view.childCount).joinToString("") {
    ((view.getChildAt(it) as TextSwitcher).currentView as TextView).text
  }

  @Test
  fun digitsRollFromOneNumberToTheOther() {
    view.setData(123, 45)
    assertEquals("123", digits())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    assertEquals("45", digits())

    view.setData(37, 123)
    assertEquals(3, view.childCount)
    assertEquals("37", digits())
    // The ones place steps down one digit at a time, starting at once: 7 shows 6 first.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("36", digits())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    assertEquals("123", digits())
  }
}
