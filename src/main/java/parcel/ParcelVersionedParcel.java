/*
 * Adapts an Android Parcel to the VersionedParcel interface by storing each field as a record: a
 * size int, a key int, then the payload. setOutputField closes the previous record through
 * writeFieldSize, notes the new record's start in positions and writes a placeholder size.
 * readField walks records from cursor, jumping by each stored size until the key matches, and
 * leaves the parcel at the payload. The final record keeps its zero size until writeFieldSize runs
 * once more.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedParcel extends VersionedParcel {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String label;
    public int cursor;

    /**
     * Maps each field key to the offset of its record's size int; writing a key twice keeps only
     * the later offset.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public int pendingKey = -1;

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String label) {
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.cursor = this.startPosition;
        this.label = label;
    }

    /**
     * @param index 属性标识
     * @return true表示存在，false不存在
     */
    @Override
    public boolean readField(int index) {
        int dataPosition = -1;
        while (cursor < endPosition) {
            parcel.setDataPosition(cursor);
            int size = parcel.readInt();
            int key = parcel.readInt();
            // The stored size covers the 8 header bytes plus the payload, so cursor lands on the
            // next record; matched records are passed too, so fields must be read in write order.
            cursor += size;
            if (key == index) {
                // After reading size and key, the position is the payload start.
                dataPosition = parcel.dataPosition();
                break;
            }
        }
        if (dataPosition != -1) {
            parcel.setDataPosition(dataPosition);
            return true;
        } else {
            // Cursor is now at or past endPosition, so later readField calls on this instance also
            // return false.
            return false;
        }
    }

    @Override
    public byte[] readByteArray() {
        // A length of -1, written by writeByteArray for null, yields null.
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        byte[] b = new byte[size];
        parcel.readByteArray(b);
        return b;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Instantiates the parcelable with this class's class loader.
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }


    @Override
    public void setOutputField(int index) {
        writeFieldSize();
        pendingKey = index;
        // Records where this record's size int sits so it can be patched later.
        positions.put(index, parcel.dataPosition());
        // Zero placeholder for the size, filled in by writeFieldSize.
        parcel.writeInt(0);
        parcel.writeInt(index);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    public void writeFieldSize() {
        // pendingKey is -1 before the first field, so there is nothing to patch.
        if (pendingKey >= 0) {
            int position = parcel.dataPosition();
            int pos = positions.get(pendingKey);
            parcel.setDataPosition(pos);
            // Example: a record starting at 0 whose int payload ends at 12 gets size 12; the
            // position is then restored so writing continues.
            parcel.writeInt(position - pos);
            parcel.setDataPosition(position);
        }
    }

}
