/*
 * Declares balance load callbacks: a success carries a BalanceBean, and a failure carries a
 * message that may be null.
 */
package com.video.yx.study.view

import com.video.yx.bean.BalanceBean

interface BalanceView {
    fun getBalanceSuccess(result: BalanceBean)
    fun getBalanceErro(message: String?)
}
