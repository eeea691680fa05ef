/*
 * Keeps images, tagging images and checklist rows in a local SQLite database through
 * SQLiteOpenHelper. onCreate builds all three tables, and onUpgrade drops and rebuilds them, so a
 * version change discards every stored row. Both image tables use one column layout (id, name,
 * sequence id, blob) and map to the Image model. Checklist booleans are stored as "true"/"false"
 * text and read back with Boolean.valueOf. Each method opens the database itself; inserts, deletes
 * and counts close it afterwards, while queries close only their cursor.
 */
package com.obrivex.plantmaintenance.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrivex.core.model.database.Image;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.CheckListToSend;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String KEY_ID = "id";
    private static final String KEY_IMAGE_NAME = "image_name";
    private static final String KEY_IMAGE_CONTENT = "image_content";
    /**
     * These tagging constants hold the same column names as the images table, which is why one
     * Image mapping reads both tables.
     */
    private static final String KEY_TAGGING_IMAGE_CONTENT = "image_content";
    private static final String KEY_TAGGING_IMAGE_ID = "id";
    private static final String KEY_TAGGING_IMAGE_NAME = "image_name";
    private static final String KEY_MAINTENANCE_DONE_SEQ_ID = "maintenance_done_seq_id";
    private static final String KEY_TAGGING_SEQ_ID = "tagging_seq_id";

    private static final String TABLE_IMAGES = "images";
    private static final String TABLE_TAGGING_IMAGES = "tagging_images";

    private static final String KEY_CHECKLIST_ID = "checklist_id";
    private static final String KEY_AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = "aug_maintenance_done_history_seq_id";
    private static final String KEY_AUG_ACTIVITIES_SEQ_ID = "aug_activities_seq_id";
    private static final String KEY_TASK_STATUS = "task_status";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_CHECKED = "checked";
    private static final String KEY_CREATED_BY = "created_by";
    private static final String KEY_ACTIVITY_NAME = "activity_name";

    private static final String TABLE_CHECKLIST = "checklist";



    public DatabaseHandler(Context context) {
        // Database file "fixitManager" at version 1; raising this number makes onUpgrade wipe and
        // recreate all tables.
        super(context, "fixitManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so inserts that leave out id get
        // one assigned. SELECT * reads columns in this declared order: id, name, sequence id,
        // content.
        String CREATE_IMAGES_TABLE = "CREATE TABLE " + TABLE_IMAGES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_IMAGE_NAME + " TEXT,"
                +KEY_MAINTENANCE_DONE_SEQ_ID+" INTEGER,"
                + KEY_IMAGE_CONTENT + " blob" + ")";
        db.execSQL(CREATE_IMAGES_TABLE);

        // task_status and checked are TEXT because they hold String.valueOf of booleans;
        // getAllCheckListsFromTop reads columns by position in this declared order.
        String CREATE_CHECKLIST_TABLE = "CREATE TABLE " + TABLE_CHECKLIST + "("
                + KEY_CHECKLIST_ID + " INTEGER PRIMARY KEY," + KEY_AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID + " INTEGER,"
                +KEY_AUG_ACTIVITIES_SEQ_ID+" INTEGER,"
                + KEY_TASK_STATUS + " TEXT," + KEY_DESCRIPTION + " TEXT,"
                + KEY_CREATED_BY + " TEXT," + KEY_CHECKED + " TEXT,"
                + KEY_ACTIVITY_NAME+" TEXT" +")";
        db.execSQL(CREATE_CHECKLIST_TABLE);

        String CREATE_TAGGING_IMAGES_TABLE = "CREATE TABLE " + TABLE_TAGGING_IMAGES + "("
                + KEY_TAGGING_IMAGE_ID + " INTEGER PRIMARY KEY," + KEY_TAGGING_IMAGE_NAME + " TEXT,"
                +KEY_TAGGING_SEQ_ID+" INTEGER,"
                + KEY_TAGGING_IMAGE_CONTENT + " blob"+")";
        db.execSQL(CREATE_TAGGING_IMAGES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All three tables are dropped, not migrated, so stored images and checklists are lost on
        // any version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHECKLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TAGGING_IMAGES);
        // Create tables again
        onCreate(db);
    }



    /**
     * The id column is left out so SQLite assigns it; the database is closed after the insert.
     */
    public void addImage(Image image) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, image.getImageName());
        values.put(KEY_IMAGE_CONTENT, image.getImageContent());
        values.put(KEY_MAINTENANCE_DONE_SEQ_ID, image.getMaintenanceDoneSeqID());
        db.insert(TABLE_IMAGES, null, values);
        db.close();
    }

    /**
     * order is appended after the name column in ORDER BY with LIMIT 1, so "ASC" gives the first
     * name alphabetically and "DESC" the last. With names "a" and "b", ASC returns "a" and DESC
     * returns "b". An empty table returns null.
     */
    public Image getImageByOrder(String order){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_IMAGES, new String[] { KEY_ID,
                        KEY_IMAGE_NAME,KEY_MAINTENANCE_DONE_SEQ_ID, KEY_IMAGE_CONTENT }, null, null, null,
                null, KEY_IMAGE_NAME + " "+order, "1");

        Image images = null;
        if (cursor != null){
            if(cursor.moveToFirst() && cursor.getCount() != 0) {
                cursor.moveToFirst();

                // The id is read as a string and parsed; constructor arguments follow the
                // projection order id, name, sequence id, content.
                images = new Image(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getBlob(3));
                cursor.close();
                return images;
            }
            cursor.close();
        }
        return images;
    }

    /**
     * Expects a row with this id to exist; with no match the cursor is not on a row and the reads
     * below throw.
     */
    public Image getImage(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_IMAGES, new String[] { KEY_ID,
                KEY_IMAGE_NAME, KEY_MAINTENANCE_DONE_SEQ_ID, KEY_IMAGE_CONTENT }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Image images = new Image(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getInt(2),
                cursor.getBlob(3));
        cursor.close();
        return images;
    }

    /**
     * Rows come back in SQLite's natural order; indices 0 to 3 depend on the column order from
     * onCreate.
     */
    public List<Image> getAllImages() {
        List<Image> profilesList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_IMAGES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Image person = new Image();
                person.setID(Integer.parseInt(cursor.getString(0)));
                person.setImageName(cursor.getString(1));
                person.setMaintenanceDoneSeqID(cursor.getInt(2));
                person.setImageContent(cursor.getBlob(3));
                profilesList.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return profilesList;
    }

    /**
     * Same mapping as getAllImages, but sorted by image name ascending.
     */
    public List<Image> getAllImagesFromTop() {
        List<Image> profilesList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_IMAGES +
                " ORDER BY "+KEY_IMAGE_NAME+" ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Image person = new Image();
                person.setID(Integer.parseInt(cursor.getString(0)));
                person.setImageName(cursor.getString(1));
                person.setMaintenanceDoneSeqID(cursor.getInt(2));
                person.setImageContent(cursor.getBlob(3));
                profilesList.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return profilesList;
    }


    /**
     * Returns how many rows matched the image's id, so 0 means nothing was updated; the database
     * is left open.
     */
    public int updateImage(Image image) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, image.getImageName());
        values.put(KEY_IMAGE_CONTENT, image.getImageContent());
        values.put(KEY_MAINTENANCE_DONE_SEQ_ID, image.getMaintenanceDoneSeqID());

        return db.update(TABLE_IMAGES, values, KEY_ID + " = ?",
                new String[] { String.valueOf(image.getID()) });
    }

    /**
     * Only the id matters; the image's other fields are ignored.
     */
    public void deleteImage(Image image) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_IMAGES, KEY_ID + " = ?",
                new String[] { String.valueOf(image.getID()) });
        db.close();
    }

    /**
     * queryNumEntries gives a long that is cast to int.
     */
    public int getImagesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db, TABLE_IMAGES);
        db.close();
        return (int)cnt;
    }

    /**
     * Deletes every row but keeps the table; with no AUTOINCREMENT, new ids can restart from 1
     * once the table is empty.
     */
    public void deleteAllImages(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from "+ TABLE_IMAGES);
    }

    /// add checklist logic

    public void addCheckList(CheckListToSend checkListToSend) {
        // checklist_id is omitted so SQLite assigns it; task status and checked are stored as
        // "true"/"false" strings.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID, checkListToSend.getAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID());
        values.put(KEY_AUG_ACTIVITIES_SEQ_ID, checkListToSend.getAUG_ACTIVITIES_SEQ_ID());
        values.put(KEY_TASK_STATUS, String.valueOf(checkListToSend.getTASK_STATUS()));
        values.put(KEY_DESCRIPTION, checkListToSend.getDESCRIPTION());
        values.put(KEY_CREATED_BY, checkListToSend.getCREATED_BY());
        values.put(KEY_CHECKED, String.valueOf(checkListToSend.isChecked()));
        values.put(KEY_ACTIVITY_NAME, checkListToSend.getACTIVITY_NAME());
        db.insert(TABLE_CHECKLIST, null, values);
        db.close();
    }

    /**
     * Sorts by activities sequence id with LIMIT 1, so "ASC" returns the smallest sequence id and
     * "DESC" the largest; an empty table returns null.
     */
    public CheckListToSend getCheckListByOrder(String order){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_CHECKLIST, new String[] { KEY_CHECKLIST_ID,
                        KEY_AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID, KEY_AUG_ACTIVITIES_SEQ_ID, KEY_TASK_STATUS,
                        KEY_DESCRIPTION,KEY_CREATED_BY, KEY_CHECKED,KEY_ACTIVITY_NAME }, null, null, null,
                null, KEY_AUG_ACTIVITIES_SEQ_ID + " "+order, "1");

        CheckListToSend checkListToSend = null;
        if (cursor != null){
            if(cursor.moveToFirst() && cursor.getCount() != 0) {
                cursor.moveToFirst();

               // Boolean.valueOf turns stored "true" into true and any other text, including null,
               // into false. created_by is read back with getInt from its TEXT column.
               checkListToSend = new CheckListToSend(Integer.parseInt(cursor.getString(0)),
                        cursor.getInt(1),
                        cursor.getInt(2),
                       Boolean.valueOf(cursor.getString(3)),
                        cursor.getString(4),
                        cursor.getInt(5),
                        Boolean.valueOf(cursor.getString(6)),
                        cursor.getString(7));
                cursor.close();
                return checkListToSend;
            }
            cursor.close();
        }
        return checkListToSend;
    }


    /**
     * Sorted by activities sequence id ascending, so rows follow activity order rather than
     * insertion order.
     */
    public List<CheckListToSend> getAllCheckListsFromTop() {
        List<CheckListToSend> profilesList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_CHECKLIST +
                " ORDER BY "+KEY_AUG_ACTIVITIES_SEQ_ID+" ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                CheckListToSend person = new CheckListToSend();
                person.setCHECKLIST_ID(Integer.parseInt(cursor.getString(0)));
                person.setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(cursor.getInt(1));
                person.setAUG_ACTIVITIES_SEQ_ID(cursor.getInt(2));
                person.setTASK_STATUS(Boolean.valueOf(cursor.getString(3)));
                person.setDESCRIPTION(cursor.getString(4));
                person.setCREATED_BY(cursor.getInt(5));
                person.setChecked(Boolean.valueOf(cursor.getString(6)));
                person.setACTIVITY_NAME(cursor.getString(7));
                profilesList.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return profilesList;
    }

    /**
     * Deletes by checklist id only, so the object must carry the id assigned on insert, for
     * example one returned by a query here.
     */
    public void deleteCheckList(CheckListToSend checkListToSend) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CHECKLIST, KEY_CHECKLIST_ID + " = ?",
                new String[] { String.valueOf(checkListToSend.getCHECKLIST_ID()) });
        db.close();
    }

    /**
     * Row count of the checklist table, cast from long to int.
     */
    public int getCheckListCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db, TABLE_CHECKLIST);
        db.close();
        return (int)cnt;
    }

    /**
     * Empties the checklist table but keeps its structure.
     */
    public void deleteAllChecklists(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from "+ TABLE_CHECKLIST);
    }


    // #################### tagging images ####################

    // add tagging image
    public void addTaggingImage(Image image) {
        // The Image's maintenance-done sequence id is stored in the tagging_seq_id column, so that
        // one field serves both tables.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TAGGING_IMAGE_NAME, image.getImageName());
        values.put(KEY_TAGGING_IMAGE_CONTENT, image.getImageContent());
        values.put(KEY_TAGGING_SEQ_ID, image.getMaintenanceDoneSeqID());
        db.insert(TABLE_TAGGING_IMAGES, null, values);
        db.close();
    }

    /**
     * Same first-or-last-by-name lookup as getImageByOrder, run on the tagging table; returns null
     * when it is empty.
     */
    public Image getTaggingImageByOrder(String order){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_TAGGING_IMAGES, new String[] { KEY_TAGGING_IMAGE_ID,
                        KEY_TAGGING_IMAGE_NAME,KEY_TAGGING_SEQ_ID, KEY_TAGGING_IMAGE_CONTENT }, null, null, null,
                null, KEY_TAGGING_IMAGE_NAME + " "+order, "1");

        Image images = null;
        if (cursor != null){
            if(cursor.moveToFirst() && cursor.getCount() != 0) {
                cursor.moveToFirst();

                images = new Image(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getBlob(3));
                cursor.close();
                return images;
            }
            cursor.close();
        }
        return images;
    }

    /**
     * tagging_seq_id is read back into the Image's maintenance-done sequence id field, mirroring
     * addTaggingImage.
     */
    public List<Image> getAllTaggingImagesFromTop() {
        List<Image> profilesList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_TAGGING_IMAGES +
                " ORDER BY "+KEY_TAGGING_IMAGE_NAME+" ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Image person = new Image();
                person.setID(Integer.parseInt(cursor.getString(0)));
                person.setImageName(cursor.getString(1));
                person.setMaintenanceDoneSeqID(cursor.getInt(2));
                person.setImageContent(cursor.getBlob(3));
                profilesList.add(person);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return profilesList;
    }

    /**
     * Removes the tagging row whose id matches the image's id; rows in the images table are
     * untouched.
     */
    public void deleteTaggingImage(Image image) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TAGGING_IMAGES, KEY_TAGGING_IMAGE_ID + " = ?",
                new String[] { String.valueOf(image.getID()) });
        db.close();
    }

    /**
     * Counts only tagging images; getImagesCount counts the separate images table.
     */
    public int getTaggingImagesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db, TABLE_TAGGING_IMAGES);
        db.close();
        return (int)cnt;
    }
}
