/*
 * Builds endpoint URLs by appending paths to NewUrl.serverAddress.
 */
package com.fennolor.am300a.data

import com.welsanex.module_common.util.NewUrl

object ServiceURL {
    /**
     * Evaluated once, when ServiceURL is first used.
     */
    val uploadURL = NewUrl.serverAddress + "/api/rehab/v1/patient/treat/uploadResult/v2"
    val cureResultListURL = NewUrl.serverAddress + "/api/rehab/v1/patient/treat/list/V3"
    val cureDetailURL = NewUrl.serverAddress + "/api/rehab/v1/patient/treat/detail"
}
