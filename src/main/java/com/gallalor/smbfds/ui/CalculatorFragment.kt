/*
 * Runs a four-function calculator screen whose input also unlocks it: when the first operand typed
 * equals the stored password, the hosting activity finishes. Keys reach ProxyClick through the
 * data-binding click object. ProxyClick keeps currentNumber, previousNumber, operator and showText
 * in step with resultTv, and calculateResult evaluates one binary operation and then clears that
 * state with reset. A result left on screen moves into the history list when the next digit starts
 * a new entry, and a dismissible banner shows the stored password while the passwordTips flag is
 * set.
 */
package com.gallalor.smbfds.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.activity.addCallback
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.smbfds.databinding.CalculatorFragmentBinding
import com.gallalor.smbfds.ui.adapter.CalculatorHistoryAdapter
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.smbfds.viewmodel.CalculatorViewModel
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 计算器的界面
 */
class CalculatorFragment : BaseDbFragment<CalculatorViewModel, CalculatorFragmentBinding>() {

    /**
     * Read from storage once, on first use, so appendNumber does not see a password changed later
     * while this fragment lives.
     */
    private val password: String by lazy { SmbfdsMMKVUtils.password }

    //点击事件
    private val click = ProxyClick()

    //历史记录适配器
    private val historyAdapter : CalculatorHistoryAdapter by lazy {
        CalculatorHistoryAdapter()
    }

    // 变量声明
    private var currentNumber = ""
    /**
     * Holds the left operand once setOperator moves currentNumber into it; empty while no operator
     * has been chosen or after one is undone.
     */
    private var previousNumber = ""
    /**
     * Null until setOperator stores one symbol; setOperator ignores further operators while it is
     * set, so each expression has at most one operation.
     */
    private var operator: String? = null
    /**
     * Mirrors the whole expression shown while typing, e.g. "12+3"; it is blank right after reset,
     * which appendNumber uses to tell that resultTv holds a finished result.
     */
    private var showText = ""

    override fun initView(savedInstanceState: Bundle?) {
        initStatus()
        // 配置自动缩放
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            mDatabind.resultTv,
            12, // Min text size in sp
            48, // Max text size in sp
            1,  // Step size in sp
            TypedValue.COMPLEX_UNIT_SP
        )
        // Layout bindings call the ProxyClick methods through this object.
        mDatabind.click = click
        //初始化返回事件处理
        //拦截系统返回按
        // Back does not pop this screen; it exits the whole app.
        mActivity.onBackPressedDispatcher.addCallback {
          //退出app
          ActivityUtils.getInstance().exitApp(mActivity)
        }
        // 初始化 RecyclerView
        val recyclerView: RecyclerView = mDatabind.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = historyAdapter

