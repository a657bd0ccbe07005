/*
 * Provides a title bar inflated from view_common_tb, with its title taken from the CommonToolbar
 * title attribute. That attribute is read in the constructor while the attribute set is still
 * available. Child views are looked up and wired in onFinishInflate, so the setters here work only
 * on a toolbar inflated from a layout, after that call has run. The back view finishes the host,
 * and the right text view forwards its clicks to onTvRightClick.
 */
package com.welsanex.module_common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welsanex.module_common.R
import com.lib.common.util.setTextColorRes

class CommonToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    private val titleText: String?

    init {
        inflate(context,R.layout.view_common_tb, this)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CommonToolbar)

        titleText = array.getString(R.styleable.CommonToolbar_title)
        // Recycling returns the TypedArray to the system, so it must not be read after this point.
        array.recycle()
    }

    private lateinit var back: ImageView
    private lateinit var title: TextView
    lateinit var right: ImageView
    lateinit var right_2: ImageView
    private lateinit var tvRight: TextView
    var onTvRightClick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        this.back = findViewById(R.id.common_tb_back)
        // Assumes the toolbar's context is an Activity; any other context fails this cast when the
        // view is clicked.
        this.back.setOnClickListener {
            (context as Activity).finish()
        }
        this.title = findViewById(R.id.common_tb_title)
        this.title.text = titleText
        this.right = findViewById(R.id.common_right)
        this.right_2 = findViewById(R.id.common_right_2)
        this.tvRight = findViewById(R.id.tv_right)
        this.tvRight.setOnClickListener {
            // The handler is read at click time, so one assigned after inflation still takes
            // effect.
            onTvRightClick?.invoke()
        }
    }

    fun setTitle(name: CharSequence) {
        this.title.text = name
    }

    fun setRight(isVisibility: Boolean) {
        this.right.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    fun setRightImageResource(resId: Int) {
        this.right.setImageResource(resId)
    }

    fun setTvRight(isVisibility: Boolean, text: String) {
        this.tvRight.visibility = if (isVisibility) View.VISIBLE else View.GONE
        this.tvRight.text = text
    }

    fun setTvRightBackgroundRes(resId: Int) {
        this.tvRight.setBackgroundResource(resId)
    }

    fun setTvRightTextColorRes(resId: Int) {
        this.tvRight.setTextColorRes(resId)
    }
}
