/*
 * Shows the packages waiting to be shipped for one warehouse code, then fills in quality tags for
 * each package. The screen creates its presenter and list adapter, sets up the list, and asks the
 * presenter for the detail using the code passed in the intent. When the detail arrives, the
 * adapter gets the models and a quality request goes out for each non-collection package not yet
 * queried. Each quality reply updates its model, redraws the list and starts another pass.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageQualityResultDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;

import java.util.List;

public class HZExpressGoodsWaitToExpressPackageDetailActivity extends SPBaseActivity implements HZExpressGoodsWaitToExpressPackageDetailContract.View{

    @Bind(R.id.action_bar) TextView actionBar;
    @Bind(R.id.packages_rv) ExRecyclerView packageRv;

    private HZExpressGoodsWaitToExpressPackageListAdapter mPackageListAdapter;
    private HZExpressGoodsWaitToExpressPackageDetailContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();

        // Both objects must exist before initViews, which attaches the adapter and calls the
        // presenter.
        mPresenter = new HZExpressGoodsWaitToExpressPackageDetailContract.Presenter(mActivity, this);
        mPackageListAdapter = new HZExpressGoodsWaitToExpressPackageListAdapter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        setContentView(R.layout.activity_express_goods_wait_to_express_package_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("待发货包裹明细");

        //包裹
        packageRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        packageRv.setAdapter(mPackageListAdapter);

        //数据请求
        if(getIntent() != null) {
            // A missing extra reads as 0, and any value of 0 or less sends no request, so the list
            // stays empty.
            int cityId = getIntent().getIntExtra("wareHouseCode", 0);
            if(cityId > 0) {
                mPresenter.getWaitToExpressPackageDetail(cityId);
            }
        }
    }

    //请求包裹明细成功
    @Override
    public void onGetWaitToExpressPackageDetailSuccess(HZExpressGoodsWaitToExpressPackageDetailResultDO resultDO) {
        mPackageListAdapter.setData(resultDO.getModels());

        getAllPackageQuality();
    }

    //请求包裹质量标识
    private void getAllPackageQuality() {
        List<HZExpressGoodsWaitToExpressPackageDetailResultDO.Model> models = mPackageListAdapter.getData();
        if(models != null && models.size() > 0) {
            for (HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model : models) {
                // Collection packages never get a quality tag, and models already marked queried
                // are skipped so they are not asked for again.
                if(model != null && !model.isCollection() && !model.isQueriedQuality()) {
                    mPresenter.getPackageQuality(model);
                }
            }
        }
    }

    @Override
    public void onGetPackageQualitySuccess(HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model, HZExpressGoodsWaitToExpressPackageQualityResultDO resultDO) {
        model.setShowNailBoxTag(resultDO.getModel().isShowNailBoxTag());
        model.setShowRandomInspectionTag(resultDO.getModel().isShowRandomInspectionTag());
        // Marking the model queried keeps the next pass from asking for it again and lets the
        // adapter swap the querying label for the tags.
        model.setQueriedQuality(true);
        mPackageListAdapter.notifyDataSetChanged();

        getAllPackageQuality();
    }

    //loading progress
    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }
}
