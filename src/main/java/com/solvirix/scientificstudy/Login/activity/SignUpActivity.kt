package com.solvirix.scientificstudy.Login.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivitySignupBinding
import com.solvirix.scientificstudy.practice.adapter.SliderAdapterExample
import com.solvirix.scientificstudy.practice.adapter.SliderItem

/** The onboarding: a slider of what the app offers, then Get Started leads to the sign-in screen. */
class SignUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)

        val adapter = SliderAdapterExample(this, false)
        adapter.addItem(SliderItem(R.drawable.ic_onboarding_one))
        adapter.addItem(SliderItem(R.drawable.ic_onboarding_two))
        adapter.addItem(SliderItem(R.drawable.ic_onboarding_three))
        binding.imageSlider.setSliderAdapter(adapter)
        binding.imageSlider.startAutoCycle()

        binding.btnGetStarted.setOnClickListener {
            startActivity(Intent(this, AuthActivity::class.java))
        }
    }
}
