/*
 * Stores geographic alert points in a local SQLite table: each row pairs a latitude and a
 * longitude string with a free-text alert label. A caller first constructs the object with a
 * Context and then calls open(). That call builds the private SQLiteOpenHelper subclass, which
 * creates the table on first use, and caches the writable database. insertSomeCountries fills the
 * table through repeated createCountry inserts. fetchCountriesByName and fetchAllCountries read
 * rows back as Cursors, and deleteAllCountries empties the table. Every method apart from the
 * constructor and close relies on the helper or database fields that only open() sets.
 */
package com.easy.driveeasy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GPSDatabase {

	/**
	 * The schema and every query projection are built from these column names, so renaming one
	 * changes the table layout and all lookups together. KEY_NAME holds the latitude text,
	 * KEY_CONTINENT the longitude and KEY_REGION the alert label.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "latitude";
	public static final String KEY_CONTINENT = "longitude";
	public static final String KEY_REGION = "alert";

	/**
	 * The file name and version are passed to SQLiteOpenHelper. Raising DATABASE_VERSION above the
	 * version already stored on the device makes the helper call onUpgrade, which discards the
	 * table.
	 */
	private static final String DATABASE_NAME = "gpsdatabase";
	private static final int DATABASE_VERSION = 1;
	private static final String SQLITE_TABLE = "GPSData";

	/**
	 * This builds the SQL "CREATE TABLE if not exists GPSData (_id INTEGER PRIMARY KEY
	 * ,latitude,longitude,alert);". The three data columns declare no type, so SQLite keeps
	 * whatever value is bound, here text. "if not exists" lets the statement run again without
	 * failing when the table is already present.
	 */
	private static final String DATABASE_CREATE =
		"CREATE TABLE if not exists " + SQLITE_TABLE + " (" +
		KEY_ROWID + " INTEGER PRIMARY KEY ," +
		KEY_NAME + "," +
		KEY_CONTINENT + "," +
		KEY_REGION + ");";

	/**
	 * The context from the constructor is used only when open() builds the helper.
	 */
	private final Context mCtx;

	/**
	 * Both fields are null until open() runs. createCountry dereferences mDbHelper and the delete
	 * and fetch methods dereference mDb, so calling any of them before open() throws a
	 * NullPointerException.
	 */
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
  
	/**
	 * This helper owns creating and versioning the database file. SQLiteOpenHelper invokes
	 * onCreate or onUpgrade from inside getWritableDatabase, never from the constructor.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// This runs only when the database has no schema yet, that is on the first
			// getWritableDatabase call for a new file. Later opens skip it, so rows inserted
			// earlier persist across app runs.
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// On any version increase the table is dropped and rebuilt empty, so every stored row,
			// seeded ones included, is lost. The caller has to reseed afterwards.
			db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
			onCreate(db);
		}
		
	}

	public GPSDatabase(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Creates a fresh helper each time and asks it for a writable database, which triggers table
	 * creation on first use. It returns this, so construction and opening can be chained. A
	 * failure to open the file surfaces as an SQLException.
	 */
	public GPSDatabase open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing the helper closes the database it handed out. The null check makes close() harmless
	 * when open() was never called. mDb still references the closed database afterwards.
	 */
	public void close() {
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	/**
	 * Inserts one row with the three strings stored exactly as passed, so surrounding whitespace
	 * becomes part of the stored value and of later LIKE matches. _id is left out, so SQLite
	 * assigns it.
	 */
	public long createCountry(String latitude, String longitude, String alert) {
		// This asks the helper for the database again instead of trusting mDb. It also refreshes
		// mDb, which the delete and fetch methods use.
		mDb = mDbHelper.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_NAME, latitude);
		initialValues.put(KEY_CONTINENT, longitude);
		initialValues.put(KEY_REGION, alert);
		
		// SQLiteDatabase.insert returns the new row's _id, or -1 if the insert failed. Because _id
		// is INTEGER PRIMARY KEY, the value is one above the largest existing _id, so the first
		// row in an empty table gets 1.
		return mDb.insert(SQLITE_TABLE, null, initialValues);
	}
	
	/**
	 * Seeds the table with known camera and hazard locations.
	 */
	public void insertSomeCountries() {

		// Each call is a separate auto-committed insert with no duplicate check. Running the
		// method twice therefore doubles every row, and rows receive _id values in call order. On
		// an empty table this call produces _id 1, latitude "10.54053983", longitude
		// "76.19077826", alert "Fixed Camera".
		createCountry("10.54053983", "76.19077826", "Fixed Camera");
		createCountry("10.58604497", "76.15864389", "Fixed Camera");
		createCountry("10.61557876", "76.12804346", "Fixed Camera");
		createCountry("10.63867841", "76.07805485", "Fixed Camera");
		createCountry("10.65088745", "76.06930697", "Survival Camera");
		createCountry("10.68665693", "76.08839895", "Fixed Camera");
		createCountry("10.71888856", "76.07309522", "Fixed Camera");
		createCountry("10.73373403", "76.0345194", "Fixed Camera");
		createCountry("10.76961344", "76.01505537", "Fixed Camera");
		createCountry("10.79634299", "76.00677636", "Fixed Camera");
		createCountry("11.19235839", "75.86909017", "Camera Not Installed");
		createCountry("11.26487701", "75.81146978", "Combi Camera");
		createCountry("11.28127887", "75.80367304", "Radar Type");
		createCountry("11.28678708", "75.80106891", "Round Camera");
		createCountry("11.3046819", "75.78944119", "Radar Type");
		createCountry("11.31302873", "75.78145541", "Fixed Camera");
		createCountry("11.32774152", "75.77004765", "Fixed Camera");
		createCountry("11.46973893", "75.65401403", "Fixed Camera");
		createCountry("11.67321956", "75.55495584", "Fixed Camera");
		createCountry("11.79752352", "75.45058616", "Fixed Camera");
		createCountry("11.85840826", "75.41589947", "Fixed Camera");
		createCountry("11.87590282", "75.37379875", "Combi Camera");
		createCountry("11.94087489", "75.35375849", "Fixed Camera");
		createCountry("12.07727873", "75.26743192", "Fixed Camera");
		createCountry("12.25728588", "75.11744052", "Fixed Camera");
		createCountry("12.27926224", "75.1091691", "Fixed Camera");
		createCountry("12.43810419", "75.06406755", "Fixed Camera");
		createCountry("12.50997312", "75.04758128", "Fixed Camera");
		createCountry("12.52827535", "74.9695754", "Fixed Camera");
		createCountry("12.62926217", "74.92620194", "Fixed Camera");
		createCountry("11.03835222", "76.09544881", "Fixed Camera");
		createCountry("11.0020123", "76.133561", "Fixed Camera");
		createCountry("10.96433082", "76.28536992", "Fixed Camera");
		createCountry("10.97691308", "76.36756001", "Fixed Camera");
		createCountry("10.97073815", "76.50037348", "Fixed Camera");
		createCountry("10.91017536", "76.52782828", "Fixed Camera");
		createCountry("10.81848812", "76.60242145", "Fixed Camera");
		createCountry("11.33778403", "75.74067265", "Fixed Camera");
		createCountry("11.27159472", "75.77575271", "Round Camera");
		createCountry("11.25884393", "75.78056613", "Round Camera");
		createCountry("11.24878307", "75.783935", "Round Camera");
		createCountry("11.24289682", "75.78531672", "Round Camera");
		createCountry("11.20350338", "75.81405664", "Fixed Camera");
		createCountry("10.51105517", "76.25840263", "Combi Camera");
		createCountry("10.46884993", "76.25770048", "Combi Camera");
		createCountry("10.45711962", "76.25794053", "Fixed Camera");
		createCountry("10.43277095", "76.26604074", "Combi Camera");
		createCountry("10.40412283", "76.27832581", "Fixed Camera");
		createCountry("10.31049667", "76.33162476", "Fixed Camera");
		createCountry("10.28404038", "76.34292358", "Combi Camera");
		createCountry("10.26811788", "76.34959914", "Combi Camera");
		createCountry("10.25967398", "76.36145113", "Fixed Camera");
		createCountry("10.23051758", "76.37399195", "Fixed Camera");
		createCountry("10.21058063", "76.381653092", "Combi Camera");
		createCountry("10.16681379", "76.37093932 ", "Fixed Camera");
		createCountry("10.16212106", "76.36571353", "Survival Camera");
		createCountry("10.16105509", "76.36265805", "Survival Camera");
		createCountry("10.13961375", "76.35338797", "Fixed Camera");
		createCountry("9.99996865", "76.29845343", "Fixed Camera");
		createCountry("9.99490252", "76.29216764", "Survival Camera");
		createCountry("9.96841035", "76.31825114", "Combi Camera");
		createCountry("9.94427419", "76.31822038", "Fixed Camera");
		createCountry("9.93693567", "76.31803897", "Combi Camera");
		createCountry("9.91594054", "76.317047", "Fixed Camera");
		createCountry("9.91183523", "76.31679075", "Combi Camera");
		createCountry("9.86743742", "76.30509862", "Combi Camera");
		createCountry("9.85678323", "76.30676645", "Fixed Camera");
		createCountry("9.82327724", "76.31116484", "Combi Camera");
		createCountry("9.76871089", "76.31825508", "Combi Camera");
		createCountry("9.71466734", "76.31738853", "Fixed Camera");
		createCountry("9.69724142", "76.31860892", "Fixed Camera");
		createCountry("9.56285304", "76.32796374", "Fixed Camera");
		createCountry("9.37732406", "76.35773091", "Fixed Camera");
		createCountry("9.34338919", "76.36944358", "Fixed Camera");
		createCountry("9.31584838", "76.39641224", "Fixed Camera");
		createCountry("9.31418769", "76.42861349", "Fixed Camera");
		createCountry("9.30104123", "76.43315646", "Fixed Camera");
		createCountry("9.27165106", "76.46026611", "Fixed Camera");
		createCountry("9.23941723", "76.47052342", "Fixed Camera");
		createCountry("9.20360502", "76.48361874", "Fixed Camera");
		createCountry("9.11535678", "76.51901886", "Fixed Camera");
		createCountry("9.03648705", "76.54157314", "Fixed Camera");
		createCountry("8.99007557", "76.53387029", "Fixed Camera");
		createCountry("8.88689279", "76.59074853", "Combi Camera");
		createCountry("8.88429722", "76.59116076", "Survival Camera");
		createCountry("8.86399085", "76.68726537", "Fixed Camera");
		createCountry("8.83886567", "76.73855142", "Fixed Camera");
		createCountry("8.82011593", "76.7535536", "Fixed Camera");
		createCountry("8.77466521", "76.78644104", "Fixed Camera");
		createCountry("8.66670603", "76.83764178", "Fixed Camera");
		createCountry("8.63521925", "76.84619454", "Fixed Camera");
		createCountry("8.61503226", "76.85207743", "Fixed Camera");
		createCountry("8.6027457", "76.85564402", "Fixed Camera");
		createCountry("8.55207773", "76.87688397", "Fixed Camera");
		createCountry("8.50979044", "76.90407525", "Combi Camera");
		createCountry("8.50167585", "76.91340969", "Fixed Camera ");
		createCountry("8.49186825", "76.92302553", "Survival Camera");
		createCountry("8.47976245", "76.93419492", "Survival Camera");
		createCountry("8.46537057", "76.93913955", "Fixed Camera ");
		createCountry("8.43629228", "76.95824334", "Fixed Camera ");
		createCountry("8.42005838", "76.96590513", "Fixed Camera ");
		createCountry("8.41066437", "76.97310381", "Fixed Camera");
		createCountry("8.68711483", "76.90659016", "Fixed Camera ");
		createCountry("8.73121407", "76.89844716", "Fixed Camera ");
		createCountry("8.80735127", "76.88144582", "Fixed Camera ");
		createCountry("8.85802462", "76.87427936", "Fixed Camera ");
		createCountry("8.93566283", "76.85099996", "Fixed Camera ");
		createCountry("8.98420662", "76.80537347", "Fixed Camera ");
		createCountry("9.05802076", "76.76771334", "Fixed Camera ");
		createCountry("9.11562257", "76.74502482", "Fixed Camera ");
		createCountry("9.15048517", "76.72891709", "Fixed Camera ");
		createCountry("9.19380466", "76.70218007", "Fixed Camera ");
		createCountry("9.25437563", "76.66219663", "Fixed Camera ");
		createCountry("9.28634431", "76.65220093", "Fixed Camera ");
		createCountry("9.30934165", "76.62255628", "Fixed Camera ");
		createCountry("9.42488725", "76.507477", "Fixed Camera ");
		createCountry("9.4221687", "76.47121072", "Fixed Camera ");
		createCountry("9.43453853", "76.42457291", "Fixed Camera ");
		createCountry("9.46802935", "76.35478764", "Fixed Camera ");
		createCountry("10.47996984", "76.21500015", "Fixed Camera ");
		createCountry("10.11450517", "76.47791403", "Fixed Camera ");
		createCountry("8.47903769", "76.94740481", "Combi Camera");
		createCountry("8.48265079", "76.94742654", "Combi Camera");
		createCountry("8.48471969", "76.94763316", "Combi Camera");
		createCountry("8.48798094", "76.94756495", "Combi Camera");
		createCountry("8.49068963", "76.94717765", "Combi Camera");
		createCountry("8.49503129", "76.94799069", "Combi Camera");
		createCountry("8.49606233", "76.94818209", "Surrounding Camera");
		createCountry("8.49869596", "76.94860858", "Survival Camera");
		createCountry("8.50061652", "76.94926917", "Survival Camera");
		createCountry("8.50233733", "76.95005013", "Survival Camera");
		createCountry("8.50365662", "76.95089192", "Survival Camera");
		createCountry("8.50528661", "76.9514782", "Survival Camera");
		createCountry("8.5087491", "76.95236231", "Survival Camera");
		createCountry("8.50881915", "76.95664728", "Rotating Camera");
		createCountry("8.5103283", "76.96049718", "Survival Camera");
		createCountry("8.51117216", "76.96206869", "Survival Camera");
		createCountry("8.50852083", "76.95026571", "Combi Camera");
		createCountry("8.52214019", "76.96070283", "Combi Camera");
		createCountry("8.52345259\t", "76.93795704", "Survival Camera");
		createCountry("8.51982872", "76.9448734", "Survival Camera");
		createCountry("8.51869541", "76.94220429", "Combi Camera");
		createCountry("8.52980244", "76.93843757", "Combi Camera");

		createCountry("10.72202755", "76.42450111", "Fixed Camera");
		createCountry("10.83797403", "76.18874062", "Fixed Camera");
		createCountry("10.51606574", "76.21558898", "Survival Camera");
		createCountry("10.51615872", "76.21755158", "Survival Camera");
		createCountry("10.51615872", "76.21755158", "Survival Camera");
		createCountry("10.5225859", "76.21685841", "Survival Camera");
		createCountry("10.52698281", "76.21677682", "Survival Camera");
		createCountry("10.52442772", "76.21671276", "Survival Camera");
		
		createCountry("10.42227797", "76.26970968", "Signal Junction");
		createCountry("10.31914671", "76.32675943", "Signal Junction");
		createCountry("10.30711364", "76.33402243", "Signal Junction");
		createCountry("10.25312585", "76.36731235", "Signal Junction");
		createCountry("10.19281676", "76.38684816", "Signal Junction");
		createCountry("10.16242008", "76.36862072", "Signal Junction");
		createCountry("10.15309119", "76.35479012", "Signal Junction");
		createCountry("10.11978717", "76.34281212", "Signal Junction");
		createCountry("10.11402011", "76.34611089", "Signal Junction");
		createCountry("10.11086165", "76.34877286", "Signal Junction");
		createCountry("10.09972706", "76.34772027", "Signal Junction");
		createCountry("10.05234971", "76.32008287", "Signal Junction");
		createCountry("10.04751944", "76.31841428", "Signal Junction");
		createCountry("10.02470039", "76.30809552", "Signal Junction");
		createCountry("9.99225993", "76.28940011", "Signal Junction");
		createCountry("9.9857484", "76.28132258", "Signal Junction");
		createCountry("9.98367499", "76.27407021", "Signal Junction");
		createCountry("9.97230066", "76.28514582", "Signal Junction");
		createCountry("9.97028118", "76.31811102", "Signal Junction");
		createCountry("9.68720131", "76.33089065", "Signal Junction");
		createCountry("9.67416382", "76.34004074", "Signal Junction");
		createCountry("9.05539304", "76.53537867", "Signal Junction");
		createCountry("9.00114203", "76.53518176", "Signal Junction");
		createCountry("8.89286724", "76.57848427", "Signal Junction");
		createCountry("8.88997825", "76.58444968", "Signal Junction");
		createCountry("8.88609172", "76.59090889", "Signal Junction");
		createCountry("8.88357608", "76.59585248", "Signal Junction");
		createCountry("8.87986576", "76.60528391", "Signal Junction");
		createCountry("8.87637823", "76.62438871", "Signal Junction");
		createCountry("8.865937", "76.67093914", "Signal Junction");
		createCountry("8.8326304", "76.74539256", "Signal Junction");
		createCountry("8.69820344", "76.81371001", "Signal Junction");
		createCountry("8.69518774", "76.81889773", "Signal Junction");
		createCountry("8.58205518", "76.86332771", "Signal Junction");
		createCountry("8.5576074", "76.8764212", "Signal Junction");
		createCountry("8.47971138", "76.93437221", "Signal Junction");
		createCountry("8.4492976", "76.94839759", "Signal Junction");
		createCountry("8.41369434", "76.97071498", "Signal Junction");
		createCountry("8.40759849", "76.97594163", "Signal Junction");
		createCountry("8.39929131", "76.98146415", "Signal Junction");
		createCountry("8.47903769", "76.94740481", "Signal Junction");
		createCountry("8.52627699", "76.93908185", "Signal Junction");
		createCountry("8.53468267", "76.94237796", "Signal Junction");
		createCountry("8.67813622", "76.90952748", "Signal Junction");
		createCountry("8.73118571", "76.89845211", "Signal Junction");
		createCountry("8.82380764", "76.88235753", "Signal Junction");
		createCountry("8.89769876", "76.86038065", "Signal Junction");
		createCountry("9.00536958", "76.7832101", "Signal Junction");
		createCountry("9.22518163", "76.67843124", "Signal Junction");
		createCountry("9.33430734", "76.60479982", "Signal Junction");
		createCountry("9.38540944", "76.5750995", "Signal Junction");
		createCountry("9.43023241", "76.544362", "Signal Junction");
		createCountry("9.44649868", "76.54027565", "Signal Junction");
		createCountry("9.59176967", "76.522007561", "Signal Junction");
		createCountry("9.59746658", "76.52754216", "Signal Junction");
		createCountry("9.98023198", "76.5801142", "Signal Junction");
		createCountry("10.00534496", "76.57061654", "Signal Junction");
		createCountry("10.16596153", "76.43899057", "Signal Junction");
		createCountry("10.59217393", "76.15432281", "Signal Junction");
		createCountry("10.62790565", "76.09419221", "Signal Junction");
		createCountry("10.69003317", "76.09015032", "Signal Junction");
		createCountry("10.69876205", "76.09173693", "Signal Junction");
		createCountry("10.78380008", "76.00765913", "Signal Junction");
		createCountry("10.84226088", "76.02984137", "Signal Junction");
		createCountry("10.99481052", "75.98032891", "Signal Junction");
		createCountry("11.17002859", "75.87501086", "Signal Junction");
		createCountry("11.17608967", "75.87344706", "Signal Junction");
		createCountry("11.23067252", "75.85167479", "Signal Junction");
		createCountry("11.30120202", "75.79246292", "Signal Junction");
		createCountry("11.5949258", "75.5946726", "Combi Camera");
		createCountry("11.601685", "75.59182325", "Combi Camera");
		createCountry("11.60972663", "75.5783708", "Signal Junction");
		createCountry("11.87148599", "75.39615709", "Signal Junction");
		createCountry("11.87415517", "75.38310443", "Combi Camera");
		
		createCountry("10.97619942", "76.22526049", "Signal Junction");
		
		// The alert text is free-form and the schema keeps no list of allowed labels, so a new
		// category needs only a new string in a call like these.
		createCountry("10.62001094", "76.11302524", "Danger Zone");
		createCountry("10.7505184", "76.02187393", "Danger Zone");
		createCountry("10.84054882", "76.02187734", "Danger Zone");
		createCountry("11.15726323", "75.89010595", "Danger Zone");
		createCountry("12.06068598", "75.33647236", "Danger Zone");
		createCountry("12.3481895", "75.10023439", "Danger Zone");
		createCountry("12.37303669", "75.1001281", "Danger Zone");
		createCountry("12.4865435", "75.05777247", "Danger Zone");
		
		createCountry("10.98695671", "76.47249263", "Danger Curve");
		
		createCountry("10.44306249", "76.26033268", "Toll Booth");
		createCountry("9.89507829", "76.31367862", "Toll Booth");
		
		createCountry("9.25738583", "76.4677263", "Danger Zone");
		createCountry("9.16657581", "76.5013084", "Danger Zone");
		createCountry("9.16169622", "76.50594757", "Danger Zone");
		createCountry("9.14759639", "76.51303658", "Danger Zone");
		createCountry("9.13084108", "76.51467435", "Danger Zone");
		createCountry("9.04229265", "76.53716645", "Danger Zone");
		createCountry("8.86325055", "76.69595162", "Danger Zone");
		createCountry("8.57635286", "76.94319511", "Danger Zone");
		createCountry("8.58658583", "76.94989098", "Danger Zone");
		createCountry("8.59221333", "76.95240902", "Danger Zone");
		createCountry("8.59445830", "76.94971587", "Danger Zone");
		createCountry("8.5959269", "76.94734459", "Danger Zone");
		createCountry("8.60744222\t", "76.94094702", "Danger Zone");
		createCountry("8.62072412", "76.93866374", "Danger Zone");
		createCountry("8.70858305", "76.9036881", "School Zone");
		createCountry("9.21634908", "76.68151337", "Danger Zone");
		createCountry("9.26991719", "76.65563687", "Danger Zone");
		createCountry("9.29990663", "76.63460233", "Danger Zone");
		createCountry("9.31619185", "76.61657367", "Danger Zone");
		createCountry("9.351410834", "76.59346102", "Danger Zone");
		createCountry("9.40281323", "76.56238426", "Danger Zone");
		createCountry("9.5909186", "76.5501049", "Danger Zone");
		createCountry("9.8924083", "76.58929364", "Danger Zone");
		createCountry("10.09647787", "76.49285835", "Danger Zone");
		createCountry("10.16463573", "76.43962717", "Danger Zone");
		
		createCountry("8.92515344", "76.55609397", "Survival Camera");
		createCountry("8.88796744", "76.58703915", "Survival Camera");
		
		createCountry("8.56540386", "76.88522605", "Fixed Camera");
		createCountry("8.48193657", "76.96613662", "Combi Camera");
		createCountry("8.48155615", "76.95744961", "Combi Camera");

		// The last inserts in the sequence get the highest _id values. fetchAllCountries returns
		// rows with no ORDER BY, so any reliance on this order rests on SQLite's default scan
		// order.
		createCountry("8.77011792", "76.88081482", "Signal Junction");
		createCountry("9.4448399", "76.53009256", "Signal Junction");
		createCountry("9.45109034", "76.54329076", "Signal Junction");
	}

	ContentValues cv;

/**
 * Passing a null where clause deletes every row, and delete() returns the number removed. The
 * method reports true only if at least one row existed, so an already empty table yields false. It
 * uses mDb directly, so open() must have run first.
 */
public boolean deleteAllCountries() {

		int doneDelete = mDb.delete(SQLITE_TABLE, null, null);
		return doneDelete > 0;

		}

	/**
	 * Returns the rows whose latitude text contains inputText, with the cursor already moved to
	 * the first row. The caller owns the Cursor and must close it.
	 */
	public Cursor fetchCountriesByName(String inputText) throws SQLException {
		Cursor mCursor = null;
		// A null or empty filter skips the WHERE clause and returns every row, which is the same
		// result as fetchAllCountries apart from the cursor position set below.
		if (inputText == null || inputText.length() == 0) {
			mCursor = mDb.query(SQLITE_TABLE, new String[]
					{KEY_ROWID, KEY_NAME, KEY_CONTINENT, KEY_REGION},
					null, null, null, null, null);
		}
		else {
			// The filter is wrapped as %input% and bound as an argument, so it matches anywhere in
			// the latitude string. For example "10.5" matches "10.54053983" and "10.51606574" but
			// not "9.99996865". Any % or _ inside inputText also acts as a LIKE wildcard, because
			// nothing escapes it. DISTINCT collapses nothing here, since the unique _id is among
			// the selected columns.
			mCursor = mDb.query(true, SQLITE_TABLE, new String[]
					{KEY_ROWID, KEY_NAME, KEY_CONTINENT, KEY_REGION},
					KEY_NAME + " like ?", new String[] { "%" + inputText + "%" }, null, null, null, null);
		}
		// moveToFirst places the cursor on row 0 so the caller can read columns immediately. On an
		// empty result it returns false and the cursor stays positioned before any row.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

			/**
			 * Returns every row with all four columns and no ordering. Unlike
			 * fetchCountriesByName, the cursor is not moved, so it starts before the first row and
			 * the caller must call moveToFirst or moveToNext before reading. The caller must also
			 * close it.
			 */
			public Cursor fetchAllCountries() {
				return mDb.query(SQLITE_TABLE, new String[]
						{KEY_ROWID, KEY_NAME, KEY_CONTINENT, KEY_REGION},
						null, null, null, null, null);
	}
}
