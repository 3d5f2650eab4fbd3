/*
 * Robolectric tests of AboutActivity check four things: the status bar spacer matches the system
 * height, and the version name shows while the detail line stays hidden. A long press on the icon
 * reveals the detail line. The two agreement rows open their web pages and log tracking events,
 * and back finishes the screen.
 */
package com.lanvelia.about

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lanvelia.R
import core.kit.base.config.SdkConfig
import core.kit.base.util.SystemUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
  /**
   * JUnit builds a new instance per test, so each test gets a fresh activity that setup() takes to
   * resumed.
   */
  private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

  @Test
  fun opensWithStatusBarSpacerAndVersionName() {
    // Guards against both sides being 0, which would let the next equality pass without proving
    // anything.
    assertTrue(SystemUtil.getStatusBarHeight() > 0)
    assertEquals(SystemUtil.getStatusBarHeight(), activity.findViewById<View>(R.id.topStatusHeightView).layoutParams.height)
    assertEquals("1.0.0", activity.findViewById<TextView>(R.id.tv_verson_name).text.toString())
    assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_verson_num).visibility)
  }

  @Test
  fun longPressOnIconShowsVersionCodeSdkAndChannel() {
    // performLongClick returns true only if a long-click listener consumed the press.
    assertTrue(activity.findViewById<View>(R.id.im_icon).performLongClick())
    val versonNum = activity.findViewById<TextView>(R.id.tv_verson_num)
    assertEquals(View.VISIBLE, versonNum.visibility)
    // sSdkModel is read at assertion time, because it is a mutable global that other code can
    // change.
    assertEquals("app当前版本号：1\nsdk模式:" + SdkConfig.sSdkModel + "\nsdk版本：1.1.4.1\n渠道信息：official",
      versonNum.text.toString())
  }

  @Test
  fun eachAgreementRowOpensItsPageAndRecordsItsEvent() {
    // The shadow records started intents, and nextStartedActivity pops them in order, so each
    // click is checked against its own intent.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    activity.findViewById<View>(R.id.ll_privacy).performClick()
    var intent = app.nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals("https://cdn.example/download/privacy-agreement.htm", intent.dataString)
    activity.findViewById<View>(R.id.ll_user_policy).performClick()
    intent = app.nextStartedActivity
    assertEquals("https://cdn.example/download/user-agreement.htm", intent.dataString)
    // Both clicks must be logged under the EventTracker tag, privacy first, then user policy.
    assertEquals(listOf("设置_隐私协议_点击: ", "设置_用户协议_点击: "), ShadowLog.getLogsForTag("EventTracker").map { it.msg })
  }

  @Test
  fun backClosesTheScreen() {
    activity.findViewById<View>(R.id.back).performClick()
    // isFinishing is true once finish is called, even though the activity has not been destroyed
    // yet.
    assertTrue(activity.isFinishing)
  }
}
