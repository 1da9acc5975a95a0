// Stand-in for the content SDK's widget factory (the SDK isn't served): its draw-video widget is
// a fragment showing a placeholder.
package vendor.feature.base.base.widget

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

object WidgetFactory {

    fun factory(): WidgetFactory = this

    fun createWidget(params: DPWidgetDrawParams): IDPWidget {
        val fragment = DrawFragment()
        return object : IDPWidget {
            override fun getFragment(): Fragment = fragment
        }
    }

    /** The video feed's place: a dark page with a word. */
    class DrawFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = TextView(inflater.context)
            view.text = "短视频"
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.textSize = 18f
            view.setBackgroundColor(Color.BLACK)
            return view
        }
    }
}
