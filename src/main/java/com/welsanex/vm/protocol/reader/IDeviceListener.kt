package com.welsanex.vm.protocol.reader

/**
 * 设备监听
 * */
interface IDeviceListener
