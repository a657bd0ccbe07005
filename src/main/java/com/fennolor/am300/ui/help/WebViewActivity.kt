/*
 * Shows one image and a matching title, chosen by the "videotype" extra. Only "productinfo" and
 * "operationinfo" are handled, and any other or missing value leaves both title and image unset.
 */
package com.fennolor.am300.ui.help

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    override fun onBindLayout(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val bundle = this.intent.extras
        val videoType =  bundle?.getString("videotype" )

        when (videoType) {
            "productinfo" -> {
                mBinding.trainTbs.setTitle(getString(R.string.tv_title_product_introduce))
                load(R.mipmap.product_intrudct_n)
            }
            "operationinfo" -> {
                mBinding.trainTbs.setTitle(getString(R.string.tv_title_get_start))
                load(R.mipmap.product_manual_now)
            }
        }

    }
     /**
      * Glide decodes the image at its own pixel size instead of fitting it to the view, then puts
      * it into ivProduct.
      */
     private fun load(pic: Int){
         Glide
             .with(this)
             .asBitmap()
             .override(
                 Target.SIZE_ORIGINAL,
                 Target.SIZE_ORIGINAL
             )
             .load(pic)
             .into(mBinding.ivProduct)
     }

    override fun initViewObservable() {
    }

}
