/*
 * Wraps a single scanned part whose Model inherits every field of the pick-list part Model, so it
 * fits the same view callbacks.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

/**
 * 供应商退货:扫码添加的配件信息
 */
public class ReturnSupplierPickPartDataScanResultDO extends CommonResultDO<ReturnSupplierPickPartDataScanResultDO.Model> {

    public static class Model extends ReturnSupplierPickPartDataResultDO.Model {

    }
}
