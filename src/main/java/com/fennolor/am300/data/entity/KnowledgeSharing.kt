/*
 * Holds one knowledge sharing item; every field defaults to empty or zero.
 */
package com.fennolor.am300.data.entity

/**
 * 知识分享 实体
 */
class KnowledgeSharing {

    var id: String = ""

    var displayContent: String = ""

    var title: String = ""

    var videoCoverPic: String = ""

    var introduction: String = ""

    var lecturerName: String = ""

    var contentUrl: String = ""

    var createTime: String = ""

    /**
     * The only Int field; all others are Strings defaulting to empty.
     */
    var videoLength: Int = 0

    var memo: String = ""
}
