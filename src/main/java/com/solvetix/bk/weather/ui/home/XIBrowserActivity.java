/*
 * Tries to open the browser app whose package name is given in the code, then closes itself.
 */
package com.solvetix.bk.weather.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动 com.heytap.browser 浏览器
 */
public final class XIBrowserActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("com.heytap.browser");
        // 未安装该浏览器时没有启动 Intent
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
        // finish runs whether or not a launch Intent was found, so this activity never stays on
        // screen.
        finish();
    }
}
