/*
 * Shows one local image in a pager page, with pinch zoom through PhotoViewAttacher and a rotate
 * button. newInstance puts the LocalImage and its file URI into the arguments, and onCreate reads
 * them back. A PhotoBitmapLoader subclass decodes the file in the background, at most maxImageSize
 * pixels, and rotates it by the image's saved orientation. rotateImage turns the view and writes
 * the new orientation into the same LocalImage object.
 */
package com.garrorix.app.ui.magicimage;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.photos.data.BitmapResult;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.ui.photos.loaders.PhotoBitmapLoader;
import com.garrorix.app.ui.photos.utils.ImageFetcher;
import com.garrorix.app.ui.photos.utils.ImageFetcher.ImageSize;

import java.io.File;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * imageview fragment
 */
public class ImageDetailFragment extends GarrorixFragment implements
        LoaderManager.LoaderCallbacks<BitmapResult> {
    private ImageView imageView;
    private Uri imageUri;

    private PhotoViewAttacher photoViewAttacher;
    private View progressView;
    private TextView rotateButton;

    /**
     * 图片最大分辨率
     */
    public static Integer maxImageSize = null;

    /**
     * The same object is read by onCreateLoader and written by rotateImage, which is how a
     * rotation reaches the stored orientation.
     */
    LocalImage image;

    // 默认为正向
    int orientation = 0;
    // 旋转的角度
    private int rotationDegrees = 0;

    public static ImageDetailFragment newInstance(LocalImage image) {

        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        Uri imageUri = Uri.fromFile(new File(image.filePath));
        args.putParcelable("extra_image_uri", imageUri);
        args.putParcelable("image", image);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The size is static, so the first fragment computes it once for the process. Example on a
        // 1080x1920 screen: EXTRA_SMALL gives 1080*800/1000 = 864; any other size gives 1080.
        // Multiplying before dividing keeps integer precision.
        if (maxImageSize == null) {
            final DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm =
                    (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            ImageSize size = ImageFetcher.imageSize;
            wm.getDefaultDisplay().getMetrics(metrics);
            switch (size) {
                case EXTRA_SMALL:
                    maxImageSize = Math.min(metrics.heightPixels, metrics.widthPixels) * 800 / 1000;
                    break;
                default:
                    maxImageSize = Math.min(metrics.heightPixels, metrics.widthPixels);
                    break;
            }
        }

        // The fragment instance survives configuration changes, so orientation and rotationDegrees
        // keep their values.
        setRetainInstance(true);
        image = getArguments().getParcelable("image");
        imageUri = getArguments().getParcelable("extra_image_uri");
    }

    /**
     * 旋转图像
     */
    final void rotateImage() {
        // Each tap adds 90 to orientation and reduces it with Java's signed remainder: 0,
        // 90, 180, 270, then 360 % 360 = 0. rotationDegrees is never reduced: 90, 180, 270,
        // 360 and so on.
        orientation = orientation + 90;
        rotationDegrees = rotationDegrees + 90;
        orientation = orientation % 360;
        photoViewAttacher.setRotationTo(rotationDegrees);
        image.orientation = orientation;
        Timber.d("ImageDetailFragment current: %d", image.orientation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_detail, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding view views
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        progressView = view.findViewById(R.id.iv_loading_view);

        rotateButton = (TextView) view.findViewById(R.id.tv_rotate);
        rotateButton.setVisibility(View.VISIBLE);
        rotateButton.setClickable(true);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateImage();
            }
        });

        // The attacher has to wrap imageView after the view lookup; onViewCreated is where
        // imageView is first assigned.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        // image view scale type
        photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. initLoader reuses loader 0 once it exists, so returning to the
        // page does not decode the file again.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<BitmapResult> onCreateLoader(int id, Bundle args) {
        // The stored value is read here on the main thread, so later taps turn only the view.
        // The fragment's orientation is reset from the stored value, so the next rotateImage
        // counts on from it, e.g. stored 90 becomes 180 after one tap.
        final int loadDegree = image.orientation;
        orientation = loadDegree;
        return new PhotoBitmapLoader(getActivity().getApplicationContext(), imageUri, maxImageSize) {
            @Override
            public BitmapResult loadInBackground() {
                // Routing the background load through loadBitmap makes sure the rotation step
                // below is always applied.
                return loadBitmap();
            }

            @Override
            public BitmapResult loadBitmap() {
                BitmapResult result = super.loadBitmap();
                Bitmap bitmap = result.bitmap;
                if (bitmap != null) {
                    int degree = loadDegree;
                    if (degree != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degree);
                        Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix, true);

                        // createBitmap can hand back its source object; the source is recycled
                        // only when a new bitmap was made, so the returned bitmap is never the
                        // recycled one.
                        if (tempBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        result.bitmap = tempBitmap;
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<BitmapResult> loader, BitmapResult data) {
        showLoadResult(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<BitmapResult> loader) {
        // nothing
    }

    public void showLoadResult(Loader<BitmapResult> loader, BitmapResult data) {
        // should call after onViewCreated
        if (getView() == null) {
            return;
        }

        final Bitmap bitmap = data.bitmap;
        // With a null bitmap the progress view stays visible and no error is shown.
        if (bitmap != null) {
            // Image success
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
            progressView.setVisibility(View.GONE);
        }
    }

}
