/*
 * Guide screen activity whose onCreate only inflates the guide layout.
 */
package com.renrilor.mainapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 引导页
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
