/*
 * Shows the user agreement and privacy policy in a WebView with agree and disagree buttons, each
 * only forwarding to the listener, which is left to dismiss the dialog or act. It is not
 * cancelable, so back presses and outside taps do nothing.
 */
package com.welsanex.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welsanex.user.R
import com.welsanex.user.databinding.UserDialogPrivacyNewBinding

/** First-run consent: the privacy policy with agree / disagree; the listener decides what follows. */
class PrivacyDialog : DialogFragment() {

    interface OnClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    var listener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UserDialogPrivacyNewBinding.inflate(inflater, container, false)
        binding.tvTile.text = "用户协议与隐私政策"
        // Both texts come from string resources, each wrapped in its own paragraph and loaded as
        // HTML with no base URL.
        binding.wvPrivacy.loadDataWithBaseURL(null, "<p>${getString(R.string.user_agreement_text)}</p><p>${getString(R.string.user_privacy_text)}</p>",
            "text/html", "utf-8", null)
        binding.tvBtnAgree.setOnClickListener { listener?.onPositiveClick() }
        binding.tvBtnDisagree.setOnClickListener { listener?.onNegativeClick() }
        return binding.root
    }

    companion object {
        fun newInstance() = PrivacyDialog()
    }
}
