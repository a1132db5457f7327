/*
 * Hosts the support screen: it inflates a shared multi-fragment layout and shows SupportFragment
 * in the root container.
 */
package de.bravara.pvplus.ui.details.support;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import de.bravara.pvplus.R;
import de.bravara.pvplus.jamitlabs.ui.BootstrapActivity;

import unnamed.FragmentNavigator;

public class SupportHostActivity
        extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts BootstrapActivity instead, leaving this
        // one on the back stack.
        startActivity(new Intent(this, BootstrapActivity.class));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The showFullscreen resource can differ per configuration; when it is true, the screen is
        // locked to portrait, following the sensor.
        if(getResources().getBoolean(R.bool.showFullscreen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        setContentView(R.layout.activity_multifragment_host);

        final FragmentNavigator host = new FragmentNavigator(getSupportFragmentManager());
        host.show(SupportFragment.createFactory(), R.id.root);
    }
}
