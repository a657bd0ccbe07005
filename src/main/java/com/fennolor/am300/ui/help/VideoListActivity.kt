/*
 * Shows a fixed list of six help videos, and tapping one fetches that video's details before
 * opening the player. Each tap stores the tapped item in clickItem, shows a loading dialog and
 * asks the view model for the item's type. When the view model's datas emits, the dialog is
 * dismissed and the returned URL is sent to VideoPlayActivity together with the stored item.
 * Because clickItem links the tap to the later response, a response opens the player for the most
 * recent tap.
 */
package com.fennolor.am300.ui.help

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityVideoListBinding
import com.fennolor.am300.ui.home.viewmodel.VideoListViewModel
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.mvvm.BaseMVVMActivity as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class VideoListActivity : Hilt_VideoListActivity() {

    /**
     * Stays null until the first tap, and playVideo does nothing while it is null, so a datas
     * emission before any tap opens nothing.
     */
    private var clickItem: VideoItem? = null
    private var mFile: File? = null
    private var videourl = ""
    private var version = ""

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_video_list
    }

    override fun onSetViewModel(): Lazy<VideoListViewModel> {
        return lazy {
            val activity: ComponentActivity = this
            // The view model is scoped to this activity's store, and the outer lazy delays both
            // its creation and the observer setup below until mViewModel is first used.
            val viewModel by ViewModelLazy(
                VideoListViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            )
            // Bind the base view model's UI events to this activity
            viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
            viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
            viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
            viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
            // The event carries a map whose CLASS and BUNDLE entries are cast as nullable, so
            // either one may arrive as null.
            viewModel.uc.startActivityEvent.observe(this, Observer { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            })
            viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
            viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
            viewModel
        }
    }

    override fun initViewObservable() {
        // A null emission still dismisses the loading dialog but opens no player.
        mViewModel.datas.observe(this){
            dismissLoadingDialog()
           // The url and version are turned into strings, so a null field becomes the text "null".
           it?.apply {
               videourl=it.url.toString()
               version=it.version.toString()
               playVideo(clickItem, videourl)
           }
        }
    }

    override fun initView() {
        val videoItems = arrayOf(
            VideoItem("appIntro", getString(R.string.tv_title_product_introduce)),
            VideoItem("videoPelvicFloor", getString(R.string.tv_title_video_pelvic_floor)),
            VideoItem("videoPostpartum", getString(R.string.tv_title_video_postpartum)),
            VideoItem("videoAnorectum", getString(R.string.tv_title_video_anorectum)),
            VideoItem("videoAbdominal", getString(R.string.tv_title_video_abdominal)),
            VideoItem("videoCustomization", getString(R.string.tv_title_video_customization))
        )


        val adapter = VideoItemAdapter()
        // Row order follows the array, and each item's type is the key sent to getVideoList.
        adapter.setList(videoItems.toMutableList())
        mBinding.rvVideo.layoutManager = LinearLayoutManager(this)
        mBinding.rvVideo.adapter = adapter
        // The third argument is the tapped row's position, which picks the item from the adapter's
        // list.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            clickItem = item
            showLoadingDialog()
            mViewModel.getVideoList(item.type)
        }
    }

    /**
     * VideoPlayActivity reads these bundle keys, so a name must be changed in both files at once.
     */
    private fun playVideo(videoItem: VideoItem?, videoUrl: String?) {
        videoItem ?: return
        val bundle = Bundle()
        bundle.putString("videotype", videoItem.type)
        bundle.putString("videoName", videoItem.name)
        bundle.putString("videoUrl", videoUrl)
        //给bundle设置所要链接的类
        val intent = Intent(this, VideoPlayActivity::class.java)
        //将bundle传给intent
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The type is the request key and the "videotype" extra, and the name is both the row text and
     * the player's title.
     */
    class VideoItem(val type: String, val name: String)

    class VideoItemAdapter :
        BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.am300b_video_item) {
        /**
         * Each row binds only the name; the type is never shown.
         */
        override fun convert(holder: BaseViewHolder, item: VideoItem) {
            holder.getView<TextView>(R.id.tv_name).text = item.name

        }

    }

}
