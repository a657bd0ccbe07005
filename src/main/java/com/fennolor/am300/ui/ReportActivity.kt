/*
 * Displays a saved report image whose file path arrives in the "path" extra, with buttons to close
 * the screen or open TreatmentPlanActivity.
 */
package com.fennolor.am300.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.util.MyImageView
import java.io.File
import java.io.FileInputStream

class ReportActivity :Activity(){
    private val TAG:String = "am300"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        var path = intent.getStringExtra("path")

        // A null path shows nothing and no toast; only an existing path to a missing file shows
        // the toast.
        if(path!=null){
            val file = File(path)
            if(file.exists()){
                val fileInputStream = FileInputStream(file)
                // use closes the stream after decoding; decodeStream returns null for undecodable
                // data, leaving the view without an image.
                var bitmap = fileInputStream.use { BitmapFactory.decodeStream(it) }

                findViewById<MyImageView>(R.id.reportImageView).setImageBitmap(bitmap)
            }else{
                Toast.makeText(this,"报告不存在",Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<Button>(R.id.btn_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_plan).setOnClickListener {
            // The plan screen opens on top of this one, which stays in the back stack.
            startActivity(Intent(this,TreatmentPlanActivity::class.java))
        }
    }
}
