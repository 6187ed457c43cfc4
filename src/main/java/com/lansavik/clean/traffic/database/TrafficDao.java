/*
 * Reads and writes the network database: a mobile traffic table holding one byte total per row,
 * and a per-app traffic table. It also builds SQL date-range conditions for today and for the
 * current billing month. One shared instance comes from getInstance. Each operation calls
 * ensureOpen before using the database field, which the open methods fill from NetworkDbHelper.
 * Query methods append a caller's condition after a fixed WHERE start, so conditions begin with
 * "and". The totals helpers add up rows and, once a notification has fired, subtract an offset
 * from TrafficSettings.
 */
package com.lansavik.clean.traffic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansavik.clean.traffic.device.DateUtils;
import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.clean.traffic.model.TrafficRecord;
import com.lansavik.clean.traffic.settings.TrafficSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.WeakHashMap;

import z.hol.db.DatabaseManager;

public class TrafficDao extends DatabaseManager {

	/**
	 * A zero-length array used only as the monitor for creating the singleton.
	 */
	private static final byte[] LOCK = new byte[0];
	/**
	 * volatile so the unlocked null test in getInstance sees a fully built instance.
	 */
	private static volatile TrafficDao instance;
	private SQLiteDatabase database;
	private NetworkDbHelper helper;
	private WeakHashMap<String, Integer> cache;
	/**
	 * queryApp reads cursor columns by index in this order, e.g. 3 is downloadValue and 6 is
	 * uploadValueS, so reordering breaks it.
	 */
	private static final String[] appNetRecordColumns = new String[] {"_id",
	 "packageName", "createDate", "downloadValue",
	 "downloadValueS", "uploadValue", "uploadValueS",
	 "stateValue"
	};
	private static final String[] appFireWallColumns = new String[] {
		"_id", "packageName", "dataStatus",
		"wifiStatus", "uId"
	};
	
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Digits and colons are not pattern letters, so this prints the day followed by the fixed time
	 * 23:59:59, the inclusive end of that day.
	 */
	final SimpleDateFormat endOfDayFormat = new SimpleDateFormat(
			"yyyy-MM-dd 23:59:59");

	public TrafficDao(Context context) {
		super(1000 * 60 * 2);
		helper = new NetworkDbHelper(context);
		cache = new WeakHashMap<String, Integer>();
	}
	
	/**
	 * Only the first caller's context is used; later calls get the same instance whatever context
	 * they pass.
	 */
	public static TrafficDao getInstance(Context c) {
		if(null == instance) {
			synchronized (LOCK) {
				if(null == instance) {
					instance = new TrafficDao(c);
				}
			}
		}
		return instance;
	}

	@Override
	public boolean isWritable() {
		return null != database && database.isOpen()
				&& !database.isReadOnly();
	}

	@Override
	public boolean isAvailable() {
		return isOpen();
	}

	@Override
	public SQLiteDatabase openWritableDatabase() {
		if(null == database) {
			database = helper.getWritableDatabase();
			return database;
		}
		// A read-only handle is closed and replaced by a writable one; an existing writable handle
		// is returned as is.
		if(database.isOpen() && database.isReadOnly()){
			database.close();
			database = helper.getWritableDatabase();
		}
		return database;
	}

	@Override
	public SQLiteDatabase openReadableDatabase() {
		// Any open handle is kept, since a writable database also serves reads.
		if(null == database || !database.isOpen()){
			database = helper.getReadableDatabase();
		}
		return database;
	}
	
	@Override
	public SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	public boolean isOpen() {
		return null != database && database.isOpen();
	}

	@Override
	public void beginTransaction() {
		ensureOpen();
		if(null != database)
			database.beginTransaction();
	}

	@Override
	public void setTransactionSuccessful() {
		if(null != database)
			database.setTransactionSuccessful();
	}

	@Override
	public void endTransaction() {
		if(null != database)
			database.endTransaction();
	}

