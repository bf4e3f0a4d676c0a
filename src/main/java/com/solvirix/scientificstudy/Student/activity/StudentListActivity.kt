package com.solvirix.scientificstudy.Student.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Managing the students of a class (extras Id, ClassName, totalStudents). Outside this part of the program (README): the plainest screen, which opens and shows what
 * its caller hands it.
 */
class StudentListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only ClassName is read on its own, for the title; all extras are listed below.
        title = "Students of " + intent.getStringExtra("ClassName")
        val extras = intent.extras
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // Lists every extra as "key: value", one per line; without extras the screen is empty.
            text = extras?.keySet()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
