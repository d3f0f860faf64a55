// Stand-in for the AMap map SDK (com.amap.api.maps), which is served only as native code: the privacy consent only gates the native SDK, so these do nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
