/*
 * The send loop is a cold Flow moved to the IO dispatcher, so it starts only when collected.
 * Cancelling the collector stops it at the next emit, between or before contacts.
 */
package com.example.tens.service

import android.content.Context
import android.os.Build
import android.telephony.SmsManager
import com.example.tens.domain.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Hands a text to the phone's SmsManager for one contact after another, reporting each contact's
 * progress as it goes.
 */
class SmsDispatcher(private val context: Context) {

    fun sendToContacts(text: String, contacts: List<Contact>): Flow<SendResult> = flow {
        // From API 31 on, the manager comes from getSystemService; older releases use the
        // deprecated default instance.
        val smsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(SmsManager::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            SmsManager.getDefault()
        }
        // An empty contact list emits nothing and the flow completes.
        for (contact in contacts) {
            // Emitted before the hand-off so a collector can show which contact is in progress.
            emit(SendResult(contact.name, contact.phoneNumber, SendStatus.SENDING))
            val result = try {
                // Splits text too long for one SMS; more than one part goes out as a multipart
                // message.
                val parts = smsManager.divideMessage(text)
                if (parts.size > 1) {
                    smsManager.sendMultipartTextMessage(contact.phoneNumber, null, parts, null, null)
                } else {
                    smsManager.sendTextMessage(contact.phoneNumber, null, text, null, null)
                }
                // No sent or delivery intents are passed, so SENT only means the manager accepted
                // the request without throwing.
                SendResult(contact.name, contact.phoneNumber, SendStatus.SENT)
            } catch (e: Exception) {
                // A failure is recorded for this contact alone and the loop goes on; the message
                // may be null.
                SendResult(contact.name, contact.phoneNumber, SendStatus.FAILED, e.message)
            }
            emit(result)
        }
    }.flowOn(Dispatchers.IO)
}
