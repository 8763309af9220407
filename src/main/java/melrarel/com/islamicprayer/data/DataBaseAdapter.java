/*
 * Wraps DataBaseHelper for one named database and reads dua data from it. The caller builds the
 * adapter, calls createDatabase and then open, and only after that uses the two query methods,
 * which read through the mDb field that open sets. The group query lists ids and English titles,
 * and the detail query returns the Arabic and English text for one group id. Each result row
 * becomes a HisnulData object, and close hands off to the helper.
 */
package melrarel.com.islamicprayer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DataBaseAdapter {

    protected static final String TAG = "DataAdapter";

    private final Context mContext;
    /**
     * Stays null until open runs; both query methods use it.
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;

    public DataBaseAdapter(Context context, String dataBase) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext,dataBase);
    }

    /**
     * Turns an IOException into an Error, which a catch of Exception will not stop.
     */
    public DataBaseAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Must run before either query method, or mDb is still null when they use it.
     */
    public DataBaseAdapter open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            // Logged with the method name, then rethrown unchanged to the caller.
            Log.e(TAG, "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }


    public void close() {
        mDbHelper.close();
    }

    /**
     * Returns one HisnulData per dua_group row, with only the id and English title set; the ids
     * feed getHisnulDetailList.
     */
    public ArrayList<HisnulData> getHisnulList() {
        try {
            String sql = "SELECT _id,en_title FROM dua_group";

            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur != null) {
                mCur.moveToNext();
            }
            ArrayList<HisnulData> temp = new ArrayList<>();
            // moveToFirst rewinds the cursor, so rows are read from the first one whatever the
            // move above did; an empty result gives an empty list.
            if (mCur != null && mCur.moveToFirst()) {
                do {
                    HisnulData hisnulData = new HisnulData();
                    // Columns are looked up by name, so the order of the SELECT list does not
                    // matter.
                    hisnulData.setId(mCur.getString(mCur.getColumnIndex("_id")));
                    hisnulData.setTextEng(mCur.getString(mCur.getColumnIndex("en_title")));

                    temp.add(hisnulData);
                } while (mCur.moveToNext());
            }
            if (mCur != null) {
                mCur.close();
            }

            return temp;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getHisnulList >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Returns every dua row whose group_id equals id, with the Arabic and English text set and no
     * id.
     */
    public ArrayList<HisnulData> getHisnulDetailList(String id) {
        try {
            String sql = "SELECT ar_dua,en_translation FROM dua where group_id=?";

            // The id is bound as a ? parameter, not pasted into the SQL text.
            Cursor mCur = mDb.rawQuery(sql, new String[]{String.valueOf(id)});
            if (mCur != null) {
                mCur.moveToNext();
            }
            ArrayList<HisnulData> temp = new ArrayList<>();
            if (mCur != null && mCur.moveToFirst()) {
                do {
                    HisnulData hisnulData = new HisnulData();
                    hisnulData.setTextArb(mCur.getString(mCur.getColumnIndex("ar_dua")));
                    hisnulData.setTextEng(mCur.getString(mCur.getColumnIndex("en_translation")));

                    temp.add(hisnulData);
                } while (mCur.moveToNext());
            }
            if (mCur != null) {
                mCur.close();
            }

            return temp;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getHisnulDetailList >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
}
