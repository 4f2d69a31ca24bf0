package com.example.tens

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Builds the app's Dagger component once and serves it to Hilt's runtime, which reaches the
 * activity's components and the view models through it.
 */
class TensApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda runs once, on the first generatedComponent() call, and the component is kept for
     * the life of the process.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerTensApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects before super.onCreate, as Hilt's application base does, so fields are set before any
     * other startup work.
     */
    override fun onCreate() {
        (generatedComponent() as TensApplication_HiltComponents.SingletonC).injectTensApplication(this)
        super.onCreate()
    }
}
