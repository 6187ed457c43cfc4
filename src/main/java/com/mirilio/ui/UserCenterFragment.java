/*
 * Runs the user center screen: a header with avatar and name, a menu list whose entries are
 * UserCenterActionTask objects run on tap, and an ad placed by UserCenterAdHelper. Tapping the
 * avatar while not logged in opens a dialog offering QQ or Weibo. The chosen login reports back
 * through onSsoResult, and a completed login is bound through UserBinder and then onBindResult. A
 * bound token starts UserInfoTask, which updates the header and stores the profile. Failure and
 * cancel paths stop the spinner that startLoading began, and so does UserInfoTask.
 */
package com.mirilio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.CustomDialog;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanConfig;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.mirilio.R;
import com.mirilio.account.UserBinder;
import com.mirilio.auth.AuthInfo;
import com.mirilio.model.SocialPlatform;
import com.mirilio.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends MajorFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private ImageView avatarView;
    /**
     * avatarImage and nameView are package-private because UserInfoTask writes to them directly.
     */
    CircleImageView avatarImage;
    private ImageView loadingIcon;
    TextView nameView;

    UserCenterMenuAdapter menuAdapter;
    private CustomDialog loginDialog;

    private RotateAnimation rotateAnimation;
    private TextView qqButton;
    private TextView weiboButton;
    /**
     * Both login objects are kept so onActivityResult can hand results back to the one matching
     * loginPlatform.
     */
    private com.sina.weibo.sdk.a.a.a_2 weiboAuth;
    private com.tencent.tauth.c tencent;

    /**
     * The host activity, set in onActivityCreated and read by UserInfoTask as well.
     */
    Context context;
    private int channelCode;
    private UserInfoTask userInfoTask;
    /**
     * Set by refreshUserInfo once a stored nickname or icon URL exists; while true, tapping the
     * avatar does not open the login dialog.
     */
    private boolean loggedIn = false;

    FrameLayout adContainer;
    EntryView adController;

    /**
     * onActivityResult forwards only when this is QQ or Sina; while it is Unknown, nothing is
     * forwarded.
     */
    private SocialPlatform loginPlatform = SocialPlatform.Unknown;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_user_center;
    }

    @Override
    protected void initViews() {
        View root = getContentView();
        listView = (ListView) ViewFinder.findView(root, R.id.list);
        avatarView = (ImageView) ViewFinder.findView(root, R.id.icon);
        avatarImage = (CircleImageView) ViewFinder.findView(root, R.id.icon);
        loadingIcon = (ImageView) ViewFinder.findView(root, R.id.iv_bootst_anim);
        nameView = (TextView) ViewFinder.findView(root, R.id.tv_name);
        adContainer = (FrameLayout) ViewFinder.findView(root, R.id.ad_container);

        // A cache color hint of 0 makes the list's scrolling cache transparent.
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(this);
        avatarView.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context must be set before refreshUserInfo and setupMenu, which both read it.
        context = getActivity();
        // channelCode holds the channel from ChannelManager; setupMenu checks it.
        channelCode = ChannelManager.getChannel(context);
        refreshUserInfo();
        setupMenu();

        // Posting runs UserCenterAdHelper later on the UI thread instead of during
        // onActivityCreated.
        adContainer.post(new UserCenterAdHelper(this, adContainer));
    }

    private void setupMenu() {
        // filtered hides the dashi entry. It is true for channel 2020, when there is no network,
        // or for an excluded channel while the settings index is 0. For example, channel 2020
        // online gives four entries, while an online channel that is not excluded gives all five.
        boolean filtered = channelCode == 2020 || !NetworkUtils.isNetworkAvailable(context);
        if (!filtered) {
            filtered = CleanConfig.isExcludedId(channelCode) && AppSettings.getInstance().getIndex() == 0;
        }
        // actions and titles are parallel arrays: index i pairs an icon with its title, and the
        // icon id also serves as the task's actionId.
        final int actions[] = {
                R.drawable.ic_drawer_dashi,
                R.drawable.ic_drawer_feedback,
                R.drawable.ic_drawer_phoneinfo,
                R.drawable.ic_drawer_setting,
                R.drawable.ic_drawer_about,
        };
        final int titles[] = {
                R.string.setting_dashi,
                R.string.setting_feedback,
                R.string.menu_phone_info,
                R.string.action_settings,
                R.string.action_about,
        };
        final int size = actions.length;
        List<UserCenterActionTask> tasks = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Every entry except dashi is always kept; dashi is kept only when filtered is false.
            if (!filtered || actions[i] != R.drawable.ic_drawer_dashi) {
                UserCenterActionTask task = new UserCenterActionTask(this);
                task.actionId = actions[i];
                task.titleRes = titles[i];
                // Entries with the phone-cooler or dashi icon start with ready set; the others
                // keep the task's default.
                if (task.actionId == R.drawable.ic_phone_cooler || task.actionId == R.drawable.ic_drawer_dashi) {
                    task.ready = true;
                }
                tasks.add(task);
            }
        }
        menuAdapter = new UserCenterMenuAdapter(this, context, tasks);
        listView.setAdapter(menuAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The task comes from the list's own adapter, so taps with no adapter set are ignored.
        UserCenterMenuAdapter adapter = (UserCenterMenuAdapter) parent.getAdapter();
        if (adapter != null) {
            UserCenterActionTask task = adapter.getItem(position);
            task.run();
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar tap is always reported, and the dialog opens only when not logged in. The
        // tv_qq and tv_wb ids belong to the dialog's buttons, so those branches run only after
        // showLoginDialog.
        if (v == avatarImage) {
            StatsReporter.getInstance().reportSidebarLogin();
            if (!loggedIn) {
                showLoginDialog();
            }
        } else {
            switch (v.getId()) {
                case R.id.tv_qq:
                    // The spinner starts before the dialog closes and the login begins; the result
                    // path is what stops it.
                    startLoading();
                    dismissLoginDialog();
                    loginQq();
                    break;
                case R.id.tv_wb:
                    startLoading();
                    dismissLoginDialog();
                    loginWeibo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates a fresh dialog on each call and registers this fragment as the click handler for
     * both buttons; loginDialog keeps the latest one for dismissLoginDialog.
     */
    private void showLoginDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setTitle(R.string.usercenter_login_select_type);
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_select_logintype, null);
        qqButton = (TextView) customView.findViewById(R.id.tv_qq);
        qqButton.setOnClickListener(this);
        weiboButton = (TextView) customView.findViewById(R.id.tv_wb);
        weiboButton.setOnClickListener(this);
        dialogBuilder.setCustomView(customView);
        loginDialog = dialogBuilder.create();
        loginDialog.show();
    }

    private void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    private void startLoading() {
        loadingIcon.setVisibility(View.VISIBLE);
        if (rotateAnimation == null) {
            // Built once and reused: it turns from -720 to 0 degrees around the icon's centre in
            // 1000 ms and repeats forever, so two turns per second.
            rotateAnimation = new RotateAnimation(-720.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
        loadingIcon.startAnimation(rotateAnimation);
    }

    /**
     * Package-private so UserInfoTask can stop the spinner once its result arrives.
     */
    final void stopLoading() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown skips forwarding entirely. QQ or Sina passes the result to the object made by
        // loginQq or loginWeibo, if one exists.
        if (loginPlatform != SocialPlatform.Unknown) {
            switch (loginPlatform) {
                case QQ:
                    if (tencent != null) {
                        tencent.a(requestCode, resultCode, data);
                    }
                    break;
                case Sina:
                    if (weiboAuth != null) {
                        weiboAuth.a(requestCode, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    final void refreshUserInfo() {
        // An empty value leaves the current view unchanged, and either value being non-empty marks
        // the user logged in. A failed avatar download shows avatar_default.
        String name = CleanerSettings.getInstance(context).getNickname();
        String iconUrl = CleanerSettings.getInstance(context).getIconUrl();
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
            loggedIn = true;
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.with(context).load(iconUrl).error(R.drawable.avatar_default).into(avatarImage);
            loggedIn = true;
        }
    }

    private void loginWeibo() {
        // Builds the Weibo auth info from the app key, a fixed redirect address and a
        // comma-separated scope list, then hands WeiboSsoListener for this fragment to the new
        // weiboAuth.
        com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(context, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        this.weiboAuth = new com.sina.weibo.sdk.a.a.a_2(getActivity(), authInfo);
        this.weiboAuth.a(new WeiboSsoListener(this));
    }

    private void loginQq() {
        // The QqLoginListener reports back through onSsoResult; a null tencent means no login is
        // requested.
        QqLoginListener loginListener = new QqLoginListener(this);
        tencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", context);
        if (tencent != null) {
            tencent.a(this, "get_userinfo,get_simple_userinfo", loginListener);
        }
    }

    public void onSsoResult(AuthInfo info) {
        // A null info counts as a failure. SSO_COMPLETE moves on to binding with
        // BindResultCallback, which calls onBindResult. A cancel only stops the spinner, without
        // the retry text, and other event types are ignored.
        if (info == null) {
            showLoginError();
        } else {
            switch (info.getType()) {
                case SSO_COMPLETE:
                    UserBinder.bindUser(info.getUser(), new BindResultCallback(this));
                    break;
                case SSO_FAILURE:
                    showLoginError();
                    break;
                case SSO_CANCEL:
                    stopLoading();
                    break;
            }
        }
    }

    public void onBindResult(AuthInfo info) {
        // A successful bind passes its token on to bindUser, while a failure or a null info shows
        // the retry text. Other types are ignored.
        if (info == null) {
            showLoginError();
        } else {
            switch (info.getType()) {
                case BIND_USER_COMPLETE:
                    // The token becomes the profileJson argument of the UserInfoTask.
                    bindUser(info.getToken());
                    break;
                case BIND_USER_FAILURE:
                    showLoginError();
                    break;
            }
        }
    }

    private void bindUser(String profileJson) {
        // At most one UserInfoTask runs at a time; while one is active, a further bind result is
        // dropped rather than queued.
        if (!TaskUtils.isActive(userInfoTask)) {
            userInfoTask = new UserInfoTask(this, profileJson);
            userInfoTask.execute();
        }
    }

    private void showLoginError() {
        // Replaces the name with the retry text; a later refreshUserInfo can put a stored name
        // back.
        nameView.setText(R.string.usercenter_login_retry);
        stopLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running UserInfoTask, which would otherwise write to this fragment's views
        // after they are gone.
        TaskUtils.cancelIfActive(userInfoTask);
        if (adController != null) {
            adController.hide();
        }
    }

}
