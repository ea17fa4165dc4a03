package com.dorvorix.logistics.warehouse.express.electronic_receipt.list.result_do;

import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

/**
 * Describe:电子交接单列表
 */
public class ElectronicReceiptListResultDO extends CommonResultDO<List<LocationInfoWithPlateResultDO.Model>> {

}
