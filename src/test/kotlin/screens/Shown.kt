package screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** What a person sees of a screen: the shown views under [root], depth first. */
fun shownViews(root: View): List<View> =
    if (!root.isShown) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

/** The shown controls that show nothing: a text view with no word or hint (an edit field with no hint) and no picture
 *  (a button, a tab, or a clickable text view, shows no word by its background alone, a choice none by its circle), an
 *  image with none. */
fun blankControls(root: View): List<String> = shownViews(root).filter { v ->
    when (v) {
        is EditText -> v.text.isEmpty() && v.hint.isNullOrEmpty()
        is CompoundButton -> v.text.isEmpty() && (v is RadioButton || v.buttonDrawable == null && v.background == null)
        is TextView -> v.text.isEmpty() && v.hint.isNullOrEmpty() && v.compoundDrawables.all { it == null } &&
            (v.background == null || v is Button || v.isClickable)
        is ImageView -> v.drawable == null && v.background == null
        else -> false
    }
}.map(::name)

/** The shown lists whose adapters hold items but that drew no row. */
fun emptyLists(root: View): List<String> = shownViews(root).filterIsInstance<RecyclerView>()
    .filter { (it.adapter?.itemCount ?: 0) > 0 && it.childCount == 0 }.map(::name)

/** Where [v] lies in its window. */
fun windowRect(v: View): Rect = IntArray(2).also(v::getLocationInWindow).let { (x, y) -> Rect(x, y, x + v.width, y + v.height) }

/** The shown controls that lie below the window's bottom (a taller dialog's, the screen's), outside anything that scrolls
 *  them into view: a list or scroll view counts only when its own bottom is inside the window. */
private fun belowWindow(root: View): List<String> {
    val bottom = minOf(root.rootView.height, root.resources.displayMetrics.heightPixels)
    fun bottomOf(v: View) = windowRect(v).bottom
    fun scrolled(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }
        .any { (it is ScrollView || it is NestedScrollView || it is AbsListView || it is RecyclerView || it is WebView) && bottomOf(it) <= bottom + 1 }
    return shownViews(root).filter { v ->
        (v is TextView || v is ImageView || v.isClickable) && v !is ViewGroup && v.height > 0 && bottomOf(v) > bottom + 1 && !scrolled(v)
    }.map(::name)
}

private fun Drawable?.shows() = this != null && !(this is ColorDrawable && Color.alpha(color) == 0)

/** Whether the window under [root] (a screen's, a dialog's, a pop-up's) shows no panel of its own: neither the window
 *  nor its layout's root, nor a child covering that root, has a background, so its words are drawn straight onto the screen
 *  under it. */
private fun noPanel(root: View): Boolean {
    val content = root.findViewById<ViewGroup>(android.R.id.content)?.takeIf { it.childCount > 0 }?.getChildAt(0) ?: root
    val covers = (content as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt)
        .any { it.background.shows() && it.width * 10 >= g.width * 9 && it.height * 10 >= g.height * 9 } } ?: false
    return !covers && generateSequence(content) { it.parent as? View }.none { it.background.shows() }
}

/** The views named, in the order a reader meets them, that [root] shows out of that order: each shown one must stand
 *  below the one before it, or beside it on its line to its right. Gives "a > b" for each pair read the other way round. */
private fun outOfOrder(root: View, names: List<String>): List<String> {
    val shown = names.map { it to (named(root, it) ?: error("no $it")) }
        .filter { it.second.isShown }
    return shown.zipWithNext().filterNot { (p, q) ->
        val (a, b) = windowRect(p.second) to windowRect(q.second)
        a.centerY() < b.top || (b.top < a.bottom && a.top < b.bottom && a.left < b.left)
    }.map { (p, q) -> "${p.first} > ${q.first}" }
}

/** The view of that id name under [root], the first one shown (a row of the page on view, not of a hidden tab's). */
private fun named(root: View, name: String): View? = root.resources.getIdentifier(name, "id", root.context.packageName)
    .let { id -> shownViews(root).firstOrNull { it.id == id } ?: root.findViewById(id) }

/** What a screen (or a dialog's, a pop-up's window) [root] lays out wrong: "below:" a control under the window's
 *  bottom, "no panel" (unless [panel] is false: an overlay of pictures on the window's dim), "a > b" for views of
 *  [order] read the other way round, "shown:" one of [hidden] shown though nothing has yet made it so. */
fun layoutFaults(root: View, order: List<String> = emptyList(), hidden: List<String> = emptyList(), panel: Boolean = true): List<String> =
    belowWindow(root).map { "below:$it" } + listOfNotNull("no panel".takeIf { panel && noPanel(root) }) + outOfOrder(root, order) +
        hidden.filter { named(root, it)?.isShown == true }.map { "shown:$it" }

/** A finger drawn [dy] pixels down (up, when negative) across [v]'s middle: a pull on a list or its refresh layout. */
fun pull(v: View, dy: Float) {
    val (t, x, y) = Triple(SystemClock.uptimeMillis(), v.width / 2f, v.height / 2f)
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
        .forEachIndexed { i, (action, d) -> v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, x, y + d, 0)) }
}

/** Draws [root] to target/screens/NAME.png (a picture under -Drobolectric.graphicsMode=NATIVE). */
fun draw(root: View, name: String): File {
    val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return File("target/screens/$name.png").also { f ->
        f.parentFile.mkdirs()
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
