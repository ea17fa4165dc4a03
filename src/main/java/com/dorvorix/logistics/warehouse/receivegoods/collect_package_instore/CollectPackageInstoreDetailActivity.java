/*
 * Shows the result of a collection-package inbound operation and lets the operator reprint its tag
 * or leave the screen. initData reads the serialized result model from the launching intent under
 * the key "DATA" and creates the presenter. initViews then fills the header fields and the package
 * list from that model and sets up the action button by the model's operation type. The button
 * either asks the presenter to print the tag for the same model or finishes the activity, and the
 * presenter reports print failures back through onPrintFail.
 */
package com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.result_do.InstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

/**
 * 功    能：集包入库单号
 */

public class CollectPackageInstoreDetailActivity extends SPBaseActivity implements CollectPackageInstoreDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.tv_collect_package_no)
    TextView tvCollectPackageNo;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_collect_package_num)
    TextView tvCollectPackageNum;
    @Bind(R.id.tv_send_warehouse)
    TextView tvSendWarehouse;
    @Bind(R.id.tv_receive_warehouse)
    TextView tvReceiveWarehouse;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_print)
    Button btnPrint;

    private CollectPackageInstoreDetailContract.Presenter mPresenter;

    private CollectPackageInstoreDetailAdapter mAdapter;
    /**
     * Result model passed in by the caller. It stays null when the intent has no "DATA" extra, and
     * then the header fields and list keep their layout state and the button gets no listener.
     */
    private InstoreDetailResultDO.Model data;

    /**
     * 1为入库成功，打印集包/箱袋标签
     * 2为集包码含多个仓位或多个合伙人，自动拆包，原集包码无效
     * 3为仅打印模式
     */
    public static final int TYPE_INSTORE_AND_PRINT = 1;

    public static final int TYPE_INSTORE_AND_UNCOLLECT = 2;

    public static final int TYPE_ONLY_PRINT = 3;

    /**
     * Operation type, which stays instore-and-print when no model is present; it decides both the
     * adapter's row content and the button's behaviour.
     */
    private int type = TYPE_INSTORE_AND_PRINT;

    @Override
    protected void initData() {
        // The extra is cast to the model type, so the caller must put an
        // InstoreDetailResultDO.Model under this key.
        if (getIntent().getSerializableExtra("DATA") != null) {
            data = (InstoreDetailResultDO.Model) getIntent().getSerializableExtra("DATA");
        }

        // The activity is passed both as the Android context for printing and as the contract view
        // that receives loading and failure callbacks.
        mPresenter = new CollectPackageInstoreDetailContract.Presenter(this, this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_collect_package_instore_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("集包收货");

        // the adapter needs the operation type before it is created
        if (data != null) {
            type = data.getOperationType();
        }
        mAdapter = new CollectPackageInstoreDetailAdapter(this, type);
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(mAdapter);

        if (data != null) {
            // Each label's hint text is reused as its prefix, so the shown text is the hint
            // followed by the value, after DataValidator has converted a missing value; this
            // relies on each of these TextViews having a hint in the layout.
            tvCollectPackageNo.setText(tvCollectPackageNo.getHint().toString() + DataValidator.emptyStringConverter(data.getCollectionNo()));
            tvLocation.setText(tvLocation.getHint().toString() + DataValidator.emptyStringConverter(data.getCityName()));
            tvAgentName.setText(tvAgentName.getHint().toString() + DataValidator.emptyStringConverter(data.getPartnerName()));
            tvAgentName.setText(tvAgentName.getHint().toString() + DataValidator.emptyStringConverter(data.getPartnerName()));
            tvCollectPackageNum.setText(tvCollectPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getPackageNum()));
            // The two warehouse names are shown without a hint prefix.
            tvSendWarehouse.setText(DataValidator.emptyStringConverter(data.getWarehouseName()));
            tvReceiveWarehouse.setText(DataValidator.emptyStringConverter(data.getDestWarehouseName()));
            // A null or empty package list leaves the adapter untouched instead of being passed
            // on.
            if (data.getOrderPackageDTOS() != null && data.getOrderPackageDTOS().size() > 0) {
                mAdapter.setData(data.getOrderPackageDTOS());
            }

            type = data.getOperationType();
            initBtnView();
        }
    }

    /**
     * TYPE_INSTORE_AND_PRINT has no break, so it hides the header and then falls into the
     * TYPE_ONLY_PRINT branch, getting the same reprint text and listener; only-print keeps the
     * header visible with its message. Any other type value matches no case and leaves the button
     * with its layout text and no click listener.
     */
    private void initBtnView() {
        switch (type) {
            case TYPE_INSTORE_AND_PRINT:
                tvHeadTitle.setVisibility(View.GONE);
            case TYPE_ONLY_PRINT:
                tvHeadTitle.setText("集包码已入库，可重新打印新集包码");
                btnPrint.setText("重新打印集包码");
                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prints from the same model shown on screen; data is non-null here
                        // because initBtnView only runs when data is set.
                        mPresenter.printTag(data);
                    }
                });
                break;
            case TYPE_INSTORE_AND_UNCOLLECT:
                tvHeadTitle.setText("集包码含多个仓位或多个合伙人，自动拆包，原集包码无效!");
                btnPrint.setText("返回");
                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Called by the presenter when there is nothing to print or the Bluetooth print fails; the
     * message goes through DataValidator before it is shown as a toast.
     */
    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
