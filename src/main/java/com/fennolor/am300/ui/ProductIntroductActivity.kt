/*
 * Shows one of three product images with a matching title under a toolbar, chosen by the integer
 * "type" extra of the launching intent, and the toolbar's up arrow closes the screen.
 */
package com.fennolor.am300.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.MenuItem

import com.fennolor.am300.R
import kotlinx.android.synthetic.main.activity_product_introduct.*

class ProductIntroductActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_introduct)

        // The toolbar's own title is blanked so that only tv_title shows the heading.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A type other than 0, 1 or 2 keeps this fallback title and whatever image the layout
        // sets; a missing extra reads as 0.
        var title: String = "异常"
        when (intent.getIntExtra("type", 0)) {
            0 -> {
                iv_product.setImageResource(R.mipmap.product_intrudct)
                title = "产品介绍"
            }
            1 -> {
                iv_product.setImageResource(R.mipmap.product_manual)
                title = "使用手册"
            }
            2 -> {
                iv_product.setImageResource(R.mipmap.product_question)
                title = "常见问题"
            }
        }
        tv_title.text = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up arrow enabled in onCreate finishes the activity and consumes the event.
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
