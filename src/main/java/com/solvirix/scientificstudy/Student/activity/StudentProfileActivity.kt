package com.solvirix.scientificstudy.Student.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A student's profile (extras studentId, classId, className, studentName, imgPath, admNo, parentUserId). Outside this part of the program (README): the plainest screen, which opens and shows what
 * its caller hands it.
 */
class StudentProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a studentName extra the title falls back to the fixed text.
        title = intent.getStringExtra("studentName") ?: "Student profile"
        val extras = intent.extras
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // Lists every extra as "key: value", one per line; without extras the screen is empty.
            text = extras?.keySet()?.joinToString("\n") { "$it: ${extras.get(it)}" } ?: ""
        })
    }
}
