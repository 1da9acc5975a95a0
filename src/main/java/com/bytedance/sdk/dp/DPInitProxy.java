/*
 * Starts the SDK and triggers early loading of a draw request. init runs a fixed sequence:
 * bootstrap, optional AppLog wiring, module and core setup, receiver registration, one-time digg
 * resource setup, and then ad SDK polling. It returns at once when TokenState.ready reads true.
 * setTokenResult passes its value to TokenState.setReady. drawPreload keeps its state in the
 * shared DrawPreloadConfig singleton, while drawPreload2 hands preloading to PreloadCoordinator.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7229u9f47.TokenState;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7229u9f47.AppLogInitState;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u77e1u9f47u7c3eu8836u7ac8u8836.DrawPreloader;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7ac8u77e1u9c45u77e1u8836.DrawLoader;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7ac8u77e1u9c45u77e1u8836.DrawRequest;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7c3eu7ac8u7c3eu7cf4.DrawPreloadListener;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7c3eu7ac8u7c3eu7cf4.DrawPreloadConfig;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7c3eu7ac8u7c3eu7cf4.PreloadCoordinator;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.CoreInitializer;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au7c72.AdSdkInitManager;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.SdkBootstrap;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.AdSdkManager;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.SdkStarter;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.SdkInfoCollector;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.AppLogDataObserver;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.AdSdkLogger;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1.AppLogHelper;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72.u9f98u9c45u7c72u7cf4u8c9cu9c45.ModuleInitializer;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72.u7ac8u7229.u9f98u9c45u7c72u7cf4u8c9cu9c45.DiggConfig;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72.u7ac8u7229.u9f98u9c45u7c72u7cf4u8c9cu9c45.DiggResourceManager;
import u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72.u9b1au9b1au9dd9u8c9cu7c72.u7ac8u7229.u9f98u9c45u7c72u7cf4u8c9cu9c45.DiggResourceState;

public final class DPInitProxy {
    public static void init(Context context, DPSdkConfig config) {
        // When TokenState.ready reads true, none of the setup steps below run and the call returns
        // with no effect.
        if (TokenState.ready.get()) {
            return;
        }
        SdkBootstrap.start();
        if (AppLogInitState.enabled) {
            // With no AppLog header yet, an AppLogDataObserver is added instead of binding now.
            // When a header exists, the three helper calls run at once: bind the header, set up
            // the logger, then register the listener.
            if (AppLog.getHeader() == null) {
                AppLog.addDataObserver(new AppLogDataObserver());
            } else {
                AppLogHelper.bindHeader();
                AppLogHelper.initLogger();
                AppLogHelper.registerListener();
            }
        }
        new SdkInfoCollector();
        ModuleInitializer.init();
        CoreInitializer.init();
        DPGlobalReceiver.register();
        // Two guards keep this setup to one run. The outer one is the process-wide
        // DiggResourceState flag. The inner one is the manager's own initialized field, checked
        // inside the lock, so two threads that both pass the outer check still build the
        // containers only once.
        if (!DiggResourceState.initialized.get()) {
            DiggResourceManager diggManager = DiggResourceManager.getInstance();
            // config is replaced on every pass through this block, and this happens before the
            // lock is taken.
            diggManager.config = new DiggConfig();
            DiggResourceManager resourceManager = DiggResourceManager.getInstance();
            // AdSdkManager.context must already be non-null here, or the getApplicationContext
            // call inside the lock throws NullPointerException.
            Context appContext = AdSdkManager.context;
            synchronized (resourceManager) {
                if (!resourceManager.initialized) {
                    resourceManager.context = appContext.getApplicationContext();
                    // Resources are kept in a tt_multi_digg_res folder under the app's private
                    // files directory.
                    resourceManager.resDir = new File(resourceManager.context.getFilesDir(), "tt_multi_digg_res");
                    float density = resourceManager.context.getResources().getDisplayMetrics().density;
                    // viewMap has weak keys, so an entry can disappear once its key object is no
                    // longer referenced elsewhere.
                    resourceManager.viewMap = new WeakHashMap<>();
                    resourceManager.pendingList = new ArrayList<>();
                    resourceManager.resourceMap = new ArrayMap<>();
                    resourceManager.loadingMap = new ArrayMap<>();
                    resourceManager.initialized = true;
                }
            }
            // The outer flag is set only after the locked block finishes, so later calls skip the
            // whole block.
            DiggResourceState.initialized.set(true);
        }
        SdkStarter.start();
        AdSdkInitManager adSdkInitManager = AdSdkInitManager.getInstance();
        // Polling starts only when ads are enabled and the ad SDK has not already reported
        // success. Message 1 is sent now and message 2 after 500 ms, both on the manager's
        // handler.
        if (AdSdkManager.isAdEnabled()) {
            if (!AdSdkManager.isInitSuccess()) {
                AdSdkLogger.d("AdSdkInitManager", "startPolling: ", null);
                // poll the ad SDK until it reports a finished init
                adSdkInitManager.handler.sendEmptyMessage(1);
                adSdkInitManager.handler.sendEmptyMessageDelayed(2, 500L);
            } else {
                AdSdkLogger.d("AdSdkInitManager", "startPolling: no need", null);
            }
        }
    }

    public static void drawPreload() {
        DrawPreloadConfig config = DrawPreloadConfig.getInstance();
        // preload only when nothing is cached or the cached result has expired
        if (config.request == null || config.expireTime <= 0 || System.currentTimeMillis() >= config.expireTime) {
            // preloading stops a second load while one is still running. It is set before the
            // request is issued, so an overlapping call returns here.
            if (config.preloading) {
                return;
            }
            config.preloading = true;
            DrawPreloader.getInstance();
            // The listener receives the same config object whose preloading flag was just set.
            DrawPreloadListener drawPreloadListener = new DrawPreloadListener(config);
            DrawRequest drawRequest = DrawRequest.obtain();
            // The scene name and the preload flag are set on the pooled request before it is
            // handed to DrawLoader.
            drawRequest.scene = "hotsoon_video_detail_draw";
            drawRequest.preload = true;
            DrawLoader.load(drawPreloadListener, drawRequest);
        }
    }

    public static void drawPreload2() {
        // Unlike drawPreload, this path does not read DrawPreloadConfig here and leaves all checks
        // to PreloadCoordinator.
        PreloadCoordinator.start();
    }

    public static String getVodVersion() {
        // Returns the version string reported by the TTVideoEngine video library.
        return TTVideoEngine.getEngineVersion();
    }

    public static void setTokenResult(boolean ready) {
        // init's early return checks TokenState.ready, so the value passed here can decide whether
        // a later init call does any work.
        TokenState.setReady(ready);
    }
}
