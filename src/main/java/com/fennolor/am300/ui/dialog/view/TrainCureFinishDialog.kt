/*
 * Shows a full-screen, non-cancelable dialog that reports session progress as a row of done and
 * undone icons plus a remaining-count text, offers three mutually exclusive ratings and a
 * free-text message. newInstance stores the two counts in the fragment arguments. onViewCreated
 * then styles the window, wires the click handlers and builds the views from those arguments.
 * mLevel is shared between selectEvaluation, which writes it, and the complete button, which reads
 * it, dismisses the dialog and hands the level and trimmed message to the listener registered
 * through setOnResultListener.
 */
package com.fennolor.am300.ui.dialog.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bDialogTrainCureFinishBinding
import com.fennolor.am300.databinding.Am300bProgressTimesItemBinding
import com.welsanex.kangfu.adapter.BaseRecyclerViewAdapter
import com.welsanex.module_common.view.CommonDialogFragment

class TrainCureFinishDialog : CommonDialogFragment<Am300bDialogTrainCureFinishBinding>(), View.OnClickListener {
    private var mListener: OnResultListener? = null
    /**
     * Starts at the same level that setupView preselects, so the stored value matches the
     * highlighted option even before any click.
     */
    private var mLevel = LEVEL_GENERAL

    companion object {
        const val LEVEL_GREAT = 1
        const val LEVEL_GENERAL = 2
        const val LEVEL_BAD = 3

        /**
         * The counts travel in the arguments Bundle, which the fragment framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(currentTimes: Int, totalTimes: Int): TrainCureFinishDialog {
            return TrainCureFinishDialog().apply {
                arguments = Bundle().apply {
                    putInt("key_total_times", totalTimes)
                    putInt("key_current_times", currentTimes)
                }
            }
        }
    }

    interface OnResultListener {
        fun onResult(level: Int, evaluation: String)
    }

    override fun onBindView(): Am300bDialogTrainCureFinishBinding {
        return Am300bDialogTrainCureFinishBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "TrainCureFinishDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is configured before the content is filled; setupView must run after binding
        // exists because it reads views and arguments.
        initDialog(requireDialog())
        setupListener()
        setupView()
    }

    private fun initDialog(dialog: Dialog) {
        dialog.window?.run {
            // The window and decor view are made transparent and sized to match the parent, so
            // only the layout's own backdrop shows across the whole screen.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog.run {
            // Both outside touches and cancel are disabled, so the complete button is the only way
            // to close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Consume the back key so the dialog can only be closed via the complete button
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    private fun setupListener() {
        binding.llGreat.setOnClickListener(this)
        binding.llGeneral.setOnClickListener(this)
        binding.llBad.setOnClickListener(this)

        binding.btnComplete.setOnClickListener(this)
    }

    private fun setupView() {
        setupTimes()
        selectEvaluation(binding.llGeneral)
    }

    /**
     * All three options are cleared before one is set, so exactly one stays highlighted. A view
     * that is not one of the three returns early and leaves mLevel unchanged.
     */
    private fun selectEvaluation(view: View) {
        binding.llGreat.isSelected = false
        binding.llGeneral.isSelected = false
        binding.llBad.isSelected = false
        view.isSelected = true

        mLevel = when (view) {
            binding.llGreat -> LEVEL_GREAT
            binding.llGeneral -> LEVEL_GENERAL
            binding.llBad -> LEVEL_BAD
            else -> return
        }
    }

    private fun setupTimes() {
        // Missing arguments fall back to 0. With total 0 the list is empty, and since 0 < 0 is
        // false the finished text is shown.
        val totalTimes = arguments?.getInt("key_total_times") ?: 0
        val currentTimes = arguments?.getInt("key_current_times") ?: 0
        binding.rvProgressTimes.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rvProgressTimes.adapter = TimesAdapter(requireContext(), totalTimes, currentTimes)
        // For example, current 3 of total 5 formats the remaining-times string with 2. Once
        // current is 5 or more, the finished text is used instead.
        binding.tvProgressTimes.text = if (currentTimes < totalTimes) {
            String.format(getString(R.string.am300b_finish_remaining_times), totalTimes - currentTimes)
        } else {
            getString(R.string.am300b_finish_times_done)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.llGreat, binding.llGeneral, binding.llBad -> selectEvaluation(v)
            binding.btnComplete -> {
                // The dialog is dismissed first, then the listener gets one of the LEVEL_
                // constants and the trimmed message, which may be empty.
                dismiss()
                mListener?.onResult(mLevel, binding.etMessage.text.toString().trim())
            }
        }
    }

    fun setOnResultListener(listener: OnResultListener) {
        mListener = listener
    }

    /**
     * Holds no data items. It draws one icon per session from the two counts alone, so the item
     * count equals totalTimes.
     */
    class TimesAdapter(context: Context, private val totalTimes: Int, private val currentTimes: Int)
        : BaseRecyclerViewAdapter<Void, Am300bProgressTimesItemBinding>(context) {

        override fun getLayoutId(): Int {
            return R.layout.am300b_progress_times_item
        }

        override fun getViewBinding(view: View): Am300bProgressTimesItemBinding {
            return Am300bProgressTimesItemBinding.bind(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // With total 5 and current 3, positions 0 to 2 get the done icon and positions 3 and 4
            // get the undone icon.
            val resId = if (position < currentTimes) R.mipmap.ic_times_done else R.mipmap.ic_times_undone
            holder.binding.imageView.setImageResource(resId)
        }

        override fun getItemCount(): Int {
            return totalTimes
        }
    }
}
