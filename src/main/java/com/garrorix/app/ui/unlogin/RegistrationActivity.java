/*
 * Hosts RegistrationFragment and passes on the prefill user and registration type from the
 * starting intent. The type defaults to 1 when absent, as when opened from the plain register
 * link, while Weibo and QQ signups pass 2 or 3 with a user. The activity is on the shared Otto bus
 * only while resumed.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.otto.Bus;

public class RegistrationActivity extends GarrorixActivity {
    private Bus bus = BusProvider.getBus();

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with register in onResume; Otto rejects registering an object twice or
        // unregistering one that is not registered.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_holder);
        setTitle("注册饭本帐号");
        Fragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_user", getIntent().getSerializableExtra("extra_user"));
        args.putInt("type", getIntent().getIntExtra("type", 1));
        fragment.setArguments(args);
        // replace runs only on a first create, building the fragment from the intent; a recreated
        // activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.main_holder_framelayout, fragment).commit();
        }
    }
}
