/*
 * SQLiteOpenHelper for riding.db at schema version 3, shared as one lazily built instance bound to
 * the application context. onCreate calls the migrator's pre-create hook, creates the message,
 * offline_map, track and track_point tables, then calls the post-create hook, which fills
 * offline_map. onOpen and onUpgrade pass straight through to DatabaseMigrator, which holds all
 * version-specific logic.
 */
package com.caldalor.riding.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class RidingDatabaseHelper extends SQLiteOpenHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = RidingDatabaseHelper.class.getSimpleName();

	private static final String DATABASE_FILE_NAME = "riding.db";
	/**
	 * Raising this makes the framework call onUpgrade with the previous number, which
	 * DatabaseMigrator switches on.
	 */
	private final static int DATABASE_VERSION = 3;
	
	/**
	 * Set on the first getInstance call and kept for the life of the process.
	 */
	private static RidingDatabaseHelper instance;
	
	/**
	 * The application context from getInstance. The migrator uses it to open assets and to delete
	 * the database file.
	 */
	private final Context context;

    private final DatabaseMigrator migrator;

    private RidingDatabaseHelper (Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.migrator = new DatabaseMigrator();
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private RidingDatabaseHelper (Context context, DatabaseErrorHandler errorHandler) {
        super(context,DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        this.context = context;
        this.migrator = new DatabaseMigrator();
    }

    /**
     * The first call builds the helper. Every later call returns that same object and ignores the
     * context it is given. Taking getApplicationContext keeps an Activity from being held by the
     * static field.
     */
    public static RidingDatabaseHelper getInstance (Context context) {
        if (instance == null) {
        	instance = createForSdk(context.getApplicationContext());
        }
        return instance;
    }
    
	/**
	 * The SQLiteOpenHelper constructor that takes a DatabaseErrorHandler exists only from
	 * Honeycomb (API 11). Older devices get the four-argument constructor instead.
	 */
	private static RidingDatabaseHelper createForSdk(Context context){
		 return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ?
		            createLegacy(context) :
		            createWithErrorHandler(context);

	}

	private static RidingDatabaseHelper createLegacy(Context context){
        return new RidingDatabaseHelper(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static RidingDatabaseHelper createWithErrorHandler(Context context) {
        return new RidingDatabaseHelper(context, new DefaultDatabaseErrorHandler());
    }
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
        // Runs before any table exists. In DatabaseMigrator this hook does nothing.
        migrator.onPreCreate(context, db);

		String sql = null;
		
		sql = "CREATE TABLE IF NOT EXISTS message ( _id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id TEXT, "
				+ "from_peer_id TEXT, timestamp TEXT, "
				+ "message TEXT, status INTEGER, "
				+ "to_peer_id TEXT, owner_id TEXT " + " );";
		
		db.execSQL(sql);

		sql = "CREATE TABLE IF NOT EXISTS offline_map ( _id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ "name TEXT NOT NULL, " 
				+ "code INTEGER NOT NULL, " 
				+ "parent_code INTEGER NOT NULL, "
				+ "level INTEGER NOT NULL, "
				+ "size INTEGER NOT NULL, " 
				+ "url TEXT NOT NULL, " 
				+ "download_state INTEGER NOT NULL DEFAULT 0, " 
				+ "download_progress INTEGER NOT NULL DEFAULT 0 " 
 			+ " );";
		
		db.execSQL(sql);
		
		// ON CONFLICT REPLACE means inserting a track whose object_id already exists deletes the
		// old row and inserts a new one, giving it a new _id. SQLite treats NULL object_ids as
		// distinct, so many tracks may lack one.
		sql = "CREATE TABLE IF NOT EXISTS track ( _id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " 
				+ "object_id TEXT, " 
				+ "name TEXT, "
				+ "active INTEGER NOT NULL DEFAULT 0, " 
				+ "start_date INTEGER NOT NULL, " 
				+ "end_date INTEGER, " 
				+ "total_time INTEGER NOT NULL DEFAULT 0, " 
				+ "rest_time INTEGER NOT NULL DEFAULT 0, " 
				+ "calories REAL NOT NULL DEFAULT 0, " 
				// 距离单位米
				+ "distance REAL NOT NULL DEFAULT 0, " 
				+ "start_city TEXT, "
				+ "end_city TEXT, "
				+ "max_altitude REAL NOT NULL DEFAULT 0, " 
				+ "min_altitude REAL NOT NULL DEFAULT 0, " 
				+ "max_speed REAL NOT NULL DEFAULT 0, " 
				+ "avg_speed REAL NOT NULL DEFAULT 0, " 
				+ "location_latitude REAL, "
				+ "location_longitude REAL, "
				+ "kml TEXT "
				+ ", CONSTRAINT unique_object_id UNIQUE (object_id) ON CONFLICT REPLACE "
				+ ");";

		db.execSQL(sql);

		// All four coordinate columns are NOT NULL, so each insert must supply both the plain and
		// the China-offset latitude and longitude.
		sql = "CREATE TABLE IF NOT EXISTS track_point ( _id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "track_id INTEGER NOT NULL, " 
				// 纬度
				+ "latitude REAL NOT NULL, "
				// 经度
				+ "longitude REAL NOT NULL, " 
				// 国测局偏移系纬度
				+ "latitude_china_lb REAL NOT NULL, " 
				// 中国测绘局偏移系经度
				+ "longitude_china_lb REAL NOT NULL, " 
				// 当前速度
				+ "speed REAL, " 
				// 当前海拔
				+ "altitude REAL, " 
				// 时间戳，毫秒
				+ "timestamp INTEGER NOT NULL " 
				+ " );";

		db.execSQL(sql);


        // Must come after the offline_map CREATE above, because the post-create script inserts
        // into that table.
        migrator.onPostCreate(context, db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		migrator.onOpen(context, db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version numbers are not checked here; DatabaseMigrator decides what each old version
		// needs.
		migrator.onUpgrade(context, db, oldVersion, newVersion);
	}
}
