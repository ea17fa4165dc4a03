/*
 * Result wrapper whose model is a list of part rows, each carrying a part code, quantity, part
 * name, order number and return code.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.detail.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class ReturnSupplierPartsList extends CommonResultDO<List<ReturnSupplierPartsList.Modelss>> {

    public class Modelss{

        public String partsCode;

        public int num;

        public String partsName;

        public String orderNo;

        public String returnCode;
    }

}
