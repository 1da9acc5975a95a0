package com.solvetix.bk.weather.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solvetix.bk.weather.R

/** The news area (a tab of its own, and the bottom of a weather page): its placeholder. */
class BKNewsFragment : Fragment() {
    /**
     * Holds no state or listeners; the layout is inflated unattached and the fragment manager adds
     * it to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bk_fragment_news, container, false)
}
