// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only what jbcar calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Its layout sits in a bubble above or below popupInfo.atView (above for Top, below for Bottom,
 * else on the side with more room), its arrow pointing at the middle of atView.
 */
public abstract class BubbleAttachPopupView extends BasePopupView {
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int shadowSize;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowX;
    private boolean isShowUp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        popupContainer.setBackground(new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Rect b = getBounds();
                float top = b.top + shadowSize + (isShowUp ? 0 : arrowHeight);
                float bottom = b.bottom - shadowSize - (isShowUp ? arrowHeight : 0);
                float baseY = isShowUp ? bottom : top;
                Path path = new Path();
                path.addRect(b.left + shadowSize, top, b.right - shadowSize, bottom, Path.Direction.CW);
                path.moveTo(arrowX - arrowWidth / 2f, baseY);
                path.lineTo(arrowX, isShowUp ? bottom + arrowHeight : top - arrowHeight);
                path.lineTo(arrowX + arrowWidth / 2f, baseY);
                path.close();
                paint.setColor(bubbleColor);
                paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
                canvas.drawPath(path, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    public BasePopupView show() {
        View at = popupInfo.atView;
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition == null && loc[1] + at.getHeight() / 2 > at.getRootView().getHeight() / 2;
        applyBubble();
        return super.show();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo.atView;
        int[] me = new int[2];
        int[] it = new int[2];
        getLocationInWindow(me);
        at.getLocationInWindow(it);
        int x = it[0] - me[0] + (popupInfo.isCenterHorizontal ? (at.getWidth() - popupContainer.getWidth()) / 2 : 0);
        x = Math.max(0, Math.min(x, getWidth() - popupContainer.getWidth()));
        popupContainer.setTranslationX(x);
        popupContainer.setTranslationY(isShowUp ? it[1] - me[1] - popupContainer.getHeight() : it[1] - me[1] + at.getHeight());
        arrowX = it[0] - me[0] + at.getWidth() / 2 - x;
        popupContainer.invalidate();
    }

    private BubbleAttachPopupView applyBubble() {
        popupContainer.setPadding(shadowSize, shadowSize + (isShowUp ? 0 : arrowHeight), shadowSize, shadowSize + (isShowUp ? arrowHeight : 0));
        popupContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleColor = color;
        return applyBubble();
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        return applyBubble();
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        shadowColor = color;
        return applyBubble();
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return applyBubble();
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return applyBubble();
    }

    /** Rounds the bubble's corners and the arrow's tip. */
    public BubbleAttachPopupView setArrowRadius(int radius) {
        paint.setPathEffect(new CornerPathEffect(radius));
        return applyBubble();
    }
}
