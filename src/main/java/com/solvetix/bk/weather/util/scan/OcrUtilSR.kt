/*
 * Holds scanning helpers: a toast shown from a worker thread, and a listener that receives an
 * initialization result.
 */
package com.solvetix.bk.weather.util.scan

import android.content.Context
import android.os.Looper
import android.widget.Toast

object OcrUtilSR {
    /**
     * 弹出消息，仅仅是弹出提示
     */
    private fun toToast(context: Context, message: String) {
        //在子线程中调用 Toast 前需要先调用 Looper.prepare()
        Looper.prepare()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        //方法尾部要调用Looper.loop()
        Looper.loop()
    }

    /**
     * 简单的初始化接口
     */
    interface InitListener {
        /**
         * The result is nullable, so a caller can report no outcome as well as true or false.
         */
        fun onResult(result: Boolean?)
    }
}
