/*
 * Shows the current user's stored treatment plan as a grouped list and starts the matching
 * stimulation screen when an entry is tapped. On every resume, initData reads the user id from
 * shared preferences and loads that user's single plan row through the app's greenDAO session. It
 * turns the plan's mode and checkbox fields into PlanType groups of PlanData entries and hands
 * them to TreatmentPlanAdapter. Each PlanData carries a numeric code, which the click handler
 * later maps to StimulateActivity or TriggerStimulateActivity and an integer "type" extra. When
 * the adapter reports the whole plan finished, a dialog offers to delete the plan and the user's
 * questionnaire record and restart at EstimateActivity.
 */
package com.fennolor.am300.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView

import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.dao.QuestionRecordDao
import com.fennolor.am300.model.dao.TreatmentPlanDao
import com.fennolor.am300.ui.home.view.EstimateActivity
import com.fennolor.am300.ui.adapter.TreatmentPlanAdapter
import com.fennolor.am300.ui.adapter.TreatmentPlanAdapter.PlanData
import com.fennolor.am300.ui.adapter.TreatmentPlanAdapter.PlanType
import com.fennolor.am300.util.DelegateSharedPre

class TreatmentPlanActivity : AppCompatActivity() {

    /**
     * Log tag shared by the plan dump and the click trace.
     */
    val TAG = "am300"

