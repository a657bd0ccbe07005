/*
 * Collects feedback text and an email address, checks them, and posts them as a JSON-encoded
 * FeedbackEmail to a feedback endpoint, reporting the outcome in a toast. onAttach keeps the host
 * MainActivity, which the rest of the fragment uses for the toolbar, toasts, preferences and
 * navigation, so it expects to be attached to that activity. The submit handler checks, in order,
 * for empty feedback, an empty email, and then the email format via isEmail and match. It builds
 * the request only when all three checks pass. The up button swaps the content area back to the
 * host's myFragment.
 */
package com.fennolor.am300.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.model.bean.FeedbackEmail
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.ui.MainActivity
import com.fennolor.am300.ui.replaceExpandFragment
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.OKNetUtil
import com.google.gson.Gson
import java.net.URLEncoder
import java.util.regex.Pattern

class FeedbackFragment : Fragment() {

    /**
     * Assigned only when the attaching context is MainActivity; being lateinit, any later access
     * without that assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var mainActivity: MainActivity
    internal val gson = Gson()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set on the toolbar found in the activity, while the support action bar is
        // set from the toolbar inside this fragment's own view.
        mainActivity.findViewById<Toolbar>(R.id.toolbar).title = "."
        mainActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        if (mainActivity.supportActionBar != null)
            mainActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Needed so the home item reaches onOptionsItemSelected below.
        setHasOptionsMenu(true)

        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val feedbackStr = requireView().findViewById<EditText>(R.id.et_context).text.toString()
            val email = requireView().findViewById<EditText>(R.id.et_email).text.toString()
            if (TextUtils.isEmpty(feedbackStr)) {
                Toast.makeText(mainActivity, "请输入建议内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(mainActivity, "请输入邮箱", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!isEmail(email)) {
                Toast.makeText(mainActivity, "邮箱错误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Local delegated property using the same "accountStr" key that WxBindActivity writes,
            // read when the button is clicked.
            val accountStr: String by DelegateSharedPre.preference(mainActivity, "accountStr", "")
            val feedbackEmail = FeedbackEmail()
            feedbackEmail.email = email
            feedbackEmail.feedback = feedbackStr
            feedbackEmail.mobilePhone = accountStr
            // The whole object is serialized by Gson and then URL-encoded as the single form field
            // named json.
            feedbackEmail.createdDate = RecvService.getCurrentTime()
            var postEmail = "json=" + URLEncoder.encode(gson.toJson(feedbackEmail), "UTF-8")
            OKNetUtil.getInstance().postUploadStr1("https://health.device-maker.example/feedback/addFeedback", postEmail, object : OKNetUtil.INetCallBack {
                override fun onSuccess(reCode: String?) {
                    // A null reply is dropped without any toast.
                    if (reCode == null) return
                    // Any reply without "0" or "1" counts as an unknown account
                    var code = 2
                    val errString: String
                    // The "0" test runs first, so a reply containing both digits, such as "10",
                    // yields code 0, while "21" yields code 1.
                    if (reCode.contains("0")) {
                        code = 0
                    } else if (reCode.contains("1")) {
                        code = 1
                    }
                    when (code) {
                        0 -> {
                            errString = "请求参数缺失"
                        }
                        1 ->{
                            errString = "上传反馈意见成功"
                        }
                        else ->{
                            errString = "账号不存在"
                        }
                    }
                    Toast.makeText(mainActivity, errString, Toast.LENGTH_SHORT).show()
                }

                // Failures only show the error text from OKNetUtil.
                override fun onFail(err: String?) {
                    Toast.makeText(mainActivity, err, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Up replaces R.id.fl_content with the host's myFragment and returns true; other items go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> replaceExpandFragment(mainActivity as AppCompatActivity
                    , R.id.fl_content, mainActivity.myFragment)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun isEmail(str: String): Boolean {
        return match("^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)\$", str)
    }

    /**
     * Compiles the pattern on each call and uses matches(), so the whole string must fit, not just
     * a part of it.
     */
    fun match(regex: String, str: String): Boolean {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }
}
