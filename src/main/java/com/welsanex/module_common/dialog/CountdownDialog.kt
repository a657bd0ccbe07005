/*
 * Shows a centered dialog that the user cannot cancel, counts down once a second and then closes
 * itself. A single Runnable reposts itself on the handler until the count reaches zero, and
 * interrupt or onDestroyView removes the pending tick.
 */
package com.welsanex.module_common.dialog

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import com.welsanex.module_common.databinding.DialogCountdownBinding
import com.welsanex.module_common.view.CommonDialogFragment

class CountdownDialog : CommonDialogFragment<DialogCountdownBinding>() {

    /**
     * Each tick runs 1000 ms after the previous one: the first four ticks show 4, 3, 2, 1, and the
     * fifth reaches 0 and dismisses, about five seconds after onViewCreated.
     */
    private var countdown = 5
    private val handler = Handler()

    override fun onBindView(): DialogCountdownBinding =
        DialogCountdownBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowAttrs()
        // Back presses and outside taps do nothing, so only the countdown or an explicit dismiss
        // closes it.
        dialog?.setCancelable(false)
        handler.postDelayed(runnable, 1000L)
    }

    private fun setWindowAttrs() {
        dialog?.window?.apply {
            val params = attributes
            setGravity(Gravity.CENTER)
            attributes = params
            decorView.background = null
        }
    }

    private var runnable: Runnable = object : Runnable {
        override fun run() {
            // Once the dialog is detached or its state is saved, the tick returns without touching
            // the view or reposting, which ends the countdown.
            if (isDetached || isStateSaved) return
            countdown--
            if (countdown > 0) {
                binding.tvCountdown.text = countdown.toString()
                handler.postDelayed(this, 1000L)
            } else {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Removing the pending tick before the view is torn down keeps run from reaching binding
        // afterwards.
        interrupt()
        super.onDestroyView()
    }

    fun interrupt() {
        handler.removeCallbacks(runnable)
    }
}
