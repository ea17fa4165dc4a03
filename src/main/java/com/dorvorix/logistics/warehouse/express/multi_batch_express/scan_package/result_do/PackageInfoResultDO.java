/*
 * Pairs the shared receive-goods package entity from the response with two extra fields,
 * expressType and qrCode. Those two fields live on this result object rather than inside the
 * payload entity, and they read 0 and null until set.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;

/**
 * 集采发件扫到的包裹。expressType和qrCode不是服务端返回的，由扫码处填上
 */
public class PackageInfoResultDO extends CommonResultDO<HZReceiveGoodsOrderPackageEntity> {

    private int expressType; //发件类型, 2为集包
    private String qrCode; //扫到的码

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
