/*
 * A FrameLayout that inflates title_view into itself and sets up the title text and back icon from
 * the TitleView attributes. Tapping back finishes the hosting Activity when the context is one.
 */
package com.welriren.base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welriren.base.R
import com.welriren.base.ext.gone

/** Title bar: back arrow that finishes the activity, and the title from the `title` attribute. */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val titleText: TextView
    val back: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_view, this, true)
        titleText = findViewById(R.id.tv_title_title)
        back = findViewById(R.id.iv_title_back)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        titleText.text = a.getString(R.styleable.TitleView_title)
        titleText.setTextColor(a.getColor(R.styleable.TitleView_title_color, context.getColor(R.color.black)))
        // The size is only set when given, so otherwise the layout's own text size stays;
        // getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if (a.hasValue(R.styleable.TitleView_title_size)) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleView_title_size, 0f))
        }
        back.setImageResource(a.getResourceId(R.styleable.TitleView_backSrc, R.drawable.ic_arrow_back_black))
        // is_back defaults to true, so the arrow shows unless it is set to false.
        if (!a.getBoolean(R.styleable.TitleView_is_back, true)) back.gone()
        a.recycle()
        // The cast yields null for a context that is not an Activity, such as a wrapper, and then
        // the click does nothing.
        back.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: CharSequence) {
        titleText.text = title
    }
}
