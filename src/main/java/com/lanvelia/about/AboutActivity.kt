/*
 * Builds the about screen: a spacer is sized to the status bar, the installed version name is
 * shown, and a long press on the icon reveals a hidden text block with version code, SDK mode and
 * channel. Two rows open the privacy and user agreement pages and log a click event, and the back
 * image closes the activity. getLayoutId names the layout whose view ids initView looks up.
 */
package com.lanvelia.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import core.kit.base.config.SdkConfig
import core.kit.base.util.LogUtil
import core.kit.base.util.SystemUtil

import com.lanvelia.R
import com.lanvelia.global.basic.BasicActivity

import core.kit.stat.EventTracker

/**
 * 描述：关于我们
 */
class AboutActivity : BasicActivity() {
  override fun getLayoutId(): Int {
    return R.layout.activity_about
  }

  override fun initView() {
    // 准备顶部状态栏的高度
    val topStatusView = findViewById<View>(R.id.topStatusHeightView)
    val layoutParams = topStatusView.layoutParams
    // Sets the spacer to the status bar height so the content below starts under the status bar.
    layoutParams.height = SystemUtil.getStatusBarHeight()
    // Setting layoutParams again makes the view lay itself out, which changing the height alone
    // does not.
    topStatusView.layoutParams = layoutParams

    // 准备版本
    val bm = packageManager
    // Flag 0 asks for no extra package details; only the version fields are used.
    val info = bm.getPackageInfo(packageName, 0)
    val versonName = findViewById<TextView>(R.id.tv_verson_name)
    versonName.text = info.versionName
    findViewById<View>(R.id.im_icon).setOnLongClickListener(object : View.OnLongClickListener {
      override fun onLongClick(view: View): Boolean {
        val info = bm.getPackageInfo(packageName, 0)
        val versonNum = findViewById<TextView>(R.id.tv_verson_num)
        // The text view stays hidden until the first long press and remains visible after it.
        versonNum.visibility = View.VISIBLE
        versonNum.text = "app当前版本号：" + info.versionCode +
                "\nsdk模式:" + SdkConfig.sSdkModel +
                "\nsdk版本：1.1.4.1" +
                "\n渠道信息：" + getChannelName()
        // Returning true uses up the long press, so no click follows it.
        return true
      }
    })

    // 准备点击用户协议和隐私协议
    val privacyll = findViewById<LinearLayout>(R.id.ll_privacy)
    // Both listeners keep no state, so one shared instance serves every use.
    privacyll.setOnClickListener(PrivacyClickListener.instance)
    val userPolicyll = findViewById<LinearLayout>(R.id.ll_user_policy)
    userPolicyll.setOnClickListener(UserPolicyClickListener.instance)

    // 准备返回按钮
    val back = findViewById<ImageView>(R.id.back)
    back.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        finish()
      }
    })
  }

  /**
   * Loads the class by name and calls its getChannelName; any failure, such as a missing class or
   * method or a non-String result, is logged and gives an empty string.
   */
  fun getChannelName(): String {
    try {
      val clazz = Class.forName("com.step.utils.ChannelUtil")
      val getChannelNameMethod = clazz.getDeclaredMethod("getChannelName")
      return getChannelNameMethod.invoke(clazz) as String
    } catch (e: Exception) {
      LogUtil.e(TAG, e)
      return ""
    }
  }

  private class PrivacyClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View) {
      val url = "https://cdn.example/download/privacy-agreement.htm"
      SystemUtil.openUrl(url)
      EventTracker.getInstance().onEvent("设置_隐私协议_点击", "")
    }

    companion object {
      val instance = PrivacyClickListener()
    }
  }

  private class UserPolicyClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View) {
      val url = "https://cdn.example/download/user-agreement.htm"
      SystemUtil.openUrl(url)
      EventTracker.getInstance().onEvent("设置_用户协议_点击", "")
    }

    companion object {
      val instance = UserPolicyClickListener()
    }
  }
}