	public List<TrafficRecord> queryMobile(String condition){
		Cursor cr=null;
		ensureOpen();
		// The condition is appended verbatim after "1=1", so it must be empty or start with "and".
		String sql="Select * From Mobile3G Where  1=1 "+condition;
		List<TrafficRecord> list = null;
		try{
			cr=database.rawQuery(sql, null);
			if(cr != null){
				list=new ArrayList<TrafficRecord>();
				while(cr.moveToNext()){
					TrafficRecord nr=new TrafficRecord();
					nr.setUid(cr.getInt(cr.getColumnIndex("mobileId")));
					// uploadValue maps to rx and downloadValue to tx, the same mapping
					// mobileValues writes, so a record reads back as stored.
					nr.setRxBytes(cr.getLong(cr.getColumnIndex("uploadValue")));
					nr.setTxBytes(cr.getLong(cr.getColumnIndex("downloadValue")));
					// Dates use a fixed-width yyyy-MM-dd HH:mm:ss string, which sorts in time
					// order, so the range clauses can compare them as text.
					nr.setDate(DateUtils.parseDate(cr.getString(cr.getColumnIndex("createDate")), "yyyy-MM-dd HH:mm:ss"));
					
					list.add(nr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(cr!=null){
				try {
					cr.close();
				} catch (Exception e) {
				}
			}
		}
		// Null only if the query itself threw; an error partway through the loop returns the rows
		// read so far.
		return list;
	}
	
	private ContentValues mobileValues(TrafficRecord record){
		ContentValues cv = new ContentValues();
		cv.put("uploadValue", record.getRxBytes());
		cv.put("downloadValue", record.getTxBytes());
		cv.put("createDate", DateUtils.formatDate(record.getDate(), "yyyy-MM-dd HH:mm:ss"));
		return cv;
	}
	
	/**
	 * Held by updateMobile and by every app insert, update and delete method so their writes do
	 * not interleave.
	 */
	private final Object dbLock = new Object();
	public  Boolean updateMobile(TrafficRecord record){
		boolean success= false;
		try {
			synchronized (dbLock) {
				ensureOpen();
				ContentValues cv=mobileValues(record);
				// Matches the row by the record's uid, which queryMobile fills from mobileId;
				// false when no row matched or anything threw.
				int cs= database.update("Mobile3G", cv, " 1=1 and mobileId="+record.getUid(), null);
				success = cs>0;
			}
		} catch (Exception e) {
		}
		return success;
		
	}
	
	public  int insertMobile(TrafficRecord record){
		ensureOpen();
		ContentValues cv = mobileValues(record);
		
		int cs= 0;
		// SQLiteDatabase.insert returns -1 on failure, so the record's uid becomes -1 in that
		// case.
		cs= Long.valueOf(database.insert("Mobile3G", null,cv)).intValue();
		record.setUid(cs);
		return record.getUid();
	}
	
	private boolean deleteMobile(){
		ensureOpen();
		int cs=database.delete("Mobile3G", "1=1", null);
		// A delete count is never negative, so this is true whenever delete returns.
		return cs>=0;
	}

	// Condition for the current billing month, which ends on the configured day of the month.
	public static String monthlyRangeClause(Context context) {
		// Builds the range (start 23:59:59, end 23:59:59]: the billing day's last second in one
		// month up to the same second a month later.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TrafficSettings settings = TrafficSettings.getInstance(context);
		int dayOfMonth = settings.getMonthDate();
		Calendar today = Calendar.getInstance();
		// Clamps the billing day to this month's length, e.g. a setting of 31 becomes 30 in a
		// 30-day month.
		int realDayOfMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH);
		if(realDayOfMonth > dayOfMonth) {
			realDayOfMonth = dayOfMonth;
		}
		Calendar end = new GregorianCalendar();
		Calendar start = new GregorianCalendar();
		// Example with billing day 15: on the 10th the range runs from last month's 15th to this
		// month's 15th; on the 20th, from this month's 15th to next month's 15th.
		if (today.get(Calendar.DAY_OF_MONTH) <= realDayOfMonth) {
			end.set(Calendar.DAY_OF_MONTH, realDayOfMonth);
			start.set(Calendar.DAY_OF_MONTH, realDayOfMonth);
			start.add(Calendar.MONTH, -1);
		} else {
			end.set(Calendar.DAY_OF_MONTH, realDayOfMonth);
			end.add(Calendar.MONTH, 1);
			start.set(Calendar.DAY_OF_MONTH, realDayOfMonth);
		}

		// Both bounds are set to the last second, so the start day is excluded by ">" and the end
		// day is included by "<=".
		end.set(Calendar.HOUR_OF_DAY, 23);
		end.set(Calendar.MINUTE, 59);
		end.set(Calendar.SECOND, 59);
		start.set(Calendar.HOUR_OF_DAY, 23);
		start.set(Calendar.MINUTE, 59);
		start.set(Calendar.SECOND, 59);
		String endDateTemp = sdf.format(end.getTime());
		String startDateTemp = sdf.format(start.getTime());
		StringBuilder sb = new StringBuilder();
		sb.append("and ");
		sb.append("createDate");
		sb.append(">'");
		sb.append(startDateTemp);
		sb.append("'");
		sb.append(" and ");
		sb.append("createDate");
		sb.append(" <= '");
		sb.append(endDateTemp);
		sb.append("'");
		return sb.toString();
	}
	
	@SuppressWarnings("unused")
	private static String twoDigits(int n) {
		return (n >= 10) ? ""+n : "0"+n;
	}

	/**
	 * Empties the mobile table first, then every app row.
	 */
	public void clearAll(){
		deleteMobile();
		deleteAllApps();
	}
	
	public List<AppTrafficInfo> queryApp(String condition){
		Cursor cr=null;
		ensureOpen();
		// Only rows with stateValue 1 are returned; the caller's condition follows and must begin
		// with "and".
		String selection="stateValue = 1 "+condition;
		 List<AppTrafficInfo> list = null;
		try{
			cr= database.query("AppNetRecordes", appNetRecordColumns, selection, null, null, null, null);
			if(cr != null){
				list=new ArrayList<AppTrafficInfo>();
				while(cr.moveToNext()){
					AppTrafficInfo info=new AppTrafficInfo();
					info.setUid(cr.getInt(0));
					info.setPackageName(cr.getString(1));
					Date date=DateUtils.parseDate(cr.getString(2), "yyyy-MM-dd HH:mm:ss");
					long uploadValue=cr.getLong(5);
					// Index 4, downloadValueS, holds wifi bytes and index 6, uploadValueS, holds
					// mobile bytes, mirroring appValues.
					long downloadValue=cr.getLong(3);
					long mobileBytes=cr.getLong(6);
					long wifiBytes=cr.getLong(4);
					int category=cr.getInt(7);
					info.setLastUpdate(date);
					info.setUploadBytes(uploadValue);
					info.setDownloadBytes(downloadValue);
					info.setMobileBytes(mobileBytes);
					info.setWifiBytes(wifiBytes);
					info.setCategory(category);
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(cr!=null){
				try {
					cr.close();
				} catch (Exception e) {
				}
			}
		}
		return list;
	}
	
	/**
	 * _id is left out, so an insert gets a new rowid and an update keeps the existing one.
	 */
	public ContentValues appValues(AppTrafficInfo info){
		ContentValues cv = new ContentValues();
		cv.put("packageName", info.getPackageName());
		cv.put("createDate", DateUtils.formatDate(info.getLastUpdate(), "yyyy-MM-dd HH:mm:ss"));
		cv.put("uploadValue", info.getUploadBytes());
		cv.put("downloadValue", info.getDownloadBytes());
		cv.put("uploadValueS", info.getMobileBytes());
		cv.put("downloadValueS", info.getWifiBytes());
		cv.put("stateValue", info.getCategory());
		return cv;
	}
	public boolean updateApp(AppTrafficInfo info){
		boolean success= false;
		try {
			synchronized (dbLock) {
				ensureOpen();
				ContentValues cv=appValues(info);
				// Matches by the _id that queryApp stores as uid; false when no row matched or
				// anything threw.
				int cs= database.update("AppNetRecordes", cv, " 1=1 and _id = "+info.getUid(), null);
				success = cs>0;
			}
		} catch (Exception ex) {
		}
		return success;
	}
	
	public boolean insertApp(AppTrafficInfo info){
		boolean success= false;
		try {
			synchronized (dbLock) {
				ensureOpen();
				ContentValues cv=appValues(info);
				// The new _id is not written back to info; -1 signals a failed insert.
				long cs= database.insert("AppNetRecordes", null,cv);
				success = cs != -1L;
			}
		} catch (Exception ex) {
		}
		return success;
	}
	public AppTrafficInfo getTodayAppTraffic(String packageName){
		Calendar todayc = Calendar.getInstance();
		String today = dayFormat.format(todayc.getTime());
		String end = endOfDayFormat.format(todayc.getTime());
		// The bare date sorts before any time on that day, so BETWEEN it and 23:59:59 covers the
		// whole day inclusively.
		String conditions="and "+ 
				"createDate"+ " between " 
				+ "'" + today + "'"
				+ " and " + "'" + end + "'" + " and " + "packageName" + " = "
				+ "'" + packageName + "'";
		List<AppTrafficInfo> list=queryApp(conditions);
		if(list!=null && !list.isEmpty()){
				// Returns the first matching stateValue-1 row for the package today, or null when
				// there is none.
				return list.get(0);
		}
 		return  null;
	}
	
	private boolean deleteAllApps() {
		boolean success= false;
		try {
			synchronized (dbLock) {
				ensureOpen();
				int cs= database.delete("AppNetRecordes","1=1" , null
						);
				// False also when the table was already empty.
				success = cs>0;
			}
		} catch (Exception ex) {
		}
		return success;
	
	}
	
	public boolean deleteAppByPackage(String packageName) {
		boolean success = true;
		try {
			synchronized (dbLock) {
				ensureOpen();
				int cs = database.delete("AppNetRecordes", "packageName"
						+ "= ?", new String[] { packageName });
				// Uses a bound argument for the package; false when nothing matched or the delete
				// threw.
				success = cs > 0;
			}
		} catch (Exception ex) {
			success = false;
		}
		return success;
	}
	public List<AppTrafficInfo> queryAppTotals(Context context,int type){

        ensureOpen();

        String []columns={"packageName","totalValues"};
        List<AppTrafficInfo> list =null;

        StringBuilder sb = new StringBuilder();

        sb.append("select ").append("packageName").append(", (sum(")
               .append("uploadValue").append(")+sum(")
               .append("downloadValue").append(")) as  ")
               .append("totalValues").append(" from ").append("AppNetRecordes");

        sb.append(" where 1=1 ");
        // Type 1 selects the billing month; any other value selects today.
        sb.append(type==1 ? monthlyRangeClause(context) : todayRangeClause());
        sb.append(" group by ").append("packageName").append(" having ");
        // Sums only uploadValue and downloadValue per package, drops packages whose total is zero,
        // and lists the largest first; stateValue is not filtered here.
        sb.append("totalValues").append(" > 0 order by ");
        sb.append("totalValues").append(" desc");
        Cursor cr=null;
        try {
        	cr=database.rawQuery(sb.toString(), null);
        	if(null != cr){
                list = new ArrayList<AppTrafficInfo>();
                while (cr.moveToNext()) {
                    AppTrafficInfo nr = new AppTrafficInfo();
                    nr.setPackageName(cr.getString(0));
                    nr.setTotalBytes(cr.getLong(1));
                    list.add(nr);
                }
            }

        } catch (Exception e) {
            // Any failure gives null rather than a partial list.
            return null;
        } finally {
            if (null != cr) {
                try {
                    cr.close();
                } catch (Exception e) {
                }
            }
        }
        return list;
	}

    private String todayRangeClause() {
        StringBuilder sb = new StringBuilder();
        Calendar doday = Calendar.getInstance();
        String today = dayFormat.format(doday.getTime());
        String end = endOfDayFormat.format(doday.getTime());
        sb.append("and ").append("createDate").append(" between ")
                .append("'").append(today).append("'").append(" and ").append("'")
                .append(end).append("'");
        return sb.toString();
    }

    public Long getTodayTotal(Context context,boolean useOffset) {
        // Only the first row for today counts, so this relies on one mobile row per day.
        List<TrafficRecord> list = queryMobile(todayRangeClause());
        if (null != list && !list.isEmpty()) {
            long total = 0;
            TrafficRecord nr = list.get(0);
            total += nr.getRxBytes();
            total += nr.getTxBytes();
            // Example: 5,000,000 bytes today with the daily notification triggered and an offset
            // of 2,000,000 returns 3,000,000.
            if (useOffset) {
                if (TrafficSettings.getInstance(context).isNotifyTriggered(0))
                    total -= TrafficSettings.getInstance(context).getDailyOffset();
            }
            return total;
        }
        return 0L;
    }

    public long getMonthlyTotal(Context context, boolean useOffset) {
        List<TrafficRecord> list = queryMobile(monthlyRangeClause(context));
        long total = 0;
        // Unlike getTodayTotal, every row in the billing range is added.
        for (TrafficRecord nr : list) {
            total += nr.getTxBytes();
            total += nr.getRxBytes();
        }
        if (useOffset) {
            // The monthly notification (index 1) gates the monthly offset, just as index 0 gates
            // the daily one.
            if (TrafficSettings.getInstance(context).isNotifyTriggered(1))
                total -= TrafficSettings.getInstance(context).getMonthOffset();
        }
        return total;
    }
}
