package com.tallevia.etermclouds.blackscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tallevia.etermclouds.R

class BlackXingjFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflated with a null parent, so the root layout params in the XML are not applied.
		val view = inflater.inflate(R.layout.black_xingj_layout, null)
		return view
	}
}
