package com.fennolor.am300.ui.home.viewmodel

/**
 * 设备断开
 * */
class DisconnectionEvent{
}
