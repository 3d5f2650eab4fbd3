/*
 * Stores privacy agreement and a switch flag as two booleans in PrefsStore; once agreement is
 * written nothing here clears it.
 */
package com.lanvelia.data

import core.kit.base.storage.PrefsStore
import core.kit.base.util.LogUtil

class PrivacyData {
  companion object {
    val TAG = "PrivacyData"

    // 标记隐私协议
    fun agreePrivacy() {
      PrefsStore.getInstance().putBoolean("pricvacy_agree", true)
    }

    fun isAgree(): Boolean {
      val agree = PrefsStore.getInstance().getBoolean("pricvacy_agree", false)
      val isShow = switch()
      // Agreed when the user accepted or the switch is off: agree false and switch true (the
      // default) gives false, and switch false gives true.
      return agree || !isShow
    }

    fun isInitAgree(): Boolean {
      val agree = PrefsStore.getInstance().getBoolean("pricvacy_agree", false)
      // Reads the same key and default as switch() directly, so the two values can be logged
      // together.
      val switchoff = PrefsStore.getInstance().getBoolean("privacy_switch_off20", true)
      LogUtil.d(TAG, "初始化：" + agree + "   " + switchoff)
      return agree || !switchoff
    }

    // 设置隐私协议的开关状态
    fun setPrivacySwitch(switchOff: Boolean) {
      PrefsStore.getInstance().putBoolean("privacy_switch_off20", switchOff)
    }

    // 是否开启了隐私协议的开关
    fun switch(): Boolean {
      return PrefsStore.getInstance().getBoolean("privacy_switch_off20", true)
    }
  }
}
