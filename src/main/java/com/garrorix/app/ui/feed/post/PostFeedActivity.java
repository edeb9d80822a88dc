/*
 * Composes a rated post about one restaurant from text, a level, photos, companions, rank lists, a
 * price and share targets, then hands the resulting PostFeed to UploadImageController and returns
 * a FeedResult to the caller. Starting state comes from intent extras or from a draft PostFeed
 * read by loadFeed. Picker screens answer through onActivityResult request codes 2, 3, 4, 6, 8 and
 * 9, and the photo source dialog answers with code 7. onSaveInstanceState rebuilds the draft and
 * writes it back into the launching Intent, so a recreated instance restores it through the same
 * loadFeed path. Image upload starts early, in onCreate and again on every onResume, and a
 * four-step intro animation plays only while a preference still allows it.
 */
package com.garrorix.app.ui.feed.post;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.controller.UploadImageController;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.EnjoyProduct;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.model.FeedResult;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.ComposeRateLayout;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.PostEnjoyDialogFragment;
import com.garrorix.app.ui.custom.dialog.SelectPhotoDialog;
import com.garrorix.app.ui.images.TakePhotoHandler;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.ui.magicimage.LocalImageGalleryActivity;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.ui.photos.picker.AlbumListActivity;
import com.garrorix.app.ui.profile.ChoiceFriendsActivity;
import com.garrorix.app.ui.ranklist.RankListActivity;
import com.garrorix.app.utils.FeedTypeUtils;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * Each listener interface feeds one input: list clicks open the gallery, the number picker sets
 * the price, the rate layout reports the level, and dialog results choose camera or album.
 */
