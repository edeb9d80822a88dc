/*
 * The sign-up form: avatar, gender, nick name, e-mail and password. The arguments give the type
 * ("type": 1 own account, 2 Weibo, 3 QQ) and, for Weibo and QQ, the platform profile to prefill
 * ("extra_user"); those sign up with the bound account's token instead of a password. A
 * successful sign-up logs the user in and goes on to the follow suggestions.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.OpenPlatFormConfirmResult;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.ui.notification.PushHandler;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import javax.inject.Inject;

public class RegistrationFragment extends GarrorixFragment {

    /**
     * Request code for the image picker; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    /**
     * Upper bound in pixels for the longer side of a picked avatar; for example, a 1920x1080 photo
     * becomes 480x270.
     */
    private static final int AVATAR_SIZE = 480;

    @Inject
    OAuthService oAuthService;
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    Picasso picasso;
    @Inject
    PushHandler pushHandler;
    @Inject
    MiPushHelper miPushHelper;

    ImageButton avatarButton;
    RadioGroup sexRadioGroup;
    EditText nickNameEditText;
    EditText emailEditText;
    EditText passwordEditText;

    /**
     * Set once in onCreate from the arguments; signUp uses it to choose between a password and an
     * SNS token and to decide which fields to check.
     */
    private int type;
    /**
     * Stays null until an image is picked or the prefilled avatar arrives; while it is null,
     * signUp sends no image.
     */
    private Bitmap avatar;
    /**
     * Non-null only while a sign-up request is running; dismissProgress clears it.
     */
    private ProgressDialogCommonFragment progressDialog;

    /**
     * Keeps the prefilled avatar once Picasso has it; held in a field so it is not collected.
     */
    private final Target avatarTarget = new Target() {
        // Goes through setAvatar, so a prefilled avatar is uploaded the same way as one the user
        // picked.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setAvatar(bitmap);
        }

        // If the load fails, avatar stays null and the user can still pick one or sign up without
        // it.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the done item would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Needs non-null arguments; when "type" is missing, the own-account form is used.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_registration_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarButton = (ImageButton) view.findViewById(R.id.registration_step1_icon_imagebutton);
        sexRadioGroup = (RadioGroup) view.findViewById(R.id.registration_step1_sex_radiogroup);
        nickNameEditText = (EditText) view.findViewById(R.id.registration_step1_nickname_edittxt);
        emailEditText = (EditText) view.findViewById(R.id.registration_step1_email_edittext);
        passwordEditText = (EditText) view.findViewById(R.id.registration_step1_password_edittext);

        avatarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_AVATAR);
            }
        });
        view.findViewById(R.id.registration_step1_agreement_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginAgreementActivity.class));
            }
        });

        // Only type 1 signs up with a password, so for the others the field is hidden and signUp
        // sends null instead.
        if (type != 1) {
            passwordEditText.setVisibility(View.GONE);
        }
        GarrorixUser user = (GarrorixUser) getArguments().getSerializable("extra_user");
        if (user != null) {
            nickNameEditText.setText(user.getNickName());
            // Any gender other than Female, including none, selects the male button.
            sexRadioGroup.check(user.getGender() == GarrorixGender.Female
                    ? R.id.registration_step1_sex_female_radiobutton : R.id.registration_step1_sex_male_radiobutton);
            // An empty URL is skipped, which leaves avatar null.
            if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                picasso.load(user.getAvatarUrl()).into(avatarTarget);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            signUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Uri, is ignored and keeps the current avatar.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            loadAvatar(data.getData());
        }
    }

    private void loadAvatar(Uri uri) {
        // loadBitmap returns null when the Uri cannot be opened or decoded; in that case the user
        // sees a toast and the avatar stays as it was.
        Bitmap bitmap = ImageHelper.loadBitmap(getActivity(), uri);
        if (bitmap == null) {
            ToastHelper.show2(getActivity().getApplicationContext(), "无法读取图片");
            return;
        }
        setAvatar(ImageHelper.resizeBitmap(bitmap, AVATAR_SIZE));
    }

    /**
     * Keeps the field and the button in step; it needs avatarButton, so it only works after
     * onViewCreated has bound the views.
     */
    final void setAvatar(Bitmap bitmap) {
        avatar = bitmap;
        avatarButton.setImageBitmap(bitmap);
    }

    private void signUp() {
        // The nick name and e-mail are trimmed, but the password is not, so its spaces count
        // toward its length.
        String nickName = nickNameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.show2(getActivity().getApplicationContext(), "请输入用户名");
            return;
        }
        // The e-mail is required for type 1. For the other types it is optional but checked when
        // filled in: type 2 with an empty field passes, while type 2 with "abc" is rejected.
        if ((type == 1 || !TextUtils.isEmpty(email)) && !Utils.isValidEmail(email)) {
            ToastHelper.show2(getActivity().getApplicationContext(), "请输入正确的邮箱");
            return;
        }
        // Only type 1 needs a password of at least six characters; "12345" is refused.
        if (type == 1 && password.length() < 6) {
            ToastHelper.show2(getActivity().getApplicationContext(), "密码至少需要6位");
            return;
        }

        // When no radio button is checked, the id is -1, so the gender is Male.
        GarrorixGender gender = sexRadioGroup.getCheckedRadioButtonId() == R.id.registration_step1_sex_female_radiobutton
                ? GarrorixGender.Female : GarrorixGender.Male;
        // The coordinates are sent only when the last known location is valid; otherwise both go
        // as null.
        GarrorixLocation location = locationManager.getLastLocation();
        String latitude = null;
        String longitude = null;
        if (GarrorixLocation.isValid(location)) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        SnsPreferencesHelper snsPreferences = SnsPreferencesHelper.getInstance(getActivity());
        String token = null;
        String uid = null;
        // The token and uid come from the stored SNS preferences for the bound account; for type 1
        // both stay null.
        if (type == 2) {
            token = snsPreferences.getSinaToken();
            uid = snsPreferences.getSinaUid();
        } else if (type == 3) {
            token = snsPreferences.getQqToken();
            uid = snsPreferences.getQqUid();
        }

        // Shown before the request starts; each of the two callbacks below dismisses it.
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), "注册中");
        // An empty e-mail is sent as null, the avatar as a JPEG named "avatar.jpg", and the gender
        // and type as decimal strings.
        GarrorixObservable.bindFragment(this, oAuthService.signUp("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                TextUtils.isEmpty(email) ? null : email, nickName,
                avatar == null ? null : UploadImage.fromBitmapNamed(avatar, "avatar.jpg"),
                String.valueOf(gender.getValue()), latitude, longitude, String.valueOf(type),
                type == 1 ? password : null, token, uid))
                .subscribe(new RetrofitObserver<OpenPlatFormConfirmResult>() {
                    @Override
                    public void onNext(OpenPlatFormConfirmResult result) {
                        // The dialog is dismissed before onSignedUp, which may finish the
                        // activity.
                        dismissProgress();
                        onSignedUp(result);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        dismissProgress();
                        showError(exception);
                    }
                });
    }

    final void onSignedUp(OpenPlatFormConfirmResult result) {
        // Does nothing if the fragment is detached or the result has no user id; the dialog is
        // already gone, so the form stays open for another try.
        if (getActivity() == null || result == null || result.getUserId() == 0) {
            return;
        }
        GarrorixApp app = GarrorixApp.get(getActivity());
        // After login stores the id and token, inject runs again, and only then are the push
        // helpers used to register.
        app.login(result.getUserId(), result.getAccessToken());
        app.inject(this);
        miPushHelper.registerIfLoggedIn();
        pushHandler.registerPush();
        startActivity(new Intent(getActivity(), RegistrationRecommendFriendActivity.class));
        // Finishing the activity means Back from the follow suggestions does not return to this
        // form.
        getActivity().finish();
    }

    final void showError(GarrorixException exception) {
        // The general message is the fallback. A network failure is checked first, then each of
        // three server error codes maps to its own message, and any other code keeps the fallback.
        String message = "注册失败，请稍后再试";
        if (exception.getErrorCode() == GarrorixException.ERROR_NETWORK) {
            message = "网络不给力，请稍后再试";
        } else if (exception.hasGarrorixError()) {
            long code = exception.getGarrorixError().getErrorCode();
            if (code == 4040006L) {
                message = "用户名已存在";
            } else if (code == 4000001L) {
                message = "用户名或邮箱不合法，或邮箱已被注册";
            } else if (code == 4000002L) {
                message = "该帐号已经注册过";
            }
        }
        ToastHelper.show2(getActivity().getApplicationContext(), message);
    }

    /**
     * Checks for null, so it can be called more than once; dismissAllowingStateLoss still works
     * after the activity has saved its state.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
