/*
 * Builds the screen for composing or editing a ranked list of restaurants. It has a header with
 * the user's profile, title, description box and cover image, a drag-sortable list of restaurant
 * rows, and a footer that opens a restaurant picker. All rows live in one ArrayList, which the
 * fragment, its adapter, the drop listener and the dialog callbacks all change before calling
 * notifyDataSetChanged. Arguments read in onAttach pick create or edit mode; the mode decides the
 * options menu and whether confirming sends the list to rankingListService or hands it to
 * toggleListener. Cover images go from camera or gallery through a crop activity into imagePath
 * and pictureBitmap.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.mobeta.android.dslv.DragSortListView;
import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.PostRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.dialog.ListItemDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.images.ImageLoader;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.ui.images.crop.CropImageIntentBuilder;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForListActivity;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CreateRankListThreeFragment extends CreateRankListBaseFragment {

    private DragSortListView listView;
    /**
     * The adapter wraps this same rankingListObjects instance, so list changes made here show up
     * after notifyDataSetChanged; the field is null until onViewCreated.
     */
    CreateRankListThreeFragment$CreatRankListAdapter adapter;
    @Inject UserManager userManager;
    private String picturePath;
    /**
     * Defaults to true, so without arguments the fragment acts as the create screen and inflates
     * the create menu.
     */
    private boolean isCreateMode = true;
    /**
     * Row order in this list is the displayed order, and it becomes the 1-based index sent when an
     * edit is submitted.
     */
    ArrayList<GarrorixRankinglistObjects> rankingListObjects = new ArrayList<GarrorixRankinglistObjects>();
    /**
     * Local file path of the cropped cover, or a draft's share URL; bindRankList and onViewCreated
     * both decode it into pictureBitmap.
     */
    private String imagePath;
    /**
     * Decoded cover image. While it is non-null, the image dialog gains a third "clear" entry and
     * submitRankList uploads it.
     */
    private Bitmap pictureBitmap;
    private String rankListName;
    private String content;
    /**
     * List being edited, read from arguments; its id is the target of editRankingList and its
     * image URL seeds the cover view.
     */
    private GarrorixRankinglist rankingList;
    /**
     * These views are bound from the list header layout in onViewCreated, not from the fragment's
     * root view, so they stay null before that.
     */
    @InjectView(R.id.creat_ranklist_title_textview) TextView titleView;
    @InjectView(R.id.user_avatar) AvatarView userAvatar;
    @InjectView(R.id.creat_ranklist_name_textview) TextView nameView;
    @InjectView(R.id.creat_ranklist_level_view) TextView levelView;
    @InjectView(R.id.creat_ranklist_info_textview) TextView infoView;
    @InjectView(R.id.edittext) EditText editText;
    @InjectView(R.id.creat_ranklist_imageview) ImageView imageView;
    @InjectView(R.id.ranklist_add_image_layout) ViewGroup addImageLayout;
    private ProgressDialogCommonFragment progressDialog;
    @Inject RankingListService rankingListService;

    @Override
    public void onAttach(Activity activity) {
        // When arguments exist, the passed list's objects, name and description prefill the
        // fragment; the mode flag falls back to create when its key is absent.
        Bundle args = getArguments();
        if(args!=null){
            isCreateMode = args.getBoolean("is_creat_tag", true);
            rankingList = (GarrorixRankinglist) args.getSerializable("extra_ranklist");
            rankingListObjects.addAll(rankingList.getRankingListObjects());
            rankListName = rankingList.getRankingListName();
            content = rankingList.getContent();
        }
        super.onAttach(activity);
    }

    /**
     * Fills the fragment from a draft. Objects are appended to whatever is already in the list,
     * not replacing it. Each view is touched only if it already exists, because this may run
     * before onViewCreated, which then applies content and imagePath itself.
     */
    public void bindRankList(final PostRankinglist r){
        rankingListObjects.addAll(r.getObjects());
        rankListName = r.getTitle();
        content = r.getDescription();
        imagePath = r.getShareUrl();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if(titleView!=null){
            titleView.setText(rankListName);
        }
        if(editText!=null){
            editText.setText(content);
        }
        // The draft image is decoded from a local file built from the share URL string.
        if(!TextUtils.isEmpty(imagePath)&&imageView!=null){
            pictureBitmap = ImageHelper.loadBitmap(getActivity().getApplicationContext(), Uri.fromFile(new File(imagePath)));
            imageView.setImageBitmap(pictureBitmap);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root are not applied from
        // a container.
        return inflater.inflate(R.layout.activity_creat_ranklist,null);
    }

    /**
     * Create mode offers the publish action and edit mode the confirm-edit action; refreshHeader
     * invalidates the menu so this runs again once the mode is known.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(isCreateMode){
            inflater.inflate(R.menu.activity_creat_ranklist, menu);
        }else{
            inflater.inflate(R.menu.activity_edit_ranklist,menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handled items return true; anything else returns the superclass result.
        boolean handle = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_publish_ranklist:
                // Publishing makes no network call here; the description text, cover path, bitmap
                // and rows all go to toggleListener.
                toggleListener.onRankListCreated(editText.getText().toString(),imagePath,pictureBitmap,rankingListObjects);
                break;
            case R.id.menu_confirm_edit_ranklist:
                submitRankList();
                break;
            case android.R.id.home:
                // Up navigation is routed through toggleListener rather than finishing the
                // activity.
                toggleListener.onCategorySelected(1, 66);
                break;
            default:
                handle = super.onOptionsItemSelected(menuItem);
        }
        return handle;
    }


    /**
     * Sends the edited list in one call: rows are renumbered, serialized to JSON with Gson, and
     * posted with the description and optional image. The callbacks are tied to this fragment
     * through GarrorixObservable.bindFragment.
     */
    private void submitRankList() {
        Gson gson = new Gson();
        // Renumbering first makes each index match the on-screen order. For example, after
        // dragging the third of three rows to the top, the rows go out with indexes 1, 2, 3 in
        // their new order.
        int count = rankingListObjects.size();
        for (int i = 0; i < count; i++) {
            rankingListObjects.get(i).setIndex(i + 1);
        }

        String objects = gson.toJson(rankingListObjects);
        progressDialog = ProgressDialogCommonFragment.show(getActivity(),"修改中");
        // An empty description is sent as null rather than as an empty string.
        String editTextString = TextUtils.isEmpty(editText.getText().toString())?null:editText.getText().toString();
        // An image is sent only when a bitmap is loaded; a cover shown only from the remote URL
        // through Picasso leaves pictureBitmap null, so it is not uploaded.
        GarrorixObservable.bindFragment(this,
                               rankingListService.editRankingList(rankingList.getRankingListId(),
                               editTextString,objects,
                               (pictureBitmap!=null?UploadImage.fromBitmap(pictureBitmap):null))
                ).subscribe(new RetrofitObserver<GarrorixRankinglist>() {
            @Override public void onNext(GarrorixRankinglist res) {
                handleUpdated(res);
            }

            @Override public void onGarrorixError(GarrorixException error) {
                // Error code 2 gets its own network-failure message and every other code gets the
                // generic failure text; both paths dismiss the progress dialog.
                if(error.getErrorCode() == 2){
                    ToastHelper.show2(getActivity().getApplicationContext(),"网络不给力，修改失败");
                }else{
                    ToastHelper.show2(getActivity().getApplicationContext(),"修改失败");
                }
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
            }

            // On success, the returned list goes back to the calling activity under
            // "extra_ranklist" with RESULT_OK, and the activity finishes; a null response only
            // closes the dialog.
            protected void handleUpdated(GarrorixRankinglist ranklist) {
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
                if(ranklist!=null){
                    ToastHelper.show2(getActivity().getApplicationContext(),"修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("extra_ranklist",ranklist);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * The cover image and the empty add-image area both open the same chooser; the view injector
     * wires their clicks to these two methods.
     */
    void onRanklistImageClicked(){
        showImageSourceDialog();
    }
    void onRanklistImageClicked2(){
        showImageSourceDialog();
    }

    /**
     * The dialog offers the gallery at position 0 and the camera at 1. A third entry at position
     * 2, which removes the cover, appears only while a bitmap is loaded.
     */
    private void showImageSourceDialog() {
        final String[] entries = pictureBitmap!=null?new String[]{"相册", "拍照", "取消现有图片"}:new String[]{"相册", "拍照"};
        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    FlurryAgent.logEvent("PR_AVATAR_BY_CAMERA");
                    // The camera writes its image into the fixed temp file, which the
                    // REQUEST_CAMERA branch of onActivityResult later reads back for cropping.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempPicFile()));
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (position == 0) {
                    FlurryAgent.logEvent("PR_AVATAR_FROM_GALLERY");
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, ""), REQUEST_ALBUM);
                }else{
                    imageView.setImageBitmap(null);
                    addImageLayout.setVisibility(View.VISIBLE);
                    imagePath = null;
                    if(pictureBitmap!=null&&!pictureBitmap.isRecycled()){
                        pictureBitmap.recycle();
                        pictureBitmap = null;
                    }
                }
            }
        };
        ListItemDialogFragment.show(getActivity(), 0, listener, null, entries);
    }

    /**
     * Restaurant picks are handled first. Camera, gallery and crop results are handled only when
     * not canceled; camera and gallery results chain into a crop request, and the crop result sets
     * the cover.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_PICK_RESTAURANT && resultCode == Activity.RESULT_OK&&data!=null) {

                GarrorixRestaurant restaurant = (GarrorixRestaurant) data.getSerializableExtra("extra_restaurant");

                // Duplicates are matched by restaurant name, not id: picking a second restaurant
                // with the same name shows a toast and returns before any row is added.
                for(int i=0,size = rankingListObjects.size();i<size;i++){
                    if(rankingListObjects.get(i).getGarrorixRestaurant().getRestaurantName().equals(restaurant.getRestaurantName())){
                        ToastHelper.show2(getActivity().getApplicationContext(),"已经添加了此餐馆");
                        return;
                    }
                }
                // New rows are appended with no content, so they show the recommendation
                // placeholder until edited.
                GarrorixRankinglistObjects garrorixRankinglistObject = new GarrorixRankinglistObjects();
                garrorixRankinglistObject.setGarrorixRestaurant(restaurant);
                garrorixRankinglistObject.setRestaurantId(restaurant.getRestaurantId());
                rankingListObjects.add(garrorixRankinglistObject);
                adapter.notifyDataSetChanged();
        }
        // A canceled result returns here, before the superclass sees it.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            // picturePath is filled from the content URI, but the crop request works from the URI
            // itself.
            picturePath = getPathFromUri(data.getData());
            CropImageIntentBuilder intentBuilder = new CropImageIntentBuilder(getActivity().getApplicationContext());
            intentBuilder.setImageUri(data.getData());
            startActivityForResult(intentBuilder.build(), REQUEST_CROP);
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera output was written to the temp file, so the crop starts from that file's
            // path rather than from anything in the returned data.
            File tempFile = getTempPicFile();
            CropImageIntentBuilder intentBuilder = new CropImageIntentBuilder(getActivity().getApplicationContext());
            intentBuilder.setImagePath(tempFile.getAbsolutePath());
            startActivityForResult(intentBuilder.build(), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            addImageLayout.setVisibility(View.GONE);
            // The crop activity reports the cropped file path in "CROP_PATH". That path becomes
            // imagePath and is decoded for display and upload, and the add-image placeholder is
            // hidden.
            imagePath = data.getStringExtra("CROP_PATH");
            pictureBitmap = ImageHelper.loadBitmap(getActivity().getApplicationContext(), Uri.fromFile(new File(imagePath)));
            imageView.setImageBitmap(pictureBitmap);
        }
        super.onActivityResult(requestCode,resultCode,data);
    }


    /**
     * Resolves a URI to a file path through the MediaStore DATA column. With no cursor, it falls
     * back to the URI's own path. Any exception, such as reading from an empty cursor, yields
     * null.
     */
    public String getPathFromUri(Uri uri) {
        try {
            String path;
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getActivity().getApplicationContext().getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(index);
                } finally {
                    cursor.close();
                }
            } else {
                path = uri.getPath();
            }
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Camera capture and crop both use this one fixed file in the picture directory, so each
     * capture overwrites the previous one.
     */
    final File getTempPicFile() {
        return new File(ImageUtils.getPictureDirectory(), "temp_ranklist_pic.png");
    }


    /**
     * Only edit mode changes the action bar title; create mode keeps whatever title is already
     * shown.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!isCreateMode){
            setActionBarTitle("修改榜单");
        }
    }

    /**
     * Assembles the list in order: footer, then header, adapter, data and images, so every header
     * view exists before it is filled.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (DragSortListView)view.findViewById(R.id.lv_ranklist);
        listView.setFooterDividersEnabled(false);
        // Keeps the keyboard hidden when the screen opens, even though the header contains an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View addDish = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ranklist_header, null);
        addDish.setClickable(false);
        View addDishTextView = addDish.findViewById(R.id.ranklist_add_restaurant);
        addDishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer's add link opens the restaurant picker, whose result returns under
                // REQUEST_PICK_RESTAURANT.
                startActivityForResult(new Intent(getActivity().getApplicationContext(),RestaurantPickerForListActivity.class), REQUEST_PICK_RESTAURANT);
            }
        });
        listView.addFooterView(addDish);
        View header = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_create_ranklist_header,null);
        // Binds titleView, editText, imageView and the other header fields from the header view.
        // refreshHeader and the code below dereference them, so this call must come first.
        ButterKnife.inject(this,header);
        listView.addHeaderView(header);
        // The drop listener reorders the shared list, and its start hook vibrates.
        listView.setDropListener(dropListener);
        listView.setClickable(false);
        listView.setDragEnabled(true);
        adapter = new CreateRankListThreeFragment$CreatRankListAdapter(this,getActivity().getApplicationContext(),rankingListObjects);
        listView.setAdapter(adapter);

        refreshHeader();
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard, but returning false still lets the EditText handle the
                // key.
                if(keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
                    KeyboardUtil.hideKeyboard(editText);
                    return false;
                }
                return false;
            }
        });
        if(!TextUtils.isEmpty(content)){
            editText.setText(content);
        }
        editText.clearFocus();

        // In edit mode the remote cover loads first; a decoded local imagePath or a draft image,
        // both set later into the same view, replaces it.
        if(rankingList!=null&&!TextUtils.isEmpty(rankingList.getImageUrl())){
            ImageLoader.getPicasso(getActivity().getApplicationContext()).load(rankingList.getImageUrl()).into(imageView);
        }

        if(!TextUtils.isEmpty(imagePath)){
            pictureBitmap = ImageHelper.loadBitmap(getActivity().getApplicationContext(), Uri.fromFile(new File(imagePath)));
            imageView.setImageBitmap(pictureBitmap);
        }
        // A saved draft's image, if any, is loaded from its local file and also becomes imagePath.
        if(hasPostRankinglist()){
            loadDraftImage();
        }
    }

    private void loadDraftImage() {
        PostRankinglist r = getPostRankinglist();
        if(!TextUtils.isEmpty(r.getShareUrl())){
            ImageLoader.getPicasso(getActivity().getApplicationContext()).load(new File(r.getShareUrl())).into(imageView);
            imagePath = r.getShareUrl();
        }
    }

    /**
     * Moves the dragged row. For example, drop(0, 2) on rows [A, B, C] removes A to get [B, C],
     * then inserts it at 2 to give [B, C, A]. The row is removed by object, so remove(Object)
     * takes the first entry equal to it.
     */
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener()
    {
        @Override
        public void drop(int from, int to) {
            GarrorixRankinglistObjects item = adapter.getObject(from);
            rankingListObjects.remove(item);
            rankingListObjects.add(to,item);
            adapter.notifyDataSetChanged();
        }
        public void starDrop() {
            // A short vibration of VIBRATION_TIMEOUT milliseconds marks the start of a drag.
            Vibrator vibrator = (Vibrator)getActivity().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATION_TIMEOUT);
        }
    };

    /**
     * Updates the menu and header. The user is loaded asynchronously and bound on the main thread,
     * while the title is set at once.
     */
    public void refreshHeader(){
        getActivity().invalidateOptionsMenu();
        if(isCreateMode){
            // In create mode the title text is replaced with the host activity's getRankListName value,
            // which requires the host to be a UserRankListActivity.
            rankListName = ((UserRankListActivity)getActivity()).getRankListName();
        }
        userManager.loadUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GarrorixUser>() {
            @Override public void call(GarrorixUser user) {
                bindUser(user);
            }
            protected void bindUser(GarrorixUser user) {
                if(user!=null){
                    userAvatar.setAvatar(user.getAvatarUrl(), user.getUserId());
                    nameView.setText(user.getNickName());
                    // The level and verify-reason views are only made visible here; for an
                    // unverified user they keep their layout visibility.
                    if (user.isVerify()) {
                        levelView.setVisibility(View.VISIBLE);
                        infoView.setVisibility(View.VISIBLE);
                        infoView.setText(user.getVerifyReason());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable error) {
                // The header keeps its current user fields when loading fails.
            }
        });
        titleView.setText(rankListName);
    }


    /**
     * Receives results from the row dialogs: an edit stores the new text on the row at the
     * returned position, and a delete removes the row at that position. Positions are the ones
     * captured when the row was last bound.
     */
    @Override public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        if(requestCode == CreateRankListThreeFragment.REQUEST_EDIT_OBJECT){
            if(resultCode == Activity.RESULT_OK ){
                int position = data.getInt("extra_edit_position");
                rankingListObjects.get(position).setContent(data.getString("extra_edit_content"));
                adapter.notifyDataSetChanged();
            }
        }else if(requestCode == CreateRankListThreeFragment.REQUEST_DELETE_OBJECT){
            if(resultCode == Activity.RESULT_OK ){
                // getInt returns an int, so this calls remove(int) and removes by index rather
                // than by object.
                rankingListObjects.remove(data.getInt("extra_common_position"));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The request codes are distinct so onActivityResult and onDialogResult can tell apart camera,
     * gallery, crop, picker, edit and delete results. The two dialog codes are package-visible so
     * the click listener classes can use them.
     */
    static final int REQUEST_EDIT_OBJECT =5;
    static final int REQUEST_DELETE_OBJECT = 6;
    private static final int REQUEST_PICK_RESTAURANT = 4;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;
    private static final long VIBRATION_TIMEOUT = 50L;

}
