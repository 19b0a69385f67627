// Stands in for the OAID library's DeviceIdentifier; no OAID service exists here, so there is nothing to fetch ahead.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    public static void register(Application application) {
    }
}
