/*
 * Toolbar with a back button, a title and two right-side controls; the title can be set through
 * the CommonToolbar title XML attribute. The constructor inflates the children and reads that
 * attribute. onFinishInflate then looks up the child views and wires the click handlers, so every
 * setter relies on onFinishInflate having already run.
 */
package com.fennolor.am300a.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welsanex.am300a.R

class CommonToolbar : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.am300a_view_common_tb, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar)
        // Kept in titleText because the title TextView is only looked up later, in
        // onFinishInflate.
        titleText = typedArray.getString(R.styleable.CommonToolbar_title)
        typedArray.recycle()
    }

    private lateinit var back: ImageView
    private lateinit var title: TextView
    private lateinit var tvRight:TextView
    lateinit var right : ImageView

    private var titleText: String? = null
    var onTvRightClick : (()->Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        back = findViewById(R.id.common_tb_back)
        back.setOnClickListener {
            (context as Activity).finish()
        }

        title = findViewById(R.id.common_tb_title)
        title.text = titleText

        right = findViewById(R.id.common_right)
        tvRight = findViewById(R.id.tv_right)
        tvRight.setOnClickListener {
            // Does nothing while no onTvRightClick handler is assigned.
            onTvRightClick?.invoke()
        }
    }

    fun setTitle(name: CharSequence) {
        title.text = name
    }

    fun setRight(isVisibility: Boolean) {
        right.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    fun setTvRight(isVisibility: Boolean, text: String) {
        tvRight.visibility = if (isVisibility) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden.
        tvRight.text = text
    }

    fun setTvRightBackgroundRes(resId: Int){
        tvRight.setBackgroundResource(resId)
    }

    fun setTvRightTextColorRes(resId: Int){
        tvRight.setTextColor(context.getColor(resId))
    }
}
