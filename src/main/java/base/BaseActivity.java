package base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import helpers.AppHelpers;
import androidx.viewbinding.ViewBinding;

import ads.AdCache;
import app.home.adapter.ClickHandler;
import com.dorratro.colorbook.color.painting.number.R;
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintActivity;
import com.dorratro.colorbook.color.painting.number.ui.permission.PermissionActivity;
import com.nlbn.ads.util.t_2;
import dagger.hilt.internal.GeneratedComponentManager;
import permission.ads.PermissionClickListener;
import preferences.PreferenceHelper;
import utils.ExtensionsKt;

/**
 * Base of every screen. It inflates the screen's binding, then runs the screen's hooks in a fixed
 * order: background, intent extras, data, view state, adapters, ads, views, listeners, navigation.
 * The binding is reachable as the field {@code binding}, as {@code getBinding()} and as
 * {@code binding()}.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    public T binding;
    /** Set while an ad's loading screen shows. */
    public boolean isLoadingVisible;

    public BaseActivity() {}

    /** Screens pass their own number; the base does not need it. */
    public BaseActivity(int screenId) {}

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        applyBackground();
        setBackground();
        readIntentExtras();
        readArguments();
        setupData();
        setupViewState();
        setupAdapter();
        setupAds();
        loadNativeAds();
        loadNativeAd();
        setupViews();
        setupContent();
        setupLanguageList();
        setupListeners();
        bindListeners();
        setupDoneButton();
        loadIntroAd();
        setupNavigation();
        setupBackPressedHandler();
    }

    /** Screens override one of the three binding makers; each defaults to the next. */
    public ViewBinding createBinding() {
        return inflateBinding();
    }

    public T inflateBinding() {
        return getViewBinding();
    }

    public T getViewBinding() {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public T getBinding() {
        return binding;
    }

    public T binding() {
        return binding;
    }

    public void applyBackground() {}

    public void setBackground() {}

    public void readIntentExtras() {}

    public void readArguments() {}

    public void setupData() {}

    public void setupViewState() {}

    public void setupAdapter() {}

    public void setupAds() {}

    public void loadNativeAds() {}

    public void loadNativeAd() {}

    public void setupViews() {}

    public void setupContent() {}

    public void setupLanguageList() {}

    public void setupListeners() {}

    public void bindListeners() {}

    public void setupDoneButton() {}

    public void loadIntroAd() {}

    public void setupNavigation() {}

    public void setupBackPressedHandler() {}

    /** Called when an interstitial hides the screen and when it closes again. */
    public void onAdsHidden() {}

    public void onAdsClosed() {}

    public void setAppBackground(int drawableRes) {
        getWindow().setBackgroundDrawableResource(drawableRes);
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Plays the press animation on a tapped button. */
    public void setAnimButton(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
    }

    public PreferenceHelper getPreferenceHelper() {
        return ((BaseApplication) getApplication()).getComponent().preferenceHelperProvider.get();
    }

    public PreferenceHelper getPrefs() {
        return getPreferenceHelper();
    }

    public PreferenceHelper preferences() {
        return getPreferenceHelper();
    }

    public boolean isNetworkAvailable() {
        return ExtensionsKt.isNetworkConnected(this);
    }

    public boolean isAdsEnabled() {
        return config.AdsConfigKt.isAdsEnabled(this);
    }

    public boolean canShowAds() {
        return ExtensionsKt.canShowAds(this);
    }

    /** The user has answered the consent form. */
    public boolean getUserConSent() {
        return t_2.e(this).c();
    }

    @Override
    public Object generatedComponent() {
        return ((BaseApplication) getApplication()).generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ((BaseApplication) getApplication()).getComponent()
                .viewModelFactory(super.getDefaultViewModelProviderFactory());
    }

    /** Asks for the storage permissions of the running API level and counts the request. */
    public void requestStoragePermissions(ActivityResultLauncher<String[]> launcher) {
        int count = preferences().sharedPreferences().getInt("count_deny_storage", 0);
        preferences().sharedPreferences().edit().putInt("count_deny_storage", count + 1).apply();
        launcher.launch(AppHelpers.storagePermissions());
    }

    /**
     * The permissions may be asked for: they are granted already (the request then goes on at
     * once), or fewer than three requests were refused.
     */
    public boolean shouldShowPermissionRationale() {
        return AppHelpers.isStorageGranted(this) || preferences().sharedPreferences().getInt("count_deny_storage", 0) < 3;
    }

    /** Offers this app's settings page, where the refused permission can still be granted. */
    public void showPermanentlyDeniedDialog(Activity activity) {
        Dialog dialog = goSettingDialog(activity);
        dialog.setCancelable(false);
        dialog.<TextView>findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.<TextView>findViewById(R.id.btnGo).setOnClickListener(new ClickHandler(2, activity, dialog));
        dialog.show();
    }

    /** The "go to settings" dialog on a clear window; its caller sets the two buttons. */
    public static Dialog goSettingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_go_setting_app);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /** Leaves the permission screen once storage is granted: home when favourites are picked. */
    public void startMainActivity() {
        int mode = preferences().getBoolean("key_picked_favourite") ? 0 : 2;
        new PermissionClickListener((PermissionActivity) this, mode).onClick(binding.getRoot());
    }

    /** Continues painting the previewed picture from its saved PNG. */
    public void nextScreen(Activity activity, Object extra) {
        AdCache.INSTANCE.setHasPaintProgress(true);
        PaintActivity.Companion.setEnabled(true);
        Intent intent = new Intent(activity, PaintActivity.class)
                .putExtra("typePain", activity.getIntent().getIntExtra("typePain", -1));
        activity.startActivity(intent);
        activity.finish();
    }
}
