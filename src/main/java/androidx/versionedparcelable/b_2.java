/*
 * Writes id-tagged fields into an android Parcel and reads them back by id. Each field is a size
 * int, an id int, then its value: u(key) opens a field, the value writers follow, and the next u
 * or a() patches the size. Readers call l(fieldId) to seek to a field before the matching read
 * method, and b() opens a nested instance on the same Parcel.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import collection.NameMap;

/**
 * {@link Parcel} backed implementation of {@link VersionedParcel}.
 */
class b_2 extends VersionedParcel {
    // Start position of each written field, by field id
    private final SparseIntArray d;

    private final Parcel e;
    private final int f;
    private final int g;
    private final String h;

    // Id of the field currently being written
    private int i;
    // Position of the next field to read
    private int j;
    // Id of the field last read
    private int k;

    b_2(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new NameMap<String, Method>(),
                new NameMap<String, Method>(), new NameMap<String, Class>());
    }

    private b_2(Parcel p, int offset, int end, String prefix,
                NameMap<String, Method> readCache,
                NameMap<String, Method> writeCache,
                NameMap<String, Class> parcelCreators) {
        super(readCache, writeCache, parcelCreators);
        d = new SparseIntArray();
        // An i of -1 means no field is open, so the first a() patches nothing; a k of -1 means no
        // header has been read yet.
        i = -1;
        j = 0;
        k = -1;
        e = p;
        f = offset;
        g = end;
        j = f;
        h = prefix;
    }

    @Override
    public void B(int val) {
        e.writeInt(val);
    }

    @Override
    public void D(Parcelable p) {
        e.writeParcelable(p, 0);
    }

    @Override
    public void F(String s) {
        e.writeString(s);
    }

    @Override
    public void a() {
        // The size counts from the start of the header, so it includes both header ints: a header
        // at 100 followed by one int value ends at 112 and stores 12.
        if (i >= 0) {
            int markerPosition = d.get(i);
            int currentPosition = e.dataPosition();
            e.setDataPosition(markerPosition);
            e.writeInt(currentPosition - markerPosition);
            e.setDataPosition(currentPosition);
        }
    }

    @Override
    protected VersionedParcel b() {
        // The child ends at g if nothing has been read yet, otherwise at j, where the next unread
        // field starts, so its scan stays inside the current field.
        return new b_2(
                e, e.dataPosition(), j == f ? g : j,
                h + "  ", a, b, c);
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] h() {
        // A negative length means null, matching the -1 that x writes for a null array.
        int len = e.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            e.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    protected CharSequence j() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public boolean l(int fieldId) {
        // Each pass jumps to the header at j, reads size and id, and moves j past the whole field;
        // after a match the Parcel sits at the value, ready for the read call. Ids are compared as
        // decimal text, and the scan stops once the last id read sorts after the requested one.
        while (j < g) {
            if (k == fieldId) {
                return true;
            }
            String key = String.valueOf(k);
            String fId = String.valueOf(fieldId);
            if (key.compareTo(fId) > 0) {
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }

        return k == fieldId;
    }

    @Override
    public int m() {
        return e.readInt();
    }

    @Override
    public <T extends Parcelable> T o() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String q() {
        return e.readString();
    }

    @Override
    public void u(int key) {
        // Closes the previous field first so its size is patched before a new header goes out; the
        // zero is the size placeholder that a() overwrites.
        a();
        i = key;
        d.put(key, e.dataPosition());
        e.writeInt(0);
        e.writeInt(key);
    }

    @Override
    public void v(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void x(byte[] b) {
        if (b != null) {
            e.writeInt(b.length);
            e.writeByteArray(b);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    protected void z(CharSequence s) {
        TextUtils.writeToParcel(s, e, 0);
    }
}
