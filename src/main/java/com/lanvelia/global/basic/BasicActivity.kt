/*
 * Base activity whose onCreate sets the subclass's layout first and only then calls initView, so
 * views exist before initView looks them up.
 */
package com.lanvelia.global.basic

import android.app.Activity
import android.os.Bundle

/**
 * 描述：页面基类，先设置布局，再准备视图
 */
abstract class BasicActivity : Activity() {
  protected val TAG: String = javaClass.simpleName

  abstract fun getLayoutId(): Int

  abstract fun initView()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(getLayoutId())
    initView()
  }
}
