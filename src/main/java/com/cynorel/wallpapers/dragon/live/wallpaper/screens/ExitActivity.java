/*
 * Exit screen. It shows an adaptive banner and, when the device is online, a forced interstitial.
 * It offers two buttons: return to the main menu, or close. The options menu opens settings, a
 * rating dialog, or sharing. Sharing runs in ShareImageTask, which shows a wait dialog, decodes
 * one drawable, and saves it as a JPEG in app-specific storage. It then offers the JPEG through a
 * FileProvider URI in a chooser. If the image cannot be decoded, it shares plain text with a store
 * link instead.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cynorel.wallpapers.dragon.live.wallpaper.R;
import com.cynorel.wallpapers.dragon.live.wallpaper.ads.Ads;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        setUpBanner();
        setUpToolbar();
        // This show bypasses the counter in Ads. It does nothing unless an ad has already loaded,
        // and it is skipped entirely when offline.
        if (isNetworkAvailable()) Ads.showObligatoryInterstitialAd();

        RelativeLayout btnMainMenu = findViewById(R.id.btnMainMenu);
        // The main menu button goes through onBackPressed, so it both opens MainMenuActivity and
        // finishes this screen.
        btnMainMenu.setOnClickListener(v -> onBackPressed());
        RelativeLayout btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(v -> exit());
    }

    private void setUpBanner() {
        RelativeLayout bannerContainer = findViewById(R.id.bannerExit);

        // The banner is built in code, and its size and unit id are set before loadAd, as the ads
        // SDK requires.
        AdView ad = new AdView(getApplicationContext());
        ad.setAdSize(getAdSize());
        ad.setAdUnitId(Constants.BANNER_ID);

        bannerContainer.addView(ad);

        AdRequest request = new AdRequest.Builder().build();
        // Start loading the ad
        ad.loadAd(request);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp is used as the ad width
        int adWidth = (int) (widthPixels / density);

        // For example, a screen 1080 pixels wide at density 2.625 gives (int) 411.43, which is 411
        // dp. The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen: it starts MainMenuActivity and then finishes
        // this activity.
        openMainMenu();
        exit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings, rate and share are handled here and return true. Any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.actionSettings:
                openSettings();
                return true;
            case R.id.actionRate:
                startRate();
                return true;
            case R.id.actionShare:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_main_menu);
        // The action bar is set only when the layout contains this toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void openMainMenu() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    private void exit() {
        finish();
    }

    private void startRate() {
        RateDialog rateDialog = new RateDialog();
        rateDialog.show(getSupportFragmentManager(), "RateDialog");
    }

    private void shareApp() {
        share();
    }

    private void share() {
        // Each share uses a new WaitDialog and a new task, because an AsyncTask instance can be
        // executed only once.
        new ShareImageTask(this, new WaitDialog()).execute();
    }

    private boolean isNetworkAvailable() {
        Context context = getApplicationContext();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so both null and
        // not-connected count as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A static nested class, so it holds no implicit reference to the activity. onPreExecute shows
     * the wait dialog on the main thread, doInBackground decodes, saves and starts the chooser,
     * and onPostExecute dismisses the dialog.
     */
    private static class ShareImageTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<ExitActivity> activityReference;
        private WeakReference<WaitDialog> waitDialogReference;
        /**
         * The weak reference is read once, while the constructor argument is still held. This
         * strong field is what keeps the dialog reachable for onPreExecute and onPostExecute.
         */
        private WaitDialog waitDialog;

        ShareImageTask(ExitActivity activity, WaitDialog waitDialog) {
            activityReference = new WeakReference<>(activity);
            waitDialogReference = new WeakReference<>(waitDialog);
            this.waitDialog = waitDialogReference.get();
        }

        @Override
        protected void onPreExecute() {
            ExitActivity activity = activityReference.get();
            waitDialog.show(activity.getSupportFragmentManager(), "WaitDialog");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            shareImage();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            waitDialog.dismiss();
        }

        private void shareImage() {
            ExitActivity activity = activityReference.get();

            // The shared image is always the img_0 drawable, whatever background is currently
            // chosen.
            Bitmap bmImage = loadBitmapSafety(activity, R.drawable.img_0);
            if (bmImage != null) {
                shareWithImg(activity, bmImage);
            } else {
                shareWithoutImg(activity);
            }
        }

        private Bitmap loadBitmapSafety(Context context, int resid) {
            // The first attempt decodes at full size (sample size 1).
            return loadBitmapSafety(context, resid, 1);
        }

        /**
         * Each OutOfMemoryError retries with the sample size one higher, so there are at most four
         * decodes, at sizes 1, 2, 3 and 4. If size 4 also fails, null is returned and the caller
         * shares text only. Any other exception returns null straight away.
         */
        private Bitmap loadBitmapSafety(Context context, int resid, int inSampleSize) {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resid, options);
            } catch (OutOfMemoryError e) {
                if (inSampleSize == 4) {
                    return null;
                } else {
                    return loadBitmapSafety(context, resid, inSampleSize + 1);
                }
            } catch (Exception e) {
                bitmap = null;
            }

            return bitmap;
        }

        private void shareWithImg(Context context, Bitmap bmImage) {
            String path;
            // getExternalFilesDir is app-specific storage, writing to it doesn't need permission
            try {
                path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .toString();
            } catch (NullPointerException e) {
                showError(context);
                return;
            }
            File file = new File(path);
            boolean doSave = true;
            // Dir exists?
            if (!file.exists()) {
                // If the directory cannot be created, doSave is false and the method ends without
                // sharing or showing a message.
                doSave = file.mkdirs();
            }

            if (doSave) {
                // Every share writes to the same share.jpg, replacing the image from the previous
                // share.
                path += "/" + Constants.SHARE_JPG;
                file = new File(path);

                try (OutputStream fOut = new FileOutputStream(file)) {
                    // JPEG at quality 100. The try-with-resources closes the stream even when
                    // writing fails.
                    bmImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing or partly written image is not shared.
                    showError(context);
                    return;
                }

                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // registered FileProvider whose paths cover the file.
                Uri uri = FileProvider.getUriForFile(context, "com.cynorel.wallpapers.dragon.live.wallpaper.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // The store link is the details prefix plus this app's package name, added after
                // the localized share text.
                String shareLink = Constants.GP_ADDITIONAL_LINK + context.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT
                        , context.getResources().getString(R.string.share_text) + " " + shareLink);

                context.startActivity(Intent.createChooser(intent
                        , context.getResources().getString(R.string.share)));
            }
        }

        /**
         * This runs in the background, and a toast needs the main thread's looper.
         */
        private static void showError(Context context) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context
                    , "An error occured, please try later", Toast.LENGTH_LONG).show());
        }

        private void shareWithoutImg(Context context) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // Text-only fallback: the subject is the app name, and the body is the same share text
            // and store link used with the image.
            sharingIntent.setType("text/plain");

            String shareLink = Constants.GP_ADDITIONAL_LINK + context.getPackageName();
            String shareBody = context.getResources().getString(R.string.share_text) + " " + shareLink;

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT
                    , context.getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sharingIntent
                    , context.getResources().getString(R.string.share)));
        }
    }
}
