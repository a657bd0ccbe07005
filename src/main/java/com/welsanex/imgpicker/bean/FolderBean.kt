/*
 * Holds one folder's name, path, cover image and image list.
 */
package com.welsanex.imgpicker.bean

class FolderBean {
    var name: String = ""
    var path: String = ""
    var cover: ImageBean = ImageBean("","")
    var images :MutableList<ImageBean> = mutableListOf()
}
