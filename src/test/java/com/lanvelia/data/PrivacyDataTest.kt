/*
 * Checks PrivacyData on a fresh store. Nothing counts as agreed at first, and turning the privacy
 * switch off counts as agreed. Turning it back on withdraws that until agreePrivacy is called. The
 * store then holds exactly two flags.
 */
package com.lanvelia.data

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrivacyDataTest {
  @Test
  fun agreementCountsOnlyWhileTheSwitchIsOn() {
    assertFalse(PrivacyData.isAgree())
    assertFalse(PrivacyData.isInitAgree())

    // With the switch off, isAgree and isInitAgree both report true without any agreement being
    // stored.
    PrivacyData.setPrivacySwitch(false)
    assertFalse(PrivacyData.switch())
    assertTrue(PrivacyData.isAgree())
    assertTrue(PrivacyData.isInitAgree())

    PrivacyData.setPrivacySwitch(true)
    assertFalse(PrivacyData.isAgree())
    assertFalse(PrivacyData.isInitAgree())

    PrivacyData.agreePrivacy()
    assertTrue(PrivacyData.isAgree())
    assertTrue(PrivacyData.isInitAgree())

    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs_store", Context.MODE_PRIVATE)
    // After these steps the file holds exactly these two true flags, so no other keys are written
    // along the way.
    assertEquals(mapOf("pricvacy_agree" to true, "privacy_switch_off20" to true), prefs.all)
  }
}
