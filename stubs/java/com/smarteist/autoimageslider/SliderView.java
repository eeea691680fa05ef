// Stand-in for autoimageslider (com.smarteist.autoimageslider): swipeable pages from a SliderViewAdapter with dots at the bottom, turning by themselves once auto-cycle starts.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    /** Cycle to the last page, then back to the first, and so on. */
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private boolean backAndForth;
    private int step = 1;
    private long intervalMillis = 2000;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            postDelayed(this, intervalMillis);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        invalidate();
    }

    /** The dots do not animate. */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** Pages always slide plainly. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Without AUTO_CYCLE_DIRECTION_BACK_AND_FORTH, the cycle goes forward and wraps to the first page. */
    public void setAutoCycleDirection(int direction) {
        backAndForth = direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    /** Time each page shows while cycling. */
    public void setScrollTimeInSec(int seconds) {
        intervalMillis = seconds * 1000L;
    }

    /** Turns the page every scroll time until the view leaves the window. */
    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, intervalMillis);
    }

    private void showNextPage() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        int next = pager.getCurrentItem() + step;
        if (next < 0 || next >= count) {
            if (backAndForth) {
                step = -step;
                next = pager.getCurrentItem() + step;
            } else {
                next = 0;
            }
        }
        pager.setCurrentItem(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** One dot per page along the bottom, the current one in the selected colour. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = 4 * density;
        float spacing = 4 * radius;
        float x = getWidth() / 2f - (count - 1) * spacing / 2;
        float y = getHeight() - 3 * radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * spacing, y, radius, paint);
        }
    }
}
