/*
 * Keeps numeric input in an EditText within a min/max range, with one watcher for integers and one
 * for decimals. Each watcher works in two stages. As the text changes, afterTextChanged clamps
 * values above max and strips leading zeros. When the field loses focus, an installed listener
 * replaces empty, unparseable or below-min text with min. The constructor installs only the focus
 * listener, so the caller must still register the watcher with addTextChangedListener. Every
 * correction goes through setTextAndSelection.
 */
package com.lib.common.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

/**
 * Setting the selection to text.length leaves the cursor after the last character once the text is
 * replaced.
 */
fun EditText.setTextAndSelection(text:String){
    setText(text)
    setSelection(text.length)
}

class ScopeTextWatcher() {

    class IntTextWatcher constructor(private val editText:EditText, var min:Int, var max:Int) : TextWatcher {

        init {
            // The existing focus listener is captured first and called after the range check, so
            // earlier focus handling still runs.
            val toListener = editText.onFocusChangeListener
            editText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val num = editText.text
                    if (num.isEmpty()) {
                        editText.setTextAndSelection(min.toString())
                    }
                    try {
                        val intNum = num.toString().toInt()
                        if (intNum < min) {
                            editText.setTextAndSelection(min.toString())
                        }
                    } catch (ignored: NumberFormatException) {
                        editText.setTextAndSelection(min.toString())
                    }
                }
                toListener?.onFocusChange(v, hasFocus)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Rewriting the text from here fires afterTextChanged again, and that call stops because
         * the new text passes every check. With max 100, typing 150 becomes 100, and 007 becomes
         * 7.
         */
        override fun afterTextChanged(s: Editable?) {

            s ?:return
            if(TextUtils.isEmpty(s)) return

            try{
                val NewInt = s.toString().toInt()

                if (NewInt > max){
                    editText.setTextAndSelection(max.toString())
                } else if (s.length > 1 && s.startsWith("0")){
                    editText.setTextAndSelection(NewInt.toString())
                }
            }catch (e:NumberFormatException){
                editText.setTextAndSelection(min.toString())
            }

        }
    }

    class FloatTextWatcher(private val editText: EditText, var min: Float, var max: Float, val point :Int = 1): TextWatcher{
        init {
            val toListener = editText.onFocusChangeListener
            editText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val num = editText.text
                    if (num.isEmpty()) {
                        editText.setTextAndSelection(min.toString())
                    }
                    try {
                        val intNum = num.toString().toFloat()
                        if (intNum < min) {
                            editText.setTextAndSelection(min.toString())
                        }else if (num.endsWith(".")){
                            editText.setTextAndSelection("${num}0")
                        }
                    } catch (ignored: NumberFormatException) {
                        editText.setTextAndSelection(min.toString())
                    }
                }
                toListener?.onFocusChange(v, hasFocus)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {

            s ?:return
            if(TextUtils.isEmpty(s)) return

            try{
                val NewInt = s.toString().toFloat()

                if (NewInt > max){
                    editText.setTextAndSelection(max.toString())
                } else if (s.length > 1 && s.startsWith("0") && !s.startsWith("0.")){
                    editText.setTextAndSelection(NewInt.toString())
                }else if (s.contains(".") && s.length - s.indexOf(".") > point + 1){
                    editText.setTextAndSelection(s.toString().substring(0, s.indexOf(".") + point + 1))
                }
            }catch (e:NumberFormatException){
                editText.setTextAndSelection(min.toString())
            }

        }

    }
}
