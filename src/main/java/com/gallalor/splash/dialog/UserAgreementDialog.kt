/*
 * Shows a full-screen agreement popup that can only be closed through its agree or cancel button.
 * The companion show builds and displays it, onCreate binds the layout, and initView wires the
 * buttons, the optional consent checkbox and the agreement text. The isChecked field is seeded
 * from isShowCheck, then follows the checkbox, and decides in onClick whether agreeing goes
 * through or is refused.
 */
package com.gallalor.splash.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.gallalor.splash.R
import com.gallalor.splash.databinding.DialogUserGreementBinding
import com.gallalor.splash.utils.AgreementUtils
import com.gallalor.splash.utils.AnimatorUtils
import com.garrilix.common.app.JlApp
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.listener.DialogSubmitListener
import com.garrilix.common.umeng.UmengUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.fenmevan.httplibrary.utils.LogUtil

class UserAgreementDialog(
    private val mActivity: Activity,
    private val isShowCheck: Boolean = false,
    ):
    FullScreenPopupView(mActivity),View.OnClickListener {

    /**
     * Null until onCreate binds the layout; every access uses ?., so a failed bind makes view
     * setup a no-op.
     */
    private var mDataBinding: DialogUserGreementBinding? = null
    private var listener: DialogSubmitListener? = null

    private var isChecked : Boolean = false

    companion object {
        fun show(
            mActivity: Activity,
            isShowCheck: Boolean,
        ): UserAgreementDialog {
            val dialog = UserAgreementDialog(
                mActivity,
                isShowCheck,
            )
            // Back press, outside touch, drag and auto dismiss are all off, so only onClick can
            // close it; max size equals the screen's pixel size.
            DialogUtils.getXPopupDefaultConfig(mActivity)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .maxHeight(DeviceUtil.getPhoneHeightPixels(mActivity))
                .maxWidth(DeviceUtil.getPhoneWidthPixels(mActivity))
                .asCustom(dialog)
                .show()
            // The listener is read only at click time, so a caller may set it on this returned
            // instance after show.
            return dialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_greement
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is needed for the bind, so this runs after super.onCreate and before
        // initView.
        mDataBinding = DataBindingUtil.bind(popupImplView)
        initView()
    }

    private fun initView() {

        with(mDataBinding) {
            this?.btnAgree?.setOnClickListener(this@UserAgreementDialog)
            this?.btnCancel?.setOnClickListener(this@UserAgreementDialog)
        }

        // With isShowCheck false the consent row is hidden and consent counts as given, so agree
        // succeeds at once.
        if (isShowCheck) {
            var checkText = JlApp.mApp.getString(R.string.user_check_agreement)
            mDataBinding?.agreementLinkTv?.let { AgreementUtils.setAgreeText(mActivity, it, checkText) }
            isChecked = false
            mDataBinding?.agreementLay?.visibility = View.VISIBLE
        } else {
            isChecked = true
            mDataBinding?.agreementLay?.visibility = View.GONE
        }

        // Tapping the row flips the checkbox; that flip also fires the change listener below,
        // which writes the same value again.
        mDataBinding?.agreementCkView?.setOnClickListener {
            mDataBinding?.agreementCkBtn?.isChecked = !(mDataBinding?.agreementCkBtn?.isChecked == true)
            isChecked = mDataBinding?.agreementCkBtn?.isChecked == true
        }

        // The lambda parameter shadows the field, hence this.isChecked.
        mDataBinding?.agreementCkBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            LogUtil.e("UserAgreementDialog", "isChecked = $isChecked")
        }

        var agreementText = JlApp.mApp.getString(R.string.user_agreement)
        mDataBinding?.contentTv?.let { AgreementUtils.setAgreeText(mActivity, it, agreementText) }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_agree) {
            // Without consent it shakes the checkbox, shows a centered toast and returns before
            // dismiss, keeping the popup open.
            if (!isChecked) {
                AnimatorUtils.startShakeByPropertyAnim(
                    mDataBinding?.agreementCkBtn,
                    0.7f,
                    1f,
                    10f,
                    1000L
                )
                ToastHelper.setGravity(Gravity.CENTER, 0, 0)
                ToastHelper.show("请先阅读并同意隐私政策和用户协议")
                return
            }else {
                // The flag is stored before the listener runs, so it is already persisted when the
                // listener reacts.
                MMKVUtils.put("KEY_SHOW_GUIDE", false)
                listener?.onDialogSubmit()
                UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext, "count_xieyi_agree")
            }

        } else if (id == R.id.btn_cancel) {
            listener?.onDialogCancel()
        }
        // Reached after a successful agree or a cancel, even with no listener set.
        dismiss()
    }

    fun setDialogSubmitListener(listener: DialogSubmitListener?) {
        this.listener = listener
    }


}
