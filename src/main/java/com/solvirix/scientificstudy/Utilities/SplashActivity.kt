/*
 * Shows the splash layout, fades and scales the app-name label in over two seconds, then after
 * three seconds opens MainActivity and finishes itself.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R

class SplashActivity : AppCompatActivity() {
    var appName: String?=null
    var context: Context?=null
    private lateinit var spinner: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_pro)
        this.context=this
        val appName=findViewById<TextView>(R.id.appName) as TextView
        appName.setText(R.string.flavored_app_name)
        appName.visibility=View.VISIBLE
        // Starting from zero alpha and zero scale lets the animation below grow the label from
        // nothing to full size over 2000 ms.
        appName.alpha = 0f
        appName.scaleX = 0f
        appName.scaleY = 0f
        appName.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(2000).start()
        // The 3000 ms delay leaves about a second after the 2000 ms animation ends, and finish()
        // takes the splash off the back stack so Back from MainActivity does not return to it.
        Handler().postDelayed(Runnable {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()

        }, 3000)
    }

}
