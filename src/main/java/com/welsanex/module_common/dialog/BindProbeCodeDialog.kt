/*
 * Shows a probe-code entry dialog where the code is either typed or filled in by a ZXing camera
 * scan, and hands it to the listener on commit. The scan starts from this fragment, so its result
 * comes back to onActivityResult here under request code 100. When the constructor flag is set, a
 * remote tries check decides whether the experience option appears. initDialog can show a prompt
 * dialog with a button that opens this one, and onDismiss clears the input so each showing starts
 * empty.
 */
package com.welsanex.module_common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.journeyapps.barcodescanner.CaptureActivity
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.R
import com.welsanex.module_common.databinding.DialogBindProbecodeBinding
import com.welsanex.module_common.entity.TriesNumber
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.source.remote.HomeService
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.util.ScreenUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The experience option appears only when experience is true and the tries request returns data
 * with isTries set.
 */
class BindProbeCodeDialog(private val experience: Boolean = false) : CommonDialogFragment<DialogBindProbecodeBinding>() {

    interface OnEventListener{
        fun onCommit(probeCode: String, dialog: Dialog)
        fun onExperience()
    }

    /**
     * Stays null until setListener is called, so commit and experience clicks do nothing before
     * that.
     */
    private var mListener: OnEventListener? = null

    override fun onBindView(): DialogBindProbecodeBinding {
        return DialogBindProbecodeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false) //可取消 false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))// 背景透明
        initEvent()
        setWindowAttrs()
        if (experience) {
            getExperience()
        }
    }

    fun initEvent() {
        binding.ivProbeCodeScan.setOnClickListener { scanCode() }
        binding.dialogPositive.setOnClickListener {
            // The dialog is not dismissed here; the listener gets the Dialog and decides whether
            // to close it.
            dialog?.let { dialog -> mListener?.onCommit(probeCode, dialog) }
        }
        binding.ivDialogBindprobe.setOnClickListener { dismiss() }
        binding.tvExperience.setOnClickListener {
            // Dismissing first clears the input through onDismiss, then the listener is told.
            dismiss()
            mListener?.onExperience()
        }
    }

    private fun getExperience() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            flow<BaseResp<TriesNumber>> {
                emit(HomeService().triesNumber())
            }.flowOn(Dispatchers.IO).catch { }.collect {
                val result = it.data
                if (result != null && result.isTries) {
                    binding.tvExperience.setVisible(true)
                }
            }
        }
    }

    fun setListener(listener: OnEventListener) {
        mListener = listener
    }

    /**
     * Reads the field's current text on each access, untrimmed; it can be empty.
     */
    private val probeCode: String
        get() = binding.etProbeCodeDialog.text.toString()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.etProbeCodeDialog.setText("")
    }


    /**
     * 设置Dialog固定宽度
     */
    @SuppressLint("NewApi")
    private fun setWindowAttrs() {
        val win = dialog?.window ?: return
        val params = win.attributes
        // With centre gravity a negative y moves the window up, so a status bar of 48 px gives y =
        // -24.
        params.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
        params.width = ScreenUtils.getScreenWidth(requireContext())
        win.setGravity(Gravity.CENTER)
        win.attributes = params
        val v = win.decorView
        v.background = null
    }

    fun initDialog(context: Context,tips:String,manager: FragmentManager) {
        // A non-empty tips string shows a prompt first, and only its positive button opens this
        // fragment under the BIND_PROBE tag.
        if(tips.isNotEmpty()){
            CommonDialogUtil.buildDialog(context = context,
                title = context.getString(R.string.dialog_tips_prompt),
                tips = tips,
                positiveBtnText = context.getString(R.string.goto_bind),
                negativeBtnText = context.getString(R.string.app_cancel),
                positiveRes = R.drawable.bg_btn_disable,
                positiveListener = {
                    it.dismiss()
                    this.show(manager,BIND_PROBE)
                },
                negativeListener = { it.dismiss() }, cancelable = false).show()
        }else{
            this.show(manager,BIND_PROBE)
        }
    }

    companion object {
        const val BIND_PROBE = "bind_probe"
        const val REQUESTCODE: Int = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUESTCODE -> {
                val scanResult: IntentResult? = IntentIntegrator.parseActivityResult(resultCode, data)
                if (scanResult != null) {
                    val result = scanResult.contents
                    // Contents is null when nothing was scanned, which leaves the field unchanged.
                    if (result!= null){
                        binding.etProbeCodeDialog.setText(result)
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun scanCode() {
        PermissionUtil.requestCameraPermission2(requireActivity(),"相机：用于扫描并识别二维码"){
            // Binding the integrator to this fragment routes the scan result to this fragment's
            // onActivityResult, matched by REQUESTCODE.
            val integrator = IntentIntegrator.forSupportFragment(this)
            integrator.setCaptureActivity(CaptureActivity::class.java)
            integrator.setRequestCode(REQUESTCODE)
            integrator.initiateScan()
        }
    }
}
