/*
 * Binds each ResourcesBean to a preview_image_item cell and loads its picture into imageView
 * through GlideUtils.
 */
package com.gallalor.smbfds.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.garrilix.mvvm.utils.ui.GlideUtils

class PreviewImageAdapter : BaseQuickAdapter<ResourcesBean, BaseViewHolder>(R.layout.preview_image_item) {

    override fun convert(holder: BaseViewHolder, item: ResourcesBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // Uses the bean's file when it is not null, and otherwise its uri.
        GlideUtils.loadImage(context, item.file ?: item.uri, imageView)
    }

}
