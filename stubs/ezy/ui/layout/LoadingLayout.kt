// Stand-in for LoadingLayout (com.github.czy1121:loadinglayout, JitPack only): only what the app calls.
package ezy.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A frame over its content that shows either the content, a loading spinner or an empty view. */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var emptyLayout = 0
    private var emptyText: CharSequence? = null

    /** The view shown by showEmpty(). */
    fun setEmpty(layoutId: Int): LoadingLayout {
        if (layoutId != emptyLayout) {
            emptyView?.let { removeView(it) }
            emptyView = null
            emptyLayout = layoutId
        }
        return this
    }

    fun showLoading() = show(loadingView ?: ProgressBar(context).also { loadingView = it; addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)) })

    /** The text of the default empty view, shown when no empty layout is set. */
    fun setEmptyText(text: CharSequence): LoadingLayout {
        emptyText = text
        (emptyView as? TextView)?.text = text
        return this
    }

    fun showEmpty() = show(emptyView ?: (if (emptyLayout != 0) LayoutInflater.from(context).inflate(emptyLayout, this, false)
        else TextView(context).apply { gravity = android.view.Gravity.CENTER; text = emptyText }).also { emptyView = it; addView(it) })

    fun showContent() = show(null)

    private fun show(shown: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val overlay = child === loadingView || child === emptyView
            child.visibility = if (child === shown || (shown == null && !overlay)) View.VISIBLE else View.GONE
        }
    }
}
