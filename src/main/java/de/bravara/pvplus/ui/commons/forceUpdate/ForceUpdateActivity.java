package de.bravara.pvplus.ui.commons.forceUpdate;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.bravara.pvplus.R;

import unnamed.ForceUpdateBinding;
import unnamed.ForceUpdateHandler;

public class ForceUpdateActivity extends AppCompatActivity implements ForceUpdateHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is fixed to portrait only when this boolean resource is true; otherwise the
        // system default applies.
        if (getResources().getBoolean(R.bool.tabletLayout)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        ForceUpdateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_force_update);
        binding.setHandler(this);
    }

    @Override
    public void onUpdateClick() {
        // Opens the string resource as a URI in any app handling ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if none does.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url)));
        startActivity(browserIntent);
    }
}
