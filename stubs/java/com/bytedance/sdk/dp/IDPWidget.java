// Stand-in for the content SDK's (not served) widget: the fragment that shows it.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
