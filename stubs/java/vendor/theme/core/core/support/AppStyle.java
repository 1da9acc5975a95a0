package vendor.theme.core.core.support;

import com.solvetix.bk.weather.R;

/** Stand-in for the theme switcher library: the app has one theme. */
public final class AppStyle {
    public static int getTheme() {
        return R.style.AppTheme;
    }
}