public class PostFeedActivity extends GarrorixActivity implements AdapterView.OnItemClickListener, NumberPickerDialogFragment.NumberPickerDialogHandler,
        ComposeRateLayout.onLevelChangedListener, DialogResultListener {
	@Inject
	UserManager userManager;

	@Inject
	UploadImageController uploadImageController;

	@Inject
	LocalManManager localManager;

	@Inject
	UserActivityService userActivityService;

	@Inject
	RestaurantService restaurantService;
	
    /**
     * Created in onCreate only when a restaurant is known; it builds the camera intent and later
     * reports the captured file path.
     */
    private TakePhotoHandler photoHandler;
    /**
     * Latest list returned by the album picker or restored from the saved bundle; refreshImageList
     * applies it, and null means there is nothing to apply.
     */
    private ArrayList<LocalImage> savedImages;
    private GarrorixRestaurant restaurant;
    /**
     * Set by the price picker or a draft; buildPostFeed sends any value of 0 or below as 0.
     */
    private float price;
    /**
     * Kept in step with withUserList: the array is handed to the friend chooser, and the list is
     * sent with the post.
     */
    private long[] withUserIds;
    private List<Long> withUserList;
    /**
     * Kept in step with rankListIdList in the same way: the array goes to the rank list screen,
     * and the list goes into the post and the FeedResult count.
     */
    private long[] rankListIds;
    private List<Long> rankListIdList;
    /**
     * Starts empty for a fresh post; loadFeed may replace it with the draft's list.
     */
    private List<SnsType> snsTypes = GarrorixCollections.newArrayList();
    private long activityId;

    /**
     * Length of the content text, set by contentWatcher; it drives the menu counter and the
     * 500-character limit in submitFeed.
     */
    int feedContentCount;

    /**
     * Attached to the post only when the order row is visible, this id is nonzero and the checkbox
     * is checked.
     */
    long orderId;
    @InjectView(R.id.feed_order_layout)
    View orderLayout;
    @InjectView(R.id.feed_order_checkbox)
    CheckBox orderCheckBox;
    @InjectView(R.id.feed_order_label)
    TextView orderLabel;

    EditText contentEditText;
    private TextView withUserCountView;
    private TextView rankListCountView;
    private TextView snsCountView;
    private TextView priceView;
	TextView emptyTipView;
    private ImageListAdapter imageAdapter;

    /**
     * uploadImages is the sorted copy shown by the adapter and submitted, while selectedImages
     * keeps the plain selection used for the count label and duplicate checks.
     */
    private ArrayList<LocalImage> uploadImages = new ArrayList<LocalImage>();
    private ArrayList<LocalImage> selectedImages = new ArrayList<LocalImage>();
    private ComposeRateLayout rateLayout;
    private ImageButton withUserButton;
    private ImageButton rankListButton;
    private ImageButton snsButton;

    private TextView imageCountView;
    private ListView imageListView;

    /**
     * Draft read from the intent; it stays null for a fresh post, which skips all restore branches
     * in initViews and setupContent.
     */
    private PostFeed postFeed = null;
    /**
     * Value 1 means recommend, which picks the recommend hint, rank list created type 1 and the
     * recommend level label; any other value is treated as the other type.
     */
    private int recommendType = 1;

	/**
	 * Schedules the delayed intro animation starts; onStop clears every pending callback.
	 */
	private Handler handler = new Handler();

    private int pendingCounter = 0;

    /**
     * Read by contentWatcher to choose between the submitting and unsubmitting order labels.
     */
    private boolean isSubmitting = false;
    /**
     * Defaults to true, and startIntroAnimation sets it false after its first call, so the intro
     * plays only while the stored flag is still true.
     */
    private BooleanPreference hadAnimationPref;
    private AnimatorSet animSetFour = null;
    private AnimatorSet animSetOne = null;
    private AnimatorSet animSetTwo = null;
    private AnimatorSet animSetThree = null;

    private View introView2;
    private View introView1;
    private View introView3;
    View introView4;

    /**
     * Set in onStop; from then on any user interaction fades the intro views out.
     */
    boolean isStopped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_feed);
		// Injection must come first, because the restaurant service and upload controller are used
		// later in this method.
		GarrorixApp.get(this).inject(this);
		ButterKnife.inject(this);

		SharedPreferences preferences =
				getSharedPreferences("feed_animation_preference", Context.MODE_PRIVATE);
		hadAnimationPref = new BooleanPreference(preferences, "pref_key_is_feed_had_animation", true);

        // Defaults to 1 (recommend); loadFeed runs next and may override both this and the
        // restaurant from a draft.
        recommendType = getIntent().getIntExtra("extra_recommend_type", 1);
        restaurant = (GarrorixRestaurant) getIntent().getSerializableExtra("extra_restaurant");
        loadFeed();

        // Without a restaurant nothing else is set up and the activity closes, so no view fields
        // are assigned.
        if (restaurant == null) {
            finish();
        } else {
            photoHandler = new TakePhotoHandler(getApplicationContext(), 60, 60);

            // initViews must run before refreshImageList, which needs imageAdapter, imageListView
            // and imageCountView.
            initViews(recommendType);
            setupActionBar(recommendType);
            refreshImageList();
            prepareUpload();

			// The order row stays hidden unless the product summary request reports at least one
			// product; an empty list leaves it hidden.
			orderLayout.setVisibility(View.GONE);

            GarrorixObservable.bindActivity(this,
					restaurantService.listEnjoyProductSummaries(restaurant.getRestaurantId()))
					.subscribe(new Action1<List<EnjoyProduct>>() {
						@Override
						public void call(List<EnjoyProduct> brief) {

							if (brief.size() > 0) {

								orderLayout.setVisibility(View.VISIBLE);
							}
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable e) {
							Timber.d(e, "list enjoy products failed");
						}
					});
        }
    }

    /**
     * Tapping the order info area opens the PostEnjoyDialogFragment.
     */
    @OnClick(R.id.feed_order_info_click_area)
	void showEnjoyDialog(View v) {

		PostEnjoyDialogFragment.show(this);
	}

    /**
     * Restores a draft: any feed type other than RECOMMEND maps to DEBUNK. selectedImages gets its
     * own copy, while uploadImages takes the draft's list itself. Id lists are stored both as
     * arrays and as lists, and price and share targets come over as they are.
     */
    private void loadFeed() {
        postFeed = (PostFeed) getIntent().getSerializableExtra("extra_post_feed");
        if (postFeed != null) {
            if (postFeed.getFeedType() == FeedType.RECOMMEND) {
                recommendType = FeedType.RECOMMEND.getIndex();
            } else {
                recommendType = FeedType.DEBUNK.getIndex();
            }
            restaurant = postFeed.getRestaurant();
            uploadImages = postFeed.getUploadImags();
            selectedImages = new ArrayList<LocalImage>(uploadImages);
            withUserIds = toLongArray(postFeed.getWithUsers());
            withUserList = postFeed.getWithUsers();
            rankListIds = toLongArray(postFeed.getJoiningLists());
            rankListIdList = postFeed.getJoiningLists();
            snsTypes = postFeed.getSnsLists();
            price = postFeed.getPrice();
        }
    }

    /**
     * The type argument is not read; the title is set only when a restaurant is known.
     */
    private void setupActionBar(int type) {
        ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
        if (restaurant != null) {
            actionBar.setTitle(restaurant.getRestaurantName());
        }
    }

    /**
     * Picks the hint by type, where 1 gets the recommend hint and anything else the default. The
     * watcher is added before the draft text is set, so restoring text also updates
     * feedContentCount and the menu counter.
     */
    private void setupContent(int type) {
        // Debunk
        int hintId = R.string.post_feed_content_hint_feel;
        if (type == 1) { // recommand
            hintId = R.string.post_feed_content_hint_feel_recommand;
        }

        contentEditText = (EditText) findViewById(R.id.feed_content);
		contentEditText.addTextChangedListener(contentWatcher);
        contentEditText.setHint(hintId);

        if (postFeed != null && !TextUtils.isEmpty(postFeed.getFeedContent())) {
            contentEditText.setText(postFeed.getFeedContent());
        }
    }

    /**
     * Finds and wires every view. It then copies draft values into the badges, price label, image
     * list and rate level, and starts the intro last, after the intro views have been looked up.
     */
    private void initViews(int type) {
		withUserCountView = (TextView) findViewById(R.id.with_user_count);
		rankListCountView = (TextView) findViewById(R.id.rank_list_count);
		snsCountView = (TextView) findViewById(R.id.sns_count);

		emptyTipView = (TextView) findViewById(R.id.text_tip_empty);
		emptyTipView.setVisibility(View.GONE);

        imageListView = (ListView) findViewById(R.id.list_feed_image);
        // The list stays invisible until updateListVisibility finds at least one image.
        imageListView.setVisibility(View.INVISIBLE);
        imageListView.setOnItemClickListener(this);

        // 添加footerView
        final View footerView = getLayoutInflater().inflate(
                R.layout.magic_image_bottom, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAlbum();
			}
		});
        imageCountView = (TextView) footerView
                .findViewById(R.id.text_select_count);
        imageListView.addFooterView(footerView);

        rateLayout = (ComposeRateLayout) findViewById(R.id.compose_rate);
        rateLayout.setOnLevelChangedListener(this);

        // The adapter starts with no images; setImages supplies them from drafts, pickers or the
        // camera.
        imageAdapter = new ImageListAdapter(getApplicationContext(), null);
        imageListView.setAdapter(imageAdapter);

        withUserButton = (ImageButton) findViewById(R.id.compose_with_user);
        rankListButton = (ImageButton) findViewById(R.id.compose_ranking_list);
        snsButton = (ImageButton) findViewById(R.id.compose_with_sns);
        priceView = (TextView) findViewById(R.id.compose_price);
        setupContent(type);

		introView1 = findViewById(R.id.feed_intro_one);
		introView2 = findViewById(R.id.feed_intro_two);
		introView3 = findViewById(R.id.feed_intro_three);
		introView4 = findViewById(R.id.feed_intro_four);

        if (postFeed != null) {
            if (withUserIds != null && withUserIds.length > 0) {
                withUserCountView.setText(String.valueOf(withUserIds.length));
                withUserCountView.setVisibility(View.VISIBLE);
            }

            if (rankListIds != null && rankListIds.length > 0) {
                rankListCountView.setText(String.valueOf(rankListIds.length));
                rankListCountView.setVisibility(View.VISIBLE);
            }

            // A draft price of 0 or above is shown through formatPrice; a negative one leaves the
            // label unchanged.
            if (postFeed.getPrice() >= 0) {
                price = postFeed.getPrice();
                priceView.setText(formatPrice(postFeed.getPrice()));
            }

            if (GarrorixCollections.isNotEmpty(postFeed.getSnsLists())) {
                snsCountView.setText(String.valueOf(postFeed.getSnsLists().size()));
                snsCountView.setVisibility(View.VISIBLE);
            }

            imageAdapter.setItems(uploadImages);
            updateListVisibility();
            imageAdapter.notifyDataSetChanged();
            rateLayout.setLevel(postFeed.getFeedLevel());
        }

		startIntroAnimation();
	}
	
	/* INTRO */

	private void startIntroAnimation() {

		if (hadAnimationPref.getValue()) {

			createIntroAnimations();

			animSetOne.start();
			handler.postDelayed(new AnimationRunnable(animSetTwo), 500L);
			handler.postDelayed(new AnimationRunnable(animSetThree), 1000L);
			handler.postDelayed(new AnimationRunnable(animSetFour), 1500L);
		}

		hadAnimationPref.setValue(false);
	}

	private void createIntroAnimations() {

		animSetOne = createSlideInAnimation(introView1);
		animSetTwo = createSlideInAnimation(introView2);
		animSetThree = createSlideInAnimation(introView3);
		animSetFour = createSlideInAnimation(introView4);
	}

	/**
	 * Does nothing until onStop has run once; after that every call fades all four intro views.
	 */
	private void resetIntroViews() {

		if (isStopped) {

			fadeOutView(introView1);
			fadeOutView(introView2);
			fadeOutView(introView3);
			fadeOutView(introView4);
		}
	}

	/**
	 * Fades alpha from 1 to 0 over 500 ms and then marks the view INVISIBLE. A null view is
	 * ignored, and the method returns this so calls can be chained.
	 */
	private PostFeedActivity fadeOutView(final View view) {
		if (view != null) {
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
			fadeOut.setDuration(500L);
			fadeOut.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					view.setVisibility(View.INVISIBLE);
				}
			});
			fadeOut.start();
		}
		return this;
	}

	/**
	 * The view rises from 44 dp below its place while alpha goes from 0 to 1, both over 1000 ms
	 * together. It becomes VISIBLE when the set starts, so it can stay hidden in the layout until
	 * then; the parameter may be any of the four views.
	 */
	private AnimatorSet createSlideInAnimation(final View introView1) {

		float offset = Utils.dpToPx(44.0F, getApplicationContext());

		Animator animatorSlide = ObjectAnimator
				.ofFloat(introView1, "translationY", offset, 0).setDuration(1000L);

		Animator animatorAlpha = ObjectAnimator
				.ofFloat(introView1, "alpha", 0, 1).setDuration(1000L);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				introView1.setVisibility(View.VISIBLE);
			}
		});
		animatorSet.play(animatorSlide).with(animatorAlpha);

		return animatorSet;
	}

    private void openChoiceFriends() {
        Intent intent = new Intent(this, ChoiceFriendsActivity.class);
        // The current ids go out under the same key that handleChosenFriends reads back, so the
        // chooser can show the existing picks.
        intent.putExtra("EXTRA_CHOICE_USER_TYPE", withUserIds);

        startActivityForResult(intent, 3);
    }

    /**
     * Dispatches by request code: 3 is friends, 4 is rank lists, 2 is the album, 6 is the camera,
     * 8 is share targets and 9 is the gallery. A result other than RESULT_OK is ignored, so
     * cancelling keeps the current state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                handleChosenFriends(data);
            }
        } else if ( requestCode == 4 ) {
            if ( resultCode == Activity.RESULT_OK ) {
                handleRankListResult(data);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The album result is also kept in savedImages, which refreshImageList applies.
                savedImages = data
                        .getParcelableArrayListExtra("extra_image_list");
                refreshImageList();
            }
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                addCapturedPhoto();
            }
        } else if( requestCode == 8 ) {
            if (resultCode == Activity.RESULT_OK) {
                handleSnsResult(data);
            }
        } else if ( requestCode == 9 ) {
            if ( resultCode == Activity.RESULT_OK ) {
                handleSelectedImages(data);
            }
        }
    }

    /**
     * A non-empty gallery result replaces the selection, refreshes the adapter and sets the count,
     * for example 3 images gives "3/9". A null or empty result empties both lists.
     */
    private void handleSelectedImages(Intent data) {
        ArrayList<LocalImage> images = data.getParcelableArrayListExtra("extra_image_list");
        if ( GarrorixCollections.isNotEmpty(images) ) {
            selectedImages.clear();
            selectedImages.addAll(images);

            uploadImages = GarrorixCollections.copyToArrayList(selectedImages);
            imageAdapter.setItems(uploadImages);
            imageCountView.setText(selectedImages.size() + "/9");
        } else {
            selectedImages.clear();
            uploadImages = GarrorixCollections.copyToArrayList(selectedImages);
        }

        updateListVisibility();
    }

    /**
     * Besides the current image list, this builds a PostFeed from the current screen and stores it in the
     * Intent under the draft key, so loadFeed restores text, level, images and picks after
     * recreation. buildFeedResult reads the restaurant, so this relies on one being set.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelableArrayList("extra_image_list", uploadImages);
        }

        FeedResult result = buildFeedResult();
        postFeed = buildPostFeed(result);
        getIntent().putExtra("extra_post_feed", postFeed);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedImages = savedInstanceState
                    .getParcelableArrayList("extra_image_list");
            refreshImageList();
        }
    }

    /**
     * Does nothing while savedImages is null. Otherwise it replaces the selection and rebuilds
     * uploadImages as a sorted copy using LocalImage's own ordering, then updates the adapter,
     * count label and visibility.
     */
    private void refreshImageList() {
        if (savedImages != null) {
			selectedImages.clear();
            selectedImages.addAll(savedImages);

            uploadImages = GarrorixCollections.copyToArrayList(selectedImages);
            Collections.sort(uploadImages);
            imageAdapter.setItems(uploadImages);
            imageListView.postInvalidate();
            imageCountView.setText(selectedImages.size() + "/9");
            updateListVisibility();
        }
    }

    /**
     * A null photo path does nothing. An image equal to one already selected is not added again,
     * but completeCapture runs in both cases.
     */
    private void addCapturedPhoto() {
        String filePath = photoHandler.getPhotoPath();
        if (filePath != null) {
            String caption = photoHandler.getFilePrefix();
            LocalImage localImage = new LocalImage();
            localImage.caption = caption;
            localImage.filePath = filePath;
            localImage.bucketId = ImageUtils.garrorixBucketId;
            localImage.selectedTime = System.currentTimeMillis();

            if (!selectedImages.contains(localImage)) {
                selectedImages.add(localImage);
                uploadImages.add(localImage);
				// Re-sorting keeps a newly captured image in the same order that refreshImageList
				// produces.
				Collections.sort(uploadImages);
				imageAdapter.setItems(uploadImages);
                imageCountView.setText(selectedImages.size() + "/9");
                updateListVisibility();
                Timber.d("add new imageset to list: %s", localImage.filePath);
            }
            photoHandler.completeCapture();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the list's layout space while it has no images.
     */
    private void updateListVisibility() {
        imageListView.setVisibility(GarrorixCollections.isNotEmpty(uploadImages)
				? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * For example, ids [7, 9] become a two-item withUserList and badge "2". A null or empty result
     * hides the badge, swaps the icon and clears withUserList.
     */
    private void handleChosenFriends(Intent data) {
        withUserIds = data.getLongArrayExtra("EXTRA_CHOICE_USER_TYPE");

        if (withUserIds != null && withUserIds.length > 0) {
            this.withUserList = new ArrayList<Long>();
            for ( long userId : withUserIds ) {
                withUserList.add(userId);
            }

            withUserCountView.setText(String.valueOf(withUserList.size()));
            withUserCountView.setVisibility(View.VISIBLE);

            withUserButton.setImageResource(R.drawable.icon_has_with_user);
        } else {
            this.withUserList = null;
            withUserCountView.setVisibility(View.GONE);
            withUserButton.setImageResource(R.drawable.icon_without_user);
        }
    }


    /**
     * Same pattern as handleChosenFriends, for the rank list ids returned under
     * extra_selected_ranklist.
     */
    private void handleRankListResult(Intent data) {
        rankListIds = data.getLongArrayExtra("extra_selected_ranklist");

        if ( rankListIds != null && rankListIds.length > 0 ) {
            this.rankListIdList = new ArrayList<Long>();
            for ( long rankListId : rankListIds ) {
                rankListIdList.add(rankListId);
            }

            rankListCountView.setText(String.valueOf(rankListIdList.size()));
            rankListCountView.setVisibility(View.VISIBLE);

            rankListButton.setImageResource(R.drawable.icon_has_rank_list);
        } else {
            this.rankListIdList = null;
            rankListCountView.setVisibility(View.GONE);
            rankListButton.setImageResource(R.drawable.icon_without_rank_list);
        }
    }

    /**
     * Rebuilds the share list from two flags, SINA first and then QQ, so choosing both gives a
     * badge of "2" and the has-share icon.
     */
    private void handleSnsResult(Intent data) {
        boolean sinaSelect = data.getBooleanExtra("extra_type_sina", false);
        boolean qqSelect = data.getBooleanExtra("extra_type_qq", false);

        snsTypes.clear();
        if ( sinaSelect ) {
            snsTypes.add(SnsType.SINA);
        }
        if ( qqSelect ) {
            snsTypes.add(SnsType.QQ);
        }

        if ( snsTypes.size() > 0 ) {
            ViewHelper.show(snsCountView);

            snsCountView.setText(String.valueOf(snsTypes.size()));
            snsButton.setImageResource(R.drawable.icon_has_sns);
        } else {
            ViewHelper.hide(snsCountView);

            snsCountView.setText(String.valueOf(snsTypes.size()));
            snsButton.setImageResource(R.drawable.icon_without_sns);
        }
    }

    private void openSnsPicker() {
        Intent intent = new Intent(PostFeedActivity.this, PickSnsActivity.class);
        // The current picks go out as the same two flags that handleSnsResult reads back.
        boolean sinaSelect = snsTypes.contains(SnsType.SINA);
        boolean qqSelect = snsTypes.contains(SnsType.QQ);
        intent.putExtra("extra_type_sina", sinaSelect);
        intent.putExtra("extra_type_qq", qqSelect);

        startActivityForResult(intent, 8);
    }

    @OnClick({R.id.compose_ranking_list, R.id.compose_with_user, R.id.compose_with_sns,
            R.id.compose_add_image})
    public void onActionClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.compose_ranking_list:
                openRankList();
                break;

            case R.id.compose_with_user:
                openChoiceFriends();
                break;

            case R.id.compose_add_image:
                openImageSelector();
                break;

            case R.id.compose_with_sns:
                openSnsPicker();
                break;

        }
    }

    /**
     * Whole numbers from 0 to 99999 only, with sign and decimal keys hidden; the choice arrives in
     * onDialogNumberSet.
     */
    @OnClick({R.id.compose_price})
    public void showPriceDialog(View view) {
		new NumberPickerBuilder()
				.setFragmentManager(getSupportFragmentManager())
				.setStyleResId(R.style.BetterPickersDialogFragment_Light)
				.setPlusMinusVisibility(View.INVISIBLE)
				.setDecimalVisibility(View.INVISIBLE)
				.setReference(0)
				.setMaxNumber(99999)
				.setLabelText(".00元")
				.show();
    }

    final void openImageSelector() {
        // Request code 7 comes back through onDialogResult, which then opens the camera or the
        // album.
        SelectPhotoDialog.show(PostFeedActivity.this, 7);
    }

    private void openAlbum() {
        Intent intent = new Intent(PostFeedActivity.this, AlbumListActivity.class);
        // The current uploadImages go along so the album screen starts from the present selection;
        // its answer arrives as request code 2.
        intent.putParcelableArrayListExtra("extra_image_list", uploadImages);
        startActivityForResult(intent, 2);
    }

    private void openCamera() {
        // Nine images is the limit, matching the "/9" count labels; the camera opens only below it
        // and only on a device with a camera.
        if (uploadImages.size() >= 9) {
            Toast.makeText(getApplicationContext(), "一次只能上传9张图片", Toast.LENGTH_SHORT)
                    .show();
        } else if (TakePhotoHandler.isCameraAvailable(getApplicationContext())) {
			startActivityForResult(photoHandler.createCaptureIntent(), 6);
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    "请确认你的设备具有摄像功能",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void openRankList() {
        Intent intent = new Intent(PostFeedActivity.this, RankListActivity.class);
        intent.putExtra("extra_ranklist_type", 1);
        long userId = userManager.getUserId();
        // Recommend posts ask for created type 1, and every other type asks for 2.
        int createListType = (recommendType == 1 ? 1 : 2);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_ranklist_created_type", createListType);
        intent.putExtra("extra_list_multi_mode", true);
        intent.putExtra("extra_selected_ranklist", rankListIds);

        startActivityForResult(intent, 4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_feed_compose, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The counter item is disabled so it only displays text, for example "120/500". contentWatcher
     * calls invalidateOptionsMenu after each edit, so it stays current.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem counterItem = menu.findItem(R.id.composer_word_count);
        View actionView = counterItem.getActionView();
        TextView titleTextView = (TextView) actionView.findViewById(R.id.text_composer_action_title);
        counterItem.setEnabled(false);

        // update count
        titleTextView.setText(String.valueOf(feedContentCount) + "/500");

        menu.findItem(R.id.composer_done);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Going up closes the screen without posting and without setting a result.
            case android.R.id.home:
                finish();
                break;
            case R.id.composer_done:
                submitFeed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Over 500 characters shows a toast and keeps the screen open. Otherwise the feed is handed to
     * the upload controller, and the FeedResult is returned with RESULT_OK before finishing.
     */
    private void submitFeed() {
        if (feedContentCount > 500) {
            ToastHelper.show2(PostFeedActivity.this, getResources().getString(R.string.post_feed_ui_tips_delete_char));
        } else {
            FeedResult feedResult = buildFeedResult();
            PostFeed feed = buildPostFeed(feedResult);
            uploadImageController.postFeed(feed);

            Intent intent = new Intent();
            intent.putExtra("extra_post_feed_result", feedResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The counts come from the image list, the share list and the rank list, with 0 for a null
     * list. The restaurant must be non-null here.
     */
    private FeedResult buildFeedResult() {
        int sns = snsTypes == null ? 0 : snsTypes.size();
        int list = this.rankListIdList != null ? this.rankListIdList.size() : 0;
        FeedResult feedResult = new FeedResult(uploadImages.size(), sns, list, recommendType);
        feedResult.setFavorited(restaurant.isFavorited());
        feedResult.setRestaurantId(restaurant.getRestaurantId());

        return feedResult;
    }

    /**
     * Builds the notification texts from the type name. The body is the type name plus the
     * restaurant name, followed by the full-width colon and the content only when content is
     * non-empty. The price is clamped, so -5 is sent as 0.
     */
    private PostFeed buildPostFeed(FeedResult result) {
        FeedType type = FeedType.valueByIndex(recommendType);
        String title = FeedType.getName(recommendType);
        String content = contentEditText.getText().toString();
        float price = this.price <= 0.0f ? 0.0f : this.price;

        String failedTitle  = title + "失败";
        String successTitle = title + "发送成功";
        // The success text takes its points from the FeedResult passed in, so the same result
        // object should be the one returned to the caller.
        String successContent = "+" + result.getPoints() + "积分";
        String notificationTitle = title + getString(R.string.post_feed_submit_notification_title);

        StringBuffer buffer = new StringBuffer();
        buffer.append(title);
        buffer.append(restaurant.getRestaurantName());
        if ( !TextUtils.isEmpty(content) ) {
            buffer.append("：");
            buffer.append(content);
        }

        PostFeed feed = new PostFeed();
		feed.content(contentEditText.getText().toString())
                .activityType(-1)
                .activityId(activityId)
                .feedType(type)
                .feedLevel(rateLayout.getRateLevel())
                .uploadImages(uploadImages)
                .restaurant(restaurant)
                .withUsers(withUserList)
                .rankingList(rankListIdList)
                .price(price)
                .notificationTitle(notificationTitle)
                .notificationContent(buffer.toString())
                .failedTitle(failedTitle)
                .failedContent("轻触以重试")
                .successTitle(successTitle)
                .successContent(successContent)
                .snsLists(snsTypes);

		// All three conditions must hold, so a hidden order row or an id of 0 never attaches an
		// order.
		if (orderLayout.getVisibility() == View.VISIBLE
				&& orderId != 0 && orderCheckBox.isChecked()) {

			feed.orderId(orderId);
		}

		return feed;
    }

    @Override
    public void onResume() {
        super.onResume();
        imageAdapter.notifyDataSetChanged();
        // Runs on every resume, including returns from pickers and the camera, so newly chosen
        // images start uploading as soon as the screen comes back.
        resumeImageUpload();
    }

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		// Any touch first checks resetIntroViews, which only acts after the activity has been
		// stopped once.
		resetIntroViews();
	}

	@Override
    public void onStop() {
        super.onStop();

		// Dropping pending callbacks stops delayed intro sets from starting while the screen is
		// stopped.
		handler.removeCallbacksAndMessages(null);
		
		isStopped = true;
		resetIntroViews();
    }

    /**
     * Code 7 comes from the photo source dialog, where the camera flag chooses the camera and
     * otherwise the album opens; code 5 has no action.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 5) {
        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                boolean selectedCamera = data.getBoolean(
                        "extra_selected_camera", false);
                if (selectedCamera) {
                    openCamera();
                } else {
                    openAlbum();
                }
            }
        }
    }

    /**
     * The cast binds before the division. So 250.7 gives 人均250元, exactly 1000 gives 人均1K元, and
     * 2500 gives 2500/1000 = 2, which is 人均2K+元. Null is returned only if formatting throws.
     */
    private String formatPrice(double price) {
        String priceStr = null;
        try {
            if ( price < 1000 ) {
                priceStr = "人均" + (int) price + "元";
            } else if ( price == 1000 ) {
                priceStr = "人均1K元";
            } else {
                priceStr = "人均" + (int) price / 1000 + "K+元";
            }
        } catch (Exception e) {
            // ignore
        }
        return  priceStr;
    }

    /**
     * Opens the gallery on the current images at the tapped position, with request code 9. The
     * footer has its own click listener that opens the album.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(PostFeedActivity.this, LocalImageGalleryActivity.class);
        intent.putParcelableArrayListExtra("extra_image_list", uploadImages);
        intent.putExtra("position", position);

        startActivityForResult(intent, 9);
    }

    @Override
    public void onLevelChanged(int level) {
        // The label depends on both the post type (recommend or not) and the new level.
        String levelText = FeedTypeUtils.getRatingText(recommendType == 1 , level);
		TextView content = (TextView) findViewById(R.id.compose_recommendation);
		content.setText(levelText);
    }

    /**
     * The picked number becomes the price and is shown through formatPrice, so 1200 shows as
     * 人均1K+元.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative,
                                  double fullNumber) {
        String priceStr = String.valueOf(fullNumber);
        this.price = (float) fullNumber;
        if ( TextUtils.isEmpty(priceStr) ) {
            priceView.setText(R.string.post_feed_select_price);
        } else {
            priceStr = formatPrice(price);
            if ( !TextUtils.isEmpty(priceStr) ) {
                priceView.setText(priceStr);
            }
        }
    }

    /**
     * A null list gives null. Each element is unboxed, so a null element inside the list would
     * throw NullPointerException.
     */
    private long[] toLongArray(List<Long> values) {
        if (values == null) {
            return null;
        }
        int count = values.size();
        long[] result = new long[count];
        for (int i = 0; i < count; i++) {
            result[i] = values.get(i).longValue();
        }
        return result;
    }

    private void prepareUpload() {
        // Called once from onCreate, ahead of any image upload started by onResume.
        uploadImageController.fetchImageIds();
    }

    private void resumeImageUpload() {
        uploadImageController.uploadImages(uploadImages);
    }

    /**
     * Tracks the text length and picks the order label: empty text gets the without-word label,
     * and non-empty text gets the unsubmitting label unless submitting with the order row visible.
     * It then refreshes the menu counter.
     */
    final TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if ( editable != null ) {
                feedContentCount = editable.length();
            } else {
                feedContentCount = 0;
            }

			if (feedContentCount > 0) {

				if (isSubmitting && orderLayout.getVisibility() == View.VISIBLE) {

					orderLabel.setText(R.string.post_orders_submitting);

				} else if (!isSubmitting) {

					orderLabel.setText(R.string.post_orders_unsubmitting);
				}

			} else {

				orderLabel.setText(R.string.post_orders_without_word);
			}

            invalidateOptionsMenu();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

	/**
	 * Wraps one AnimatorSet so the handler can start it after a delay; onStop removes any that
	 * have not run yet.
	 */
	class AnimationRunnable implements Runnable {

		private AnimatorSet animSetWrapper;

		public AnimationRunnable(AnimatorSet animSetWrapper) {
			this.animSetWrapper = animSetWrapper;
		}

		@Override
		public void run() {
			animSetWrapper.start();
		}
	}
}
