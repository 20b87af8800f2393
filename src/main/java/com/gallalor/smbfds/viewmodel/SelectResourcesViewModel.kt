/*
 * Lists device images or videos from MediaStore and saves the picked ones through MediaUtils,
 * reporting each stage through LiveData. selectPhoto decides both which collection is queried and
 * which media type the save uses, so it should be set before either call. contentResolver must be
 * set before loadResources, or an empty list is posted. confirm raises loadingLiveData, then
 * lowers it and emits the same selection once every save has returned.
 */
package com.gallalor.smbfds.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.utils.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SelectResourcesViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 20 // 每页加载数量
    }

    var selectPhoto = true
    private var currentPage = 0
    var contentResolver: ContentResolver? = null
    val resourcesLiveData = MutableLiveData<List<ResourcesBean>>()
    val confirmLiveData = MutableLiveData<ArrayList<ResourcesBean>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Reads the whole collection newest first (DATE_ADDED DESC) on the IO dispatcher; postValue is
     * used because the write happens off the main thread.
     */
    fun loadResources() {
        viewModelScope.launch(Dispatchers.IO) {
            val resources = mutableListOf<ResourcesBean>()
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DURATION,
            )
            val collection: Uri =
                if (selectPhoto) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // A null resolver or null cursor skips the loop, so an empty list is still posted.
            contentResolver?.query(
                collection,
                projection,
                null,
                null,
                "${MediaStore.MediaColumns.DATE_ADDED} DESC",
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)
                    // Milliseconds to whole seconds, as ResourcesBean keeps them.
                    val duration = cursor.getLong(durationColumn) / 1000
                    // Content URI for the row, e.g. id 42 gives the collection URI followed by
                    // /42.
                    val uri = Uri.withAppendedPath(collection, id.toString())
                    resources.add(ResourcesBean(id, name, duration, uri))
                }
            }
            resourcesLiveData.postValue(resources)
        }
    }

    /**
     * 确认选择resources
     */
    fun confirm(context: Context, selectList: ArrayList<ResourcesBean>, isDelete: Boolean) {
        // Set with value, so confirm has to be called on the main thread.
        loadingLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            selectList.forEach { select ->
                async {
                    MediaUtils.saveFileOperation(
                        context,
                        select.uri,
                        getMediaType(),
                        isDelete,
                    )
                }.await()
            }
            // Switches back to Main so both LiveData values can be set directly, and observers see
            // loading end before the result arrives.
            withContext(Dispatchers.Main) {
                loadingLiveData.value = false
                confirmLiveData.value = selectList
            }
        }
    }

    private fun getMediaType() =
        if (selectPhoto) MediaUtils.MEDIA_TYPE_IMAGES else MediaUtils.MEDIA_TYPE_VIDEOS
}
