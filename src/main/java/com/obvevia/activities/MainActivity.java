/*
 * Hosts ScanImageFragment in scan_container and wires the create and history buttons to start
 * CreateQRActivity and HistoryActivity. When the camera permission is not yet granted, onCreate
 * requests it with request code 1.
 */
package com.obvevia.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvevia.fragments.ScanImageFragment;
import com.developerstock.qrbarcodescanner.R;

/**
 * The launcher: the scanner with a button each to the create and history screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The scanner opens the camera in onResume; on a phone that needs this permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // The fragment is added only on a first start. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second scanner in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.scan_container, new ScanImageFragment()).commit();
        }

        // Each button starts its screen on top of this one and does not finish the launcher.
        findViewById(R.id.create_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CreateQRActivity.class));
            }
        });
        findViewById(R.id.history_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            }
        });
    }
}
