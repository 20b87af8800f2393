/*
 * Shows a list of strings in calculator_history_item rows; BaseQuickAdapter calls convert for each
 * row it binds, putting the string into historyTv.
 */
package com.gallalor.smbfds.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.smbfds.R

/**
 * 计算器历史记录: one row per earlier result.
 */
class CalculatorHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.calculator_history_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.historyTv, item)
    }

}
