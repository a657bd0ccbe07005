/*
 * Shows a menu of entries, picking one of two layouts and one target screen from the integer
 * "type" extra. It then forwards the tapped entry's position to that target as the target's own
 * "type" extra. onCreate must run first, because it sets the lateinit intent that onClick fills in
 * and launches. The close icon finishes the screen without launching anything.
 */
package com.fennolor.am300.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennolor.am300.R
import kotlinx.android.synthetic.main.activity_recure_shade_list2.*

class RecureShadeListActivity : Activity(),
        View.OnClickListener {

    // Target intent chosen once in onCreate; onClick adds the position extra to this same object
    // just before starting it.
    private lateinit var it: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0. Type 0 and every value outside 0 to 2 fall to the same
        // layout and StimulateActivity.
        var type = intent.getIntExtra("type", 0)

        when (type) {
            0 -> {
                setContentView(R.layout.activity_recure_shade_list)
                it = Intent(this, StimulateActivity::class.java);
            }
            1 -> {
                setContentView(R.layout.activity_recure_shade_list2)
                // Types 1 and 2 overwrite some labels from the layout's own text; types 0 and
                // others keep the layout text unchanged.
                tv_shade5.setText("\u6162\u808c\u53cd\u9988\n\u6cbb\u7597")
                tv_shade6.setText("\u5feb\u808c\u53cd\u9988\n\u6cbb\u7597")
                tv_shade7.setText("\u7efc\u5408\u53cd\u9988\n\u6cbb\u7597")
                tv_shade8.setText("\u9634\u9053\u677e\u5f1b\n\u53cd\u9988\u6cbb\u7597")
                it = Intent(this, TriggerStimulateActivity::class.java);
            }
            2 -> {
                setContentView(R.layout.activity_recure_shade_list)
                tv_shade1.setText("\u53cd\u5c04\u8bad\u7ec3")
                tv_shade5.setText("\u6162\u808c\u53cd\u9988\n\u8bad\u7ec3")
                tv_shade6.setText("\u5feb\u808c\u53cd\u9988\n\u8bad\u7ec3")
                tv_shade7.setText("\u7efc\u5408\u53cd\u9988\n\u8bad\u7ec3")
                tv_shade8.setText("\u9634\u9053\u677e\u5f1b\n\u53cd\u9988\u8bad\u7ec3")
                it = Intent(this, FeedbackTrainActivity::class.java);
            }
            else -> {
                setContentView(R.layout.activity_recure_shade_list)
                it = Intent(this, StimulateActivity::class.java);
            }
        }
        iv_close.setOnClickListener(this)
        tv_shade1.setOnClickListener(this)
        tv_shade2.setOnClickListener(this)
        tv_shade3.setOnClickListener(this)
        tv_shade4.setOnClickListener(this)
        tv_shade5.setOnClickListener(this)
        tv_shade6.setOnClickListener(this)
        tv_shade7.setOnClickListener(this)
        tv_shade8.setOnClickListener(this)
        // only the second layout has a ninth entry
        if (type == 1) {
            tv_shade9.setOnClickListener(this)
        }

    }

    // A null view or an unknown id falls back to position 1, and close maps to the sentinel 100.
    // Example: with type 2, tapping tv_shade6 starts FeedbackTrainActivity with type 6.
    override fun onClick(v: View?) {
        val position = when (v?.id) {
            null -> 1
            R.id.tv_shade1 -> 1
            R.id.tv_shade2 -> 2
            R.id.tv_shade3 -> 3
            R.id.tv_shade4 -> 4
            R.id.tv_shade5 -> 5
            R.id.tv_shade6 -> 6
            R.id.tv_shade7 -> 7
            R.id.tv_shade8 -> 8
            R.id.tv_shade9 -> 9
            R.id.iv_close -> 100
            else -> 1
        }
        if (position != 100) {
            it.putExtra("type", position)
            startActivity(it)
            // Finishing after the launch takes this menu off the back stack, so Back from the
            // target does not return here.
            finish()
        } else {
            finish()
        }
    }
}
