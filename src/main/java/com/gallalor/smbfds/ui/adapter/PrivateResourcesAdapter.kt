/*
 * Fills each private_resources_item cell with a ResourcesBean's thumbnail, name and modified time.
 * The select or unselect marker appears only while isOpenSelect is on. runCatching swallows any
 * error during binding, which can leave the cell partly filled.
 */
package com.gallalor.smbfds.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.utils.TextViewUtils
import com.garrilix.mvvm.utils.ui.GlideUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.text.SimpleDateFormat
import java.util.Locale

class PrivateResourcesAdapter : BaseQuickAdapter<ResourcesBean, BaseViewHolder>(R.layout.private_resources_item) {

    /**
     * Created lazily on the first bind; formats times to the minute in the default locale.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault())
    }

    /**
     * Changing this does not redraw the list by itself; cells pick up the new value on their next
     * bind.
     */
    var isOpenSelect = false

    override fun convert(holder: BaseViewHolder, item: ResourcesBean) {
        runCatching {
            val imageView = holder.getView<ImageView>(R.id.imageView)
            GlideUtils.loadImage(context, item.file ?: item.uri, imageView)

            val selectView = holder.getView<ImageView>(R.id.selectView)
            // In select mode the marker icon follows item.isSelect; otherwise the marker is gone
            // rather than invisible, so it takes no space.
            if(isOpenSelect) {
                selectView.visible()
                if(item.isSelect){
                    selectView.setBackgroundResource(R.mipmap.smbfds_icon_select)
                }else{
                    selectView.setBackgroundResource(R.mipmap.smbfds_icon_unselect)
                }
            }else{
                selectView.gone()
            }

            val nameTv = holder.getView<TextView>(R.id.nameTv)
            nameTv.text = item.name
            TextViewUtils.setMarqueeMode(nameTv)
            val timeTv = holder.getView<TextView>(R.id.timeTv)
            timeTv.text = sdf.format(item.modifiedTime)
            TextViewUtils.setMarqueeMode(timeTv)
        }
    }

}
