/*
 * Head of the navigation drawer: the logged-in user's cover, avatar and nick name, or a login hint
 * when nobody is logged in. update() shows the cached user, then loads the user anew, caches it
 * and posts it on the bus (HomeActivity takes the favorite counts from it). A click opens the
 * user's page, or asks for login.
 */
package com.garrorix.app.ui.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Holds at most one user request at a time. It writes results to the views, the UserManager cache
 * and the bus.
 */
public class DrawerUserView extends LinearLayout implements View.OnClickListener {

    /**
     * These are injected in onFinishInflate, except in layout-editor preview, where they stay
     * null.
     */
    @Inject UserManager userManager;
    @Inject UserService userService;
    @Inject Picasso picasso;
    @Inject Bus bus;

    private ImageView coverView;
    private ImageView avatarView;
    private TextView nameView;
    /**
     * The request started by the latest update(). It is replaced on each call and cancelled on
     * detach.
     */
    private Subscription subscription;

    public DrawerUserView(Context context) {
        super(context);
    }

    public DrawerUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skip injection in the layout editor, where the app object cannot be reached.
        if (!isInEditMode()) {
            GarrorixApp.get(getContext()).inject(this);
        }
        coverView = (ImageView) findViewById(R.id.item_drawerlayout_top_imageview);
        avatarView = (ImageView) findViewById(R.id.item_drawerlayout_icon_imagebutton);
        nameView = (TextView) findViewById(R.id.item_drawerlayout_name_textview);
        // A tap on the header or the avatar both go to onClick.
        setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel the request so a late reply does not write into detached views or post to the
        // bus.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void update() {
        // When logged out, show the placeholders and start no request.
        if (!userManager.isLoggedIn()) {
            showUser(null);
            return;
        }
        // Show the cached user at once so the header is filled while the fresh copy loads.
        if (userManager.hasCachedUser()) {
            showUser(userManager.getCachedUser());
        }
        // Cancel the previous request so only the latest update's reply reaches the views.
        // update() runs on every resume.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // observeOn the main thread because onNext touches views.
        subscription = userService.getUserInfo(userManager.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarrorixUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The header keeps whatever it showed, such as
                        // the cached user.
                        Timber.d(e, "load drawer user failed");
                    }

                    @Override
                    public void onNext(GarrorixUser user) {
                        // Check the login state again because the user may have logged out while
                        // the request was in flight. A null user is ignored.
                        if (user == null || !userManager.isLoggedIn()) {
                            return;
                        }
                        // The cache is updated before the bus post, so subscribers reading
                        // UserManager see the same user they receive.
                        userManager.saveUser(user);
                        showUser(user);
                        bus.post(user);
                    }
                });
    }

    /**
     * A null user means logged out. It shows the login hint and both default images.
     */
    private void showUser(GarrorixUser user) {
        if (user == null) {
            nameView.setText(R.string.drawer_login_hint);
            avatarView.setImageResource(R.drawable.ic_drawer_avatar_default);
            coverView.setImageResource(R.drawable.drawer_user_cover_default);
            return;
        }
        nameView.setText(user.getNickName());
        // An empty avatar URL uses the default image. The placeholder covers the time while
        // Picasso loads.
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            picasso.load(user.getAvatarUrl()).placeholder(R.drawable.ic_drawer_avatar_default).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.ic_drawer_avatar_default);
        }
        if (!TextUtils.isEmpty(user.getCoverUrl())) {
            // fit().centerCrop() scales the cover to fill the view's measured size.
            picasso.load(user.getCoverUrl()).placeholder(R.drawable.drawer_user_cover_default).fit().centerCrop().into(coverView);
        } else {
            coverView.setImageResource(R.drawable.drawer_user_cover_default);
        }
    }

    @Override
    public void onClick(View v) {
        // A logged-in user opens their own page. Otherwise a ShowLoginDialogEvent goes on the bus.
        if (userManager.isLoggedIn()) {
            ToActivities.openPeoplePage(getContext(), userManager.getUserId());
        } else {
            bus.post(new ShowLoginDialogEvent());
        }
    }
}
