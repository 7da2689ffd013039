// Stand-in for the maker's API data type of a scheduling, a cargo task, its goods or an order:
// the fields the project reads, filled by Gson from the server stand-in's JSON.
package com.work.api.open.model.client;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OpenScheduling implements Serializable {

    private String id;
    private String contactsName;
    private String contactsPhone;
    private String customerName;
    private String date;
    private String startDate;
    private String startTime;
    private String startStop;
    private String startName;
    private String endDate;
    private String endTime;
    private String endStop;
    private String endName;
    private int schedulingStatus;
    private int isGrab;
    private int taskStatus;
    private int goodsStatus;
    private int orderType;
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String vehicleId;
    private String vehicleName;
    private String vehicleModel;
    private String plateNo;
    private String taskNumber;
    private int pickedCount;
    private int notPickedCount;
    private String goodsName;
    private String goodsCode;
    private String quantity;
    private String weight;
    private String remark;
    private List<OpenDriver> sons;
    private OpenRouteDetail routeDetail;
    private Map<String, List<OpenScheduling>> schedulings;
    private OpenExtend openExtend;
    private OpenExtend taskOpenExtend;

    public String getId() {
        return id;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDate() {
        return date;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartStop() {
        return startStop;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndStop() {
        return endStop;
    }

    public String getEndName() {
        return endName;
    }

    public int getSchedulingStatus() {
        return schedulingStatus;
    }

    public void setSchedulingStatus(int schedulingStatus) {
        this.schedulingStatus = schedulingStatus;
    }

    public int getIsGrab() {
        return isGrab;
    }

    public void setIsGrab(int isGrab) {
        this.isGrab = isGrab;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public int getPickedCount() {
        return pickedCount;
    }

    public int getNotPickedCount() {
        return notPickedCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getRemark() {
        return remark;
    }

    public List<OpenDriver> getSons() {
        return sons;
    }

    public OpenRouteDetail getRouteDetail() {
        return routeDetail;
    }

    public Map<String, List<OpenScheduling>> getSchedulings() {
        return schedulings;
    }

    public OpenExtend getOpenExtend() {
        return openExtend;
    }

    public OpenExtend getTaskOpenExtend() {
        return taskOpenExtend;
    }
}
