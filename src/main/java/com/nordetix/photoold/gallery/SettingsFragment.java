/*
 * Settings page that shows the app version and routes six rows: the store, a rating dialog, an
 * about screen, a feedback email, and web pages for the terms and the privacy policy. Views are
 * bound in onActivityCreated, after the layout exists, and the fragment handles every row click
 * itself. The BaseFragment page hooks do nothing here, and the scene type is 0.
 */
package com.nordetix.photoold.gallery;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordetix.photoold.activitys.AboutUsActivity;
import com.nordetix.photoold.activitys.StoreActivity;
import com.nordetix.photoold.activitys.WebViewActivity;
import com.nordetix.photoold.ratedialog.RateDialog;
import com.nordetix.photooldc.R;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout           storeLayout, rateLayout, aboutLayout, feedbackLayout,
                                                termsLayout, privacyLayout;
    private TextView                 versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call's return value is ignored; the settings layout is inflated without
        // attaching it to the container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found before setClickListeners runs, because it dereferences each layout
        // field.
        initViews(getView());
        setClickListeners();
    }

    private void initViews(View view) {
        storeLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_store);
        rateLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_rate);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_aboutus);
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_feedback);
        termsLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_temrs);
        privacyLayout = (RelativeLayout) view.findViewById(R.id.rl_setting_privacy);
        versionText = (TextView) view.findViewById(R.id.tv_version);
        // Shows an empty text when the version name cannot be read.
        versionText.setText(getAppVersion());
    }
    private void setClickListeners() {
        storeLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
    }

    /**
     * Looks up this package's versionName through the host activity's PackageManager with no extra
     * flags.
     */
    private String getAppVersion() {
        PackageManager manager = getActivity().getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本名时返回空字符串
        }
        return versionName;
    }

    /**
     * Returns the language code only, without the region.
     */
    private String getLanguageCode() {
        return getResources().getConfiguration().locale.getLanguage();
    }

    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Uri uri = Uri.parse("mailto:help@support.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getString(R.string.feedback_name));

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // The body reads version:modelSDK:WxH:language:code, with the model and SDK level joined
        // without a separator. Example: version V, model M and SDK 23 on a 1080x1920 screen give
        // "V:M23:1080*1920:language:en".
        String content = getAppVersion() + ":" + Build.MODEL + Build.VERSION.SDK_INT
                + ":" + screenWidth + "*" + screenHeight + ":" + "language" + ":"
                + getLanguageCode();
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        // The chooser's title is the app name.
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    @Override
    public int getSceneType() {
        // Settings has no scene, so it returns 0.
        return 0;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEnterPage() {
    }

    @Override
    public void onLeavePage() {
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one action; any other id is ignored.
        switch (v.getId()) {
            case R.id.rl_setting_store:
                startActivity(new Intent(getActivity(), StoreActivity.class));
                break;
            case R.id.rl_setting_rate:
                // Passes false here, while BaseFragment.promptRateIfNeeded passes true.
                new RateDialog(getActivity(), false).show();
                break;
            case R.id.rl_setting_aboutus:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_setting_feedback:
                sendFeedbackEmail();
                break;
            // The braces give each web case its own scope, so both cases can declare a variable
            // named intent.
            case R.id.rl_setting_temrs: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The page address is sent in the "webviewurl" extra.
                intent.putExtra("webviewurl", "http://privacy.example/policy/termsofservice.html");
                startActivity(intent);
            }
                break;
            case R.id.rl_setting_privacy: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webviewurl", "http://privacy.example/policy/privacy.html");
                startActivity(intent);
            }
                break;
            default:
                break;
        }
    }

}
