package com.welsanex.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fennolor.am300.App
import com.fennolor.am300.ui.help.CustomWebActivity
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.CaptureActivity
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.Util
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.event.LinkServiceChangedEvent
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.setVisible2
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.util.loaderAvatar
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.module_common.util.VersionUtil
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.user.R
import com.welsanex.user.databinding.FragmentMineBinding
import com.welsanex.user.databinding.UserViewLinkServiceInfoBinding
import com.welsanex.user.databinding.UserViewVerifyLinkServiceBinding
import com.welsanex.user.db.LinkService
import com.welsanex.user.dialog.FontResizeDialog
import com.welsanex.user.dialog.PicMultipleSelectDialog
import com.welsanex.user.entity.ReportsPicsInfo
import com.welsanex.user.util.BadgeUtil
import com.welsanex.user.util.PickerViewUtil
import com.welsanex.user.view.adapter.ReportPicUploadAdapter
import com.welsanex.user.view.chat.ChatListActivity
import com.welsanex.user.vm.ChatViewModel
import com.welsanex.user.vm.UserInfoViewModel
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.EnvironmentUtil
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible
import com.lib.common.util.navigation
import com.lib.common.util.NetUtil
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import com.xlu.jepgturbo.JpegX
import com.xlu.jepgturbo.entitys.OutputFormat
import com.xlu.jepgturbo.utils.toBitmap
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q.rorbin.badgeview.QBadgeView

