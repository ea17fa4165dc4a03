/*
 * Shows a paged, searchable list of packages with parts that failed sampling, and lets the user
 * tick parts and send them for tag printing. The presenter fetches pages and reports back through
 * onGetSamplingListSuccess or onGetSamplingListFail. The activity owns dataList, which the adapter
 * shares by reference, so every change is made in place and followed by notifyDataSetChanged. The
 * day count, search text and pageIndex feed each request: a refresh always asks for page 1, and
 * load-more asks for pageIndex. On print success, printed parts and emptied packages are removed
 * from the list.
 */
package com.dorvorix.logistics.warehouse.sampling.unqualified.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.result_do.SamplingUnqualifiedListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.SamplingUnqualifiedListTagDataHolder;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamplingUnqualifiedListActivity extends SPBaseActivity implements SamplingUnqualifiedListContract.View, SpringView.OnFreshListener {
    @Bind(R.id.action_bar)
    TextView title;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.list_view)
    RecyclerView listView;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.btn_print)
    Button btnPrint;
    @Bind(R.id.find_et)
    DeleteEditText etFind;
    @Bind(R.id.find_btn)
    Button btnFind;

    private SamplingUnqualifiedListAdapter myAdapter;
    private SamplingUnqualifiedListContract.Presenter mPresenter;


    private int queryDays = 2;//默认查询天数


    /**
     * Next page to request on load-more. It starts at 1 and is advanced only by a successful
     * response, so a refresh that succeeds leaves it at 2 and the following load-more asks for
     * page 2.
     */
    private int pageIndex = 1;
    /**
     * Shared with the adapter through setData, so initData must create it before initViews hands
     * it over.
     */
    private List<SamplingUnqualifiedListResultDO.Record> dataList;

    @Override
    protected void initData() {
        mPresenter = new SamplingUnqualifiedListContract.Presenter(mActivity, this);
        dataList = new ArrayList<>();
        myAdapter = new SamplingUnqualifiedListAdapter(this);

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sampling_unqualified_list);
    }

    @Override
    protected void initViews() {
        title.setText("抽检交接");
        etFind.setShowDeleteIcon(true);

        actionBarRightBtn.setVisibility(View.VISIBLE);

        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(this);

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(myAdapter);
        myAdapter.setData(dataList);//有新的数据进来的时候，只能使用dataList去set，不能重新new，否则dataList会不更新

        // The day count is set before the first refresh so that the initial request and the button
        // label use the same value.
        setQueryDaysView(queryDays);
        onRefresh();
    }

    /**
     * 查询的天数设置
     */
    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        View selectMinusDayView = getLayoutInflater().inflate(R.layout.dialog_select_days, null);
        final EditText edInputMinusDay = (EditText) selectMinusDayView.findViewById(R.id.et_input_days);
        edInputMinusDay.setText(queryDays + "");
        twoBtnDialog.showDialogWithCustomView(selectMinusDayView, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                // Any parsed value of 0 or less is rejected with a toast and the dialog stays
                // open, so the previous day count and list remain in place.
                int tempQueryDays = DataValidator.convertStringToInteger(edInputMinusDay.getText().toString());
                if (tempQueryDays <= 0) {
                    ToastUtils.show("输入的天数必须大于0");
                } else {
                    setQueryDaysView(tempQueryDays);
                    onRefresh();
                    twoBtnDialog.dismiss();
                }
            }
        });
    }

    private void setQueryDaysView(int queryDays) {
        this.queryDays = queryDays;
        actionBarRightBtn.setText(this.queryDays + "天");
    }

    /***
     * 查询按钮的点击
     */
    @OnClick(R.id.find_btn)
    public void onBtnFIndClicked() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        String searchText = DataValidator.emptyStringConverter(etFind.getText().toString());
        // The page size is fixed at 10. pageIndex is reset only when the response arrives, in
        // onGetSamplingListSuccess or onGetSamplingListFail.
        mPresenter.getSamplingList(true, 1, 10, searchText, queryDays);
    }

    @Override
    public void onLoadmore() {
        String searchText = DataValidator.emptyStringConverter(etFind.getText().toString());
        // Load-more reads the search box again, so text edited without pressing find changes the
        // filter for the next page.
        mPresenter.getSamplingList(false, pageIndex, 10, searchText, queryDays);
    }

    @Override
    public void onGetSamplingListSuccess(boolean isFresh, List<SamplingUnqualifiedListResultDO.Record> resultDO) {
        // The SpringView spinner is stopped first so that it ends whether or not the response
        // holds rows.
        springView.onFinishFreshAndLoad();
        if (isFresh) {
            pageIndex = 1;
            dataList.clear();
        }
        // Incremented after the possible reset, so a refresh ends at 2 and each later load-more
        // advances by one: after page 2 loads, it becomes 3.
        pageIndex++;

        dataList.addAll(resultDO);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSamplingListFail(boolean isFresh, String msg) {
        springView.onFinishFreshAndLoad();
        // A failed refresh empties the list and resets paging. A failed load-more keeps the rows
        // and leaves pageIndex unchanged, so the next load-more retries the same page.
        if (isFresh) {
            pageIndex = 1;
            dataList.clear();
        }
        myAdapter.notifyDataSetChanged();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


    /**
     * 打印已勾选的item
     */
    @OnClick(R.id.btn_print)
    public void onBtnPrintClicked() {
        // Maps each checked part's record id to the package that holds it. If two checked parts
        // share a record id, the package later in dataList wins.
        Map<Long, SamplingUnqualifiedListResultDO.Record> checkPackageItemMap = new HashMap<>();
        List<SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO> checkedPartItems = new ArrayList<>();
        // Null packages, null part lists and null parts are skipped.
        for (SamplingUnqualifiedListResultDO.Record packageItem : dataList) {
            if (packageItem != null && packageItem.getRandomInspectionPartsDTOList() != null) {
                for (SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partsDTO : packageItem.getRandomInspectionPartsDTOList()) {
                    if (partsDTO != null && partsDTO.isChecked()) {//添加已选择的才打印
                        checkedPartItems.add(partsDTO);
                        checkPackageItemMap.put(partsDTO.getRecordId(), packageItem);
                    }
                }
            }
        }
        if (checkedPartItems.size() <= 0) {
            ToastUtils.show("请先勾选要打印的配件");
        } else {
            mPresenter.requestPrinting(checkPackageItemMap, checkedPartItems);
        }


    }

    @Override
    public void onRequestPrintingSuccess(List<SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO> checkedPartItems) {
        ToastUtils.show("获取打印数据成功");

        //去除已打印的数据
        for (SamplingUnqualifiedListResultDO.Record packageItem : dataList) {
            if (packageItem != null && packageItem.getRandomInspectionPartsDTOList() != null) {
                // removeAll matches by equals, so a part is removed here only if it compares equal
                // to one in the printed list.
                packageItem.getRandomInspectionPartsDTOList().removeAll(checkedPartItems);
            }
        }

        //去除已经没有配件的包裹
        List<SamplingUnqualifiedListResultDO.Record> emptyPackageList = new ArrayList<>();
        for (SamplingUnqualifiedListResultDO.Record packageItem : dataList) {
            if (packageItem != null && (packageItem.getRandomInspectionPartsDTOList() == null || packageItem.getRandomInspectionPartsDTOList().size() <= 0)) {
                emptyPackageList.add(packageItem);
            }
        }
        dataList.removeAll(emptyPackageList);
        myAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestPrintingFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintFail(final List<SamplingUnqualifiedListTagDataHolder> dataHolderList, String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // The listener keeps the holder list from the failed attempt, so the retry button reprints
        // the same tags through printSamplingUnqualifiedListTag instead of calling requestPrinting
        // again.
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("打印失败，是否尝试重新打印？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                mPresenter.printSamplingUnqualifiedListTag(dataHolderList);
                twoBtnDialog.dismiss();
            }
        });
    }
}
