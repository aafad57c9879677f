/*
 * Builds a three-page intro pager from fixed image resources, with one dot indicator per page, a
 * skip button on every page but the last and a start button only on the last. Construction
 * inflates the layout, then initBanner fills the pager and the indicator row; afterwards
 * GuidePageChangeListener keeps the buttons and dots in step with the selected page. Both buttons
 * launch StartActivity and finish the hosting activity, so the view's context must be an Activity.
 */
package com.renrilor.mainapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 引导页轮播视图
 */
public class BannerView extends FrameLayout {

    ViewPager viewPager;
    private ArrayList<View> mListViews;
    private BannerAdapter adapter;                            //viewpager适配器
    /**
     * Page order follows this array; its length sets the page and dot count, and the listener
     * treats index 2 as the last page.
     */
    private static final int[] IMG = {R.mipmap.yg_loding_1, R.mipmap.yg_loding_2, R.mipmap.yg_loding_3};    //轮播图片
    ViewGroup viewGroup;                            //表示viewpager位置指示器
    ViewGroup viewButton;                            //跳过按钮布局
    ViewGroup viewButtonGo;                            //立即体验按钮布局
    private ImageView imageView;
    /**
     * One indicator per page, indexed like mListViews, so a page position indexes straight into
     * it.
     */
    private ImageView[] imageViews;

    private Context mContext;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    private void init() {
        // Must run before the findViewById calls, which look up children of the inflated layout.
        inflate(mContext, R.layout.layout_banner, this);

        viewGroup = findViewById(R.id.viewGroup);
        viewButton = findViewById(R.id.viewButton);
        viewPager = findViewById(R.id.viewPager);
        mListViews = new ArrayList<View>();

        initBanner();
    }

    /**
     * 初始化Banner视图
     */
    private void initBanner() {
        //设置图片
        for (int ims : IMG) {
            ImageView img = new ImageView(mContext);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(ims);
            mListViews.add(img);
        }

        //按钮
        ImageButton button = new ImageButton(mContext);
        button.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_loding_ks));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                mContext.startActivity(new Intent(mContext, StartActivity.class));
                // The cast needs the view's context to be an Activity; finishing it takes the
                // intro off the back stack, so Back from StartActivity does not return here.
                Activity activity = (Activity) mContext;
                activity.finish();
            }
        });
        viewButton.addView(button);
        // Starts hidden because the pager opens on page 0; onPageSelected shows it only on page 2.
        viewButton.setVisibility(View.GONE);

        //按钮跳过按钮跳转
        ImageButton buttonGoto = findViewById(R.id.buttonGoto);
        buttonGoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                mContext.startActivity(new Intent(mContext, StartActivity.class));
                Activity activity = (Activity) mContext;
                activity.finish();
            }
        });

        imageViews = new ImageView[mListViews.size()];
        for (int i = 0; i < mListViews.size(); i++) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LayoutParams(ScreenUtils.dp2px(mContext, 21), ScreenUtils.dp2px(mContext, 10.5f)));
            imageView.setPadding(2, 2, 2, 2);
            imageView.setImageResource(R.drawable.selector_banner);
            imageViews[i] = imageView;
            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                imageViews[i].setSelected(true);
            } else {
                imageViews[i].setSelected(false);
            }

            viewGroup.addView(imageViews[i]);
        }
        // The adapter gets the same list the dot count was taken from, so pages and dots stay
        // one-to-one.
        adapter = new BannerAdapter(mListViews);
        viewPager.setAdapter(adapter);
        /*绑定一个监听器*/
        viewPager.addOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 指引页面改监听器
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Latest scroll state from onPageScrollStateChanged, read in onPageScrolled to tell a user
         * drag from a settled page.
         */
        private int state = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Both offsets are zero only when a page sits exactly in place, e.g. position 0 with
            // offset 0.0 while the user drags toward a page before the first, where the pager
            // cannot move.
            if (positionOffsetPixels + positionOffset == 0.0f) {
                // In that case the parent may take the gesture; in every other case the pager
                // keeps touch events to itself.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && position == 0) {
                    // 拖动第一页时允许父布局拦截触摸事件
                    viewPager.requestDisallowInterceptTouchEvent(false);
                } else {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                viewPager.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.state = state;
        }

        @Override
        public void onPageSelected(int position) {
            // Position 2 is the last of the three pages: start button shown, skip button and dots
            // hidden.
            if (position == 2) {
                viewButton.setVisibility(View.VISIBLE);
            } else {
                viewButton.setVisibility(View.GONE);
            }

            //按钮是否隐藏
            ImageButton buttonGoto = findViewById(R.id.buttonGoto);
            if (position == 2) {
                buttonGoto.setVisibility(View.GONE);
            } else {
                buttonGoto.setVisibility(View.VISIBLE);
            }

            // Leaves only the current dot selected; on the last page every dot is hidden instead.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setSelected(true);
                if (position != i) {
                    imageViews[i].setSelected(false);
                }
                if (position == 2) {
                    imageViews[i].setVisibility(View.GONE);
                } else {
                    imageViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
