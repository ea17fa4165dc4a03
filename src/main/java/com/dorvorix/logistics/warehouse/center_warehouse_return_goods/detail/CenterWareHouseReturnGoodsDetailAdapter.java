/*
 * List adapter for the parts of a return-goods package. setData swaps in the list, and each row
 * inflates a fresh view showing a 1-based index, name, quantity, unit price, code and brand. A
 * null list shows as zero rows.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.util.List;

public class CenterWareHouseReturnGoodsDetailAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes show only after the caller calls notifyDataSetChanged.
     */
    private List<DetailResultDO.Model.ReentryPackageDetailDTO> detailDTOList;
    private Activity mActivity;

    public CenterWareHouseReturnGoodsDetailAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<DetailResultDO.Model.ReentryPackageDetailDTO> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    @Override
    public int getCount() {
        return detailDTOList == null ? 0 : detailDTOList.size();
    }

    @Override
    public DetailResultDO.Model.ReentryPackageDetailDTO getItem(int position) {
        // When a list is present, an out-of-range position throws from List.get.
        return detailDTOList == null ? null : detailDTOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // 每次都重新创建条目视图，不复用 convertView
        holder = new ViewHolder();
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the ListView.
        convertView = mActivity.getLayoutInflater().inflate(R.layout.item_center_warehouse_return_goods_detail, null);

        holder.tvIndex = (TextView) convertView.findViewById(R.id.index_tv);
        holder.tvPartName = (TextView) convertView.findViewById(R.id.part_name_tv);
        holder.tvNum = (TextView) convertView.findViewById(R.id.num_tv);
        holder.tvUnitPrice = (TextView) convertView.findViewById(R.id.unit_price_tv);
        holder.tvPartCode = (TextView) convertView.findViewById(R.id.part_code_tv);
        holder.tvBrandName = (TextView) convertView.findViewById(R.id.brand_name_tv);
        convertView.setTag(holder);

        // Reads back the holder just stored, so it is the same object created above.
        holder = (ViewHolder) convertView.getTag();
        DetailResultDO.Model.ReentryPackageDetailDTO detailDTO = getItem(position);

        if (detailDTO != null) {
            // The index is position plus one, so the first row shows "1".
            holder.tvIndex.setText((position + 1) + "");
            holder.tvPartName.setText(DataValidator.emptyStringConverter(detailDTO.getPartsName()));
            // The quantity passes through nagetiveIntConverter, while the unit price below is
            // appended as it is, followed by the currency unit.
            holder.tvNum.setText("数量：" + DataValidator.nagetiveIntConverter(detailDTO.getNum()));
            holder.tvUnitPrice.setText("单价：" + detailDTO.getUnitPrice() + "元");
            holder.tvPartCode.setText("编码：" + DataValidator.emptyStringConverter(detailDTO.getPartsCode()));
            holder.tvBrandName.setText("品牌：" + DataValidator.emptyStringConverter(detailDTO.getBrandName()));
        }
        return convertView;
    }

    /**
     * Caches one row's text views and is stored as the row view's tag.
     */
    class ViewHolder {
        TextView tvIndex;
        TextView tvPartName;
        TextView tvNum;
        TextView tvUnitPrice;
        TextView tvPartCode;
        TextView tvBrandName;
    }
}
