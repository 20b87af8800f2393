/*
 * Drives video playback in a paged list of ResourcesBean items. convert records each bound
 * VideoViewLayout by holder position in videoLayoutMap, and starts that layout only when its
 * position equals curPosition. start and stop later look layouts up by position in the same map.
 * setList clears the map before new data binds, so layouts recorded for old positions are not
 * reused.
 */
package com.gallalor.smbfds.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.ui.widget.VideoViewLayout
import com.garrilix.common.utils.ClickUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件名称: PreviewVideoAdapter.kt
 * 功能描述: 视频预览Adapter
 *
 */
class PreviewVideoAdapter(private val changeOrientation: () -> Unit) :
    BaseQuickAdapter<ResourcesBean, BaseViewHolder>(R.layout.preview_video_item) {

    /**
     * The position that should play; start sets it, so a cell bound at that position afterwards
     * begins playback inside convert.
     */
    var curPosition: Int = 0

    private var videoLayoutMap: ConcurrentHashMap<Int, VideoViewLayout> = ConcurrentHashMap()

    override fun convert(holder: BaseViewHolder, item: ResourcesBean) {
        val videoLayout = holder.getView<VideoViewLayout>(R.id.videoLayout)
        // A later bind at the same position replaces the earlier layout in the map.
        videoLayoutMap[holder.position] = videoLayout
        runCatching {
            videoLayout.binding.changeOrientationView.setOnClickListener {
                if (!ClickUtil.enableClick("changeOrientationView", 200)) return@setOnClickListener
                changeOrientation()
            }
            if (curPosition == holder.position) {
                videoLayout.start(item)
            }
        }
    }

    fun start(position: Int) {
        curPosition = position
        runCatching {
            // runCatching swallows any failure, such as a position outside data; if no layout is
            // recorded yet, nothing starts now and convert starts it on bind.
            val item = data[position]
            val videoLayout = videoLayoutMap[position]
            videoLayout?.start(item)
        }
    }

    fun stop(position: Int) {
        runCatching {
            val videoLayout = videoLayoutMap[position]
            videoLayout?.stop()
        }
    }

    override fun setList(list: Collection<ResourcesBean>?) {
        videoLayoutMap.clear()
        super.setList(list)
    }

}
