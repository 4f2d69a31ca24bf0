package com.example.tens.ui.message

/**
 * Marks MessageViewModel as a Hilt view model: the activity's view model factory
 * looks up this key.
 */
object MessageViewModel_HiltModules {
    object KeyModule {
        @JvmStatic
        fun provide(): Boolean = true
    }
}
