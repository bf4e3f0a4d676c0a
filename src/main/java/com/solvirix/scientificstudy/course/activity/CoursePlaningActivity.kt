package com.solvirix.scientificstudy.course.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvirix.scientificstudy.course.fragment.BSCoursePlaning

/**
 * Intent extra key for folder data; public so other screens can put and read the same key.
 */
const val EXTRA_FOLDER_DATA       = "EXTRA_FOLDER_DATA"

/**
 * Edits a folder's course plan (PlanFragment, teachers and admins): the form is BSCoursePlaning on
 * its own layout, placed in this screen as a page rather than as a sheet. The screen closes when
 * the form is saved (it dismisses itself) or on its close button.
 */
class CoursePlaningActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is BSCoursePlaning) f.binding.imgCancel.setOnClickListener { finish() }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f is BSCoursePlaning && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            val form = BSCoursePlaning.newInstance(true, intent.getStringExtra(EXTRA_FOLDER_DATA) ?: "")
            supportFragmentManager.beginTransaction().add(android.R.id.content, form).commit()
        }
    }
}
