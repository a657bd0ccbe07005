/*
 * Shows and edits the signed-in user's profile (name, avatar, birthday, height, weight, sex) and
 * maternity details (pregnancy count, delivery way, weeks after delivery), then submits them.
 * initView requests the app user record and fills the maternity rows from maternityBean, and
 * initViewObservable loads the profile, WeChat data and app config into the views. Picker dialogs
 * write choices into the text views and into the pregTime, labourWay and week fields.
 * uploadUserInfo reads those fields and views back and posts them through the view model. Whenever
 * userinfo later emits a user, the activity updates it, shows a toast and closes.
 */
package com.welsanex.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.DateUtilPicker
import com.welsanex.module_common.util.MD5Util
import com.welsanex.module_common.util.loaderAvatar
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.UserActivityInfoBinding
import com.welsanex.user.dialog.OnPicGetterListener
import com.welsanex.user.dialog.PicGetterDialog
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.User
import com.welsanex.user.util.PickerViewUtil
import com.welsanex.user.vm.UserInfoViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint

/**
 * ARouter opens this activity through this path string.
 */
@Route(path = "/User/INFO")
@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity(),
    View.OnClickListener {

    companion object {
        const val REQUEST_LINK_SERVICE = 10001
    }

    /**
     * Binds the view model to the layout's vmuserinfo data-binding variable.
     */
    override fun onBindVariableId(): Int = BR.vmuserinfo

    override fun onBindLayout(): Int = R.layout.user_activity_info

    /**
     * 创建ViewModel并订阅基础UI事件
     */
    override fun onSetViewModel(): Lazy<UserInfoViewModel> = lazy {
        // The viewModels delegate is scoped to this activity, and the lazy wrapper delays creation
        // until mViewModel is first read.
        val viewModel by viewModels<UserInfoViewModel>()
        // The loading, no-data and network-error events are observed with empty handlers, so they
        // change nothing on screen here.
        viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
        viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
        viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
        viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
        // The event carries a map, and both the class and the bundle are cast as nullable before
        // startActivity is called.
        viewModel.uc.startActivityEvent.observe(this, Observer { params ->
            val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clz, bundle)
        })
        viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
        viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
        viewModel
    }

    private var mPicGetterDialog: PicGetterDialog? = null
    /**
     * Each of these fields reads and writes through AppConfigSp under its key and falls back to
     * the given default.
     */
    private var userId by AppConfigSp("userId", "0")
    private var username by AppConfigSp("username", "")
    private var accountStr by AppConfigSp("accountStr", "")
    /**
     * The key is built from userId when the activity is created: with the default userId "0" it
     * becomes "0_userhead".
     */
    private var userHead by AppConfigSp(userId + "_userhead", "")
    private var passwordStr by AppConfigSp("passwordStr", "")
    private var token by AppConfigSp("token", "")
    /**
     * These fields hold edit state for upload. The pickers set pregTime and week to 255 when "其他"
     * is chosen.
     */
    private var unionId = ""
    private var nickname = ""
    private var name = ""
    private var pregTime = 0
    private var week = 0
    private var labourWay = ""

    override fun initViewObservable() {
        // Fills in the stored plain password. It changes the saved username only when no WeChat
        // nickname has been loaded, then saves the user, shows a toast and closes the screen.
        mViewModel.userinfo.observe(this, Observer {
            if (it != null) {
                it.password = passwordStr
                if (nickname.isNotEmpty()) {
                } else {
                    // An empty or null name falls back to the account string.
                    username = if (it.name.isNullOrEmpty()) accountStr else it.name
                }
                mViewModel.updateUserInfo(it)

                showToast("保存成功")
                finish()
            }
        })
        // The birthday is parsed and re-formatted with the same pattern. An empty sex is set to
        // "F" first, so it shows as 女.
        mViewModel.getUserInfo(userId).observe(this, Observer {
            val birthday = DateUtil.transformDateString(it.birthday, "yyyy-MM-dd", "yyyy-MM-dd")
            mBinding.tvBirthdayValue.text = birthday
            mBinding.tvHeightValue.text = it.height
            mBinding.tvUserWeightValue.text = it.weight
            if (it.sex.isEmpty()) {
                it.sex = "F"
            }
            mBinding.tvSexValue.text = if (it.sex == "F") "女" else "男"
        })
        // A non-empty WeChat nickname overwrites the saved username and sets nickname, which makes
        // the userinfo observer keep that username.
        mViewModel.getWxInfo(userId).observe(this, Observer {
            if (it != null) {
                if (!it.nickName.isNullOrEmpty()) {
                    username = it.nickName ?: ""
                    nickname = username
                    mBinding.etNameValue.setText(it.nickName)
                    mBinding.tvUserName.setText(it.nickName)
                }
                unionId = it.unionId
                // A non-empty unionId locks the sex row and name field and hides the avatar
                // button.
                mBinding.clSex.isEnabled = TextUtils.isEmpty(unionId)
                // The sex row's drawables are cleared whether or not unionId is empty.
                mBinding.tvSexValue.setCompoundDrawables(null, null, null, null)
                mBinding.etNameValue.isEnabled = TextUtils.isEmpty(unionId)
                mBinding.btnChangeHeadImage.visibility = if (TextUtils.isEmpty(unionId)) View.VISIBLE else View.GONE
            }

        })

        mBinding.clBirthday.visibility = View.VISIBLE
        mBinding.clUserHeight.visibility = View.VISIBLE
        mBinding.clUserWeight.visibility = View.VISIBLE
        mBinding.btnCommit.setOnClickListener(this)
        // The pregnancy count, delivery way and weeks rows, plus viewWeight, are visible only when
        // module "10" or "12" is selected in the app config.
        CommonUtil.getAppConfig().observe(this, Observer {
            val modules = AppConfig.convert(it)
            val map = modules.moduleToMap()
            val isShow = (map["10"]?.selected == true) || (map["12"]?.selected == true)
            mBinding.viewWeight.visibility = if (isShow) View.VISIBLE else View.GONE
            mBinding.clBabyNum.visibility = if (isShow) View.VISIBLE else View.GONE
            mBinding.clBirthType.visibility = if (isShow) View.VISIBLE else View.GONE
            mBinding.clWeeksAfter.visibility = if (isShow) View.VISIBLE else View.GONE
        })
    }

    override fun initView() {
        // The lookup uses the account string, and the result arrives through maternityBean below.
        mViewModel.getAppUserInfo(accountStr)
        // Shows the saved username right away, and the remote observers may replace it later.
        mBinding.etNameValue.setText(username)
        mBinding.tvUserName.setText(username)
        loaderAvatar(userHead, R.mipmap.my_people, mBinding.ivUserInfo)
        mViewModel.maternityBean.observe(this) { it ->
            val rehabInfo = it?.rehabInfo
            if (rehabInfo != null) {
                // "255" is shown as 其他, and any other value is shown as 第N胎; for example "2"
                // becomes 第2胎.
                mBinding.tvBabyNumValue.text =
                    if (rehabInfo.pregTime == "255") "其他" else "第${rehabInfo.pregTime}胎"
                // These delivery codes are the same ones the delivery picker writes into
                // labourWay.
                val labourWayValue = when (rehabInfo.labourWay) {
                    "EUTHOCIA" -> "顺产"
                    "CESAREAN" -> "剖腹产"
                    else -> "其他"
                }
                // A null or non-numeric value becomes 0, and uploadUserInfo then sends it as "0".
                pregTime = rehabInfo.pregTime?.toIntOrNull() ?: 0
                week = rehabInfo.week?.toIntOrNull() ?: 0
                labourWay = rehabInfo.labourWay ?: ""
                mBinding.tvBirthTypeValue.text = labourWayValue
                mBinding.tvWeeksAfterValue.text = if (rehabInfo.week == "255") "其他" else "${rehabInfo.week}周"
            }
        }
        mBinding.clBirthday.setOnClickListener(this)
        mBinding.clUserHeight.setOnClickListener(this)
        mBinding.clUserWeight.setOnClickListener(this)
        mBinding.clBabyNum.setOnClickListener(this)
        mBinding.clBirthType.setOnClickListener(this)
        mBinding.clWeeksAfter.setOnClickListener(this)
        mBinding.btnChangeHeadImage.setOnClickListener(this)
        mBinding.ivBtnBack.setOnClickListener(this)
        mBinding.clSex.setOnClickListener(this)
    }
    /**
     * Clicks are routed by view identity. btnCommit's listener is registered in
     * initViewObservable, not in initView.
     */
    override fun onClick(view: View?) {
        when (view) {
            mBinding.btnChangeHeadImage -> {
                showPicGetDialog()
            }
            mBinding.clBirthday -> {
                showDatePicker()
            }
            mBinding.clUserHeight -> {
                showNumPicker(1)
            }
            mBinding.clUserWeight -> {
                showNumPicker(2)
            }
            mBinding.clBabyNum -> {
                showPickerView(1)
            }
            mBinding.clBirthType -> {
                showPickerView(2)
            }
            mBinding.clWeeksAfter -> {
                // -1 matches none of the numbered branches, so the weeks list and the else
                // callback are used.
                showPickerView(-1)
            }
            mBinding.ivBtnBack -> {
                finish()
            }
            mBinding.clSex -> {
                showPickerView(3)
            }

            mBinding.btnCommit -> {
                uploadUserInfo()
            }
        }
    }

    /**
     * 弹出头像获取Dialog(拍照/图库)
     */
    private fun showPicGetDialog() {
        // Stops a second dialog from opening while one is already showing.
        if (mPicGetterDialog?.dialog?.isShowing == true) return
        val options = UCrop.Options().apply {
            setToolbarTitle("裁剪图片")
            setToolbarColor(getColor(R.color.common_bg))
            setStatusBarColor(getColor(R.color.common_bg))
        }
        mPicGetterDialog = PicGetterDialog().apply {
            setAnimationStyle(R.style.AnimTranslateBottom)
            setCropOptions(options)
            setMaxCropSize(800, 2400)
            setPermissionText("相机：用于拍摄图片设置头像", "存储：用于选取本地图库图片设置头像")
            setOnPicGetterListener(object : OnPicGetterListener {
                // The bitmap is ignored. Only picPath is stored in userHead and then loaded as the
                // avatar with a different placeholder.
                override fun onSuccess(bitmap: Bitmap?, picPath: String) {
                    mPicGetterDialog?.dismiss()
                    userHead = picPath
                    this@UserInfoActivity.loaderAvatar(userHead, R.mipmap.my_circle, mBinding.ivUserInfo)

                }

                override fun onFailure(errorMsg: String?) {
                    mPicGetterDialog?.dismiss()
                }

                override fun onCancel() {
                    mPicGetterDialog?.dismiss()
                }
            })
        }
        mPicGetterDialog?.show(supportFragmentManager)

    }

    /**
     * Options are numeric strings: type 1 gives 140..210 (71 items) and type 2 gives 35..120. The
     * chosen index reads back from the same list, so index 0 for height shows "140". For any other
     * type the callback writes nothing.
     */
    private fun showNumPicker(type: Int) {
        val list = when (type) {
            1 -> (140..210).map { it.toString() }
            2 -> (35..120).map { it.toString() }
            else -> (1..100).map { it.toString() }
        }
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, options2, options3, clickView ->
            when (type) {
                1 -> {
                    mBinding.tvHeightValue.text = list[options1]
                }
                2 -> {
                    mBinding.tvUserWeightValue.text = list[options1]
                }
            }
        }.setCancelColor(Color.RED).setSubmitColor(Color.RED).build()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    private fun showDatePicker() {
        // Writes the date as yyyy-MM-dd. uploadUserInfo later adds a midnight time to it.
        PickerViewUtil.selectDate(this) { date, clickView ->
            mBinding.tvBirthdayValue.text = DateUtilPicker.date2String(date, "yyyy-MM-dd")
        }
    }
    /**
     * Each type picks a label list, and the callback turns the selected index into a stored code.
     * The weeks list is the fallback for any type not matched.
     */
    private fun showPickerView(type: Int) {
        val list = when (type) {
            1 -> { mutableListOf("第1胎", "第2胎", "第3胎", "第4胎", "第5胎", "第6胎", "第7胎", "第8胎", "其他") }
            2 -> { mutableListOf("顺产", "剖腹产", "其他") }
            3 -> { mutableListOf("男", "女") }
            4 -> { mutableListOf("盆底康复", "神经康复") }
            else -> mutableListOf("1周", "2周", "3周", "4周", "5周", "6周", "7周", "8周", "9周", "10周", "其他")
        }
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, options2, options3, clickView ->
            when (type) {
                1 -> {
                    // Index 8 is 其他 and stores 255. Any other index stores index + 1, so index 2
                    // (第3胎) stores 3.
                    pregTime = if (options1 == 8) {
                        255
                    } else {
                        options1 + 1
                    }
                    mBinding.tvBabyNumValue.text = list[options1]
                }
                2 -> {
                    // Index 0 gives EUTHOCIA, 1 gives CESAREAN, and anything else gives OTHER.
                    labourWay =
                        if (options1 == 0) "EUTHOCIA" else if (options1 == 1) "CESAREAN" else "OTHER"
                    mBinding.tvBirthTypeValue.text = list[options1]
                }
                3 -> {
                    // Only the label changes here. uploadUserInfo turns it back into a code.
                    mBinding.tvSexValue.text = list[options1]
                }
                else -> {
                    // Index 10 is 其他 and stores 255. Otherwise week is index + 1, so index 3 (4周)
                    // stores 4.
                    if (options1 == 10) {
                        week = 255
                        mBinding.tvWeeksAfterValue.text = list[options1]
                    } else {
                        week = options1 + 1
                        mBinding.tvWeeksAfterValue.text = list[options1]
                    }
                }
            }
        }.setCancelColor(Color.RED).setSubmitColor(Color.RED).build()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    private fun uploadUserInfo() {
        // Maternity values come from the fields as strings. Weight and height are read from the
        // views, and a current-time string is added.
        val maternityBean = GravidaInfo(
            userId, accountStr, week.toString(),
            labourWay, pregTime.toString(), "GRAVIDA",
            mBinding.tvUserWeightValue.text.toString(), mBinding.tvHeightValue.text.toString(), DateFormatUtil.getCurTimeString()
        )
        val sex = mBinding.tvSexValue.text.toString()
        val user = User()
        user.userId = userId
        user.account = accountStr
        user.mobilePhone = accountStr
        // A non-empty password is hashed with MD5Util, while an empty one is sent as is.
        user.password = if (passwordStr.isNotEmpty()) MD5Util.encryptionString(passwordStr) else passwordStr
        user.unionid = unionId
        user.name = mBinding.etNameValue.text.toString()
        // The birthday text gets " 00:00:00" added. An empty birthday therefore sends just that
        // suffix.
        user.birthday = mBinding.tvBirthdayValue.text.toString() + " 00:00:00"
        user.weight = mBinding.tvUserWeightValue.text.toString()
        user.height = mBinding.tvHeightValue.text.toString()
        // Any label other than 女 is sent as "M".
        user.sex = if (sex =="女") "F" else "M"
        user.token = token
        // The profile and the maternity record are posted together in one call.
        mViewModel.postUserInfo(user,  maternityBean)
    }


}
