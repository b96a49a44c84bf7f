/*
 * Stand-in for ShowcaseView (com.github.mreram:showcaseview, package smartdevelop.ir.eram.showcaseviewlib):
 * that library is not served here. Written from the calls the app makes.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * A full-screen overlay that dims everything but the target view and shows a box with a title and a
 * text below the target (above it when there is no room below). show() adds it to the activity's
 * decor view; it stays, taking every touch, until a tap that its DismissType accepts removes it.
 */
@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {
    private static final int DIM_COLOR = 0x99000000;

    private final View target;
    private final Gravity gravity;
    private final DismissType dismissType;
    private final LinearLayout messageBox;
    private final Paint dimPaint = new Paint();
    private final Rect targetRect = new Rect();
    private final int margin;

    private GuideView(Context context, View target, String title, String contentText, Gravity gravity,
                      DismissType dismissType) {
        super(context);
        this.target = target;
        this.gravity = gravity != null ? gravity : Gravity.auto;
        this.dismissType = dismissType != null ? dismissType : DismissType.targetView;
        this.margin = dp(16);
        setWillNotDraw(false);
        dimPaint.setColor(DIM_COLOR);

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setPadding(dp(12), dp(10), dp(12), dp(10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        messageBox.setBackground(background);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            messageBox.addView(titleView);
        }
        if (contentText != null) {
            TextView contentView = new TextView(context);
            contentView.setText(contentText);
            contentView.setTextColor(Color.DKGRAY);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageBox.addView(contentView);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        addView(messageBox, params);
    }

    /** Adds the guide over the activity's content. Showing it again while it is shown does nothing. */
    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = findDecor();
        if (decor == null) {
            return;
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The overlay is only removed from its parent and nothing is notified, whereas the library's
     * Builder accepts a GuideListener whose onDismiss is called with the target view when the
     * guide closes.
     */
    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private ViewGroup findDecor() {
        Activity activity = findActivity(getContext());
        if (activity == null && target != null) {
            activity = findActivity(target.getContext());
        }
        if (activity != null) {
            return (ViewGroup) activity.getWindow().getDecorView();
        }
        if (target != null && target.getRootView() instanceof ViewGroup) {
            return (ViewGroup) target.getRootView();
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (target != null && target.isAttachedToWindow()) {
            int[] self = new int[2];
            int[] other = new int[2];
            getLocationInWindow(self);
            target.getLocationInWindow(other);
            int x = other[0] - self[0];
            int y = other[1] - self[1];
            targetRect.set(x, y, x + target.getWidth(), y + target.getHeight());
        } else {
            targetRect.set(width / 2, height / 2, width / 2, height / 2);
        }
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int boxLeft = gravity == Gravity.center
                ? (width - boxWidth) / 2
                : targetRect.centerX() - boxWidth / 2;
        boxLeft = Math.max(margin, Math.min(boxLeft, width - margin - boxWidth));
        int boxTop = targetRect.bottom + margin;
        if (boxTop + boxHeight > height && targetRect.top - margin - boxHeight >= 0) {
            boxTop = targetRect.top - margin - boxHeight;
        }
        messageBox.layout(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
    }

    /**
     * Only four dim rectangles are painted around the target's bounds, leaving a plain
     * square-cornered hole; unlike the library, no indicator line or marker circles are drawn
     * between the message box and the target.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, width, targetRect.bottom, dimPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean inBox = x >= messageBox.getLeft() && x < messageBox.getRight()
                    && y >= messageBox.getTop() && y < messageBox.getBottom();
            switch (dismissType) {
                case anywhere:
                    performClick();
                    break;
                case outside:
                    if (!inBox) {
                        dismiss();
                    }
                    break;
                case targetView:
                    if (targetRect.contains(x, y)) {
                        dismiss();
                    }
                    break;
                case selfView:
                    if (inBox) {
                        dismiss();
                    }
                    break;
            }
        }
        return true;
    }

    /** A click (a tap with no position) closes the guide when any tap may: DismissType.anywhere. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (dismissType == DismissType.anywhere) {
            dismiss();
        }
        return true;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity;
        private DismissType dismissType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public GuideView build() {
            Context ctx = context != null ? context : (targetView != null ? targetView.getContext() : null);
            if (ctx == null) {
                throw new IllegalStateException("GuideView needs a context or a target view");
            }
            return new GuideView(ctx, targetView, title, contentText, gravity, dismissType);
        }
    }
}
