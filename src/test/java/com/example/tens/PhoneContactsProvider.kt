/*
 * Answers only query, over the rows in its phones list. The cursor carries just the projected
 * columns, and every write throws UnsupportedOperationException.
 */
package com.example.tens

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric

/**
 * Stand-in for the phone's contacts provider, which does not run under Robolectric. A test
 * registers it for the contacts authority with the phone rows it made; ContactsImporter reads
 * them through the ordinary ContactsContract query.
 */
class PhoneContactsProvider : ContentProvider() {

    /** Display name and number of each phone row. */
    val phones = mutableListOf<Pair<String, String?>>()

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // Any other URI throws IllegalArgumentException.
        require(uri == Phone.CONTENT_URI) { "Unknown uri $uri" }
        // A null projection gets both columns, name first.
        val columns = projection ?: arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
        // Only the sort column's prefix is checked, so the order is always ascending by name.
        // sortedBy is stable, so equal names keep their added order. Selection is ignored.
        val sorted = sortOrder?.startsWith(Phone.DISPLAY_NAME) == true
        val rows = if (sorted) phones.sortedBy { it.first } else phones
        return MatrixCursor(columns).apply {
            for ((name, number) in rows) {
                // Other columns get null, and a null number stays a null cell, so a row without a
                // number reaches the importer.
                addRow(columns.map {
                    when (it) {
                        Phone.DISPLAY_NAME -> name
                        Phone.NUMBER -> number
                        else -> null
                    }
                })
            }
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = throw UnsupportedOperationException()

    companion object {
        // setupContentProvider creates and registers the provider, and the rows are appended
        // afterwards. query reads the list on each call.
        fun register(vararg phones: Pair<String, String?>): PhoneContactsProvider =
            Robolectric.setupContentProvider(PhoneContactsProvider::class.java, ContactsContract.AUTHORITY)
                .also { it.phones += phones }
    }
}
