/*
 * Runs one of many editor jobs off the UI thread, chosen by the mode fixed at construction, using
 * AsyncTask's three phases. onPreExecute shows the activity's loading indicator in every mode.
 * doInBackground does that mode's heavy work and returns a Bitmap, a List, a Pair or null.
 * onPostExecute then interprets the result by the same mode and hands it to the activity's views
 * and methods. Several modes do nothing in the background and only launch another screen once the
 * UI thread resumes. The activity's thumbnail lists are shared state: background branches refill
 * them and post-execute branches bind them to adapters.
 */
package app.editor.stickers;

import app.gesture.ResultCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import app.adapters.FilterAdapter2;
import app.colorpicker.BrushLayout;
import app.filter.FilterConfig;
import app.filter.FilterEntry;
import app.filter.FilterPresets;
import app.fragments.AspectRatioAdapter;
import app.ssl.EditorTransitions;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.customview.AmoView;
import com.belroto.photoeditor.layout.ArtLayout;
import com.belroto.photoeditor.layout.DripLayout;
import com.belroto.photoeditor.layout.MotionLayout;
import com.belroto.photoeditor.layout.NeonLayout;
import com.belroto.photoeditor.layout.PixLabLayout;
import com.belroto.photoeditor.layout.WingLayout;
import com.facebook.appevents.l_2;
import com.google.android.gms.internal.measurement.k1_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ExifRotator;
import exif.ExifReader;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Raw AsyncTask, so params, progress and result are all Object, and each mode must return the type
 * its onPostExecute branch expects; like any AsyncTask, an instance can be executed only once.
 */
public final class EditorTask extends AsyncTask {
    /**
     * Selects the branch in all three phases; any value outside 0 to 21 returns null from
     * doInBackground and opens WingLayout in onPostExecute.
     */
    public final int mode;
    public final AvnEditorActivity activity;

