package com.example.tens.ui.groups

/**
 * Marks GroupListViewModel as a Hilt view model: the activity's view model factory
 * looks up this key.
 */
object GroupListViewModel_HiltModules {
    /**
     * The Boolean returned is a constant; only the key's presence matters to the view model
     * factory.
     */
    object KeyModule {
        /**
         * JvmStatic makes provide a static method on the KeyModule class.
         */
        @JvmStatic
        fun provide(): Boolean = true
    }
}
