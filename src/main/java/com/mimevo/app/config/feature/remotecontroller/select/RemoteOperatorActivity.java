/*
 * Activity that only sets activity_remote_operator as its content and reads no extras or data.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.mimevo.app.config.R;

public class RemoteOperatorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_operator);
    }
}
