// Stand-in for the saschpe customtabs library (not served by any registry): opens a page in a
// custom tab when a browser offers them, else hands it to the fallback.
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsHelper {

    public static final Companion Companion = new Companion();

    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    public static final class Companion {

        private static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

        private Companion() {
        }

        /**
         * Asks the browser to stay bound to this app's KeepAliveService while the tab is open.
         */
        public void addKeepAliveExtra(Context context, Intent intent) {
            Intent keepAlive = new Intent().setClassName(context.getPackageName(), KeepAliveService.class.getName());
            intent.putExtra(EXTRA_KEEP_ALIVE, keepAlive);
        }

        public void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
            String packageName = CustomTabsClient.getPackageName(context, null);
            if (packageName == null) {
                if (fallback != null)
                    fallback.openUri(context, uri);
                return;
            }
            customTabsIntent.intent.setPackage(packageName);
            if (!(context instanceof Activity))
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(context, uri);
        }
    }
}
