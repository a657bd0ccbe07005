/*
 * Hosts a muscle-training game: it reads a MultiMedia course from the intent extras, maps its
 * index to a local mode and a stored best score, and loads a GameFragment whose GameStateListener
 * callbacks pull parameters from this activity. The view model's LiveData drives the screen: game
 * state sets button text and is forwarded to GameHelper, and Bluetooth, charging, low-power and
 * probe events pause the game or show dialogs. The start button and pause() are the only paths
 * that move the state into GAME_PAUSE locally. When the engine reports GAME_END, handleFinish
 * builds a GameResult and submits it. Every finish() call tells the view model to destroy and exit
 * the game.
 */
package com.fennolor.am300.ui.home.view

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityAm300bGameBinding
import com.fennolor.am300.game.GameHandler
import com.fennolor.am300.ui.home.bean.MultiMedia
import com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel
import com.fennolor.am300.util.HandlerUtil
import com.fennolor.am300.util.SPUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.game.DaemonHelper
import com.welsanex.game.data.GameResult
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.setVisible2
import com.welsanex.module_common.util.AppConfigSp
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

/**
 * <p>文件描述：训练游戏页面 AM300b<p>
 */
@AndroidEntryPoint
class AM300bGameActivity :
    Hilt_AM300bGameActivity(),
    View.OnClickListener {

    /**
     * The four KEY_ strings are the SPUtil keys that getIndex reads a stored best score from;
     * CURE_TIME_MIN and CURE_TIME_MAX are the minute bounds enforced by the cure-time text
     * watcher.
     */
    companion object {
        const val KEY_STANDARD = "standard"
        const val KEY_ENDURANCE = "endurance"
        const val KEY_POWER = "power"
        const val KEY_RELAX = "relax"

        const val DEFAULT_THRESHOLD = 10
        const val THRESHOLD_MIN = 6
        const val THRESHOLD_MAX = 2000

        const val CURE_TIME_MIN = 1
        const val CURE_TIME_MAX = 30

        /**
         * Message code for the delayed probe-detached tip; the handler below shows the tip for any
         * message it receives.
         */
        private const val MSG_PROBE_FALL_OFF = 100
        /**
         * GameHandler.init() runs right after startActivity returns, so it runs before this
         * activity is created.
         */
        fun startActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, AM300bGameActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            GameHandler.init()
        }
    }

    /**
     * Bound to this activity; startDaemon is called from initView.
     */
    private val daemonHelper = DaemonHelper(this)
    private var chargingDialog: CommonDialog? = null

    private var isGroup = false

    /**
     * Set by getIndex from media.index and then used both for mViewModel.getScore and as
     * GameResult.index.
     */
    private var mIndex = 0     // 0 放松，1 标准
    private var maxScore: Int = 0
    /**
     * maxEmg and minEmg are passed unchanged to GameHelper.gameInitParam as the EMG range.
     */
    private val maxEmg = 50
    private var minEmg = 0
    private var mGameType = 0
    private var isPause: Boolean = false
    private var cureFinish: Boolean = false

    /**
     * Set at the start of handleFinish and cleared 2 s later; while true, onBackPressed returns at
     * once.
     */
    private var handleFinishing: Boolean = false  // 结算期间屏蔽返回
    private var media: MultiMedia? = null

    private var sharkLevel = 0
    /**
     * Set when the Bluetooth state becomes disconnected, so that a later reconnection restarts EMG
     * via startEmg.
     */
    private var isBleDisconnected = false

    /**
     * Delegated to AppConfigSp under the key "userId", with "0" as the default.
     */
    private var userId : String by AppConfigSp("userId","0")


    /**
     * Puts the window into full-screen match-parent mode before the layout is inflated.
     */
    override fun onBindLayout(): Int {
        window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return R.layout.activity_am300b_game
    }
    /**
     * Runs when the engine asks for parameters. media.index maps to sharkLevel as 0→0, 2→1, 1→2,
     * and anything else or null→0. Example: index 2 in a group session sends sharkLevel 1 and
     * group flag 1. If media.time is null, nothing is sent.
     */
    private fun gameInitParam() {
        val index: Int? = media?.index
        val progress: Int? = media?.time

        when (index) {
            // 标准
            0 -> sharkLevel = 0
            // 爆发
            2 -> sharkLevel = 1
            // 耐力
            1 -> sharkLevel = 2
            else -> sharkLevel = 0
        }
        progress?.let {
            GameHelper.gameInitParam(maxScore, sharkLevel, maxEmg, minEmg, if (isGroup) 1 else 0, it)
        }
    }

    private fun setupCourseTime() {
        val progress = media?.time
        if (progress != null) {
            // Integer division turns the stored seconds into whole minutes (900 → "15", 90 → "1").
            // This runs before setupView adds the text watcher, so this setText does not trigger
            // it.
            mBinding.etCureTime.setText((progress / 60).toString())
        }
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Creates the view model through ViewModelLazy and subscribes to its base UI events. Only the
     * start-activity, finish and back-press events do anything; the four view-state events have
     * empty handlers.
     */
    override fun onSetViewModel() = lazy {
        ViewModelLazy(
            Am300bGameViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        ).also { lazy ->
            (lazy.value).apply {
                uc.showInitLoadViewEvent.observe(this@AM300bGameActivity, {

                })
                uc.showTransLoadingViewEvent.observe(this@AM300bGameActivity, {

                })
                uc.showNoDataViewEvent.observe(this@AM300bGameActivity, {

                })
                uc.showNetWorkErrViewEvent.observe(this@AM300bGameActivity, {

                })
                uc.startActivityEvent.observe(this@AM300bGameActivity, {
                    val clazz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    this@AM300bGameActivity.startActivity(clazz, bundle)
                })
                uc.finishActivityEvent.observe(this@AM300bGameActivity, {
                    this@AM300bGameActivity.finish()
                })
                uc.onBackPressedEvent.observe(this@AM300bGameActivity, {
                    this@AM300bGameActivity.onBackPressed()
                })
            }
        }.value
    }

    override fun initViewObservable() {
        // The threshold from the view model is converted to Int and forwarded to the engine's A
        // channel.
        mViewModel.mThreshold.observe(this, {
            GameHelper.gameSetAThreshold(it.toInt())
        })
        // mCureTime holds seconds; the text watcher writes minutes × 60 into it.
        mViewModel.mCureTime.observe(this, { progress ->
            GameHelper.gameSetTime(progress)
        })

        mViewModel.estimateDataA1.observe(this, {
            // Shows the latest A-channel EMG value, or 0.0 when the list is empty.
            mBinding.tvEmgA.text = "${it.lastOrNull() ?: 0f}"
        })

        mViewModel.mediaList.observe(this, {
            if (it.isNotEmpty()) {
                // Replaces the best score read from SPUtil in getIndex with the highest score in
                // the list. Example: scores 40, 75, 60 give maxScore 75. An empty list leaves it
                // unchanged.
                val multiMedias = it.sortedByDescending {
                    it.score
                }
                maxScore = multiMedias[0].score
            }
        })

        //提示dialog
        val builder = CommonDialogBuilder()
        // Dialog button events arrive over RxBus. Only events whose tag matches a CommonDialog2
        // fragment still in the fragment manager are handled.
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java)
            .subscribe {
                val oldFragment =
                    supportFragmentManager.findFragmentByTag(it.mTag)
                if (oldFragment != null && oldFragment is CommonDialog2) {
                    val fragment = oldFragment
                    if (fragment.tag == null) return@subscribe

                    when (fragment.tag) {
                        "bluetoothNoConnect" -> {
                            fragment.dismiss()
                            this@AM300bGameActivity.finish()
                        }
                        "bluetoothDisconnect" -> {
                            // The positive button gives up. Otherwise the negative button is
                            // hidden and a reconnect to BleWrapper.lastDevice starts; with no last
                            // device, only the button is hidden.
                            if (it.isBtnType == BtnType.PositiveType) {
                                //提示 蓝牙主动断开连接
                                fragment.dismiss()
                                this@AM300bGameActivity.finish()
                                mViewModel.notReconnectBle()
                            }
                            else {
                                //蓝牙重连
                                fragment.binding.dialogNegative.setVisible(false)
                                val bleDevice = BleWrapper.lastDevice
                                if (bleDevice != null) {
                                    fragment.binding.dialogTips.text = "正在重连设备" + bleDevice.name
                                    mViewModel.reconnectBle(bleDevice)
                                }
                            }
                        }


                    }
                }
            }
        // 监听设备蓝牙连接状态
        mViewModel.mBleConnectState.observe(this, { state ->

            if (state == BleWrapper.STATE_DISCONNECTED) {
                //提示 蓝牙未连接
                isBleDisconnected = true
                // The game is paused before the disconnect dialog appears, so the engine stops
                // while no EMG data arrives.
                pause()
                builder.showBleDisconnectedDialog(
                    this@AM300bGameActivity,
                    BleWrapper.lastDevice, true
                )
            } else if (state == BleWrapper.STATE_CONNECTED) {
                // On reconnection, waits 2000 ms before dismissing the dialog tagged
                // "bluetoothDisconnect" and, after an earlier disconnect, restarting EMG.
                HandlerUtil.mainHandler.postDelayed({
                    builder.dismissErrorBleDialog(
                        this@AM300bGameActivity,
                        "bluetoothDisconnect"
                    )

                    if (isBleDisconnected) {
                        mViewModel.startEmg()
                    }

                }, 2000)
            }
        })

        // 监听充电状态
        mViewModel.mChargingState.observe(this, { charging ->
            if (charging && chargingDialog == null) {
                // The null check lets at most one charging dialog exist. Its dismiss listener
                // clears the reference so a later charging event can show a new one.
                pause()
                chargingDialog = CommonDialogUtil.buildDialog(
                    this@AM300bGameActivity,
                    tipsImg = R.mipmap.ic_process_end,
                    tips = getString(R.string.charging_tip),
                    positiveBtnText = getString(R.string.app_ok),
                    positiveListener = {
                        it.dismiss()
                        finish()
                    },
                    cancelable = true
                ).apply {
                    setOnDismissListener {
                        chargingDialog = null
                    }
                }
                chargingDialog?.show()
            }
            else if (!charging) {
                // Dismissing fires the listener above, which resets chargingDialog to null.
                chargingDialog?.dismiss()
            }
        })

        // 监听低电状态
        mViewModel.mLowerPower.observe(this, { lowPower ->
            if (lowPower) {
                // No dialog reference is kept here, so each true emission builds and shows another
                // dialog.
                pause()
                CommonDialogUtil.buildDialog(
                    this@AM300bGameActivity,
                    tipsImg = R.mipmap.ic_process_end,
                    tips = getString(R.string.media_dialog_low_power_content),
                    positiveBtnText = getString(R.string.app_ok),
                    positiveListener = {
                        it.dismiss()
                        finish()
                    },
                    cancelable = true
                ).show()
            }
        })

        // Button text and edit enabling follow the state. Only the else branch forwards the state
        // to GameHelper. PAUSE is sent by pause() and the start button, and END comes from the
        // engine itself.
        mViewModel.mGameState.observe(this, {
            when (it) {
                GameState.GAME_INIT -> {
                    mBinding.etCureTime.isEnabled = true
                    mBinding.btnStart.text = getString(R.string.training_guide_start)
                    mBinding.etCureTime.isEnabled = true
                }
                GameState.GAME_END -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(R.string.dialog_param_finish)
                    mBinding.etCureTime.isEnabled = false
                }
                GameState.GAME_PAUSE -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(R.string.am300b_proceed)
                    mBinding.etCureTime.isEnabled = false
                }
                else -> {
                    mBinding.etCureTime.isEnabled = false
                    mBinding.btnStart.text = getString(R.string.tv_btn_pause)
                    mBinding.etCureTime.isEnabled = false
                    GameHelper.gameState(mViewModel.mGameState.value!!)
                }
            }
        })

        mViewModel.probeStates.observe(this, {
            when (it.probe) {
                ProbeState.A_OFF,
                ProbeState.AB_OFF -> {
                    // Probe detachment must last 3 s before the tip shows. The hasMessages check
                    // keeps repeated OFF events from restarting the timer, and any other probe
                    // state cancels the timer and hides the tip.
                    if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                        handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                    }
                }
                else -> {
                    handler.removeMessages(MSG_PROBE_FALL_OFF)
                    mBinding.tvProbeTip.setVisible2(false)
                }
            }
        })
    }


    /**
     * Keeps the screen on and shows loading until onGameLoadFinish hides it.
     */
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.loading.showLoading()
        intent.extras?.apply {
            isGroup = getBoolean("key_is_group", false)
            // media must be read before getIndex, since getIndex derives mIndex and maxScore from
            // it, and getScore then uses mIndex.
            media = intent.getSerializableExtra("key_media") as MultiMedia
            getIndex()
            mViewModel.init()
            userId?.let {
                mViewModel.getScore(it, mIndex)
            }
        }

        // 开启保活
        daemonHelper.startDaemon()

        setupView()
        setupListener()
        (GameFragment.newInstance() as Fragment)?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_containers, it)
                .commitAllowingStateLoss()
            (it as GameFragment)?.setOnGameStateListener(mGameStateListener)
        }
    }

    /**
     * Callbacks from the game engine; the UI is updated through runOnUiThread and postValue.
     */
    private val mGameStateListener = object : GameStateListener {
        override fun onGameInitParam() {
            Log.d("GameFragment", "游戏参数设置通知")
            gameInitParam()
        }

        override fun onSwitchGame() {
            // The game type comes from the view model for the course index, and the !! throws if
            // media is null.
            mGameType = media?.let {
                mViewModel.getGame(it.index)
            }!!
            GameHelper.gameSwitch(mGameType)
        }

        override fun onGameLoadFinish() {
            runOnUiThread {
                mBinding.loading.setVisible(false)
            }
        }

        // postValue is used so this may be called off the main thread. The observer then handles
        // button text, and GAME_END also parses the score string and starts submission.
        override fun onGameStateChange(value: GameState, score: String) {
            mViewModel.mGameState.postValue(value)

            Log.d("GameFragment", "游戏状态:${value}")
            if (value == GameState.GAME_END) {
                handleFinish(score.toInt())
            }
        }
    }

    /**
     * Maps the course index to the local mode and its stored best score: 1→2 endurance, 2→3 power,
     * 3→0 relax, 0→1 standard. Any other index leaves mIndex at 0 and maxScore unchanged.
     */
    private fun getIndex() {
        media?.let {
            when (it.index) {
                1 -> {
                    mIndex = 2
                    maxScore = SPUtil.get(KEY_ENDURANCE, 0) as Int? ?: 0//耐力
                }
                2 -> {
                    mIndex = 3
                    maxScore = SPUtil.get(KEY_POWER, 0) as Int? ?: 0//爆发
                }
                3 -> {
                    mIndex = 0
                    maxScore = SPUtil.get(KEY_RELAX, 0) as Int? ?: 0//放松
                }
                0 -> {
                    mIndex = 1
                    maxScore = SPUtil.get(KEY_STANDARD, 0) as Int? ?: 0//标准
                }

            }
        }
    }

    private fun setupView() {
        setupCourseTime()
        //显示信息
        mBinding.tvCourseName.text = media?.name

        mBinding.etCureTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps the minutes to 1..30, with empty text becoming "1". Each corrective setText
            // re-enters this method, which then takes the valid path; for example "45" becomes
            // "30" and then posts 1800 seconds. The value is posted only when it differs from the
            // current one.
            override fun afterTextChanged(s: Editable?) {
                val progress = mBinding.etCureTime.text.toString()
                if (!TextUtils.isEmpty(progress)) {
                    if (progress.toInt() < CURE_TIME_MIN) {
                        mBinding.etCureTime.setText("1")
                        return
                    } else if (progress.toInt() > CURE_TIME_MAX) {
                        mBinding.etCureTime.setText("30")
                        return
                    }
                    val minute = progress.toInt() * 60
                    Log.d("lws", "etCureTime:$progress")
                    if (mViewModel.mCureTime.value != minute) {
                        mViewModel.mCureTime.postValue(minute)
                    }
                }
                else {
                    mBinding.etCureTime.setText("1")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    /**
     * Skips pause() while the phone is ringing.
     */
    override fun onPause() {
        super.onPause()
        //处理电话关联
        isPause = true

        if (PhoneState.isRinging(this)) {
            return
        }
        pause()
    }

    override fun onStart() {
        super.onStart()
        val decorView: View = window.decorView
        // The immersive flags are reapplied on every start so the system bars stay hidden after
        // returning to the activity.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }

    private fun setupListener() {
        mBinding.btnStop.setOnClickListener(this)
        // Cycles INIT→PLAYING, PLAYING→PAUSE, PAUSE→CONTINUE and CONTINUE→PAUSE. In GAME_END the
        // button closes the screen instead. Setting value synchronously runs the state observer
        // before the forwarding step below.
        mBinding.btnStart.singleClick {
            if (mViewModel.mGameState.value == GameState.GAME_END) {
                finish()
                return@singleClick
            }
            when (mViewModel.mGameState.value) {
                GameState.GAME_INIT -> {
                    mViewModel.mGameState.value = GameState.GAME_PLAYING
                    mBinding.btnStart.text = getString(R.string.tv_btn_pause)
                }
                GameState.GAME_PLAYING -> {
                    mViewModel.mGameState.value = GameState.GAME_PAUSE
                    mBinding.btnStart.text = getString(R.string.am300b_proceed)
                }
                GameState.GAME_PAUSE -> {
                    mViewModel.mGameState.value = GameState.GAME_CONTINUE
                    mBinding.btnStart.text = getString(R.string.tv_btn_pause)
                }
                GameState.GAME_CONTINUE -> {
                    mViewModel.mGameState.value = GameState.GAME_PAUSE
                    mBinding.btnStart.text = getString(R.string.am300b_proceed)
                }
                else -> {}
            }
            // The new state is set synchronously before this line. The observer already forwards
            // PLAYING and CONTINUE, so only PAUSE is sent to the engine here.
            mViewModel.mGameState.value?.takeIf { it == GameState.GAME_PAUSE }?.let {
                GameHelper.gameState(it)
            }
        }
    }

    /**
     * Only a running game (PLAYING or CONTINUE) is paused. The engine is told directly because the
     * state observer does not forward GAME_PAUSE.
     */
    private fun pause() {
        if (mViewModel.mGameState.value == GameState.GAME_PLAYING || mViewModel.mGameState.value == GameState.GAME_CONTINUE) {
            mViewModel.mGameState.value = GameState.GAME_PAUSE
            GameHelper.gameState(GameState.GAME_PAUSE)
        }
    }

    /**
     * Runs on the main looper, so touching mBinding from handleMessage is on the UI thread.
     */
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            mBinding.tvProbeTip.setVisible2(true)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // The stop button takes the same path as the system back key, including the exit
            // confirmation.
            mBinding.btnStop -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // While the game is running or paused, back asks for confirmation, pausing first if
        // needed. In INIT, END or a null state it falls through to the default behaviour.
        if (handleFinishing) return
        when (mViewModel.mGameState.value) {
            GameState.GAME_PAUSE -> showExitDialog()
            GameState.GAME_PLAYING, GameState.GAME_CONTINUE -> {
                pause()
                showExitDialog()
            }
            else -> super.onBackPressed()
        }
    }


    /**
     * OK closes the screen through finish(), which reports the exit to the view model. Cancel only
     * dismisses the dialog, so the game stays paused.
     */
    private fun showExitDialog() {
        CommonDialogUtil.buildDialog(
            this@AM300bGameActivity,
            tipsImg = R.mipmap.ic_estimate_pre,
            tips = getString(R.string.am300b_cure_exit_tip),
            positiveBtnText = getString(R.string.app_ok),
            positiveListener = {
                it.dismiss()
                finish()
            },
            negativeBtnText = getString(R.string.app_cancel),
            negativeRes = R.drawable.bg_btn_disable,
            negativeListener = {
                it.dismiss()
            },
            cancelable = true
        ).show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each new touch, the keyboard is hidden if the touch lands outside the focused
        // EditText.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(
        v: View?,
        event: MotionEvent
    ): Boolean {
        // Window-relative bounds are compared with the event coordinates, using strict bounds so
        // that edges count as outside. Example: left 100 and width 200 give right 300, so a touch
        // at x 350 returns true.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = (left + v.getWidth())
            // 点击EditText的事件，忽略它。
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    private fun hideKeyboard(etView: View) {
        // Focus is cleared first; the keyboard is hidden only while the view is still attached and
        // has a window token.
        etView.clearFocus()
        val token: IBinder? = etView.getWindowToken()
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * 结束游戏，提交游戏结果
     */
    private fun handleFinish(score: Int) {
        // cureFinish is later passed to exitGame in finish(). The result takes the minutes from
        // the text field × 60, and aEmg copies the current A-channel list or stays empty. After a
        // fixed 2 s delay, back is unblocked and loading hidden; only group sessions close
        // automatically, otherwise the GAME_END button closes the screen.
        cureFinish = true
        handleFinishing = true
        CoroutineScope(Dispatchers.Main).launch {
            showLoadingDialog("请稍候...")
            media?.apply {
                val result = GameResult()
                result.index = mIndex
                result.maxScore = maxScore
                result.score = score
                result.isGroup = isGroup
                result.name = name
                result.time = mBinding.etCureTime.text.toString().toInt() * 60  // 分钟转秒
                result.courseId = courseId

                val aEmg = mutableListOf<Float>()
                val value = mViewModel.estimateDataA1.value
                if (value == null) {
                    aEmg.addAll(listOf())
                }
                else {
                    aEmg.addAll(value)
                }
                result.aEmg = aEmg
                mViewModel.handleFinish(result)
            }
            delay(2000)
            handleFinishing = false
            this@AM300bGameActivity.dismissLoadingDialog()
            if (isGroup) this@AM300bGameActivity.finish()
        }
    }

    /**
     * Every route that closes the screen (dialogs, buttons, group completion) passes through here,
     * so the view model is destroyed and told whether the session ended normally.
     */
    override fun finish() {
        mViewModel.destroy()
        mViewModel.exitGame(cureFinish, isGroup)
        super.finish()
    }

    override fun onDestroy() {
        // Drops a pending probe-tip message so the handler cannot touch the binding after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
