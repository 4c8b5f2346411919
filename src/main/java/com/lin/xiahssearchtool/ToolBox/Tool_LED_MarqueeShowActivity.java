/*
 * Shows one stored tip full screen as an LED-style marquee. It reads the tip's id from the
 * launching intent, then takes the colours, text, direction, fill type, size, speed, radius and
 * spacing from the tip database. onCreate hides the system bars, binds the views through
 * ButterKnife, looks up the tip and hands it to showTipBean, which sets up the LED text view and
 * the scrolling container around it. A tap on either view goes to checkDouble, and two taps less
 * than two seconds apart close the screen.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lin.xiahssearchtool.Activity.BaseActivity;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBean;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Tool_LED_MarqueeShowActivity extends BaseActivity {

    @Bind(R.id.id_led_view)
    Tool_LEDTextView mIdLedView;
    @Bind(R.id.id_super_view)
    Tool_SuperMarqueeView mIdSuperView;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.container)
    RelativeLayout mContainer;

    /**
     * Time of the previous tap in milliseconds. It starts at zero, so the first tap always falls
     * far outside the two-second window.
     */
    private long mLastClickTime ;
    private String mTanTextVluae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sttv_marquee_show);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Binding must follow setContentView, because the listeners and showTipBean below all
        // dereference the bound fields.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        Intent intent=getIntent();
        String id = intent.getStringExtra("tipID");
        // An id with no stored tip gives null and the screen closes. finish only schedules the
        // close, so the tap listeners below are still attached.
        TipBean tipBean = TipBeanSqlUtil.getInstance().searchByID(id);
        if (tipBean!=null){
            Log.d("MarqueeShowActivity00",tipBean.getTipName());
            showTipBean(tipBean);
        }else{
            finish();
        }

        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
    }

    /**
     * 双击事件
     * @param view
     */
    private void checkDouble(View view) {
        Log.d("MarqueeShowActivity00","checkDouble");
        long curClickTime = System.currentTimeMillis() ;
        // Example: taps at 10000 ms and 11500 ms give 1500, which is under 2000, so the screen
        // closes. A tap 3000 ms after the last one only shows the warning toast asking for one
        // more tap.
        long duration = curClickTime- mLastClickTime;
        if(duration<2000) {
            finish();
        }else{
            ToastUtil.warning("再点击一次即可退出！");
        }
        // This is stored after either branch, so each tap starts a new window measured from
        // itself.
        mLastClickTime = curClickTime ;
    }

    /**
     * 填充对象
     * @param tipBean
     */
    private void showTipBean(TipBean tipBean) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so the
        // stored colours must be in a format it accepts, such as #RRGGBB.
        mIdSuperView.setBackgroundColor(Color.parseColor(tipBean.getBgColor()));

        mIdLedView.setLedColor(Color.parseColor(tipBean.getTextColor()));
        mIdLedView.setText(tipBean.getTipName());

        // Stored values map through the view's enum, so 1 means left here even though the view's
        // own constant 1 means up. Any value outside 0 to 3 scrolls down.
        switch (tipBean.getDirecet()){
            case 0://静止
                mIdSuperView.stopScroll();
                // The posted repeat runs later on the UI thread. If layout has happened by then,
                // the centring in stopScroll uses measured widths instead of zeros.
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
            case 1://向左
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Left);
                break;
            case 2://向右
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Right);
                break;
            case 3://向上
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Up);
                break;
            default:
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Down);
                break;
        }

        switch (tipBean.getFillType()){
            case 1:
                mIdLedView.setLedType("1");
                break;
            case 2:
                mIdLedView.setLedType("2");
                break;
            default:
                // Any fill type other than 1 or 2 uses the app icon drawable as the light shape,
                // and the drawable is set before switching to type "3".
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
        }

        mIdLedView.setLedTextSize(tipBean.getTextSize());
        // Speed becomes the number of pixels moved on each tick of the marquee loop, which ticks
        // every 5 ms.
        mIdSuperView.setSpeed(tipBean.getTextSpeed());

        mIdLedView.setLedRadius(tipBean.getTextRadio());
        mIdLedView.setLedSpace(tipBean.getTextSpace());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
