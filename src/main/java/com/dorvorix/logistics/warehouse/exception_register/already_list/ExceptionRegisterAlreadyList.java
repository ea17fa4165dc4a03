/*
 * Screen that lists goods exceptions already registered within a date range, optionally filtered
 * by an order number. initData creates the presenter and sets the default range. initViews relies
 * on initData having already run, because it reads that range, labels it, and starts the first
 * load through the presenter. The filter button opens a range dialog that reloads the list once a
 * range is chosen, and the find button reloads with the current search text. Presenter results
 * replace the adapter's reason map and rows, and a row's detail button passes the row and that map
 * to the detail screen.
 */
package com.dorvorix.logistics.warehouse.exception_register.already_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.ChooseDayTimeRangeDialog;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ExceptionRegisterAlreadyList extends SPBaseActivity implements ExceptionRegisterAlreadyListContract.View{

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.tv_search_time)
    TextView tvSearchTime;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.listView)
    RecyclerView listView;

    private ExceptionRegisterAlreadyListAdapter mAdapter;
    private ExceptionRegisterAlreadyListContract.Presenter mPresenter;

    /**
     * Kept from the last successful load so go2Detail can pass it to the detail screen; it is null
     * before the first load.
     */
    private Map<Integer, String> exceptionReasonMap;
    private List<DetailResultDO.Model> dataList;


    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ExceptionRegisterAlreadyListContract.Presenter(this, this);
        setSearchTime();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exception_register_already_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("已提交异常配件");
        findEt.setShowDeleteIcon(true);
        actionBarRightBtn.setText("筛选");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        // The label is the view's hint text followed by the start and end dates. With the defaults
        // the two dates are seven days apart, ending today.
        tvSearchTime.setText(tvSearchTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd") + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd"));
        // A one-column staggered grid lays rows out as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ExceptionRegisterAlreadyListAdapter(this);
        listView.setAdapter(mAdapter);
        getListData();
    }

    //=======筛选=========
    private long searchTimeStart = 0;
    private long searchTimeEnd = 0;
    /**
     * Both ends start at the current moment, then the start moves back seven calendar days through
     * Calendar, which handles month boundaries. The end keeps the current time of day, so the
     * range runs from now minus seven days to now.
     */
    private void setSearchTime() {
        //默认搜索时间为七天
        searchTimeStart = System.currentTimeMillis();
        searchTimeEnd = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(searchTimeStart);
        cal.add(Calendar.DAY_OF_MONTH, -7);
        searchTimeStart = cal.getTimeInMillis();
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        // The dialog opens on the current range. When a range is chosen, the fields and label
        // update, the list reloads with the new range, and only then is the dialog dismissed.
        final ChooseDayTimeRangeDialog dialog = new ChooseDayTimeRangeDialog(mActivity, 3);
        dialog.setStartTime(searchTimeStart)
                .setEndTime(searchTimeEnd)
                .showDialog(true, new ChooseDayTimeRangeDialog.OnDayTimeRangeChooseListener() {

                    @Override
                    public void onDayTimeChoosed(long startTime, long endTime) {
                        searchTimeStart = startTime;
                        searchTimeEnd = endTime;
                        tvSearchTime.setText(tvSearchTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd") + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd"));
                        tvSearchTime.setVisibility(View.VISIBLE);

                        getListData();
                        dialog.dismiss();
                    }


                });
    }


    private void getListData() {
        // Sends the range as full date-time strings along with the search text. The API adds the
        // order filter only when that text is non-empty.
        mPresenter.getAlreadyListData(getSearchTime(searchTimeStart), getSearchTime(searchTimeEnd),
                DataValidator.emptyStringConverter(findEt.getText().toString()));
    }

    private String getSearchTime(long time) {
        String searchTime = null;
        // A time of 0 or less yields null, and that null is put into the request unchanged.
        if (time > 0) {
            searchTime = DateTimeUtil.ConvertLongToDateTime(time, "yyyy-MM-dd HH:mm:ss");
        }
        return searchTime;
    }


    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        getListData();
    }



    @Override
    public void onGetListDataSuccess(Map<Integer, String> exceptionReasonMap, List<DetailResultDO.Model> dataList) {
        // Both the map and the rows are replaced wholesale, not appended, so each search shows
        // only its own results.
        this.exceptionReasonMap = exceptionReasonMap;
        this.dataList = dataList;
        mAdapter.setExceptionReasonMap(this.exceptionReasonMap);
        mAdapter.setData(this.dataList);
    }

    @Override
    public void onGetListDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


    /**
     * Marks the row as already registered before sending it, which also changes the row object the
     * adapter holds. The map is cast to Serializable, so this relies on the presenter's map type
     * being serializable; a null map passes the cast.
     */
    public void go2Detail(DetailResultDO.Model item) {
        Intent intent = new Intent(mActivity, ExceptionRegisterDetailActivity.class);
        item.setAlreadyRegister(true);
        intent.putExtra("MAP", (Serializable) exceptionReasonMap);
        intent.putExtra("DATA", item);
        startActivity(intent);
    }



}
