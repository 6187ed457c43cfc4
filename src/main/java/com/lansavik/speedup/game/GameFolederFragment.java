/*
 * Screen with one button that builds a game-folder icon and passes it on to create a shortcut. A
 * click reads the speed-up records. With none, a notice dialog appears. Otherwise the first four
 * package names go to buildFolderIcon, which draws their icons into a 2x2 grid and then draws the
 * folder background. The bitmap is handed to the "firewall" module's navigator. loadAppIcons stops
 * at the first package that fails, and the last cell always gets the add icon.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.UpspeedRecord;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleNavigator;

import java.util.List;

public class GameFolederFragment extends MajorFragment implements View.OnClickListener {

    private Button addButton;

    Context context;
    private CleanDatabase cleanDb;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_game_folder;
    }

    @Override
    protected void initViews() {
        addButton = (Button) ViewFinder.findView(getContentView(), IdRes2.add);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        setTitleRes(StringResourceIds.shuct_game_folder);
        cleanDb = CleanDatabase.getInstance(context);
        addButton.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            StatsReporter.getInstance().reportGameFileAdd();
            createGameFolder();
        }
    }

    private void showNoGameDialog() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(StringResourceIds.title_notice);
        builder.setMessage(StringResourceIds.dialog_msg_no_speed_game);
        builder.setPositiveButton(StringResourceIds.dialog_yes, new UpSpeedPacListClickListener(
                this));
        builder.setNegativeButton(StringResourceIds.dialog_no, new CancelClickListener(this));
        builder.show();
    }

    private void createGameFolder() {
        try {
            List<UpspeedRecord> lines = cleanDb.listUpspeedPackages();
            // Only a null or empty list shows the dialog. Otherwise an icon is built.
            if (lines == null || lines.size() == 0) {
                showNoGameDialog();
            } else {
                // Only the first four records are used, and with fewer the remaining entries stay
                // null. Example: three records fill packages[0] to packages[2] and leave
                // packages[3] null.
                String[] packages = new String[4];
                for (int i = 0; i < lines.size(); i++) {
                    if (i > 3)
                        break;
                    packages[i] = lines.get(i).getPackageName();
                }
                Bitmap bitmap = buildFolderIcon(packages);

                // The shortcut goes through the "firewall" module, looked up by name at click
                // time.
                IModuleNavigator navigator = ModuleOperator.getModule("firewall", IModuleNavigator.class);

                // The toast is shown even when the module is missing and no shortcut is added.
                if (navigator != null)
                    navigator.addGameShortcut(getActivity(), bitmap);

                showToastResId(StringResourceIds.tip_create_game_folder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Bitmap buildFolderIcon(String[] packageName) {
        NinePatchDrawable bg = (NinePatchDrawable) getResources().getDrawable(DrawableIds.folder_bg);
        Rect paddingRect = new Rect();
        bg.getPadding(paddingRect);

        int mBackDrawableW = bg.getIntrinsicWidth();
        int mBackDrawableH = bg.getIntrinsicHeight();

        // Each cell is half the area inside the nine-patch padding, minus the spacing. Example: a
        // 100 by 100 background with padding 10 on every side gives (100 - 10 - 10) / 2 = 40, then
        // 40 - 5 = 35 pixels per side.
        int width = (bg.getIntrinsicWidth() - paddingRect.left - paddingRect.right)
                / 2;
        int height = (bg.getIntrinsicHeight() - paddingRect.top - paddingRect.bottom)
                / 2;

        // 指定一定的空白边距
        int spaceWidth = 5;
        width -= spaceWidth;
        height -= spaceWidth;

        // The bitmap has the background's full intrinsic size, so the padding stays part of the
        // icon.
        Bitmap bitmap = Bitmap.createBitmap(mBackDrawableW, mBackDrawableH,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        PaintFlagsDrawFilter df = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        canvas.setDrawFilter(df);

        int iCount = canvas.save();

        // 初始化matrix图像
        Matrix m = new Matrix();
        canvas.setMatrix(m);

        Drawable[] mDrawables = loadAppIcons(packageName);

        // loadAppIcons always returns four slots, so this branch always runs and the fourth slot
        // always holds the add icon, leaving room for at most three app icons.
        if (mDrawables.length > 1) {
            // 最后一格显示添加图标
            Drawable add = getResources().getDrawable(DrawableIds.ic_add);
            mDrawables[mDrawables.length - 1] = add;
        }
        int pos = 0;
        // pos counts only drawn icons, so a null slot leaves no gap and the next icon takes the
        // next cell. Cells go top-left, bottom-left, top-right, bottom-right: outer edges start at
        // the padding and inner edges at the middle.
        for (int i = 0; i < mDrawables.length; i++) {
            if (mDrawables[i] != null) {
                mDrawables[i].setBounds(0, 0, width, height);

                if (pos == 0)
                    m.setTranslate((float) (paddingRect.left), (float) (paddingRect.top));
                else if (pos == 1) {
                    m.setTranslate((float) (paddingRect.left), (float) (mBackDrawableH / 2));

                } else if (pos == 2)
                    m.setTranslate((float) (mBackDrawableW / 2), (float) (paddingRect.top));
                else if (pos == 3)
                    m.setTranslate((float) (mBackDrawableW / 2), (float) (mBackDrawableH / 2));
                pos++;
                // setMatrix replaces the canvas transform rather than adding to it, so each icon
                // is placed by its translation alone.
                canvas.setMatrix(m);
                mDrawables[i].draw(canvas);
            }
        }

        // The background is drawn last, with the identity transform and at full size, so it lands
        // on top of the icons.
        m.reset();
        canvas.setMatrix(m);
        bg.setBounds(0, 0, mBackDrawableW, mBackDrawableH);
        bg.draw(canvas);
        canvas.restoreToCount(iCount);

        return bitmap;
    }

    /**
     * 获取应用图标列表
     */
    public Drawable[] loadAppIcons(final String[] packageName) {
        // Slots are filled in order, and the first call that throws ends the filling, so later
        // slots stay null; buildFolderIcon skips null slots.
        Drawable[] drawableList = new Drawable[4];
        try {
            PackageManager pm = getActivity().getPackageManager();

            drawableList[0] = pm.getApplicationIcon(packageName[0]);
            drawableList[0].setFilterBitmap(true);
            drawableList[1] = pm.getApplicationIcon(packageName[1]);
            drawableList[2] = pm.getApplicationIcon(packageName[2]);
            drawableList[3] = pm.getApplicationIcon(packageName[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawableList;
    }

}
