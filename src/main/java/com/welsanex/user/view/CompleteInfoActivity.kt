/*
 * Collects a new user's postpartum profile and submits it, then sends the user to the main screen.
 * The profile covers name, birthday, height, weight, birth order, delivery way, weeks after birth
 * and an optional probe code. On start it logs in again with the stored account and the MD5 of the
 * stored password, so userId and token are current, and it fetches a unionId for the stored
 * userId. Picker dialogs write display text into the views; the three option pickers also set
 * coded values in pregTime, labourWay and week. "Next step" binds a typed or scanned probe code
 * and uploads only if its usable count allows, or uploads directly when no code is entered; the
 * saved result goes back into preferences before the screen closes.
 */
package com.welsanex.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.DateUtilPicker
import com.welsanex.module_common.util.MD5Util
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityCompleteInfoBinding
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.ProbeInfo
import com.welsanex.user.entity.User
import com.welsanex.user.util.PickerViewUtil
import com.welsanex.user.vm.CompleteInfoViewModel
import com.welsanex.user.vm.LoginViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.navigation
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompleteInfoActivity : Hilt_CompleteInfoActivity(), View.OnClickListener {

    /**
     * Coded answers from showPickerView, read by uploadUserInfo; if a picker is never used, 0, 0
     * and "EUTHOCIA" are sent as they stand.
     */
    private var pregTime: Int = 0
    private var week: Int = 0
    private var labourWay:String = "EUTHOCIA"
    private val gson = Gson()
    /**
     * These properties are delegated to AppConfigSp under the given key with the given default, so
     * they are read from and written to shared config rather than held only by this activity.
     */
    private var userId: String by AppConfigSp("userId", "0")
    private var accountStr:String by AppConfigSp("accountStr", "")
    private var username:String by AppConfigSp("username", "")
    private var passwordStr:String by AppConfigSp("passwordStr", "")
    private var userHeight:String by AppConfigSp("userHeight", "")
    private var userWeight:String by AppConfigSp("userWeight", "")
    private var userBirthday:String by AppConfigSp("userBirthday", "")
    private var token:String by AppConfigSp("token", "")
    /**
     * Filled in when getWxInfo answers; uploadUserInfo sends whatever value it holds at that
     * moment, which may still be empty.
     */
    private var unionId: String = ""

    private val loginViewModel: LoginViewModel by viewModels()

    override fun onBindVariableId(): Int = BR.vmuserinfo

    override fun onBindLayout(): Int = R.layout.activity_complete_info

    /**
     * The view model is obtained lazily and its UI events are wired here: start-activity requests
     * unpack a class and an optional bundle, and finish and back requests act on this activity.
     * The four loading-state events are observed but ignored.
     */
    override fun onSetViewModel() = lazy { viewModels<CompleteInfoViewModel>().value.apply {
        uc.apply {
            this.showInitLoadViewEvent.observe(this@CompleteInfoActivity,  {
            })
            this.showTransLoadingViewEvent.observe(this@CompleteInfoActivity,  {
            })
            this.showNoDataViewEvent.observe(this@CompleteInfoActivity,  {
            })
            this.showNetWorkErrViewEvent.observe(this@CompleteInfoActivity,  {
            })
            this.startActivityEvent.observe(this@CompleteInfoActivity,  {
                var clazz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                var bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clazz, bundle)
            })
            this.finishActivityEvent.observe(this@CompleteInfoActivity,  {
                finish()
            })
            this.onBackPressedEvent.observe(this@CompleteInfoActivity,  {
                onBackPressed()
            })
        }
    } }

    override fun initViewObservable() {

        // Result of the login started in initView: a non-empty userId replaces the stored userId
        // and token, so a later upload carries the fresh values.
        loginViewModel.userinfo.observe(this, {
            if (it != null && !TextUtils.isEmpty(it.userId)) {
                userId = it.userId
                this.token = it.token
                mViewModel.saveUserInfo(it)
            }
        })

        // Answer to bindProbeCode. A usable count above zero, or exactly -1, lets the upload go
        // ahead; null counts as 0, so null, 0 and other negatives stop silently with no message.
        mViewModel.probeCodeData.observe(this, {
            when {
                it == null -> return@observe
                (it.usableTimes?: 0) > 0 || (it.usableTimes?: 0) == -1 -> {
                    uploadUserInfo()
                }
                else -> return@observe
            }
        })

        // Published after the profile is saved: height, birthday and weight are cached in
        // preferences, and the name falls back to the account when empty. Then the screen moves to
        // the main route and closes.
        mViewModel.userinfo.observe(this, {
            if (it != null) {
                userHeight = it.height
                userBirthday = it.birthday
                userWeight = it.weight
                username = if (TextUtils.isEmpty(it.name)) accountStr else it.name
                mViewModel.saveUserInfo(it)
                showToast("保存成功")

                // 跳转到主页
                navigation("/main/main")
                finish()
            }
        })

        // Passed the userId the preference holds when this observer is registered; a later change
        // of userId from the login result does not start a new query.
        mViewModel.getWxInfo(userId).observe(this, {
            if (it != null) {
                unionId = it.unionId
            }
        })

        // Answer to getProbeCode after a scan: fills the code field and shows the usable count
        // with the "次" suffix. A null result clears only the code field and leaves the count text
        // as it was.
        mViewModel.findProbeCodeData.observe(this, Observer<ProbeInfo?> {
            if (it != null) {
                mBinding.etProbeCodeValue.setText(it.barCodeNum)
                mBinding.tvCanusenum.setText("${it.usableTimes}次")
            } else {
                mBinding.etProbeCodeValue.setText("")
            }
        })
    }

    override fun initView() {

        // The server receives the MD5 of the stored password, not the plain text; uploadUserInfo
        // hashes it the same way.
        val newPassword = MD5Util.encryptionString(passwordStr)
        loginViewModel.postLogin(
            accountStr!!,
            newPassword!!
        )

        // The button is enabled from the start, so submission does not wait for every field to be
        // filled.
        mBinding.tvBtnNextStep.isEnabled = true

        mBinding.tvBirthdayValue.setOnClickListener(this)
        mBinding.tvHeightValue.setOnClickListener(this)
        mBinding.tvUserWeightValue.setOnClickListener(this)
        mBinding.tvBabyNumValue.setOnClickListener(this)
        mBinding.tvBirthTypeValue.setOnClickListener(this)
        mBinding.tvWeeksAfterValue.setOnClickListener(this)

        mBinding.tvBtnNextStep.setOnClickListener(this)

        mBinding.ivProbeCodeScan.setOnClickListener(this)
        mBinding.ivBtnBack.setOnClickListener(this)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_birthday_value -> {
                hideKeyboard()
                showDatePicker()
            }
            R.id.tv_height_value -> {
                hideKeyboard()
                showNumPicker(1)
            }
            R.id.tv_user_weight_value -> {
                hideKeyboard()
                showNumPicker(2)
            }
            R.id.tv_baby_num_value -> {
                hideKeyboard()
                showPickerView(1)
            }
            R.id.tv_birth_type_value -> {
                hideKeyboard()
                showPickerView(2)
            }
            R.id.tv_weeks_after_value -> {
                hideKeyboard()
                showPickerView(3)
            }
            R.id.tv_btn_next_step -> {
                hideKeyboard()
                // The trimmed text decides the path: a non-empty code goes through binding first,
                // and the upload then waits on probeCodeData.
                if (mBinding.etProbeCodeValue.text.toString().trim().isNotEmpty()) {
                    mViewModel.bindProbeCode(mBinding.etProbeCodeValue.text.toString().trim())
                } else {
                    uploadUserInfo()
                }
            }
            R.id.iv_ProbeCode_Scan -> {
                // Scanning starts only from the permission callback; the string is the rationale
                // shown for the camera request.
                PermissionUtil.requestCameraPermission2(this, "相机：用于扫描并识别二维码") {
                    val intentIntegrator = IntentIntegrator(this@CompleteInfoActivity)
                    intentIntegrator.initiateScan()
                }
            }
            // Back skips saving but still routes to the main screen instead of returning to the
            // previous one.
            R.id.iv_btn_back -> {
                // 跳转到主页
                navigation("/main/main")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that do not belong to the scanner, and
        // those go to super. A scan with no contents, such as a cancelled one, is ignored.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                mViewModel.getProbeCode(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun uploadUserInfo() {
        // Height and weight are taken as the picker text, so height 160 is sent as "160". pregTime
        // and week are sent as strings, for example week 5 as "5".
        var gravida = GravidaInfo(
            userId = userId,
            mobilePhone = accountStr,
            week = week.toString(),
            labourWay = labourWay,
            pregTime = pregTime.toString(),
            womanType = "GRAVIDA",
            weight = mBinding.tvUserWeightValue.text.toString(),
            height = mBinding.tvHeightValue.text.toString(),
            createdDate = DateFormatUtil.getCurTimeString()
        )

        var user = User()
        var newPassword = MD5Util.encryptionString(passwordStr)
        user.userId = userId
        user.account = accountStr
        user.mobilePhone = accountStr
        user.password = newPassword
        user.unionid = unionId
        user.name = mBinding.tvNameValue.text.toString()
        // The picker writes "yyyy-MM-dd", so a chosen date becomes, for example, "1990-05-01
        // 00:00:00".
        user.birthday = mBinding.tvBirthdayValue.text.toString() + " 00:00:00"
        user.weight = mBinding.tvUserWeightValue.text.toString()
        user.height = mBinding.tvHeightValue.text.toString()
        user.sex = "F" // this form has no sex field: it is the mother's postpartum profile
        user.token = token

        mViewModel.postUserInfo(user, gravida)
    }

    private fun showDatePicker() {
        PickerViewUtil.selectDate(this, OnTimeSelectListener { date, v ->
            mBinding.tvBirthdayValue.text = DateUtilPicker.date2String(date, "yyyy-MM-dd")
        })
    }

    /**
     * Checks the seven fields in order; the first empty one disables the button, and only when all
     * are filled is it enabled.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun updateSaveBtnState() {
        when {
            mBinding.tvNameValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvBirthdayValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvHeightValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvUserWeightValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvBabyNumValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvBirthTypeValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            mBinding.tvWeeksAfterValue.text.toString().isEmpty() -> {
                mBinding.tvBtnNextStep.isEnabled = false
                return
            }
            else -> {
                mBinding.tvBtnNextStep.isEnabled = true
                return
            }
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showNumPicker(type: Int) {
        // 选项1
        val options1Items: List<String> = when (type) {
            1 -> {
                (140..210).map { it.toString() }
            }
            2 -> {
                (35..120).map { it.toString() }
            }
            else -> {
                (1..100).map { it.toString() }
            }
        }

        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(this) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                when (type) {
                    // options1 is the selected index into options1Items; for height, index 20
                    // shows "160".
                    1 -> {
                        mBinding.tvHeightValue.text = options1Items.get(options1)
                    }
                    2 -> {
                        mBinding.tvUserWeightValue.text = options1Items.get(options1)
                    }
                }
            }.setCancelColor(Color.RED)
                .setSubmitColor(Color.RED).build<String>()

        //条件选择器
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPickerView(type: Int) {
        // 选项1
        val options1Items: MutableList<String> = when (type) {
            // The list order matters: the callback maps a selected index to a code, so inserting
            // or reordering entries shifts every code after it.
            1 -> {
                mutableListOf(
                    "第1胎",
                    "第2胎",
                    "第3胎",
                    "第4胎",
                    "第5胎",
                    "第6胎",
                    "第7胎",
                    "第8胎",
                    "其他"
                )
            }
            2 -> {
                mutableListOf("顺产", "剖腹产", "其他")
            }
            else -> {
                mutableListOf(
                    "1周",
                    "2周",
                    "3周",
                    "4周",
                    "5周",
                    "6周",
                    "7周",
                    "8周",
                    "9周",
                    "10周",
                    "其他"
                )
            }
        }

        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(this) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                when (type) {
                    1 -> {
                        // Index 8 is the last entry, "其他", which is coded as 255. Other indexes
                        // give their number, so "第3胎" at index 2 sets pregTime to 3.
                        if (options1 == 8) {
                            pregTime = 255
                            mBinding.tvBabyNumValue.text = options1Items.get(options1)
                        } else {
                            pregTime = options1 + 1
                            mBinding.tvBabyNumValue.text = options1Items.get(options1)
                        }
                    }
                    2 -> {
                        // Indexes follow the list above: 0 gives EUTHOCIA, the same value as the
                        // field default, 1 gives CESAREAN, and 2 gives OTHER.
                        labourWay = when (options1) {
                            0 -> "EUTHOCIA"
                            1 -> "CESAREAN"
                            else -> "OTHER"
                        }
                        mBinding.tvBirthTypeValue.text = options1Items.get(options1)
                    }
                    else -> {
                        if (options1 == 10) { //妊娠周数选择其他时为255
                            week = 255
                            mBinding.tvWeeksAfterValue.text = options1Items.get(options1)
                        } else {
                            // Index 4, "5周", sets week to 5.
                            week = options1 + 1
                            mBinding.tvWeeksAfterValue.text = options1Items.get(options1)
                        }
                    }
                }
            }.setCancelColor(Color.RED)
                .setSubmitColor(Color.RED).build<String>()

        //条件选择器
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    /**
     * Returns at once when no view has focus; otherwise the focused view's window token is used to
     * hide the soft keyboard.
     */
    private fun hideKeyboard() {
        if (currentFocus == null) {
            val v = View(this)
            return
        }
        currentFocus?.let { hideKeyboard(this, it) }
    }

    /**
     * Flag 0 hides the keyboard however it was shown.
     */
    private fun hideKeyboard(context: Context, keyView: View) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(keyView.windowToken, 0)
    }
}
