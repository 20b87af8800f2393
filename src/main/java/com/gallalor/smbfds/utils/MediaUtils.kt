/*
 * Moves media files between the app's private folders (filesDir/Media/images or
 * filesDir/Media/videos) and the shared MediaStore gallery. saveFileOperation runs on the IO
 * dispatcher and copies a content Uri into a private folder. It can then delete the source through
 * deleteSourceFileWithPermission, which on Android Q and later may ask the user for consent and
 * suspends until that answer arrives. copyFileToSystemGallery goes the other way: it inserts a
 * MediaStore row under Pictures/ or Movies/ and streams the file into it. Both directions name the
 * copy "#exb_<millis>_<name>" after stripping any earlier such prefix, so repeated round trips do
 * not stack prefixes.
 */
package com.gallalor.smbfds.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.smbfds.permission.LauncherActivityForResult
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MediaUtils {

    private const val EXB_PREFIX = "#exb_"

    private const val TAG = "MediaUtils"

    /**
     * Matches "#exb_" plus digits plus "_", and replace removes every match anywhere in the name,
     * so "#exb_1700_cat.jpg" becomes "cat.jpg".
     */
    private val EXB_PREFIX_REGEX by lazy { Regex("#exb_\\d+_") } // 匹配文件名中已有的 "#exb_时间戳_" 前缀

    // 定义常量
    const val MEDIA_TYPE_IMAGES = "images"
    const val MEDIA_TYPE_VIDEOS = "videos"

    // 查询内部存储 Media 文件夹的通用方法
    fun queryInternalMedia(context: Context, mediaType: String): List<File> {
        // 使用常量定义文件夹名称
        val folderName = when (mediaType) {
            // The folder name is the media type string itself, so "images" resolves to
            // Media/images under filesDir.
            MEDIA_TYPE_IMAGES -> MEDIA_TYPE_IMAGES
            MEDIA_TYPE_VIDEOS -> MEDIA_TYPE_VIDEOS
            else -> throw IllegalArgumentException("Unsupported media type: $mediaType")
        }

        // 使用 File.listFiles 并检查 null
        val mediaFolder = File(context.filesDir, "Media/$folderName")
        if (mediaFolder.exists()) {
            // listFiles gives null on an I/O error or a non-directory path, and both cases yield
            // an empty list; entries are returned unfiltered, so subdirectories are included.
            return mediaFolder.listFiles()?.toList() ?: emptyList()
        }
        return emptyList() // 如果文件夹不存在，返回空列表
    }

    // 复制文件到系统媒体库的通用方法，添加 Boolean 参数表示是否复制后删除源文件
    fun copyFileToSystemGallery(
        context: Context,
        file: File,
        mediaType: String,
        deleteAfterCopy: Boolean = false
    ): Uri? {
        val resolver = context.contentResolver

        // 使用常量定义媒体类型
        val mimeType = when (mediaType) {
            MEDIA_TYPE_IMAGES -> "image/*"
            MEDIA_TYPE_VIDEOS -> "video/*"
            else -> throw IllegalArgumentException("Unsupported media type: $mediaType")
        }

        // 根据媒体类型使用不同的 MediaStore URI
        val mediaUri = when (mediaType) {
            MEDIA_TYPE_IMAGES -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MEDIA_TYPE_VIDEOS -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> throw IllegalArgumentException("Unsupported media type: $mediaType")
        }

        val contentValues = ContentValues().apply {

            // Strips old prefixes before a fresh one is added, e.g. "#exb_1700_cat.jpg" becomes
            // "cat.jpg" and then "#exb_<now>_cat.jpg".
            val processedFileName = file.name.replace(EXB_PREFIX_REGEX, "")

            put(MediaStore.MediaColumns.DISPLAY_NAME, EXB_PREFIX + "${System.currentTimeMillis()}_${processedFileName}")
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, if (mediaType == MEDIA_TYPE_IMAGES) "Pictures/" else "Movies/")
        }

        var uri: Uri? = null
        // insert returns null when the provider refuses the row; only then does the elvis branch
        // return null without copying or deleting.
        resolver.insert(mediaUri, contentValues)?.also { outputUri ->
            uri = outputUri
            try {
                resolver.openOutputStream(outputUri)?.use { outputStream ->
                    file.inputStream().use { inputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream; the also block stores the count, so
                        // only the bytes actually read are written.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error copying file to system gallery: ${e.message}", e)
                // The broken gallery entry is removed. Returning here skips the delete step, so
                // the source file is kept when the copy fails.
                resolver.delete(outputUri, null, null)
                return null
            }
        } ?: return null // nothing was inserted, so the source file is kept

        // 如果启用了删除选项，删除源文件
        if (deleteAfterCopy) {
            // Reached only after a successful copy; a failed delete is just logged and the new Uri
            // is still returned.
            if (file.delete()) {
                Log.d(TAG, "File deleted after copy: ${file.absolutePath}")
            } else {
                Log.e(TAG, "Failed to delete file after copy: ${file.absolutePath}")
            }
        }

        return uri
    }

    // 保存文件操作的通用方法，增加 URI 验证，添加 Boolean 参数表示是否保存后删除源文件
    suspend fun saveFileOperation(
        context: Context,
        uri: Uri,
        mediaType: String,
        deleteAfterSave: Boolean = false
    ): Boolean = withContext(Dispatchers.IO) {
        // 使用常量定义文件夹名称
        val folderName = when (mediaType) {
            MEDIA_TYPE_IMAGES -> MEDIA_TYPE_IMAGES
            MEDIA_TYPE_VIDEOS -> MEDIA_TYPE_VIDEOS
            else -> throw IllegalArgumentException("Unsupported media type: $mediaType")
        }

        // 创建目标文件夹
        val targetFolder = File(context.filesDir, "Media/$folderName")
        if (!targetFolder.exists()) {
            targetFolder.mkdirs()
        }

        val contentResolver: ContentResolver = context.contentResolver

        // Cutting at the last '/' and '\\' drops any path parts the provider reports, and then old
        // prefixes are removed.
        val displayName = getFileNameFromUri(context, uri)
            ?.substringAfterLast('/')
            ?.substringAfterLast('\\')
            ?.replace(EXB_PREFIX_REGEX, "")


        // 确保文件名唯一
        val newFileName = EXB_PREFIX + "${System.currentTimeMillis()}_${displayName ?: "unknown_file"}"
        val targetFile = File(targetFolder, newFileName)
        // The canonical parent must be the target folder itself; any name that would resolve
        // elsewhere is rejected before anything is opened.
        if (targetFile.canonicalFile.parentFile != targetFolder.canonicalFile) {
            Log.e(TAG, "Invalid file name: $newFileName")
            return@withContext false
        }

        // 验证 URI 是否有效
        if (!isUriValid(context, uri)) {
            Log.e(TAG, "Invalid URI: $uri")
            return@withContext false // 如果 URI 无效，返回 false
        }

        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    outputStream.close()
                }
                inputStream.close()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error saving file: ${e.message}", e)
            return@withContext false // 如果文件保存失败，返回 false
        }

        // 尝试删除源文件
        if (deleteAfterSave) {
            // With deletion requested, the result reflects the delete, so false can mean the copy
            // succeeded but the source remained.
            return@withContext try {
                deleteSourceFileWithPermission(context, uri)
            } catch (e: Exception) {
                Log.e(TAG, "Error deleting file: ${e.message}", e)
                false
            }
        }
        true // 如果文件保存成功，返回 true
    }

    // 获取文件的原始名称
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        // A null projection requests all columns; a null cursor makes the function return null.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            val nameIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            // Only the first row is read, and a missing DISPLAY_NAME column gives null.
            if (nameIndex != -1 && it.moveToFirst()) {
                it.getString(nameIndex)
            } else {
                null
            }
        }
    }

    // 验证 URI 是否有效
    private fun isUriValid(context: Context, uri: Uri): Boolean {
        return try {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.close()
            true // 如果能够打开关闭 URI，说明它是有效的
        } catch (e: FileNotFoundException) {
            false // 如果文件未找到，说明 URI 无效
        }
    }

    // 使用协程处理权限请求和删除源文件
    private suspend fun deleteSourceFileWithPermission(context: Context, uri: Uri): Boolean {
        // Each path below must resume exactly once; a path that never resumes leaves the caller
        // suspended forever, and a second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            val contentResolver = context.contentResolver
            try {
                // 尝试删除新副本中当前的媒体项（源媒体项）
                continuation.resume(contentResolver.delete(uri, null, null) > 0) // 删除了源媒体项才返回 true
            } catch (e: Exception) {
                // On Q and later, deleting media the app does not own throws
                // RecoverableSecurityException, which carries an intent asking the user to allow
                // the action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                    val intentSender = e.userAction.actionIntent.intentSender
                    // If context is not an AppCompatActivity, the cast throws before any resume;
                    // the exception leaves this block, and saveFileOperation catches it and
                    // returns false.
                    val activity = context as AppCompatActivity
                    // 使用 Activity 启动 IntentSender
                    GlobalScope.launch(Dispatchers.Main) {
                        LauncherActivityForResult.launchIntentSender(
                            activity,
                            intentSender
                        ) { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                try {
                                    // 重新尝试删除源媒体项
                                    continuation.resume(contentResolver.delete(uri, null, null) > 0) // 删除了源媒体项才返回 true
                                } catch (e: Exception) {
                                    Log.e(TAG, "Failed to delete file after permission granted: ${e.message}")
                                    continuation.resume(false) // 删除失败，返回 false
                                }
                            } else {
                                continuation.resume(false) // 用户未授予权限，返回 false
                            }
                        }
                    }
                } else {
                    // Any other exception, or a RecoverableSecurityException below Q, resolves to
                    // false without asking the user.
                    continuation.resume(false) // 不支持权限请求或删除失败，返回 false
                }
            }
        }
    }
}
