package com.gallalor.smbfds.ui

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.splash.TestSupport
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Device MediaStore for the tests: rows (id, name, duration ms, date s), a file per id, inserts (or, refusing, none) and deletes recorded. */
class FakeMediaStore : ContentProvider() {
    val rows = CopyOnWriteArrayList<Array<Any>>()
    val inserted = mutableListOf<ContentValues>()
    val deleted = mutableListOf<Uri>()
    var refuseInsert = false

    fun add(id: Long, name: String, durationMs: Long = 0) {
        rows += arrayOf(id, name, durationMs, id)
        file(id.toString()).writeText("media $id")
    }

    fun file(id: String) = File(context!!.cacheDir, "store-$id")
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_id", "_display_name", "duration", "date_modified")).apply {
            val id = uri.lastPathSegment!!.toLongOrNull()
            rows.filter { id == null || it[0] == id }.forEach { addRow(it) }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (refuseInsert) return null
        inserted += values!!
        return ContentUris.withAppendedId(uri, 100L + inserted.size)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        deleted += uri
        rows.removeIf { it[0] == uri.lastPathSegment!!.toLong() }
        return 1
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** Steps shared by the vault screen tests. */
object VaultSteps {
    val app get() = RuntimeEnvironment.getApplication()

    fun mediaStore(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")

    /** All-files access as Environment.isExternalStorageManager reads it (app op; needs an external dir under Robolectric). */
    fun allFiles(granted: Boolean) {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", app.applicationInfo.uid, app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /** Files in the app's Media folder, as the vault keeps them. */
    fun mediaDir(type: String) = File(app.filesDir, "Media/$type").apply { mkdirs() }

    /** Opens [fragment] the way the app does: BaseReplaceFragmentActivity1.replaceFragment. */
    fun open(fragment: Fragment): BaseReplaceFragmentActivity1 {
        // ClickUtil keeps tap times across tests while the fake clock restarts: forget them
        (ClickUtil::class.java.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(ClickUtil) as MutableMap<*, *>).clear()
        BaseReplaceFragmentActivity1.replaceFragment(fragment, app, null, null)
        // the start is also listed as "for result"; dropped so that list holds only the screen's own starts
        return started(shadowOf(app).nextStartedActivity).also { shadowOf(it).nextStartedActivityForResult }
    }

    /** Builds the screen that [intent] starts. */
    fun started(intent: Intent): BaseReplaceFragmentActivity1 =
        Robolectric.buildActivity(BaseReplaceFragmentActivity1::class.java, intent).setup().get().also { idle() }

    @Suppress("UNCHECKED_CAST")
    fun <F> fragmentOf(activity: BaseReplaceFragmentActivity1) = activity.fragment as F

    fun idle(ms: Long = 500) = TestSupport.idleUntil(ms) { false }

    /** Runs the main looper until [done] holds (background work gets up to ~3 s of real time). */
    fun until(done: () -> Boolean) = check(TestSupport.idleUntil(60000, done = done))

    /** Waits until the list shows [n] rows. */
    fun rows(rv: RecyclerView, n: Int) = until { rv.adapter!!.itemCount == n }

    /** Taps row [pos] of the list. */
    fun tap(rv: RecyclerView, pos: Int) {
        rv.scrollToPosition(pos)
        idle(200)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle(300)
    }

    fun click(v: View) {
        v.performClick()
        idle(300)
    }
}
