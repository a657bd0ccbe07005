package com.welsanex.vm.controler.am300b1.v3200

import com.welsanex.vm.controler.IAM300B1Upgrade
import com.welsanex.vm.controler.am300a2.AM300AListener

/*
* <功能描述>: 电刺激仪事件回调集合
*/
interface AM300B1V3200Listener: AM300AListener, IAM300B1Upgrade {

}
