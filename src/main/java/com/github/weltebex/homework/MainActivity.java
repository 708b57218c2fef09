/*
 * Home screen activity that builds its view binding by hand from the inflated layout, registers
 * itself as the click and menu listener, and routes taps to search, the history and favorite
 * lists, camera capture, the system image picker, the purchase screen and settings. Image URIs
 * from a share intent (at launch or through onNewIntent) or from the picker result are wrapped in
 * a ShowImageRunnable posted on the main handler. The binding field is set in onCreate, and every
 * other method reads views through requireBinding, so onCreate must run first. A pro flag read
 * from preferences picks the title, hides the upgrade button and chooses which overflow menu to
 * inflate.
 */
package com.github.weltebex.homework;

import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import bh.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.core.app.ActivityCompat;
import databinding.ActivityMainBinding;
import androidx.core.content.ContextCompat;
import core.AppExecutors;
import base.AdBaseActivity;
import kotlin.Unit;
import app.startup.AppInitializer;
import androidx.viewbinding.ViewBindings;
import result.PermissionFragment;
import result.PermissionCallback;
import util.ShareHelper;
import app.ui.ShowImageRunnable;
import utils.StatusBarUtils;
import kotlin.jvm.functions.Function0;

public final class MainActivity extends AdBaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * The picker is started with 1001 and its result is matched in onActivityResult; 1001 is also
     * the key for the camera permission callback, and 1003 selects the crop-result branch there.
     */
    public final int pickRequestCode = 1001, cropRequestCode = 1003;
    public static final int NO_REQUEST = 0;

    /**
     * Stays null until onCreate assigns it; read it through requireBinding rather than directly.
     */
    public ActivityMainBinding binding;

    @Override
    public final FrameLayout getAdContainer() {
        // Supplies the base class with the ad frame from the binding, so it only works once
        // onCreate has set the binding.
        return (FrameLayout) requireBinding().ivAdContainer;
    }

    public final void handleSharedIntent(Intent intent) {
        // Only ACTION_SEND is handled; a null intent gives a null action, fails the equality check
        // and returns.
        if (!Objects.equals(Intent.ACTION_SEND, intent == null ? null : intent.getAction())) {
            return;
        }

        String type = intent.getType();
        // The prefix test is case-sensitive (ignoreCase false), so "image/png" passes but
        // "Image/png" or "text/plain" returns early.
        if (type == null || !StringsKt.startsWith(type, "image/", false)) {
            return;
        }

        // The stream extra is preferred; the intent's data URI is the fallback when the extra is
        // absent.
        Uri photoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (photoUri == null) photoUri = intent.getData();
        if (photoUri != null) {
            try {
                Context context = AppExecutors.appContext;
                Intrinsics.checkNotNull(context);
                // Asking to persist a grant that the sender did not make persistable throws; the
                // catch only prints it, so the image is still shown for this session.
                context.getContentResolver().takePersistableUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Uri finalPhotoUri = photoUri;
        // Posting defers showing the image to a later main-loop turn, after the current lifecycle
        // callback such as onCreate has finished.
        AppExecutors.mainHandler.post(new ShowImageRunnable(finalPhotoUri, 1, this));
    }

    /**
     * Throws Kotlin's uninitialized-property exception naming "mBinding" when called before
     * onCreate assigns the binding.
     */
    public final ActivityMainBinding requireBinding() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            // Not reached because the call above always throws; the statement only tells the
            // compiler this path ends.
            throw null;
        }
        return binding;
    }

    public final String getAppName() {
        // The pro flag is read again on each call, so the title follows the latest purchase state.
        return getString( isPro() ? R.string.app_name_pro : R.string.app_name );
    }

    // Reads the purchase flag; any failure counts as not purchased.
    private static boolean isPro() {
        try {
            // The flag is false by default, so a missing key counts the same as not purchased.
            return AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            ErrorLogger.log();
            return false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Launcher shortcuts and share intents can arrive on the running instance, so both paths
        // handled at creation are run again here.
        super.onNewIntent(intent);

        // Shared
        handleSharedIntent(intent);

        // Shortcut
        String action = intent == null ? null : intent.getStringExtra("KEY_ACTION");
        // Any KEY_ACTION value other than the two cases is ignored.
        if (action != null) {
            switch (action) {
                case "ACTION_SEARCH":
                    // Unlike the search bar tap, the shortcut passes no views from the screen,
                    // only nulls.
                    SearchActivity.Launcher.start(this, null, null, null);
                    break;
                case "ACTION_TAKE_PHOTO":
                    ((View) requireBinding().vTakePhoto).performClick();
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        // Refreshing on every resume makes a purchase finished on another screen change the title
        // and hide the upgrade button on return.
        super.onResume();
        ((TextView) requireBinding().ivTitle).setText(getAppName());
        ((ImageView) requireBinding().ivGetPro).setVisibility(isPro() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Inflated without a parent; the layout root must be a ConstraintLayout because it is cast
        // to one when stored in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        FrameLayout ivAdContainer = (FrameLayout) requireView(view, R.id.ivAdContainer);
        ImageView ivAwesome = (ImageView) requireView(view, R.id.ivAwesome);
        ImageView ivFavorite = (ImageView) requireView(view, R.id.ivFavorite);
        ImageView ivGetPro = (ImageView) requireView(view, R.id.ivGetPro);
        ImageView ivHistory = (ImageView) requireView(view, R.id.ivHistory);
        ImageView ivMore = (ImageView) requireView(view, R.id.ivMore);
        ImageView ivSearchIcon = (ImageView) requireView(view, R.id.ivSearchIcon);
        TextView ivSearchText = (TextView) requireView(view, R.id.ivSearchText);
        ImageView ivSelectPic = (ImageView) requireView(view, R.id.ivSelectPic);
        ImageView ivTakePhoto = (ImageView) requireView(view, R.id.ivTakePhoto);
        TextView ivTitle = (TextView) requireView(view, R.id.ivTitle);
        LinearLayout llSearchContainer = (LinearLayout) requireView(view, R.id.llSearchContainer);
        TextView tvDesc = (TextView) requireView(view, R.id.tvDesc);
        TextView tvFavorite = (TextView) requireView(view, R.id.tvFavorite);
        TextView tvHistory = (TextView) requireView(view, R.id.tvHistory);
        TextView tvSelectPic = (TextView) requireView(view, R.id.tvSelectPic);
        TextView tvStartWith = (TextView) requireView(view, R.id.tvStartWith);
        TextView tvTakePhoto = (TextView) requireView(view, R.id.tvTakePhoto);
        View vFavorite = requireView(view, R.id.vFavorite);
        View vHistory = requireView(view, R.id.vHistory);
        View vSelectPic = requireView(view, R.id.vSelectPic);
        View vTakePhoto = requireView(view, R.id.vTakePhoto);

        // Each child found above is copied into a new binding, and only then is the field
        // assigned, so a missing view aborts onCreate before the binding exists.
        ActivityMainBinding newBinding = new ActivityMainBinding();
        newBinding.root = (ConstraintLayout) view;
        newBinding.ivAdContainer = ivAdContainer;
        newBinding.ivAwesome = ivAwesome;
        newBinding.ivFavorite = ivFavorite;
        newBinding.ivGetPro = ivGetPro;
        newBinding.ivHistory = ivHistory;
        newBinding.ivMore = ivMore;
        newBinding.ivSearchIcon = ivSearchIcon;
        newBinding.ivSearchText = ivSearchText;
        newBinding.ivSelectPic = ivSelectPic;
        newBinding.ivTakePhoto = ivTakePhoto;
        newBinding.ivTitle = ivTitle;
        newBinding.llSearchContainer = llSearchContainer;
        newBinding.tvDesc = tvDesc;
        newBinding.tvFavorite = tvFavorite;
        newBinding.tvHistory = tvHistory;
        newBinding.tvSelectPic = tvSelectPic;
        newBinding.tvStartWith = tvStartWith;
        newBinding.tvTakePhoto = tvTakePhoto;
        newBinding.vFavorite = vFavorite;
        newBinding.vHistory = vHistory;
        newBinding.vSelectPic = vSelectPic;
        newBinding.vTakePhoto = vTakePhoto;
        binding = newBinding;

        // setContentView comes after the binding is assigned, because requireBinding throws
        // otherwise; the rest of onCreate registers this activity as the click listener for the
        // tiles, the search bar and the upgrade button, and handles a share intent that launched
        // the activity.
        setContentView((ConstraintLayout) requireBinding().root);
        StatusBarUtils.transparent((ConstraintLayout) requireBinding().root);

        ((ImageView) requireBinding().ivMore).setOnClickListener(this);

        // 初始化
        AppInitializer.initialize();

        // 分享 传图
        handleSharedIntent(getIntent());

        // 点击事件
        ((View) requireBinding().vSelectPic).setOnClickListener(this);
        ((View) requireBinding().vTakePhoto).setOnClickListener(this);
        ((View) requireBinding().vHistory).setOnClickListener(this);
        ((View) requireBinding().vFavorite).setOnClickListener(this);
        ((ImageView) requireBinding().ivGetPro).setOnClickListener(this);

        ((LinearLayout) requireBinding().llSearchContainer).setOnClickListener(this);
    }

    // Looks up a child of the inflated layout and fails if the layout lacks it.
    private static View requireView(View root, int id) {
        // Searches the descendants of the inflated root; a null result becomes an exception that
        // names the missing resource.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id and the method returns without acting.
        Integer id = v != null ? v.getId() : null;
        if (id == null) return;
        Intent intent;
        if (id == R.id.ivMore) {
            // The menu is anchored to the tapped button, and its content depends on the pro flag
            // at the time of the tap.
            PopupMenu popup = new PopupMenu(this, v);
            if (isPro()) {
                popup.getMenuInflater().inflate(R.menu.menu_main_pro, popup.getMenu());
            } else {
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
            }
            popup.show();
            popup.setOnMenuItemClickListener(this);
        } else if (id == R.id.vHistory) {
            // History and favorites open the same list screen; KEY_IS_HISTORY true means history
            // and false means favorites.
            intent = new Intent(this, QuizListActivity.class);
            intent.putExtra("KEY_IS_HISTORY", true);
            startActivity(intent);
        } else if (id == R.id.vFavorite) {
            intent = new Intent(this, QuizListActivity.class);
            intent.putExtra("KEY_IS_HISTORY", false);
            startActivity(intent);
        } else if (id == R.id.vSelectPic) { // System Picker
            // Asks any app able to pick an image; when none is installed a toast is shown.
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, pickRequestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.hint_activity_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.vTakePhoto) {
            // Opens the camera screen with a null KEY_PATH; it runs at once when permission is
            // already granted, or later through the permission callback.
            Function0<Unit> takePhoto = () -> {
                Context context = MainActivity.this;
                Intent cameraIntent = new Intent(context, CameraCropActivity.class);
                cameraIntent.putExtra("KEY_PATH", (String) null);
                context.startActivity(cameraIntent);
                return Unit.INSTANCE;
            };
            Context appContext = AppExecutors.appContext;
            Intrinsics.checkNotNull(appContext);
            // When the permission is granted, the camera opens at once and no fragment or callback
            // is created.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                takePhoto.invoke();
                return;
            }
            int sdk = Build.VERSION.SDK_INT;
            boolean showRationale = false;
            // The two constant strings differ, so this block is always entered; on API 23 and
            // above every branch asks the same rationale question, and below 23 showRationale
            // stays false.
            if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
                if (sdk >= 32) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
                } else if (sdk == 31) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
                } else if (sdk >= 23) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
                }
            }
            // The camera permission was refused before: open the app's system settings instead.
            if (showRationale) {
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI makes the settings screen open on this app's own details page.
                settingsIntent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                startActivity(settingsIntent);
                return;
            }
            // Ask through a headless fragment that hands the result to the registered callback.
            PermissionFragment fragment = (PermissionFragment) getFragmentManager().findFragmentByTag("AvoidOnResult");
            // An existing fragment with the tag is reused; executing pending transactions attaches
            // a newly added one before requestPermissions is called on it, since a detached
            // fragment cannot request permissions.
            if (fragment == null) {
                fragment = new PermissionFragment();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().add(fragment, "AvoidOnResult").commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            String[] permissions = {"android.permission.CAMERA"};
            PermissionCallback callback = new PermissionCallback(takePhoto);
            // The callback is stored under 1001, the same code given to requestPermissions, so the
            // fragment can match the result to it.
            fragment.callbacks.put(1001, callback);
            // Below API 23 permissions are granted at install, so the check above has normally
            // already passed.
            if (sdk >= 23) {
                fragment.requestPermissions(permissions, 1001);
            }
        } else if (id == R.id.ivGetPro) {
            intent = new Intent(this, PurchaseProActivity.class);
            startActivity(intent);
        } else if (id == R.id.llSearchContainer){
            // Passes the search bar, its icon and its text to the launcher, unlike the shortcut
            // path, which passes nulls.
            SearchActivity.Launcher.start(this,
                    (LinearLayout) requireBinding().llSearchContainer,
                    (ImageView) requireBinding().ivSearchIcon,
                    (TextView) requireBinding().ivSearchText);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Needs both RESULT_OK and a result intent; the URI inside may still be null and is posted
        // as is.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            AppExecutors.mainHandler.post(new ShowImageRunnable(uri, 1, this));
        } else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            // The crop result is read from tmp.jpg in the external cache directory and handed to
            // the crop search screen by path.
            String path = getExternalCacheDir() + "/tmp.jpg";
            if (!TextUtils.isEmpty(path)) {
                intent = new Intent(this, CropSearchActivity.class);
                intent.putExtra("key_pic_ori_uri", (String) null);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A null item gives a null id and returns false.
        Integer id = item == null ? null : item.getItemId();
        if (id == null) return false;

        if (id == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.share) {
            ShareHelper.shareApp(this);
        } else if (id == R.id.rateUs) {
            ShareHelper.rateApp(this);
        } else if (id == R.id.feedback) {
            // The feedback subject is the app name (pro-aware) followed by "-Feedback".
            ShareHelper.sendFeedback(this, getAppName() + "-Feedback", "", null);
        } else if (id == R.id.removeAd) {
            startActivity(new Intent(this, PurchaseProActivity.class));
            // Only this item returns true; the other items act and then fall through to false.
            return true;
        }

        return false;
    }
}
