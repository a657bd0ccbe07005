package com.fennolor.am300.event

//所有参数设置完成
class SettingParamEvent {
}
