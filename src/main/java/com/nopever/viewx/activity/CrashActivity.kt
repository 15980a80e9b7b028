package com.nopever.viewx.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.nopever.viewx.R
import com.rallavia.mfsshby.module.tools.ClickActionListener

/** Shown after the app has crashed; its button starts the app again. */
class CrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.crash_restart)
            setOnClickListener(ClickActionListener(5, this@CrashActivity))
        })
    }
}
