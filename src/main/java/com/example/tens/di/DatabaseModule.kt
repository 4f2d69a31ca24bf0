/*
 * Supplies the Room database and its two DAOs as plain functions; the database must be built first
 * and then passed to each DAO getter.
 */
package com.example.tens.di

import android.content.Context

import androidx.room.Room

import com.example.tens.data.local.TensDatabase
import com.example.tens.data.local.dao.ContactDao
import com.example.tens.data.local.dao.GroupDao

object DatabaseModule {

    /**
     * Each call builds a new database handle on the file named tens_database.
     */
    fun provideDatabase(context: Context): TensDatabase =
        Room.databaseBuilder(context, TensDatabase::class.java, "tens_database")
            .build()

    fun provideGroupDao(db: TensDatabase): GroupDao = db.groupDao()

    fun provideContactDao(db: TensDatabase): ContactDao = db.contactDao()
}
