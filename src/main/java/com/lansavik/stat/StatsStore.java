/*
 * Keeps stat records in memory, keyed by an increasing id, and persists them as Gson JSON written
 * to one file through an EncryptedOutputStream. openFile returns an empty store at once. If the
 * file already has data, it is renamed with a .restore suffix, and a CacheRestoreThread loads it
 * and saves its records into the new store. saveRecord only marks the store dirty; remove and
 * deleteRecords write the file through flushIfDirty. deleteRecords turns persistence off during
 * its loop so the file is written once.
 */
package com.lansavik.stat;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import z.hol.io.cipher.EncryptedInputStream;
import z.hol.io.cipher.EncryptedOutputStream;
import z.hol.json.JsonUtils;

@SuppressWarnings({
        "rawtypes", "unchecked"
})
public class StatsStore implements StatStorage {
    // Next id to hand out. save stores it as lastTime, and load restores it, so ids continue from
    // there.
    private AtomicLong nextId = new AtomicLong(0);
    private boolean persistEnabled = true;
    private boolean dirty = false;
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private String filePath;
    // Package-private so CacheRestoreThread can read the records of a store returned by load.
    Hashtable<Long, StatRecord> entries = new Hashtable<Long, StatRecord>();

    private StatsStore(Context context, String filePath) {
        this.filePath = filePath;
    }

    public static StatsStore open(Context context) {
        return openFile(context, ".st_v2.dat");
    }

