/*
 * Hosts an image-cropping screen that returns the path of a saved crop to its caller. It reads the
 * image URI from the launching intent and asks Picasso to decode it into this activity, which acts
 * as the Picasso Target. If Picasso calls back through a, it falls back to a PhotoBitmapLoader.
 * Either path ends in showBitmap, which applies the crop options from the same extras. The save
 * menu item runs an Observable that writes the crop to a temp file, and this activity, as the
 * Observer, returns that file's path with RESULT_OK.
 */
package com.garrorix.app.ui.images.crop;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.photos.data.BitmapResult;
import com.garrorix.app.ui.photos.loaders.PhotoBitmapLoader;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.utils.TempFileUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.observables.AndroidObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The activity implements all three callback interfaces itself, so Picasso, the LoaderManager and
 * the save Observable all report straight back into these methods.
 */
public class CropImageActivity extends GarrorixActivity
        implements LoaderManager.LoaderCallbacks<BitmapResult>, Target, Observer<String> {
    @Inject
    Picasso picasso;
    CropImageView cropImageView;
    ProgressDialogCommonFragment loadingDialog;
    private ProgressDialogCommonFragment savingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        setTitle("编辑图片");

        // Both dialogs are created up front so any later step can show them; the callbacks still
        // null-check before dismissing.
        savingDialog = ProgressDialogCommonFragment.newInstance("正在保存");
        loadingDialog = ProgressDialogCommonFragment.newInstance("正在加载");

        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        loadImageFromIntent();
    }

    /**
     * Missing extras are treated as an empty bundle, so an absent URI takes the same finish path
     * as a bad one.
     */
    private void loadImageFromIntent() {
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }

        Uri imageUri = arguments.getParcelable(CropImageIntentBuilder.CROP_ARGS_IMAGE_URI);
        // A null URI or one with an empty path finishes at once without calling setResult, so the
        // caller receives RESULT_CANCELED.
        if (imageUri == null || TextUtils.isEmpty(imageUri.getPath())) {
            finish();
            return;
        }

        loadImage(imageUri);
    }

    private void loadImage(Uri imageUri) {
        Timber.d("##### image uri:%s", imageUri.getPath());
        Timber.d("#####file exist:%s", new File(imageUri.getPath()).exists());
        loadingDialog.show(getFragmentManager(), "loading");
        // The screen width in pixels is passed to b as both arguments, e.g. 1080 and 1080 on a
        // 1080-pixel-wide screen.
        int outputSize = GarrorixApp.get(getContext().getApplicationContext()).getScreenSize().x;
        picasso.load(imageUri)
                .skipMemoryCache()
                .resize(outputSize, outputSize)
                .centerInside()
                .into(this);
    }

    private void saveCroppedImage() {
        savingDialog.show(getFragmentManager(), "saving");
        // The file creation, cropping and writing run on the io scheduler, and bindActivity ties
        // delivery of onNext and onError to this activity.
        AndroidObservable.bindActivity(this, createSaveObservable()).subscribeOn(Schedulers.io()).subscribe(this);
    }

    private Observable<String> createSaveObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Each save creates a new temp file. The path is emitted once before
                    // completion. Any exception from creating, cropping or writing is logged and
                    // sent to onError.
                    File outputFile = TempFileUtils.createTempFile(getApplicationContext());
                    ImageUtils.saveBitmap(cropImageView.getCroppedImage(), outputFile);
                    subscriber.onNext(outputFile.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Timber.e(e, "save crop bitmap failed");
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_crop, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for the save item; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;

        switch (item.getItemId()) {
            case R.id.save_crop:
                saveCroppedImage();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * Starts loader id 0 with null args, because onCreateLoader reads the URI from the intent
     * again; if a loader with that id already exists, initLoader reuses it.
     */
    private void retryLoad() {
        Timber.d("#### retrying ####");
        getLoaderManager().initLoader(0, null, this);
    }

    private void showLoadError() {
        Toast.makeText(getApplicationContext(), "加载图片失败，请重试", Toast.LENGTH_LONG).show();
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        finish();
    }

    private void showBitmap(Bitmap bitmap) {
        cropImageView.setImageBitmap(bitmap);

        // apply the crop options shortly after the bitmap is set
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle arguments = getIntent().getExtras();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                boolean cropCircle =
                        arguments.getBoolean(CropImageIntentBuilder.CROP_ARGS_CROP_CIRCLE, false);
                boolean fixAspectRatio =
                        arguments.getBoolean(CropImageIntentBuilder.CROP_ARGS_FIX_ASPECTRATIO, true);
                int aspectRatioX =
                        arguments.getInt(CropImageIntentBuilder.CROP_ARGS_ASPECTRATIO_X, 10);
                int aspectRatioY =
                        arguments.getInt(CropImageIntentBuilder.CROP_ARGS_ASPECTRATIO_Y, 10);

                cropImageView.setNeedCircleFrame(cropCircle);
                cropImageView.setFixedAspectRatio(fixAspectRatio);
                cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
                cropImageView.requestLayout();
                cropImageView.invalidate();
                // The loading dialog stays up through the delay and closes only after the options
                // are applied.
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
        }, 300);
    }

    // start for picasso
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Timber.d("**Image width:%d, height:%d", bitmap.getWidth(), bitmap.getHeight());
        showBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // Here the activity switches from Picasso to the loader path; the loader's result reaches
        // handleLoadResult.
        retryLoad();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // nothing
    }

    // end  for picasso

    // start for save observable
    @Override
    public void onCompleted() {
        // nothing
    }

    /**
     * On failure the dialog closes and a toast is shown, but the activity stays open so the user
     * can tap save again.
     */
    @Override
    public void onError(Throwable e) {
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "保存图片失败，请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNext(String path) {
        returnCropPath(path);
    }

    // end for save observable

    public void returnCropPath(String path) {
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
        // The caller reads the saved file path from the CROP_EXTRA_RETURN_PATH extra.
        Intent result = new Intent();
        result.putExtra(CropImageIntentBuilder.CROP_EXTRA_RETURN_PATH, path);
        setResult(RESULT_OK, result);
        finish();
    }

    // for loader
    @Override
    public Loader<BitmapResult> onCreateLoader(int id, Bundle args) {
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Uses the same URI extra and screen width as the Picasso path, so both paths decode to
        // the same target width.
        Uri mImageUri = arguments.getParcelable(CropImageIntentBuilder.CROP_ARGS_IMAGE_URI);
        Point size = GarrorixApp.get(getContext().getApplicationContext()).getScreenSize();
        return new PhotoBitmapLoader(getApplicationContext(), mImageUri, size.x);
    }

    @Override
    public void onLoadFinished(Loader<BitmapResult> loader, BitmapResult data) {
        handleLoadResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<BitmapResult> loader) {
        // nothing
    }

    public void handleLoadResult(Loader<BitmapResult> loader, BitmapResult data) {
        // A resultCode of 1 or a null bitmap ends the activity through showLoadError; there is no
        // further retry after the loader.
        if (data.resultCode == 1 || data.bitmap == null) {
            showLoadError();
            return;
        }

        showBitmap(data.bitmap);
    }
}