        // The close button, banner and backdrop share the stored flag, so they show and hide
        // together; closePasswordTips clears the flag and hides them all.
        mDatabind.tipsCloseView.visibleOrGone(SmbfdsMMKVUtils.passwordTips)
        mDatabind.tipsView.visibleOrGone(SmbfdsMMKVUtils.passwordTips)
        mDatabind.tipsBgView.visibleOrGone(SmbfdsMMKVUtils.passwordTips)
        if (SmbfdsMMKVUtils.passwordTips) {
            val password = SmbfdsMMKVUtils.password
            val passwordTips = "您的密码为："+ password+"，关闭后不在显示"

            val text = SpannableString(passwordTips)
            // 设置密码文本的颜色
            val startPassword = passwordTips.indexOf(password)
            // For example, password "1234" after the six-character prefix gives the span 6 to 10.
            val endPassword = startPassword + password.length
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFB73B")),
                startPassword, // 密码的起始位置
                endPassword, // 密码的结束位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This span and the next colour the text before and after the password, so the three
            // spans together cover the whole string.
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#CCFFFFFF")),
                0,
                startPassword,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#CCFFFFFF")),
                endPassword,
                passwordTips.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mDatabind.tipsTv.text = text
            mDatabind.tipsTv.visible()
        }else{
            mDatabind.tipsTv.gone()
        }
    }

    /**
     * Makes the status bar translucent and sizes flTranslucent to its height so content starts
     * below it.
     */
    private fun initStatus() {
        QMUIStatusBarHelper.translucent(mActivity);
        ViewLayoutUtils.setHeight(
            mDatabind.flTranslucent,
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    inner class ProxyClick {
        fun closePasswordTips() {
            // Persisting false keeps the banner hidden on later launches, since initView reads the
            // same flag.
            SmbfdsMMKVUtils.passwordTips = false
            mDatabind.tipsTv.gone()
            mDatabind.tipsCloseView.gone()
            mDatabind.tipsView.gone()
            mDatabind.tipsBgView.gone()
        }
        fun appendNumber(number: Char) {
            // The limit of nine counts only the current operand's digits and point, not the whole
            // expression.
            if (currentNumber.length >= 9) {
                ToastUtils.showShort("长度超过限制")
                return
            }
            // Blank showText with text on screen means resultTv holds a result or message from
            // calculateResult, so it is saved to history before the new entry replaces it; after
            // clearAll the screen is blank and nothing is saved.
            if (showText.isBlank() && mDatabind.resultTv.text.isNotBlank()) {
                historyAdapter.addData(mDatabind.resultTv.text.toString())
                //滚动到最新一个
                mDatabind.recyclerView.scrollToPosition(historyAdapter.data.size - 1)
            }
            currentNumber += number
            showText += number
            mDatabind.resultTv.text = showText
            // 如果当前输入和密码相同,结束并退回主页面

            if (previousNumber.isBlank() && currentNumber == password) {
                // The check runs only while no left operand is stored, so the password must be
                // typed as the first operand and must match exactly, e.g. "1234" but not "1234."
                // or "0.1234".
                mActivity.finish()
            }
        }

        /**
         * An empty operand starts as "0.", so after "5+" a point shows "5+0."; a second point in
         * the same operand is ignored.
         */
        fun point() {
            if (currentNumber.isBlank()) {
                currentNumber = "0."
                showText += "0."
            } else if (!currentNumber.contains(".")) {
                currentNumber += "."
                showText +="."
            }
            mDatabind.resultTv.text = showText
        }

        fun setOperator(op: Char) {
            // Needs something typed and no pending operator; for example, after "5+" a following
            // "-" is ignored.
            if (showText.isNotBlank() && operator == null) {
                previousNumber = currentNumber
                currentNumber = ""
                operator = op.toString()
                showText += operator
                mDatabind.resultTv.text = showText
            }
        }

        fun calculateResult() {
            when {
                // A lone operand is only reformatted, e.g. "2.50" is shown as "2.5".
                previousNumber.isEmpty() && operator == null && currentNumber.isNotBlank() -> {
                    // 直接输出 currentNumber
                    mDatabind.resultTv.text = formatResult(currentNumber.toDouble())
                    reset()
                }

                previousNumber.isNotBlank() && operator == null && currentNumber.isEmpty() -> {
                    mDatabind.resultTv.text = formatResult(currentNumber.toDouble())
                    reset()
                }

                previousNumber.isNotEmpty() && currentNumber.isNotEmpty() && operator != null -> {
                    // 进行运算
                    val result = when (operator) {
                        "+" -> previousNumber.toDouble() + currentNumber.toDouble()
                        "-" -> previousNumber.toDouble() - currentNumber.toDouble()
                        "*" -> previousNumber.toDouble() * currentNumber.toDouble()
                        "÷" -> {
                            // Returns before reset, so the operands and showText stay and the next
                            // key continues the same expression.
                            if (currentNumber.toDouble() == 0.0) {
                                mDatabind.resultTv.text = "不能除于0"
                                return
                            } else {
                                previousNumber.toDouble() / currentNumber.toDouble()
                            }
                        }
                        else -> 0.0
                    }
                    // reset clears the state but not resultTv, so the result stays visible until
                    // appendNumber moves it to history.
                    mDatabind.resultTv.text = formatResult(result)
                    reset()
                }
            }
        }

        /**
         * 将数值格式化为不同格式，返回的字符串一般不超过9位
         */
        private fun formatResult(value: Double): String {
            // Three cases: at least 1e8, 123456789.0 formats as "1e+08" and then "1e08"; a whole
            // value such as 12.0 gives "12"; other values get seven decimals with trailing zeros
            // trimmed, e.g. 2.5 gives "2.5" and 1/3 gives "0.3333333".
            return when {
                // 超大数判断
                value >= 1e8 -> {
                    // 输出为如 1e8 格式
                    val scientificNotation = String.format("%.0e", value)
                    scientificNotation.replace("+", "").let {
                        // Truncation, not rounding, keeps at most the first nine characters.
                        if (it.length <= 9) it else it.substring(0, 9) // 限制为9位
                    }
                }
                // 直接取整小数
                value.toLong().toDouble() == value -> {
                    value.toLong().toString() // 直接返回整数，避免超长
                }
                // 普通小数处理
                else -> {
                    // 确保小数不会超长
                    val formatted = String.format("%.7f", value) // 7 位小数就足够
                    // Trailing zeros go first, then a dangling point, so "2.5000000" becomes
                    // "2.5".
                    formatted.trimEnd('0').trimEnd('.').let {
                        if (it.length <= 9) it else it.substring(0, 9) // 限制为9位
                    }
                }
            }
        }

        fun calculatePercentage() {
            // Only the operand being typed changes; with nothing typed after an operator, nothing
            // happens.
            if (currentNumber.isNotEmpty()) {
                // Replaces the operand at the end of showText too. For example, "3+50" becomes
                // "3+0.5".
                val percent = (currentNumber.toDouble() / 100).toString()
                showText = showText.dropLast(currentNumber.length) + percent
                currentNumber = percent
                mDatabind.resultTv.text = showText
            }
        }

        /**
         * Undo order: the current operand's characters first, then the operator, then the stored
         * left operand.
         */
        fun deleteLastCharacter() {
            when {
                currentNumber.isNotBlank() -> {
                    currentNumber = currentNumber.dropLast(1)
                    showText = showText.dropLast(1)
                    mDatabind.resultTv.text = showText
                }

                // Removing the operator with an empty right operand moves the left operand back
                // into currentNumber, so "12+" becomes "12" and typing continues it.
                operator != null -> {
                    operator = null
                    if (currentNumber.isBlank()) {
                        currentNumber = previousNumber
                        previousNumber = ""
                    }
                    showText = showText.dropLast(1)
                    mDatabind.resultTv.text = showText
                }

                previousNumber.isNotBlank() -> {
                    currentNumber = previousNumber
                    previousNumber = ""
                    showText = currentNumber
                    mDatabind.resultTv.text = showText
                }
            }
        }

        /**
         * A first press clears the expression; pressing again on an empty display empties the
         * history list.
         */
        fun clearAll() {
            if (mDatabind.resultTv.text.isBlank()) {
                //清除记录
                historyAdapter.setList(null)
            }else {
                currentNumber = ""
                previousNumber = ""
                operator = null
                showText = ""
                mDatabind.resultTv.text = showText
            }
        }

        fun reset() {
            currentNumber = ""
            previousNumber = ""
            showText = ""
            operator = null
        }
    }
}
