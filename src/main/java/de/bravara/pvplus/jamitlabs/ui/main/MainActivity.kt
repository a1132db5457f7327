/*
 * Main screen that wires the Navigation component to the toolbar, drawer and bottom bar, and
 * copies every destination change into viewModel.destinations. setupNavigation gets the
 * NavController first, because the action bar, drawer configuration and bottom bar all bind to it.
 * Back, up and drawer-driven navigation close an open drawer before doing anything else. A
 * LogoutEvent that nothing else handled clears the session here, then the base class's login
 * redirect runs.
 */
package de.bravara.pvplus.jamitlabs.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.R
import javax.inject.Inject
import unnamed.ActivityMainBinding
import unnamed.DrawerMenuEvents
import unnamed.LogoutEvent
import unnamed.NavigateAction
import unnamed.NavigationHelper
import unnamed.ServiceLocator
import unnamed.ActivityEvent

@AndroidEntryPoint
class MainActivity: Hilt_MainActivity() {

    @Inject
    lateinit var serviceLocator: ServiceLocator

    override fun onUnhandledEvent(event: ActivityEvent) {
        // Only a LogoutEvent is acted on; any other unhandled event is dropped.
        if(event is LogoutEvent) {
            logoutToLogin(event.redirect)
        }
    }

    private fun forwardDestination(
        @Suppress("UNUSED_PARAMETER") navController: NavController,
        destination: NavDestination,
        @Suppress("UNUSED_PARAMETER") arguments: Bundle?
    ) {
        // The controller and arguments are ignored; only the destination reaches the view model.
        viewModel.destinations.set(destination)
    }

    override fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(::forwardDestination)

        // Order matters: the support action bar must be set before setupDrawer binds it to the
        // controller.
        setupActionBar()
        setupDrawer()
        setupBottomNavigation()
    }

    private fun closeDrawer() {
        getBinding<ActivityMainBinding>().drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun isDrawerOpen(): Boolean {
        return getBinding<ActivityMainBinding>().drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    fun navigateFromDrawer(event: DrawerMenuEvents.Navigate) {
        // The controller is looked up from the host view, and the !! throws if nav_host_fragment
        // is missing from the layout.
        val controller = Navigation.findNavController(getBinding<ActivityMainBinding>().root.findViewById<View>(R.id.nav_host_fragment)!!)
        NavigationHelper.navigate(controller, NavigateAction(event.destination))
        closeDrawer()
    }

    private fun setupBottomNavigation() {
        bottomNavigation = getBinding<ActivityMainBinding>().navBarBottom
        bottomNavigation.inflateMenu(R.menu.bottom_menu)
        bottomNavigation.setupWithNavController(navController)
    }

    private fun setupDrawer() {
        val drawerLayout = getBinding<ActivityMainBinding>().drawerLayout

        // These three destinations count as top level, so their toolbar shows the drawer toggle
        // instead of an up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(R.id.overviewFragment, R.id.dashboardFragment, R.id.computeFragment)
            .setOpenableLayout(drawerLayout)
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun setupActionBar() {
        setSupportActionBar(getBinding<ActivityMainBinding>().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first closes an open drawer and consumes the press. Otherwise the controller tries to
        // go up, and the superclass decides only if that fails.
        when {
            isDrawerOpen() -> closeDrawer()
            navController.navigateUp(appBarConfiguration) -> Unit
            else -> return super.onSupportNavigateUp()
        }

        return true
    }

    override fun onBackPressed() {
        // Back also closes an open drawer instead of leaving the screen.
        if (isDrawerOpen()) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun logoutToLogin(redirect: Boolean) {
        // The session is cleared before the base class wipes stored data and starts the login
        // screen.
        serviceLocator.sessionManager.clear()
        super.logoutToLogin(redirect)
    }
}
