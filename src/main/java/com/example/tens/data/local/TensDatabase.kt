/*
 * Room database holding the group and contact tables at schema version 1; its two DAOs reach
 * callers through DatabaseModule's factories.
 */
package com.example.tens.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.tens.data.local.dao.ContactDao
import com.example.tens.data.local.dao.GroupDao
import com.example.tens.data.local.entity.ContactEntity
import com.example.tens.data.local.entity.GroupEntity

@Database(entities = [GroupEntity::class, ContactEntity::class], version = 1, exportSchema = false)
abstract class TensDatabase : RoomDatabase() {
    abstract fun groupDao(): GroupDao

    abstract fun contactDao(): ContactDao
}
