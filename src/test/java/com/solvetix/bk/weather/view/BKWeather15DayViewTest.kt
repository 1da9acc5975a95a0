package com.solvetix.bk.weather.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.solvetix.bk.weather.bean.BKWeather15DayBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BKWeather15DayViewTest {

    /** Mean row of the pixels drawn in [color], or -1 when there are none. */
    private fun meanRow(bitmap: Bitmap, color: Int): Double {
        // Only exact color matches count, so blended edge pixels are left out.
        val rows = (0 until bitmap.height).flatMap { y -> (0 until bitmap.width).filter { bitmap.getPixel(it, y) == color }.map { y } }
        return if (rows.isEmpty()) -1.0 else rows.average()
    }

    @Test
    fun drawsTheDayLineAboveTheNightLine() {
        val view = BKWeather15DayView(RuntimeEnvironment.getApplication())
        view.setList((0 until 5).map { day ->
            BKWeather15DayBean().apply { tempDay = 20 + day; tempNight = 8 + day % 2 }
        })
        view.setColors(Color.RED, Color.BLUE)
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 500, 300)
        val bitmap = Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        val day = meanRow(bitmap, Color.RED)
        val night = meanRow(bitmap, Color.BLUE)
        // A smaller row is higher on screen.
        assertTrue("day $day night $night", day >= 0 && night >= 0 && day < night)
    }
}