@Route(path = "/User/MINE")
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment(), View.OnClickListener {

    /**
     * Set from the adapter handed to onUploadPic, so it is null until the first upload attempt;
     * the upload observers refresh it after changing an image's isupload state.
     */
    private var adapter: ReportPicUploadAdapter? = null
    private lateinit var badge: QBadgeView
    /**
     * The dialog handed to onUploadPic; the isbindok observer dismisses it once binding succeeds.
     */
    private var dialog: Dialog? = null

    /**
     * The current link-service record, written only by initLinkService; onClick uses null versus
     * non-null to choose between scanning a code and showing the linked service.
     */
    private var mLinkService: LinkService? = null

    /**
     * Created anew by each uploadReport call; the report, removal and upload-result observers act
     * on whichever instance was shown last, and do nothing while it is null.
     */
    private var picMultipleSelectDialog: PicMultipleSelectDialog? = null
    /**
     * Delegated to AppConfigSp under the key "userId" with default "0"; onStart builds the avatar
     * key from it.
     */
    internal var userId by AppConfigSp("userId", "0")

    internal var passwordStr by AppConfigSp("passwordStr", "")
    internal var token by AppConfigSp("token", "")
    internal var remberpwd by AppConfigSp(DelegateSharedPre.remberpwd, false)
    internal var username by AppConfigSp("username", "")
    /**
     * Read in onStart to show a masked phone number.
     */
    private var accountStr by AppConfigSp("accountStr", "")
    internal val mViewModel: UserInfoViewModel by activityViewModels()

    private val mChatViewModel: ChatViewModel by viewModels()

    /**
     * Stored through AppConfigSp; set to true by the probe-code observers whenever they accept a
     * code.
     */
    internal var probeAvailable : Boolean by AppConfigSp("probeAvailable", false)
    /**
     * Holds the barCodeNum text of the user's own probe code once ownProbeCode delivers one.
     */
    private var ownProbeCode = ""
    /**
     * The last scanned link-service code, stored in onActivityResult so that confirming, or
     * retrying after a network error, sends the same code again.
     */
    var mLinkServiceQRCode = ""

    /**
     * Index of the picture whose removal is in flight; onRemovePic sets it and the removePic
     * observer uses it.
     */
    private var postion = -1
    /**
     * Scratch result of upLoadPicIsOk; it is reset to true on every call.
     */
    private var isCanUpload = true
    /**
     * Images of the current upload batch; the reportsPicsInfos and isUploadFail observers index
     * into it by the position the upload was started with.
     */
    var imageList: MutableList<ReportsPicsInfo> = mutableListOf()

    companion object {
        // isCanBinding mode used after an upload result: when not every image is done, the
        // add-picture entry is put back instead of uploading again.
        const val DISBIND_TYPE = 1
        // isCanBinding mode used when the user presses upload: any image not yet uploaded is
        // compressed and sent.
        const val CANBIND_TYPE = 2
        // Value of isupload marking an image whose upload failed; upLoadPicIsOk treats it like 0,
        // and uploadPic sends it again.
        const val UPLOAD_FAIL = -1
    }

    override fun onBindLayout(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    /**
     * Usable-times count fed to ifBindProbe. It starts at -2, which ifBindProbe handles by opening
     * the bind dialog with an empty tip, so a tap before any probe data arrives still reaches the
     * bind flow.
     */
    private var number: Int? = -2
    override fun initView() {
        // Starts the request whose answer reaches the ownProbeCode observer set up in
        // initViewObservable.
        mViewModel.getOwnProbeCode_2()
        // JpegX must be initialised before compressFile2Bitmap compresses any report image.
        JpegX.init()
        mBinding?.tvAboutUsMsg?.text =
                "V${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}"

        // The badge is attached to ivMessage; its parent stays hidden until initLinkService
        // receives a linked service.
        badge = BadgeUtil.createBadge(requireContext(), mBinding?.ivMessage!!) as QBadgeView
        (badge.parent as ViewGroup).setVisible2(false)

        // The answer arrives through linkServiceLiveData and goes to initLinkService, which sets
        // the link row text and icon.
        mViewModel.getLinkServiceInfo()

        mBinding?.run {
            clContainerItemChangePwd.setOnClickListener(this@MineFragment)
            clContainerItemPersonInfo.setOnClickListener(this@MineFragment)
            clContainerItemAboutUs.setOnClickListener(this@MineFragment)
            clContainerItemFeedback.setOnClickListener(this@MineFragment)
            clContainerItemHwInfo.setOnClickListener(this@MineFragment)
            clContainerFontResize.setOnClickListener(this@MineFragment)
            clProbecode.setOnClickListener(this@MineFragment)
            ivProbeCodeScan.setOnClickListener(this@MineFragment)
            etProbeCodeValue.setOnClickListener(this@MineFragment)
            ivLinkServiceScan.setOnClickListener(this@MineFragment)
            tvLinkService.setOnClickListener(this@MineFragment)
            clContainerItemLogout.setOnClickListener(this@MineFragment)
            // Signs out (LogoutDialogAction); accountStr is left as it is.
            btnChangeAccount.singleClick {
                CommonDialogUtil.buildDialog(requireActivity(), "提示！", "退出登录？", R.drawable.bg_btn_disable, positiveListener = LogoutDialogAction(this@MineFragment), negativeListener = {
                    it.dismiss()
                }).show()
            }
            ivMessage.setOnClickListener(this@MineFragment)
        }
    }

    /**
     * Returns true only when usableTimes is a count other than null, 0 or -2. Null shows a network
     * toast, 0 opens the bind dialog with the probe tip, and -2 opens it with an empty tip; all
     * three return false, so the caller opens no second dialog.
     */
    private fun ifBindProbe(usableTimes: Int?) : Boolean{
        when (usableTimes) {
            null -> showToast("网络异常，请检查网络")
            0 -> mViewModel.showBindDialog(
                this.requireActivity(),
                getString(com.fennolor.am300.R.string.dialog_tips_probe)
            )
            -2 -> mViewModel.showBindDialog(
                this.requireActivity(),
                ""
            )
            else -> return true
        }
        return false
    }

    override fun initViewObservable() {
        // The app update check runs only when AppVersionManger enables it. innerVersion is parsed
        // as an integer and compared with the installed versionCode; for example, installed 120
        // against innerVersion "125" swaps the version label for "NEW". A non-numeric innerVersion
        // is ignored.
        if (AppVersionManger.isOpenFunUpdate()){
            val versionCode = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
            AppVersionManger.checkInForeground(AppVersionManger.TYPE_SOFTWARE, AppVersionManger.MODEL_AM300B)
                .observe(this) {
                    it?.innerVersion?.toIntOrNull()?.let { version ->
                        if (versionCode < version) {
                            // The label change is posted to the view so it runs on the UI thread
                            // after layout.
                            mBinding?.tvNewSymbolAboutUs?.post {
                                mBinding?.run {
                                    tvAboutUsMsg.makeGone()
                                    tvNewSymbolAboutUs.makeVisible()
                                    tvNewSymbolAboutUs.text = "NEW"
                                }
                            }
                        }
                    }
                }
        }

        mViewModel.ownProbeCode.observe(this) {
            if (it != null) {
                // Takes usableTimes from the own-code answer and falls back to the last
                // probeCodeData value when it is null. ifBindProbe then runs at once, so a count
                // of 0 or -2 pops the bind dialog as soon as the data arrives.
                number = run {  it.usableTimes ?:  mViewModel.probeCodeData.value?.usableTimes }
                probeAvailable = true
                ifBindProbe(number)
                ownProbeCode = it.barCodeNum.toString()
                mBinding?.etProbeCodeValue?.setText(it.barCodeNum)
            }
        }

        mViewModel.probeCodeData.observe(this) {
            if (it != null) {
                // The check passes unless usableTimes is 0. A code with any other count, including
                // null, is shown and marks the probe available.
                if (!(it.usableTimes == 0 && it.usableTimes != -1)){
                    probeAvailable = true
                    mBinding?.etProbeCodeValue?.setText(it.barCodeNum)
                }
            }
        }

        // Every firmware version update first resets the row to show the version text;
        // checkHardwareUpdate may then switch it to "NEW".
        VersionUtil.softVersion.observe(this) { firmware ->
            mBinding?.run {
                tvHwInfoMsg.setVisible(true)
                tvNewSymbolHw.setVisible(false)
                tvHwInfoMsg.text = firmware
            }

            if (firmware?.isNotEmpty() == true) checkHardwareUpdate()
        }

        // Verification answers come from the scan in onActivityResult; link answers come from the
        // confirm button in handleVerifyLinkServiceRsp.
        mViewModel.verifyLinkService.observe(this) {
            handleVerifyLinkServiceRsp(it)
        }

        mViewModel.linkService.observe(this) {
            handleLinkServiceRsp(it)
        }

        mViewModel.linkServiceLiveData.observe(this) {
            initLinkService(it)
        }

        // Loads the existing report pictures into the dialog opened by uploadReport, which is the
        // call that requested them.
        mViewModel.reportsPicsInfo.observe(this) {
            if (it != null) {
                val report = it.data as MutableList<ReportsPicsInfo>?
                report?.let {
                    picMultipleSelectDialog?.setNewImage(it)
                }
            }
        }
        mViewModel.removePic.observe(this) {
            // Only the value "1" counts as a successful removal; the dialog then drops the picture
            // at the position saved by onRemovePic.
            if (it == "1") {
                picMultipleSelectDialog?.removePic(postion, 1)
            }
        }
        // bindingReport is called only after every image is uploaded. A result of 1 closes the
        // upload dialog and shows the success dialog; any other value sets the retry button
        // through mUploadPic.
        mViewModel.isbindok.observe(this) {
            if (it == 1) {
                dialog?.dismiss()
                CommonDialogUtil.buildDialog(
                    requireActivity(),
                    title = "上传成功",
                    tips = "您已成功上传，指导师确认后会尽快为您推送定制课程，请您耐心等待！",
                    positiveBtnText = "确定",
                    positiveListener = {
                        it.dismiss()
                        picMultipleSelectDialog?.dismiss()
                    }
                ).show()
            } else {
                mUploadPic()
            }
        }

        // Each successful upload marks its image done and stores its picId at the returned
        // position (0 when missing). isCanBinding in DISBIND_TYPE mode then either binds the whole
        // batch or puts the add entry back.
        mViewModel.reportsPicsInfos.observe(this) {
            if (imageList.isNotEmpty()) {
                imageList[it.postion ?: 0].isupload = 1
                imageList[it.postion ?: 0].picId = it.picId
                isCanBinding(imageList, DISBIND_TYPE)
                adapter?.notifyDataSetChanged()
            }
        }

        // The emitted value is the index of the failed image; it is marked UPLOAD_FAIL, so a later
        // upload press sends it again.
        mViewModel.isUploadFail().observe(this) {
            mUploadPic()
            imageList[it].isupload = UPLOAD_FAIL
            isCanBinding(imageList, DISBIND_TYPE)
            adapter?.notifyDataSetChanged()
        }
        // The message count is refreshed in onStart and whenever the fragment becomes visible
        // again.
        mChatViewModel.messageCount.observe(viewLifecycleOwner) {
            badge.badgeNumber = it
        }

        // Another screen posting LinkServiceChangedEvent makes this fragment reload its
        // link-service info.
        RxBus.INSTANCE.toObservable(this, LinkServiceChangedEvent::class.java)
            .subscribe {
                mViewModel.getLinkServiceInfo()
            }
    }

    /**
     * Checks for a firmware update of the connected device once its hardware version is known
     */
    private fun checkHardwareUpdate() {
        // The check needs both versions; it returns when the hardware version is still unknown.
        if (VersionUtil.hardVersion.value.isNullOrEmpty()) return
        val connectedType = AutoConnectBle.getConnectedType()
        // Each supported connected type maps to the flag value passed to the version check; any
        // other type returns with no check.
        val flag = when {
            AutoConnectBle.isAm300A2(connectedType) -> 7
            AutoConnectBle.isAm300B2(connectedType) -> 21
            AutoConnectBle.isAm300B1(connectedType) -> 11
            else -> return
        }
        // Versions are compared as digits with the dots removed, for example "1.0.5" becomes 105.
        // An unparsable or missing version becomes 0.
        val softVersion = (VersionUtil.softVersion.value?.replace(".", "")?.toIntOrNull() ?: 0)
        val hardVersion = (VersionUtil.hardVersion.value?.replace(".", "")?.toIntOrNull() ?: 0)

        val data = AppVersionManger.checkInForeground(
            2,
            flag,
            hardVersion.toString(),
            softVersion.toString()
        )
        data.observe(this@MineFragment, object : Observer<VersionInfo?> {
            override fun onChanged(value: VersionInfo?) {
                // Only the first answer is needed
                data.removeObserver(this)
                // A missing or non-numeric innerVersion leaves the firmware row unchanged.
                val version = value?.innerVersion?.toIntOrNull() ?: return
                if (softVersion < version) {
                    mBinding?.run {
                        tvHwInfoMsg.setVisible(false)
                        tvNewSymbolHw.setVisible(true)
                        tvNewSymbolHw.text = "NEW"
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        mBinding?.run {
            when (v) {
                clContainerItemPersonInfo -> {
                    navigation("/User/INFO")
                }
                clContainerItemChangePwd -> {
                    navigation("/User/CHANGE_PWD")
                }
                clContainerItemAboutUs -> {
                    navigation("/User/ABOUT")
                }
                clContainerItemFeedback -> {
                    gotoFeed()
                }
                clContainerItemHwInfo -> {
                    // The device screen opens only while BleWrapper reports STATE_CONNECTED. The
                    // route then depends on the prefix in the connected type string; other types
                    // open nothing.
                    val state = BleWrapper.state.value
                    if (state != BleWrapper.STATE_CONNECTED) {
                        ToastUtil.showMsg("设备未连接")
                    } else {
                        val connectedType = AutoConnectBle.getConnectedType()
                        when {
                            connectedType.contains("AM300A:") -> {
                                navigation("/AM300A/HOME/DEV")
                            }
                            connectedType.contains("AM300B:") -> {
                                navigation("/AM300B/AM300B2_DEV/")
                            }
                        }
                    }

                }
                clContainerFontResize -> {
                    if (isAdded) startActivity(Intent(activity, FontResizeDialog::class.java))
                }
                ivProbeCodeScan, etProbeCodeValue -> {
                    // ifBindProbe handles the no-data and zero-count cases itself; only a usable
                    // count opens the dialog for binding a new probe.
                    if (ifBindProbe(number)) mViewModel.showBindDialog(
                        this@MineFragment.requireActivity(),
                        getString(R.string.dialog_newbind_probe)
                    )
                }
                ivLinkServiceScan, tvLinkService -> {
                    // With no linked service the tap starts a scan; with one it shows the service
                    // details, which offer relinking or uploading reports.
                    mLinkService?.let {
                        showLinkServiceInfoDialog(it)
                    } ?: kotlin.run {
                        startScanLinkService()
                    }
                }
                clContainerItemLogout -> {
                    if (isAdded) startActivity(Intent(activity, LogoutActivity::class.java))
                }

                ivMessage -> {
                    if (isAdded) startActivity(Intent(activity, ChatListActivity::class.java))
                }
            }
        }
    }

    private fun gotoFeed() {

        // This scope is cancelled with the fragment's view; startActivity below is also gated on
        // isAdded.
        viewLifecycleOwner.lifecycleScope.launch {
            // The feedback user is loaded off the main thread before the request parameters are
            // built.
            val user = withContext(Dispatchers.IO) {
                loadFeedUser()
            }

            // For example "Xiaomi M2012K11AC"; the model comes from the ro.product.model system
            // property, with an empty default.
            val client = "${Build.MANUFACTURER} ${Util.getSystemProperties("ro.product.model", "")}"
            val phoneType = when(NetUtil.isNetWorkState(App.context)) {
                NetUtil.NetType.WIFI -> "Wifi"
                NetUtil.NetType.NET_4G -> "4G"
                NetUtil.NetType.NO_NET -> "No network"
                else -> "Unknown"
            }

            val version = EnvironmentUtil.getAppVersionName(requireContext())
            val clientVersion = if (AppVersionManger.hotfixVersion == AppVersionManger.DEFAULT_HOTFIX_VERSION) "V${version}" else
                "V${version}.${AppVersionManger.hotfixVersion}"

            val envInfo = AutoConnectBle.getConnectedType()
            // Device details are sent only while a device type is connected; otherwise customInfo
            // is empty.
            val deviceInfo = if (envInfo.isNotEmpty())
                "deviceType:${envInfo}, sn:${BleWrapper.getDeviceSn()}, hardwareVersion:${VersionUtil.hardVersion.value}, softwareVersion:${VersionUtil.softVersion.value}"
            else ""

            val name = user?.name
            // Parameters are joined into one query string. A null user leaves the literal text
            // "null" in openid and nickname, because string concatenation turns null into "null".
            val um = "openid=" + user?.mobilePhone + "&nickname=" + name + "&avatar=\"\"&clientInfo=" + client + "&clientVersion=" + clientVersion + "&os=Android&osVersion=" + Build.VERSION.RELEASE + "&netType=" + phoneType + "&customInfo=" + deviceInfo
            val bundle: Bundle = Bundle()
            bundle.putString("web_title", getString(R.string.tv_btn_feedback))
            bundle.putString("web_url", "https://support.qq.com/product/YOUR_PRODUCT_ID")
            bundle.putString("web_method", "get")
            bundle.putString("web_params", um)
            if (isAdded) {
                startActivity(Intent(activity, CustomWebActivity::class.java).putExtras(bundle))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The avatar path is stored per user under "<userId>_userhead".
        val path by AppConfigSp("${userId}_userhead", "")
        var displayName = "";
        val storedName by AppConfigSp("username", "")
        if (storedName != null && storedName.isNotEmpty()) {

            // Copies the whole stored name; an empty or missing name leaves the label blank.
            displayName = storedName.substring(0, storedName.length);

        }
        mBinding?.tvUserName?.text = displayName;


        // Masks the middle of an account of 11 or more characters, for example "13812345678"
        // becomes "138****5678". Characters past the eleventh are dropped, and shorter accounts
        // show nothing.
        if (accountStr.isNotEmpty() && accountStr.length >= 11) {

            val phoneHead = accountStr.substring(0, 3)
            val phoneTail = accountStr.substring(7, 11)
            mBinding?.tvUserPhone?.text = "${phoneHead}****${phoneTail}";

        } else {

            mBinding?.tvUserPhone?.text = "";

        }


        mBinding?.ivUserInfo?.let { loaderAvatar(path.toString(), R.mipmap.my_people, it) }
        // Refreshes the message badge each time the fragment starts.
        mChatViewModel.getMessageCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UserInfoActivity.REQUEST_LINK_SERVICE) {
            // parseActivityResult returns null when the result is not a scan; a cancelled or empty
            // scan is ignored below.
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)

            if (scanResult == null) {
                return
            }
            if (!TextUtils.isEmpty(scanResult.contents)) {
                when (requestCode) {
                    UserInfoActivity.REQUEST_LINK_SERVICE -> {
                        mLinkServiceQRCode = scanResult.contents ?: ""
                        // The answer goes to handleVerifyLinkServiceRsp through the
                        // verifyLinkService observer.
                        mViewModel.verifyLinkService(mLinkServiceQRCode)
                    }
                }
            }
        }
    }

    private fun mUploadPic() {
        // Puts the upload dialog's button into its retry state.
        picMultipleSelectDialog?.setTvBackgroundRes(R.drawable.bg_uploadpic, "重试", true)
    }

    /**
     * Called with the loaded record and after a successful link. It updates mLinkService, which
     * decides what a tap on the link row does, and it shows the message badge area only when a
     * service is present.
     */
    private fun initLinkService(data: LinkService?) {
        mLinkService = data
        if (data == null) {
            mBinding?.run {
                tvLinkService.setText(R.string.User_please_scan)
                ivLinkServiceScan.setImageResource(R.mipmap.ic_scan)
            }
        } else {
            mBinding?.run {
                tvLinkService.text = data.organizeName
                ivLinkServiceScan.setImageResource(R.mipmap.am300b_ic_arrow_right)
                (badge.parent as ViewGroup).setVisible2(true)
            }
        }
    }

    private fun showLinkServiceInfoDialog(data: LinkService) {
        // This local binding shadows the fragment's mBinding; apply below returns the same
        // binding, so linkServiceInfoDialog is that binding.
        val mBinding = UserViewLinkServiceInfoBinding.inflate(layoutInflater)
        val linkServiceInfoDialog = mBinding.apply {
            tvHospital.text = data.organizeName
            tvDepartments.text = data.departmentsName
            tvDoctor.text = data.doctorName
            if (TextUtils.isEmpty(data.serviceEndTime)) {
                tvExpireTitle.setVisible(false)
                tvExpire.setVisible(false)
            } else {
                tvExpire.text = data.serviceEndTime
            }
        }
        val cancelText:String
        val tips:CharSequence
        // A negative checkExpire result, taken from the server time and the end time, selects the
        // expiry tip and an empty upload button text. Otherwise the effective tip is shown as HTML
        // with an upload button.
        if (DateUtil.checkExpire(data.serverTime,data.serviceEndTime) < 0){
            tips = getString(R.string.user_link_service_expire_tip)
            cancelText=""
        }else{
            tips =
                Html.fromHtml(getString(R.string.user_link_service_effective_tip));
            cancelText="上传报告"
        }
        mBinding.tvTip.text = tips
        CommonDialogUtil.buildDialog(
            requireActivity(),
            subContentView = linkServiceInfoDialog.root,
            title = "关联信息",
            positiveBtnText = "重新关联",
            negativeBtnText = cancelText,
            positiveListener = {
                it.dismiss()
                startScanLinkService()
            }, negativeListener = {
                it.dismiss()
                uploadReport()
            }).show()
    }

    /**
     * Handles the answer to linkService(mLinkServiceQRCode). Code 1 with data caches the record
     * and refreshes the link row; code -1 shows a network message; any other code shows the server
     * error message, or nothing.
     */
    private fun handleLinkServiceRsp(rsp: BaseResp<com.welsanex.user.entity.LinkService>) {
        val data = rsp.data
        val error = rsp.getError()
        var title = "关联失败"
        var tips = ""
        if (rsp.code == 1 && data != null) {
            title = "关联成功"
            tips = "您已成功关联服务，指导师确认后会尽快为您推送专业定制方案，请您耐心等待！"
            val linkServiceInfo = mViewModel.cacheLinkServiceInfo(data)
            initLinkService(linkServiceInfo)
        } else {
            when (rsp.code) {
                -1 -> {
                    tips = "网络异常，请稍后重试！"
                }
                else -> {
                    tips = error?.message ?: ""
                }
            }
        }
        CommonDialogUtil.buildDialog(
            requireActivity(),
            title = title,
            tips = tips,
            positiveBtnText = "确定",
            positiveListener = {
                it.dismiss()
            }).show()
    }

    /**
     * On code 1 with data, the user confirms the scanned service before it is linked. On failure,
     * code -1 retries verification of the same stored code and any other code starts a new scan.
     */
    private fun handleVerifyLinkServiceRsp(rsp: BaseResp<com.welsanex.user.entity.LinkService>) {
        val error = rsp.getError()
        if (rsp.code == 1 && rsp.data != null) {
            val binding = UserViewVerifyLinkServiceBinding.inflate(layoutInflater)
            val linkServiceInfo = rsp.data
            linkServiceInfo?.let { info ->
                binding.run {
                    tvHospital.text = info.organizeName
                    tvDepartments.text = info.departmentsName
                    tvDoctor.text = info.doctorName
                    if (TextUtils.isEmpty(info.serviceEndTime)) {
                        tvExpireTitle.setVisible(false)
                        tvExpire.setVisible(false)
                    } else {
                        tvExpire.text = info.serviceEndTime
                    }
                }
            }
            CommonDialogUtil.buildDialog(
                requireActivity(),
                subContentView = binding.root,
                title = "关联确认",
                positiveBtnText = "关联",
                negativeBtnText = "暂不关联",
                positiveListener = {
                    it.dismiss()
                    mViewModel.linkService(mLinkServiceQRCode)
                }, negativeListener = {
                    it.dismiss()
                }).show()
        } else {

            var title = "验证失败"
            var tips = ""
            var okStr = "重试"
            var cancelStr = "关闭"
            when (rsp.code) {
                -1 -> {
                    title = "网络异常"
                    tips = "网络异常，请稍后重试！"
                    okStr = "重试"
                }
                else -> {
                    tips = error?.message ?: ""
                    title = "验证失败"
                    okStr = "重新扫描"
                }
            }
            CommonDialogUtil.buildDialog(
                requireActivity(),
                title = title,
                tips = tips,
                positiveBtnText = okStr,
                negativeBtnText = cancelStr,
                positiveListener = {
                    it.dismiss()
                    if (rsp.code == -1) {
                        mViewModel.verifyLinkService(mLinkServiceQRCode)
                    } else {
                        startScanLinkService()
                    }
                }, negativeListener = {
                    it.dismiss()
                }).show()
        }
    }

    /**
     * 开始扫码关联
     */
    fun startScanLinkService() {
        // Linking always goes through a camera scan; the result comes back in onActivityResult.
        scanCode()
    }

    /**
     * 启动扫码
     */
    private fun scanCode() {
        // The scan starts only from the permission callback. forSupportFragment sends the result
        // to this fragment's onActivityResult under REQUEST_LINK_SERVICE.
        PermissionUtil.requestCameraPermission2(
            requireActivity(),
            "相机：用于扫描并识别二维码"
        ) {
            IntentIntegrator.forSupportFragment(this).run {
                captureActivity = CaptureActivity::class.java
                setRequestCode(UserInfoActivity.REQUEST_LINK_SERVICE)
                initiateScan()
            }
        }
    }

    private fun uploadReport() {
        // The pictures already on record arrive through reportsPicsInfo and are loaded into the
        // new dialog.
        mViewModel.getReports()
        picMultipleSelectDialog = PicMultipleSelectDialog()
        picMultipleSelectDialog!!.show(requireActivity().supportFragmentManager, "reportPic")
        picMultipleSelectDialog!!.setListener(object :
            PicMultipleSelectDialog.OnEventListener {
            override fun onRemovePic(picId: String, position: Int) {
                postion = position
                mViewModel.removeReports(picId)
            }

            override fun onUploadPic(images: MutableList<ReportsPicsInfo>, dialog: Dialog, adapter: ReportPicUploadAdapter) {
                this@MineFragment.adapter = adapter
                this@MineFragment.dialog = dialog
                // Drops the add-picture entry, keeps the list as the batch that the result
                // observers index into, then uploads whatever is not yet done.
                if (images.isNotEmpty()) {
                    removePicAdd(images)
                    imageList = images
                    isCanBinding(images, CANBIND_TYPE)
                }
            }
        })
    }

    /* 判断图片是否全部上传成功 再绑定 */
    private fun isCanBinding(reportImages: MutableList<ReportsPicsInfo>, type: Int) {
        // Removes the placeholder first so that only real images are checked and indexed.
        if (reportImages.isNotEmpty()) removePicAdd(reportImages)
        if (upLoadPicIsOk(reportImages)){
            mViewModel.bindingReport()
        } else if (type == DISBIND_TYPE){
            picMultipleSelectDialog!!.appendAddPic(reportImages)
            adapter?.notifyDataSetChanged()
        } else {
            uploadPic(reportImages)
        }
    }

    private fun removePicAdd(images: MutableList<ReportsPicsInfo>) {
        // Changes the list in place; the add-picture entry is recognised by its picUrl.
        images.removeAll { image -> image.picUrl == "REPORT_PIC_ADD" }
    }

    /* 判断图片是否全部上传成功 */
    private fun upLoadPicIsOk(images: MutableList<ReportsPicsInfo>): Boolean {
        isCanUpload = true
        if (images.isNotEmpty()) {
            for (index in images.indices) {
                val isuploadPic = images[index].isupload
                if (isuploadPic == 0) {
                    isCanUpload = false
                } else if (isuploadPic == UPLOAD_FAIL) isCanUpload = false
            }
        }
        return isCanUpload
    }

    private fun uploadPic(images: MutableList<ReportsPicsInfo>) {
        for (index in images.indices) {
            val isuploadPic = images[index].isupload
            // Indices passed on are positions in this list, which the result observers use to mark
            // the matching imageList entry.
            if (isuploadPic == 0 || isuploadPic == UPLOAD_FAIL) {
                images[index].picUrl?.let { compressFile2Bitmap(it, index) }
            }
        }
    }

    private fun compressFile2Bitmap(path: String, index: Int) {
        val bitmap = BitmapFactory.decodeFile(path)
        // The compressed bytes are turned back into a bitmap and Base64-encoded before upload. A
        // failed compression does nothing, so that image stays pending.
        JpegX.params(bitmap, outputFormat = OutputFormat.Byte)
            .compress(
                needRecycle = true,
                onStart = { },
                onSuccess = {
                    val base64 = PickerViewUtil.bitmapToBase64(it.toBitmap())
                    mViewModel.uploadReports(base64, index)
                },
                onFail = { }
            )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again refreshes the message count, since onStart does not run for show
        // and hide changes.
        if (!hidden){
            mChatViewModel.getMessageCount()
        }
    }
}
