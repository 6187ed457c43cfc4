/*
 * One row of a scan-result list, shown either as an app entry or as a section title. The
 * constructor inflates avl_scan_result_item through BaseResultView and bindViews caches its child
 * views. setAvlData fills an app row from an AvAppInfo: name, virus family, colors by danger
 * level, and a system-app override. The two title-style methods instead show the danger-type
 * header with a count and hide the item layout. Clicks go to the listener from
 * setScanResultListener: the item layout calls onItemClick and the uninstall button calls
 * onUninstallClick.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.I18nSupportHolder;
import com.cyroza.engine.util.AppLabelUtils;
import com.cyroza.engine.virus.family.FamilyNameResolver;

public final class ScanResultItem extends BaseResultView {
    private AvAppInfo appInfo;
    public ImageView appIcon;
    public TextView appNameText;
    private ImageView dangerIcon;
    private ImageView uninstallButton;
    private RelativeLayout itemLayout;
    private RelativeLayout dangerTypeLayout;
    private TextView dangerTypeText;
    private TextView virusNameText;
    private TextView virusFamilyText;

    public ScanResultItem(Context context) {
        super(context);
        setLayoutAndInit(R.layout.avl_scan_result_item);
    }

    @Override
    public final void bindViews(View view) {
        this.uninstallButton = (ImageView) view.findViewById(R.id.uninstall_btn);
        this.appIcon = (ImageView) view.findViewById(R.id.item_app_icon);
        this.dangerIcon = (ImageView) view.findViewById(R.id.danger_type_icon);
        this.dangerTypeText = (TextView) view.findViewById(R.id.danger_type_text);
        this.appNameText = (TextView) view.findViewById(R.id.item_app_name);
        this.virusNameText = (TextView) view.findViewById(R.id.item_virus_name);
        this.virusFamilyText = (TextView) view.findViewById(R.id.item_virus_family);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.scan_result_item_layout);
        this.dangerTypeLayout = (RelativeLayout) view.findViewById(R.id.danger_type);
        // Only the uninstall button gets its click listener at bind time. The item layout is
        // registered in setAvlData, so a row used only as a title never reacts to item clicks.
        this.uninstallButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Views are matched by identity against the cached fields. A click that arrives while no
        // listener is set does nothing.
        if (view == this.itemLayout) {
            if (this.listener != null) {
                this.listener.onItemClick(this.appInfo);
            }
        } else if (view == this.uninstallButton && this.listener != null) {
            this.listener.onUninstallClick(this.appInfo);
        }
    }

    public final void setAvlData(AvAppInfo appInfo) {
        // A null argument leaves the row exactly as it was.
        if (appInfo != null) {
            this.appInfo = appInfo;
            setOnClickListener(this.itemLayout);
            // The icon is reset on every call so a row reused after showing a system app does not
            // keep the blockup icon; the family text's visibility is likewise set in both branches
            // below.
            this.uninstallButton.setImageResource(R.drawable.avl_uninstall_icon);
            if (appInfo.isFamilyHidden()) {
                // The app name then fills the virus-name text.
                setViewVisibility(this.virusFamilyText, View.GONE);
                this.virusNameText.setText(appInfo.getAppName());
            } else {
                setViewVisibility(this.virusFamilyText, View.VISIBLE);
                // The family label is a leading space, then the resolved family name, then the
                // localized avl_family suffix; for a resolved name "X" the text is " X" followed
                // by that suffix.
                this.virusFamilyText.setText(new StringBuilder(" ").append(FamilyNameResolver.resolveFamily(appInfo.getVirusName())).append(
                        I18nSupportHolder.get().getString(R.string.avl_family)).toString());
                this.virusNameText.setText(AppLabelUtils.formatVirusName(appInfo.getVirusName()));
            }
            // Level 1 gets the black style and level 2 the risky style. Any other level leaves the
            // text colors and family background from whatever was set before.
            int level = appInfo.getDangerLevel();
            if (1 == level) {
                this.virusNameText.setTextColor(this.blackColor);
                this.virusFamilyText.setTextColor(this.blackColor);
                this.virusFamilyText.setBackgroundResource(R.drawable.avl_danger_bg);
            } else if (2 == level) {
                this.virusNameText.setTextColor(this.riskyColor);
                this.virusFamilyText.setTextColor(this.riskyColor);
                this.virusFamilyText.setBackgroundResource(R.drawable.avl_risky_bg);
            }
            // Applied last, so a system app overrides the level colors and the family label. The
            // button shows the blockup icon, the family text is hidden, and the name line reads
            // the localized avl_system string in the system-app color.
            if (true == appInfo.isSystemApp()) {
                this.uninstallButton.setImageResource(R.drawable.avl_blockup_icon);
                setViewVisibility(this.virusFamilyText, View.GONE);
                this.virusNameText.setTextColor(this.systemAppColor);
                this.virusNameText.setText(I18nSupportHolder.get().getString(R.string.avl_system));
            }
        }
    }

    /**
     * Untyped overload for callers holding Object. A non-AvAppInfo argument throws
     * ClassCastException, while null passes through and is ignored.
     */
    public final void setAvlData(Object obj) {
        setAvlData((AvAppInfo) obj);
    }

    /**
     * Turns the row into the malicious-section header; for dataNumber 3 the text is the localized
     * avl_black string followed by "(3)". The whole view's background takes the title color.
     */
    public final void setMaliciousTitleStyle(int dataNumber) {
        setViewVisibility(this.dangerTypeLayout, View.VISIBLE);
        setViewVisibility(this.itemLayout, View.GONE);
        this.dangerTypeText.setText(I18nSupportHolder.get().getString(R.string.avl_black) + "(" + dataNumber + ")");
        this.dangerIcon.setBackgroundResource(R.drawable.avl_black_list_icon);
        setBackgroundColor(this.resultTitleBlackColor);
        this.dangerTypeText.setTextColor(this.blackColor);
    }

    /**
     * Same as the malicious header but with risky strings, icon and colors; for dataNumber 5 the
     * text ends in "(5)".
     */
    public final void setRiskTitleStyle(int dataNumber) {
        setViewVisibility(this.dangerTypeLayout, View.VISIBLE);
        setViewVisibility(this.itemLayout, View.GONE);
        this.dangerTypeText.setText(I18nSupportHolder.get().getString(R.string.avl_risky) + "(" + dataNumber + ")");
        this.dangerIcon.setBackgroundResource(R.drawable.avl_risky_list_icon);
        setBackgroundColor(this.resultTitleRiskyColor);
        this.dangerTypeText.setTextColor(this.riskyColor);
    }
}
