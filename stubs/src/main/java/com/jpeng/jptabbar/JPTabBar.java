// Stand-in for JPTabBar (com.jpeng.jptabbar), which no registry serves: only what jbcar calls.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

/**
 * One tab per entry of the Activity's @Titles field, with the icon from @NorIcons, or @SeleIcons
 * while selected, and a badge. A tab click selects it and its page in the container.
 */
public class JPTabBar extends LinearLayout {
    private int[] titles;
    private int[] norIcons;
    private int[] seleIcons;
    private final ImageView[] icons;
    private final TextView[] texts;
    private final TextView[] badges;
    private ViewPager container;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context activity = context;
        while (!(activity instanceof Activity)) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        try {
            for (Field field : activity.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Titles.class)) {
                    titles = (int[]) field.get(activity);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    norIcons = (int[]) field.get(activity);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    seleIcons = (int[]) field.get(activity);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        icons = new ImageView[titles.length];
        texts = new TextView[titles.length];
        badges = new TextView[titles.length];
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(context);
            item.addView(icons[i], (int) (24 * dp), (int) (24 * dp));
            texts[i] = new TextView(context);
            texts[i].setText(titles[i]);
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(texts[i]);
            badges[i] = new TextView(context);
            badges[i].setTextColor(Color.WHITE);
            badges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badges[i].setGravity(Gravity.CENTER);
            badges[i].setMinWidth((int) (16 * dp));
            badges[i].setMinHeight((int) (16 * dp));
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(8 * dp);
            badges[i].setBackground(dot);
            badges[i].setVisibility(GONE);
            FrameLayout tab = new FrameLayout(context);
            tab.addView(item, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (20 * dp);
            tab.addView(badges[i], badgeParams);
            final int index = i;
            tab.setOnClickListener(v -> {
                select(index);
                if (container != null) {
                    container.setCurrentItem(index, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < titles.length; i++) {
            icons[i].setImageResource(i == index ? seleIcons[i] : norIcons[i]);
            // Colors and sizes are fixed here and the XML attributes are not read, unlike
            // JPTabBar, which takes its tab colors and sizes from attributes such as
            // TabNormalColor and TabSelectColor.
            texts[i].setTextColor(i == index ? 0xFF1296DB : 0xFFAAAAAA);
        }
    }

    public void setContainer(ViewPager pager) {
        container = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void showBadge(int position, String text) {
        badges[position].setText(text);
        badges[position].setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        badges[position].setVisibility(GONE);
    }
}
