/*
 * Carries one stored picture between the database code and the lists that show it: its id, file
 * name, the maintenance entry it belongs to, and its bytes. imagePath is kept apart from the
 * constructors.
 */
package com.obrivex.core.model.database;

/**
 * A picture waiting in the local database (images and tagging_images tables) to be uploaded. The
 * path is not stored: a null path marks the empty camera slot of an image list.
 */
public class Image {
    private int ID;
    private String imageName;
    /**
     * Integer rather than int, so an image with no maintenance entry can hold null. The
     * four-argument constructor always fills it.
     */
    private Integer maintenanceDoneSeqID;
    private byte[] imageContent;
    /**
     * Neither constructor sets this; only setImagePath does.
     */
    private String imagePath;

    public Image() {
    }

    public Image(int ID, String imageName, int maintenanceDoneSeqID, byte[] imageContent) {
        this.ID = ID;
        this.imageName = imageName;
        this.maintenanceDoneSeqID = maintenanceDoneSeqID;
        this.imageContent = imageContent;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Integer getMaintenanceDoneSeqID() {
        return maintenanceDoneSeqID;
    }

    public void setMaintenanceDoneSeqID(Integer maintenanceDoneSeqID) {
        this.maintenanceDoneSeqID = maintenanceDoneSeqID;
    }

    public byte[] getImageContent() {
        return imageContent;
    }

    public void setImageContent(byte[] imageContent) {
        this.imageContent = imageContent;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
