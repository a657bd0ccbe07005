/*
 * Hosts a game fragment and connects it to the view model's live data: EMG estimates, threshold,
 * BLE connection, battery and charging state, probe contact and game state. initView loads the
 * intent extras into the view model, starts the daemon and attaches the fragment with a listener.
 * Listener callbacks choose the game, push its parameters and, when the game ends, call
 * handleFinish. The start button moves the shared game state forward and pushes it to GameHelper.
 * pause() is the shared stop path for BLE loss, low power, charging, onPause and back. finish()
 * saves a partial record when the view model asks for one.
 */
package com.fennolor.am300a.ui.cure.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.game.GameHandler
import com.fennolor.am300a.ui.cure.viewmodel.GameViewModel
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.BR
import com.welsanex.am300a.databinding.Am300aActivityGameBinding
import com.welsanex.ble.BleWrapper
import com.welsanex.game.DaemonHelper
import com.welsanex.game.data.GameResult
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.dialog.LoadingForView
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.setVisible2
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.regame.GameFragment
import com.welsanex.regame.helper.GameHelper
import com.welsanex.regame.helper.GameState
import com.welsanex.regame.helper.GameStateListener
import com.welsanex.vm.controler.ProbeState
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity(),
    View.OnClickListener {

    /**
     * Read from and written to AppConfigSp under the key "userId", with an empty default. It is
     * used for the score lookup and stored in the GameResult.
     */
    private var userId: String by AppConfigSp("userId", "")
    companion object {
        // Launches the activity with the bundle as extras. GameHandler.init() runs right after the
        // launch is requested.
        fun startActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, GameActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

            GameHandler.init()
        }
        // The only message this class sends to handler. hasMessages checks for it so that only one
        // is ever pending.
        private const val MSG_PROBE_FALL_OFF = 100
    }

    /**
     * Non-null while the charging dialog is open. Its dismiss listener sets it back to null, which
     * lets a later charging event build a new dialog.
     */
    internal var chargingDialog: CommonDialog? = null
    /**
     * Captured when the activity is constructed and stored as the creation time of the GameResult.
     */
    private val createTime = DateFormatUtil.getCurTimeString()
    /**
     * minEmg and maxEmg are passed to GameHelper.gameInitParam as the EMG range.
     */
    private var minEmg = 0
    /**
     * Holds the latest value from mViewModel.maxScore. gameInitParam uses it, so it stays 0 until
     * that live data emits.
     */
    private var maxScore = 0
    private val maxEmg = 50
    private var isPause = false

    // Shows the probe tip once a probe has stayed off for the delay
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        // Ignores msg.what, so any delivered message shows the probe tip.
        override fun handleMessage(msg: Message) {
            mBinding.tvProbeTip.setVisible2(true)
        }
    }

    /**
     * Set from the course UUID in onSwitchGame and passed to GameHelper.gameSwitch.
     */
    private var mGameType = 0
    /**
     * Set on the first disconnect and never cleared, so every later STATE_CONNECTED calls
     * startEmg.
     */
    private var isBleDisconnected = false
    private var mLoadIngView: LoadingForView? = null
    /**
     * Becomes true once handleFinish runs and is passed to exitGame in finish().
     */
    private var cureFinish = false
    private val daemonHelper = DaemonHelper(this)
    /**
     * True for the 2-second save window in handleFinish. onBackPressed returns early while it is
     * set.
     */
    private var handleFinishing = false

    override fun onBindVariableId(): Int {
        return BR._all
    }

    override fun onBindLayout(): Int {
        // Sets the fullscreen window type and flags before the base class inflates the layout.
        window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return com.welsanex.am300a.R.layout.am300a_activity_game
    }

    override fun onSetViewModel(): Lazy<GameViewModel> {
        // Builds the view model through ViewModelLazy and wires the base class's ui-change events
        // before returning it. The load-view events are observed with empty handlers.
        return lazy {
            val viewModelLazy = ViewModelLazy(GameViewModel::class, { viewModelStore }, {
                defaultViewModelProviderFactory
            })
            viewModelLazy.value.run {
                uc.showInitLoadViewEvent.observe(this@GameActivity) {

                }
                uc.showTransLoadingViewEvent.observe(this@GameActivity) {

                }
                uc.showNoDataViewEvent.observe(this@GameActivity) {

                }
                uc.showNetWorkErrViewEvent.observe(this@GameActivity) {

                }
                uc.startActivityEvent.observe(this@GameActivity, Observer {
                    // Unchecked casts from the event map. A missing entry passes null to
                    // startActivity.
                    val clz: Class<out Activity>? = it[BaseViewModel.ParameterField.CLASS] as Class<out Activity>?
                    val bundle: Bundle? = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    startActivity(clz, bundle)
                })
                uc.finishActivityEvent.observe(this@GameActivity, Observer {
                    finish()
                })
                uc.onBackPressedEvent.observe(this@GameActivity, Observer {
                    onBackPressed()
                })

            }
            return@lazy viewModelLazy.value
        }
    }

    override fun initViewObservable() {
        mViewModel.estimateDataA1.observe(this) {
            // Shows the newest EMG estimate, or 0.0 when the list is empty.
            mBinding.tvEmgA.text = (it.lastOrNull() ?: 0f).toString()
        }
        mViewModel.mThreshold.observe(this) {
            // Converts the threshold string to Int for the game. The etThreshold watcher only
            // posts values in 6..2000.
            GameHelper.gameSetAThreshold(it.toInt())
        }
        mViewModel.maxScore.observe(this) {
            maxScore = it
        }

        val commonDialogBuilder = CommonDialogBuilder()
        // Dialog button events arrive over RxBus and are routed by the tag of the dialog that
        // raised them.
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe {
            it.run {
                val dialog = supportFragmentManager.findFragmentByTag(mTag)
                // Only CommonDialog2 instances are handled. Events whose tag matches no fragment
                // are dropped.
                if (dialog != null && dialog is CommonDialog2) {
                    when(dialog.tag){
                        "bluetoothDisconnect" -> {
                            // The positive button dismisses, finishes the activity and tells the
                            // view model not to reconnect. finish() runs before notReconnectBle.
                            if (isBtnType == BtnType.PositiveType){
                                dialog.dismiss()
                                finish()
                                mViewModel.notReconnectBle()
                            }else{
                                // The negative button hides itself and reconnects to the last
                                // device. If lastDevice is null, nothing happens and the dialog
                                // stays open.
                                dialog.binding.dialogNegative.setVisible(false)
                                BleWrapper.lastDevice?.run {
                                    dialog.binding.dialogTips.text = "正在重连设备" + name
                                    mViewModel.reconnectBle(this)
                                }
                            }
                        }
                        "bluetoothNoConnect" -> {
                            dialog.dismiss()
                            finish()
                        }
                    }
                }
            }
        }
        // 0: disconnected, 2: connected
        mViewModel.mBleConnectState.observe(this) {
            when(it) {
                BleWrapper.STATE_DISCONNECTED -> {
                    // Marks the loss so that the next STATE_CONNECTED restarts EMG streaming.
                    isBleDisconnected = true
                    pause()
                    commonDialogBuilder.showBleDisconnectedDialog(
                        this,
                        BleWrapper.lastDevice,
                        true,
                        com.welsanex.am300a.R.drawable.am300a_bg_btn_confirm
                    )
                }
                BleWrapper.STATE_CONNECTED -> {
                    // Closes the disconnect dialog, which is found by its tag.
                    commonDialogBuilder.dismissErrorBleDialog(this,"bluetoothDisconnect")
                    if (isBleDisconnected) {
                        mViewModel.startEmg()
                    }
                }
            }
        }
        mViewModel.mGameState.observe(this) {
            when(it){
                // The cure time field is editable only in GAME_INIT. The button label follows the
                // state.
                GameState.GAME_INIT -> {
                    mBinding.etCureTime.isEnabled = true
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_start)
                }
                GameState.GAME_PAUSE -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_proceed)
                }
                GameState.GAME_END -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_finish)
                }
                else -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_pause)
                }
            }
        }

        mViewModel.mLowerPower.observe(this) {
            // Pauses and shows an error only on true. False is ignored.
            if (it) {
                pause()
                DialogUtil.showErrorDialog(
                    this,
                    getString(com.welsanex.am300a.R.string.am300a_low_power)
                )
            }
        }
        mViewModel.mChargingState.observe(this) {
            // At most one charging dialog is open at a time. A repeated true while it is open does
            // nothing. False dismisses it, and the dismiss listener clears the field.
            if (it && chargingDialog == null) {
                pause()
                val string = getString(com.welsanex.am300a.R.string.am300a_charging_tip)
                val ensure = getString(com.welsanex.am300a.R.string.app_ok)
                chargingDialog = CommonDialogUtil.buildDialog(
                    this, "", com.welsanex.am300a.R.mipmap.ic_300a_process_end, string,
                    false, ensure, "", com.welsanex.am300a.R.drawable.am300a_bg_btn_confirm,
                    0, {
                        // The OK button closes the dialog and leaves the activity.
                        it.dismiss()
                        finish()
                    }, null, null, null, false, 0, true
                )
                chargingDialog?.setOnDismissListener {
                    chargingDialog = null
                }
                chargingDialog?.show()
            } else if (!it) {
                chargingDialog?.dismiss()
            }
        }

        mViewModel.probeStates.observe(this) {
            it.run {
                when (this.probe) {
                    // Loss of probe A, alone or with B, schedules the tip after 3000 ms. For
                    // example, off at 0 s and back at 2 s removes the message, so no tip appears.
                    // Off past 3 s shows it.
                    ProbeState.A_OFF, ProbeState.AB_OFF -> {
                        // Without this guard, repeated off reports would queue extra messages.
                        // With it, the first report's 3-second deadline stands.
                        if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                            handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                        }
                    }
                    else -> {
                        // Any other probe state cancels a pending tip and hides one already shown.
                        handler.removeMessages(MSG_PROBE_FALL_OFF)
                        mBinding.tvProbeTip.setVisible2(false)
                    }
                }
            }
        }
    }

    /**
     * Only GAME_PLAYING or GAME_CONTINUE change to GAME_PAUSE. INIT, PAUSE and END stay as they
     * are. It sets the value synchronously, so it must run on the main thread, and then tells
     * GameHelper.
     */
    private fun pause() {
        val state = mViewModel.mGameState.value
        if (state == GameState.GAME_PLAYING || state == GameState.GAME_CONTINUE) {
            mViewModel.mGameState.value = GameState.GAME_PAUSE
            GameHelper.gameState(GameState.GAME_PAUSE)
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // During an incoming ring the game keeps running instead of pausing.
        if (PhoneState.isRinging(this)) {
            return
        }
        pause()
    }

    override fun initView() {
        mLoadIngView = LoadingForView(this, mBinding.flContainer, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // mViewModel.init must come before setupView, which reads course name and length.
        intent.extras?.let {
            mViewModel.init(it)
            mViewModel.getScore(userId, mViewModel.course.courseUUID)
        }

        daemonHelper.startDaemon()

        setupView()
        setupListener()
        mLoadIngView?.show()
        val gameFragment = GameFragment.newInstance()
        // commitAllowingStateLoss only schedules the transaction, so the listener is set before
        // the fragment attaches.
        supportFragmentManager.beginTransaction()
            .replace(com.welsanex.am300a.R.id.fl_container, gameFragment).commitAllowingStateLoss()
        gameFragment.setOnGameStateListener(mGameStateListener)
    }

    private val mGameStateListener = object : GameStateListener {
        override fun onSwitchGame() {
            Log.d("GameFragment", "游戏选择通知")
            // Picks the game for the current course UUID and tells GameHelper to switch to it.
            mGameType = mViewModel.getGame(mViewModel.course.courseUUID)
            GameHelper.gameSwitch(mGameType)
        }

        override fun onGameInitParam() {
            Log.d("GameFragment", "游戏参数设置通知")
            gameInitParam()
        }

        override fun onGameLoadFinish() {
            Log.d("GameFragment", "游戏加载完成")
            // Posts the dismiss to the main thread, since this callback's thread is not fixed
            // here.
            runOnUiThread {
                mLoadIngView?.dismiss()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onGameStateChange(value: GameState, score: String) {
            // postValue lets this run off the main thread. The mGameState observer updates the UI
            // later.
            mViewModel.mGameState.postValue(value)
            Log.d("GameFragment", "游戏状态:${value}")
            if (value == GameState.GAME_END) {
                // The score string is parsed as Int.
                handleFinish(score.toInt(), true)
            }
        }

    }

    private fun gameInitParam() {
        // Passes maxScore, maxEmg 50, minEmg 0 and the course length in seconds. Zeros fill the
        // other slots.
        GameHelper.gameInitParam(
            maxScore, 0, maxEmg,
            minEmg, 0, mViewModel.course.courseLength
        )
    }

    private fun setupView() {
        setupCourseTime()
        mBinding.tvCourseName.text = mViewModel.course.courseName
        mBinding.tvEmgA.text = "0.0"
        // This initial "10" is set before the watcher is added, so it is not posted to mThreshold.
        mBinding.etThreshold.setText("10")

        // Keeps the threshold within 6..2000
        mBinding.etThreshold.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Clamps to 6..2000. "3" becomes "6", and "2500" becomes "2000". Each setText
                // re-enters this watcher, and the clamped value then passes and is posted.
                val text = mBinding.etThreshold.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    if (text.toInt() < 6) {
                        mBinding.etThreshold.setText("6")
                        return
                    }
                    if (text.toInt() > 2000) {
                        mBinding.etThreshold.setText("2000")
                        return
                    }
                    Log.d("lws", "etAThreshold:$text")
                    // Posts only changed values, so re-entry after clamping causes no duplicate
                    // update.
                    if (mViewModel.mThreshold.value != text) {
                        mViewModel.mThreshold.postValue(text)
                    }
                } else {
                    // An empty field becomes "6", which re-enters the watcher and posts "6".
                    mBinding.etThreshold.setText("6")
                }
            }
        })

        // Keeps the cure time within 1..30 minutes
        mBinding.etCureTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val text = mBinding.etCureTime.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    // Clamps to 1..30 minutes. As with the threshold, the setText re-enters the
                    // watcher.
                    if (text.toInt() < 1) {
                        mBinding.etCureTime.setText("1")
                        return
                    }
                    if (text.toInt() > 30) {
                        mBinding.etCureTime.setText("30")
                        return
                    }
                    // Minutes to seconds, for example "5" gives 300. GameHelper is told only when
                    // the length changes.
                    val courseLength = (text.toInt().times(60))
                    Log.d("lws", "etCureTime:$text")
                    if (mViewModel.course.courseLength != courseLength) {
                        mViewModel.course.courseLength = courseLength
                        GameHelper.gameSetTime(courseLength)
                    }
                } else {
                    // An empty field becomes "1", which re-enters the watcher and sets 60 seconds.
                    mBinding.etCureTime.setText("1")
                }
            }
        })
    }

    private fun setupCourseTime() {
        // Integer division drops the remainder. A 150-second course shows "2", and the watcher
        // then changes courseLength to 120 and sends it to GameHelper.
        mBinding.etCureTime.setText("${(mViewModel.course.courseLength / 60)}")
    }

    private fun setupListener() {
        mBinding.btnStop.setOnClickListener(this)

        mBinding.btnStart.singleClick {
            // Once the game has ended, the button finishes the activity instead of changing state.
            if (mViewModel.mGameState.value == GameState.GAME_END) {
                finish()
                return@singleClick
            }

            // Moves the state INIT to PLAYING, PLAYING to PAUSE, PAUSE to CONTINUE and CONTINUE to
            // PAUSE.
            when (mViewModel.mGameState.value) {
                GameState.GAME_INIT -> {
                    mViewModel.mGameState.value = GameState.GAME_PLAYING
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_pause)
                }
                GameState.GAME_PLAYING -> {
                    mViewModel.mGameState.value = GameState.GAME_PAUSE
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_proceed)
                }
                GameState.GAME_PAUSE -> {
                    mViewModel.mGameState.value = GameState.GAME_CONTINUE
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_pause)
                }
                GameState.GAME_CONTINUE -> {
                    mViewModel.mGameState.value = GameState.GAME_PAUSE
                    mBinding.btnStart.text = getString(com.welsanex.am300a.R.string.am300a_proceed)
                }
                else -> {}
            }

            // The resulting state is pushed to GameHelper even when the else branch left it
            // unchanged.
            mViewModel.mGameState.value?.let {
                GameHelper.gameState(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the immersive fullscreen flags on every start.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onClick(v: View) {
        if (v == mBinding.btnStop) {
            // The stop button follows the same path as the back key.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (handleFinishing) {
            return
        }

        // A paused game asks before leaving. A running game is paused first. INIT and END fall
        // through to the default back handling.
        when (mViewModel.mGameState.value) {
            GameState.GAME_PAUSE -> {
                showExitDialog()
            }
            GameState.GAME_PLAYING, GameState.GAME_CONTINUE -> {
                pause()
                showExitDialog()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun showExitDialog() {
        DialogUtil.showCureUndoneDialog(this, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down is checked. The event is always passed on to the base class afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // True when the touch lands outside the focused EditText
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can trigger hiding. The bounds are exclusive, so a touch exactly
        // on an edge counts as outside.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right: Int = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideKeyboard(etView: View) {
        etView.clearFocus()
        // Without a window token, the view only loses focus.
        val token: IBinder? = etView.windowToken
        if (token != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun handleFinish(score: Int, isFinished: Boolean) {
        cureFinish = true
        handleFinishing = true

        // Runs in a new Main-dispatcher scope not tied to this activity's lifecycle, so it keeps
        // running after finish().
        CoroutineScope(Dispatchers.Main).launch {
            showLoadingDialog("请稍候...")

            val result = GameResult(
                0,
                0,
                score,
                false,
                mViewModel.course.courseName,
                mViewModel.getCuredTime(isFinished),
                mViewModel.course.courseUUID,
                arrayListOf<Float>().apply {
                    // Copies the current EMG list into a new ArrayList, or uses an empty list when
                    // there is none.
                    addAll(mViewModel.estimateDataA1.value ?: emptyList())
                },
                userId,
                mViewModel.mThreshold.value!!,
                isFinished,
                createTime,
            )

            mViewModel.handleFinish(result)
            // handleFinishing stays true for these 2 seconds, so the back key does nothing.
            delay(2000)

            handleFinishing = false

            dismissLoadingDialog()
        }
    }

    override fun finish() {
        // If the view model wants a record, it is saved with score 0 and isFinished false before
        // the view model is destroyed.
        if (mViewModel.needSaveRecord()) {
            handleFinish(0, false)
        }
        mViewModel.destroy()
        // Passes cureFinish, which is true whenever handleFinish has run.
        mViewModel.exitGame(cureFinish, false)
        super.finish()
    }

    override fun onDestroy() {
        // Drops a pending probe message so the tip is not shown after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    
}
