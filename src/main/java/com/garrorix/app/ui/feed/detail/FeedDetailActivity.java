/*
 * Shows one feed post with its image gallery, author header, favorite and like controls, sharing,
 * and a paged comment list with posting, replying and deleting. onCreate builds the list and its
 * header and footer views, then reads the feed or its id from the intent, a deep link or an NFC
 * message, and asks the server for the feed. When that request succeeds, the views are rebound,
 * the favorite and share state are set up, and the first page of comments is fetched. Dialog
 * results and event-bus events arrive only while the screen is resumed, and they route back into
 * the delete, reply and header-color handlers. The feed id and favorite flag are returned to the
 * caller whenever the screen closes.
 */
package com.garrorix.app.ui.feed.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.manuelpeinado.fadingactionbar.view.ParallaxListView;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.GarrorixComment;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.CommentService;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.CollectButton;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.ui.custom.dialog.ListItemBottomDialogFragment;
import com.garrorix.app.ui.custom.dialog.ListItemDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.custom.dialog.LoginDialogFragment;
import com.garrorix.app.ui.feed.detail.gallery.DetailImageFragmentAdapter;
import com.garrorix.app.ui.feed.event.ImageLoadedEvent;
import com.garrorix.app.utils.FavCache;
import com.garrorix.app.utils.ShareUrlHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.LinePageIndicator;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Implements the NFC push callback so that another device receives this feed's id; the callback is
 * registered in initCommentList only on API 16 and above.
 */
public class FeedDetailActivity extends GarrorixActivity implements NfcAdapter.CreateNdefMessageCallback {
    @InjectView(R.id.root_view)
    ViewGroup rootView;

    @InjectView(R.id.feed_header_layout)
    ViewGroup feedHeaderLayout;

    @InjectView(R.id.list)
    ParallaxListView listView;

    @InjectView(R.id.bottom_layout)
    ViewGroup bottomLayout;

    @InjectView(R.id.header_content)
    View headerContent;

    @InjectView(R.id.bottom_collect_button)
    CollectButton collectButton;

    @InjectView(R.id.comment_edit_text_bg)
    FrameLayout commentEditBackground;

    @InjectView(R.id.feed_title)
    TextView feedTitle;

    @InjectView(R.id.feed_avatar)
    AvatarView feedAvatar;

    @InjectView(R.id.feed_user_name)
    TextView feedUserName;

    @InjectView(R.id.feed_time)
    TextView feedTime;

    @InjectView(R.id.feed_no_content)
    View noContentView;

    @InjectView(R.id.net_error)
    View netErrorView;

    @InjectView(R.id.feed_error)
    TextView feedErrorView;

    @InjectView(R.id.bottom_share_button)
    Button shareButton;

    @InjectView(R.id.bottom_favorite_button)
    View bottomActionView;

    @InjectView(R.id.evaluate_avatar)
    AvatarView commentAvatar;

    @InjectView(R.id.evaluate)
    EditText commentEdit;

    @InjectView(R.id.add_comment)
    ImageButton addCommentButton;

    @InjectView(R.id.detail_toolbar)
    Toolbar toolbar;

    @Inject
    UserManager userManager;

    @Inject
    CommentService commentService;

    @Inject
    UserService userService;

    @Inject
    FeedService feedService;

    @Inject
    FavoritesService favoritesService;

    @Inject
    Picasso picasso;

    @Inject
    UserActivityService userActivityService;

    @Inject
    FavCache favCache;

    @Inject
    CacheManager cacheManager;

    /**
     * -1 means no id is known; after initFeedFromIntent the id comes from the intent extra, the
     * deep link or the NFC payload, in that order of precedence.
     */
    private long feedId;
    /**
     * Holds the restaurant's favorite state as shown on the collect button. It flips only after a
     * successful server call, and it is handed back to the caller in the result intent.
     */
    boolean favorited;
    // Set once the header color has been applied, so onResume does not repaint it
    boolean headerColorApplied;
    /**
     * Its getLastCommentId value is sent as max_id, so every load fetches the page that follows
     * the comments already in the adapter.
     */
    EvaluateListAdapter commentAdapter;
    FeedDetailBottomHelper bottomHelper;
    HeaderBarHelper headerBarHelper;
    /**
     * Its visibility also marks a page request as in flight: the scroll listener starts a load
     * only while it is hidden, and commentsObserver hides it again on success or error.
     */
    View loadingFooter;
    // Position of the comment awaiting deletion
    int deletePosition;
    /**
     * Created lazily on the first share once shareContent is built, using shareTitle and
     * shareContent as they are at that moment; later changes to those strings do not reach an
     * existing helper.
     */
    ShareHelper shareHelper;
    private View galleryHeader;
    private ViewPager viewPager;
    private LinePageIndicator pageIndicator;
    // Comment being replied to, or null for a new comment
    GarrorixComment replyComment;
    FeedDetailFragment feedDetailFragment;
    /**
     * A value of 0 means no color yet. It is seeded from the intent's color extra in onResume, or
     * taken from the first gallery image in imageLoaded, and written back to the intent in
     * onSaveInstanceState.
     */
    int headerColor;
    /**
     * May be a serialized copy passed in the intent, which is shown right away; feedObserver
     * replaces it with the server version.
     */
    BaseGarrorixFeed feed;
    private Handler handler;
    private String shareTitle;
    /**
     * Both share strings stay null until onFeedLoaded builds them from the loaded feed.
     */
    String shareContent;
    private NfcAdapter nfcAdapter;

