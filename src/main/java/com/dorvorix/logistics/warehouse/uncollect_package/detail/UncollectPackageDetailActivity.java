/*
 * Screen showing one collection's header (position code, position name, collection number and
 * package count) and its list of packages. initData creates the presenter and an empty backing
 * list. initContentView inflates the layout and binds the views. initViews needs both of these
 * before it sets up the list and, when the intent carries a non-empty "CollectPackageNo", asks the
 * presenter to load that collection. The result comes back in showPackageList, which turns each
 * detail entry into a package row and fills the header.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.detail;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UncollectPackageDetailActivity extends SPBaseActivity implements UncollectPackageDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_position_no)
    TextView tvPositionNo;
    @Bind(R.id.tv_position_name)
    TextView tvPositionName;
    @Bind(R.id.tv_collection_no)
    TextView tvCollectionNo;
    @Bind(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @Bind(R.id.rv_package)
    ExRecyclerView rvPackage;

    private UncollectPackageDetailContract.Presenter mPresenter;
    private PackageListAdapter mPackageListAdapter;
    /**
     * Backing list given to the adapter in initViews; loaded rows are added through the adapter.
     */
    private List<PackageInfoResultDO.Model> mPackageInfoResultDOs;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new UncollectPackageDetailContract.Presenter(mActivity, this);
        mPackageInfoResultDOs = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_uncollect_package);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        actionBar.setText("取消集包详情");
        mPackageListAdapter = new PackageListAdapter(mActivity, this);

        // 包裹列表
        rvPackage.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets its data before it is attached, so it starts with the empty list.
        mPackageListAdapter.setData(mPackageInfoResultDOs);
        rvPackage.setAdapter(mPackageListAdapter);

        // 第一次进来的数据
        String collectPackageNo = getIntent().getStringExtra("CollectPackageNo");
        // When the extra is missing or judged empty, nothing is requested and the header keeps its
        // layout text.
        if (!DataValidator.emptyStringValidate(collectPackageNo)){
            mPresenter.getCollectionInfoByScan(collectPackageNo);
        }
    }

    @Override
    public void showPackageList(CollectionInfoResultDO.Model collectionInfo) {
        // A null model leaves the screen unchanged.
        if (null != collectionInfo) {
            int packageNum = 0;
            // packageNum stays 0 for a null or empty entry list, but the header is still filled.
            // For example, 3 entries add 3 rows and the count shows 3.
            if (null != collectionInfo.getDetailEntityList() && !collectionInfo.getDetailEntityList().isEmpty()) {
                List<PackageInfoResultDO.Model> packageInfos = new ArrayList<>();
                packageNum = collectionInfo.getDetailEntityList().size();
                for (CollectionInfoResultDO.Model.DetailEntity detailEntity : collectionInfo.getDetailEntityList()) {
                    // Each row model is built from the entry's order map id, package id, package
                    // number and package type.
                    PackageInfoResultDO.Model packageInfo = new PackageInfoResultDO.Model(detailEntity.getOrderMapId(), detailEntity.getPackageId(),
                            detailEntity.getPackageNo(), detailEntity.getPackageType());
                    packageInfos.add(packageInfo);
                }
                // The rows go to the adapter in one batch after the loop, not one at a time.
                mPackageListAdapter.addData(packageInfos);
            }
            // The collection's city id and city name fill the position code and position name
            // fields.
            initHeaderInfo(collectionInfo.getCityId(),collectionInfo.getCityName(), collectionInfo.getCollectionNo(), packageNum);
        }
    }

    /**
     * positionNo is a long, so it is appended as its decimal digits.
     */
    public void initHeaderInfo(long positionNo, String positionName, String collectionNo, int num) {
        tvPositionNo.setText("仓位编码：" + positionNo);
        tvPositionName.setText("仓位名称：" + positionName);
        tvCollectionNo.setText("集包单号：" + collectionNo);
        tvCollectionCount.setText("集包数量：" + num);
    }

}
