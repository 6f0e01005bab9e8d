package com.elvivia.speedtest

import android.app.Application

class SpeedTestApplication: Application() {
    /**
     * AppContainer instance used by the rest of the classes to obtain dependencies
     */

    lateinit var container: AppContainer

    /**
     * The container is assigned here, before any Activity is created, so screens may read it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        container = DefaultAppContainer(this)
    }
}
