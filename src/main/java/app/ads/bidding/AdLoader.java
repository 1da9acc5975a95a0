/*
 * Loads an ad by one of two paths, chosen by `type`: type 2 hands the config to OnlineAdManager
 * and type 1 to Bidding, each with a callback wrapping the listener. isReady then pulls the cached
 * unit from the same manager into loadedAd and validates it against config.adSource. preload runs
 * once per loader on a background executor, saving built config data and sending tracking for the
 * loaded unit. setCallback copies bid parameters into the config's ad source, which load passes
 * along inside config.
 */
package app.ads.bidding;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.reward.b.a;

import app.ads.core.common.model.ReportStatus;
import app.ads.core.common.model.BiddingAd;
import app.ads.core.common.model.ToastUtils;
import app.ads.core.common.model.AdBase;
import app.ads.core.common.model.AdUnit;
import app.ads.core.common.model.AdConfig;
import app.ads.core.common.model.AdTracker;
import app.ads.core.common.UrlReporter;
import app.ads.core.common.storage.DownloadHelper;
import app.ads.core.common.storage.PrefsStore;
import app.ads.core.core.TrackingManager;
import app.ads.bidding.util.ValidateHelper;
import app.ads.bidding.util.LoadFlag;
import app.ads.bidding.listener.AdLoadListener;
import app.ads.bidding.core.AdError;

public abstract class AdLoader {
    public static final class LoadType {
        public static final int ONLINE = 2;
        public static final int BID = 1;
        /**
         * values() returns a clone, so callers cannot alter this shared array.
         */
        public static final int[] VALUES = new int[]{1, 2};

        public static int[] values() {
            return VALUES.clone();
        }

        protected LoadType() {
        }
    }
    public AdUnit loadedAd;
    public Context context;
    public int type;
    public a expressAd;
    public AdConfig config;
    public boolean loaded;
    public AdLoadCallback callback;
    public LoadFlag loadingFlag;

    /**
     * Keeps the application context rather than the one passed in, so a long-lived loader does not
     * hold on to an activity.
     */
    public AdLoader(Context context, int type, AdConfig config) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.config = config;
    }

    public static boolean isLoaded(AdLoader advertLoader) {
        return advertLoader.loaded;
    }

    /**
     * preload checks and sets this flag under the loader's lock, so its work runs at most once per
     * loader.
     */
    public static boolean setLoaded(AdLoader advertLoader) {
        advertLoader.loaded = true;
        return advertLoader.loaded;
    }

    public void release() {
        this.loadedAd = null;
    }

    public final void setCallback(AdLoadCallback callback) {
        this.callback = callback;
        AdBase adSource = this.config.adSource;
        if (adSource instanceof BiddingAd) {
            // The instanceof check already rules out a null adSource, so only a null callback
            // skips the copy; a source that is not a BiddingAd never receives these values.
            if (!(adSource == null || this.callback == null)) {
                adSource.setBidId(this.callback.getBidId());
                adSource.setPlacementId(this.callback.getPlacementId());
                adSource.setReportStatus(this.callback.getReportStatus());
                adSource.setFormat(this.callback.getFormat());
                adSource.setExtra(this.callback.getExtra());
                adSource.setTimeout(this.callback.getTimeout());
                adSource.setSize(this.callback.getSize());
            }
        }
    }

    public final String buildKey(AdUnit unit) {
        // The parts are joined without separators and end with the current time in milliseconds,
        // so two calls for the same unit differ unless they fall in the same millisecond.
        return config.placementId + config.appId + config.unitId + unit.getAdId()+ System.currentTimeMillis();
    }

    public final void load(final AdLoadListener listener) {
        // Any type other than 1 or 2 returns without ever calling the listener.
        switch (this.type) {
            case LoadType.ONLINE:
                try {
                    OnlineAdManager.getInstance(this.context).loadAd(this.config, new OnlineLoadCallback(this, listener));
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    listener.onAdLoadFailed(AdError.create("-9999", e.getMessage()));
                    return;
                }
            case LoadType.BID:
                try {
                    // A bid load fails fast with code 30001 when config, placementId or bidId is
                    // null or empty, before Bidding is touched.
                    if (this.config == null || TextUtils.isEmpty(this.config.placementId) || TextUtils.isEmpty(this.config.bidId)) {
                        listener.onAdLoadFailed(AdError.create("30001", "bidid、placementid can not be null!"));
                        return;
                    }
                    Bidding.getInstance(this.context).load(this.config, new TaskCallback(this, listener));
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    listener.onAdLoadFailed(AdError.create("-9999", e.getMessage()));
                    return;
                }
            default:
                return;
        }
    }

    public final boolean isReady() {
        if (this.type == LoadType.ONLINE) {
            AdUnit ad;
            // The fetch happens only when nothing is cached, so a unit found once stays in
            // loadedAd until release clears it.
            if (this.loadedAd == null) {
                this.loadedAd = OnlineAdManager.getInstance(this.context).fetch(this.config);
            }
            ad = this.loadedAd;
            // Online readiness needs a ToastUtils instance that is not finished and that
            // ValidateHelper accepts for the config's ad source.
            if (ad != null && (ad instanceof ToastUtils) && !((ToastUtils) ad).isFinished() && ValidateHelper.check(this.loadedAd, this.config.adSource)) {
                return true;
            }
        } else if (this.type == LoadType.BID) {
            if (this.loadedAd == null) {
                this.loadedAd = Bidding.getInstance(this.context).fetch(this.config);
            }
            // When expressAd is set, its result replaces the loadedAd validation entirely.
            if (this.expressAd != null) {
                return this.expressAd.b();
            }
            return this.loadedAd != null && ValidateHelper.check(this.loadedAd, this.config.adSource);
        }
        return false;
    }

    public final ReportStatus getLoadedAd() {
        return this.loadedAd;
    }

    public final void preload(final Context context) {
        DownloadHelper.getExecutor().execute(new Runnable() {
            public final void run() {
                synchronized (AdLoader.this) {
                    // The check and the set share one synchronized block, so concurrent preload
                    // calls run the body once.
                    if (AdLoader.isLoaded(AdLoader.this)) {
                        return;
                    }
                    AdLoader.setLoaded(AdLoader.this);
                    if (AdLoader.this.loadedAd instanceof ToastUtils) {
                        ConfigHelper.init();
                        ConfigHelper.init();
                        PrefsStore.save(context, "anythink_onlineapi_file",
                                ConfigHelper.build(AdLoader.this.config));
                    }
                    // Errors while reporting are swallowed, so a failed report cannot throw out of
                    // the executor task.
                    try {
                        if (AdLoader.this.loadedAd instanceof AdTracker) {
                            TrackingManager.getInstance().report(AdLoader.this.config.appId, 66);
                            UrlReporter.init();
                            UrlReporter.report(context, ((AdTracker) AdLoader.this.loadedAd).getReportUrl());
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        });
    }
}
