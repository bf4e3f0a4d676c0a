package com.solvirix.scientificstudy.application

import android.app.Application
import android.content.Context

class SptApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Reading context before this line throws UninitializedPropertyAccessException.
        context = applicationContext
    }

    companion object {
        /** The application context, which RestClientService and the media managers read. */
        @JvmStatic
        lateinit var context: Context
    }
}
