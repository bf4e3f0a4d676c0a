package com.solvirix.scientificstudy.Chat.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The in-app page for a link: the extras title and webUrl, and the page itself. Outside this part of
 * the program (README): the plainest screen, which opens and shows what its caller hands it.
 */
class HelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("webUrl") ?: ""
        title = intent.getStringExtra("title") ?: url
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(this).apply {
            text = url
            setPadding(24, 24, 24, 24)
        })
        val web = WebView(this)
        // A height of 0 with weight 1 makes the WebView fill the space left below the URL text.
        page.addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(page)
        // With no webUrl the page stays blank, and the title falls back to that empty URL.
        if (url.isNotEmpty()) web.loadUrl(url)
    }
}
