/*
 * View model with an injected UserInfoService that holds the app's software info, parsed by
 * AnalyseXML2SoftInfo, as LiveData for observers.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.util.AnalyseXML2SoftInfo
import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject

class AboutUsViewModel @Inject constructor(private val userInfoService: UserInfoService) :
    BaseViewModel() {

    //获取App信息
    val softInfo = MutableLiveData<AnalyseXML2SoftInfo.SoftInfo>()

}
