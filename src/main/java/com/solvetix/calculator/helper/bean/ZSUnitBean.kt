package com.solvetix.calculator.helper.bean

import java.io.Serializable

/** A unit of measure: its name (as the conversion screen matches it) and its symbol. */
data class ZSUnitBean(val name: String, val unit: String) : Serializable
