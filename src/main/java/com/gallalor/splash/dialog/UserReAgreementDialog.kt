/*
 * Shows a full-screen popup asking the user to agree again, closable only through its agree or
 * cancel button. The companion show creates and displays it, onCreate binds the layout, and
 * initView wires the buttons, the optional consent checkbox and the content text. The isChecked
 * field starts from isShowCheck and then tracks the checkbox. onClick uses it to refuse agreement,
 * or else to store a flag, notify the listener and report an event.
 */
package com.gallalor.splash.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.gallalor.splash.R
import com.gallalor.splash.databinding.DialogReAgreementBinding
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

class UserReAgreementDialog(
    private val mActivity: Activity,
    private val isShowCheck: Boolean = false,
    ):
    FullScreenPopupView(mActivity),View.OnClickListener {

    /**
     * Set in onCreate; all uses go through ?., so if binding yields null, the views are simply
     * left unset.
     */
    private var mDataBinding: DialogReAgreementBinding? = null
    private var listener: DialogSubmitListener? = null

    private var isChecked : Boolean = false

    companion object {
        fun show(
            mActivity: Activity,
            isShowCheck: Boolean,
        ): UserReAgreementDialog {
            val dialog = UserReAgreementDialog(
                mActivity,
                isShowCheck,
            )
            // Every dismissal path except an explicit dismiss is disabled, and the size is capped
            // at the screen's pixel dimensions.
            DialogUtils.getXPopupDefaultConfig(mActivity)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .maxHeight(DeviceUtil.getPhoneHeightPixels(mActivity))
                .maxWidth(DeviceUtil.getPhoneWidthPixels(mActivity))
                .asCustom(dialog)
                .show()
            // Callers attach the listener to this instance afterwards; onClick reads it only when
            // a button is pressed.
            return dialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_re_agreement
    }

    override fun onCreate() {
        super.onCreate()
        // Binding needs popupImplView, so it comes after super.onCreate; initView then depends on
        // it.
        mDataBinding = DataBindingUtil.bind(popupImplView)
        initView()
    }

    private fun initView() {

        with(mDataBinding) {
            this?.btnAgree?.setOnClickListener(this@UserReAgreementDialog)
            this?.btnCancel?.setOnClickListener(this@UserReAgreementDialog)
        }

        // Hidden consent row means isChecked starts true and agree passes immediately; a shown row
        // starts unchecked.
        if (isShowCheck) {
            var checkText = JlApp.mApp.getString(R.string.user_check_agreement)
            mDataBinding?.agreementLinkTv?.let { AgreementUtils.setAgreeText(mActivity, it, checkText) }
            isChecked = false
            mDataBinding?.agreementLay?.visibility = View.VISIBLE
        } else {
            isChecked = true
            mDataBinding?.agreementLay?.visibility = View.GONE
        }

        // Here the checkbox itself is the only source of changes; this.isChecked targets the
        // field, not the shadowing parameter.
        mDataBinding?.agreementCkBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            LogUtil.e("UserAgreementDialog", "isChecked = $isChecked")
        }

        var agreementText = JlApp.mApp.getString(R.string.user_re_agreement)
        mDataBinding?.contentTv?.let { AgreementUtils.setAgreeText(mActivity, it, agreementText) }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_agree) {
            // Without consent, agreeing shakes the checkbox and shows a centered toast, and the
            // early return skips dismiss.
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
                // Persisted before notifying, so the listener sees the flag already written.
                MMKVUtils.put("KEY_SHOW_GUIDE", false)
                listener?.onDialogSubmit()
                UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext, "count_xieyi_agree")
            }

        } else if (id == R.id.btn_cancel) {
            listener?.onDialogCancel()
        }
        // Closes after agree with consent or after cancel, whether or not a listener exists.
        dismiss()
    }

    fun setDialogSubmitListener(listener: DialogSubmitListener?) {
        this.listener = listener
    }


}
