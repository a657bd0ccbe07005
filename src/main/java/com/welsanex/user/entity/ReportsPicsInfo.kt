package com.welsanex.user.entity

/** A report photo: isupload 0 pending, 1 uploaded, -1 failed; postion = index of the upload it answers. */
class ReportsPicsInfo(var isupload: Int, var picUrl: String?) {
    var isuploading: Int = 0
    var picId: String? = null
    var postion: Int? = null
}
