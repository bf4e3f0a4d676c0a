package com.solvirix.scientificstudy.Teacher.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Adding or editing a staff member. Outside this part of the program (README): the plainest screen, which opens and shows what
 * its caller hands it.
 */
class AddEditStaffActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Add staff"
        val extras = intent.extras
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // Lists every extra as "key: value", one per line; without extras the screen is empty.
            text = extras?.keySet()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
