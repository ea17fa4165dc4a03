/*
 * Holds a result payload of plain values: the class fixes the CommonResultDO type parameter to its
 * nested Model, and Model is a bean whose getters and setters read and write its fields directly,
 * with no checks or conversion.
 */
package com.dorvorix.logistics.warehouse.regoods.check.resultdata;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class ReturnSupplierCommunicateInfuResultDO extends CommonResultDO<ReturnSupplierCommunicateInfuResultDO.Model> {
    /**
     * Plain bean with no constructor logic; until set, the int fields read 0, the float 0.0f, and
     * the String and List fields null.
     */
    public static class Model {
        private String communicationPicByFirst;
        /**
         * Kept as a raw int; the setter accepts any value, so the meaning of each code lies with
         * the callers.
         */
        private int damageTreatmentStateByFirst;
        private String dockingDateByFirst;
        private String dockingPersonByFirst;
        private int processResultStateByFirst;
        private float refundAmountOfSupplierByFirst;
        /**
         * Held alongside the single communicationPicByFirst string; the two are set independently
         * and nothing here keeps them in step.
         */
        private List<String> communicationPicByFirstList;

        public String getCommunicationPicByFirst() {
            return communicationPicByFirst;
        }

        public void setCommunicationPicByFirst(String communicationPicByFirst) {
            this.communicationPicByFirst = communicationPicByFirst;
        }

        public int getDamageTreatmentStateByFirst() {
            return damageTreatmentStateByFirst;
        }

        public void setDamageTreatmentStateByFirst(int damageTreatmentStateByFirst) {
            this.damageTreatmentStateByFirst = damageTreatmentStateByFirst;
        }

        public String getDockingDateByFirst() {
            return dockingDateByFirst;
        }

        public void setDockingDateByFirst(String dockingDateByFirst) {
            this.dockingDateByFirst = dockingDateByFirst;
        }

        public String getDockingPersonByFirst() {
            return dockingPersonByFirst;
        }

        public void setDockingPersonByFirst(String dockingPersonByFirst) {
            this.dockingPersonByFirst = dockingPersonByFirst;
        }

        public int getProcessResultStateByFirst() {
            return processResultStateByFirst;
        }

        public void setProcessResultStateByFirst(int processResultStateByFirst) {
            this.processResultStateByFirst = processResultStateByFirst;
        }

        public float getRefundAmountOfSupplierByFirst() {
            return refundAmountOfSupplierByFirst;
        }

        public void setRefundAmountOfSupplierByFirst(float refundAmountOfSupplierByFirst) {
            this.refundAmountOfSupplierByFirst = refundAmountOfSupplierByFirst;
        }

        public List<String> getCommunicationPicByFirstList() {
            return communicationPicByFirstList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through the
         * getter.
         */
        public void setCommunicationPicByFirstList(List<String> communicationPicByFirstList) {
            this.communicationPicByFirstList = communicationPicByFirstList;
        }
    }
}
