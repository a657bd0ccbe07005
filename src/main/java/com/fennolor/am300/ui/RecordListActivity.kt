/*
 * Lists the recording files in a per-user directory as an expandable list grouped by year and
 * month, opens a tapped record in ReplayEMGActivity, and deletes selected records together with
 * their matching picture files. onCreate calls setListData, which calls getDataFromDB; that method
 * scans the directory, builds a RecureRecord per file name through setTitle, groups them with
 * classifyData and creates or refreshes the adapter. The edit menu item toggles select mode by
 * rebuilding the list, and the submit button gathers checked children for deleteData, which asks
 * for confirmation, deletes, and reloads. groupArray and childArray are index-aligned and shared
 * with the adapter, so child click and selection positions index straight into childArray.
 */
package com.fennolor.am300.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.Toast

import com.fennolor.am300.R
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.bean.RecureRecord
import com.fennolor.am300.ui.adapter.MyExpandableListAdapter
import com.fennolor.am300.util.DelegateSharedPre

import kotlinx.android.synthetic.main.activity_record_list.*

import java.io.File

class RecordListActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "am300"
    private var menuEdit: MenuItem? = null
    /**
     * Stored as a preference with default "0"; every directory path in this class is built from
     * it, so both listing and deleting act on this user's folder only.
     */
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")
    private var expandableListAdapter: MyExpandableListAdapter? = null
    /**
     * The same list objects are handed to the adapter, so getDataFromDB clears and refills them in
     * place rather than replacing them.
     */
    private var groupArray: MutableList<String>? = null
    private var childArray: MutableList<MutableList<Any>>? = null
    private var listdata: MutableList<Any>? = null
    private var isEdit = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_list)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setListData()
    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The edit item is taken by position, so the menu resource must keep it as the second item
        // or the wrong item gets toggled.
        menuEdit = menu.getItem(1)
        menuEdit?.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 菜单点击事件处理
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                this@RecordListActivity.finish()
                return true
            }
            R.id.menu_item_edit -> {
                // Each toggle rebuilds the whole list in the new mode, so leaving edit mode also
                // drops any checks made.
                isEdit = !isEdit
                menuEdit?.setTitle(if (isEdit) "取消" else "编辑")
                getDataFromDB(isEdit)
            }

        }
        return super.onOptionsItemSelected(item)
    }


    private fun setListData() {
        // Must run before setAdapter, because the adapter is first created inside getDataFromDB.
        getDataFromDB(false)
        expandableListView.setGroupIndicator(null)
        expandableListView.setAdapter(expandableListAdapter)
        expandableListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {

            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {

                // In select mode a tap only toggles the check mark and never opens the record.
                if (expandableListAdapter!!.isSelectMode) {
                    expandableListAdapter!!.selectChild(groupPosition, childPosition)
                } else {
                    val record = childArray!![groupPosition][childPosition] as RecureRecord

                    val path = IURL.EMG_SRC_DIR + "/" + userId + "/" + record.fileName
                    val fileName = "${record.fileName}"
                    val file = File(path)
                    // A record whose file is missing is silently ignored.
                    if (file.exists()) {
                        val intent = Intent(this@RecordListActivity, ReplayEMGActivity::class.java)
                        intent.putExtra("path", path)
                        intent.putExtra("fileName", fileName)
                        startActivity(intent)
                    }
                }
                return false

            }
        })
        expandableListView.setOnGroupClickListener { _, _, _, _ -> false }
        // Collapses every other group, so at most one month is expanded at a time.
        expandableListView.setOnGroupExpandListener {
            if (null != expandableListAdapter) {
                for (i in 0 until expandableListAdapter!!.groupCount) {
                    if (i != it) {
                        expandableListView.collapseGroup(i)


                    }
                }
            }
        }
        // Group 0 is the newest month because files are sorted by name in descending order.
        if (!groupArray!!.isEmpty()) {//默认展开
            expandableListView.expandGroup(0)
        }

        btn_submit.setOnClickListener(this)

    }

    private fun getDataFromDB(selectMode: Boolean) {
        listdata?.clear()
        // Only the first call creates the list; later calls reuse the cleared one.
        if (null == listdata) listdata = ArrayList()
        val dir = File(IURL.EMG_SRC_DIR + "/" + userId)

        if (dir.isDirectory) {
            var files: Array<File> = dir.listFiles()
            if (files.size > 1) {
                // Names begin with a fixed-width date and time, so descending name order is newest
                // first.
                files.sortByDescending { it.name }
            }
            for (file: File in files) {
                val fileName = file.name
                // setTitle reads characters up to index 26, so shorter names are skipped to avoid
                // an out-of-range substring.
                if (fileName.length >= 26) {
                    val record = RecureRecord()
                    setTitle(record,fileName)
                    listdata!!.add(record)
                }
            }
        }
        if (null != listdata) {
            if (listdata!!.isEmpty()) Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
        }
        if (null == groupArray) {
            groupArray = ArrayList()
        } else {
            groupArray!!.clear()
        }

        if (null == childArray) {
            childArray = ArrayList()
        } else {
            childArray!!.clear()
        }
        // Groups are built into temporary lists and then copied into the shared lists the adapter
        // already holds.
        val root = mutableListOf<String>()
        val childs = mutableListOf<MutableList<Any>>()
        classifyData(listdata, root, childs)
        //        将分组和子数据装入list中
        groupArray!!.addAll(root)
        childArray!!.addAll(childs)


        // The first call creates the adapter; later calls pass it the refilled lists, notify it
        // and reset its check state via initCheck.
        if (null == expandableListAdapter) {
            expandableListAdapter = MyExpandableListAdapter(this, groupArray, childArray, "patientId")
        } else if (null != listdata) {
            expandableListAdapter!!.setMyExpandableListAdapter(groupArray, childArray)
            expandableListAdapter!!.notifyDataSetChanged()
            expandableListAdapter!!.initCheck()
        }
        expandableListAdapter!!.isSelectMode = selectMode
        // The delete button is shown only in select mode and only when there is at least one
        // record.
        if (selectMode && null != listdata && listdata!!.size > 0) {
            btn_submit.visibility = View.VISIBLE
        } else {
            btn_submit.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_submit -> {
                // The selection matrix follows the group/child layout, so [i][j] picks the same
                // record as childArray[i][j].
                val isCheckList = expandableListAdapter!!.getSelectItem()
                val delList = mutableListOf<Any>()
                for (i in isCheckList.indices) {
                    for (j in isCheckList[i].indices) {
                        if (isCheckList[i][j]) {
                            delList.add(childArray!![i][j] as RecureRecord)
                        }
                    }
                }
                // With nothing checked, no dialog is shown.
                if (delList.size > 0) {
                    deleteData(delList)
                }
            }

        }
    }


    /**
     * 按年月(yyyy-MM)将记录分组，每组对应一个child列表
     */
    private fun classifyData(datas: List<Any>?, roots: MutableList<String>, childs: MutableList<MutableList<Any>>) {
        if (null == datas || datas.isEmpty()) return
        for (i in 0 until (datas.size)) {
            val data = datas[i] as RecureRecord
            // time has the form "yyyy-MM-dd HH:mm:ss"; the part before the space, cut to 7
            // characters, gives the "yyyy-MM" group key.
            val yearMouth = data.time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val dateStr = yearMouth[0].substring(0, 7)
            // Groups are added in the order first seen, so the newest-first file order carries
            // over to the groups; each lookup is a linear search.
            if (!roots.contains(dateStr)) {
                roots.add(dateStr)
                val childList = ArrayList<Any>()
                childList.add(data)
                childs.add(childList)

            } else {
                val findChildlist = childs[roots.indexOf(dateStr)]
                findChildlist.add(data)
            }
        }
    }

    private fun deleteData(delList: List<Any>) {

        val normalDia = AlertDialog.Builder(this)
        normalDia.setIcon(android.R.drawable.ic_dialog_info)
        normalDia.setTitle("系统提示")
        normalDia.setMessage("确定删除吗？")
        // Nothing is deleted until the user confirms; cancel only closes the dialog.
        normalDia.setPositiveButton("确定", { dialogInterface, i ->

            for (item in delList) {
                val delItem = item as RecureRecord
                val fileName = delItem.fileName
                val path = IURL.EMG_SRC_DIR + "/" + userId + "/" + fileName
                val file = File(path)
                Log.i(TAG, "del emgPath: "+path )
                if (file.exists()) {
                    file.delete()
                }

                // The picture name reuses the file name's date and time fields: characters 0–10
                // for the date, then hour, minute and second, giving "date HH:mm:ss.jpg" under
                // EMG_DIR rather than EMG_SRC_DIR.
                if (fileName != null && fileName.length > 18) {
                    val year = fileName.substring(0, 10)
                    val hour = fileName.substring(11, 13)
                    val minute = fileName.substring(14, 16)
                    val sec = fileName.substring(17, 19)
                    val picName = "$year $hour:$minute:$sec.jpg"
                    val picFilePath = IURL.EMG_DIR + "/" + userId + "/" + picName
                    val picFile = File(picFilePath)
                    if (picFile.exists()) {
                        Log.d(TAG, "del picPath:" + picFilePath)
                        picFile.delete()
                    }

                }
            }
            // After deleting, the screen returns to normal mode and reloads the list from disk.
            isEdit = false
            menuEdit?.setTitle("编辑")
            getDataFromDB(false)
            // Result code 13 tells the calling screen that records were deleted.
            this@RecordListActivity.setResult(13)
        })

        normalDia.setNegativeButton("取消", { dialogInterface, i -> })
        normalDia.show()
    }



    private fun setTitle(bean: RecureRecord, fileName: String) {

        // Expected name layout: date in 0–10, time fields at 11–13, 14–16 and 17–19, a
        // two-character type at 20–22 and a four-character subtype at 22–26.
        val type = fileName.substring(20, 22)
        val subType = fileName.substring(22, 26)
        var title: String
        // Rebuilds a "date HH:mm:ss" string that classifyData later splits on the space for
        // grouping.
        bean.time = "${fileName.substring(0, 10)} ${fileName.substring(11, 13)}:${fileName.substring(14, 16)}:${fileName.substring(17, 19)}"

        bean.fileName=fileName

        // Type 81 has a single fixed title and duration and ignores the subtype.
        if (type == "81") {
            title = "盆底肌评估"
            bean.title = title
            bean.duration = "时长:6:55分钟"
        } else if (type == "82") {
            bean.duration = "时长:20:00分钟"
            // Unknown subtypes fall back to the abnormal label, which still gets the category
            // prefix below.
            when (subType) {
                "0001" -> title = "反射训练"
                "0002" -> title = "急迫性尿失禁"
                "0003" -> title = "压力性尿失禁"
                "0004" -> title = "轻度器官脱垂"
                "0005" -> title = "慢肌反馈训练"
                "0006" -> title = "快肌反馈训练"
                "0007" -> title = "综合反馈训练"
                "0008" -> title = "阴道松弛反馈训练"
                else -> {
                    title = "异常"
                }
            }
            title = "反馈训练>$title"
            bean.title = title
        } else if (type == "83") {
            bean.duration = "时长:20:00分钟"
            when (subType) {
                "0001" -> title = "盆底痛"
                "0002" -> title = "急迫性尿失禁"
                "0003" -> title = "压力性尿失禁"
                "0004" -> title = "轻度器官脱垂"
                "0005" -> title = "慢肌反馈治疗"
                "0006" -> title = "快肌反馈治疗"
                "0007" -> title = "综合反馈治疗"
                "0008" -> title = "阴道松弛反馈治疗"
                "0009" -> title = "肌张力放松治疗"
                else -> {
                    title = "异常"
                }
            }
            title = "肌电触发刺激>$title"
            bean.title = title
        }
    }


}
