/*
 * Callbacks for the Iap upgrade steps. Each receives a version, result or page value and does
 * nothing unless overridden.
 */
package com.welsanex.vm.controler

interface IAM300B1Upgrade {
    fun onIapVersion(sv: String, hv: String) {}
    fun onIapEnter(result: Int) {}
    fun onIapBeginTransfer(result: Int) {}
    fun onBeginFileTransfer() {}
    fun onPageCheck(pageNum: Int, flag: Int) {}
    fun onFileCheck(result: Int) {}
    fun onIapFinish(result: Int) {}
}
