/*
 * Queries the phone-number rows of the device's contacts on the IO dispatcher, sorted by display
 * name, and turns each row with a non-blank number into a DeviceContact. A null cursor gives an
 * empty list.
 */
package com.example.tens.util

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the phone's contacts that have a number; the READ_CONTACTS permission must be granted.
 */
class ContactsImporter(private val context: Context) {

    suspend fun loadDeviceContacts(): List<DeviceContact> = withContext(Dispatchers.IO) {
        val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
        context.contentResolver
            .query(Phone.CONTENT_URI, projection, null, null, "${Phone.DISPLAY_NAME} ASC")
            ?.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        // Indexes 0 and 1 follow the projection's order: name, then number.
                        val number = cursor.getString(1)
                        if (!number.isNullOrBlank()) add(DeviceContact(cursor.getString(0).orEmpty(), number))
                    }
                }
            }
            .orEmpty()
    }
}
