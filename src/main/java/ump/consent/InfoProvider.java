/*
 * Fills a new AppInfo on each get() with the package name, the app's label and its version name,
 * all read from the context provider.
 */
package ump.consent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import support.AppInfo;

/** What the consent request says about the app: its package, label and version. */
public final class InfoProvider extends ConsentProvider {
    private final ConsentProvider context;

    public InfoProvider(ConsentProvider application, ConsentProvider context, ConsentProvider store) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context ctx = (Context) context.get();
        AppInfo info = new AppInfo();
        info.packageName = ctx.getPackageName();
        // loadLabel falls back to the package name when the app declares no label.
        info.publisherName = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
        try {
            // Flag 0 asks for no extra package data, since only versionName is read.
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            info.version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves the version null instead of failing the request.
            info.version = null;
        }
        return info;
    }
}
