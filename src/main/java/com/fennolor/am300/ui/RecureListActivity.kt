/*
 * Shows a menu of treatment buttons under a toolbar and opens the matching screen for each: the
 * treatment plan, or RecureShadeListActivity with a "type" extra of 0, 1 or 2. The activity is the
 * click listener for all five buttons, and the toolbar's up arrow finishes it.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.fennolor.am300.R
import kotlinx.android.synthetic.main.activity_recure_list.*

class RecureListActivity : AppCompatActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.btn_treatmentPlan -> startActivity(Intent(this, TreatmentPlanActivity::class.java))
            R.id.btn_stimulate -> {
                val intent = Intent(this, RecureShadeListActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            }
            R.id.btn_triggerStimulate -> {
                val intent = Intent(this, RecureShadeListActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            R.id.btn_feedbackTraining -> {
                val intent = Intent(this, RecureShadeListActivity::class.java)
                intent.putExtra("type", 2)
                startActivity(intent)
            }
            R.id.btn_scenceTraining -> {
                // Scene training starts no activity; it only shows a short toast.
                Toast.makeText(this, "暂未完善", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recure_list)
        // The toolbar title is blanked before the toolbar becomes the action bar, and the up arrow
        // enabled here is handled in onOptionsItemSelected.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        btn_treatmentPlan.setOnClickListener(this)
        btn_stimulate.setOnClickListener(this)
        btn_triggerStimulate.setOnClickListener(this)
        btn_feedbackTraining.setOnClickListener(this)
        btn_scenceTraining.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up arrow closes this screen and consumes the event, while every other item goes
            // to the default handling.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
