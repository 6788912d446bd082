package com.mimevo.app.config.feature.remotecontroller.select;

import a.b.k.e_2;

import android.os.Bundle;

import com.mimevo.app.config.R;

/**
 * Only inflates activity_remote_operator and has no data loading or listeners of its own.
 */
public class RemoteOperatorActivity extends e_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_operator);
    }
}
