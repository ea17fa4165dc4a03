/*
 * Backs the list view with the fetched return-goods models. Each row shows a 1-based index and
 * labelled fields, and its print button opens the detail screen with that row's package number.
 * setData swaps the list reference, and the caller must then call notifyDataSetChanged, as the
 * activity does.
 */
package com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.detail.CenterWareHouseReturnGoodsDetailActivity;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.list.result_do.ListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.util.List;

public class CenterWareHouseReturnGoodsListAdapter extends BaseAdapter {

    /**
     * Null until setData is first called; getCount and getItem treat null as an empty list.
     */
    private List<ListResultDO.Model> detailDTOList;
    private Activity mActivity;

    public CenterWareHouseReturnGoodsListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(List<ListResultDO.Model> detailDTOList) {
        this.detailDTOList = detailDTOList;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is not asked for any row before data arrives.
        return detailDTOList == null ? 0 : detailDTOList.size();
    }

    @Override
    public ListResultDO.Model getItem(int i) {
        // A position outside the list throws from List.get, so only positions below getCount are
        // valid.
        return detailDTOList == null ? null : detailDTOList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs do not stay with an item when the data is
        // replaced.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // a fresh row is inflated every time; recycled views are not reused
        if (true) {
            ViewHolder viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout params on the row's root are not
            // applied.
            view = mActivity.getLayoutInflater().inflate(
                    R.layout.item_center_warehouse_return_goods_list, null);
            viewHolder.tvIndex = (TextView) view.findViewById(R.id.index_tv);
            viewHolder.tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
            viewHolder.tvpackageNo = (TextView) view.findViewById(R.id.tv_package_no);
            viewHolder.tvnum = (TextView) view.findViewById(R.id.tv_num);
            viewHolder.tvSupplierName = (TextView) view.findViewById(R.id.tv_supplier_name);
            viewHolder.tvSupplierPhone = (TextView) view.findViewById(R.id.tv_supplier_phone);
            viewHolder.btnPrint = (Button) view.findViewById(R.id.btn_print);
            view.setTag(viewHolder);
        }

        // The holder is read back from the tag that was just set.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        final ListResultDO.Model detailDTO = getItem(i);
        if (detailDTO != null) {
            // The index is 1-based: the row at position 0 shows "1".
            viewHolder.tvIndex.setText("" + (i + 1));
            // Each text view's hint serves as its label prefix, and the value is appended to it.
            // With hint "Order: " and order number "A1", the text becomes "Order: A1". Every one
            // of these views needs a hint in the row layout, or getHint().toString() throws.
            viewHolder.tvOrderNo.setText(viewHolder.tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(detailDTO.getOrderNo()));
            viewHolder.tvpackageNo.setText(viewHolder.tvpackageNo.getHint().toString() + DataValidator.emptyStringConverter(detailDTO.getPackageNo()));
            // The quantity goes through a separate int converter instead of the string converter
            // used for the other fields.
            viewHolder.tvnum.setText(viewHolder.tvnum.getHint().toString() + DataValidator.nagetiveIntConverter(detailDTO.getNum()));
            viewHolder.tvSupplierName.setText(viewHolder.tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(detailDTO.getSupplierName()));
            viewHolder.tvSupplierPhone.setText(viewHolder.tvSupplierPhone.getHint().toString() + DataValidator.emptyStringConverter(detailDTO.getSupplierMobile()));
            // A new listener is attached on each bind. The final detailDTO is captured, so a click
            // uses this row's package number.
            viewHolder.btnPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mActivity, CenterWareHouseReturnGoodsDetailActivity.class);
                    // The detail screen reads the package number under PACKAGE_NO, the same key
                    // the scan screen sends.
                    intent.putExtra("PACKAGE_NO",detailDTO.getPackageNo());
                    mActivity.startActivity(intent);
                }
            });
        }

        return view;
    }


    /**
     * Holds the seven child views that getView looks up for a row.
     */
    class ViewHolder {
        TextView tvIndex;
        TextView tvOrderNo;
        TextView tvpackageNo;

        TextView tvnum;
        TextView tvSupplierName;
        TextView tvSupplierPhone;
        Button btnPrint;
    }
}
