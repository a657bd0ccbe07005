/*
 * A full-width dialog that can't be cancelled and loads a course's guide picture from assets.
 * onViewCreated sizes the window, then calls setImg, which reads the JSON config, finds the
 * Postpartum entry for courseId and shows its picture. The close button dismisses the dialog.
 */
package com.fennolor.am300.ui.home.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.fennolor.am300.App
import com.fennolor.am300.databinding.Am300bDialogGuideBinding
import com.fennolor.am300.ui.home.bean.Postpartum
import com.google.gson.reflect.TypeToken
import com.lib.common.rx.singleClick
import com.lib.common.util.JsonUtil
import com.lib.common.util.ScreenUtils
import com.lib.common.util.log.KLog

import java.io.File

/**
 * Shows the guide image for courseId, looked up in an asset JSON map keyed by the id as a string.
 * The id is kept in the arguments, so the system can recreate the dialog.
 */
class GuideDialog() : DialogFragment() {

    constructor(courseId: Int) : this() {
        arguments = Bundle().apply { putInt("courseId", courseId) }
    }

    /**
     * Throws if the no-arg constructor was used and no arguments were set.
     */
    val courseId get() = requireArguments().getInt("courseId")

    private var _binding: Am300bDialogGuideBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only between onCreateView and onDestroyView, so every use goes
        // through safe calls.
        _binding = Am300bDialogGuideBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(null)
        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)
        // Turning off cancel means back presses and outside touches don't close the dialog.
        dialog?.setCancelable(false)
        setWindowAttrs()
        setImg()
    }

    private fun setWindowAttrs() {
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // Moving the window up by half the status bar height offsets the centre gravity; a 60
            // px status bar moves it 30 px up. The height is 70% of the screen, so 1280 px gives
            // 896.
            attributes.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
            attributes.width = ScreenUtils.getScreenWidth(requireContext())
            attributes.height = (ScreenUtils.getScreenHeight(requireContext()) * 0.7).toInt()
            window.setGravity(Gravity.CENTER)
            window.attributes = attributes
            window.decorView.background = null
        }
    }

    fun setImg() {
        _binding?.am300bPostpartumClose?.singleClick {
            dismiss()
        }
        val json = JsonUtil.getJson(App.context, "postpartum_recovery/postpartum_recovery_conifg.json")
        KLog.d("setImg",json)
        val type= object : TypeToken<HashMap<String, Postpartum>>() {}.type
        val map: HashMap<String,Postpartum>? = JsonUtil.fromJson(json,type)
        KLog.d("setImg",map.toString())
        // If the config, the id key or the asset picture is missing, nothing is set and the guide
        // image keeps its layout default.
        map?.get(courseId.toString())?.let { postpartum ->
            JsonUtil.getAssetPic(requireContext(), "postpartum_recovery${File.separator}${postpartum.pic}")?.let {
                KLog.d("setImg",it.toString())
                _binding?.am300bPostpartumGuide?.setImageDrawable(it)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets go of the destroyed view hierarchy while the fragment itself
        // may live on.
        _binding = null
    }
}
