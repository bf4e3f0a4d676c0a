package com.solvirix.scientificstudy.Base.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.AppBarMain2Binding

/** The dashboard: the app bar with its pickers, the bottom navigation and the tab in fragmentContainer. */
class MainActivity : AppCompatActivity() {

    lateinit var binding: AppBarMain2Binding
    lateinit var txtClassName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_main2)
        txtClassName = binding.txtClass
    }
}
