/*
 * Subclass of REGoodsTagDataResultDO with no members of its own, so it behaves exactly as its
 * parent.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

public class RefundGoodsTagDataResultDO extends REGoodsTagDataResultDO{}
