/*
 * Reverts an EditText to its last accepted text whenever the text contains anything other than
 * ASCII letters and digits, and shows a toast.
 */
package com.fennolor.am300.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.lib.common.util.ToastUtil
import java.util.regex.Pattern

//正则表达式过滤特殊字符：
class DigitOrCharRegex(private val editText: EditText, private val context: Context) : TextWatcher {

    /**
     * The last accepted text starts empty, so an invalid first input clears the field.
     */
    var str = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputStr = editText.text.toString()
        //正则表达式
        val regex = "^[a-zA-Z0-9]*$"
        val pattern = Pattern.compile(regex)
        val match = pattern.matcher(inputStr)
        // The pattern is anchored at both ends, so it matches only when the whole text, including
        // empty text, is alphanumeric; only then does str change.
        while (match.find()) {
            str = match.group().trim()
        }

        if (inputStr != str) {
            // setText calls onTextChanged again; the restored text equals str, so the nested call
            // changes nothing.
            editText.setText(str)
            //设置光标
            editText.setSelection(str.length)
            ToastUtil.showMsg("只能输入数字或字母")
        }


    }

    override fun afterTextChanged(s: Editable?) {

    }

}
