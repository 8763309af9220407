/*
 * Copies a prebuilt SQLite file from the assets into the app's database path under the same name,
 * then opens it read-only. createDataBase must run before openDataBase, or there is no file to
 * open. onCreate and onUpgrade do nothing because the schema and data come from the asset, at
 * fixed version 1. close releases the handle opened here as well as the helper's own.
 */
package melrarel.com.islamicprayer.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database shipped in the assets under the same name, copied into the app's database
 * path on first use.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private final Context mContext;
    private final String mName;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context, String name) {
        // Version 1 with no schema code; the asset supplies the tables.
        super(context, name, null, 1);
        mContext = context;
        mName = name;
    }

    /**
     * Copies the asset only when no database file is there yet.
     */
    public void createDataBase() throws IOException {
        File file = mContext.getDatabasePath(mName);
        // An existing file is kept, so a changed asset never replaces a copy made earlier.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        InputStream input = mContext.getAssets().open(mName);
        OutputStream output = new FileOutputStream(file);
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    public void openDataBase() throws SQLException {
        // If createDataBase has not copied the file, this throws SQLException.
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(mName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // The null check lets close run even if openDataBase never did.
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