    public static StatsStore openFile(Context context, String filename) {
        context = context.getApplicationContext();
        File file = context.getFileStreamPath(filename);
        StatsStore store = new StatsStore(context, file.getAbsolutePath());

        // Renaming frees the original path, so the new store's first flush cannot overwrite data
        // still waiting to be merged; a missing or empty file skips the restore.
        if (file.exists() && file.length() > 0) {
            File tmpFile = new File(file.getAbsolutePath() + ".restore");
            try {
                file.renameTo(tmpFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new CacheRestoreThread(context, tmpFile, store).start();
        }

        return store;
    }

    // Any id already on the record is overwritten, e.g. with nextId 5 the record gets 5 and the
    // counter moves to 6. The file is not written here; the record reaches disk on the next
    // flushIfDirty.
    @Override
    public void saveRecord(StatRecord record) {
        lock.writeLock().lock();
        try {
            record.recordId = nextId.get();
            entries.put(record.recordId, record);
            nextId.incrementAndGet();
            markDirty();
        } finally {
            lock.writeLock().unlock();
        }
    }

    // The file is rewritten only if something was removed or an earlier save left the store dirty,
    // and only while persistence is enabled.
    public void remove(long recordId) {
        lock.writeLock().lock();
        try {
            if (entries.remove(recordId) != null) {
                markDirty();
            }
            flushIfDirty();
        } finally {
            lock.writeLock().unlock();
        }
    }

    // With persistence off, each nested remove only marks the store dirty, and the single flush
    // afterwards writes every deletion, e.g. three ids cost one file write instead of three. The
    // write lock is reentrant, so the nested remove calls can take it again.
    @Override
    public void deleteRecords(List<Long> records) {
        lock.writeLock().lock();
        try {
            disablePersist();
            for (Long id : records) {
                remove(id);
            }
            enablePersist();
            flushIfDirty();
        } finally {
            lock.writeLock().unlock();
        }
    }

    // Returns a new list in Hashtable iteration order, not by id; changing the list does not
    // change the store.
    @Override
    public List<StatRecord> loadRecords() {
        lock.readLock().lock();
        try {
            if (entries.isEmpty()) {
                return new ArrayList<StatRecord>(0);
            }

            List<StatRecord> records = new ArrayList<StatRecord>(entries.size()+1);
            for (Map.Entry<Long, StatRecord> entry : entries.entrySet()) {
                records.add(entry.getValue());
            }
            return records;
        } finally {
            lock.readLock().unlock();
        }
    }

    public void disablePersist() {
        persistEnabled = false;
    }

    public void enablePersist() {
        persistEnabled = true;
    }

    private void markDirty() {
        dirty = true;
    }

    // dirty stays true when save fails, so the next flush tries again.
    public void flushIfDirty() {
        if (persistEnabled && dirty) {
            if (save(this, filePath)) {
                dirty = false;
            }
        }
    }

    // Gson serializes this clone rather than the live table. Taking the read lock while holding
    // the write lock, as in remove, is permitted by ReentrantReadWriteLock.
    private synchronized Hashtable<Long, StatRecord> copyEntries() {
        lock.readLock().lock();
        try {
            return entries != null ? (Hashtable<Long, StatRecord>) entries.clone() : new Hashtable<Long, StatRecord>();
        } finally {
            lock.readLock().unlock();
        }
    }

    // Writes nextId as lastTime plus a copy of the entries. Returns false only if opening or
    // writing the file throws.
    private static boolean save(StatsStore store, String filePath){
    	File file = new File(filePath);
		// Creates the app files directory if absent so FileOutputStream can open the file.
		if (!file.getParentFile().exists()) {
		      file.getParentFile().mkdirs();
		}
		
    	Gson gson = JsonUtils.getGson();
    	StatResponse response = new StatResponse();
    	response.lastTime = store.nextId.get();
    	response.records = store.copyEntries();
    	
    	String data = null;
    	
		try {
			data = gson.toJson(response);
		} catch (Exception e1) {
			e1.printStackTrace();
		} catch (Error e) {
		} 
		
		// A serialization exception or Error leaves data null, and the file is then rewritten from
		// an empty string.
		if (null == data) {
			data = "";
		}
		
		OutputStream fout = null;
		EncryptedOutputStream encryptOut = null;
		try {
			fout = new FileOutputStream(file);
			encryptOut  = new EncryptedOutputStream(fout);
			encryptOut.write(data.getBytes());
		} catch (FileNotFoundException e) {
			Log.w("STD", "st file no found");
			return false;
		} catch (IOException e) {
			Log.w("STD", "st file open error");
			return false;
		} catch (Exception e) {
			return false;
		}  finally {
			// The encrypting stream is closed before the raw stream it wraps; close errors are
			// ignored.
			if (encryptOut != null) {
				try { encryptOut.close(); } catch (IOException e1) { }
			}
			
			if (fout != null) {
				try { fout.close(); } catch (IOException e) { }
			}
		}
		
        return true;
        
    }

    // Reverses save: the file is decrypted through EncryptedInputStream and parsed into a
    // StatResponse with Gson. Any exception or Error while reading leaves response null.
    static StatsStore load(Context context, String filename) {
        StatsStore store = new StatsStore(context, filename);
        File file = new File(filename);

        StatResponse response = null;

        EncryptedInputStream decryptIn = null;
        InputStreamReader reader = null;
        FileInputStream fin = null;

        try {
			fin = new FileInputStream(file);
			decryptIn = new EncryptedInputStream(fin);
			reader = new InputStreamReader(decryptIn);
			
			Gson gson = JsonUtils.getGson();
			response = gson.fromJson(reader, StatResponse.class);
		} catch (Exception e) {
		} catch (Error e) {
		} finally {
			if (reader != null) {
				try { reader.close(); } catch (IOException e1) { }
			}
			
			if (decryptIn != null) {
				try { decryptIn.close(); } catch (IOException e2) { }
			}
			
			if (fin != null) {
				try { fin.close(); } catch (IOException e3) { }
			}
		}

        // A file that exists but could not be loaded is deleted, and the returned store is empty.
        if (file.exists() && response == null) {
            file.delete();
        }

        if (response != null) {
            if (response.records != null) {
                Collection<StatRecord> values = response.records.values();
                if (values != null) {
                    for (StatRecord value : values) {
                        if (!(value instanceof StatRecord)) {
                            response.records.clear();
                            break;
                        }
                    }
                }
            }
            
            // The loaded table replaces the empty one, and the counter resumes at lastTime, e.g.
            // lastTime 12 means the next saveRecord assigns id 12.
            store.entries = response.records;
            store.nextId.set(response.lastTime);
        }

        return store;
    }
}
