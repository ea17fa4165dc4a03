/*
 * Loads the paged list of unqualified sampling records for a view and turns checked parts into
 * Bluetooth tag print jobs. The View interface receives every outcome, while Presenter builds
 * requests through SamplingAPIComponent and routes each result back to it. Printing follows a
 * fixed order. The selected record ids are first reported to the server. Only on success are the
 * parts grouped by supplier, doubled, split into holders and handed to an async print task. Each
 * network or print step shows the loading indicator and hides it when that step ends.
 */
package com.dorvorix.logistics.warehouse.sampling.unqualified.list;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.sampling.SamplingAPIComponent;
import com.dorvorix.logistics.warehouse.sampling.list.request_do.SamplingListRequestDO;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.result_do.SamplingUnqualifiedListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ListUtil;
import com.dorvorix.logistics.warehouse.util.StringUtil;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintSamplingUnqualifiedListTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.SamplingUnqualifiedListTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SamplingUnqualifiedListContract {
    /**
     * Callbacks for the list screen. isRefresh is echoed back unchanged from getSamplingList so
     * the view knows which load a result belongs to, and onPrintFail hands back the exact holder
     * list that failed to print.
     */
    public interface View extends IBaseView {
        void onGetSamplingListSuccess(boolean isRefresh, List<SamplingUnqualifiedListResultDO.Record> recordList);
        void onGetSamplingListFail(boolean isRefresh, String msg);
        void onRequestPrintingSuccess(List<SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO> checkedPartItems);
        void onRequestPrintingFail(String msg);
        void onPrintFail(List<SamplingUnqualifiedListTagDataHolder> dataList,String errorMsg);
    }

    /**
     * Keeps no list state of its own; each call builds its request from its arguments, so callers
     * own the paging counters and the checked-item collections.
     */
    public static class Presenter {
        private View mView;
        /**
         * Kept for the print task, which is constructed with an Activity; the API component
         * receives the same activity once in the constructor.
         */
        private Activity mActivity;
        private SamplingAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mView = view;
            mActivity = activity;

            mAPIComponent = new SamplingAPIComponent(activity);
        }

        /**
         * @param isRefresh 是否是下拉刷新或者上拉加载
         * @param pageIndex 页码
         * @param pageSize 每页条数
         * @param searchText 搜索的东西
         */
        public void getSamplingList(final boolean isRefresh, int pageIndex, int pageSize, String searchText, int queryDays) {
            mView.showLoadingIndicator();
            SamplingListRequestDO requestDO = new SamplingListRequestDO();
            // These two filters are the same on every call; only order number, supplier name,
            // queryDays and paging vary between requests.
            requestDO.setTakeState(0);
            requestDO.setInspectionState(-1);
            // Null or empty search text sets neither filter. Text counts as an order number only
            // when it starts with O, E or B and the rest is all digits: "O12345" goes to orderNo,
            // while "Oak Parts" or "E12A" go to supplierName.
            if(!TextUtils.isEmpty(searchText)) {
                if((searchText.startsWith("O") || searchText.startsWith("E") || searchText.startsWith("B")) && StringUtil.isAllDigit(searchText.substring(1))) {
                    requestDO.setOrderNo(searchText);
                }else{
                    requestDO.setSupplierName(searchText);
                }
            }
            // Zero or a negative value leaves queryDays unset on the request.
            if(queryDays > 0) {
                requestDO.setQueryDays(queryDays);
            }
            requestDO.getPage().setCurrent(pageIndex);
            requestDO.getPage().setSize(pageSize);
            mAPIComponent.requestSamplingUnqualifiedList(requestDO, new RequestListener<SamplingUnqualifiedListResultDO>() {
                @Override
                protected void onSuccess2(SamplingUnqualifiedListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A missing model, null records or an empty page all go through the fail
                    // callback with a not-found message, so an empty page reaches the view as a
                    // failure rather than as an empty success list.
                    if (resultDO.getModel() != null && resultDO.getModel().getRecords()!=null && resultDO.getModel().getRecords().size() > 0) {
                        mView.onGetSamplingListSuccess(isRefresh, resultDO.getModel().getRecords());
                    } else {
                        mView.onGetSamplingListFail(isRefresh, "没有找到对应数据");
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    // The network layer's failure message is passed through unchanged.
                    mView.onGetSamplingListFail(isRefresh, message);
                }
            });
        }

        public void requestPrinting(final Map<Long, SamplingUnqualifiedListResultDO.Record> checkPackageItemMap,
                                    final List<SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO> checkedPartItems){
            mView.showLoadingIndicator();
            // One id per checked part, in list order. Duplicate ids are kept, and an empty list
            // still sends a request.
            List<Long> recordIds = new ArrayList<>();
            for(SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partsDTO: checkedPartItems) {
                recordIds.add(partsDTO.getRecordId());
            }
            mAPIComponent.requestSamplingUnqualifiedPrint(recordIds, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    // Tags are built only after the server accepts the ids.
                    // onRequestPrintingSuccess fires right after the print task is started, before
                    // printing ends, because AsyncTask.execute returns at once.
                    mView.hideLoadingIndicator();
                    List<SamplingUnqualifiedListTagDataHolder> dataHolderList =
                            createPrintDataHolderList(checkPackageItemMap,checkedPartItems);
                    printSamplingUnqualifiedListTag(dataHolderList);
                    mView.onRequestPrintingSuccess(checkedPartItems);
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onRequestPrintingFail(message);
                }
            });
        }

        public void printSamplingUnqualifiedListTag(final List<SamplingUnqualifiedListTagDataHolder> dataHolderList){
            // Shown again here because requestPrinting hid it just before; onPrintDone or onFail
            // hides it.
            mView.showLoadingIndicator();
            new PrintSamplingUnqualifiedListTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                }

                @Override
                public void onFail(BlueToothPrintResultEnum resultEnum) {
                    mView.hideLoadingIndicator();
                    // A null result enum yields an empty error message.
                    mView.onPrintFail(dataHolderList,resultEnum==null?"":resultEnum.getResultDesc());
                }
            }).execute(dataHolderList.toArray(new SamplingUnqualifiedListTagDataHolder[0]));
        }

        private List<SamplingUnqualifiedListTagDataHolder> createPrintDataHolderList(Map<Long, SamplingUnqualifiedListResultDO.Record> checkPackageItemMap,
                                                                                     List<SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO> checkedPartItem){
            // Keyed by supplier name so every part of one supplier lands on one holder;
            // LinkedHashMap keeps suppliers in the order their first part appears.
            LinkedHashMap<String, SamplingUnqualifiedListTagDataHolder> dataListMap = new LinkedHashMap<>();
            for(SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partDTO: checkedPartItem) {
                if(partDTO == null) {
                    continue;
                }

                String supplierName = null;
                // The map must be keyed by the same record ids the parts carry; a part whose
                // record is missing from the map gets a null supplier name.
                SamplingUnqualifiedListResultDO.Record record = checkPackageItemMap.get(partDTO.getRecordId());
                if(record != null) {
                    supplierName = record.getSupplierName();
                }
                if(dataListMap.containsKey(supplierName)){
                    SamplingUnqualifiedListTagDataHolder dataHolder = dataListMap.get(record.getSupplierName());

                    SamplingUnqualifiedListTagDataHolder.PartDetail partDetail = createPartDetailDataHolder(record,partDTO);
                    dataHolder.getPartDetailList().add(partDetail);
                }else {
                    SamplingUnqualifiedListTagDataHolder dataHolder = new SamplingUnqualifiedListTagDataHolder();
                    dataHolder.setSupplierName(record.getSupplierName());
                    // The print user name comes from the logged-in user's info and is read once
                    // per new supplier holder.
                    dataHolder.setPrintUserName(((UserInfo.Data) UserUtil.getInstance().info.getData()).userName);

                    SamplingUnqualifiedListTagDataHolder.PartDetail partDetail = createPartDetailDataHolder(record,partDTO);
                    dataHolder.getPartDetailList().add(partDetail);
                    dataListMap.put(supplierName,dataHolder);
                }
            }

            // For parts A1, B1, A2 from suppliers A, B, A, the map holds A:[A1, A2] and then
            // B:[B1].
            return copyDataHolderList(dataListMap);
        }

        private SamplingUnqualifiedListTagDataHolder.PartDetail createPartDetailDataHolder(SamplingUnqualifiedListResultDO.Record record,
                                                                                           SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partDTO){
            SamplingUnqualifiedListTagDataHolder.PartDetail partDetail = new SamplingUnqualifiedListTagDataHolder.PartDetail();

            // Package number comes from the owning record; name, code and quantity come from the
            // part itself.
            partDetail.setPackageNo(record.getPackageNo());
            partDetail.setPartName(partDTO.getPartsName());
            partDetail.setPartCode(partDTO.getPartsCode());
            partDetail.setNum(partDTO.getNum());

            return partDetail;
        }

        /**
         * 每个holder复制一份
         */
        private List<SamplingUnqualifiedListTagDataHolder> copyDataHolderList(LinkedHashMap<String, SamplingUnqualifiedListTagDataHolder> dataListMap){
            // Each holder is added twice as the same instance, so every supplier's tag prints two
            // times: suppliers A and B become A, A, B, B.
            List<SamplingUnqualifiedListTagDataHolder> copiedDataHolderList = new ArrayList<>();
            Set<Map.Entry<String, SamplingUnqualifiedListTagDataHolder>> entrySet = dataListMap.entrySet();

            for(Map.Entry<String, SamplingUnqualifiedListTagDataHolder> entry:entrySet) {
                if(entry != null && entry.getValue() != null) {
                    SamplingUnqualifiedListTagDataHolder dataHolder = entry.getValue();
                    copiedDataHolderList.add(dataHolder);
                    //复制一份
                    copiedDataHolderList.add(dataHolder);
                }
            }

            return splitDataHolderList(copiedDataHolderList);
        }

        /**
         * 按每10个配件把holder拆分成多个holder
         */
        private List<SamplingUnqualifiedListTagDataHolder> splitDataHolderList(List<SamplingUnqualifiedListTagDataHolder> copiedDataHolderList) {
            List<SamplingUnqualifiedListTagDataHolder> splittedDataHolderList = new ArrayList<>();
            for(SamplingUnqualifiedListTagDataHolder dataHolder:copiedDataHolderList){
                // Holders with no parts produce no tag. Each chunk becomes a new holder with the
                // original supplier and print user. With chunk size 10, a supplier with 23 parts,
                // already doubled, yields 10, 10, 3, 10, 10, 3, which is six tags.
                if(dataHolder.getPartDetailList().size() > 0) {
                    List<List<SamplingUnqualifiedListTagDataHolder.PartDetail>> splittedPartDetailListList = ListUtil.splitList(dataHolder.getPartDetailList(), 10);
                    // A null result from splitList drops that holder with no tag and no error.
                    if(splittedPartDetailListList != null) {
                        for(List<SamplingUnqualifiedListTagDataHolder.PartDetail> dataHolderList:splittedPartDetailListList){
                            SamplingUnqualifiedListTagDataHolder splittedDataHolder = new SamplingUnqualifiedListTagDataHolder();
                            splittedDataHolder.setSupplierName(dataHolder.getSupplierName());
                            splittedDataHolder.setPrintUserName(dataHolder.getPrintUserName());
                            splittedDataHolder.getPartDetailList().addAll(dataHolderList);
                            splittedDataHolderList.add(splittedDataHolder);
                        }
                    }
                }
            }
            return splittedDataHolderList;
        }
    }
}
