package com.jljz.base.wall.bean

/** Stand-in for the jljz SDK's wallpaper event. */
class WallMsg(val code: Int)
