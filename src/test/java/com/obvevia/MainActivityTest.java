/*
 * Starts MainActivity through resume and checks what its onCreate sets up: the scanner fragment in
 * scan_container, the camera permission request, and the two buttons that open CreateQRActivity
 * and HistoryActivity.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.developerstock.qrbarcodescanner.R;
import com.obvevia.activities.CreateQRActivity;
import com.obvevia.activities.HistoryActivity;
import com.obvevia.activities.MainActivity;
import com.obvevia.fragments.ScanImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher shows the scanner and reaches Create and History. */
    @Test
    public void launcherShowsScannerAndOpensCreateAndHistory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.scan_container);
        assertTrue(fragment instanceof ScanImageFragment);
        // setup drives the activity to resumed, and the fragment added in onCreate follows it into
        // that state.
        assertTrue(fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        // Robolectric grants no permissions by default, so onCreate takes the request branch, and
        // the first permission it requests is the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.findViewById(R.id.create_button).performClick();
        // Each click records one started intent, which is read back before the next click.
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateQRActivity.class.getName(), create.getComponent().getClassName());

        activity.findViewById(R.id.history_button).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    }
}
