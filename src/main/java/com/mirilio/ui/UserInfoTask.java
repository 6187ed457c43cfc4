/*
 * Turns the profile JSON handed over after binding into header updates on UserCenterFragment.
 * computeResult parses the text into a UserProfile through the SimpleTask result path. The result
 * step shows a non-empty nickname and its avatar, and stores both in CleanerSettings. It then
 * calls refreshUserInfo and stopLoading whether or not a profile was produced.
 */
package com.mirilio.ui;

import android.text.TextUtils;

import com.image.loader.ImageLoader;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.mirilio.R;
import com.mirilio.model.UserProfile;

import z.hol.json.JsonUtils;

class UserInfoTask extends SimpleTask {

    final UserCenterFragment fragment;
    private String profileJson;

    public UserInfoTask(UserCenterFragment fragment, String profileJson) {
        this.fragment = fragment;
        this.profileJson = profileJson;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void onPostExecuteWithException(Object o, Exception e) {
        onUserLoaded((UserProfile) o, e);
    }

    @Override
    protected Object computeResult() {
        return fetchUserInfo();
    }

    protected UserProfile fetchUserInfo() {
        // profileJson is parsed as JSON text into a UserProfile.
        return JsonUtils.fromJson(profileJson, UserProfile.class);
    }

    protected void onUserLoaded(UserProfile profile, Exception e) {
        // The base result handling runs first, before any view is touched.
        super.onPostExecuteWithException(profile, e);
        if (profile != null) {
            String nickname = profile.nickname;
            String iconUrl = profile.avatar;
            // An empty nickname skips the whole update, including the avatar, even when an avatar
            // URL is present.
            if (!TextUtils.isEmpty(nickname)) {
                fragment.nameView.setText(nickname);
                ImageLoader.with(fragment.context).load(iconUrl).placeholder(R.drawable.avatar_default).into(fragment.avatarImage);
                CleanerSettings.getInstance(fragment.context).setNickname(nickname);
                CleanerSettings.getInstance(fragment.context).setIconUrl(iconUrl);
            }
        }
        // These run even when the profile is null or an exception came back, so the spinner stops;
        // refreshUserInfo re-reads the values just saved and sets loggedIn.
        fragment.refreshUserInfo();
        fragment.stopLoading();
    }

}
