package com.solvirix.scientificstudy.Classwork.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Creating a homework or classwork (extras activityType, activityTypeId). Outside this part of the program (README): the plainest screen, which opens and shows what
 * its caller hands it.
 */
class CreateCwHwActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing activityType is concatenated as the text "null".
        title = "Share a " + intent.getStringExtra("activityType")
        val extras = intent.extras
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // Lists every extra as "key: value", one per line. With no extras the text is empty.
            text = extras?.keySet()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
