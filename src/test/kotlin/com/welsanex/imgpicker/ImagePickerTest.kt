/*
 * Checks ImageListActivity's grid, folder popup and crop hand-off against a MediaStore backed by
 * GalleryProvider. Set-up writes two small decodable JPEGs under a temporary external-storage
 * root. It then lists them with a third path that is never written and registers the provider
 * under the MediaStore authority. open waits until the grid has bound its first picture. The tests
 * tap a picture, then read the crop Intent the activity starts for a result. The grid shows two
 * pictures, so the row whose file is missing is left out.
 */
package com.welsanex.imgpicker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.welsanex.imgpicker.bean.FolderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The gallery: MediaStore rows for the files given, newest first. */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores selection and sort and returns one row per listed file, in list order. Each row has
     * six values, and MatrixCursor.addRow throws unless the projection also has six columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            // The third value counts down from 100 and the last is the row index, so with three
            // files the rows carry 100, 99, 98 and 0, 1, 2.
            files.forEachIndexed { i, f -> addRow(arrayOf(f.path, f.name, 100 - i, "image/jpeg", 10, i)) }
        }
    override fun getType(uri: Uri): String? = null
    /**
     * Writes are not supported: insert returns no uri, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * A companion list lets set-up fill the rows before the activity queries. It is cleared
         * each time so rows from an earlier test do not pile up.
         */
        val files = mutableListOf<File>()
    }
}

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    companion object {
        /** One external storage for every test: FileProvider keeps the first root it is given. */
        private val root: File = Files.createTempDirectory("gallery").toFile()
    }

    private val camera = File(root, "DCIM/Camera/a.jpg")
    private val shot = File(root, "Pictures/Shots/b.jpg")

    @Before
    fun gallery() {
        // Points external storage at the shared temp root, so FileProvider paths resolve under it.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        // pictures Glide can decode (a broken one aborts the JVM under -Drobolectric.graphicsMode=NATIVE)
        listOf(camera, shot).forEach { f -> f.parentFile!!.mkdirs(); f.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        GalleryProvider.files.clear()
        // deleted.jpg sits between the two real files but is never written.
        GalleryProvider.files += listOf(camera, File(root, "DCIM/Camera/deleted.jpg"), shot)
        // Registered again before each test so the activity's MediaStore query reaches this
        // provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, GalleryProvider())
    }

    /**
     * Tries up to 100 rounds. Each round advances the main looper 20 ms and sleeps 10 ms of real
     * time, until the adapter has items and the first holder is bound. On timeout it still returns
     * the activity and leaves the failure to the asserts.
     */
    private fun open(cropPath: String): ImageListActivity {
        // key_image_path carries the path the crop result should be written to.
        val intent = Intent().putExtra("key_image_path", cropPath)
        val activity = Robolectric.buildActivity(ImageListActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_data)
        repeat(100) {
            if (grid.adapter!!.itemCount > 0 && grid.findViewHolderForAdapterPosition(0) != null) return activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun pickedImageGoesToCropAndItsResultBack() {
        val crop = File(root, "avatar.jpg").path
        val activity = open(crop)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_data)
        // Two items, not three: the listed file with nothing on disk is dropped.
        assertEquals(2, grid.adapter!!.itemCount)
        // Position 0 is a.jpg, the first row the provider returns.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The crop is started for a result with request code 10000. Its input is a FileProvider
        // content uri under the external root, and its output is the file uri of the crop path.
        assertEquals(10000, started.requestCode)
        assertEquals("com.android.camera.action.CROP", started.intent.action)
        assertEquals("content://com.fennolor.am300.fileprovider/external/DCIM/Camera/a.jpg", started.intent.data.toString())
        assertEquals(Uri.fromFile(File(crop)), started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        assertEquals(3, started.intent.getIntExtra("aspectX", 0))
        val cropped = Intent().setData(Uri.fromFile(File(crop)))
        // Feeding the crop result back makes the activity return that same Intent as its own OK
        // result and finish.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, cropped)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(cropped, shadowOf(activity).resultIntent)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun foldersFilterTheGridAndLogosCropSquare() {
        // With logo.jpg instead of avatar.jpg as the crop path, the crop Intent asks for 1:1 at 50
        // by 50, where the avatar case had an aspectX of 3.
        val activity = open(File(root, "logo.jpg").path)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_data)
        val folderText = activity.findViewById<TextView>(R.id.tv_folder)
        folderText.performClick()
        // The popup is held in a private field, so it is read by reflection after the folder label
        // opens it.
        val popup = activity.javaClass.getDeclaredField("mFolderPopupWindow").apply { isAccessible = true }.get(activity) as ListPopupWindow
        // Three entries for the two folders: index 1 is Camera and index 2 is Shots.
        assertEquals(3, popup.listView!!.adapter.count)
        assertEquals("Camera", (popup.listView!!.adapter.getItem(1) as FolderBean).name)
        popup.listView!!.performItemClick(null, 2, 2)
        // Lets the folder choice post its updates before the label and the grid are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Shots", folderText.text.toString())
        assertEquals(1, grid.adapter!!.itemCount)
        // A second idle lets the filtered grid bind its holder at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("content://com.fennolor.am300.fileprovider/external/Pictures/Shots/b.jpg", crop.data.toString())
        assertEquals(listOf(1, 1, 50, 50), listOf("aspectX", "aspectY", "outputX", "outputY").map { crop.getIntExtra(it, 0) })
    }
}
