/*
 * A two-button dialog for choosing a start and end time, where the picker wheels and the label
 * format both follow the chooseType given at construction. Tapping the start or end label or its
 * button records which one was hit in clickedBtn, then opens one shared TimePickerDialog. That
 * picker's callback writes the picked value back to startTime or endTime and refreshes the label.
 * Call setStartTime and setEndTime before showDialog, because initView reads both fields to fill
 * the labels. For the year, year-month and year-month-day types, every start value passes through
 * DateTimeUtil.convertTimeAfterDawn and every end value through convertTimeBeforeDawn.
 */
package com.dorvorix.logistics.warehouse.views.dialog;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class ChooseDayTimeRangeDialog extends CommonBaseSafeDialog{
    /**
     * Values 0 to 5 each map to one picker Type in showDialog and to one label pattern in
     * convertDateTimeDescType.
     */
    public static final int CHOOSE_TYPE_ALL=0;
    public static final int CHOOSE_TYPE_YEAR=1;
    public static final int CHOOSE_TYPE_YEAR_MONTH=2;
    public static final int CHOOSE_TYPE_YEAR_MONTH_DAY=3;
    public static final int CHOOSE_TYPE_MONTH_DAY_HOUR_MIN=4;

    public static final int CHOOSE_TYPE_HOURS_MINS=5;

    static final int CLICKED_BTN_START=0;
    static final int CLICKED_BTN_END=1;
    /**
     * Tells the shared picker callback which field the picked time belongs to.
     */
    private int clickedBtn=CLICKED_BTN_START;
    private int chooseType=CHOOSE_TYPE_ALL;
    private AppCompatActivity mActivity;
    private TimePickerDialog mTimePickerDialog;
    private TimePickerDialog.Builder mBuilder;
    private long startTime;
    private long endTime;

    public ChooseDayTimeRangeDialog(AppCompatActivity activity, int chooseType) {
        super(activity, R.style.ProgressHUD);
        mActivity = activity;
        this.chooseType=chooseType;
        mBuilder= new TimePickerDialog.Builder();
    }

    /**
     * A value of zero or less is replaced with the current time before it is normalised, so
     * passing 0 starts the range at now.
     */
    public ChooseDayTimeRangeDialog setStartTime(long startTime){
        this.startTime=standartStartTime((startTime<=0)?System.currentTimeMillis():startTime);
        return this;
    }

    public ChooseDayTimeRangeDialog setEndTime(long endTime){
        this.endTime=standartEndTime((endTime<=0)?System.currentTimeMillis():endTime);
        return this;
    }

    /**
     * With a chooseType outside 0 to 5, no case matches, so the builder keeps its default type.
     * initView runs before initTimePickerDialog, so the builder already holds the date callback
     * when build() is called.
     */
    public ChooseDayTimeRangeDialog showDialog(boolean cancelable,OnDayTimeRangeChooseListener listener){
        switch (chooseType){
            case CHOOSE_TYPE_YEAR:{
                mBuilder.setType(Type.YEAR);
                break;
            }
            case CHOOSE_TYPE_ALL: {
                mBuilder.setType(Type.ALL);
                break;
            }
            case CHOOSE_TYPE_HOURS_MINS: {
                mBuilder.setType(Type.HOURS_MINS);
                break;
            }
            case CHOOSE_TYPE_MONTH_DAY_HOUR_MIN: {
                mBuilder.setType(Type.MONTH_DAY_HOUR_MIN);
                break;
            }
            case CHOOSE_TYPE_YEAR_MONTH_DAY: {
                mBuilder.setType(Type.YEAR_MONTH_DAY);
                break;
            }
            case CHOOSE_TYPE_YEAR_MONTH: {
                mBuilder.setType(Type.YEAR_MONTH);
                break;
            }
        }
        initView(cancelable,listener);
        initTimePickerDialog();
        return this;
    }

    private void initTimePickerDialog() {
        mBuilder
                .setThemeColor(mActivity.getResources().getColor(R.color.dark_green))
                .setTitleStringId("")
                .setWheelItemTextSize(12);
        mTimePickerDialog=mBuilder.build();
    }

    /**
     * Inflates the shared two-button frame and places the range layout into its content area, then
     * wires up the labels, the picker callback and both buttons, and shows the dialog.
     */
    private ChooseDayTimeRangeDialog initView(boolean cancelable, final OnDayTimeRangeChooseListener listener) {
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_two_btn, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title);

        Button btnOne = (Button) dialogView.findViewById(R.id.btn_one);
        Button btnTwo = (Button) dialogView.findViewById(R.id.btn_two);

        //插入自定义布局
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.item_dialog_choose_daytime_range, null);
        final TextView tvStartDayTime = (TextView) contentView.findViewById(R.id.tv_start_daytime);
        ImageButton ibChooseStartDayTime = (ImageButton) contentView.findViewById(R.id.ib_choose_start_daytime);
        final TextView tvEndDayTime = (TextView) contentView.findViewById(R.id.tv_end_daytime);
        ImageButton ibChooseEndDayTime = (ImageButton) contentView.findViewById(R.id.ib_choose_end_daytime);

        //起始时间
        tvStartDayTime.setText(convertDateTimeDescType(startTime));
        tvEndDayTime.setText(convertDateTimeDescType(endTime));
        tvStartDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBtnClicked();
            }
        });
        ibChooseStartDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBtnClicked();
            }
        });
        tvEndDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endBtnClicked();
            }
        });
        ibChooseEndDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endBtnClicked();
            }
        });

        //时间选择回调
        mBuilder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                if(clickedBtn==CLICKED_BTN_START){
                    // If the new start is later than the current end, the end is moved to the end
                    // of the start's day (for day types) so the range never inverts.
                    startTime=standartStartTime(millseconds);
                    tvStartDayTime.setText(convertDateTimeDescType(startTime));
                    if(endTime<startTime){
                        endTime=standartEndTime(startTime);
                        tvEndDayTime.setText(convertDateTimeDescType(endTime));
                    }
                }else if(CLICKED_BTN_END==clickedBtn){
                    // The end branch does not compare against startTime; an inverted range is
                    // caught only when the confirm button is pressed.
                    endTime=standartEndTime(millseconds);
                    tvEndDayTime.setText(convertDateTimeDescType(endTime));
                }
            }
        });

        FrameLayout viewLayout = (FrameLayout) dialogView.findViewById(R.id.content_fl);
        viewLayout.addView(contentView);
        titleTv.setText("选择时间范围");
        btnOne.setText("关闭");
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnTwo.setText("确定");
        // Confirm shows a toast and keeps the dialog open while end is before start. Otherwise it
        // passes both values to the listener, if there is one, but does not dismiss the dialog.
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(endTime<startTime){
                    ToastUtils.show("结束时间不能小于开始时间");
                }else if(listener!=null){
                    listener.onDayTimeChoosed(startTime,endTime);
                }
            }
        });
        setContentView(dialogView);
        // When cancelable is true, the dialog's default back-key and outside-touch behaviour is
        // left unchanged.
        if (!cancelable) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        show();
        return this;
    }


    private long standartStartTime(long startTime) {
        return chooseType==CHOOSE_TYPE_YEAR||chooseType==CHOOSE_TYPE_YEAR_MONTH||chooseType==CHOOSE_TYPE_YEAR_MONTH_DAY?DateTimeUtil.convertTimeAfterDawn(startTime):startTime;
    }

    private long standartEndTime(long endTime) {
        return chooseType==CHOOSE_TYPE_YEAR||chooseType==CHOOSE_TYPE_YEAR_MONTH||chooseType==CHOOSE_TYPE_YEAR_MONTH_DAY?DateTimeUtil.convertTimeBeforeDawn(endTime):endTime;
    }

    /**
     * The start picker gets no lower bound, because any start is allowed and the callback pulls
     * the end forward when needed.
     */
    private void startBtnClicked() {
        clickedBtn=CLICKED_BTN_START;
        mBuilder.setMinMillseconds(0);
        mBuilder.setCurrentMillseconds(standartStartTime(startTime));
        mTimePickerDialog.show(mActivity.getSupportFragmentManager(),ChooseDayTimeRangeDialog.class.getSimpleName());
    }

    /**
     * The picker's lower bound is the start, and it opens at whichever of the two times is later.
     * For example, with start 1000 and end 500 it opens at 1000.
     */
    private void endBtnClicked() {
        clickedBtn=CLICKED_BTN_END;
        mBuilder.setMinMillseconds(standartStartTime(startTime));
        long curEndTime=endTime>startTime?endTime:startTime;
        mBuilder.setCurrentMillseconds(standartEndTime(curEndTime));
        mTimePickerDialog.show(mActivity.getSupportFragmentManager(),ChooseDayTimeRangeDialog.class.getSimpleName());
    }
    /**
     * Chooses a date pattern that shows only the fields the chosen type can pick. An unknown type
     * returns the initial empty string.
     */
    private String convertDateTimeDescType(long time) {
        String dateTimeDesc="";
        switch (chooseType){
            case CHOOSE_TYPE_ALL:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"yyyy年MM月dd日 HH:mm:ss");
                break;
            }
            case CHOOSE_TYPE_YEAR:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"yyyy年");
                break;
            }
            case CHOOSE_TYPE_YEAR_MONTH:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"yyyy年MM月");
                break;
            }
            case CHOOSE_TYPE_YEAR_MONTH_DAY:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"yyyy年MM月dd日");
                break;
            }
            case CHOOSE_TYPE_MONTH_DAY_HOUR_MIN:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"MM月dd日 HH:mm");
                break;
            }
            case CHOOSE_TYPE_HOURS_MINS:{
                dateTimeDesc=DateTimeUtil.ConvertLongToDateTime(time,"HH时mm分");
                break;
            }
        }
        return dateTimeDesc;
    }


    public interface OnDayTimeRangeChooseListener{
        public void onDayTimeChoosed(long startTime, long endTime);
    }

}
