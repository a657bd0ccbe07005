package screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** What a person sees of a screen: the shown views under [root], depth first. */
fun shownViews(root: View): List<View> =
    if (!root.isShown) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

/** The shown controls that show nothing: a text view with no word or hint (an edit field with no hint) and no picture
 *  (a button, or a clickable text view, shows no word by its background alone), an image with none. */
fun blankControls(root: View): List<String> = shownViews(root).filter { v ->
    when (v) {
        is EditText -> v.text.isEmpty() && v.hint.isNullOrEmpty()
        is CompoundButton -> v.text.isEmpty() && v.buttonDrawable == null && v.background == null
        is TextView -> v.text.isEmpty() && v.hint.isNullOrEmpty() && v.compoundDrawables.all { it == null } &&
            (v.background == null || v is Button || v.isClickable)
        is ImageView -> v.drawable == null && v.background == null
        else -> false
    }
}.map(::name)

/** The shown lists whose adapters hold items but that drew no row. */
fun emptyLists(root: View): List<String> = shownViews(root).filterIsInstance<RecyclerView>()
    .filter { (it.adapter?.itemCount ?: 0) > 0 && it.childCount == 0 }.map(::name)

/** Draws [root] to target/screens/NAME.png (a picture under -Drobolectric.graphicsMode=NATIVE). */
fun draw(root: View, name: String): File {
    val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return File("target/screens/$name.png").also { f ->
        f.parentFile.mkdirs()
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
