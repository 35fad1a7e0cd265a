package com.selbelor.utilities.tools;

import javax.microedition.rms.RecordStore;

/**
 * Keeps text values by key in the MIDlet's record store, one record store a key.
 */
public class FileHandler {

    /**
     * @return the value written under aKey, or aDefault when there is none
     */
    public static String ReadData(String aKey, String aDefault) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(aKey, false);
            if (store.getNumRecords() == 0) {
                return aDefault;
            }
            return new String(store.getRecord(1));
        } catch (Exception e) {
            // No record store under this key yet.
            return aDefault;
        } finally {
            Close(store);
        }
    }

    public static void WriteData(String aKey, String aValue) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(aKey, true);
            byte[] data = aValue.getBytes();
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Close(store);
        }
    }

    private static void Close(RecordStore aStore) {
        try {
            if (aStore != null) {
                aStore.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }
}
