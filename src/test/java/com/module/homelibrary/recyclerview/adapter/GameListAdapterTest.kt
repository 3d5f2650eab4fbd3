/*
 * Drives GameListAdapter inside a real RecyclerView laid out at 1080 by 1920 px and checks how
 * three rows bind. The bottom label follows the row type, titles keep data order, and the middle
 * row's icon gets a white fill and padding. Row heights and edge paddings vary with position.
 * Tapping a row passes its GameData to the listener.
 */
package com.module.homelibrary.recyclerview.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.base.util.DensityUtil
import com.module.common.util.ScreenUtil
import com.module.homelibrary.R
import com.module.homelibrary.recyclerview.data.GameData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameListAdapterTest {
  @Test
  fun bindsRowsByTypeAndPositionAndReportsTaps() {
    // A bare Activity is enough as host, and setup() takes it to resumed so layout behaves as on a
    // device.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val rows = listOf(
      GameData(1, "/no/such/image1.png", "/no/such/icon1.png", "Game one", "Sub one"),
      GameData(2, "/no/such/image2.png", "/no/such/icon2.png", "Game two", "Sub two"),
      GameData(1, "/no/such/image3.png", "/no/such/icon3.png", "Game three", "Sub three"))
    var tapped: GameData? = null
    val adapter = GameListAdapter()
    adapter.datas = rows
    adapter.listener = { _, data -> tapped = data }
    val recyclerView = RecyclerView(activity)
    recyclerView.layoutManager = LinearLayoutManager(activity)
    recyclerView.adapter = adapter
    activity.setContentView(recyclerView)
    // Measuring and laying out by hand makes the RecyclerView create and bind holders now;
    // otherwise findViewHolderForAdapterPosition would find none.
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recyclerView.layout(0, 0, 1080, 1920)

    val items = (0 until 3).map { recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
    // The two type 1 rows show "+10000", and the type 2 row shows "领取".
    assertEquals(listOf("+10000", "领取", "+10000"), items.map { it.findViewById<TextView>(R.id.tvBottom).text.toString() })
    assertEquals(listOf("Game one", "Game two", "Game three"), items.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
    assertEquals("Sub two", items[1].findViewById<TextView>(R.id.tvSubTitle).text.toString())

    val icon = items[1].findViewById<ImageView>(R.id.ivIcon)
    // Row two's icon holds a white ColorDrawable and 9 dp of left padding, while row one's icon
    // has none.
    assertEquals(Color.WHITE, (icon.drawable as ColorDrawable).color)
    assertEquals(DensityUtil.dp2px(9f), icon.paddingLeft)
    assertEquals(0, items[0].findViewById<ImageView>(R.id.ivIcon).paddingLeft)

    // First, middle and last rows get 85.5, 81 and 96.5 dp, converted with the same rounding; at
    // density 1, 85.5 dp gives 85.5 + 0.5 = 86 px.
    assertEquals(listOf(85.5f, 81f, 96.5f).map { ScreenUtil.dp2px(activity, it) }, items.map { it.layoutParams.height })
    // Only the first row gets 9 dp of top padding, and only the last gets 18 dp at the bottom.
    assertEquals(ScreenUtil.dp2px(activity, 9f), items[0].paddingTop)
    assertEquals(ScreenUtil.dp2px(activity, 18f), items[2].paddingBottom)

    items[1].performClick()
    // Data class equality compares fields, and each row is unique, so a listener handed the wrong
    // row would fail here.
    assertEquals(rows[1], tapped)
  }
}
