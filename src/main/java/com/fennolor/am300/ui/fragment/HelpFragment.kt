/*
 * Shows a help screen whose five buttons either open ProductIntroductActivity or show a toast.
 * Three of them start that activity with an Int "type" extra of 0, 1 or 2; that value is the only
 * thing telling them apart, so the receiving activity picks its content from it. The remaining two
 * buttons launch nothing and only display the same fixed toast text.
 */
package com.fennolor.am300.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.ui.ProductIntroductActivity

class HelpFragment : Fragment() {

    /**
     * Only inflates the layout; the listeners are attached in onViewCreated, where requireView()
     * has the view this method returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.am300_fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btn_produceIntroduce).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, ProductIntroductActivity::class.java)
                // Product introduction sends type 0; the user manual and common problem buttons
                // below send 1 and 2 to the same activity.
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        })

        requireView().findViewById<Button>(R.id.btn_userManual).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, ProductIntroductActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
        })

        requireView().findViewById<Button>(R.id.btn_commonProblem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity, ProductIntroductActivity::class.java)
                intent.putExtra("type", 2)
                startActivity(intent)
            }
        })

        requireView().findViewById<Button>(R.id.btn_howBuy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Neither this button nor the video button below starts anything; both show the
                // same fixed message.
                Toast.makeText(activity, "暂未完善", Toast.LENGTH_SHORT).show()
            }
        })

        requireView().findViewById<Button>(R.id.btn_video).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Toast.makeText(activity, "暂未完善", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
