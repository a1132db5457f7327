/*
 * Shared base for the main screen: it binds activity_main to MainViewModel, leaves navigation
 * wiring to the subclass's setupNavigation, and supplies up navigation, logout and snackbars.
 * onCreate calls setupNavigation right after super.onCreate, so the lateinit navigation fields
 * must be assigned there before anything reads them. It also watches network availability for the
 * activity's lifetime, reloads the visible fragment when the network returns, and disposes that
 * subscription in onDestroy.
 */
package de.bravara.pvplus.jamitlabs.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.jamitlabs.ui.login.LoginActivity
import de.ka.jamit.arch.utils.Snacker
import javax.inject.Inject
import unnamed.ActivityMainBinding
import unnamed.AppComponents
import unnamed.SnackbarHelper
import unnamed.NetworkStateMonitor
import unnamed.RefreshableFragment
import unnamed.SnackbarEvent
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
abstract class MainActivityBase: Hilt_MainActivityBase<ActivityMainBinding, MainViewModel>(R.layout.activity_main, BR.viewModel, MainViewModel::class) {

    @Inject
    lateinit var databaseAccessor: AppComponents

    @Inject
    lateinit var networkStateMonitor: NetworkStateMonitor

    /**
     * Assigned by setupNavigation; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration
    protected lateinit var bottomNavigation: BottomNavigationView
    lateinit var networkSubscription: Disposable

    protected abstract fun setupNavigation()

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the tabletLayout resource is true, the screen stays in portrait but may still flip
        // upside down with the sensor.
        if(resources.getBoolean(R.bool.tabletLayout)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        (applicationContext as? SolarPlusApp)?.registerContextActivity(this)
        setupNavigation()

        // Reload the visible screen whenever the network becomes available.
        networkSubscription = networkStateMonitor.observer.distinctUntilChanged().subscribe { networkAvailable ->
            if(networkAvailable) {
                // Because of distinctUntilChanged, a repeated true does nothing; only a first
                // true, or a change from unavailable to available, triggers a reload.
                refreshCurrentFragment()
            }
        }
    }

    override fun onDestroy() {
        // Disposed here so the monitor stops calling back into a destroyed activity.
        networkSubscription.dispose()
        super.onDestroy()
    }

    protected open fun logoutToLogin(redirect: Boolean) {
        databaseAccessor.clearAll()
        val loginActivity = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of its task, so
        // back cannot return to the logged-in screens.
        loginActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginActivity)

        // Only when redirect is true is the forced_logout message shown.
        if (redirect) {
            Toast.makeText(this, getString(R.string.forced_logout), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the nav host's first child is checked; if it is missing or is not a
     * RefreshableFragment, nothing happens.
     */
    private fun refreshCurrentFragment() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()
            .let { (it as? RefreshableFragment) }
            ?.refresh()
    }

    override fun onShowSnack(showSnack: SnackbarEvent) {
        super.onShowSnack(showSnack)
        val contextHolder = SnackbarHelper(SolarPlusApp.from(application).contextProvider)
        // A new helper is built for each event; for any other type nothing is shown beyond what
        // the superclass does.
        when (showSnack.type) {
            Snacker.SnackType.DEFAULT -> contextHolder.showDefault(showSnack.message)
            Snacker.SnackType.WARNING -> contextHolder.showWarning(showSnack.message)
            Snacker.SnackType.ERROR -> contextHolder.showError(showSnack.message)
            else -> {  }
        }
    }
}
