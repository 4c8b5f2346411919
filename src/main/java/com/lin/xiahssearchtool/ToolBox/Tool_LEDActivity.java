/*
 * Provides an editor for a dot-matrix style scrolling text and opens it in a full-screen display.
 * Each setting (text, dot radius, spacing, speed, text size, colors, motion and fill style) is
 * read from DataUtil storage when the screen is created and pushed into two previews: the LED text
 * view and the marquee around it. Each change writes the new value back through DataUtil and then
 * reads it again to update the preview, so storage stays the one source of the current settings.
 * showLED copies those stored settings into a new TipBean row and starts the display activity with
 * that row's id.
 */
package com.lin.xiahssearchtool.ToolBox;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lin.xiahssearchtool.Activity.BaseActivity;
import com.lin.xiahssearchtool.Base.SearchMyApp;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBean;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBeanSqlUtil;
import com.lin.xiahssearchtool.R;
import com.lin.xiahssearchtool.Util.DataUtil;
import com.lin.xiahssearchtool.Util.TimeUtils;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Tool_LEDActivity extends BaseActivity {


    /**
     * These fields are assigned by the generated ViewBinder in the same package and stay null
     * until ButterKnife.bind runs in onCreate, so they must not be private.
     */
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_led_view)
    Tool_LEDTextView mIdLedView;
    @Bind(R.id.id_super_view)
    Tool_SuperMarqueeView mIdSuperView;
    @Bind(R.id.id_edit_view)
    MyEditView mIdEditView;
    @Bind(R.id.bt_fill_circle)
    RadioButton mBtFillCircle;
    @Bind(R.id.bt_fill_squal)
    RadioButton mBtFillSqual;
    @Bind(R.id.bt_fill_img)
    RadioButton mBtFillImg;
    @Bind(R.id.id_fill_img)
    ImageView mIdFillImg;
    @Bind(R.id.an_stop)
    RadioButton mAnStop;
    @Bind(R.id.an_left)
    RadioButton mAnLeft;
    @Bind(R.id.an_right)
    RadioButton mAnRight;
    @Bind(R.id.an_up)
    RadioButton mAnUp;
    @Bind(R.id.an_down)
    RadioButton mAnDown;
    @Bind(R.id.seekbar_text)
    Tool_MySeekbar mSeekbarText;
    @Bind(R.id.seekbar_seed)
    Tool_MySeekbar mSeekbarSeed;
    @Bind(R.id.seekbar_radio)
    Tool_MySeekbar mSeekbarRadio;
    @Bind(R.id.seekbar_space)
    Tool_MySeekbar mSeekbarSpace;
    @Bind(R.id.id_text_color)
    View mIdTextColor;
    @Bind(R.id.id_bg_color)
    View mIdBgColor;
    @Bind(R.id.bt_add)
    TextView mBtAdd;


    /**
     * setContentView must come before ButterKnife.bind, which needs every bound id in the inflated
     * layout. bind must come before setDataMethod, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_tool_led);
        ButterKnife.bind(this);
        setDataMethod();
        // Only the back action does anything here: it closes the screen. Title and menu taps are
        // ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The editor is refilled from storage on every resume, so it shows the last text that was
        // saved, including when the user returns from the display screen.
        mIdEditView.setText(DataUtil.getTanTextVluae(SearchMyApp.getContext()));
    }


    /**
     * Restores the settings one by one. Each seek bar gets its stored progress before its listener
     * is attached, so the restore does not write anything back, and the preview is then set once
     * by a direct call.
     */
    private void setDataMethod() {
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String cha) {
                // Empty text is skipped, so clearing the editor leaves the last non-empty text
                // both stored and shown.
                if (TextUtils.isEmpty(cha)) {
                    return;
                }
                // The text is stored first and then read back for the preview, so the preview
                // matches what showLED will save.
                DataUtil.setTanTextVluae(SearchMyApp.getContext(), cha);
                mIdLedView.setText(DataUtil.getTanTextVluae(SearchMyApp.getContext()));
            }

            @Override
            public void onclick(String cha) {

            }
        });
        int radio = DataUtil.getTanRadio(SearchMyApp.getContext());
        mSeekbarRadio.setProgress(radio);
        mSeekbarRadio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs on every progress step, whether the user or the code moved the bar, as
                // long as the listener is attached.
                DataUtil.setTanRadio(SearchMyApp.getContext(), progress);
                mIdLedView.setLedRadius(DataUtil.getTanRadio(SearchMyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This direct call is needed because setProgress ran before the listener existed and did
        // not update the preview.
        mIdLedView.setLedRadius(DataUtil.getTanRadio(SearchMyApp.getContext()));

        int space = DataUtil.getTanSpace(SearchMyApp.getContext());
        mSeekbarSpace.setProgress(space);
        mSeekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSpace(SearchMyApp.getContext(), progress);
                mIdLedView.setLedSpace(DataUtil.getTanSpace(SearchMyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedSpace(DataUtil.getTanSpace(SearchMyApp.getContext()));

        int seed = DataUtil.getTanSeed(SearchMyApp.getContext());
        mSeekbarSeed.setProgress(seed);
        mSeekbarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSeed(SearchMyApp.getContext(), progress);
                mIdSuperView.setSpeed(DataUtil.getTanSeed(SearchMyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSuperView.setSpeed(DataUtil.getTanSeed(SearchMyApp.getContext()));
        // Colors are stored as strings and parsed with Color.parseColor, which throws
        // IllegalArgumentException for text it cannot read. The stored value must therefore be in
        // a form it accepts, for example "#FF0000".
        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(SearchMyApp.getContext())));
        mIdSuperView.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(SearchMyApp.getContext())));

        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(SearchMyApp.getContext())));
        mIdLedView.setLedColor(Color.parseColor(DataUtil.getTanTextColor(SearchMyApp.getContext())));

        int size = DataUtil.getTanSize(SearchMyApp.getContext());
        mSeekbarText.setProgress(size);
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSize(SearchMyApp.getContext(), progress);
                mIdLedView.setLedTextSize(DataUtil.getTanSize(SearchMyApp.getContext()));
                // When stop is the selected motion, stopScroll is called again after each size
                // change.
                if (mAnStop.isChecked()) {
                    mIdSuperView.stopScroll();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedTextSize(DataUtil.getTanSize(SearchMyApp.getContext()));
        mIdBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at black. The chosen hex string is stored, the swatch is
                // repainted from that stored string, and the marquee background takes the int
                // color directly.
                YYColorPickerSDK.getInstance().choseColor(Tool_LEDActivity.this, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorHex) {
                        DataUtil.setTanBgColor(SearchMyApp.getContext(), colorHex);
                        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(SearchMyApp.getContext())));
                        mIdSuperView.setBackgroundColor(color);
                    }
                });
            }
        });
        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the background swatch, but starting from white and coloring the LED
                // dots.
                YYColorPickerSDK.getInstance().choseColor(Tool_LEDActivity.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorHex) {
                        DataUtil.setTanTextColor(SearchMyApp.getContext(), colorHex);
                        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(SearchMyApp.getContext())));
                        mIdLedView.setLedColor(color);
                    }
                });
            }
        });
        // Stored motion codes: 0 is stop, 1 left, 2 right, 3 up, and any other value is down
        // (onViewClicked stores 4 for down). For example, a stored 3 calls setDirect(Up) and
        // checks the up button. setChecked does not fire the click listener, so restoring the
        // buttons does not call onViewClicked or rewrite the stored code.
        int moveType = DataUtil.getMoveType(SearchMyApp.getContext());
        switch (moveType) {
            case 0:
                mIdSuperView.stopScroll();
                mAnStop.setChecked(true);
                // stopScroll is called now and again from a Runnable posted to the view. The
                // posted call runs only when the message queue reaches it, after onCreate returns,
                // so the stop also applies to whatever state the marquee has reached by then.
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
            case 1:
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Left);
                mAnLeft.setChecked(true);
                break;
            case 2:
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Right);
                mAnRight.setChecked(true);
                break;
            case 3:
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Up);
                mAnUp.setChecked(true);
                break;
            default:
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Down);
                mAnDown.setChecked(true);
                break;
        }
        // Stored fill codes: 1 is circle, 2 is square, and any other value is the image fill,
        // which onViewClicked stores as 3. setLedType receives the same code as a string.
        int fillType = DataUtil.getFillType(SearchMyApp.getContext());
        switch (fillType) {
            case 1:
                mBtFillCircle.setChecked(true);
                mIdLedView.setLedType("1");
                break;
            case 2:
                mBtFillSqual.setChecked(true);
                mIdLedView.setLedType("2");
                break;
            default:
                mBtFillImg.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
        }
        // Tapping either preview saves the current settings and opens the display, just like the
        // add button.
        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();

            }
        });
    }

    /**
     * Each branch stores a code through DataUtil and updates the matching preview. It uses the
     * same codes that setDataMethod reads when the screen is created, so a choice made here comes
     * back on the next launch.
     */
    @OnClick({R.id.bt_fill_circle, R.id.bt_fill_squal, R.id.bt_fill_img, R.id.an_stop, R.id.an_left, R.id.an_right, R.id.an_up, R.id.an_down, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_fill_circle:
                DataUtil.setFillType(SearchMyApp.getContext(), 1);
                mIdLedView.setLedType("1");

                break;
            case R.id.bt_fill_squal:
                DataUtil.setFillType(SearchMyApp.getContext(), 2);
                mIdLedView.setLedType("2");

                break;
            case R.id.bt_fill_img: {
                // In the image fill, the drawable is set on the LED view before the type switches
                // to "3", the same order used when the screen is restored.
                DataUtil.setFillType(SearchMyApp.getContext(), 3);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
            }
            case R.id.an_stop:
                // Stop stores code 0 and halts the marquee without setting a direction. Only the
                // direction buttons call setDirect.
                DataUtil.setMoveType(SearchMyApp.getContext(), 0);
                mIdSuperView.stopScroll();
                break;
            case R.id.an_left:
                DataUtil.setMoveType(SearchMyApp.getContext(), 1);
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Left);
                break;
            case R.id.an_right:
                DataUtil.setMoveType(SearchMyApp.getContext(), 2);
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Right);
                break;
            case R.id.an_up:
                DataUtil.setMoveType(SearchMyApp.getContext(), 3);
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Up);
                break;
            case R.id.an_down:
                DataUtil.setMoveType(SearchMyApp.getContext(), 4);
                mIdSuperView.setDirect(Tool_SuperMarqueeView.DirectEnum.Down);
                break;
            case R.id.bt_add:
                showLED();
                break;
        }
    }

    /**
     * Each call makes a new id with TimeUtils.createID and stores a new row, so repeated taps
     * store separate rows. The row is added before the display activity starts, and its id goes to
     * that activity as the "tipID" extra, the only data the intent carries.
     */
    private void showLED() {

        String tipID = TimeUtils.createID();
        // Every value is read from DataUtil instead of the views. After null, the id and the
        // string "LED", the arguments are: text, fill code, motion code, size, speed, radius,
        // spacing, text color, background color, the current time, and five false flags.
        TipBean tipBean = new TipBean(null, tipID, "LED", DataUtil.getTanTextVluae(SearchMyApp.getContext()),
                DataUtil.getFillType(SearchMyApp.getContext()), DataUtil.getMoveType(SearchMyApp.getContext()), DataUtil.getTanSize(SearchMyApp.getContext()), DataUtil.getTanSeed(SearchMyApp.getContext()),
                DataUtil.getTanRadio(SearchMyApp.getContext()), DataUtil.getTanSpace(SearchMyApp.getContext()), DataUtil.getTanTextColor(SearchMyApp.getContext()), DataUtil.getTanBgColor(SearchMyApp.getContext()), TimeUtils.getCurrentTime(), false, false, false, false, false);
        TipBeanSqlUtil.getInstance().add(tipBean);
        Intent intent = new Intent(this, Tool_LED_MarqueeShowActivity.class);
        intent.putExtra("tipID", tipID);
        startActivity(intent);
    }

}
