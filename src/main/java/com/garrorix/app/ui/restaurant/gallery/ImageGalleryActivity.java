/*
 * Grid of all photos for one restaurant. It starts from the photos passed in the intent and pages
 * in more from RestaurantService as the user scrolls. onCreate() seeds the shared images list and
 * nextCursor from the intent, then attaches ImageGridAdapter and an EndlessScrollListener. Each
 * load request is answered through the shared observer, which stores the returned cursor and
 * appends the results to the adapter. Tapping a cell opens the photo viewer at that cell's
 * position.
 */
package com.garrorix.app.ui.restaurant.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.data.api.model.GarrorixRestaurantAlbumListResult;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.ui.base.EndlessScrollListener;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.photos.Intents;
import com.garrorix.app.ui.photos.Intents$PhotoViewIntentBuilder;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageGalleryActivity extends GarrorixActivity {
    /**
     * Intent and argument keys that DetailImageFragment also uses when it builds its arguments and
     * when it starts this activity.
     */
    public static final String EXTRA_IMAGE_LIST = "extra_image_list";
    public static final String EXTRA_IMAGE_RESTAURANT_ID = "extra_restaurant_id";

    private GridView gridView;
    ImageGridAdapter gridAdapter;
    @Inject
    RestaurantService restaurantService;
    @Inject
    Picasso picasso;
    /**
     * Offset of the next page to request. It starts at the number of photos passed in, and the
     * server's next cursor replaces it after each page. A value of -1 stops further requests.
     */
    int nextCursor;
    long restaurantId;
    ArrayList<RestaurantPhoto> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        setTitle("餐馆全部图片");
        gridView = (GridView) findViewById(R.id.gridview_image);

        // The list extra must be present: a null list would fail at addAll(). The restaurant id
        // defaults to 0 if it is missing.
        ArrayList<RestaurantPhoto> imageArray = (ArrayList<RestaurantPhoto>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        restaurantId = getIntent().getLongExtra(EXTRA_IMAGE_RESTAURANT_ID, 0);
        images.addAll(imageArray);
        nextCursor = imageArray.size();

        gridAdapter = new ImageGridAdapter(this.getApplicationContext(), this.images, picasso);
        gridView.setAdapter(gridAdapter);

        gridView.setOnScrollListener(new EndlessScrollListener() {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only loads while the server has reported more pages.
                if (nextCursor != -1) {
                    // keeps the total item count a multiple of three
                    int cnt = 21 - images.size() % 3;
                    // For example, with 10 photos loaded, 10 % 3 is 1, so 20 are requested, and a
                    // full page brings the grid to 30.
                    GarrorixObservable.bindActivity(getActivity()
                            , restaurantService.listRestaurantAlbums(restaurantId, nextCursor, cnt))
                            .subscribe(observer);
                }
            }
        });
    }

    /**
     * One observer is shared by every load request, so each response updates the same nextCursor
     * and adapter.
     */
    RetrofitObserver observer = new RetrofitObserver() {
        @Override
        public void onNext(Object o) {
            GarrorixRestaurantAlbumListResult result = (GarrorixRestaurantAlbumListResult) o;
            handleResult(result);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
            // Only error code 2 shows a network toast. Other errors are dropped without any
            // message.
            if (e.getErrorCode() == 2L) {
                ToastHelper.show2(getActivity().getApplicationContext(), "网络不给力，暂时无法访问");
            }
        }

        public void handleResult(GarrorixRestaurantAlbumListResult result) {
            // Takes the cursor from the response, so a final page reporting -1 stops onLoadMore()
            // from requesting again.
            nextCursor = result.getNextCursor();
            gridAdapter.addItems(result.getGarrorixRankinglists());
        }

    };

    /**
     * Grid adapter that builds each cell with a ViewHolder stored in the view tag. bindView()
     * reads the holder back from the tag and loads a thumbnail into it.
     */
    class ImageGridAdapter extends ItemBaseAdapter<RestaurantPhoto> {
        Picasso picasso;
        private LayoutInflater inflater;

        public ImageGridAdapter(Context applicationContext, List<RestaurantPhoto> items, Picasso picasso) {
            super(applicationContext, items);
            this.picasso = picasso;
            this.inflater = (LayoutInflater) applicationContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View newView(int position, View convert) {
            convert = this.inflater.inflate(R.layout.gridview_image_gallery_item, null);
            ViewHolder holder = new ViewHolder();
            holder.imageView = (ImageView) convert.findViewById(R.id.imageview_view);
            holder.maskView = convert.findViewById(R.id.mask_view);
            convert.setTag(holder);
            return convert;
        }

        @Override
        public void bindView(final int position, View view) {
            RestaurantPhoto dataModel = getItem(position);
            ViewHolder holder = (ViewHolder) view.getTag();
            // Hides the mask on every bind, so a reused cell never keeps a mask shown for another
            // item.
            holder.maskView.setVisibility(View.INVISIBLE);
            loadImage(holder.imageView, dataModel);
            // Opens the photo viewer with the adapter's full item list, starting at the tapped
            // position captured by this listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intents$PhotoViewIntentBuilder builder = Intents.createBuilder(ImageGalleryActivity.this.getActivity().getApplicationContext());
                    builder.setPhotos((ArrayList<RestaurantPhoto>) ImageGridAdapter.this.getItems());
                    builder.setImageIndex(position);
                    ImageGalleryActivity.this.startActivity(builder.build());
                }
            });
        }

        private void loadImage(ImageView view, RestaurantPhoto photo) {
            // Thumbnails request the 400-size image URL, resized to a 120dp square and
            // centre-cropped, with a light grey placeholder while loading.
            int dp = (int) Utils.dpToPx(120.0f, this.context);
            this.picasso.load(ImageHelper.getSizedImageUrl(photo.getImageUrl(), ImageSizeType.IMAGE_SIZE_400)).resize(dp, dp).placeholder(new ColorDrawable(Color.parseColor("#ebebeb"))).centerCrop().into(view);
        }

        class ViewHolder {
            public ImageView imageView;
            public View maskView;
        }
    }
}
