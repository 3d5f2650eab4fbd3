/*
 * Shows a list of GameData items as rows inflated from item_game_list. Each bind picks the icon
 * source and bottom label from the item's type, fills the title and subtitle, and sets the row
 * height and padding from its position. A click passes the holder and item to the optional
 * listener.
 */
package com.module.homelibrary.recyclerview.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.core.base.AppContextHolder
import com.core.base.util.DensityUtil
import com.module.common.util.ScreenUtil
import com.module.homelibrary.R
import com.module.homelibrary.recyclerview.data.GameData

class GameListAdapter(): RecyclerView.Adapter<GameListAdapter.GameListHolder>() {

    /**
     * Backing list. getItemCount reports its size and onBindViewHolder indexes it by position, so
     * replacing it changes both.
     */
    var datas = listOf<GameData>()
    /**
     * Click callback that gets the clicked holder and its item; while it is null, clicks do
     * nothing.
     */
    var listener:((GameListHolder, GameData)->Unit)? = null
    class GameListHolder(itemView:View):RecyclerView.ViewHolder(itemView){

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_list,parent,false)
        return GameListHolder(view)
    }

    override fun onBindViewHolder(holder: GameListHolder, position: Int) {
        val data = datas[position]
        val glide = Glide.with(holder.itemView.context)

        // Only types 1 and 2 set the icon and bottom label; any other type keeps what the recycled
        // view last showed.
        when(data.type){
            1->{
                val tvBottom = holder.itemView.findViewById<TextView>(R.id.tvBottom)
                tvBottom.text = "+10000"
                val ivIcon = holder.itemView.findViewById<ImageView>(R.id.ivIcon)
                // Resets padding because a recycled view may still carry the 9dp inset set by the
                // type 2 branch.
                ivIcon.setPadding(0,0,0,0)
                glide.load(data.image).into(ivIcon)
            }
            2->{
                val tvBottom = holder.itemView.findViewById<TextView>(R.id.tvBottom)
                tvBottom.text = "领取"

                val ivIcon = holder.itemView.findViewById<ImageView>(R.id.ivIcon)
                val padding = DensityUtil.dp2px(9f)
                ivIcon.setPadding(padding,padding,padding,padding)
                // Type 2 loads icon rather than image, with a white placeholder behind it while
                // loading.
                glide.load(data.icon).placeholder(ColorDrawable(Color.WHITE)).into(ivIcon)
            }
        }
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = data.title

        val tvSubTitle = holder.itemView.findViewById<TextView>(R.id.tvSubTitle)
        tvSubTitle.text = data.subTitle

        // The lambda captures this bind's data, so each rebind replaces it with one for the new
        // item.
        holder.itemView.setOnClickListener {
            listener?.invoke(holder,data)
        }

        val layoutParams = holder.itemView.layoutParams
        // The first-row check runs before the last-row check, so in a one-item list that row gets
        // 85.5dp height and 9dp top padding. The last row gets 96.5dp with 18dp bottom padding,
        // and every other row gets 81dp with no padding.
        if (position == 0){
            layoutParams.apply {
                height = (ScreenUtil.dp2px(AppContextHolder.getContext(),85.5f))
            }
            holder.itemView.setPadding(0,(ScreenUtil.dp2px(AppContextHolder.getContext(),9f)),0,0)
        }else if (position == itemCount-1){
            layoutParams.apply {
                height = (ScreenUtil.dp2px(AppContextHolder.getContext(),96.5f))
            }
            holder.itemView.setPadding(0,0,0,(ScreenUtil.dp2px(AppContextHolder.getContext(),18f)));
        }else{
            layoutParams.apply {
                height = (ScreenUtil.dp2px(AppContextHolder.getContext(),81f))
            }
            holder.itemView.setPadding(0,0,0,0)
        }


        // Reassigning layoutParams makes the row lay out again with the changed height.
        holder.itemView.layoutParams = layoutParams
    }

    override fun getItemCount() = datas.size
}
