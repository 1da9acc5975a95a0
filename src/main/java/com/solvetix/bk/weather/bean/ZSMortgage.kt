package com.solvetix.bk.weather.bean

import java.io.Serializable

/**
 * A loan to compute: the repayment method (等额本息 or 等额本金), the business and the provident
 * fund parts (amount in 万元, rate in % a year; null when that part is not borrowed) and the term
 * in years.
 */
data class ZSMortgage(
    val way: String,
    val businessAmount: String?,
    val businessRate: String?,
    val fundAmount: String?,
    val fundRate: String?,
    val years: String
) : Serializable
