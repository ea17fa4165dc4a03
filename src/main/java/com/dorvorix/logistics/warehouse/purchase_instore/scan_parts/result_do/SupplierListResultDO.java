package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.Map;

/**
 * 供应商列表(包含供应商id,和供应商名称)
 * Map<long,String>  供应商id,和供应商名称
 *
 */

public class SupplierListResultDO extends CommonResultDO<Map<Long,String>> {


}
