/*
 * Each object forwards to one DatabaseModule provider, and @JvmStatic gives Java callers a plain
 * static method. The DAO factories take the database that the first factory returns.
 */
package com.example.tens.di

import android.content.Context

import com.example.tens.data.local.TensDatabase

// The static factories through which the Dagger component calls DatabaseModule.

object DatabaseModule_ProvideDatabaseFactory {
    @JvmStatic
    fun provideDatabase(context: Context) = DatabaseModule.provideDatabase(context)
}

object DatabaseModule_ProvideGroupDaoFactory {
    @JvmStatic
    fun provideGroupDao(db: TensDatabase) = DatabaseModule.provideGroupDao(db)
}

object DatabaseModule_ProvideContactDaoFactory {
    @JvmStatic
    fun provideContactDao(db: TensDatabase) = DatabaseModule.provideContactDao(db)
}
