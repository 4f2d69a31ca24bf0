package com.example.tens

import android.os.Binder
import com.android.internal.telephony.ISms
import org.robolectric.shadows.ShadowServiceManager

/**
 * Stand-in for the phone's SMS service, which Robolectric does not run. SmsManager asks it which
 * SIM sends (divideMessage does); this phone has one. Robolectric's shadow of SmsManager then
 * takes and records the texts.
 */
class PhoneSmsService : ISms.Default() {

    /**
     * One binder object for the service's whole life, so every asBinder call returns the same one.
     */
    private val binder = Binder()

    override fun asBinder() = binder

    /**
     * Subscription id of this phone's single SIM.
     */
    override fun getPreferredSmsSubscription() = 1

    companion object {
        fun register() = ShadowServiceManager.addBinderService("isms", ISms::class.java, PhoneSmsService())
    }
}
