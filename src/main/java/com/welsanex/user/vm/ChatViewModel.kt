/*
 * Builds and serves the data for a message screen: the conversation list, the pages of one
 * conversation, sending a message, marking messages read and a total message count. Each public
 * method launches its own coroutine, runs the service call on the IO dispatcher and publishes the
 * result through a LiveData field that observers read. chatItem must be assigned before
 * getChatDetail, allRead or isSystem is called, because they read it. Its type chooses between the
 * notice-reminder endpoints and the leave-word endpoints for one organization. currentPage and
 * totalPage are overwritten by each page that getChatDetail receives.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.entity.ChatItem
import com.welsanex.user.entity.ChatMsg
import com.welsanex.user.entity.LeaveWordDetailRsp
import com.welsanex.user.entity.MessageCount
import com.welsanex.user.entity.NoticeSettingRemind
import com.welsanex.user.source.UserInfoService
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ChatViewModel @Inject constructor(
    private val userInfoService: UserInfoService
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * method that calls isSystem depends on it being set first.
     */
    lateinit var chatItem: ChatItem
    /**
     * Set by getChatDetail so that a second call made while a page is still loading returns at
     * once; both the success path and the catch path clear it.
     */
    var isLoading = false
    val chatMsgList = MutableLiveData<List<ChatMsg>>()
    val sendMsg = MutableLiveData<String>()
    /**
     * Ordered as the system entry, then current organizations, then an optional summary entry that
     * stands for all history organizations.
     */
    val listStart = MutableLiveData<MutableList<ChatItem>>()
    /**
     * Holds the history organizations that listStart leaves out, replaced in full on each
     * getChatList run.
     */
    val listHistory = mutableListOf<ChatItem>()

    var currentPage = 1
    var totalPage = 1

    val messageCount = MutableLiveData<Int>()

    /**
     * Each request is wrapped in runCatching, so a failure leaves the system entry with its empty
     * defaults and the list is still posted.
     */
    fun getChatList(){
        CoroutineScope(Dispatchers.IO).launch {
            val newList = mutableListOf<ChatItem>()
            val historyList = mutableListOf<ChatItem>()

            val system = ChatItem(ChatItem.TYPE_SYSTEM, "", "系统通知", "", "", 0)
            newList.add(system)
            kotlin.runCatching {
                // Only page 1 with size 1 is requested, so the preview comes from the first
                // reminder while unread takes the reminder total.
                val remind = userInfoService.postNoticeSettingRemindList(1, 1).data
                remind?.content?.firstOrNull()?.let {
                    system.organizeId = it.organizeId
                    system.lastMsg = it.sendContent
                    system.lastMsgTime = DateUtil.fixServerTime(it.createTime)
                    system.unread = remind.total
                }
            }

            kotlin.runCatching {
                userInfoService.postLeaveWordList().data?.let {
                    var unread = 0
                    it.forEach { data ->
                        if (!data.organizeId.isNullOrEmpty() && data.organizeId != "0000000000") {
                            val chatItem = ChatItem(
                                if (data.isHistory) ChatItem.TYPE_HISTORY_ORGANIZE else ChatItem.TYPE_CURRENT_ORGANIZE,
                                data.organizeId?:"",
                                data.organizeName?:"",
                                data.leaveWordContent?:"",
                                DateUtil.fixServerTime(data.leaveWordTime),
                                data.total
                            )

                            // History organizations are collected apart and their unread counts
                            // summed; for example, totals of 2 and 3 give the summary entry an
                            // unread count of 5.
                            if (data.isHistory) {
                                historyList.add(chatItem)
                                unread += chatItem.unread
                            } else
                                newList += chatItem
                        }
                    }
                    if (historyList.isNotEmpty())
                        // Added after all current organizations and only when at least one history
                        // organization exists.
                        newList += ChatItem(ChatItem.TYPE_HISTORY, "", "历史机构记录", "", "", unread)// 历史机构记录
                }
            }
            listStart.postValue(newList)
            listHistory.clear()
            listHistory.addAll(historyList)
        }
    }

    /**
     * Pages are requested on the IO dispatcher and collected on Main; each call replaces
     * chatMsgList with only the page just loaded.
     */
    fun getChatDetail(pageNum: Int = 1, pageSize: Int = 10) {
        if (isLoading) return
        isLoading = true
        CoroutineScope(Dispatchers.Main).launch {
            val list = ArrayList<ChatMsg>()
            if (isSystem()) {
                flow<BaseResp<NoticeSettingRemind>> {
                    emit(userInfoService.postNoticeSettingRemindList(pageNum, pageSize))
                }.flowOn(Dispatchers.IO)
                    .catch { isLoading = false }
                    .collect {
                        isLoading = false
                        it.data?.let {
                            currentPage = it.pageNum
                            totalPage = it.totalPages
                            it.content?.forEach { data ->
                                ChatMsg().run msg@{
                                    isSender = false
                                    type = ChatMsg.TYPE_TEXT
                                    msg = data.sendContent
                                    time = DateUtil.fixServerTime(data.createTime)
                                    prescriptionName = ""
                                    courseGroupName = ""
                                    finishedTime = ""
                                    orderId = ""
                                    recordId = ""
                                    // Notices are inserted at index 0, which reverses the server
                                    // order, while leave-word messages below keep the server
                                    // order.
                                    list.add(0, this@msg)
                                }
                            }
                        }
                    }
            } else {
                flow<BaseResp<LeaveWordDetailRsp>> {
                    emit(userInfoService.postLeaveWordDetail(chatItem.organizeId, pageNum, pageSize))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        isLoading = false
                    }
                    .collect {
                        isLoading = false
                        it.data?.let {
                            currentPage = it.pageNum
                            totalPage = it.totalPages
                            it.content?.forEach { data ->
                                ChatMsg().run msg@{
                                    // The message counts as sent by this side when sponsor equals
                                    // this literal, and it is shown as a course message when
                                    // orderId is not empty.
                                    isSender = data.sponsor == "00570002"
                                    type = if (data.orderId.isNotEmpty()) ChatMsg.TYPE_COURSE else ChatMsg.TYPE_TEXT
                                    msg = data.leaveWordContent
                                    time = DateUtil.fixServerTime(data.leaveWordTime)
                                    prescriptionName = data.prescriptionName
                                    courseGroupName = data.courseGroupName
                                    finishedTime = DateUtil.fixServerTime(data.finishedTime)
                                    orderId = data.orderId
                                    recordId = data.recordId
                                    list.add(this@msg)
                                }
                            }
                        }
                    }
            }
            // Still posted when the request fails, so observers then receive an empty list.
            chatMsgList.postValue(list)
        }
    }

    /**
     * The text is only echoed to observers after the server confirms it.
     */
    fun sendMsg(msg: String){
        CoroutineScope(Dispatchers.Main).launch {
            flow<BaseResp<*>> {
                emit(userInfoService.postLeaveWordSend(msg))
            }.flowOn(Dispatchers.IO)
                .catch {
                    showToast(mContext.getString(R.string.networkError))
                }
                .collect {
                    // Only code 1 counts as success; any other code shows a failure toast and
                    // posts nothing.
                    if (it.code != 1)
                        ToastUtil.showMsg("发送失败")
                    else
                        sendMsg.postValue(msg)
                }
        }
    }

    /**
     * For the system conversation organizeId is ignored and every notice reminder is marked read.
     */
    fun allRead(organizeId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            flow<BaseResp<*>> {
                val resp = if (!isSystem()) {
                    userInfoService.postLeaveWordAllRead(organizeId)
                } else {
                    userInfoService.postNoticeSettingRemindAllRead()
                }
                emit(resp)
            }.flowOn(Dispatchers.IO)
                .catch {  }
                .collect {  }
        }
    }

    fun isSystem() = chatItem.type == ChatItem.TYPE_SYSTEM

    fun getMessageCount() {
        // This handler prints any exception that escapes the flow, in addition to the flow's own
        // empty catch.
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            flow<BaseResp<MessageCount>> {
                emit(userInfoService.postMessageCount())
            }.flowOn(Dispatchers.IO)
                .catch {

                }
                .collect {
                    // A response with null data leaves messageCount at its previous value.
                    it.data?.let { data ->
                        messageCount.postValue(data.total)
                    }
                }
        }
    }


}
