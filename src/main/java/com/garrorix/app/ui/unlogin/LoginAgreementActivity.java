/*
 * Shows the service agreement as a static screen with its own title and layout.
 */
package com.garrorix.app.ui.unlogin;

import android.os.Bundle;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;

public class LoginAgreementActivity extends GarrorixActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务协议");
        setContentView(R.layout.login_agreement_activity);
    }
}
