/*
 * Drives SmsDispatcher.sendToContacts against Robolectric's SmsManager and collects the whole flow
 * of per-contact statuses. It checks the order of SENDING and SENT, multipart splitting, and how a
 * refused number is reported.
 */
package com.example.tens.service

import android.telephony.SmsManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.tens.app
import com.example.tens.PhoneSmsService
import com.example.tens.domain.model.Contact
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SmsDispatcherTest {

    @Before
    fun phoneCanSendSms() = PhoneSmsService.register()

    private fun contact(name: String, phone: String) = Contact(0, 1, name, phone, true)

    private fun send(text: String, vararg contacts: Contact) =
        runBlocking { SmsDispatcher(app).sendToContacts(text, contacts.toList()).toList() }

    @Test
    fun sendsToEachContactInTurnAndALongTextInParts() {
        // 200 characters exceed the 160 of one segment, so each text goes as a multipart message.
        val results = send("x".repeat(200), contact("Ann", "555-0101"), contact("Bob", "555-0102"))
        assertEquals(
            listOf("555-0101" to SendStatus.SENDING, "555-0101" to SendStatus.SENT,
                "555-0102" to SendStatus.SENDING, "555-0102" to SendStatus.SENT),
            results.map { it.phone to it.status }
        )
        // The shadow keeps only the last multipart send, which is Bob's; its parts rejoin into the
        // full text.
        val sms = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams
        assertEquals("555-0102", sms.destinationAddress)
        assertEquals("x".repeat(200), sms.parts.joinToString(""))
        assertEquals(2, sms.parts.size)
    }

    @Test
    fun aNumberTheRadioRefusesFailsWithItsErrorAndTheNextIsStillSent() {
        // SmsManager refuses the empty number. The dispatcher reports FAILED with that exception's
        // message and goes on to Bob.
        val results = send("Hello", contact("Nobody", ""), contact("Bob", "555-0102"))
        assertEquals(
            listOf(SendStatus.SENDING, SendStatus.FAILED, SendStatus.SENDING, SendStatus.SENT),
            results.map { it.status }
        )
        assertEquals("Invalid destinationAddress", results[1].errorMessage)
    }
}
