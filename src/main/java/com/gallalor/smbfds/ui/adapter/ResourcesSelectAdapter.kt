/*
 * Binds each ResourcesBean to a selection grid cell, loading its uri through GlideUtils and
 * setting the select or unselect icon as the selectView background according to isSelect.
 */
package com.gallalor.smbfds.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.garrilix.mvvm.utils.ui.GlideUtils

class ResourcesSelectAdapter : BaseQuickAdapter<ResourcesBean, BaseViewHolder>(R.layout.resources_select_item) {

    override fun convert(holder: BaseViewHolder, item: ResourcesBean) {
        // Only uri is loaded here, never file.
        GlideUtils.loadImage(context, item.uri, holder.getView<ImageView>(R.id.imageView))

        val selectRes = if(item.isSelect) R.mipmap.smbfds_icon_select else R.mipmap.smbfds_icon_unselect
        holder.setBackgroundResource(R.id.selectView,selectRes)
    }

}
