/*
 * A collapsible section header that inflates view_ats_title into itself and takes its title from
 * the first styled attribute of AttrIds.ATS_TITLE_VIEW. toggleExpanded flips a private flag and
 * restyles the arrow icon, header background, title colour and divider to match. Clicks do not
 * toggle anything by themselves: callers attach a listener through setOnTitleClickListener and
 * call toggleExpanded from it, reading the state back with isExpanded.
 */
package com.tallevia.etermclouds.ats.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.attrs.AttrIds
import app.idcard.CommonUtils
import com.tallevia.etermclouds.R

class ATSTitleView(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs) {


	private var expanded = false//Whether it is expanded

	init{
		val inflate: View = LayoutInflater.from(context).inflate(R.layout.view_ats_title, this)
		var title:String? = null
		val typedArray = context?.obtainStyledAttributes(attrs, AttrIds.ATS_TITLE_VIEW)
		typedArray?.let {
			title = it.getString(0)
			it.recycle()
		}
		// A missing or empty attribute leaves whatever title the layout itself defines.
		if(!TextUtils.isEmpty(title)) inflate.findViewById<TextView>(R.id.tv_ats_title).text = title
	}

	fun toggleExpanded(){
		expanded = !expanded
		findViewById<ImageView>(R.id.img_ats_title).setImageResource(
			if(expanded) R.mipmap.ic_up
			else R.mipmap.ic_down)
		findViewById<LinearLayout>(R.id.title_layout).setBackgroundColor(
			if(expanded) CommonUtils.getColorCompat(R.color.color_F1F2F7)
			else CommonUtils.getColorCompat(R.color.common_white))
		findViewById<TextView>(R.id.tv_ats_title).setTextColor(
			if(expanded)CommonUtils.getColorCompat(R.color.colorPrimary)
			else  CommonUtils.getColorCompat(R.color.font_3C3C3C));

		findViewById<View>(R.id.div_ats).visibility = if (expanded) View.GONE else View.VISIBLE
	}

	fun isExpanded() = expanded

	fun setOnTitleClickListener(linstener:View.OnClickListener){
		findViewById<LinearLayout>(R.id.title_layout).setOnClickListener(linstener)
	}
}
