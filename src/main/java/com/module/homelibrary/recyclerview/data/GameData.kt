package com.module.homelibrary.recyclerview.data

/**
 * One row of the game list; image and icon are addresses of images.
 */
data class GameData(val type: Int, val image: String, val icon: String, val title: String, val subTitle: String)