    /**
     * User id kept in shared preferences under "userId" through the delegate, falling back to "0"
     * when none is stored; it selects which plan row is loaded.
     */
    private var userId by DelegateSharedPre.preference(this, "userId", "0")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treatment_plan)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The title is cleared before the toolbar becomes the action bar, so the activity label
        // does not appear in it.
        toolbar.setTitle("")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow just closes this screen, returning to whatever activity started it
            // rather than to a declared parent.
            android.R.id.home -> {
                this.finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onCreate means counts changed by a stimulation screen
        // show when the user comes back, and the finished-plan check runs again each time.
        initData()
    }


    /**
     * Builds the list from scratch on each call and sets a new adapter, so nothing from a previous
     * build is kept.
     */
    private fun initData() {
        if (userId != null) {

            val daoSession = (application as App).getDaoSession()
            // greenDAO unique() yields null when the user has no plan, which leaves the screen
            // untouched, and throws if more than one row matches the id.
            val plan = daoSession.treatmentPlanDao.queryBuilder().where(TreatmentPlanDao.Properties.UserId.eq(userId)).unique()

            if (plan != null) {
                Log.i(TAG, plan.toString())
                val list = ArrayList<PlanType>()
                // Each muscle field is a mode. Values 1 and 2 give electrical stimulation entries
                // with distinct codes but the same counter, 3 gives the trigger entry with the
                // trigger counter, and any other value adds nothing. For example, fastMuscle 2
                // adds code 11 showing fastMuscleCnt.
                if (plan.fastMuscle != 0 || plan.compositeMuscle != 0 || plan.slowMuscle != 0) {
                    val pt1 = PlanType("肌肉反馈治疗")
                    when (plan.fastMuscle) {
                        1 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--快肌", 10, plan.fastMuscleCnt))
                        }
                        2 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--快肌", 11, plan.fastMuscleCnt))
                        }
                        3 -> {
                            pt1.addItem(PlanData("肌电触发刺激--快肌", 12, plan.triggerFastMuscleCnt))
                        }
                    }

                    when (plan.compositeMuscle) {
                        1 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--综合", 13, plan.compositeMuscleCnt))
                        }
                        2 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--综合", 14, plan.compositeMuscleCnt))
                        }
                        3 -> {
                            pt1.addItem(PlanData("肌电触发刺激--综合", 15, plan.triggerCompositeMuscleCnt))
                        }
                    }

                    when (plan.slowMuscle) {
                        1 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--慢肌", 16, plan.slowMuscleCnt))
                        }
                        2 -> {
                            pt1.addItem(PlanData("神经肌肉电刺激--慢肌", 17, plan.slowMuscleCnt))
                        }
                        3 -> {
                            pt1.addItem(PlanData("肌电触发刺激--慢肌", 18, plan.triggerSlowMuscleCnt))
                        }
                    }
                    // The group is added whenever any mode is nonzero, holding one entry per
                    // muscle whose mode is 1, 2 or 3.
                    list.add(pt1)

                }
                // Checkbox flags count as selected only when exactly 1, and each group below is
                // added only when at least one of its flags is set.
                if (plan.checkbox1 == 1 || plan.checkbox2 == 1 || plan.checkbox3 == 1) {
                    val pt2 = PlanType("尿失禁治疗")
                    if (plan.checkbox1 == 1) {
                        pt2.addItem(PlanData("神经肌肉电刺激--压力性尿失禁", 1, plan.checkbox1Cnt))
                    }
                    if (plan.checkbox2 == 1) {
                        pt2.addItem(PlanData("神经肌肉电刺激--急迫性尿失禁", 2, plan.checkbox2Cnt))
                    }
                    // The mixed type expands into two entries, codes 31 and 32, which reuse
                    // checkbox1Cnt and checkbox2Cnt, so they show the same counters as codes 1 and
                    // 2.
                    if (plan.checkbox3 == 1) {
                        pt2.addItem(PlanData("混合型尿失禁:压力性尿失禁", 31, plan.checkbox1Cnt))
                        pt2.addItem(PlanData("混合型尿失禁:急迫性尿失禁", 32, plan.checkbox2Cnt))
                    }
                    list.add(pt2)
                }
                // Same pattern for the remaining symptoms; codes 4, 6 and 7 match the checkbox
                // numbers.
                if (plan.checkbox4 == 1 || plan.checkbox6 == 1 || plan.checkbox7 == 1) {
                    val pt3 = PlanType("其他症状治疗")
                    if (plan.checkbox4 == 1) {
                        pt3.addItem(PlanData("神经肌肉电刺激--盆底痛", 4, plan.checkbox4Cnt))
                    }
                    if (plan.checkbox6 == 1) {
                        pt3.addItem(PlanData("神经肌肉电刺激--阴道松弛", 6, plan.checkbox6Cnt))
                    }
                    if (plan.checkbox7 == 1) {
                        pt3.addItem(PlanData("神经肌肉电刺激--器官脱垂", 7, plan.checkbox7Cnt))
                    }
                    list.add(pt3)
                }


                val adapter = TreatmentPlanAdapter(this, list)
                val lv = findViewById<ListView>(R.id.lv_plan)
                lv.adapter = adapter
                // isAllFinish is worked out by the adapter from the list it was given. When true,
                // the finished badge is shown and a dialog opens that cannot be dismissed with
                // back, so the user must pick a button.
                if (adapter.isAllFinish) {
                    val iv = findViewById<ImageView>(R.id.iv_allFinish)
                    iv.visibility = View.VISIBLE
                    //弹出确认框
                    AlertDialog.Builder(this).setTitle("系统提示").setMessage("治疗方案已完成，是否重新测量评估?")
                            .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                                //如果问卷记录报存，则删除该记录
                                val qr = daoSession.questionRecordDao.queryBuilder().where(QuestionRecordDao.Properties.UserId.eq(plan.userId)).unique()
                                // The questionnaire record is looked up by the plan's own userId;
                                // a user with no record simply skips that deletion.
                                if (qr != null) {
                                    daoSession.questionRecordDao.delete(qr)
                                }
                                //删除该治疗方案
                                daoSession.treatmentPlanDao.delete(plan)
                                //跳转到评估页面
                                startActivity(Intent(this, EstimateActivity::class.java))
                                // Both deletions happen before EstimateActivity starts and this
                                // screen finishes, so a later visit finds no plan. Choosing cancel
                                // keeps the plan, so the dialog opens again on the next resume.
                                this@TreatmentPlanActivity.finish()
                            })
                            .setNegativeButton("取消", DialogInterface.OnClickListener { _, _ ->

                            })
                            .setCancelable(false).show()
                }

                //设置item点击事件
                lv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectData = adapter.getItem(position)
                    // getItem may return a group header or an entry; only PlanData entries react,
                    // so header taps do nothing.
                    when (selectData) {
                        is PlanData -> {
                            Log.d(TAG, "position->${position}" + " ,dataType=${selectData.dataType}, msg->${selectData.message}")
                            // Each code maps to a target screen and a "type" extra. Stimulation
                            // codes go to StimulateActivity, trigger codes 12, 15 and 18 go to
                            // TriggerStimulateActivity, and codes not listed do nothing. Several
                            // codes share an extra: for example, 10 and 11 both send 6.
                            when (selectData.dataType) {
                            //跳转到刺激页面
                                1 -> { // 神经肌肉电刺激--压力性尿失禁
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 3)
                                    startActivity(intent)
                                }
                                2 -> { // 神经肌肉电刺激--急迫性尿失禁
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 2)
                                    startActivity(intent)
                                }
                                4 -> { // 神经肌肉电刺激--盆底痛
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 1)
                                    startActivity(intent)
                                }

                                6 -> { // 神经肌肉电刺激--阴道松弛
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 8)
                                    startActivity(intent)
                                }

                                7 -> { // 神经肌肉电刺激--器官脱垂
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 4)
                                    startActivity(intent)
                                }

                                10 -> //神经肌肉电刺激--快肌
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 6)
                                    startActivity(intent)
                                }
                                11 -> //神经肌肉电刺激--快肌
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 6)
                                    startActivity(intent)
                                }

                                // Trigger entries pass the same extra as the stimulation entries
                                // for that muscle, here 6, and differ only in the target activity.
                                12 -> { //肌电触发刺激--快肌
                                    val intent = Intent(this, TriggerStimulateActivity::class.java)
                                    intent.putExtra("type", 6)
                                    startActivity(intent)
                                }

                                13 -> //神经肌肉电刺激--综合
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 7)
                                    startActivity(intent)
                                }
                                14 -> //神经肌肉电刺激--综合
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 7)
                                    startActivity(intent)
                                }

                                // Like code 12, this reuses the composite muscle's extra 7 but
                                // opens the trigger screen.
                                15 -> { //肌电触发刺激--综合
                                    val intent = Intent(this, TriggerStimulateActivity::class.java)
                                    intent.putExtra("type", 7)
                                    startActivity(intent)
                                }

                                16 -> //神经肌肉电刺激--慢肌
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 5)
                                    startActivity(intent)
                                }
                                17 -> //神经肌肉电刺激--慢肌
                                {
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 5)
                                    startActivity(intent)
                                }
                                // Like the other trigger codes, this reuses the slow muscle's
                                // extra 5 but opens the trigger screen.
                                18 -> { //肌电触发刺激--慢肌
                                    val intent = Intent(this, TriggerStimulateActivity::class.java)
                                    intent.putExtra("type", 5)
                                    startActivity(intent)
                                }

                                // Mixed-type entries start the same screen with the same extras as
                                // codes 1 and 2, so codes 31 and 1 both send 3, and codes 32 and 2
                                // both send 2.
                                31 -> { // 混合型尿失禁:压力性尿失禁
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 3)
                                    startActivity(intent)
                                }
                                32 -> { // 混合型尿失禁:急迫性尿失禁
                                    val intent = Intent(this, StimulateActivity::class.java)
                                    intent.putExtra("type", 2)
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }


            }
        }
    }

}
