/*
 * Assembles the ordered rows of the feature-recommendation list from the launch Bundle. build
 * reads the FROM key and an optional detailSize text, picks two big cards, and then appends a tip
 * row and the smaller entries. Each row is made by GuideItemBuilder: its type selects the holder
 * in GuideAdapterFactory, and its target becomes the item's count, which the click listeners hand
 * to GuideClickHandler. addAdItem adds an ad row through the same add call.
 */
package com.mirilio.ui.b;

import android.content.Context;
import android.os.Bundle;

import com.lansavik.clean.ui.adapter.ItemList;
import com.lansavik.mirilio.R;
import com.mirilio.ui.b.a.AdItem;
import com.mirilio.ui.b.a.GuideItem;
import com.mirilio.ui.b.a.TipItem;

/**
 * 功能推荐的内容构建
 */
public class GuideBuilder extends ItemList {

    private Context context;

    public GuideBuilder(Context context) {
        this.context = context;
    }

    /**
     * Adds the ad row; called before build, so it comes first in the list.
     */
    public void addAdItem(AdItem item) {
        add(item);
    }

    /**
     * Returns this so the caller can chain. With FROM = "from_junk" and detailSize set, the rows
     * are: deep-clean card showing detailSize, boost card, tip, app manager, virus, traffic, phone
     * info and help, which is eight rows. With FROM = "f_am_apk", the rows are: garbage card,
     * app-lock card, tip, virus, traffic, phone info and help, because the app-manager entry is
     * dropped. A null Bundle, a missing or null FROM, or any other value takes the garbage-card
     * and app-lock path and keeps app manager.
     */
    public GuideBuilder build(Bundle data) {
        boolean isFromGarbage = false;
        boolean isFromApp = false;
        // Stays null unless the Bundle holds detailSize; while it is null, the deep-clean card
        // falls back to its description resource.
        CharSequence detailSize = null;
        if (data != null) {
            detailSize = data.getCharSequence("detailSize");
            // containsKey and the null check below mean that a Bundle without FROM, or with a null
            // FROM, leaves both flags false.
            if (data.containsKey("FROM")) {
                String from = data.getString("FROM");
                if (from != null) {
                    if (from.equals("f_am_apk") || from.equals("f_am_apptype")) {
                        isFromApp = true;
                    } else if (from.equals("from_junk")) {
                        isFromGarbage = true;
                    }
                }
            }
        }
        if (isFromGarbage) {
            // 如果是从垃圾清理页进来的，放垃圾清理，加速
            add(new GuideItemBuilder()
                    .setIconRes(R.drawable.ic_adv_clean)
                    .setTitleRes(R.string.guilde_gabage_title)
                    .setDescRes(R.string.guilde_gabage_message)
                    .setButtonRes(R.string.deap_clean)
                    .setText(detailSize == null ? null : detailSize)
                    .setType(GuideItem.TYPE_BIG)
                    .setTarget(GuideClickHandler.ACTION_GARBAGE_DEEP)
                    .build());
            add(new GuideItemBuilder()
                    .setIconRes(R.drawable.ic_boost)
                    .setTitleRes(R.string.guilde_clean_title)
                    .setDescRes(R.string.guilde_clean_message)
                    .setButtonRes(R.string.title_upspeed)
                    .setType(GuideItem.TYPE_BIG)
                    .setTarget(GuideClickHandler.ACTION_BOOST)
                    .build());
        } else {
            // 没有证据说明是从垃圾清理进来的，放应用锁、垃圾清理
            add(new GuideItemBuilder()
                    .setIconRes(R.drawable.ic_adv_clean)
                    .setTitleRes(R.string.guilde_gabage_title)
                    .setDescRes(R.string.guilde_gabage_message)
                    .setButtonRes(R.string.title_garbage_clean)
                    .setType(GuideItem.TYPE_BIG)
                    .setTarget(GuideClickHandler.ACTION_GARBAGE)
                    .build());
            add(new GuideItemBuilder()
                    .setIconRes(R.drawable.ic_applock)
                    .setTitleRes(R.string.guilde_locker_title)
                    .setDescRes(R.string.guilde_locker_message)
                    .setButtonRes(R.string.guilde_locker_button)
                    .setType(GuideItem.TYPE_BIG)
                    .setTarget(GuideClickHandler.ACTION_LOCKER)
                    .build());
        }
        // The tip row sits between the two big cards and the smaller TYPE_ITEM entries below it.
        add(new TipItem(R.string.guilde_more_tip));
        // Coming from the app screens ("f_am_apk" or "f_am_apptype") leaves out the app-manager
        // entry.
        if (isFromApp == false){
            add(new GuideItemBuilder()
                    .setIconRes(R.drawable.ic_app_man)
                    .setTitleRes(R.string.title_app_manager)
                    .setDescRes(R.string.app_man_des)
                    .setButtonRes(R.string.master_manage)
                    .setType(GuideItem.TYPE_ITEM)
                    .setTarget(GuideClickHandler.ACTION_MANAGER)
                    .build());
        }
        add(new GuideItemBuilder()
                .setIconRes(R.drawable.ic_virus)
                .setTitleRes(R.string.virus_scan)
                .setDescRes(R.string.virus_scan_des)
                .setButtonRes(R.string.check)
                .setType(GuideItem.TYPE_ITEM)
                .setTarget(GuideClickHandler.ACTION_VIRUS)
                .build());
        add(new GuideItemBuilder()
                .setIconRes(R.drawable.ic_data)
                .setTitleRes(R.string.guilde_traffic_title)
                .setDescRes(R.string.guilde_traffic_message)
                .setButtonRes(R.string.setup)
                .setType(GuideItem.TYPE_ITEM)
                .setTarget(GuideClickHandler.ACTION_TRAFFIC)
                .build());
        add(new GuideItemBuilder()
                .setIconRes(R.drawable.ic_phone_info)
                .setTitleRes(R.string.tool_phone_info)
                .setDescRes(R.string.phone_info_des)
                .setButtonRes(R.string.view)
                .setType(GuideItem.TYPE_ITEM)
                .setTarget(GuideClickHandler.ACTION_PHONE_INFO)
                .build());
        add(new GuideItemBuilder()
                .setIconRes(R.drawable.ic_common_problem)
                .setTitleRes(R.string.common_problem)
                .setDescRes(R.string.common_problem_des)
                .setButtonRes(R.string.view)
                .setType(GuideItem.TYPE_ITEM)
                .setTarget(GuideClickHandler.ACTION_HELP)
                .build());
        return this;
    }

}
