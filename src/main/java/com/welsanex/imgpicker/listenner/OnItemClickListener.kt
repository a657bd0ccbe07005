/*
 * Callback that receives a tapped image and its list position.
 */
package com.welsanex.imgpicker.listenner

import com.welsanex.imgpicker.bean.ImageBean

interface OnItemClickListener {
     fun onItemClick(position: Int, data: ImageBean)
}