    public EditorTask(AvnEditorActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Runs on the worker thread; only modes 11 and 12 read the params array, while the others
     * either read the activity's current photo or return null at once.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode){
            case 0: {
                // Stays null when saving throws IOException, and onPostExecute then shows the
                // error toast.
                Pair storeInfo = null;
                try {
                    AvnEditorActivity activity = this.activity;
                    // Locale.ENGLISH keeps the generated name's format from varying with the
                    // device locale; the first element of the returned Pair is later cast to Uri
                    // for onImageSaved.
                    storeInfo = k1_2.E(activity, activity.photoView.getCurrentBitmap(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return storeInfo;
            }
            case 1: {
                // A one-element array so the callback can write the result where this method can
                // read it.
                final Bitmap[] temResult = {null};
                AmoView amoView = activity.photoView;
                // While the effect view is showing, its output arrives later through a
                // ResultCallback wrapping a mode-0 BitmapCallback; otherwise the current bitmap is
                // taken directly.
                if (amoView.effectView.getVisibility() == View.VISIBLE) {
                    amoView.effectView.getResultBitmap(new ResultCallback(new BitmapCallback(temResult, 0)));
                } else {
                    temResult[0] = amoView.getCurrentBitmap();
                }
                // Polls every 100 ms until slot 0 is filled; an interrupt is only logged and
                // polling continues, so this branch returns only a non-null bitmap.
                while (temResult[0] == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return temResult[0];
            }
            case 2: {
                Bitmap[] bitmap = {null};
                // If captureBitmap throws, the exception is swallowed and this outer loop requests
                // a fresh capture with a new mode-1 BitmapCallback, so the branch ends only with a
                // non-null bitmap.
                while (bitmap[0] == null) {
                    try {
                        BitmapCallback bitmapCallback = new BitmapCallback(bitmap, 1);
                        activity.photoView.captureBitmap(bitmapCallback);


                        // The same 100 ms polling as mode 1, waiting for the capture callback to
                        // fill slot 0.
                        while (bitmap[0] == null) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return bitmap[0];
            }
            // Modes 3, 4, 13, 14 and 21 return null here; all their work is in onPostExecute,
            // which hands the current bitmap to another editor screen.
            case 3: {
                return  null;
            }
            case 4: {
                return  null;
            }
            case 5: {
                // Modes 5 to 10 and 17 share one pattern: clear the activity's thumbnail list,
                // render a 100x100 centre-cropped copy of the current photo through each preset in
                // turn, and append the results so thumbnail i belongs to preset i.
                AvnEditorActivity activity = this.activity;
                // The list is cleared first, so it stays empty until the loop finishes and addAll
                // adds every result at once.
                activity.colorOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                // Made current on this worker thread before the handler is created, because the
                // handler renders on this context.
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.colorOverlays) {
                    // The handler is reused across presets; each preset's config is set, rendered
                    // and read back before the next config replaces it.
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                // Released only after every preset's result has been read back.
                sharedContext.release();
                activity.colorOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 6: {
                AvnEditorActivity activity = this.activity;
                // Same steps as mode 5, over galaxyOverlays into galaxyOverlayThumbs.
                activity.galaxyOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.galaxyOverlays) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                activity.galaxyOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 7: {
                AvnEditorActivity activity = this.activity;
                // Same steps as mode 5, over hardmixOverlays into hardmixOverlayThumbs.
                activity.hardmixOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.hardmixOverlays) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                activity.hardmixOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 8: {
                AvnEditorActivity activity = this.activity;
                // Same steps as mode 5, over lightOverlays into lightOverlayThumbs.
                activity.lightOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.lightOverlays) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                activity.lightOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 9: {
                AvnEditorActivity activity = this.activity;
                // Same steps as mode 5, over loveOverlays into loveOverlayThumbs.
                activity.loveOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.loveOverlays) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                activity.loveOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 10: {
                AvnEditorActivity activity = this.activity;
                // Same steps as mode 5, over prismOverlays into prismOverlayThumbs.
                activity.prismOverlayThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100, 100));
                for (FilterConfig item : FilterPresets.prismOverlays) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                activity.prismOverlayThumbs.addAll(thumbs);
                return  null;
            }
            case 11: {
                // The params array itself must be a Bitmap[]; the cast sits outside the try, so
                // any other array type throws ClassCastException instead of producing null.
                Bitmap[] bitmapArray = (Bitmap[]) objects;
                // Only downscales. The scale is the larger of width/1280 and height/1280, so a
                // 4000x3000 bitmap gives 3.125 and becomes 1280x960. A 1000x800 bitmap gives
                // 0.78125 and is returned unchanged.
                int maxHeight = 1280;
                int maxWidth = 1280;
                Bitmap bitmap = null;
                try {
                    bitmap = bitmapArray[0];
                    float scaleWidth = ((float)bitmap.getWidth()) / maxWidth;
                    float scaleHeight = ((float)bitmap.getHeight()) / maxHeight;
                    float scale = Math.max(scaleWidth, scaleHeight);
                    if(scale > 1.0f) {
                        // Dividing both sides by one factor keeps the aspect ratio; the int cast
                        // truncates, and filter=false turns off bilinear filtering.
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                                (int) (bitmap.getHeight() / scale), false);
                    }
                } catch (Exception e) {
                    // Any failure, such as an empty params array or a null element, ends with a
                    // null result.
                    e.printStackTrace();
                    bitmap = null;
                }
                return bitmap;
            }
            case 12: {
                // Expects a Uri[] params array, under the same cast rule as mode 11.
                Uri[] uriArray = (Uri[]) objects;
                int maxHeight = 1280;
                int maxWidth = 1280;
                Bitmap bitmap = null;
                try {
                    Uri imageUri = uriArray[0];
                    // Decodes the full image first, then applies the same 1280 cap as mode 11
                    // before any rotation.
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                    float scaleWidth = ((float)bitmap.getWidth()) / maxWidth;
                    float scaleHeight = ((float)bitmap.getHeight()) / maxHeight;
                    float scale = Math.max(scaleWidth, scaleHeight);
                    if(scale > 1.0f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                                (int) (bitmap.getHeight() / scale), false);
                    }

                    // The orientation is read from a second stream on the same Uri, since a
                    // decoded Bitmap carries no EXIF data.
                    ExifReader exifReader = new ExifReader(activity.getContentResolver().openInputStream(imageUri));
                    int orientation = exifReader.getOrientation();

                    // Rotation works on the already scaled bitmap; when rotate returns a different
                    // object, the scaled one is recycled because only the rotated copy is
                    // returned.
                    Bitmap rotated = ExifRotator.rotate(bitmap, orientation);
                    if(rotated != bitmap)
                        bitmap.recycle();
                    return rotated;

                } catch (Exception e) {
                    // A failed decode, stream or rotation yields null, which onPostExecute reports
                    // with a toast.
                    e.printStackTrace();
                    bitmap = null;
                }
                return bitmap;
            }
            case 13: {
                return  null;
            }
            case 14: {
                return  null;
            }
            case 15: {
                // Modes 15, 18 and 19 compute the same result from the current bitmap with
                // argument 5; they differ only in which activity method receives it afterwards.
                return l_2.n(activity.photoView.getCurrentBitmap(), 5);
            }
            case 16: {
                List<Bitmap> list = new ArrayList<>();
                // Modes 16 and 20 build the same two-element list, with index 0 from l_2.e and
                // index 1 from l_2.n with argument 8; onPostExecute reads both back by position.
                list.add(l_2.e(activity.photoView.getCurrentBitmap()));
                list.add(l_2.n(activity.photoView.getCurrentBitmap(), 8));
                return list;
            }
            case 17: {
                AvnEditorActivity activity = this.activity;
                // Same thumbnail steps as modes 5 to 10, but over lutFilters, whose entries are
                // FilterEntry rather than FilterConfig.
                activity.filterThumbs.clear();
                List<Bitmap> thumbs = new ArrayList<>();
                SharedContext sharedContext = SharedContext.create();  // Always use a single surface for every filter
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();  // It will only process the small image.
                imageHandler.initWithBitmap(ThumbnailUtils.extractThumbnail(activity.photoView.getCurrentBitmap(), 100 , 100));
                for (FilterEntry item : FilterPresets.lutFilters) {
                    imageHandler.setFilterWithConfig(item.config);
                    imageHandler.processFilters();
                    thumbs.add(imageHandler.getResultBitmap());
                }
                sharedContext.release();
                // Filled in lutFilters order. FilterAdapter2 receives this list and lutFilters as
                // parallel lists, with selectedPosition 0.
                activity.filterThumbs.addAll(thumbs);
                // Logs the thumbnail count, which equals the number of lutFilters entries.
                Log.d("XXXXXXXX", "allFilters "+activity.filterThumbs.size());
                return  null;
            }
            case 18: {
                return l_2.n(activity.photoView.getCurrentBitmap(), 5);
            }
            case 19: {
                return l_2.n(activity.photoView.getCurrentBitmap(), 5);
            }
            case 20: {
                List<Bitmap> list = new ArrayList<>();
                list.add(l_2.e(activity.photoView.getCurrentBitmap()));
                list.add(l_2.n(activity.photoView.getCurrentBitmap(), 8));
                return list;
            }
            case 21: {
                return  null;
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread with doInBackground's result, so each branch reads o as the type its
     * background branch produced.
     */
    @Override
    public final void onPostExecute(Object o) {
        switch (mode){
            case 0: {
                // Null when saving threw; a Pair whose first element is null also counts as a
                // failure.
                Pair storeInfo = (Pair) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);
                if (storeInfo != null && storeInfo.first != null) {
                    activity.onImageSaved((Uri) storeInfo.first);
                } else {
                    Toast.makeText(activity, "Oop! Something went wrong", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                Bitmap b2 = (Bitmap) o;
                AvnEditorActivity activity = this.activity;
                // The bitmap from doInBackground becomes the new source, and the filter effect is
                // reset to an empty name before loading is hidden and the panels are reset.
                activity.photoView.setImageSource(b2);
                activity.photoView.setFilterEffect("");
                activity.showLoading(false);
                activity.resetPanels();
                break;
            }
            case 2: {
                AvnEditorActivity activity = this.activity;
                activity.photoView.setImageSource((Bitmap) o);
                // Stickers are cleared once the captured bitmap replaces the source, and the GL
                // surface hidden in onPreExecute is shown again.
                activity.photoView.getStickers().clear();
                activity.photoView.getGLSurfaceView().setAlpha(1);
                activity.showLoading(false);
                activity.onBitmapUpdated();
                break;
            }
            case 3: {
                AvnEditorActivity activity = this.activity;
                // Modes 3, 4, 13, 14, 21 and the default branch differ only in the target screen:
                // the current bitmap goes to that screen's static sourceBitmap and to
                // EditorTransitions, then the screen is started for result with request code 900.
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                // Assigned before startActivityForResult, so the value is already in place when
                // the new screen starts.
                ArtLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, ArtLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);
                break;
            }
            case 4: {
                AvnEditorActivity activity = this.activity;
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                DripLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, DripLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);
                break;
            }
            case 5: {
                AvnEditorActivity activity = this.activity;
                // Thumbnails and presets go in as parallel lists, so adapter position i pairs
                // thumbnail i with preset i.
                activity.colorOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.colorOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.colorOverlays)));
                // Modes 5 and 7 to 10 only bind the adapter and set the seek bar to 100; unlike
                // mode 6 they neither call showLoading(false) nor move any panels.
                activity.overlaySeekBar.setProgress(100);

                break;
            }
            case 6: {
                AvnEditorActivity activity = this.activity;
                activity.galaxyOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.galaxyOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.galaxyOverlays)));
                // Mode 6 also opens the overlay tool by swapping the main panel and toolbar for
                // the overlay controls and header, then calls onToolOpened.
                activity.overlayIntensityLayout.setVisibility(View. VISIBLE);
                activity.secondaryLayout.setVisibility(View.GONE);
                activity.overlaySeekBar.setProgress(100);
                activity.showLoading(false);
                activity.viewSlideDown(activity.mainToolsPanel);
                activity.viewSlideDown(activity.mainToolbar);
                activity.viewSlideUp(activity.overlayControlsLayout);
                activity.viewSlideUp(activity.overlayHeaderLayout);
                activity.onToolOpened();
                break;
            }
            case 7: {
                AvnEditorActivity activity = this.activity;
                activity.hardmixOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.hardmixOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.hardmixOverlays)));
                activity.overlaySeekBar.setProgress(100);
                break;
            }
            case 8: {
                AvnEditorActivity activity = this.activity;
                activity.lightOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.lightOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.lightOverlays)));
                activity.overlaySeekBar.setProgress(100);
                break;
            }
            case 9: {
                AvnEditorActivity activity = this.activity;
                activity.loveOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.loveOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.loveOverlays)));
                activity.overlaySeekBar.setProgress(100);
                break;
            }
            case 10: {
                AvnEditorActivity activity = this.activity;
                activity.prismOverlayRecycler.setAdapter(new AspectRatioAdapter(activity.prismOverlayThumbs,
                        activity,
                        Arrays.asList(FilterPresets.prismOverlays)));
                activity.overlaySeekBar.setProgress(100);
                break;
            }
            case 11: {
                AvnEditorActivity activity = this.activity;
                activity.photoView.setImageSource((Bitmap) o);
                activity.onBitmapUpdated();
                break;
            }
            case 12: {
                AvnEditorActivity activity = this.activity;
                // A null result means the image could not be loaded, so loading is hidden and a
                // toast is shown instead of replacing the source.
                if (o == null) {
                    activity.showLoading(false);
                    Toast.makeText(activity, "Oop! Something went wrong", Toast.LENGTH_LONG).show();
                    break;
                }
                activity.photoView.setImageSource((Bitmap) o);
                activity.onBitmapUpdated();
                break;
            }

            case 13: {
                AvnEditorActivity activity = this.activity;
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                MotionLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, MotionLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);

                break;
            }
            case 14: {
                AvnEditorActivity activity = this.activity;
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                NeonLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, NeonLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);
                break;
            }
            case 15: {
                // Modes 15, 18 and 19 each hide loading before handing the bitmap to the activity.
                Bitmap blurredBitmap = (Bitmap) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);
                activity.applyBlurredBitmap(blurredBitmap);
                break;
            }
            case 16: {
                // An unchecked cast; the list built in doInBackground for this mode always has two
                // elements, read by position.
                List<Bitmap> list = (List<Bitmap>) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);

                Bitmap lowQualityBitmap = list.get(0);
                Bitmap highQualityBitmap = list.get(1);

                // The dialog is set up through public fields before show, which adds it under the
                // tag ColoredFragment.
                BrushLayout coloredBlurFragment = new BrushLayout();
                coloredBlurFragment.bitmap = lowQualityBitmap;
                coloredBlurFragment.blurBitmap = highQualityBitmap;
                coloredBlurFragment.editorActivity = activity;
                coloredBlurFragment.show(activity.getSupportFragmentManager(), "ColoredFragment");

                break;
            }
            case 17: {
                AvnEditorActivity activity = this.activity;

                // Filled through public fields: filters gets the activity, formatOrItems the
                // thumbnails built in doInBackground, and labels the lutFilters presets.
                FilterAdapter2 filterAdapter = new FilterAdapter2(1);
                filterAdapter.selectedPosition = 0;
                filterAdapter.filters = activity;
                filterAdapter.formatOrItems = activity.filterThumbs;
                filterAdapter.context = activity;
                filterAdapter.labels = Arrays.asList(FilterPresets.lutFilters);
                activity.filterRecycler.setAdapter(filterAdapter);

                activity.secondaryLayout.setVisibility(View.GONE);
                // The degree bar restarts at 50 each time this tool opens.
                activity.degreeBar.setCurrentDegrees(50);
                activity.showLoading(false);
                activity.viewSlideDown(activity.mainToolsPanel);

                activity.viewSlideUp(activity.filterControlsLayout);
                activity.viewSlideUp(activity.filterHeaderLayout);
                activity.onToolOpened();
                break;
            }
            case 18: {
                Bitmap blurredBitmap = (Bitmap) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);
                activity.showBlurredBitmap(blurredBitmap);
                break;
            }
            case 19: {
                Bitmap blurredBitmap = (Bitmap) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);
                activity.setBlurredBitmap(blurredBitmap);
                break;
            }
            case 20: {
                List<Bitmap> list = (List<Bitmap>) o;
                AvnEditorActivity activity = this.activity;
                activity.showLoading(false);
                // Index 0 comes from l_2.e and index 1 from l_2.n, as built in doInBackground.
                activity.onBitmapPairReady(list.get(0), list.get(1));
                break;
            }
            case 21: {
                AvnEditorActivity activity = this.activity;
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                PixLabLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, PixLabLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);
                break;
            }
            // Reached for any mode outside 0 to 21 and opens WingLayout with the same steps as the
            // other screen launches.
            default: {
                AvnEditorActivity activity = this.activity;
                EditorTransitions.prepare(activity);
                EditorTransitions.reset(activity);
                WingLayout.sourceBitmap = activity.photoView.getCurrentBitmap();
                EditorTransitions.putBitmap(activity, activity.photoView.getCurrentBitmap());
                Intent intent = new Intent(activity, WingLayout.class);
                activity.startActivityForResult(intent, 900);
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                activity.showLoading(false);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode){
            case 0: this.activity.showLoading(true); break;
            case 1: this.activity.showLoading(true); break;
            case 2: {
                AvnEditorActivity activity = this.activity;
                // Mode 2 hides the GL surface while the capture runs; mode 2 of onPostExecute
                // restores alpha 1.
                activity.photoView.getGLSurfaceView().setAlpha(0);
                activity.showLoading(true);
                break;
            }
            case 3: this.activity.showLoading(true); break;
            case 4: this.activity.showLoading(true); break;
            case 5: this.activity.showLoading(true); break;
            case 6: this.activity.showLoading(true); break;
            case 7: this.activity.showLoading(true); break;
            case 8: this.activity.showLoading(true); break;
            case 9: this.activity.showLoading(true); break;
            case 10: this.activity.showLoading(true); break;
            case 11: this.activity.showLoading(true); break;
            case 12: this.activity.showLoading(true); break;
            case 13: this.activity.showLoading(true); break;
            case 14: this.activity.showLoading(true); break;
            case 15: this.activity.showLoading(true); break;
            case 16: this.activity.showLoading(true); break;
            case 17: this.activity.showLoading(true); break;
            case 18: this.activity.showLoading(true); break;
            case 19: this.activity.showLoading(true); break;
            case 20: this.activity.showLoading(true); break;
            case 21: this.activity.showLoading(true); break;
            default: this.activity.showLoading(true);

        }
    }

}