    /**
     * Reads deletePosition when the response arrives, so every caller must set deletePosition
     * before subscribing.
     */
    RetrofitObserver<CommonResult> deleteCommentObserver;
    final RetrofitObserver<CommonResult> deleteFeedObserver;
    /**
     * The clicked row position is passed straight to shareHelper.share, so it depends on the order
     * of the labels built in share().
     */
    private AdapterView.OnItemClickListener shareItemClickListener;
    private RetrofitObserver<List<GarrorixComment>> commentsObserver;
    /**
     * On success the order matters: the views are rebound first, then the favorite and share state
     * are built, then comments are requested, so comments load only once a feed exists. An error
     * shows the network-error screen only when no feed came from the intent; an intent copy that
     * is already on screen stays visible.
     */
    private RetrofitObserver<GarrorixFeed> feedObserver;
    /**
     * Listens until bottomLayout has been laid out with a non-zero height and then removes itself.
     * onDestroy removes it as well in case layout never produced a height.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Every callback is built here, before onCreate runs. They reach views and services through
     * the outer instance only when they fire, so they are safe to create before binding and
     * injection.
     */
    public FeedDetailActivity() {
        this.feedId = -1L;
        this.handler = new Handler();
        this.headerBarHelper = new HeaderBarHelper();
        this.deleteCommentObserver = new RetrofitObserver<CommonResult>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(CommonResult result) {
                FeedDetailActivity.this.onCommentDeleted(result, FeedDetailActivity.this.deletePosition);
            }
        };
        this.deleteFeedObserver = new RetrofitObserver<CommonResult>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(CommonResult result) {
                FeedDetailActivity.this.onFeedDeleted(result);
            }
        };
        this.shareItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (shareHelper != null) {
                    shareHelper.share(position);
                }
            }
        };
        this.commentsObserver = new RetrofitObserver<List<GarrorixComment>>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(List<GarrorixComment> comments) {
                loadingFooter.setVisibility(View.GONE);
                // Appends rather than replaces, because each page continues from the last comment
                // id already held.
                commentAdapter.addItems(comments);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                loadingFooter.setVisibility(View.GONE);
            }
        };
        this.feedObserver = new RetrofitObserver<GarrorixFeed>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(GarrorixFeed result) {
                feed = result;
                refreshFeedViews();
                onFeedLoaded();
                loadComments();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (feed == null) {
                    showNetError();
                }
            }
        };
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A height of 0 means the bar has not been measured yet, so the listener stays
                // attached for the next layout pass.
                if (bottomLayout.getHeight() != 0) {
                    ViewTreeObserver observer = bottomLayout.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeGlobalOnLayoutListener(this);
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initCommentList creates commentAdapter and the footers before the
        // feed is known, and initFeedFromIntent must set feedId before loadFeed sends it. loadFeed
        // runs even when a feed came in the intent, so that copy is shown first and then
        // refreshed.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feed_detail_new);
        ButterKnife.inject(this);
        this.setSupportActionBar(this.toolbar);
        this.initActionBar();
        this.setTitle("");
        this.initCommentList();
        this.initFeedFromIntent();
        this.setupShareButton();
        this.loadFeed();
        this.setupBottomHelper();
        FlurryAgentUtils.logEvent("Detail Page", "Feed Detail", "pv");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so any unsent comment text and any reply target are cleared.
        this.resetCommentInput();
        this.replyComment = null;
        this.headerColor = this.getIntent().getIntExtra("color", 0);
        // The intent color is applied without animation, and only when no animated color has been
        // applied during this resumed period.
        if (this.headerContent != null && this.headerColor != 0 && !this.headerColorApplied) {
            this.headerContent.setBackgroundColor(this.headerColor);
            Utils.setStatusBarColor(this, Utils.darkenColor(this.headerColor, 0.8F, false));
        }

        // Registered here and unregistered in onPause, so bus events such as image colors and
        // comment menus are delivered only while the screen is resumed.
        BusProvider.getBus().register(this);
    }

    private void initActionBar() {
        this.setHomeAsUpEnabled(true);
    }

    private void setupBottomHelper() {
        this.bottomHelper = new FeedDetailBottomHelper(this.listView, GarrorixApp.get(this.getApplicationContext()).getDensity(), this.bottomActionView);
        this.bottomHelper.setMode(1);
        this.headerBarHelper.bottomHelper = this.bottomHelper;
        // Returns false so the list still scrolls; clearing focus on the input only ends editing
        // when the user touches the comments.
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                commentEdit.clearFocus();
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
        // Cleared so that the next onResume applies the intent color again.
        this.headerColorApplied = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current color, including one sampled from an image, into the same extra that
        // onResume reads, so later resumes of this intent start with that color.
        this.getIntent().putExtra("color", this.headerColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the view is bound only after setContentView in onCreate.
        if (this.bottomLayout != null) {
            ViewTreeObserver observer = this.bottomLayout.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeGlobalOnLayoutListener(this.globalLayoutListener);
            }
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only the author may delete the feed
        boolean isAuthor = this.feed != null ? this.feed.getAuthor().isCurrentLoginUser(this.userManager) : false;
        // This runs again after onFeedLoaded calls invalidateOptionsMenu, so the delete item
        // appears once the author is known.
        menu.findItem(R.id.action_del).setVisible(isAuthor);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // While a reply target is set, back only clears the input and the target and keeps the
        // screen open.
        if (this.replyComment != null) {
            this.resetCommentInput();
            this.replyComment = null;
        } else {
            // The caller gets the feed id and the possibly changed
            // favorite flag so it can update its own copy.
            intent = new Intent();
            intent.putExtra("extra_feed_id", this.feedId);
            intent.putExtra("favorited", this.favorited);
            this.setResult(RESULT_OK, intent);
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.feeddetail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_del:
                // Delete: asks for confirmation, handled in onDialogResult with request code 1
                (new CommonDialogFragment.CommonDialogBuild(this.getActivity())).setRequestCode(1).setTitle(this.getString(R.string.dialog_title_prompt_str)).setMessage(this.getString(R.string.dialog_msg_del_comments_str)).show();
                handled = true;
                break;
            case android.R.id.home:
                intent = new Intent();
                intent.putExtra("extra_feed_id", this.feedId);
                intent.putExtra("favorited", this.favorited);
                this.setResult(RESULT_OK, intent);
                this.finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 is the feed-delete confirmation and 2 is a comment-delete confirmation
        // that carries the row position in its bundle. A resultCode of -1 means the dialog was
        // confirmed.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                GarrorixObservable.bindActivity(this.getActivity(), this.feedService.destroyFeed(this.feedId)).subscribe(this.deleteFeedObserver);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Stored before subscribing because deleteCommentObserver reads it when the
                // response arrives. The bounds check ignores a position that no longer fits the
                // adapter.
                this.deletePosition = data.getInt("extra_common_position");
                if (this.deletePosition >= 0 && this.deletePosition < this.commentAdapter.getCount()) {
                    GarrorixObservable.bindActivity(this.getActivity(), this.commentService.destroyComment(this.feedId, this.commentAdapter.getItem(this.deletePosition).getCommentId())).subscribe(this.deleteCommentObserver);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            ToastHelper.show2(this.getActivity().getApplicationContext(), this.getResources().getString(R.string.share_uninstall_weixin_url));
        }

    }

    public void onCommentDeleted(CommonResult result, int position) {
        // A failed result keeps the row, so the list still matches the server.
        if (result.isSuccess()) {
            Toast.makeText(this.getApplicationContext(), "\u6210\u529f\u5220\u9664", Toast.LENGTH_SHORT).show();
            this.removeItemWithAnimation(this.listView, this.commentAdapter, position);
        } else {
            Toast.makeText(this.getApplicationContext(), "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

    }

    public void removeItemWithAnimation(final ListView list, final ItemBaseAdapter<?> adapter, final int position) {
        // Invalid arguments do nothing. When no child view sits at the computed index, the item is
        // removed without the animation.
        if (list != null && adapter != null && position >= 0 && position < adapter.getCount()) {
            // Child indices start at the first visible row, header views included, so the header
            // count is added to the adapter position and the first visible position subtracted.
            final View child = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
            if (child != null) {
                ViewCompat.setHasTransientState(child, true);
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // The row fades out over 800 ms, and only then does its height shrink from its
                // current value to 0.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(child, "alpha", new float[]{1.0F, 0.0F}).setDuration(800L);
                ValueAnimator collapse = ValueAnimator.ofInt(new int[]{child.getHeight(), 0});
                collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Writing the animated height into the layout params each frame is what
                        // makes the following rows slide up.
                        layoutParams.height = ((Integer) animation.getAnimatedValue()).intValue();
                        child.setLayoutParams(layoutParams);
                    }
                });
                AnimatorSet set = new AnimatorSet();
                set.play(fadeOut).before(collapse);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The item is removed only after both animations end. The height is then
                        // reset to wrap content and the alpha to 1, because this view will be
                        // recycled for another comment and must not stay collapsed or invisible.
                        adapter.removeItem(position);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        child.setLayoutParams(layoutParams);
                        child.setAlpha(1.0F);
                        ViewCompat.setHasTransientState(child, false);
                    }
                });
                set.start();
            } else {
                adapter.removeItem(position);
            }
        }

    }

    @Subscribe
    public void onShowContextMenu(CommentContextMenuEvent event) {
        this.showCommentMenu(event.position, event.comment);
    }

    /**
     * A viewer who is neither the comment's author nor the feed's author gets a reply-only menu.
     * Everyone else gets reply at index 0 and delete at index 1. The feed must already be set,
     * since its author is read here.
     */
    private void showCommentMenu(final int position, GarrorixComment comment) {
        if (comment != null) {
            final Comment replyTarget = new Comment(position, comment);
            if (!comment.getAuthor().isCurrentLoginUser(this.userManager) && this.feed.getAuthor().getUserId() != this.userManager.getUserId()) {
                ListItemDialogFragment.show(this, 8, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        onShowReplyComment(replyTarget);
                    }
                }, null, new String[]{"\u56de\u590d"});
            } else {
                ListItemDialogFragment.show(this, 7, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        if (which == 0) {
                            onShowReplyComment(replyTarget);
                        } else if (which == 1) {
                            // Deleting from this menu sends the request without the confirmation
                            // dialog used for request code 2, and sets deletePosition first for
                            // the shared observer.
                            deletePosition = position;
                            GarrorixObservable.bindActivity(getActivity(), commentService.destroyComment(feedId, replyTarget.getComment().getCommentId())).subscribe(deleteCommentObserver);
                        }
                    }
                }, null, new String[]{"\u56de\u590d", "\u5220\u9664"});
            }

        }
    }

    @Subscribe
    public void onShowReplyComment(Comment comment) {
        this.bottomHelper.showBottomBar();
        GarrorixComment target = comment.getComment();
        if (target != null) {
            this.replyComment = target;
            String hint = "\u56de\u590d\uff1a" + target.getAuthor().getNickName();
            this.commentEdit.setHint(hint);
            this.commentEdit.requestFocus();
            // Posting defers the keyboard request until after the current focus change has been
            // handled, so the input already has focus when the keyboard is asked for.
            this.commentEdit.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

    }

    public void onFeedDeleted(CommonResult result) {
        if (result.isSuccess()) {
            Toast.makeText(this.getApplicationContext(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The deleted flag and the id let the caller drop this feed from its list.
            intent.putExtra("deleted", true);
            intent.putExtra("extra_feed_id", this.feedId);
            this.setResult(RESULT_OK, intent);
            this.finish();
        } else {
            Toast.makeText(this.getApplicationContext(), "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void imageLoaded(ImageLoadedEvent event) {
        // Only the color for the feed's first image is used, and only when no color is set yet.
        // For example, if the intent passed a color, headerColor is already non-zero and every
        // event is ignored.
        if (this.headerColor == 0 && this.feed != null && this.feed.getImageUrls() != null && this.feed.getImageUrls().size() != 0 && event.getImageUrl().equals(this.feed.getImageUrls().get(0))) {
            this.headerColor = event.getColor();
            if (this.headerColor != 0) {
                if (this.headerContent == null) {
                    // Header not bound yet, apply the color a little later
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (headerContent != null && headerColor != 0) {
                                headerContent.setBackgroundColor(headerColor);
                                Utils.setStatusBarColor(FeedDetailActivity.this, Utils.darkenColor(headerColor, 0.8F, false));
                            }

                        }
                    }, 250L);
                } else {
                    // Animates from a fixed resource color to the sampled color over 500 ms after
                    // a 150 ms delay. When it ends, it marks the color as applied and sets the
                    // status bar to the color darkened with factor 0.8.
                    ObjectAnimator animator = ObjectAnimator.ofInt(this.headerContent, "backgroundColor", new int[]{this.getApplicationContext().getResources().getColor(R.color.garrorix_layout_default_bg_color), this.headerColor});
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            headerColorApplied = true;
                            Utils.setStatusBarColor(FeedDetailActivity.this, Utils.darkenColor(headerColor, 0.8F, false));
                        }
                    });
                    animator.setDuration(500L);
                    animator.setStartDelay(150L);
                    // ArgbEvaluator blends each channel separately; a plain int interpolation
                    // would step through unrelated colors.
                    animator.setEvaluator(new ArgbEvaluator());
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.start();
                }
            }
        }

    }

    private void initFeedFromIntent() {
        // The id sources are applied in sequence, each later one overriding: the extra, then the
        // id query parameter of a data URI decoded by ShareUrlHelper, then an NFC payload.
        Intent intent = this.getIntent();
        if (intent != null) {
            this.feed = (BaseGarrorixFeed) intent.getSerializableExtra("extra_feed");
            this.feedId = intent.getLongExtra("extra_feed_id", -1L);
            if (!TextUtils.isEmpty(intent.getDataString())) {
                this.feedId = ShareUrlHelper.decode(intent.getData().getQueryParameter("id"));
            }

            if ("android.nfc.action.NDEF_DISCOVERED".equals(this.getIntent().getAction())) {
                // An NFC launch requires login; otherwise a login dialog is shown, the bottom
                // action is disabled, and the method returns before any header views are built.
                if (!this.userManager.isLoggedIn()) {
                    LoginDialogFragment.show(this);
                    this.setBottomActionClickable(false);
                    return;
                }

                NdefMessage message = (NdefMessage) this.getIntent().getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES")[0];

                try {
                    // The first record's payload is read as decimal text, the same form
                    // createNdefMessage writes. If parsing fails, feedId keeps the value set by
                    // the earlier sources.
                    this.feedId = Long.valueOf(new String(message.getRecords()[0].getPayload()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The gallery is attached as a list header and then shown or hidden depending on
            // whether the intent feed has image URLs; refreshFeedViews repeats that choice once
            // the server feed arrives.
            this.galleryHeader = this.getActivity().getLayoutInflater().inflate(R.layout.layout_header_overlay, null);
            View galleryContainer = this.galleryHeader.findViewById(R.id.viewpager_container);
            this.viewPager = (ViewPager) galleryContainer.findViewById(R.id.pager);
            this.pageIndicator = (LinePageIndicator) galleryContainer.findViewById(R.id.indicator);
            this.listView.addParallaxedHeaderView(this.galleryHeader);
            this.setupImageGallery(this.feed);
            if (this.feed != null && !GarrorixCollections.isEmpty(this.feed.getImageUrls())) {
                this.headerBarHelper.setWideCover(true);
                ViewHelper.show(this.galleryHeader);
            } else {
                this.headerBarHelper.setWideCover(false);
                ViewHelper.hide(this.galleryHeader);
            }

            View emptyHeader = new View(this.getApplicationContext());
            this.listView.addHeaderView(emptyHeader);
            View feedHeader = this.getLayoutInflater().inflate(R.layout.layout_feeddetail_header, null);
            // The feed header is added as not selectable, so taps on it do not act as list item
            // clicks.
            this.listView.addHeaderView(feedHeader, null, false);
            this.feedDetailFragment = (FeedDetailFragment) this.getFragmentManager().findFragmentById(R.id.fragment_feeddetail);
            // Bound with whatever the intent supplied, possibly null; refreshFeedViews binds the
            // server copy later.
            this.feedDetailFragment.bindFeed(this.feed);
            FeedDetailFragment fragment = this.feedDetailFragment;
            FeedDetailFragment.bindFeedHeader(this.getActivity(), this.feed, this.feedHeaderLayout, this.feedAvatar, this.feedUserName, this.feedTitle, this.feedTime);
            if (this.feed != null) {
                // Without an intent feed, the content stays hidden until feedObserver succeeds.
                this.showContent();
            }

            this.setupCollectButton();
            // Passes all the scrolling and header views together, so the helper coordinates the
            // header bar with the list, the gallery and the bottom layout.
            this.headerBarHelper.setViews(this.getActivity(), galleryContainer, this.galleryHeader, this.viewPager, this.headerContent, this.feedHeaderLayout, this.bottomLayout, emptyHeader, this.rootView, this.listView, this.commentEditBackground);
        }

        if (this.feedId == -1L && this.feed == null) {
            // With neither an id nor a feed, there is nothing to load. finish only schedules
            // closing, so the rest of onCreate still runs.
            this.finish();
        }

    }

    final void setupCollectButton() {
        // The listener is attached only when a feed is present; onFeedLoaded calls this again.
        if (this.feed != null) {
            this.collectButton.setCollectOnclickLinster(new CollectButton.CollectOnclickLinster() {
                @Override
                public void onCheck() {
                    onCollectClick();
                }

                @Override
                public void onUncheck() {
                    onCollectClick();
                }

                public void onCollectClick() {
                    if (userManager.isLoggedIn()) {
                        toggleFavorite();
                    } else {
                        LoginDialogFragment.show(getActivity());
                    }

                }
            });
        }

    }

    /**
     * Calls remove or add depending on the current flag. On success the flag flips and the count
     * moves by one: for example, count 5 with the flag false becomes true and 6. The button is
     * then resynced whether the result succeeded or not, and the error path ends running
     * animations first.
     */
    final void toggleFavorite() {
        RetrofitObserver<CommonResult> observer = new RetrofitObserver<CommonResult>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(CommonResult result) {
                if (result.isSuccess()) {
                    favorited = !favorited;
                    GarrorixRestaurant restaurant = feed.getRestaurant();
                    restaurant.setFavoritedCount(restaurant.getFavoritedCount() + (favorited ? 1 : -1));
                    feedDetailFragment.showFavoriteCount(restaurant.getFavoritedCount());
                }
                updateCollectState(true, false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                updateCollectState(true, true);
            }
        };
        if (this.favorited) {
            GarrorixObservable.bindActivity(this.getActivity(), this.favoritesService.destroyRestaurantFavorite(this.feed.getRestaurant().getRestaurantId())).subscribe(observer);
        } else {
            GarrorixObservable.bindActivity(this.getActivity(), this.favoritesService.createRestaurantFavoriteFromFeed(this.feed.getRestaurant().getRestaurantId(), this.feedId)).subscribe(observer);
        }

    }

    private void initCommentList() {
        this.loadingFooter = this.getLayoutInflater().inflate(R.layout.layout_card_shadow, null);
        this.listView.addFooterView(this.loadingFooter, null, false);
        this.loadingFooter.setVisibility(View.GONE);
        View spacer = new View(this.getActivity());
        // A 46 dp tall spacer footer; at a density of 2.0 this is (int)(46 × 2.0) = 92 pixels.
        spacer.setLayoutParams(new AbsListView.LayoutParams(1, (int) (46.0F * GarrorixApp.get(this.getApplicationContext()).getDensity())));
        this.listView.addFooterView(spacer);
        ViewTreeObserver observer = this.bottomLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(this.globalLayoutListener);
        }

        this.commentAdapter = new EvaluateListAdapter(this, GarrorixCollections.newArrayList(), R.layout.layout_feed_comment_item);
        this.listView.setAdapter(this.commentAdapter);
        this.listView.setHeaderDividersEnabled(false);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load the next page once the list rests at its end
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1 && loadingFooter.getVisibility() != View.VISIBLE) {
                    // Showing the footer before the request both displays progress and blocks
                    // further triggers until commentsObserver hides it again.
                    loadingFooter.setVisibility(View.VISIBLE);
                    loadComments();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // NFC push exists only on devices with an adapter, and createNdefMessage relies on API 16
        // methods.
        if (this.nfcAdapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.nfcAdapter.setNdefPushMessageCallback(this, this);
        }

        GarrorixObservable.bindActivity(this.getActivity(), this.userManager.loadUser()).subscribe(new RetrofitObserver<GarrorixUser>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(GarrorixUser user) {
                if (user.getAvatarUrl() != null) {
                    // The avatar is loaded only when the user has one; otherwise the view keeps
                    // its layout default.
                    picasso.load(user.getAvatarUrl()).into(commentAvatar);
                }
            }
        });
        this.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The bottom action is clickable only while the input holds text, so clearing the
                // input in resetCommentInput also disables it.
                if (text != null && text.length() != 0) {
                    setBottomActionClickable(true);
                } else {
                    setBottomActionClickable(false);
                }

            }
        });
        this.commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    bottomHelper.showBottomBar();
                }

            }
        });
        this.commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }

                // Returns false so the IME's default handling of the action still runs after the
                // comment is sent.
                return false;
            }
        });
    }

    @OnClick({R.id.add_comment})
    public void comment(View view) {
        this.sendComment();
    }

    final void sendComment() {
        // The text and the reply id are captured before the request, so the success callback uses
        // the values that were actually sent.
        final String content = this.commentEdit.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            // A null reply id posts a top-level comment; otherwise the reply target's comment id
            // is sent.
            final Long replyId = this.replyComment == null ? null : Long.valueOf(this.replyComment.getCommentId());
            final ProgressDialogCommonFragment dialogUtil = ProgressDialogCommonFragment.show(this, "\u56de\u590d\u4e2d...");
            RetrofitObserver<GarrorixComment> observer = new RetrofitObserver<GarrorixComment>() {
                @Override
                public void onGarrorixError(GarrorixException e) {
                }

                @Override
                public void onNext(GarrorixComment comment) {
                    dialogUtil.dismiss();
                    replyComment = null;
                    resetCommentInput();
                    showPostedComment(comment, replyId, content);
                }

                @Override
                public void onError(Throwable throwable) {
                    dialogUtil.dismiss();
                    super.onError(throwable);
                }
            };
            GarrorixObservable.bindActivity(this.getActivity(), this.commentService.createComment(this.feedId, content, replyId)).subscribe(observer);
        }

    }

    /**
     * The returned comment gets the current user as its author before being appended to the end of
     * the list; replyId and content are not read here.
     */
    private void showPostedComment(final GarrorixComment comment, final Long replyId, final String content) {
        GarrorixObservable.bindActivity(this.getActivity(), this.userManager.loadUser()).subscribe(new RetrofitObserver<GarrorixUser>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(GarrorixUser user) {
                comment.setAuthor(user);
                commentAdapter.addItem(comment);
            }
        });
    }

    public void setupLikeView(final LikeView likeView) {
        // Liking requires login; otherwise a login dialog is shown instead.
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userManager.isLoggedIn()) {
                    toggleLike(likeView);
                } else {
                    LoginDialogFragment.show(getActivity());
                }

            }
        });
        likeView.setOnCallBack(new LikeView.OnLikeCallBack() {
            // The view's callback resets it to the feed's liked flag, so the view reflects the
            // feed's state rather than its own toggle.
            @Override
            public void onLike() {
                onCallBack();
            }

            @Override
            public void onUnlike() {
                onCallBack();
            }

            public void onCallBack() {
                likeView.setChecked(feed.isLiked());
            }
        });
    }

    private void toggleLike(final LikeView likeView) {
        // Chooses unlike or like from the feed's current flag. The flag flips only on a successful
        // result, and the view is reset to the flag on every outcome, so a failed request leaves
        // the view unchanged.
        Observable<CommonResult> observable = this.feed.isLiked() ? this.favoritesService.destroyLike(this.feedId) : this.favoritesService.createLike(this.feedId);
        GarrorixObservable.bindActivity(this.getActivity(), observable).subscribe(new RetrofitObserver<CommonResult>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
            }

            @Override
            public void onNext(CommonResult result) {
                if (result.isSuccess()) {
                    feed.setLiked(!feed.isLiked());
                }
                likeView.setChecked(feed.isLiked());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                likeView.setChecked(feed.isLiked());
            }
        });
    }

    public void share() {
        FlurryAgentUtils.logEvent("Detail Page", "Feed Detail", "share");
        if (this.shareHelper == null && this.shareContent != null) {
            this.shareHelper = new ShareHelper(this.feedId, this.getActivity(), ShareHelper.ShareType.FEED, this.shareContent, this.shareTitle, this.feed, this.userService, this.picasso);
        }

        // Logged-in users pick a target from a list; each label and its icon share an index, which
        // becomes the position passed to shareHelper.share. Logged-out users go straight to
        // shareByIntent.
        if (this.userManager.isLoggedIn()) {
            ListItemBottomDialogFragment.show(this.getActivity(), 1, this.shareItemClickListener, "", new String[]{"\u5206\u4eab\u5230\u65b0\u6d6a\u5fae\u535a", "\u5206\u4eab\u5230\u817e\u8baf\u5fae\u535a", "\u5206\u4eab\u7ed9\u5fae\u4fe1\u597d\u53cb", "\u5206\u4eab\u5230\u5fae\u4fe1\u670b\u53cb\u5708", "\u5206\u4eab\u5230\u5176\u4ed6\u5e94\u7528"}, new int[]{R.drawable.ic_menu_xlwb, R.drawable.ic_menu_qqwb, R.drawable.ic_menu_wxhy, R.drawable.ic_menu_wxpyq, R.drawable.ic_menu_other});
        } else if (this.shareHelper != null) {
            this.shareHelper.shareByIntent();
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NdefMessage createNdefMessage(NfcEvent event) {
        String payload = String.valueOf(this.feedId);
        NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createMime("application/com.garrorix.eden.feed", payload.getBytes())});
        return message;
    }

    public void loadComments() {
        // since_id is always 0 here and therefore omitted; max_id carries the adapter's last
        // comment id.
        HashMap<String, String> params = this.buildCommentParams(this.feedId, 0L, this.commentAdapter.getLastCommentId());
        GarrorixObservable.bindActivity(this.getActivity(), this.commentService.listComments(params)).subscribe(this.commentsObserver);
    }

    /**
     * Ids of 0 or less are left out. For example, (42, 0, 0) gives only target_id=42, and (42, 0,
     * 1001) adds max_id=1001.
     */
    public HashMap<String, String> buildCommentParams(long targetId, long sinceId, long maxId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("target_id", String.valueOf(targetId));
        if (sinceId > 0L) {
            params.put("since_id", String.valueOf(sinceId));
        }

        if (maxId > 0L) {
            params.put("max_id", String.valueOf(maxId));
        }

        return params;
    }

    private void setupShareButton() {
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    final void loadFeed() {
        GarrorixObservable.bindActivity(this.getActivity(), this.feedService.showFeed(this.feedId)).subscribe(this.feedObserver);
    }

    final void refreshFeedViews() {
        // Binds the server copy of the feed to the fragment and the header.
        this.feedDetailFragment.bindFeed(this.feed);
        FeedDetailFragment fragment = this.feedDetailFragment;
        FeedDetailFragment.bindFeedHeader(this.getActivity(), this.feed, this.feedHeaderLayout, this.feedAvatar, this.feedUserName, this.feedTitle, this.feedTime);
        // setupImageGallery skips the call when the pager already has an adapter, so a gallery
        // built from the intent feed keeps its original URLs.
        this.setupImageGallery(this.feed);
        if (GarrorixCollections.isEmpty(this.feed.getImageUrls())) {
            this.headerBarHelper.setWideCover(false);
            ViewHelper.hide(this.galleryHeader);
        } else {
            this.headerBarHelper.setWideCover(true);
            ViewHelper.show(this.galleryHeader);
        }

    }

    final void onFeedLoaded() {
        // Invalidating the menu lets onPrepareOptionsMenu decide the delete item now that the
        // author is known.
        this.invalidateOptionsMenu();
        this.showContent();
        this.initFavoriteState();
        this.setupCollectButton();
        // The action word is cut to its first two characters before it is formatted into the share
        // strings.
        String action = (this.feed.getFeedType() == FeedType.RECOMMEND ? "\u63a8\u8350\u4e86" : "\u5410\u69fd\u4e86").substring(0, 2);
        // The author's own feed and another user's feed use different format strings, with
        // different argument orders; the non-author text includes the author's nickname.
        if (this.feed.getAuthor().isCurrentLoginUser(this.userManager)) {
            this.shareTitle = this.getResources().getString(R.string.share_feed_title_me, new Object[]{action, this.feed.getRestaurant().getRestaurantName()});
            this.shareContent = this.getResources().getString(R.string.share_feed_content_me, new Object[]{action, this.feed.getRestaurant().getRestaurantName(), this.feed.getContent()});
        } else {
            this.shareTitle = this.getResources().getString(R.string.share_feed_title_other, new Object[]{this.feed.getRestaurant().getRestaurantName(), action});
            this.shareContent = this.getResources().getString(R.string.share_feed_content_other, new Object[]{this.feed.getAuthor().getNickName(), action, this.feed.getRestaurant().getRestaurantName()});
        }

    }

    public void initFavoriteState() {
        this.setBottomActionClickable(true);
        // The server flag is the default.
        this.favorited = this.feed.getRestaurant().isFavorited();
        // Logged-out users keep their favorites in the local cache
        if (!this.userManager.isLoggedIn() && this.cacheManager.contains("key_collect_restaurant")) {
            List<GarrorixRestaurant> restaurants = this.favCache.getFavoriteRestaurants();
            int index = restaurants.indexOf(this.feed.getRestaurant());
            if (index != -1) {
                // A matching restaurant in the local cache supplies the flag instead.
                this.favorited = restaurants.get(index).isFavorited();
            }

            if (this.favorited) {
                // When the flag is set from the cache, the shown count is raised by one.
                this.feed.getRestaurant().setFavoritedCount(this.feed.getRestaurant().getFavoritedCount() + 1);
                this.feedDetailFragment.showFavoriteCount(this.feed.getRestaurant().getFavoritedCount());
            }
        }

        this.updateCollectState(false, false);
    }

    /**
     * With animate set, the button animates to the current flag, stopping running animations first
     * when endAnimations is true. Otherwise updateState applies the flag without animation.
     */
    private void updateCollectState(boolean animate, boolean endAnimations) {
        if (animate) {
            if (endAnimations) {
                this.collectButton.endAnimations();
                this.collectButton.setupStateWithAnim(this.favorited);
            } else {
                this.collectButton.setupStateWithAnim(this.favorited);
            }
        } else {
            this.collectButton.updateState(this.favorited, animate);
        }

    }

    private void setBottomActionClickable(boolean clickable) {
        this.bottomActionView.setClickable(clickable);
    }

    final void resetCommentInput() {
        // Clearing focus and text also makes the watcher disable the bottom action; the hint
        // returns to the default.
        this.commentEdit.clearFocus();
        this.commentEdit.setText("");
        this.commentEdit.setHint("\u6dfb\u52a0\u56de\u590d");
    }

    public void setupImageGallery(BaseGarrorixFeed feed) {
        // The adapter is installed only once, when the feed has images and the pager has none yet;
        // later calls do nothing.
        if (feed != null && !GarrorixCollections.isEmpty(feed.getImageUrls()) && this.viewPager.getAdapter() == null) {
            this.galleryHeader.setVisibility(View.VISIBLE);
            List<String> imageUrls = feed.getImageUrls();
            // With a single image the page indicator is hidden, since there is nothing to page
            // through.
            if (imageUrls.size() == 1) {
                ViewHelper.hide(this.pageIndicator);
            }

            DetailImageFragmentAdapter adapter = new DetailImageFragmentAdapter(imageUrls, this.getFragmentManager());
            this.viewPager.setAdapter(adapter);
            this.pageIndicator.setViewPager(this.viewPager);
            // Returns false so the pager keeps its own swipe handling.
            this.viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * The four show methods are mutually exclusive screen states that switch the same seven views;
     * content shows the list, the root view and the bottom controls, and hides all three messages.
     */
    final void showContent() {
        ViewHelper.hide(this.noContentView);
        ViewHelper.hide(this.netErrorView);
        ViewHelper.hide(this.feedErrorView);
        ViewHelper.show(this.listView);
        ViewHelper.show(this.rootView);
        ViewHelper.show(this.bottomActionView);
        ViewHelper.show(this.commentEditBackground);
    }

    final void showFeedError() {
        ViewHelper.hide(this.noContentView);
        ViewHelper.hide(this.netErrorView);
        ViewHelper.show(this.feedErrorView);
        ViewHelper.hide(this.listView);
        ViewHelper.hide(this.rootView);
        ViewHelper.hide(this.bottomActionView);
        ViewHelper.hide(this.commentEditBackground);
    }

    /**
     * Used by feedObserver only when no feed from the intent is on screen.
     */
    final void showNetError() {
        ViewHelper.hide(this.noContentView);
        ViewHelper.show(this.netErrorView);
        ViewHelper.hide(this.feedErrorView);
        ViewHelper.hide(this.listView);
        ViewHelper.hide(this.rootView);
        ViewHelper.hide(this.bottomActionView);
        ViewHelper.hide(this.commentEditBackground);
    }

    final void showNoContent() {
        ViewHelper.show(this.noContentView);
        ViewHelper.hide(this.netErrorView);
        ViewHelper.hide(this.feedErrorView);
        ViewHelper.hide(this.listView);
        ViewHelper.hide(this.rootView);
        ViewHelper.hide(this.bottomActionView);
        ViewHelper.hide(this.commentEditBackground);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
