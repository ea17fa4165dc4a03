/*
 * List adapter for the packages of one order, fed with the list that the activity got from the
 * presenter. getView inflates rows and caches their children in a ViewHolder. It then fills each
 * field from the row's model and wires the row button back to SamplingListActivity.go2DetailPage
 * with that row's package id and type.
 */
package com.dorvorix.logistics.warehouse.sampling.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.list.result_do.SamplingListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.util.List;

/**
 * 订单包裹信息列表
 */
public class SamplingListAdapter extends BaseAdapter {

    /**
     * Needed both to inflate rows with its layout inflater and to call go2DetailPage from row
     * buttons.
     */
    private SamplingListActivity mActivity;
    /**
     * Held as given; getCount and getItem treat a null list as empty.
     */
    private List<SamplingListResultDO.Model> data;

    public SamplingListAdapter(SamplingListActivity activity, List<SamplingListResultDO.Model> data) {
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public SamplingListResultDO.Model getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in. The holder keeps the found
        // children on the row's tag, so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout params from the XML are not resolved
            // against the ListView.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_sampling_list, null);
            viewHolder.tvPackageNo = (TextView) convertView.findViewById(R.id.tv_package_no);
            viewHolder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            viewHolder.btnOperate = (Button) convertView.findViewById(R.id.btn_operate);
            viewHolder.tvSupplierName = (TextView) convertView.findViewById(R.id.tv_supplier_name);
            viewHolder.tvSamplingStatus = (TextView) convertView.findViewById(R.id.tv_sampling_status);
            viewHolder.tvOrgName = (TextView) convertView.findViewById(R.id.tv_org_name);
            viewHolder.tvReceiveAddress = (TextView) convertView.findViewById(R.id.tv_receive_address);
            convertView.setTag(viewHolder);
        }
        final SamplingListResultDO.Model packageEntity = getItem(position);
        if (packageEntity != null) {
            viewHolder = (ViewHolder) convertView.getTag();

            // Each label reads as the view's hint from the layout followed by the value, with null
            // values passed through emptyStringConverter. Every such view therefore needs a hint,
            // or getHint().toString() fails.
            viewHolder.tvPackageNo.setText(
                    viewHolder.tvPackageNo.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getPackageNo()));

            viewHolder.tvOrderNo.setText(
                    viewHolder.tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getOrderNo()));

            viewHolder.tvSupplierName.setText(
                    viewHolder.tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getSupplierName()));

            // The inspected flag sets both the status text (inspected or not inspected) and the
            // button text (details or sample).
            viewHolder.tvSamplingStatus.setText(packageEntity.isInspected() ? "已抽检" : "未抽检");

            viewHolder.tvOrgName.setText(
                    viewHolder.tvOrgName.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getOrgName()));

            viewHolder.tvReceiveAddress.setText(
                    viewHolder.tvReceiveAddress.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getShipAddress()));

            viewHolder.btnOperate.setText(packageEntity.isInspected() ? "详情" : "抽检");
            // A new listener is set on every bind, so a recycled row calls back with its current
            // item rather than the one it first showed.
            viewHolder.btnOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.go2DetailPage(packageEntity.getPackageId(), packageEntity.getPackageType());
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        TextView tvPackageNo;
        TextView tvOrderNo;
        Button btnOperate;
        TextView tvSupplierName;
        TextView tvSamplingStatus;
        TextView tvOrgName;
        TextView tvReceiveAddress;
    }
}
