/*
 * Gson data holder that pairs one work permit sequence id with a list of hazard names and a list
 * of energy method names, each list element being an inner class with a single string field. The
 * annotated keys set the JSON names, and the getters and setters pass the stored list references
 * through without copying them.
 */
package com.obrivex.eptw.model.additional_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalInfo {

    @SerializedName("WORKPERMIT_SEQ_ID")
    @Expose
    private Integer workPermitSeqID;
    @SerializedName("HAZARDS_LIST")
    @Expose
    private List<Hazards> hazardsList;
    @SerializedName("ENERGY_METHODS_LIST")
    @Expose
    private List<EnergyMethods> energyMethodsList;

    /**
     * No-argument constructor; all three fields stay null until the setters or a deserializer fill
     * them.
     */
    public AdditionalInfo(){

    }

    public AdditionalInfo(Integer workPermitSeqID, List<Hazards> hazardsList, List<EnergyMethods> energyMethodsList) {
        this.workPermitSeqID = workPermitSeqID;
        this.hazardsList = hazardsList;
        this.energyMethodsList = energyMethodsList;
    }

    public Integer getWorkPermitSeqID() {
        return workPermitSeqID;
    }

    public void setWorkPermitSeqID(Integer workPermitSeqID) {
        this.workPermitSeqID = workPermitSeqID;
    }

    public List<Hazards> getHazardsList() {
        return hazardsList;
    }

    public void setHazardsList(List<Hazards> hazardsList) {
        this.hazardsList = hazardsList;
    }

    public List<EnergyMethods> getEnergyMethodsList() {
        return energyMethodsList;
    }

    public void setEnergyMethodsList(List<EnergyMethods> energyMethodsList) {
        this.energyMethodsList = energyMethodsList;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in info.new
     * Hazards(name).
     */
    public class Hazards {

        @SerializedName("HAZARD_NAME")
        @Expose
        private String hazardName;

        public Hazards(String hazardName){
            this.hazardName = hazardName;
        }

        public String getHazardName() {
            return hazardName;
        }

        public void setHazardName(String hazardName) {
            this.hazardName = hazardName;
        }
    }

    public class EnergyMethods {

        /**
         * The field is named hazardName but reads and writes the ENERGY_METHOD_NAME key, and the
         * getter and setter keep that same name.
         */
        @SerializedName("ENERGY_METHOD_NAME")
        @Expose
        private String hazardName;

        public EnergyMethods(String hazardName){
            this.hazardName = hazardName;
        }

        public String getHazardName() {
            return hazardName;
        }

        public void setHazardName(String hazardName) {
            this.hazardName = hazardName;
        }
    }
}
