// The views of layout activity_main that MainActivity uses, as the Kotlin Android Extensions plugin
// (no longer part of Kotlin) made them: Activity properties that look the view up by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvetix.bk.weather.R

/**
 * Nothing is cached: each read searches the view tree again. Keep the view in a local when it is
 * used often.
 */
val Activity.ll_one: LinearLayout get() = findViewById(R.id.ll_one)
val Activity.ll_two: LinearLayout get() = findViewById(R.id.ll_two)
val Activity.ll_three: LinearLayout get() = findViewById(R.id.ll_three)
val Activity.ll_four: LinearLayout get() = findViewById(R.id.ll_four)
val Activity.ll_five: LinearLayout get() = findViewById(R.id.ll_five)

/**
 * Only views of the current content view are found, so read these after setContentView.
 */
val Activity.tv_one: TextView get() = findViewById(R.id.tv_one)
val Activity.tv_two: TextView get() = findViewById(R.id.tv_two)
val Activity.tv_three: TextView get() = findViewById(R.id.tv_three)
val Activity.tv_four: TextView get() = findViewById(R.id.tv_four)
val Activity.tv_five: TextView get() = findViewById(R.id.tv_five)

/**
 * The tab icons, whose drawables change with the selected tab.
 */
val Activity.iv_one: ImageView get() = findViewById(R.id.iv_one)
val Activity.iv_two: ImageView get() = findViewById(R.id.iv_two)
val Activity.iv_three: ImageView get() = findViewById(R.id.iv_three)
val Activity.iv_four: ImageView get() = findViewById(R.id.iv_four)
val Activity.iv_five: ImageView get() = findViewById(R.id.iv_five)
