/*
 * Fills each row of the already-counted batch list from one BatchData. It sets a running row
 * number, the batch number, the count end time and two package totals. The detail button and the
 * express-info link each pass their row's item, or its batch number, back to the owning activity.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.result_do.REGoodsAlreadyInventoryResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class REGoodsInventoryAlreadyInventoryListAdapter
    extends CommonRecyclerViewAdapter<REGoodsAlreadyInventoryResultDO.BatchData> {
  /**
   * Typed as the concrete activity so that row clicks can call go2Detail and checkExpressInfo
   * directly.
   */
  private REGoodsInventoryAlreadyInventoryListActivity mActivity;

  public REGoodsInventoryAlreadyInventoryListAdapter(
      REGoodsInventoryAlreadyInventoryListActivity activity) {
    super(activity);

    mActivity = activity;
  }

  @Override protected int getItemLayoutId() {
    return R.layout.item_regoods_inventory_already_inventory_list;
  }

  @Override
  protected void convert(CommonViewHolder viewHolder,
      final REGoodsAlreadyInventoryResultDO.BatchData item) {
    // Shows getCurrentPos() plus one as text, so a position of 0 appears as row 1.
    viewHolder.setText(R.id.tv_index, (getCurrentPos() + 1) + "");
    viewHolder.setText(R.id.tv_batch_no,
        "批次号：" + DataValidator.emptyStringConverter(item.getDeliveryBatchNo()));
    // The count end time is formatted with the fixed pattern yyyy-MM-dd HH:mm:ss.
    viewHolder.setText(R.id.tv_inventory_time, "点货时间："
        + DateTimeUtil.ConvertLongToDateTime(item.getCountGoodsEndTime(), "yyyy-MM-dd HH:mm:ss"));
    viewHolder.setText(R.id.tv_package_total_num,
        "包裹合计：" + DataValidator.nagetiveIntConverter(item.getGoodsNumber()));
    viewHolder.setText(R.id.tv_inventory_num,
        "实收包裹：" + DataValidator.nagetiveIntConverter(item.getCountGoodsNumber()));
    // item is final, so each listener keeps the BatchData of the row it was bound with.
    viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
      @Override public void onClick(View v) {
        mActivity.go2Detail(item);
      }
    });
    // The express lookup uses the delivery batch number; there is no separate express number on
    // the row.
    viewHolder.setOnClickListener(R.id.tv_check_express_info, new View.OnClickListener() {
      @Override public void onClick(View v) {
        mActivity.checkExpressInfo(item.getDeliveryBatchNo());
      }
    });
  }
}
