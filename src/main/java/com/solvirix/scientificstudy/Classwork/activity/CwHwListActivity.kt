package com.solvirix.scientificstudy.Classwork.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The list of assignments (activityType 1) or classwork (activityType 2). Outside this part of the program (README): the plainest screen, which opens and shows what
 * its caller hands it.
 */
class CwHwListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any activityType other than 1 gives "Classwork", including a missing one, which defaults
        // to 0.
        title = if (intent.getIntExtra("activityType", 0) == 1) "Assignments" else "Classwork"
        val extras = intent.extras
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // Lists every extra as "key: value", one per line. With no extras the text is empty.
            text = extras?.keySet()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
