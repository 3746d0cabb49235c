/*
 * Loads its values once at construction and serves them from a Hashtable. A jar store splits the
 * resource into lines, keyed by the number before '='. A record store reads one record holding
 * every entry, and each set or delete serialises the whole table back into it. getString serves
 * jar stores, whose keys are Integers, while the typed getters and setters use String keys.
 */
package com.rennevex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * Key-value store of two kinds. A jar asset (TYPE_JAR) is a read-only UTF-8 resource of
 * "N=text" lines read with getString(N). The game's store (TYPE_RMS) keeps ints, booleans and int
 * arrays in the record store of the given name; every change is written through at once.
 */
public class Store {

	public static final String ENC_UTF8 = "UTF-8";
	public static final int TYPE_RMS = 1, TYPE_JAR = 2;

	/**
	 * Type tags are written into the saved record; changing their values makes old saves read
	 * wrongly.
	 */
	private static final byte INT = 0, BOOLEAN = 1, ARRAY = 2, ARRAY_2D = 3;

	private final Hashtable values = new Hashtable();
	private final String name;

	public Store(String name, int type) throws Exception {
		this.name = name;
		if (type == TYPE_JAR)
			readJar();
		else
			readRecordStore();
	}

	public static Store loadJar(String path) throws Exception {
		return new Store(path, TYPE_JAR);
	}

	private void readJar() throws IOException {
		InputStream in = getClass().getResourceAsStream(name);
		if (in == null)
			throw new IOException("No asset " + name);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		String text = new String(out.toByteArray(), ENC_UTF8);
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0)
				end = text.length();
			String line = text.substring(start, end);
			int eq = line.indexOf('=');
			// Lines without '=', or starting with it, are skipped. The key must parse as an int,
			// and both sides are trimmed, which also drops a trailing '\r'. Example: "12=
			// img/a.png" stores "img/a.png" under 12.
			if (eq > 0)
				values.put(Integer.valueOf(line.substring(0, eq).trim()), line.substring(eq + 1).trim());
			start = end + 1;
		}
	}

	/** The asset entry of the given key, or null. */
	public String getString(int key) {
		return (String) values.get(new Integer(key));
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public int getInt(String key) {
		Object o = values.get(key);
		// Missing keys or values of another type give 0; getBoolean likewise gives false.
		return o instanceof Integer ? ((Integer) o).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		Object o = values.get(key);
		return o instanceof Boolean && ((Boolean) o).booleanValue();
	}

	public int[] getIntArray(String key) {
		// The stored array itself is returned, not a copy; changes made to it are written only
		// with the next set or delete.
		return (int[]) values.get(key);
	}

	public int[][] get2DArray(String key) {
		return (int[][]) values.get(key);
	}

	public void set(String key, int value) {
		put(key, new Integer(value));
	}

	public void set(String key, boolean value) {
		put(key, new Boolean(value));
	}

	public void set(String key, int[] value) {
		put(key, value);
	}

	public void set(String key, int[][] value) {
		put(key, value);
	}

	/** Adds delta to the int under key (0 when missing). */
	public void changeInt(String key, int delta) {
		set(key, getInt(key) + delta);
	}

	public void delete(String key) {
		values.remove(key);
		write();
	}

	private void put(String key, Object value) {
		values.put(key, value);
		write();
	}

	private void readRecordStore() throws Exception {
		// Opened with create set to true, so the first run makes an empty store and finds no
		// records.
		RecordStore rs = RecordStore.openRecordStore(name, true);
		try {
			if (rs.getNumRecords() == 0)
				return;
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			// Record layout: the entry count, then for each entry a UTF key, a type byte and its
			// value. Arrays are a length followed by ints, and 2D arrays are a row count followed
			// by each row as an array.
			for (int n = in.readInt(); n > 0; n--) {
				String key = in.readUTF();
				switch (in.readByte()) {
					case INT:
						values.put(key, new Integer(in.readInt()));
						break;
					case BOOLEAN:
						values.put(key, new Boolean(in.readBoolean()));
						break;
					case ARRAY:
						values.put(key, readArray(in));
						break;
					// ARRAY_2D, and any tag not matched above, is read as a 2D array.
					default:
						int[][] rows = new int[in.readInt()][];
						for (int i = 0; i < rows.length; i++)
							rows[i] = readArray(in);
						values.put(key, rows);
				}
			}
		} finally {
			// A parse error still closes the store, and the exception reaches the constructor.
			rs.closeRecordStore();
		}
	}

	private static int[] readArray(DataInputStream in) throws IOException {
		int[] a = new int[in.readInt()];
		for (int i = 0; i < a.length; i++)
			a[i] = in.readInt();
		return a;
	}

	private static void writeArray(DataOutputStream out, int[] a) throws IOException {
		out.writeInt(a.length);
		for (int i = 0; i < a.length; i++)
			out.writeInt(a[i]);
	}

	/** Writes every value to record 1 of the record store. */
	private void write() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// Every write rewrites all entries in the Hashtable's own order, which the reader does
			// not depend on.
			out.writeInt(values.size());
			for (Enumeration e = values.keys(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				Object o = values.get(key);
				out.writeUTF(key);
				if (o instanceof Integer) {
					out.writeByte(INT);
					out.writeInt(((Integer) o).intValue());
				} else if (o instanceof Boolean) {
					out.writeByte(BOOLEAN);
					out.writeBoolean(((Boolean) o).booleanValue());
				} else if (o instanceof int[]) {
					out.writeByte(ARRAY);
					writeArray(out, (int[]) o);
				} else {
					int[][] rows = (int[][]) o;
					out.writeByte(ARRAY_2D);
					out.writeInt(rows.length);
					for (int i = 0; i < rows.length; i++)
						writeArray(out, rows[i]);
				}
			}
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(name, true);
			// In a new store the first addRecord gets id 1, the id read back later.
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			// Errors are only printed; the value stays changed in memory even when it is not
			// saved.
			e.printStackTrace();
		}
	}
}
