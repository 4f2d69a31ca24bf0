/*
 * Hosts the app's Compose navigation and joins the activity to Hilt's component tree so that
 * hiltViewModel() can build view models. Injection runs from a context-available listener
 * registered at construction, so it happens inside super.onCreate before setContent. onCreate then
 * primes the saved-state holder that view models read, and onDestroy clears it.
 */
package com.example.tens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.example.tens.ui.contacts.ContactListScreen
import com.example.tens.ui.groups.GroupListScreen
import com.example.tens.ui.message.MessageScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Joins the activity to Hilt's runtime as Hilt's generated activity base would, then shows the
 * group list, the contacts and the message screens.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so it is first built when the listener below runs, after the activity is attached to
     * its application, not while the activity is being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Null until onCreate; kept so onDestroy can clear the same holder.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Registering in init puts the listener in place before ComponentActivity.onCreate dispatches
     * the context-available event, so the activity is injected before any code after
     * super.onCreate runs.
     */
    init {
        addOnContextAvailableListener {
            (generatedComponent() as TensApplication_HiltComponents.ActivityC).injectMainActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that view models backed by Hilt come from Hilt's factory and
     * other view models fall back to the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the holder has no valid extras yet, it takes this activity's default creation
        // extras, which supply SavedStateHandle to the view models.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContent {
            MaterialTheme {
                TensNavHost()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder this instance set up in onCreate.
        savedStateHandleHolder?.clear()
    }
}

/**
 * Shared by both routes below, which parse the {groupId} segment as a Long, so "contacts/7" gives
 * 7.
 */
private val groupIdArgument = listOf(navArgument("groupId") { type = NavType.LongType })

@Composable
private fun TensNavHost() {
    val navController = rememberNavController()
    // Starts on the group list. hiltViewModel() scopes each screen's view model to its back stack
    // entry, so the view model lives as long as that entry.
    NavHost(navController = navController, startDestination = "groups") {
        composable("groups") {
            // Each callback builds a route from the group id, for example group 7 opens
            // "message/7".
            GroupListScreen(
                onOpenContacts = { groupId -> navController.navigate("contacts/$groupId") },
                onOpenMessage = { groupId -> navController.navigate("message/$groupId") },
                model = hiltViewModel()
            )
        }
        // The argument is declared in groupIdArgument, so the !! relies on the route having
        // matched with its groupId.
        composable("contacts/{groupId}", arguments = groupIdArgument) { entry ->
            ContactListScreen(
                groupId = entry.arguments!!.getLong("groupId"),
                onBack = { navController.popBackStack() },
                model = hiltViewModel()
            )
        }
        // Both detail screens return by popping themselves off the stack, which leaves "groups" on
        // top.
        composable("message/{groupId}", arguments = groupIdArgument) { entry ->
            MessageScreen(
                groupId = entry.arguments!!.getLong("groupId"),
                onBack = { navController.popBackStack() },
                model = hiltViewModel()
            )
        }
    }
}
