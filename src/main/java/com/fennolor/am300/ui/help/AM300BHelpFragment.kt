/*
 * Shows a two-column grid of help entries whose set and order come from the app config. initView
 * sets up the adapter and starts observing the config. onHiddenChanged repeats that observation
 * each time the fragment is shown again, and initAppConfig detaches the previous LiveData first so
 * that only one observer stays attached. On each config emission the observer rebuilds the whole
 * item list from the enabled modules and hands it to ItemAdapter, whose rows run the item's
 * callback on click to open another activity.
 */
package com.fennolor.am300.ui.help

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.databinding.FragmentHelpBinding
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.UrlManager
import com.lib.common.mvvm.BaseFragment

/**
 * Registered under this route path so it can be created through ARouter by path.
 */
@Route(path = "/AM300B/HELP")
class AM300BHelpFragment : BaseFragment<FragmentHelpBinding>() {

    /**
     * Assigned in initView before initAppConfig is first called, because the config observer
     * writes its list into this adapter.
     */
    private lateinit var adapter: ItemAdapter

    /**
     * Remembers the LiveData being observed, so a repeated initAppConfig can remove its observers
     * instead of stacking a second one that would rebuild the list twice per emission.
     */
    private var appConfigLiveData: LiveData<*>? = null

    /**
     * One grid cell: a localized title, a secondary line, an image resource, and the action run
     * when the cell is tapped.
     */
    class Item(val name: String, val nameEn: String, val resId: Int, val callback: () -> Unit)

    class ItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.am300b_help_item) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.getView<TextView>(R.id.tv_name).text = item.name
            holder.getView<TextView>(R.id.tv_name_en).text = item.nameEn
            holder.getView<ImageView>(R.id.iv_image).setImageResource(
                item.resId
            )
            // The listener is set again on every bind, so a recycled row always runs the callback
            // of the item it currently shows.
            holder.itemView.setOnClickListener {
                item.callback()
            }
        }
    }

    override fun onBindLayout(): FragmentHelpBinding = FragmentHelpBinding.inflate(layoutInflater)

    override fun initViewObservable() {
    }

    override fun initView() {
        adapter = ItemAdapter()
        mBinding.rvContent.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.rvContent.adapter = adapter

        initAppConfig()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initAppConfig()
        }
    }

    private fun initAppConfig(){
        // Clears all observers this view lifecycle owner put on the old LiveData. On the first
        // call the field is null and nothing is removed.
        appConfigLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = CommonUtil.getAppConfig()
        appConfigLiveData = liveData
        // Tied to the view lifecycle, so updates arrive only while the view is started and the
        // observer is dropped when the view is destroyed.
        liveData.observe(viewLifecycleOwner) {
            val map = AppConfig.convert(it).moduleToMap()
            // Built from scratch on every emission. The order of the key checks below fixes the
            // grid order, and a missing or unselected key leaves its cell out. If no module is
            // enabled, the grid ends up empty.
            val list = arrayListOf<Item>()
            // Each help entry is shown only when its module id is enabled in the app config
            map["100301"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_product_introduce), getString(R.string.tv_msg_product_intro), R.mipmap.ic_product_intro) {
                        val bundle = Bundle()
                        bundle.putString("videotype", "productinfo")
                        // The click can arrive after the fragment is detached, when startActivity
                        // on a fragment would throw IllegalStateException. The check skips
                        // navigation in that case.
                        if (this@AM300BHelpFragment.isAdded) {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
                }
            }
            map["100302"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_get_start), getString(R.string.tv_msg_get_start), R.mipmap.ic_get_start) {
                        val bundle = Bundle()
                        bundle.putString("videotype", "operationinfo")
                        if (this@AM300BHelpFragment.isAdded) {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
                }
            }

            map["100303"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_common_question), getString(R.string.tv_msg_common_question), R.mipmap.ic_common_question) {
                        val bundle = Bundle()
                        bundle.putString("web_title", getString(R.string.tv_title_common_question))
                        // Loaded from the app's bundled assets through the android_asset file URL,
                        // so it needs no network.
                        bundle.putString("web_url", "file:///android_asset/problem/index.html")
                        if (this@AM300BHelpFragment.isAdded) {
                            val intent = Intent(activity, CustomWebActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
                }
            }
            map["100304"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_video_tutorial), getString(R.string.tv_msg_video_tutorial), R.mipmap.ic_video_tutorial) {
                        if (this@AM300BHelpFragment.isAdded) {
                            startActivity(Intent(activity, VideoListActivity::class.java))
                        }
                    })
                }
            }
            map["100305"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_instructions), getString(R.string.tv_msg_instructions), R.mipmap.ic_instructions) {
                        val bundle = Bundle()
                        bundle.putString("key_pdf_title", getString(R.string.tv_title_instructions))
                        // Read when the cell is tapped, not when the list is built, so the chosen
                        // PDF follows whichever device is connected at tap time.
                        val connectType = AutoConnectBle.getConnectedType()
                        bundle.putString("key_pdf_url",
                            if (AutoConnectBle.isAm300B2(connectType)){
                                UrlManager.getServerAddress() + "/client/2022/0914/AM300B-DApp.pdf"
                            } else {
                                UrlManager.getServerAddress() + "/client/2022/0914/AM300B-SApp.pdf"
                            })
                        if (this@AM300BHelpFragment.isAdded) {
                            val intent = Intent(activity, PdfActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
                }
            }
            map["100306"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_knowledge), getString(R.string.tv_msg_knowledge), R.mipmap.ic_knowledge_sharing) {
                        if (this@AM300BHelpFragment.isAdded) {
                            startActivity(Intent(activity, KnowledgeActivity::class.java))
                        }
                    })
                }
            }
            map["100307"]?.apply {
                if (this.selected) {
                    list.add(Item(getString(R.string.tv_title_probe), getString(R.string.tv_msg_instructions_probe), R.mipmap.ic_instructions) {
                        val bundle = Bundle()
                        bundle.putString("web_title", getString(R.string.tv_title_probe))
                        // Points at a bundled image asset that is opened through the same web
                        // activity as the question pages.
                        bundle.putString("web_url", "file:///android_asset/probe/probe_introduce.webp")
                        if (this@AM300BHelpFragment.isAdded) {
                            val intent = Intent(activity, CustomWebActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
                }
            }

            // Replaces the adapter's data with the freshly built list, so cells for modules that
            // were turned off disappear on the next emission.
            adapter.setNewInstance(list)
        }

    }
}
