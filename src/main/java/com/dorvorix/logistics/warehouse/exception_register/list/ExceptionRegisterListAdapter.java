/*
 * Renders each return order as a card showing its order and return numbers, with one nested row
 * per part inflated by hand into a LinearLayout. convert fills one recycled card, and
 * initPartListView rebuilds that card's part rows. Each row's button calls the activity's
 * go2Detail with the card's order and that row's part. The activity reference supplies both the
 * layout inflater and the navigation call.
 */
package com.dorvorix.logistics.warehouse.exception_register.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

import java.util.List;

public class ExceptionRegisterListAdapter extends ExCommonAdapter<REGoodsListResultDO.Models> {

    private ExceptionRegisterListActivity mActivity;

    public ExceptionRegisterListAdapter(ExceptionRegisterListActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exception_register_list;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, final REGoodsListResultDO.Models packageDO) {
        viewHolder.setText(R.id.tv_order_no, "订单号：" + packageDO.getOrderNo());
        viewHolder.setText(R.id.tv_return_no, "逆向单号：" + packageDO.getReturnCode());

        // Part rows are rebuilt when the list is non-null and has entries, and cleared otherwise.
        LinearLayout llPartList = (LinearLayout) viewHolder.getView(R.id.ll_part_list);
        if (packageDO.getPartsDetailVos() != null && packageDO.getPartsDetailVos().size() > 0) {
            initPartListView(llPartList, packageDO, packageDO.getPartsDetailVos());
        } else {
            llPartList.removeAllViews();
        }
    }

    private void initPartListView(LinearLayout llPartList, final REGoodsListResultDO.Models model, List<REGoodsListResultDO.Models.PartsDetailVos> partList) {
        // Cleared first because a recycled holder still holds the rows of the order it showed
        // before; without this, rows from earlier orders would pile up as the list scrolls.
        llPartList.removeAllViews();

        for (final REGoodsListResultDO.Models.PartsDetailVos partsDetailVo : partList) {
            // Null entries are skipped, so a list of three parts with one null gives two rows.
            if (partsDetailVo != null) {
                // With a null parent, the root's layout attributes in the row XML are dropped, and
                // addView later gives the row the LinearLayout's default parameters.
                View partContentView = mActivity.getLayoutInflater().inflate(R.layout.item_exception_register_part_list, null);

                TextView tvPartName = (TextView) partContentView.findViewById(R.id.tv_part_name);
                TextView tvStatus = (TextView) partContentView.findViewById(R.id.tv_status);
                Button btnRegisterException = (Button) partContentView.findViewById(R.id.btn_register_exception);

                TextView tvPartNum = (TextView) partContentView.findViewById(R.id.tv_part_num);
                TextView tvBrandName = (TextView) partContentView.findViewById(R.id.tv_brand_name);
                TextView tvPartCode = (TextView) partContentView.findViewById(R.id.tv_part_code);

                // Each label is the TextView's XML hint used as a prefix, followed by the
                // converted value, so each of these four views needs a hint in the row layout.
                tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(partsDetailVo.getPartsName()));
                // The status text comes from a lookup on the numeric check status code, with no
                // hint prefix.
                tvStatus.setText(REGoodsListResultDO.Models.PartsDetailVos.getLogisticsCheckStatusStringByStatusCode(partsDetailVo.getLogisticsCheckStatus()));
                tvPartNum.setText(tvPartNum.getHint().toString() + DataValidator.nagetiveIntConverter(partsDetailVo.getNum()));
                tvBrandName.setText(tvBrandName.getHint().toString() + DataValidator.emptyStringConverter(partsDetailVo.getBrandName()));
                tvPartCode.setText(tvPartCode.getHint().toString() + DataValidator.emptyStringConverter(partsDetailVo.getPartsCode()));

                // The listener captures this row's part and the card's order, so a tap opens the
                // detail for exactly that pair.
                btnRegisterException.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.go2Detail(model, partsDetailVo);
                    }
                });

                llPartList.addView(partContentView);
            }
        }
    }
}
