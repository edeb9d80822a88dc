/*
 * Screen listing point rankings for the user passed in the "extra_user" intent extra. onCreate
 * binds the views, reads the user and starts the request. loadStandings asks UserService for that
 * user's point rank through GarrorixObservable.bindActivity and subscribes StandingsActivity$2.
 * The retry button reuses the stored user. Fields are package-private so the injectors and helper
 * classes can set and read them.
 */
package com.garrorix.app.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixActivity;

import javax.inject.Inject;

public class StandingsActivity extends GarrorixActivity {

    @Inject UserService userService;
    @Inject UserManager userManager;

    TextView pointsText;
    ListView rankList;
    View progressBar;
    Button tryButton;
    View networkErrorView;

    /**
     * This is the viewer's 1-based rank, set when results arrive.
     */
    int rank;
    GarrorixUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        // This must follow setContentView so the views exist; tryButton is null until this call.
        ButterKnife.inject(this);
        setTitle("积分排名");
        // The extra must be present, since loadStandings calls getUserId on it.
        user = (GarrorixUser) getIntent().getSerializableExtra("extra_user");
        loadStandings(user);
        tryButton.setOnClickListener(new StandingsActivity$1(this));
    }

    final void loadStandings(GarrorixUser user) {
        GarrorixObservable.bindActivity(this, userService.getPointRank(user.getUserId())).subscribe(new StandingsActivity$2(this, user));
    }
}
