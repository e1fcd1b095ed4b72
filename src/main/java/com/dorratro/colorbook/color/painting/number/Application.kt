/*
 * Sets up app-wide services when the process starts. It takes the preference helper from the
 * component, initializes Firebase and loads cached Remote Config values. It then applies fetch
 * settings and starts a fetch-and-activate whose result goes to a ResultListener. Finally it hands
 * SplashActivity, PermissionActivity and an AdsListener to l_2.g().
 */
package com.dorratro.colorbook.color.painting.number

import listeners.ResultListener
import androidx.lifecycle.LifecycleObserver
import base.AdsListener
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity
import com.dorratro.colorbook.color.painting.number.ui.splash.SplashActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.LoadActivatedConfigsTask
import com.google.firebase.remoteconfig.SetConfigSettingsTask
import com.nlbn.ads.util.l_2
import preferences.PreferenceHelper

class Application : BaseApplication(), LifecycleObserver {
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate() {
        super.onCreate()
        preferenceHelper = component.preferenceHelperProvider.get()
        FirebaseApp.initializeApp(this)

        val completeListener = ResultListener(this, 0)
        // Remote config setup
        val config = FirebaseRemoteConfig.getInstance()
        val executor = config.executor
        Tasks.call(executor, LoadActivatedConfigsTask(config, 2))

        Firebase
        val configSettings = FirebaseRemoteConfigSettings()
        // Fetches give up after 60 seconds. With a 3600-second minimum interval, a fetch within an
        // hour of the last one reuses cached values instead of going to the server.
        configSettings.fetchTimeoutInSeconds = 60L
        configSettings.minimumFetchIntervalInSeconds = 3600L
        Tasks.call(executor, SetConfigSettingsTask(5, config, configSettings))
        config.loadActivatedConfigs()
        config.fetchAndActivate().addOnCompleteListener(completeListener)


        l_2.g().e(SplashActivity::class.java)
        l_2.g().e(PermissionActivity::class.java)

        l_2.g().k(AdsListener())

    }




}
