/*
 * Screen for confirming a change of the order tag on a purchase in-store batch, with the option to
 * print the new tag. initData reads the batch from the "DATA" intent extra and builds the
 * presenter, and initViews fills the labels from it. The confirm button hides itself and calls the
 * presenter with the batch's out id. The presenter answers through onConfirmSuccess, onConfirmFail
 * or onPrintFail. A successful confirm opens a dialog that either closes the screen with RESULT_OK
 * or asks the presenter to print, using the same out id.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.change_order_tag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.NeedChangeOrderTagResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

public class PurchaseInstoreChangeOrderTagActivity extends SPBaseActivity implements PurchaseInstoreChangeOrderTagContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_origin_batch_no)
    TextView tvOriginBatchNo;
    @Bind(R.id.tv_outstore_company)
    TextView tvOutstoreCompany;
    @Bind(R.id.tv_instore_company)
    TextView tvInstoreCompany;
    @Bind(R.id.tv_batch_type)
    TextView tvBatchType;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_scan_company)
    TextView tvScanCompany;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * This holds the batch passed in the "DATA" extra, and it may be null. When it is null,
     * initViews fills none of the labels, while later handlers still read it.
     */
    private NeedChangeOrderTagResultDO.Model data;
    private PurchaseInstoreChangeOrderTagContract.Presenter mPresenter;


    @Override
    protected void initData() {
        // The activity is passed twice: once as the Activity that the presenter's API component
        // and print task need, and once as the View that receives the callbacks.
        mPresenter = new PurchaseInstoreChangeOrderTagContract.Presenter(this, this);
        data = (NeedChangeOrderTagResultDO.Model) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_purchase_instore_change_order_tag);
    }

    @Override
    protected void initViews() {
        actionBar.setText("外区换面单扫描");

        if (data != null) {
            btnConfirm.setVisibility(View.VISIBLE);
            // Each label keeps its layout hint as a prefix, and the value is appended after it.
            // String fields pass through emptyStringConverter and the int fields through
            // nagetiveIntConverter, so each missing value is replaced by whatever those converters
            // return.
            tvOriginBatchNo.setText(tvOriginBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getOutBatchNo()));
            tvOutstoreCompany.setText(tvOutstoreCompany.getHint().toString() + DataValidator.emptyStringConverter(data.getOutCompanyName()));
            tvInstoreCompany.setText(tvInstoreCompany.getHint().toString() + DataValidator.emptyStringConverter(data.getInbCompanyName()));
            tvBatchType.setText(tvBatchType.getHint().toString() + DataValidator.nagetiveIntConverter(data.getPartsSpecies()));
            tvNum.setText(tvNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getPartsQuantity()));
            tvDiscount.setText(tvDiscount.getHint().toString() + DataValidator.nagetiveIntConverter(data.getDiscount()));
            tvScanCompany.setText(tvScanCompany.getHint().toString() + DataValidator.emptyStringConverter(data.getCurrentCompanyName()));
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Hiding the button before the request keeps a second confirm from being sent while the
        // first one runs. Only onConfirmFail shows it again, so after a success the button stays
        // hidden.
        btnConfirm.setVisibility(View.GONE);
        mPresenter.confirm(data.getOutId());
    }

    @Override
    public void onConfirmSuccess(PrintTagResultDO.Model resultDO) {
        String msg = "";
        msg += "原批次号：" + data.getOutBatchNo() + "\n";
        msg += "出库公司：" + data.getOutCompanyName() + "\n";
        msg += "入库公司：" + data.getInbCompanyName() + "\n";

        if (resultDO != null && resultDO.getRsSellOutReplaceDTOS() != null && resultDO.getRsSellOutReplaceDTOS().size() > 0) {
            // The counter goes up only for non-null entries, so the list [A, null, B] is shown as
            // company 1 = A and company 2 = B, with no gap.
            int i = 1;
            for (PrintTagResultDO.Model.RsSellOutReplaceDTO rsSellOutReplaceDTO : resultDO.getRsSellOutReplaceDTOS()) {
                if (rsSellOutReplaceDTO != null) {
                    msg += "换单公司" + i + "：" + rsSellOutReplaceDTO.getReplaceCompanyName() + "\n";
                    i++;
                }
            }
        }

        // The first button closes the dialog and ends the screen with RESULT_OK. The second button
        // only starts a print and leaves the dialog open, so printing can be repeated before
        // closing.
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("打印换单批次", "关闭", "打印", msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void btnTwoClick(View v) {
                // The print data is keyed by the sell-out batch id, as the confirm was.
                mPresenter.requestPrint(data.getOutId());
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // The button comes back so the user can retry the confirm, and the server message is shown
        // as a toast.
        btnConfirm.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintFail(String msg) {
        // A print failure only shows a toast; the dialog stays open, so the user can press print
        // again.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
