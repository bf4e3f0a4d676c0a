package com.solvirix.scientificstudy.Chat.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * Shows one image full screen: the extra IMAGE (a URL or a file path). Outside this part of the
 * program (README): the plainest screen, which opens and shows what its caller hands it.
 */
class ImageZoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Image"
        val image = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The same IMAGE extra is the content description, so it is read out as the URL or
            // path.
            contentDescription = intent.getStringExtra("IMAGE")
        }
        setContentView(image)
        // The extra is read again here; it is the same value as the description.
        Glide.with(this).load(intent.getStringExtra("IMAGE")).into(image)
    }
}
