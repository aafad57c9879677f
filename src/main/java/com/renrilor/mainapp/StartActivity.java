/*
 * Launch step that starts the web view activity with the configured start URL as its intent data,
 * then finishes itself.
 */
package com.renrilor.mainapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 启动页:打开首页网页
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, WebViewActivity.class).setData(Uri.parse(getString(R.string.start_url))));
        finish();
    }
}
