/*
 * Lists device videos from MediaStore and imports chosen ones through MediaUtils, reporting to the
 * UI through LiveData. loadResources queries on the IO dispatcher with the injected
 * contentResolver, posts the list, then clears loading. confirm shows loading, saves each selected
 * video in turn, then on the main thread clears loading, sends a toast and publishes the result.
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

class LocalVideoViewModel : BaseViewModel() {

    /**
     * Must be set before loadResources; while it is null the query is skipped and an empty list is
     * posted.
     */
    var contentResolver: ContentResolver? = null


    val resourcesLiveData = MutableLiveData<List<ResourcesBean>>()
    /**
     * First is whether loading is shown, second the message shown with it.
     */
    val loadingLiveData = MutableLiveData<Pair<Boolean, String>>()
    val toastLiveData = MutableLiveData<String>()
    /**
     * Gets the selection list after an import without isDelete, or null when isDelete was true.
     */
    val confirmLiveData = MutableLiveData<ArrayList<ResourcesBean>?>()

    fun loadResources() {

        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<ResourcesBean>()
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED
            )

            // Newest-added videos come first, though the date stored is the modified one.
            val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

            val videoCollectionUri: Uri =
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            contentResolver?.query(
                videoCollectionUri, projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val dateColumn =
                    cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)

                while (cursor.moveToNext()) {

                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)
                    // MediaStore gives milliseconds; integer division yields whole seconds, so
                    // 90500 becomes 90.
                    val duration = cursor.getLong(durationColumn) / 1000
                    val uri =
                        Uri.withAppendedPath(videoCollectionUri, id.toString())
                    // DATE_MODIFIED is in seconds; multiplying gives milliseconds for
                    // modifiedTime.
                    val date = cursor.getLong(dateColumn) * 1000

                    list.add(
                        ResourcesBean(
                            id = id,
                            name = name,
                            duration = duration,
                            uri = uri,
                            modifiedTime = date
                        )
                    )
                }

            }

            // postValue is used because this runs off the main thread; loading is cleared only
            // after the list is sent.
            resourcesLiveData.postValue(list)

            loadingLiveData.postValue(false to "")

        }
    }

    fun confirm(
        context: Context,
        selectList: ArrayList<ResourcesBean>,
        isDelete: Boolean
    ) {
        // This uses setValue, so confirm must be called on the main thread.
        loadingLiveData.value = true to "视频正在导入中..."

        viewModelScope.launch(Dispatchers.IO) {
            selectList.forEach { bean ->

                async {
                    MediaUtils.saveFileOperation(
                        context,
                        bean.uri,
                        MediaUtils.MEDIA_TYPE_VIDEOS,
                        isDelete
                    )
                }.await()
            }

            // Switches to main so the LiveData can be set directly and the flags change on the UI
            // thread.
            withContext(Dispatchers.Main) {
                if (!isDelete) {
                    // Only an import without isDelete resets the selection flags on the shared
                    // list objects.
                    selectList.forEach { it.isSelect = false }
                }

                loadingLiveData.value = false to ""

                toastLiveData.value = "导入成功"
                confirmLiveData.value = if (isDelete) {
                    null
                } else {
                    selectList
                }
            }
        }


    }
}
