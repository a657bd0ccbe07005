/*
 * Serves as the tap target of the DFU notification and closes itself at once, so no screen is
 * shown.
 */
package com.welsanex.upgrade.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DfuNotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

}
