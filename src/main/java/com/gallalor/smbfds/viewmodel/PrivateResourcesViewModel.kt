/*
 * Lists the app's internally stored photos or videos and lets the user delete them or copy them
 * back to the system gallery, reporting through LiveData. The selectPhoto flag picks which media
 * type every operation works on. Delete and restore first show a loading message, then work on the
 * IO dispatcher and finish by calling loadResources. That reload posts the fresh list and clears
 * the loading flag.
 */
package com.gallalor.smbfds.viewmodel

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PrivateResourcesViewModel : BaseViewModel() {

    val resourcesLiveData = MutableLiveData<List<ResourcesBean>>()
    val deleteLiveData = MutableLiveData<Boolean>()
    val restoreLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Set this before calling any loader, since it decides the media type, whether durations are
     * read and the restore target.
     */
    var selectPhoto = true

    fun loadResources(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            //加载资源
            val files = MediaUtils.queryInternalMedia(context, getMediaType())
            val list = ArrayList<ResourcesBean>()
            for (file in files) {
                list.add(
                    ResourcesBean(
                        -1L,
                        file.name,
                        if (selectPhoto) -1 else getVideoDuration(file) / 1000,
                        Uri.parse(file.path),
                        file.lastModified(),
                    ).apply {
                        // Keeps the backing File so delete and restore can act on it later.
                        this.file = file
                    }
                )
            }
            resourcesLiveData.postValue(list)
            loadingLiveData.postValue(Pair(false, ""))
        }
    }


    private fun getVideoDuration(file: File): Long {
        var duration = 0L
        kotlin.runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                    duration = it.toLong()
                }
            } finally {
                // Released on failure too. Any failure while reading metadata is swallowed, so an
                // unreadable or missing duration returns 0.
                retriever.release()
            }
        }
        return duration
    }

    fun deleteResources(context: Context, selectList: ArrayList<ResourcesBean>) {
        // Uses value rather than postValue, so this must be called on the main thread.
        loadingLiveData.value = Pair(true, "删除文件中...")
        viewModelScope.launch(Dispatchers.IO) {
            for (bean in selectList) {
                bean.file?.delete()
            }
            // This starts its own coroutine, so the true flag below may be posted before the
            // refreshed list arrives.
            loadResources(context)
            deleteLiveData.postValue(true)
        }
    }

    fun restoreResources(context: Context, selectList: ArrayList<ResourcesBean>) {
        loadingLiveData.value = Pair(true, "恢复文件中...")
        viewModelScope.launch(Dispatchers.IO) {
            for (bean in selectList) {
                // The non-null assertion requires every selected bean to carry a file, as those
                // from loadResources do.
                MediaUtils.copyFileToSystemGallery(context, bean.file!!, getMediaType(), false)
            }
            loadResources(context)
            restoreLiveData.postValue(true)
        }
    }

    fun getMediaType(): String {
        return if (selectPhoto) MediaUtils.MEDIA_TYPE_IMAGES else MediaUtils.MEDIA_TYPE_VIDEOS
    }

}
