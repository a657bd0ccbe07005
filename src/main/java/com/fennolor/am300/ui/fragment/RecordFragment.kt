/*
 * Lists the EMG recording files stored under the current user's directory, newest first, and marks
 * the days that have recordings on a month calendar. The list is built by parsing fixed-position
 * fields out of each file name into a RecureRecord, which sets its display time, title and
 * duration. initCalendar reads the shared list that initRecyclerView fills, so it must run after
 * it, both on first display and after RecordListActivity returns. Tapping a row opens
 * ReplayEMGActivity with that file's path.
 */
package com.fennolor.am300.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.fennolor.am300.R
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.bean.RecureRecord
import com.fennolor.am300.ui.MainActivity
import com.fennolor.am300.ui.RecordListActivity
import com.fennolor.am300.ui.ReplayEMGActivity
import com.fennolor.am300.ui.adapter.RecordAdapter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.android.synthetic.main.fragment_record.*

import java.io.File

/**
 * 续诊功能
 */
class RecordFragment : Fragment(),View.OnClickListener, CalendarView.OnCalendarSelectListener {
    /**
     * Set only in onAttach when the host is a MainActivity; under any other host, the first read
     * of this lateinit property throws.
     */
    private lateinit var mainActivity: MainActivity
    private val TAG = "am300"
    /**
     * Shared by the adapter, the click handler and initCalendar; it is cleared and refilled on
     * each reload.
     */
    private var list:MutableList<RecureRecord> =  ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity){
            mainActivity = context
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_arrowLeft.setOnClickListener(this)
        tv_arrowRight.setOnClickListener(this)
        calendarView.setOnCalendarSelectListener(this)
        tv_moreRecord.setOnClickListener(this)

        tv_yearMonth.text = "${calendarView.curYear}年${calendarView.curMonth}月"

        initRecyclerView()
        // The calendar marks come from the list, so the list must be loaded first.
        initCalendar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 记录列表页返回后刷新列表和日历标记
        if (requestCode == 12 && resultCode == 13) {
            initRecyclerView()
            initCalendar()
        }
    }

    /**
     * The returned Calendar carries a date plus a scheme color and text, which is the form
     * setSchemeDate takes for marked days.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_arrowLeft -> { calendarView.scrollToPre(false) }
            R.id.tv_arrowRight -> { calendarView.scrollToNext(false) }
            // Request code 12 is the one onActivityResult checks before reloading.
            R.id.tv_moreRecord -> { startActivityForResult(Intent(activity, RecordListActivity::class.java), 12)
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        Toast.makeText(activity, String.format("%s : OutOfRange", calendar), Toast.LENGTH_SHORT).show()
    }

    /**
     * With a null calendar the header reads "null年null月".
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        tv_yearMonth.text = "${calendar?.year}年${calendar?.month}月"
    }
    private fun initCalendar() {
        val map = HashMap<String, Calendar>()
        for (b in list){
            // time was set by setTitle as "yyyy-MM-dd HH:mm:ss", so characters 0–4, 5–7 and 8–10
            // hold the year, month and day.
            val y = b.time.substring(0,4).toInt()
            val m = b.time.substring(5,7).toInt()
            val d = b.time.substring(8,10).toInt()
            // Each entry is keyed by the string form of a scheme calendar built from the same
            // year, month, day and color.
            map["${getSchemeCalendar(y, m, d, -0xbf24db, "").toString()}"] = getSchemeCalendar(y, m, d, -0xbf24db, "")

        }

        calendarView.setSchemeDate(map)
    }
    private fun initRecyclerView() {
        // Cleared first so that reloading after RecordListActivity does not duplicate rows.
        list.clear()
        // 从手机存储中读取文件列表，路径：IURL.EMG_SRC_DIR + userID
        val path = "${IURL.EMG_SRC_DIR}/${mainActivity.userId_2}"

        val file = File(path)
        if (file.isDirectory){
            var files = file.listFiles()
            if (files.size > 1)
                // Names begin with a fixed-width timestamp, so descending name order puts the
                // newest recording first.
                files.sortByDescending {  it.name  }
            for (f in files){
                val fileName = f.name
                // 文件名至少包含时间、模式和子模式共 26 位
                if (fileName.length >= 26) {
                    val b = RecureRecord()
                    setTitle(b, fileName)
                    list.add(b)
                }
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        // view!! requires a created view; the callers are onViewCreated and onActivityResult.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        // Reloads reuse the same RecyclerView, so the divider is added only once.
        if (recyclerView.itemDecorationCount == 0)
            recyclerView.addItemDecoration(DividerItemDecoration(mainActivity,DividerItemDecoration.VERTICAL))
        val adapter = RecordAdapter(activity,list)
        recyclerView.adapter = adapter
        adapter.setItemClickListener{
            _, position ->
            val fileName = "${list[position].fileName}"
            val _path = "${IURL.EMG_SRC_DIR}/${mainActivity.userId_2}/$fileName"

            // If the file has been removed since listing, the tap does nothing.
            if (File(_path).exists()) {
                val intent = Intent(mainActivity, ReplayEMGActivity::class.java)
                intent.putExtra("path", _path)
                intent.putExtra("fileName", fileName)
                startActivity(intent)
            }

        }
    }
    /**
     * Name layout: 0–10 date, 11–13 hour, 14–16 minute, 17–19 second, 20–22 mode, 22–26 sub-mode.
     * For example, mode "82" with sub-mode "0003" gives the title "反馈训练>压力性尿失禁" and a 20-minute
     * duration. An unknown sub-mode gives "异常", and an unknown mode leaves title and duration
     * unset.
     */
    private fun setTitle(bean:RecureRecord,fileName:String){
        val modeSt = fileName.substring(20,22)
        val value1 = fileName.substring(22,26)
        bean.time = "${fileName.substring(0,10)} ${fileName.substring(11,13)}:${fileName.substring(14,16)}:${fileName.substring(17,19)}"
        bean.fileName = fileName
        // 模式：81 盆底肌评估，82 训练反馈，83 治疗反馈
        when (modeSt){
            "81" -> {
                bean.title = "盆底肌评估"
                bean.duration ="时长:6:55分钟"
            }
            "82" -> {
                bean.duration ="时长:20:00分钟"
                var title = when (value1){
                    "0001" -> "反射训练"
                    "0002" -> "急迫性尿失禁"
                    "0003" -> "压力性尿失禁"
                    "0004" -> "轻度器官脱垂"
                    "0005" -> "慢肌反馈训练"
                    "0006" -> "快肌反馈训练"
                    "0007" -> "综合反馈训练"
                    "0008" -> "阴道松弛反馈训练"
                    else -> "异常"

                }
                bean.title = "反馈训练>$title"
            }
            "83" -> {
                bean.duration ="时长:20:00分钟"
                var title = when (value1){
                    "0001" -> "盆底痛"
                    "0002" -> "急迫性尿失禁"
                    "0003" -> "压力性尿失禁"
                    "0004" -> "轻度器官脱垂"
                    "0005" -> "慢肌反馈治疗"
                    "0006" -> "快肌反馈治疗"
                    "0007" -> "综合反馈治疗"
                    "0008" -> "阴道松弛反馈治疗"
                    "0009" -> "肌张力放松治疗"
                    else -> "异常"

                }
                bean.title = "肌电触发刺激>$title"
            }
        }

    }
}
