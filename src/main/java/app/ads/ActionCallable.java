/*
 * Runs one of two background jobs chosen by kind, with target cast to the type that kind needs.
 * Kind 0 starts MobileAds initialization for a SplashBaseActivity and returns 1. Kind 2 reads a
 * CacheFileReader's file, parses it as JSON and returns a CachedConfig. Any other kind returns
 * null.
 */
package app.ads;

import cache.CacheFileReader;
import fetch.CachedConfig;

import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;


import org.json.JSONException;
import org.json.JSONObject;

public final class ActionCallable implements Callable {
   public final int kind;
   public final Object target;

   public ActionCallable(Object object, int type) {
      super();
      this.kind = type;
      this.target = object;
   }

   @Override
   public final Object call() throws IOException {
      switch (kind) {
         case 0 -> {
            SplashBaseActivity splashBaseActivity = (SplashBaseActivity) target;
            MobileAds.initialize(splashBaseActivity, new AdsInitListener(splashBaseActivity));
            return 1;
         }
         case 2 -> {
            CacheFileReader cacheFileReader = (CacheFileReader) target;
            // Locking the reader makes this read wait for, and block, any other code that
            // synchronizes on the same reader.
            synchronized (cacheFileReader) {
               FileInputStream fInputStream = null;
               try {
                  fInputStream = cacheFileReader.context.openFileInput(cacheFileReader.fileName);
                  int available = fInputStream.available();
                  byte[] buffer = new byte[available];
                  fInputStream.read(buffer, 0, available);
                  String json = new String(buffer, "UTF-8");
                  return CachedConfig.fromJson(new JSONObject(json));
               } catch (JSONException | FileNotFoundException e) {
                  return null;
               } finally {
                  if (fInputStream != null) {
                     fInputStream.close();
                  }
               }
            }
         }
         default -> {
            return null;
         }
      }
   }

}
